/*
 * Maps short event-type code strings to enum constants, with KICK_UNDEFINED as the fallback for
 * any code not listed.
 */
package com.uc4.communication;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public enum KickEventType
{
	TREE_CHANGED("OFS"),
	HIGHEST_CALL_OPERATOR_CHANGED("EOI"),
	ACTIVITY_LIST_CHANGED("EH"),
	PROCESSING_STOPPED("SYS_STOP"),
	PROCESSING_STARTED("SYS_GO"),
	PROMPT_INPUT_REQUIRED("PRMPT"),
	HOST_ASSIGNMENT_CHANGED("HACL"),
	SYSTEM_SETTINGS_CHANGED("SYSS"),

	KICK_UNDEFINED("UNDEFINED");

	private final String type;
	private final static Map<String, KickEventType> lookup = new ConcurrentHashMap<String, KickEventType>();

	static {
		// Runs after all constants exist, so the table covers every code, including UNDEFINED.
		for (KickEventType d : values()) {
			lookup.put(d.getEventTypeValue(), d);
		}
	}

	KickEventType(String type)
	{
		this.type = type;
	}

	String getEventTypeValue()
	{
		return type;
	}

	public static KickEventType get(String value)
	{
		// ConcurrentHashMap rejects null keys, so a null value throws NullPointerException rather
		// than yielding KICK_UNDEFINED.
		KickEventType ret = lookup.get(value);
		if (ret != null) {
			return ret;
		}

		return KICK_UNDEFINED;
	}
}
