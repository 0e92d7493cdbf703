package com.uc4.api;

/**
 * The message box (error, warning or question) the server attached to the reply of a request.
 */
public class MessageBox extends TranslatedMessage {

	/**
	 * @param number the message number
	 * @param insert the inserts, separated by '|'
	 * @param text the translated text with the inserts filled in
	 */
	public MessageBox(final int number, final String insert, final String text) {
		super(number, insert, text);
	}
}
