// Stand-in for the store's billing service, which Maven Central does not serve. It holds no
// purchase, so it reports none (an empty purchase JSON) and answers every purchase attempt unpaid.
// Only a test's own call to setPurchase gives it one.
package billing;

import org.json.JSONObject;

public final class StoreBilling {
    private static JSONObject purchase = new JSONObject();

    public static JSONObject currentPurchase() {
        return purchase;
    }

    public static JSONObject buy() {
        return currentPurchase();
    }

    public static void setPurchase(JSONObject testPurchase) {
        purchase = testPurchase;
    }
}
