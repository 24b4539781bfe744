/*
 * Styles an activity's system bars. Two methods choose dark or light navigation-bar and status-bar
 * icons from a color's luminance, and setupTransparentBars makes the window fullscreen with
 * transparent bars. Each method branches on the API level: from 30 up it uses
 * WindowInsetsController, and below 30 it uses system UI visibility flags. From 30 up,
 * setupTransparentBars installs consumeInsets as the decor view's insets listener; on 28 and 29 it
 * sets the display cutout mode instead.
 */
package app.webview;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;

public final class StatusBarStyler {
    public final Activity mAct;

    /**
     * Returns the incoming insets with the system window insets marked consumed.
     */
    public static WindowInsets consumeInsets(StatusBarStyler styler, View view, WindowInsets insets) {
        if (Build.VERSION.SDK_INT >= 28) {
            view.getWindowInsetsController();
        }
        return insets.consumeSystemWindowInsets();
    }

    // Uses dark navigation bar icons on light colors
    public final void applyLightNavigationBar(Activity activity, String color) {
        // parseColor accepts #RRGGBB, #AARRGGBB or a named color and throws
        // IllegalArgumentException otherwise, before any bar is changed.
        int parsedColor = Color.parseColor(color);
        int i = Build.VERSION.SDK_INT;
        boolean lightColor;
        // Color.luminance exists from API 24, so lightColor stays false below that. For example,
        // white has luminance 1.0 and counts as light, while black at 0 does not.
        if (i >= 24 && Color.luminance(parsedColor) > 0.5) {
            lightColor = true;
        } else {
            lightColor = false;
        }
        if (i >= 30) {
            try {
                WindowInsetsController controller = activity.getWindow().getDecorView().getWindowInsetsController();
                if (controller != null) {
                    if (lightColor) {
                        // The second argument is a mask, so only the light-navigation-bar bit
                        // changes: passing the flag sets it and passing 0 clears it.
                        controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
                    } else {
                        controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            View decorView = activity.getWindow().getDecorView();
            int flags = decorView.getSystemUiVisibility();
            // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR is available from API 26
            decorView.setSystemUiVisibility(i >= 26 ? lightColor ? flags | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR : flags);
        }
    }

    // Uses dark status bar icons on light colors
    public final void applyLightStatusBar(Activity activity, String color) {
        int parsedColor = Color.parseColor(color);
        int i = Build.VERSION.SDK_INT;
        boolean lightColor;
        // As with the navigation bar, luminance is checked only from API 24, and anything at 0.5
        // or below counts as dark.
        if (i >= 24 && Color.luminance(parsedColor) > 0.5) {
            lightColor = true;
        } else {
            lightColor = false;
        }
        if (i >= 30) {
            try {
                WindowInsetsController controller = activity.getWindow().getDecorView().getWindowInsetsController();
                if (controller != null) {
                    if (lightColor) {
                        controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                    } else {
                        controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            View decorView = activity.getWindow().getDecorView();
            int flags = decorView.getSystemUiVisibility();
            // The flag is set or cleared with a bitwise OR or AND-NOT, so all other visibility
            // flags are kept.
            decorView.setSystemUiVisibility(lightColor ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public StatusBarStyler(Activity mAct) {
        this.mAct = mAct;
    }

    public final void setupTransparentBars() {
        // FLAG_FULLSCREEN hides the status bar at the window level.
        this.mAct.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // This replaces the whole visibility value, so light-bar flags set earlier by the two
        // apply methods are cleared. With IMMERSIVE_STICKY, a swipe shows the bars briefly and
        // they hide again.
        this.mAct.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        this.mAct.getWindow().setStatusBarColor(this.mAct.getResources().getColor(android.R.color.transparent));
        this.mAct.getWindow().setNavigationBarColor(this.mAct.getResources().getColor(android.R.color.transparent));
        if (Build.VERSION.SDK_INT >= 30) {
            try {
                View decorView = this.mAct.getWindow().getDecorView();
                if (decorView != null) {
                    // The lambda passes this styler along with the view and insets to the static
                    // helper.
                    decorView.setOnApplyWindowInsetsListener((view, insets) -> consumeInsets(this, view, insets));
                }
            } catch (Exception e) {
                Log.d("error", "error: " + e.getMessage());
            }
        } else if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams attributes = this.mAct.getWindow().getAttributes();
            // 0 is LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT.
            attributes.layoutInDisplayCutoutMode = 0;
        }

    }
}
