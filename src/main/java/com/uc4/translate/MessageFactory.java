package com.uc4.translate;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Gives the message texts of a language. The texts come from the catalogue
 * {@code com/uc4/translate/messages_<LANGUAGE>.properties} (UTF-8, key = message number, value =
 * text with insert markers {1}, {2}, ...). English ({@code messages_E.properties}) is the fallback:
 * for a language without a catalogue and for every number a language's catalogue lacks.
 */
public final class MessageFactory {

	private static final char FALLBACK_LANGUAGE = 'E';
	private static final ConcurrentMap<Character, Message> LANGUAGES = new ConcurrentHashMap<Character, Message>();

	private MessageFactory() {
	}

	/**
	 * @param language
	 *            the language character, e.g. 'E' or 'D', in either case
	 * @return the shared, immutable texts of that language
	 */
	public static Message newMessage(char language) {
		return LANGUAGES.computeIfAbsent(Character.toUpperCase(language), MessageFactory::load);
	}

	private static Message load(Character language) {
		Map<Integer, String> texts = new TreeMap<Integer, String>();
		if (!read(texts, FALLBACK_LANGUAGE)) {
			throw new IllegalStateException("Message catalogue messages_" + FALLBACK_LANGUAGE + ".properties is missing");
		}
		if (language.charValue() != FALLBACK_LANGUAGE) {
			read(texts, language.charValue());
		}
		return new Message(texts);
	}

	/**
	 * Puts the texts of one catalogue into the map, replacing those already there.
	 *
	 * @return false if there is no catalogue for the language
	 */
	private static boolean read(Map<Integer, String> texts, char language) {
		InputStream in = MessageFactory.class.getResourceAsStream("messages_" + language + ".properties");
		if (in == null) {
			return false;
		}
		Properties catalogue = new Properties();
		try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			catalogue.load(reader);
		} catch (IOException e) {
			throw new IllegalStateException("Message catalogue messages_" + language + ".properties cannot be read", e);
		}
		for (String key : catalogue.stringPropertyNames()) {
			texts.put(Integer.valueOf(key.trim()), catalogue.getProperty(key));
		}
		return true;
	}
}
