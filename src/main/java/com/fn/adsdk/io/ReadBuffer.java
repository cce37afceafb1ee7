package com.fn.adsdk.io;

/**
 * One buffer of bytes read from a stream; length is the count read, -1 at the end.
 */
public class ReadBuffer {
    public final byte[] data;
    public int length;

    public ReadBuffer(int size) {
        this.data = new byte[size];
    }
}
