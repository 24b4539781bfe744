/*
 * Mixes two packed ARGB colours one channel at a time, weighting color2 by ratio and color1 by the
 * rest.
 */
package app.graphics;

import android.graphics.Color;

public final class ColorBlend {
	/**
	 * Mixes each ARGB channel: ratio 0 gives color1, 1 gives color2.
	 */
	public static int blend(int color1, int color2, float ratio) {
		// Each channel is cut down to an int, not rounded: alpha 255 against 0 at ratio 0.25 gives
		// 255 * 0.75 = 191.25, so 191.
		float inverse = 1.0f - ratio;
		return Color.argb(
				(int) (Color.alpha(color1) * inverse + Color.alpha(color2) * ratio),
				(int) (Color.red(color1) * inverse + Color.red(color2) * ratio),
				(int) (Color.green(color1) * inverse + Color.green(color2) * ratio),
				(int) (Color.blue(color1) * inverse + Color.blue(color2) * ratio));
	}
}
