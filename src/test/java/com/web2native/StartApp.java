/*
 * Walks through the app's start-up and prints what each stage shows instead of asserting anything.
 * The splash plays, and the clock runs past SPLASH_MILLIS so that it starts MainActivity, which is
 * then built from that intent. If MainActivity asked for the purchase screen, that screen runs and
 * its answer is handed back. A page is then reported finished, the clock runs one ad refresh, and
 * describe summarises the menu bar and both ad containers.
 */
package com.web2native;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.webview.VideoSplash;

import com.skillonelms.com.R;
import com.web2native.iap.PurchaseAndSubscriptionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Starts the app under Robolectric and prints what the screen shows; not a test (surefire's
 * default names leave it out). Run: mvn -B -q test -Dtest=StartApp -Dpage=<url>
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        VideoSplash splash = Robolectric.setupActivity(VideoSplash.class);
        System.out.println("Launcher: VideoSplash playing "
                + shadowOf(VideoSplash.videoView).getVideoURIString());
        // Idling exactly SPLASH_MILLIS lets the splash's delayed start of the next activity run.
        ShadowLooper.idleMainLooper(VideoSplash.SPLASH_MILLIS, TimeUnit.MILLISECONDS);
        Intent mainIntent = shadowOf(splash).getNextStartedActivity();
        System.out.println("Opened: " + mainIntent.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup().get();
        System.out.println("WebView loading: " + shadowOf(MainActivity.webView).getLastLoadedUrl());

        // The purchase gate: play the purchase screen and hand its answer back.
        Intent purchaseIntent = shadowOf(main).getNextStartedActivity();
        // When a purchase is already on record, no intent is started and this step is skipped.
        if (purchaseIntent != null) {
            Activity purchase = Robolectric.buildActivity(
                    PurchaseAndSubscriptionActivity.class, purchaseIntent).setup().get();
            int result = shadowOf(purchase).getResultCode();
            System.out.println("Opened: " + purchaseIntent.getComponent().getClassName()
                    + " (answered " + (result == Activity.RESULT_OK ? "paid" : "unpaid") + ")");
            shadowOf(main).receiveResult(purchaseIntent, result, null);
        }

        // The WebView engine's part: it reports the page as finished.
        String page = System.getProperty("page", main.getString(R.string.start_url));
        shadowOf(MainActivity.webView).getWebViewClient().onPageFinished(MainActivity.webView, page);
        // A full refresh period gives an unpaid run the time it needs to show its banner.
        ShadowLooper.idleMainLooper(main.adManager.refreshSeconds, TimeUnit.SECONDS);

        System.out.println("Page finished: " + page);
        System.out.println("Menu bar: " + describe(main.bottomSheetMenu.rootLayout));
        System.out.println("Top ad container: " + describe(main.adManager.adContainerTop));
        System.out.println("Bottom ad container: " + describe(main.adManager.adContainer));
    }

    private static String describe(ViewGroup group) {
        // GONE and INVISIBLE are both reported as hidden, without listing any children.
        if (group.getVisibility() != View.VISIBLE) {
            return "hidden";
        }
        StringBuilder shown = new StringBuilder("shown [");
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Text children are quoted and any other child prints as (chevron), giving for example
            // shown ["Home" "|" "Courses" (chevron)].
            shown.append(i > 0 ? " " : "").append(child instanceof TextView
                    ? "\"" + ((TextView) child).getText() + "\"" : "(chevron)");
        }
        return shown.append("]").toString();
    }
}
