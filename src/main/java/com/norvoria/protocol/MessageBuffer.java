/*
 * Wraps a ByteBuffer that is forced to little-endian and adds the protocol's field forms on top of
 * it: space-padded fixed-width strings, zero-terminated strings, integers, and data addressed by a
 * distance from startOffset. The charset and the alternative byte order are static, so changing
 * either one affects every instance. While setReadLimit is active, each getter returns a default
 * (0, "", a zeroed array or a space) instead of reading once the position sits on the limit.
 */
package com.norvoria.protocol;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Wraps a ByteBuffer to support operations of the proprietary protocol used
 * by this library.
 * 
 */
public class MessageBuffer {
	private static final AtomicReference<Charset> encodingRef = new AtomicReference<Charset>(StandardCharsets.ISO_8859_1);
	private final ByteBuffer buffer;

	/**
	 * Base position that the distance-based reads, putDistance and setPositionRelativeToStart add
	 * to or subtract from.
	 */
	private int startOffset;
	private static ByteOrder nativeOrder = ByteOrder.nativeOrder();

	private int oldPosition;

	/**
	 * Zero means no limit; any other value is an absolute buffer position set by setReadLimit.
	 */
	private int readLimit;

	public MessageBuffer(ByteBuffer buffer) {
		this.buffer = buffer;
		// "Intel" is standard on message layer, change only temporarily via call to nativeByteOrder().
		buffer.order(ByteOrder.LITTLE_ENDIAN);
	}

	public static void setNativeByteOrder(ByteOrder o) {
		MessageBuffer.nativeOrder = o;
	}

	/**
	 * Set the charset, which is used when reading or writing strings on the
	 * buffer.
	 * 
	 * @param chars
	 *            New character set to use
	 */
	public static void setCharset(Charset chars) {
		encodingRef.set(chars);
	}

	/**
	 * @return Character set which is used when reading or writing strings on the
	 *         buffer.
	 */
	public static Charset getCharset() {
		return encodingRef.get();
	}

	public void nativeByteOrder() {
		this.buffer.order(MessageBuffer.nativeOrder);
	}

	/**
	 * Reset byte order back to LITTLE_ENDIAN, as this is the usual case.
	 */
	public void resetByteOrder() {
		this.buffer.order(ByteOrder.LITTLE_ENDIAN);
	}

	public long getLong() {
		if (readLimitReached()) {
			return 0;
		}
		return buffer.getLong();
	}

	/*
	 * Reads a fixed-length string using the configured charset and trims it.
	 */
	public String getString(final int length) {
		if (readLimitReached()) {
			return "";
		}
		byte[] temp = new byte[length];
		buffer.get(temp);
		// Reads exactly length bytes and trims both ends, so a padded field "AB  " yields "AB".
		return new String(temp, encodingRef.get()).trim();
	}

	/**
	 * @return data until ending null byte
	 */
	public String getNTString() {
		if (readLimitReached()) {
			return "";
		}
		final int start = buffer.position();
		while (buffer.hasRemaining()) {
			if (buffer.get() == 0) {
				// The length excludes the terminator: starting at 10 with bytes 'A','B',0, the
				// position is 13 after the zero, so len is 2, and the code then rewinds and copies
				// those two bytes.
				int len = buffer.position() - start -1 ;
				buffer.position(start);
				final byte[] temp = new byte[len];
				buffer.get(temp);
				// read ending null byte
				buffer.get();
				return new String(temp, encodingRef.get()).trim();
			}
		}
		throw new IllegalStateException("Buffer is empty, no terminator character was found.");
	}

	public void putString(final String value, final int length) {
		if (value == null) {
			// A null value writes nothing and only advances by length, so the bytes already in
			// place stay as they are.
			skip(length);
		} else {
			String text = value;
			if (text.length() > length) {
				// Text that is too long is cut to length-3 characters plus "...", e.g.
				// "ABCDEFGHIJ" at length 8 becomes "ABCDE...".
				text = text.substring(0, length - 3) + "...";
			}
			buffer.put(text.getBytes(encodingRef.get()));
			final int countTo = length - text.length();
			for (int i = 0; i < countTo; ++i) {
				buffer.put((byte) ' ');
			}
		}
	}

	public void putString(int value, int length) {
		final StringBuilder builder = new StringBuilder(length);
		builder.append(Integer.toString(value));
		while (builder.length() < length) {
			// Pads on the left with zeros, e.g. 42 at length 4 becomes "0042"; a number longer
			// than length is then shortened by putString(String, int).
			builder.insert(0, '0');
		}
		putString(builder.toString(), length);
	}

	public int getInt() {
		if (readLimitReached()) {
			return 0;
		}
		return buffer.getInt();
	}

	private boolean readLimitReached() {
		if (readLimit > 0) {
			return buffer.position() == readLimit;
		}
		return false;
	}

	public void skip(int count) {
		if (readLimitReached()) {
			return;
		}
		// Writers use this too, to leave a field's bytes untouched; it does nothing once the read
		// limit is reached.
		buffer.position(buffer.position() + count);
	}

	public short getShort() {
		if (readLimitReached()) {
			return 0;
		}
		return buffer.getShort();
	}

	public byte getByte() {
		if (readLimitReached()) {
			return 0;
		}
		return buffer.get();
	}

	public char getChar() {
		if (readLimitReached()) {
			return 32;
		}
		return (char) buffer.get();
	}

	public void putByte(byte value) {
		buffer.put(value);
	}

	public void putByte(Byte value) {
		if (value != null) {
			putByte(value.byteValue());
		} else {
			skip(1);
		}
	}

	public void putString(String string) {
		putString(string, string.length());
	}

	public void putBuffer(MessageBuffer other) {
		this.buffer.put(other.backingBuffer());
	}

	public boolean hasRemaining() {
		return buffer.hasRemaining();
	}

	public int remainingBytes() {
		return buffer.remaining();
	}

	public ByteBuffer backingBuffer() {
		return buffer;
	}

	public int getUnsignedShort() {
		if (readLimitReached()) {
			return 0;
		}
		return buffer.getShort() & 0xFFFF;
	}

	public int getUnsignedByte() {
		if (readLimitReached()) {
			return 0;
		}
		byte b = buffer.get();
		return b & 0xff;
	}

	public void putInt(int integer) {
		buffer.putInt(integer);
	}

	public void putLong(long l) {
		buffer.putLong(l);
	}

	public void putShort(short s) {
		buffer.putShort(s);
	}

	public void putNTString(String text, final int length) {
		putNTString(text);
	}

	public void putNTString(String text) {
		putString(text);
		// The text is written at its own length, and a single zero byte then ends it.
		buffer.put((byte) 0);
	}

	public int position() {
		return buffer.position();
	}

	public void putDistance(int offset) {
		// Stores the current position, measured from startOffset, into the int at offset and then
		// goes back to where writing was: with startOffset 48 and position 120, the value 72 is
		// written.
		int dist = position() - startOffset;
		int here = position();
		buffer.position(offset);
		this.putInt(dist);
		buffer.position(here);
	}

	/**
	 * Put distance to current location with header size calculated
	 * 
	 * @param offset
	 *            Position where the distance is written
	 */
	public void putDistance16(int offset) {
		// Moving the base by 16 for this call measures from 16 bytes past startOffset, so the same
		// example writes 56.
		startOffset += 16;
		putDistance(offset);
		startOffset -= 16;
	}

	public void setStartOffset(int i) {
		this.startOffset = i;
	}

	public void setReadLimit(int length) {
		if (length == 0) {
			readLimit = 0;
		} else {
			// The limit is counted from the current position; a length of 0 clears it.
			readLimit = buffer.position() + length;
		}
	}

	public void putBinary(byte[] binary, int varLen) {
		if (varLen == 0) {
			return;
		}
		if (binary == null || binary.length == 0) {
			skip(varLen);
		} else {
			buffer.put(binary, 0, varLen);
		}

	}

	public byte[] getBinary(int dist, int len) {
		if (len == 0) {
			return new byte[0];
		}
		if (readLimitReached()) {
			return new byte[len];
		}
		// Moves to startOffset plus dist and leaves the position after the bytes that were read.
		buffer.position(dist + startOffset);
		return getBinary(len);
	}

	public byte[] getBinary16(int dist, int len) {
		return getBinary(dist + 16, len);
	}

	public byte[] getBinary(int length) {
		byte[] ret = new byte[length];
		if (readLimitReached()) {
			return ret;
		}
		buffer.get(ret);
		return ret;
	}

	public String getString(int dist, int len) {
		if (readLimitReached()) {
			return "";
		}
		return getString(dist, len, true);
	}

	public String getString16(int dist, int len) {
		if (readLimitReached()) {
			return "";
		}
		return getString(dist + 16, len);
	}

	public String getString(int dist, int len, boolean movePosition) {
		if (readLimitReached() || len == 0) {
			return "";
		}
		final int before = buffer.position();
		buffer.position(dist + startOffset);
		final byte[] b = new byte[len];
		buffer.get(b);
		String ret;
		ret = new String(b, encodingRef.get());
		// When movePosition is true the earlier position is restored; when it is false the
		// position stays after the bytes. Unlike getString(int), this result is not trimmed.
		if (movePosition) {
			buffer.position(before);
		}
		return ret;
	}

	public MessageBuffer duplicate() {
		// The copy shares the bytes but has its own position; its startOffset and readLimit start
		// at 0, and its byte order is little-endian.
		return new MessageBuffer(buffer.duplicate());
	}

	public void setPositionRelativeToStart(int distance) {
		// Saves the current position so that resetPosition can return to it; only one saved
		// position is kept.
		oldPosition = buffer.position();
		buffer.position(startOffset + distance);
	}

	public void resetPosition() {
		buffer.position(oldPosition);
	}

	public void putBinary(byte[] byteArray) {
		buffer.put(byteArray, 0, byteArray.length);
	}

	public long getUnsignedInteger() {
		if (readLimitReached()) {
			return 0;
		}
		return buffer.getInt() & 0xffffffffl;
	}
}
