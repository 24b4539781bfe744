/*
 * A Runnable that carries two untyped arguments and a task code. Only code 16 does anything: it
 * swaps a banner into the AdManager's bottom container. It changes views, so it must run on the
 * main thread.
 */
package app.webview;

import android.view.View;

/**
 * A task posted to the main thread, its work chosen by its case. Case 16 shows a banner view
 * (second) in the AdManager's (first) bottom container, in place of any earlier banner.
 */
public final class ShowBannerTask implements Runnable {
    public final Object first;
    public final Object second;
    /**
     * Codes other than 16 make run do nothing.
     */
    public final int task;

    public ShowBannerTask(Object first, Object second, int task) {
        this.first = first;
        this.second = second;
        this.task = task;
    }

    @Override
    public void run() {
        switch (task) {
            case 16:
                // first must be an AdManager and second a View, or the casts throw
                // ClassCastException.
                AdManager adManager = (AdManager) first;
                // Clearing the container first leaves exactly one banner in it.
                adManager.adContainer.removeAllViews();
                adManager.adContainer.addView((View) second);
                // Shows the container whether or not it was hidden before.
                adManager.adContainer.setVisibility(View.VISIBLE);
                break;
        }
    }
}
