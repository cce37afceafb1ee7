/*
 * Plain record of one video view's play data: timings, flags, scene, mode, status and buffering
 * amounts. All fields are public and default to 0.
 */
package com.fn.adsdk.feedback;

public final class VideoViewRecord {
    public int videoLength;
    public int videoStartTime;
    public int videoEndTime;
    public int isVideoPlayInStart;
    public int isVideoPlayInEnd;
    public int playScene;
    public int playDurationMs;
    public long bufferTimeMs;
    public int videoPlayType;
    public int playMode;
    public int videoPlayBehavior;
    public long bufferMs;
    public int videoPlayStatus;

    @Override
    public final String toString() {
        // Prints only nine of the thirteen fields: playDurationMs, bufferTimeMs, playMode and
        // bufferMs are left out. playScene appears under the label viodePlayScence, so log
        // searches must use that label.
        return "VideoViewRecord{videoLength=" + this.videoLength
                + ", videoStartTime=" +
                this.videoStartTime + ", videoEndTime=" + this.videoEndTime +
                ", isVideoPlayInStart=" + this.isVideoPlayInStart + ", isVideoPlayInEnd=" +
                this.isVideoPlayInEnd + ", viodePlayScence=" + this.playScene +
                ", videoPlayType=" + this.videoPlayType + ", videoPlayBehavior="
                + this.videoPlayBehavior + ", videoPlayStatus=" + this.videoPlayStatus + "}";
    }
}
