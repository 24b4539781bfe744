/*
 * Activity result contract that opens the system location settings screen and returns the same
 * fixed value whatever result code or intent comes back.
 */
package app.webview;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

public final class LocationSettingsContract extends ActivityResultContract {
    @Override
    public Intent createIntent(Context context, Object input) {
        return new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return 332;
    }
}
