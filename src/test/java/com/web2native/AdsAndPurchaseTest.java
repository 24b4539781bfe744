/*
 * Covers how the purchase state controls ads. StoreBilling holds the purchase JSON that
 * PurchaseAndSubscriptionActivity reads. An unpaid start launches that screen, and its answer, or
 * a purchase already on record, decides whether the ad manager shows a banner after
 * refreshSeconds. StoreBilling's purchase is static and outlives each test, so unpaid resets it
 * afterwards.
 */
package com.web2native;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.webview.PurchaseResultHandler;

import billing.StoreBilling;

import com.web2native.iap.PurchaseAndSubscriptionActivity;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdsAndPurchaseTest {
    @After
    public void unpaid() {
        // An empty object has no purchaseState, which counts as unpaid for the next test.
        StoreBilling.setPurchase(new JSONObject());
    }

    private static void assertNoAds(MainActivity main) {
        // Running a full refresh period first means any banner that would appear has already
        // appeared before the checks.
        ShadowLooper.idleMainLooper(main.adManager.refreshSeconds, TimeUnit.SECONDS);
        assertEquals(View.GONE, main.adManager.adContainer.getVisibility());
        assertEquals(0, main.adManager.adContainer.getChildCount());
        assertEquals(View.GONE, main.adManager.adContainerTop.getVisibility());
    }

    @Test
    public void bannerAppearsInTheBottomContainerAfterTheDelay() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(30, main.adManager.refreshSeconds);
        // At 29 of 30 seconds nothing is shown yet; one more second brings in exactly one banner.
        ShadowLooper.idleMainLooper(main.adManager.refreshSeconds - 1, TimeUnit.SECONDS);
        assertEquals(0, main.adManager.adContainer.getChildCount());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, main.adManager.adContainer.getVisibility());
        assertEquals(1, main.adManager.adContainer.getChildCount());
        assertEquals("banner-unit-1", ((TextView) main.adManager.adContainer.getChildAt(0)).getText());
        // hideAds both hides the container and removes its banner.
        main.adManager.hideAds();
        assertEquals(View.GONE, main.adManager.adContainer.getVisibility());
        assertEquals(0, main.adManager.adContainer.getChildCount());
    }

    @Test
    public void unpaidOpensThePurchaseScreenWhichAnswersUnpaid() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no purchase on record, setup() has already started the purchase screen.
        Intent purchase = shadowOf(main).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(PurchaseAndSubscriptionActivity.class, purchase)
                .setup().get();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        // The cancel is delivered by hand, matching the code the screen set two lines above.
        shadowOf(main).receiveResult(purchase, Activity.RESULT_CANCELED, null);
        assertFalse(main.hasPurchased || main.hasSubscribed);
        ShadowLooper.idleMainLooper(main.adManager.refreshSeconds, TimeUnit.SECONDS);
        assertEquals(1, main.adManager.adContainer.getChildCount());
    }

    @Test
    public void testGivenPurchaseRemovesTheAds() throws Exception {
        // purchaseState 0 is set before the activity starts, so the purchase screen is never
        // started.
        StoreBilling.setPurchase(new JSONObject().put("purchaseState", 0));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNoAds(main);
    }

    @Test
    public void storedFlagRunsThePaidUiAndAPaidAnswerSetsIt() throws Exception {
        MainActivity flagged = Robolectric.buildActivity(MainActivity.class).setup().get();
        // An empty purchase together with the stored flag shows that the flag alone runs the paid
        // UI.
        flagged.hasSubscribed = true;
        new PurchaseResultHandler(flagged).invoke(new JSONObject());
        assertNoAds(flagged);

        MainActivity buying = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent purchase = shadowOf(buying).getNextStartedActivity();
        // Set after main started the screen but before the screen is built, because the screen
        // reads the store in onCreate.
        StoreBilling.setPurchase(new JSONObject().put("purchaseState", 0));
        Activity screen = Robolectric.buildActivity(PurchaseAndSubscriptionActivity.class, purchase)
                .setup().get();
        // Forwarding the screen's own result code covers the whole path from store JSON to
        // hasPurchased.
        shadowOf(buying).receiveResult(purchase, shadowOf(screen).getResultCode(), null);
        assertTrue(buying.hasPurchased);
        assertNoAds(buying);
    }

    @Test
    public void onlyAPurchasedStateIsActive() throws Exception {
        PurchaseAndSubscriptionActivity.Companion purchases = PurchaseAndSubscriptionActivity.Companion;
        assertTrue(purchases.isPurchaseActive(new JSONObject().put("purchaseState", 0)));
        assertFalse(purchases.isPurchaseActive(new JSONObject().put("purchaseState", 1)));
        // State 1 and a missing key both fail; only 0 is active.
        assertFalse(purchases.isPurchaseActive(new JSONObject()));
    }
}
