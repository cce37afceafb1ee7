/*
 * Converts bytes to a lowercase hex string, two characters per byte with the high nibble first.
 */
package com.fn.adsdk.util;

public class HexUtil {
    /**
     * 字节数组转换为十六进制字符串
     */
    public static String toHex(byte[] buf) {
        if (buf == null) {
            return null;
        }

        final char[] zbuf = "0123456789abcdef".toCharArray();
        char[] bin = new char[buf.length * 2];

        for (int i = 0; i < buf.length; ++i) {
            // The mask turns a signed byte into 0–255, so -1 becomes 255 and is written as "ff".
            int a = buf[i] & 0xFF;
            int pos = i << 1;
            bin[pos] = zbuf[a >>> 4];
            bin[pos + 1] = zbuf[a & 0x0F];
        }

        return new String(bin);
    }
}
