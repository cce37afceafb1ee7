/*
 * Plain holder of integer stream properties and start and end codes, all defaulting to 0.
 */
package com.fn.adsdk.feedback;

public final class VideoPlayState {
    public int frameWidth;
    public int frameHeight;
    public int bitrate;
    public int frameRate;
    public int channels;
    public int sampleRate;
    public int startCode;
    public int endCode;
}
