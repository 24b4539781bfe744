/*
 * Static wrappers that pass each argument straight to the matching Kotlin Intrinsics method and
 * return its result unchanged.
 */
package app.internal;

import kotlin.jvm.internal.Intrinsics;

/**
 * Null and equality checks, handed on to Kotlin's Intrinsics: a failed check throws
 * NullPointerException.
 */
public final class NullChecks {
	public static void checkNotNull(Object value) {
		Intrinsics.checkNotNull(value);
	}

	public static void checkNotNullParameter(Object value, String paramName) {
		Intrinsics.checkNotNullParameter(value, paramName);
	}

	public static void checkNotNullExpressionValue(Object value, String expression) {
		Intrinsics.checkNotNullExpressionValue(value, expression);
	}

	/**
	 * Intrinsics.areEqual is true when both arguments are null, and otherwise calls
	 * first.equals(second).
	 */
	public static boolean areEqual(Object first, Object second) {
		return Intrinsics.areEqual(first, second);
	}
}
