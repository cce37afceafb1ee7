/*
 * Reports MediaPlayer errors to the owning PlayerView's listener as ad error 40002, dropping the
 * what and extra codes.
 */
package com.anythink.basead.ui;

import android.media.MediaPlayer;

import com.fn.adsdk.floating.AdErrorFactory;

final class ErrorListener implements android.media.MediaPlayer.OnErrorListener {

    final PlayerView playerView;

    ErrorListener(PlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        if (playerView.errorListener != null) {
            playerView.errorListener.onVideoPlayError(AdErrorFactory.create("40002", "", "Video player error!"));
        }
        // Returning true marks the error handled, so MediaPlayer skips its completion callback.
        return true;
    }
}
