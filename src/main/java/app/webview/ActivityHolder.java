/*
 * Carries the activity to the SMS receiver so it can start screens from there.
 */
package app.webview;

import android.app.Activity;

/**
 * Hands SmsRetrieverReceiver the activity that starts the consent screen.
 */
public final class ActivityHolder {
    /**
     * Set once by the constructor.
     */
    public final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
