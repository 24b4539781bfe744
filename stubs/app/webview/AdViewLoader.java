// Stand-in for the ad network's banner loader, whose SDK Maven Central does not serve: asked for an
// ad unit id, it makes a plain banner view showing that id and hands it to the callback.
package app.webview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

public final class AdViewLoader {
    private final Context context;
    private final Function1 onBanner;

    public AdViewLoader(Context context, Activity activity, Function1 onBanner) {
        this.context = context;
        this.onBanner = onBanner;
    }

    public void loadBanner(String adUnitId) {
        TextView banner = new TextView(context);
        banner.setText(adUnitId);
        banner.setGravity(Gravity.CENTER);
        banner.setPadding(0, 24, 0, 24);
        banner.setTextColor(Color.BLACK);
        banner.setBackgroundColor(Color.parseColor("#FFE082"));
        onBanner.invoke(banner);
    }
}
