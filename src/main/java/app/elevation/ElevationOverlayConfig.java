/*
 * Reads the elevation overlay theme settings from a context once, at construction, into final
 * fields: whether the overlay is enabled, the overlay and surface colors, and the display density.
 */
package app.elevation;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.skillonelms.com.R;

import app.resources.AttrResolver;

import app.theme.ThemeUtils;

public final class ElevationOverlayConfig {
  public final boolean overlayEnabled;
  public final int overlayColor;
  public final int surfaceColor;
  public final float density;

  public ElevationOverlayConfig(Context context) {
    TypedValue elevationOverlayEnabled =
        AttrResolver.resolve(context, R.attr.elevationOverlayEnabled);
    // Only an attribute that resolves to a true boolean enables the overlay; a missing attribute
    // or a value of another type leaves it off.
    overlayEnabled =
        elevationOverlayEnabled != null
            && elevationOverlayEnabled.type == TypedValue.TYPE_INT_BOOLEAN
            && elevationOverlayEnabled.data != 0;
    overlayColor = ThemeUtils.resolveColor(context, R.attr.elevationOverlayColor);
    surfaceColor = ThemeUtils.resolveColor(context, R.attr.colorSurface);
    DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
    density = displayMetrics.density;
  }
}
