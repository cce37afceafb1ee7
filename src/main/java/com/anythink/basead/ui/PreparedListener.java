/*
 * Runs once the MediaPlayer is prepared: lets PlayerView handle the prepared state, passes the
 * duration to the progress view and precomputes quartile positions. It then either seeks to a
 * pending position or starts playback.
 */
package com.anythink.basead.ui;

import android.media.MediaPlayer;

import com.fn.adsdk.logging.Logger;

final class PreparedListener implements MediaPlayer.OnPreparedListener {

    final PlayerView playerView;

    PreparedListener(PlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        Logger.debug(PlayerView.TAG, "MediaPlayer onPrepared()...");
        PlayerView.handlePrepared(playerView);
        playerView.duration = playerView.mediaPlayer.getDuration();
        if (playerView.progressView != null) {
            playerView.progressView.setDuration(playerView.duration);
        }
        // Quartile marks are rounded milliseconds; for example, a 10001 ms video gives 2500, 5001
        // and 7501.
        playerView.quarterPosition = Math.round(playerView.duration * 0.25f);
        playerView.halfPosition = Math.round(playerView.duration * 0.5f);
        playerView.threeQuarterPosition = Math.round(playerView.duration * 0.75f);
        // A pending seek of zero or less counts as none, so playback starts immediately.
        if (playerView.pendingSeek > 0) {
            playerView.mediaPlayer.seekTo(playerView.pendingSeek);
        } else {
            playerView.start();
        }
    }
}
