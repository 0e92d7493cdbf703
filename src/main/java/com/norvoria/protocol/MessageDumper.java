package com.norvoria.protocol;

/**
 * Target of Message.dump: receives every field of a message by name, in wire order. Values may
 * be null; an implementation descends into nested messages through value.dump(this).
 */
public interface MessageDumper {
	void dump(String name, String value);

	void dump(String name, int value);

	void dump(String name, short value);

	void dump(String name, long value);

	void dump(String name, byte[] value);

	void dump(String name, Byte value);

	void dump(String name, Message value);

	void dump(String name, Message[] value);
}
