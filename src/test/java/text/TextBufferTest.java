/*
 * Tests TextBuffer. Appends grow it past its start capacity, and reset empties it for reuse.
 * indexOfChar clamps its range to the text. Bad bounds make substring and substringTrimmed throw
 * IndexOutOfBoundsException, and a negative capacity is refused.
 */
package text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class TextBufferTest {
	private static TextBuffer of(String text) {
		TextBuffer buffer = new TextBuffer(0);
		buffer.appendString(text);
		return buffer;
	}

	@Test
	public void appendsGrowPastTheCapacityAndKeepEveryChar() {
		TextBuffer buffer = new TextBuffer(2);
		buffer.appendChar('a');
		buffer.appendString("bcdef");
		buffer.ensureCapacity(20);
		buffer.appendChar('g');
		buffer.appendString(null);
		// A null string is appended as the four chars "null", giving 11 chars in all.
		assertEquals("abcdefgnull", buffer.toString());
		assertEquals(11, buffer.length());
		assertEquals('g', buffer.charAt(6));
	}

	@Test
	public void resetEmptiesTheBufferForReuse() {
		TextBuffer buffer = of("old text");
		buffer.reset();
		buffer.appendString("new");
		assertEquals("new", buffer.toString());
	}

	@Test
	public void indexOfFindsCharsInTheClampedRange() {
		TextBuffer buffer = of("a,b,c");
		assertEquals(1, buffer.indexOf(','));
		// The end 99 is clamped to the length 5, so the search runs from 2 and finds the comma at
		// 3.
		assertEquals(3, buffer.indexOfChar(',', 2, 99));
		// The start -5 is clamped to 0, so the comma at 1 is still found.
		assertEquals(1, buffer.indexOfChar(',', -5, 2));
		assertEquals(-1, buffer.indexOfChar(',', 4, 2));
		assertEquals(-1, buffer.indexOf(';'));
	}

	@Test
	public void substringsCheckTheirBounds() {
		TextBuffer buffer = of("abc");
		assertEquals("bc", buffer.substring(1, 3));
		assertThrows(IndexOutOfBoundsException.class, () -> buffer.substring(-1, 2));
		assertThrows(IndexOutOfBoundsException.class, () -> buffer.substring(0, 4));
		assertThrows(IndexOutOfBoundsException.class, () -> buffer.substring(2, 1));
		assertThrows(IndexOutOfBoundsException.class, () -> buffer.substringTrimmed(0, 4));
	}

	@Test
	public void substringTrimmedDropsWhitespaceAtTheEndsOnly() {
		TextBuffer buffer = of(" \t a b \n ");
		assertEquals("a b", buffer.substringTrimmed(0, buffer.length()));
		// The first two chars are a space and a tab, so trimming them leaves the empty string.
		assertEquals("", buffer.substringTrimmed(0, 2));
	}

	@Test
	public void negativeCapacityIsRefused() {
		assertThrows(IllegalArgumentException.class, () -> new TextBuffer(-1));
	}
}
