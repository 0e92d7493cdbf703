package com.uc4.api;

/**
 * A server message: its number, its '|'-separated inserts and its text translated into the
 * language of the session.
 */
public class TranslatedMessage {
	private final int number;
	private final String insert;
	private final String text;

	/**
	 * @param number the message number
	 * @param insert the inserts, separated by '|'
	 * @param text the translated text with the inserts filled in
	 */
	public TranslatedMessage(final int number, final String insert, final String text) {
		this.number = number;
		this.insert = insert;
		this.text = text;
	}

	/**
	 * @return the message number
	 */
	public int getNumber() {
		return this.number;
	}

	/**
	 * @return the inserts, separated by '|'
	 */
	public String getInsert() {
		return this.insert;
	}

	/**
	 * @return the translated text
	 */
	public String getText() {
		return this.text;
	}
}
