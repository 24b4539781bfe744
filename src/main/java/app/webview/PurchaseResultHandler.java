/*
 * Callback that receives a JSON purchase record. If the record shows an active purchase, or the
 * activity already has hasPurchased or hasSubscribed set, it runs MainActivity.PurchaseUiRunnable
 * on the UI thread. Otherwise it launches the activity's purchaseLauncher.
 */
package app.webview;

import com.web2native.MainActivity;
import com.web2native.iap.PurchaseAndSubscriptionActivity;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PurchaseResultHandler implements Function1 {
    @Override
    public Object invoke(Object o) {
        JSONObject jsonData = (JSONObject) o;
        if (PurchaseAndSubscriptionActivity.Companion.isPurchaseActive(jsonData) || activity.hasPurchased || activity.hasSubscribed) {
            MainActivity.activityInstance.runOnUiThread(new MainActivity.PurchaseUiRunnable(activity));
        } else {
            activity.purchaseLauncher.launch(Unit.INSTANCE);
        }
        return Unit.INSTANCE;
    }

    public PurchaseResultHandler(MainActivity activity) {
        this.activity = activity;
    }

    public final MainActivity activity;
}
