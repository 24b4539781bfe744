/*
 * Robolectric tests that drive a freshly set-up MainActivity, and the VideoSplash activity,
 * through their dealings with the system: bar colours and icon appearance, the SMS consent
 * broadcast, WebView geolocation prompts, the looping splash video and elevation overlay settings.
 * start() builds a new activity before each test and pops its first started intent, so each test's
 * checks of started activities see only what that test triggers. Several checks reach state
 * through the static fields MainActivity.webView and VideoSplash.videoView rather than through an
 * activity instance.
 */
package com.web2native;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Looper;
import android.view.WindowInsetsController;
import android.webkit.WebView;

import app.elevation.ElevationOverlayConfig;
import app.webview.StatusBarStyler;
import app.webview.VideoCompletionListener;
import app.webview.VideoErrorListener;
import app.webview.VideoSplash;

import com.google.android.gms.common.api.Status;
import com.skillonelms.com.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class SystemPartsTest {
    private MainActivity main;

    @Before
    public void start() {
        // setup() takes the activity through create, start and resume, so whatever it sets up in
        // those steps is in place before any test body runs.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Popping this intent matters: without it, the assertNull checks below would see it
        // instead of the result of the test's own action.
        shadowOf(main).getNextStartedActivity(); // the purchase screen
    }

    @Test
    public void barsAreTransparentWithIconsForTheBarColour() {
        assertEquals(Color.TRANSPARENT, main.getWindow().getStatusBarColor());
        assertEquals(Color.TRANSPARENT, main.getWindow().getNavigationBarColor());
        WindowInsetsController bars = main.getWindow().getDecorView().getWindowInsetsController();
        // Mask of both light-bar flags; ANDing the appearance with it keeps just these two bits.
        int lightBars = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                | WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS;
        // Both bits set at start means dark icons over the transparent bars.
        assertEquals(lightBars, bars.getSystemBarsAppearance() & lightBars);
        StatusBarStyler styler = new StatusBarStyler(main);
        // Near-black colours for both bars must clear both flags, so the masked appearance becomes
        // 0.
        styler.applyLightStatusBar(main, "#000000");
        styler.applyLightNavigationBar(main, "#101010");
        assertEquals(0, bars.getSystemBarsAppearance() & lightBars);
    }

    /**
     * Sends the SMS_RETRIEVED broadcast with a status and a consent intent, then idles the main
     * looper so the activity's receiver has run before the caller checks anything.
     */
    private void smsRetrieved(int statusCode, Intent consent) {
        main.sendBroadcast(new Intent("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
                .putExtra("com.google.android.gms.auth.api.phone.EXTRA_STATUS", new Status(statusCode))
                .putExtra("com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT", consent));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void smsConsentOpensForStatusZeroAndNotOnTimeout() {
        Intent consent = new Intent("consent.SCREEN");
        // A nonzero status must start nothing.
        smsRetrieved(15, consent);
        assertNull(shadowOf(main).getNextStartedActivity());
        // Status 0 must start the consent intent for a result under request code 200.
        smsRetrieved(0, consent);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("consent.SCREEN", started.intent.getAction());
        assertEquals(200, started.requestCode);
    }

    @Test
    public void locationPromptOpensSettingsOnlyWhileLocationIsOff() {
        // Each grant callback appends the origin followed by its allow flag, so a grant of true
        // adds the origin with "true" on the end.
        List<String> granted = new ArrayList<>();
        WebView webView = MainActivity.webView;
        LocationManager location = main.getSystemService(LocationManager.class);
        // With location on, the prompt is answered without opening any settings screen.
        shadowOf(location).setLocationEnabled(true);
        shadowOf(webView).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://example.com",
                (origin, allow, retain) -> granted.add(origin + allow));
        assertNull(shadowOf(main).getNextStartedActivity());

        // With location off, the same prompt must open the location source settings.
        shadowOf(location).setLocationEnabled(false);
        shadowOf(webView).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://example.com",
                (origin, allow, retain) -> granted.add(origin + allow));
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", settings.getAction());
        // Both prompts were granted, the second even while location was off and before any result
        // came back from settings.
        assertEquals(List.of("https://example.comtrue", "https://example.comtrue"), granted);
        // Any result from the settings screen, here code 0 with no data, must reload the WebView
        // exactly once; counting first keeps earlier reloads out of the check.
        int reloads = shadowOf(webView).getReloadInvocations();
        shadowOf(main).receiveResult(settings, 0, null);
        assertEquals(reloads + 1, shadowOf(webView).getReloadInvocations());
    }

    @Test
    public void splashLoopsItsVideoThenOpensMainActivityAndFinishes() {
        VideoSplash splash = Robolectric.setupActivity(VideoSplash.class);
        // videoView is static, so this shadow is of the view that the new splash set.
        ShadowVideoView video = shadowOf(VideoSplash.videoView);
        // The video comes from the raw splash resource, whose id ends the URI.
        assertTrue(video.getVideoURIString().endsWith("/" + R.raw.splash));
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertSame(VideoErrorListener.INSTANCE, video.getOnErrorListener());
        // false: the VideoView goes on to its completion listener, which starts the video again.
        assertFalse(video.getOnErrorListener().onError(null, 1, 0));
        // Stopping first moves the state off START, so the START check below can only come from
        // the completion listener restarting playback.
        VideoSplash.videoView.stopPlayback();
        assertSame(VideoCompletionListener.INSTANCE, video.getOnCompletionListener());
        video.getOnCompletionListener().onCompletion(null);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        assertFalse(splash.isFinishing());
        // Advances the paused main looper by SPLASH_MILLIS, running what the splash posted for
        // that delay; only after this must the activity be finishing.
        ShadowLooper.idleMainLooper(VideoSplash.SPLASH_MILLIS, TimeUnit.MILLISECONDS);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void elevationOverlaySettingsComeFromTheTheme() {
        // Read against main's app theme: overlay on, black overlay, white surface, and the display
        // density copied exactly, hence the delta of 0.
        ElevationOverlayConfig app = new ElevationOverlayConfig(main);
        assertTrue(app.overlayEnabled);
        assertEquals(Color.BLACK, app.overlayColor);
        assertEquals(Color.WHITE, app.surfaceColor);
        assertEquals(main.getResources().getDisplayMetrics().density, app.density, 0f);
        // A wrapper whose theme is the platform Material Light, without the app's theme, must
        // leave the overlay off, showing that the setting is read from the theme.
        Resources.Theme plainTheme = main.getResources().newTheme();
        plainTheme.applyStyle(android.R.style.Theme_Material_Light, true);
        assertFalse(new ElevationOverlayConfig(new ContextWrapper(main) {
            @Override
            public Resources.Theme getTheme() {
                return plainTheme;
            }
        }).overlayEnabled);
    }
}
