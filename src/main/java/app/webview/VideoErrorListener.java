/*
 * Error listener that always returns false, reporting every error as unhandled, so the player then
 * calls its completion listener if one is set.
 */
package app.webview;

import android.media.MediaPlayer;

public final class VideoErrorListener implements MediaPlayer.OnErrorListener {
    public static final VideoErrorListener INSTANCE = new VideoErrorListener();

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return false;
    }
}
