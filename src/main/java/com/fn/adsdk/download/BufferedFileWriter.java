/*
 * Writes download data to a file through a buffered stream placed on a RandomAccessFile's
 * descriptor, so sequential writes are buffered while seek and setLength act on the same
 * underlying file. Callers write, then flush to push buffered bytes to the descriptor, then sync
 * to force them to storage; flushAndSync does both in that order.
 */
package com.fn.adsdk.download;

import com.fn.adsdk.error.DownloadError;
import com.fn.adsdk.remote.HttpUtils;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.SyncFailedException;

public class BufferedFileWriter implements Closeable {

    private RandomAccessFile file;
    private FileDescriptor fd;
    private BufferedOutputStream out;

    public BufferedFileWriter(File file, int bufferSize) throws DownloadError {
        try {
            this.file = new RandomAccessFile(file, "rw");
            fd = this.file.getFD();
            // Positive sizes are clamped, e.g. 4096 becomes 8192 and 200000 becomes 131072; zero
            // or a negative size falls to the stream's default buffer size.
            if (bufferSize > 0) {
                // Clamp the buffer size to between 8 KiB and 128 KiB
                if (bufferSize < 8192) {
                    bufferSize = 8192;
                } else if (bufferSize > 131072) {
                    bufferSize = 131072;
                }
                out = new BufferedOutputStream(new FileOutputStream(this.file.getFD()), bufferSize);
            } else {
                out = new BufferedOutputStream(new FileOutputStream(this.file.getFD()));
            }
        } catch (IOException e) {
            // Any failure to open the file or get its descriptor surfaces as a DownloadError
            // rather than an IOException.
            throw new DownloadError(1039, e);
        }
    }

    /**
     * Flush must come before sync, because sync only forces bytes the descriptor already holds,
     * not bytes still in the buffer.
     */
    public void flushAndSync() throws IOException {
        if (out != null)
            out.flush();
        if (fd != null)
            fd.sync();
    }

    /**
     * The buffered stream writes at the shared file pointer, so bytes still in the buffer land at
     * the new offset when they flush; flush before seeking.
     */
    public void seek(long offset) throws IOException {
        file.seek(offset);
    }

    public void sync() throws SyncFailedException {
        if (fd != null)
            fd.sync();
    }

    @Override
    public void close() {
        HttpUtils.closeQuietly(out, file);
    }

    public void flush() throws IOException {
        if (out != null)
            out.flush();
    }

    public void setLength(long size) throws IOException {
        file.setLength(size);
    }

    public void write(byte[] buffer, int offset, int count) throws IOException {
        out.write(buffer, offset, count);
    }
}
