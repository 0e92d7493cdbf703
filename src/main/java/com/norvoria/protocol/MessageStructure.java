package com.norvoria.protocol;

/**
 * A fixed or variable binary structure that writes itself into and reads itself from a
 * MessageBuffer; size() is the number of bytes write emits.
 */
public interface MessageStructure {
	/**
	 * Read the structure from the buffer
	 * 
	 * @param buffer
	 *            Source buffer
	 */
	void read(MessageBuffer buffer);

	/**
	 * Write the structure to the buffer
	 * 
	 * @param buffer
	 *            Target buffer
	 */
	void write(MessageBuffer buffer);

	/**
	 * The number of bytes write emits
	 */
	int size();
}
