/*
 * Completion listener that calls start again on the static VideoSplash.videoView whenever a player
 * finishes, so one shared INSTANCE can be registered wherever looping playback is wanted.
 */
package app.webview;

import android.media.MediaPlayer;
import android.widget.VideoView;

import app.internal.NullChecks;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public static final VideoCompletionListener INSTANCE = new VideoCompletionListener();

    @Override
    public void onCompletion(MediaPlayer mp) {
        VideoView videoView = VideoSplash.videoView;
        NullChecks.checkNotNull(videoView);
        // Restart playback so the video loops
        videoView.start();
    }
}
