package app.webview;

import android.content.Context;
import android.content.Intent;

/**
 * Opens location settings; every result maps to one fixed value.
 */
public final class LocationSettingsContract extends c.a_2 {
    @Override
    public Intent a(Context context, Object input) {
        return new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
    }

    @Override
    public Object c(int resultCode, Intent intent) {
        return 332;
    }
}
