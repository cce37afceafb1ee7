/*
 * Reads an InputStream in fixed-size chunks into a single reused buffer and closes the stream
 * quietly when done.
 */
package com.fn.adsdk.stream;

import com.fn.adsdk.io.ReadBuffer;
import com.fn.adsdk.remote.HttpUtils;

import java.io.IOException;
import java.io.InputStream;

public class ChunkReader implements ChunkSource {

    private final InputStream stream;
    private final ReadBuffer buffer;

    public ChunkReader(InputStream stream, int chunkSize) {
        this.stream = stream;
        this.buffer = new ReadBuffer(chunkSize);
    }

    @Override
    public ReadBuffer readChunk() throws IOException {
        // The length is -1 at end of stream; the same buffer is refilled on each call, so callers
        // must finish with it before reading again.
        buffer.length = stream.read(buffer.data);
        return buffer;
    }

    @Override
    public void close() {
        HttpUtils.closeQuietly(stream);
    }

    // The single buffer is reused, so there is nothing to release here.
    @Override
    public void recycle(ReadBuffer readBuffer) {

    }
}
