package com.norvoria.protocol;

/**
 * A message body that names itself for the Headm header; read gets the version so one class can
 * parse several layouts.
 */
public interface Message extends MessageStructure {
	/**
	 * The name of this message
	 */
	String getMessageName();

	/**
	 * The version of this message
	 */
	int version();

	/**
	 * The name of the routine for this message
	 */
	String routine();

	/**
	 * Is this a message with a PrimaryRecord?
	 */
	boolean isPrimary();

	/**
	 * The name of the queue where to send this message to - only defined for
	 * requests.
	 */
	String targetQueue();

	/**
	 * Read the message from the buffer
	 * 
	 * @param version
	 *            Version of the message
	 * @param buffer
	 *            Source buffer
	 */
	void read(int version, MessageBuffer buffer);

	/**
	 * Dump the message directly to the supplied target
	 * 
	 * @param dumper
	 *            Target for the dump
	 */
	default void dump(MessageDumper dumper) {
	}
}
