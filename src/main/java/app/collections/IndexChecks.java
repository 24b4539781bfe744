/*
 * Holds one helper that stops its caller by throwing an ArithmeticException.
 */
package app.collections;

public final class IndexChecks {
	/**
	 * Called when a counted index has wrapped past Integer.MAX_VALUE.
	 */
	public static void throwIndexOverflow() {
		throw new ArithmeticException("Index overflow has happened.");
	}
}
