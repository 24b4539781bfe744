/*
 * The screen never shows any content. onCreate asks the store for a purchase synchronously, turns
 * the returned JSON into a result code through isPurchaseActive, and finishes in the same call.
 * The starting activity therefore gets its answer as soon as this screen is created.
 */
package com.web2native.iap;

import android.app.Activity;
import android.os.Bundle;

import billing.StoreBilling;

import org.json.JSONObject;

/**
 * The purchase screen: asks the store to buy, then finishes with RESULT_OK only for an active
 * purchase.
 */
public class PurchaseAndSubscriptionActivity extends Activity {
    public static final Companion Companion = new Companion();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(Companion.isPurchaseActive(StoreBilling.buy()) ? RESULT_OK : RESULT_CANCELED);
        finish();
    }

    public static final class Companion {
        /**
         * True only for a purchased state: "purchaseState" 0 in the store's purchase JSON.
         */
        public final boolean isPurchaseActive(JSONObject purchase) {
            // optInt falls back to -1 when the key is missing or is not a number, so an empty
            // object is never active; for example, purchaseState 1 also gives false.
            return purchase.optInt("purchaseState", -1) == 0;
        }
    }
}
