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
     * Returns the insets with system window insets consumed, so views below receive none.
     */
    public static WindowInsets consumeInsets(StatusBarStyler styler, View view, WindowInsets insets) {
        if (Build.VERSION.SDK_INT >= 28) {
            view.getWindowInsetsController();
        }
        return insets.consumeSystemWindowInsets();
    }

    // Uses dark navigation bar icons on light colors
    public final void applyLightNavigationBar(Activity activity, String color) {
        // parseColor throws IllegalArgumentException on an unparsable string, so callers must pass
        // a valid color.
        int parsedColor = Color.parseColor(color);
        int i = Build.VERSION.SDK_INT;
        boolean lightColor;
        // Luminance needs API 24, so below that every color counts as dark. Example: #FFFFFF has
        // luminance 1.0 and gets dark icons.
        if (i >= 24 && Color.luminance(parsedColor) > 0.5) {
            lightColor = true;
        } else {
            lightColor = false;
        }
        // API 30 and up use the insets controller. Failures there are printed, not thrown.
        if (i >= 30) {
            try {
                WindowInsetsController controller = activity.getWindow().getDecorView().getWindowInsetsController();
                if (controller != null) {
                    // 16 = APPEARANCE_LIGHT_NAVIGATION_BARS
                    if (lightColor) {
                        controller.setSystemBarsAppearance(16, 16);
                    } else {
                        controller.setSystemBarsAppearance(0, 16);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Below API 26 the flags are written back unchanged.
            View decorView = activity.getWindow().getDecorView();
            int flags = decorView.getSystemUiVisibility();
            // 0x10 = SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, available from API 26
            decorView.setSystemUiVisibility(i >= 26 ? lightColor ? flags | 0x10 : flags & ~0x10 : flags);
        }
    }

    // Uses dark status bar icons on light colors
    public final void applyLightStatusBar(Activity activity, String color) {
        int parsedColor = Color.parseColor(color);
        int i = Build.VERSION.SDK_INT;
        boolean lightColor;
        if (i >= 24 && Color.luminance(parsedColor) > 0.5) {
            lightColor = true;
        } else {
            lightColor = false;
        }
        if (i >= 30) {
            try {
                WindowInsetsController controller = activity.getWindow().getDecorView().getWindowInsetsController();
                if (controller != null) {
                    // 8 = APPEARANCE_LIGHT_STATUS_BARS
                    if (lightColor) {
                        controller.setSystemBarsAppearance(8, 8);
                    } else {
                        controller.setSystemBarsAppearance(0, 8);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Only the light status bar bit changes, and all other visibility flags are kept.
            View decorView = activity.getWindow().getDecorView();
            int flags = decorView.getSystemUiVisibility();
            // 0x2000 = SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            decorView.setSystemUiVisibility(lightColor ? flags | 0x2000 : flags & ~0x2000);
        }
    }

    public StatusBarStyler(Activity mAct) {
        this.mAct = mAct;
    }

    /**
     * On API 30 and up insets go through consumeInsets. On 28 and 29 the cutout mode is set on the
     * window attributes instead.
     */
    public final void setupTransparentBars() {
        this.mAct.getWindow().setFlags(1024, 1024);
        this.mAct.getWindow().getDecorView().setSystemUiVisibility(4102);
        this.mAct.getWindow().setStatusBarColor(this.mAct.getResources().getColor(17170445));
        this.mAct.getWindow().setNavigationBarColor(this.mAct.getResources().getColor(17170445));
        if (Build.VERSION.SDK_INT >= 30) {
            try {
                View decorView = this.mAct.getWindow().getDecorView();
                if (decorView != null) {
                    decorView.setOnApplyWindowInsetsListener((view, insets) -> consumeInsets(this, view, insets));
                }
            } catch (Exception e) {
                // Failures while installing the listener are logged under the tag "error" and
                // otherwise ignored.
                Log.d("error", "error: " + e.getMessage());
            }
        } else if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams attributes = this.mAct.getWindow().getAttributes();
            attributes.layoutInDisplayCutoutMode = 0;
        }

    }
}
