/*
 * Passes one char to Character.isWhitespace and returns its answer.
 */
package util;

public final class CharUtils {
	public static boolean isWhitespace(char ch) {
		return Character.isWhitespace(ch);
	}
}
