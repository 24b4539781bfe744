/*
 * Handles the SMS retriever broadcast. On a success status it starts the consent intent carried in
 * the extras from the held activity, so the outcome arrives in that activity's result handler. The
 * timeout status starts nothing, and other statuses are ignored.
 */
package app.webview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.api.Status;

import app.internal.NullChecks;

public final class SmsRetrieverReceiver extends BroadcastReceiver {
    /**
     * Must be assigned before a success or timeout broadcast arrives, since both branches pass it
     * to checkNotNull.
     */
    public ActivityHolder activityHolder;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Intent actions are interned, so the reference comparison matches the constant
        if (intent.getAction() == "com.google.android.gms.auth.api.phone.SMS_RETRIEVED") {
            Bundle extras = intent.getExtras();
            NullChecks.checkNotNull(extras);
            Status status = (Status) extras.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS");
            NullChecks.checkNotNull(status);
            // Status code 0 is success in the Play services common status codes.
            switch (status.getStatusCode()) {
                case 0:
                    Intent consentIntent = (Intent) extras.getParcelable("com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT");

                    ActivityHolder holder = this.activityHolder;
                    NullChecks.checkNotNull(holder);
                    // Started for a result so the held activity receives the user's consent
                    // outcome under request code 200.
                    holder.activity.startActivityForResult(consentIntent, 200);
                    break;
                case 15:
                    // Timeout
                    ActivityHolder timeoutHolder = this.activityHolder;
                    NullChecks.checkNotNull(timeoutHolder);
            }
        }

    }
}
