package com.fn.adsdk.return_image;

/**
 * One image to download: its address, and its bytes once downloaded.
 */
public class ImageRequest {
    public String url;
    /**
     * Null until the download finishes; decodeBitmap returns null while it is.
     */
    public byte[] data;
}
