package app.webview;

import android.media.MediaPlayer;
import android.widget.VideoView;

/**
 * Shared listener. The static VideoSplash.videoView must be non-null when playback completes.
 */
public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public static final VideoCompletionListener INSTANCE = new VideoCompletionListener();

    @Override
    public void onCompletion(MediaPlayer mp) {
        VideoView videoView = VideoSplash.videoView;
        ec.l_2.b(videoView);
        // Restart playback so the video loops
        videoView.start();
    }
}
