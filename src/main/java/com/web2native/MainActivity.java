/*
 * Hosts the app's WebView and joins the native parts around it, all set up in onCreate. The menu
 * config asset is decoded first, so the bottom sheet menu exists before any page can finish
 * loading and call it. The web view's clients then route page loads to the menu, file chooser
 * requests to ChooserBottomSheet and geolocation prompts to the location settings launcher. The
 * ads, the SMS receiver and the purchase launcher are set up next, and the start url is loaded
 * last. Static fields expose the activity, the web view and the pending file callback to the click
 * listeners and to onActivityResult.
 */
package com.web2native;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

import app.bottomsheet.BottomSheetMenu;
import app.webview.ActivityHolder;
import app.webview.AdManager;
import app.webview.AppConfig;
import app.webview.ChooserBottomSheet;
import app.webview.JsonSettings;
import app.webview.LocationSettingsContract;
import app.webview.PurchaseResultHandler;
import app.webview.SmsRetrieverReceiver;
import app.webview.StatusBarStyler;

import billing.StoreBilling;

import com.skillonelms.com.R;
import com.web2native.iap.PurchaseAndSubscriptionActivity;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import kotlin.Unit;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

/**
 * Shows the start url in a WebView and creates and joins the native parts around it: the menu bar
 * and sheet, the file chooser, the bars' style, the ads, the purchase gate, SMS consent and the
 * location settings.
 */
public class MainActivity extends ComponentActivity {
    /**
     * Matched in onActivityResult to tell a file chooser result from any other.
     */
    public static final int FILE_CHOOSER_REQUEST = 1;
    // The app's Json: keys that a class does not have are skipped.
    public static final Json json = JsonKt.Json(Json.Default, JsonSettings.INSTANCE);
    /**
     * Both fields are set to this in onCreate.
     */
    public static MainActivity instance;
    public static MainActivity activityInstance;
    /**
     * Static so that click listeners such as the menu item ones can load urls without holding the
     * activity.
     */
    public static WebView webView;
    /**
     * Holds the page's pending file request from onShowFileChooser until onActivityResult answers
     * it; null when none is waiting.
     */
    public static ValueCallback<Uri[]> filePathCallback;
    /**
     * Set to true only by the purchase launcher's result callback.
     */
    public boolean hasPurchased;
    public boolean hasSubscribed;
    /**
     * Registered in onCreate; its result is true only when the purchase screen returns RESULT_OK.
     */
    public ActivityResultLauncher<Unit> purchaseLauncher;
    public AdManager adManager;
    public BottomSheetMenu bottomSheetMenu;

    /**
     * The paid UI: the ads are removed, banners still on their way included.
     */
    public static final class PurchaseUiRunnable implements Runnable {
        /**
         * The activity whose adManager is emptied; it must have been created already.
         */
        public final MainActivity activity;

        public PurchaseUiRunnable(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // A null token makes the handler drop all of its pending callbacks and messages.
            activity.adManager.handler.removeCallbacksAndMessages(null);
            activity.adManager.hideAds();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        activityInstance = this;
        // The layout must be set before the findViewById calls below.
        setContentView(R.layout.activity_main);
        StatusBarStyler styler = new StatusBarStyler(this);
        styler.setupTransparentBars();
        // The same colour string drives both bar styles.
        String barColor = getString(R.string.bar_color);
        styler.applyLightStatusBar(this, barColor);
        styler.applyLightNavigationBar(this, barColor);

        // Built before the web view's client is set, since onPageFinished calls it; readConfig
        // throws if the asset cannot be read.
        bottomSheetMenu = new BottomSheetMenu(this, readConfig());
        ActivityResultLauncher<Object> locationLauncher = registerForActivityResult(
                new LocationSettingsContract(), result -> webView.reload());
        webView = findViewById(R.id.webView);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Lets the menu match the finished page's url against its groups.
                bottomSheetMenu.updateForUrl(url, 0);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback,
                    FileChooserParams params) {
                // Replaces any earlier request; onActivityResult answers and clears it.
                filePathCallback = callback;
                ChooserBottomSheet.hideVideoButton = allOfType(params.getAcceptTypes(), "image/");
                ChooserBottomSheet.hideCameraButton = allOfType(params.getAcceptTypes(), "video/");
                new ChooserBottomSheet().show(getFragmentManager(), "chooser");
                // Returning true tells the WebView the app will answer the callback itself.
                return true;
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin,
                    GeolocationPermissions.Callback callback) {
                // When location services are off, the settings screen is opened first.
                if (!getSystemService(LocationManager.class).isLocationEnabled()) {
                    locationLauncher.launch(null);
                }
                // Grants the origin access; false means the grant is not kept for later prompts.
                callback.invoke(origin, true, false);
            }
        });

        adManager = new AdManager(this, this, findViewById(R.id.adContainer),
                findViewById(R.id.adContainerTop));
        // The refresh interval comes from an integer resource.
        adManager.refreshSeconds = getResources().getInteger(R.integer.ad_refresh_seconds);
        Collections.addAll(adManager.adIds, getResources().getStringArray(R.array.ad_unit_ids));
        // Starts loading one banner for each configured unit id, in array order.
        for (String adId : adManager.adIds) {
            adManager.adViewLoader.loadBanner(adId);
        }

        SmsRetrieverReceiver smsReceiver = new SmsRetrieverReceiver();
        smsReceiver.activityHolder = new ActivityHolder(this);
        // The broadcast comes from Google Play services, another app, so the receiver has to be
        // exported.
        registerReceiver(smsReceiver,
                new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"),
                RECEIVER_EXPORTED);

        purchaseLauncher = registerForActivityResult(new ActivityResultContract<Unit, Boolean>() {
            @Override
            public Intent createIntent(Context context, Unit input) {
                return new Intent(context, PurchaseAndSubscriptionActivity.class);
            }

            @Override
            public Boolean parseResult(int resultCode, Intent intent) {
                // Any result code other than RESULT_OK counts as not paid.
                return resultCode == RESULT_OK;
            }
        }, paid -> {
            // Nothing changes when the purchase screen returns without payment.
            if (paid) {
                hasPurchased = true;
                // Posted with runOnUiThread because the ad views can only be changed on the main
                // thread.
                runOnUiThread(new PurchaseUiRunnable(this));
            }
        });
        // Applies the store's current purchase state at start-up.
        new PurchaseResultHandler(this).invoke(StoreBilling.currentPurchase());

        // Loaded last, once every client and launcher is in place.
        webView.loadUrl(getString(R.string.start_url));
    }

    // True when every accepted type starts with prefix; no types, or an empty one, accept any.
    private static boolean allOfType(String[] acceptTypes, String prefix) {
        for (String type : acceptTypes) {
            if (!type.startsWith(prefix)) {
                return false;
            }
        }
        return acceptTypes.length > 0;
    }

    // Decodes the menu config asset with the app's Json.
    private AppConfig readConfig() {
        // try-with-resources closes the asset stream even when decoding throws.
        try (InputStream in = getAssets().open("menu.json")) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return json.decodeFromString(AppConfig.AppConfigSerializer.INSTANCE, text);
        } catch (IOException e) {
            // A config that cannot be read makes onCreate fail, since the menu cannot be built
            // without it.
            throw new IllegalStateException("menu.json", e);
        }
    }

    /**
     * Answers the page's file chooser once: the picked or captured item's Uri, or null when the
     * user cancelled.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FILE_CHOOSER_REQUEST && filePathCallback != null) {
            // A RESULT_OK result that carries no data still counts as no pick.
            Uri picked = resultCode == RESULT_OK && data != null ? data.getData() : null;
            filePathCallback.onReceiveValue(picked != null ? new Uri[]{picked} : null);
            // Cleared so that a later result with the same request code cannot answer the same
            // callback twice.
            filePathCallback = null;
        }
    }
}
