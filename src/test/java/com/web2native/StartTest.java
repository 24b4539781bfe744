/*
 * Checks the start-up chain in one pass. After SPLASH_MILLIS the splash starts MainActivity. Built
 * from that intent, MainActivity loads the start URL into the WebView and, with no purchase on
 * record, starts the purchase screen.
 */
package com.web2native;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.webview.VideoSplash;

import com.web2native.iap.PurchaseAndSubscriptionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashOpensMainActivityWhichLoadsTheStartUrlAndOpensThePurchaseScreen() {
        VideoSplash splash = Robolectric.setupActivity(VideoSplash.class);
        // Idling exactly SPLASH_MILLIS is enough for the splash to start its next activity.
        ShadowLooper.idleMainLooper(VideoSplash.SPLASH_MILLIS, java.util.concurrent.TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The WebView's last loaded URL shows that the start page was requested during setup().
        assertEquals("https://example.com/", shadowOf(MainActivity.webView).getLastLoadedUrl());
        // The purchase screen is the next activity that MainActivity starts during setup().
        assertEquals(PurchaseAndSubscriptionActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
