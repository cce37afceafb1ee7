// Part of the stand-in for the app's backend server: the pictures it serves at /img/<name>, each
// a small PNG of one colour taken from the name, so that different pictures look different.
package backend;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class SolidPng {

    static final String TYPE = "image/png";
    private static final int SIZE = 64;

    final byte[] bytes;

    private SolidPng(byte[] bytes) {
        this.bytes = bytes;
    }

    /** A SIZE x SIZE picture in a mid-bright colour made from the name's CRC-32. */
    static SolidPng of(String name) {
        CRC32 crc = new CRC32();
        crc.update(name.getBytes(StandardCharsets.UTF_8));
        long hash = crc.getValue();
        byte red = (byte) (64 + (hash & 0x9f));
        byte green = (byte) (64 + ((hash >> 8) & 0x9f));
        byte blue = (byte) (64 + ((hash >> 16) & 0x9f));

        byte[] raw = new byte[SIZE * (1 + 3 * SIZE)];
        for (int row = 0, i = 0; row < SIZE; row++) {
            raw[i++] = 0; // filter: none
            for (int column = 0; column < SIZE; column++) {
                raw[i++] = red;
                raw[i++] = green;
                raw[i++] = blue;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) {
            compressed.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();

        ByteBuffer header = ByteBuffer.allocate(13);
        header.putInt(SIZE).putInt(SIZE).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        chunk(png, "IHDR", header.array());
        chunk(png, "IDAT", compressed.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return new SolidPng(png.toByteArray());
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        ByteBuffer chunk = ByteBuffer.allocate(12 + data.length);
        chunk.putInt(data.length).put(typeBytes).put(data).putInt((int) crc.getValue());
        png.write(chunk.array(), 0, chunk.capacity());
    }
}
