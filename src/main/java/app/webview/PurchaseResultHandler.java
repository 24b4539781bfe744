package app.webview;

import com.web2native.MainActivity;
import com.web2native.iap.PurchaseAndSubscriptionActivity;

import org.json.JSONObject;

public final class PurchaseResultHandler implements dc.l_2 {
    @Override
    public Object U(Object o) {
        JSONObject jsonData = (JSONObject) o;
        // An active purchase in the JSON or either stored flag runs the UI update on the main
        // thread. Otherwise purchaseLauncher is invoked.
        if (PurchaseAndSubscriptionActivity.Companion.isPurchaseActive(jsonData) || activity.hasPurchased || activity.hasSubscribed) {
            MainActivity.activityInstance.runOnUiThread(new MainActivity.PurchaseUiRunnable(activity));
        } else {
            activity.purchaseLauncher.a(qb.y_2.a);
        }
        return qb.y_2.a;
    }

    public PurchaseResultHandler(MainActivity activity) {
        this.activity = activity;
    }

    public final MainActivity activity;
}
