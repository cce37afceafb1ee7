/*
 * A source of ReadBuffer chunks that callers pull from, hand back for recycling, and then close.
 */
package com.fn.adsdk.stream;

import com.fn.adsdk.io.ReadBuffer;

import java.io.IOException;

public interface ChunkSource {
    ReadBuffer readChunk() throws IOException;
    void close();
    void recycle(ReadBuffer chunk);
}
