/*
 * Reads a colour from the current theme, and finds where a url sits in a list.
 */
package app.theme;

import android.content.Context;
import android.util.TypedValue;

import app.resources.AttrResolver;

import java.util.List;

public final class ThemeUtils {
	/**
	 * The colour that the theme gives attr, or 0 (transparent) when the theme lacks it.
	 */
	public static int resolveColor(Context context, int attr) {
		TypedValue value = AttrResolver.resolve(context, attr);
		// For a colour attribute, data holds the packed ARGB int.
		return value != null ? value.data : 0;
	}

	/**
	 * The position of the entry equal to url, or -1 when there is none.
	 */
	public static int indexOfUrl(String url, List<String> urls) {
		// List.indexOf compares with equals and returns the first match, so a repeated url gives
		// its earliest position.
		return urls.indexOf(url);
	}
}
