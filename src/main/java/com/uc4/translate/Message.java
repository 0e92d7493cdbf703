package com.uc4.translate;

import java.util.Collections;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

/**
 * The message texts of one language, by message number. A text may hold insert markers {1}, {2},
 * ... that are replaced by the '|'-separated inserts. Instances are immutable and shared by all
 * connections; get them from {@link MessageFactory#newMessage(char)}.
 */
public final class Message {

	private final NavigableMap<Integer, String> texts;

	Message(Map<Integer, String> texts) {
		this.texts = Collections.unmodifiableNavigableMap(new TreeMap<Integer, String>(texts));
	}

	/**
	 * Returns the text of a message without its type or number, the inserts put in place. A marker
	 * without an insert becomes empty; inserts without a marker are dropped.
	 *
	 * @param nr
	 *            the message number; 0 means no message
	 * @param insert
	 *            the inserts, separated by '|'
	 * @return the text; "" for 0; "Message NR" followed by the inserts for a number not in the
	 *         catalogue
	 */
	public String messageWithoutType(int nr, String insert) {
		if (nr == 0) {
			return "";
		}
		String[] inserts = insert == null || insert.isEmpty() ? new String[0] : insert.split("\\|", -1);
		String text = texts.get(nr);
		if (text == null) {
			return inserts.length == 0 ? "Message " + nr : "Message " + nr + ": " + String.join(", ", inserts);
		}
		StringBuilder out = new StringBuilder(text.length());
		int pos = 0;
		while (pos < text.length()) {
			char c = text.charAt(pos);
			int end = text.indexOf('}', pos);
			if (c == '{' && end > pos + 1 && isNumber(text.substring(pos + 1, end))) {
				int index = Integer.parseInt(text.substring(pos + 1, end));
				if (index >= 1 && index <= inserts.length) {
					out.append(inserts[index - 1]);
				}
				pos = end + 1;
			} else {
				out.append(c);
				pos++;
			}
		}
		return out.toString();
	}

	/**
	 * Finds the message whose text, with empty inserts, equals the given text.
	 *
	 * @param text
	 *            a text as {@link #messageWithoutType(int, String)} gives it with empty inserts
	 * @param fromNr
	 *            lowest number searched
	 * @param toNr
	 *            highest number searched
	 * @return the lowest such number in the range, or 0 if there is none
	 */
	public int reverse(String text, int fromNr, int toNr) {
		if (text == null || fromNr > toNr) {
			return 0;
		}
		for (Integer nr : texts.subMap(fromNr, true, toNr, true).keySet()) {
			if (messageWithoutType(nr, "").equals(text)) {
				return nr;
			}
		}
		return 0;
	}

	private static boolean isNumber(String s) {
		for (int i = 0; i < s.length(); i++) {
			if (!Character.isDigit(s.charAt(i))) {
				return false;
			}
		}
		return s.length() <= 3;
	}
}
