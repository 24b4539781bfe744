/*
 * Holds two ad containers, a main-thread Handler and ad settings, and connects an AdViewLoader to
 * a callback. When the loader hands back a view, ViewHandler posts a ShowBannerTask for that view,
 * delayed by refreshSeconds seconds. hideAds hides and clears both containers. refreshSeconds is 0
 * until something assigns it, so a view delivered before then is posted with no delay.
 */
package app.webview;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AdManager {
    public final Context context;
    public final RelativeLayout adContainer;
    public final RelativeLayout adContainerTop;
    public final JSONObject adConfig;
    public List<AdUnit> adUnits;
    public final Handler handler;
    /**
     * Delay in seconds; ViewHandler multiplies it by 1000, so 30 gives a 30000 ms delay.
     */
    public int refreshSeconds;
    public String adType;
    public ArrayList<String> adIds;
    public AdViewLoader adViewLoader;

    // Posts a delayed task for each view handed back by the loader
    public static final class ViewHandler extends Lambda implements Function1 {
        final AdManager adManager;

        @Override
        public Object invoke(Object p1) {
            View v = (View) p1;
            // The cast to long comes before the multiplication, so the milliseconds are computed
            // in long arithmetic and do not overflow int.
            this.adManager.handler.postDelayed(new ShowBannerTask(this.adManager, v, 16), (long) this.adManager.refreshSeconds * 1000);
            return Unit.INSTANCE;
        }

        ViewHandler(AdManager adManager) {
            super(1);
            this.adManager = adManager;
        }

    }

    public AdManager(Context context, Activity activity, RelativeLayout adContainer, RelativeLayout adContainerTop) {
        this.context = context;
        this.adContainer = adContainer;
        this.adContainerTop = adContainerTop;
        this.adConfig = new JSONObject();
        // Binding to the main looper makes posted tasks run on the UI thread, where views may be
        // changed.
        this.handler = new Handler(Looper.getMainLooper());
        this.adIds = new ArrayList<>();
        // The callback is built before the loader because the loader takes it in its constructor.
        ViewHandler viewHandler = new ViewHandler(this);

        this.adViewLoader = new AdViewLoader(context, activity, viewHandler);
    }

    /**
     * Hides and empties both containers.
     */
    public final void hideAds() {
        // GONE, unlike INVISIBLE, also gives up the container's layout space.
        this.adContainer.setVisibility(View.GONE);
        this.adContainer.removeAllViews();
        this.adContainerTop.setVisibility(View.GONE);
        this.adContainerTop.removeAllViews();
    }
}
