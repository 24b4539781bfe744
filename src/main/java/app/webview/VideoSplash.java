/*
 * Plays the raw splash video full screen, then opens MainActivity after a fixed delay and closes
 * itself.
 */
package app.webview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.VideoView;

import com.skillonelms.com.R;
import com.web2native.MainActivity;

/**
 * The launcher: plays the splash video in a loop, then opens MainActivity.
 */
public final class VideoSplash extends Activity {
    /**
     * The delay in milliseconds before MainActivity opens, however long the video runs.
     */
    public static final long SPLASH_MILLIS = 3000;
    /**
     * Static, and replaced on each onCreate.
     */
    public static VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoView = new VideoView(this);
        setContentView(videoView);
        videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.splash));
        videoView.setOnCompletionListener(VideoCompletionListener.INSTANCE);
        videoView.setOnErrorListener(VideoErrorListener.INSTANCE);
        videoView.start();
        // After the delay, finish removes the splash, so Back from MainActivity does not return to
        // it.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }, SPLASH_MILLIS);
    }
}
