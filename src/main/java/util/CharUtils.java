package util;

public final class CharUtils {
	private CharUtils() {
	}

	public static boolean isWhitespace(char ch) {
		return Character.isWhitespace(ch);
	}
}
