package com.anythink.basead.ui;

import android.content.Context;
import android.media.MediaPlayer;
import android.widget.FrameLayout;

import com.fn.adsdk.floating.AdError2;

/**
 * Plays an own-offer video: once the player is prepared it knows the video's length, marks its
 * quarter, half and three-quarter positions, and starts (or resumes where it was left).
 */
public class PlayerView extends FrameLayout {
    static final String TAG = "PlayerView";
    final MediaPlayer mediaPlayer;
    /**
     * The video's length, and where to resume once prepared (0 to start from the beginning), in ms.
     */
    int duration;
    int pendingSeek;
    /**
     * In ms; for a 20000 ms video these are 5000, 10000 and 15000.
     */
    int quarterPosition;
    int halfPosition;
    int threeQuarterPosition;
    ProgressView progressView;
    VideoErrorListener errorListener;
    private boolean prepared;

    public PlayerView(Context context) {
        super(context);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new PreparedListener(this));
        mediaPlayer.setOnErrorListener(new ErrorListener(this));
    }

    /**
     * The only place prepared turns true; nothing sets it back.
     */
    static void handlePrepared(PlayerView playerView) {
        playerView.prepared = true;
    }

    /**
     * Starts playing; before the player is prepared there is nothing to play yet.
     */
    void start() {
        // MediaPlayer rejects start before it is prepared.
        if (prepared) {
            mediaPlayer.start();
        }
    }

    /**
     * Shows how far the video has played.
     */
    public interface ProgressView {
        /**
         * Told the video's length in ms.
         */
        void setDuration(int durationMs);
    }

    /**
     * Told when the video fails to play.
     */
    public interface VideoErrorListener {
        void onVideoPlayError(AdError2 error);
    }
}
