/*
 * A growable char array with a separate used size, used to append text and then search or slice
 * it. Appends grow the array on demand, while reset only zeroes the size, so the array is reused.
 * Search and substring methods respect size rather than capacity.
 */
package text;

import util.CharUtils;

@Deprecated
public final class TextBuffer {
	private char[] buffer;
	private int size;

	public TextBuffer(int capacity) {
		if (capacity < 0) {
			throw new IllegalArgumentException("Buffer capacity may not be negative");
		}
		this.buffer = new char[capacity];
	}

	/**
	 * Copies only the first size chars, so unused capacity is not carried over.
	 */
	private void grow(int len) {
		// Takes the larger of double capacity and the needed length. For example, capacity 0
		// appending one char gives max(0, 1) = 1, and capacity 4 needing 5 gives 8.
		char[] newbuffer = new char[Math.max(this.buffer.length << 1, len)];
		System.arraycopy(this.buffer, 0, newbuffer, 0, this.size);
		this.buffer = newbuffer;
	}

	public final char charAt(int index) {
		return this.buffer[index];
	}

	/**
	 * Clamps from up to 0 and to down to size. For example, (-3, 100) with size 5 scans 0..4. It
	 * returns -1 when the clamped range is empty or has no match.
	 */
	public final int indexOfChar(int ch, int from, int to) {
		int start = from;
		if (start < 0) {
			start = 0;
		}
		int end = to;
		if (end > this.size) {
			end = this.size;
		}
		if (start > end) {
			return -1;
		}
		for (int i = start; i < end; i++) {
			if (this.buffer[i] == ch) {
				return i;
			}
		}
		return -1;
	}

	public final String substring(int from, int to) {
		if (from < 0) {
			throw new IndexOutOfBoundsException();
		}
		if (to > this.size) {
			throw new IndexOutOfBoundsException();
		}
		if (from > to) {
			throw new IndexOutOfBoundsException();
		}
		return new String(this.buffer, from, to - from);
	}

	/**
	 * Keeps the array and its old chars; only size shrinks.
	 */
	public final void reset() {
		this.size = 0;
	}

	public final void appendChar(char ch) {
		int newlen = this.size + 1;
		if (newlen > this.buffer.length) {
			grow(newlen);
		}
		this.buffer[this.size] = ch;
		this.size = newlen;
	}

	public final void appendString(String str) {
		// A null string appends the four chars of "null".
		if (str == null) {
			str = "null";
		}
		int strlen = str.length();
		int newlen = this.size + strlen;
		if (newlen > this.buffer.length) {
			grow(newlen);
		}
		str.getChars(0, strlen, this.buffer, this.size);
		this.size = newlen;
	}

	public final int length() {
		return this.size;
	}

	@Override
	public final String toString() {
		return new String(this.buffer, 0, this.size);
	}

	public final String substringTrimmed(int from, int to) {
		if (from < 0) {
			throw new IndexOutOfBoundsException();
		}
		if (to > this.size) {
			throw new IndexOutOfBoundsException();
		}
		if (from > to) {
			throw new IndexOutOfBoundsException();
		}
		// Both loops stop when from meets to, so all-whitespace input yields "".
		while (from < to && CharUtils.isWhitespace(buffer[from])) {
			from++;
		}
		while (to > from && CharUtils.isWhitespace(buffer[to - 1])) {
			to--;
		}
		return new String(buffer, from, to - from);
	}

	public final void ensureCapacity(int length) {
		// delta is the free space. For example, capacity 10, size 6 and length 5 gives delta 4, so
		// it grows to at least 11.
		int delta = this.buffer.length - this.size;
		if (length > delta) {
			grow(this.size + length);
		}
	}

	public final int indexOf(int ch) {
		return indexOfChar(ch, 0, this.size);
	}
}
