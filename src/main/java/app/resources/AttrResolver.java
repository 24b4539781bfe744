/*
 * Looks up a theme attribute on the context's current theme and hands back the raw TypedValue.
 */
package app.resources;

import android.content.Context;
import android.util.TypedValue;

public final class AttrResolver {
	/**
	 * The theme's value for attr, or null when the theme lacks the attribute.
	 */
	public static TypedValue resolve(Context context, int attr) {
		TypedValue value = new TypedValue();
		// Passing true makes the theme follow references, so value holds the final data rather
		// than another attribute.
		return context.getTheme().resolveAttribute(attr, value, true) ? value : null;
	}
}
