package com.uc4.api.objects;

import com.uc4.api.UC4ObjectName;
import com.uc4.util.XMLDocument;

/**
 * Builds the automation objects and their attribute parts. Requests subclass it to reach the
 * protected methods.
 */
public class ObjectFactory {

	/**
	 * For subclasses only.
	 */
	protected ObjectFactory() {
	}

	/**
	 * @param obj the object
	 * @param idnr the new idnr
	 * @param name the new name
	 * @param modcnt the new modification count
	 * @return a copy of obj carrying the new idnr, name and modification count
	 */
	protected UC4Object updateUC4Object(final UC4Object obj, final String idnr, final String name, final String modcnt) {
		return obj.copy(idnr, new UC4ObjectName(name), modcnt);
	}

	/**
	 * @param doc the document of a TZ object
	 * @return the time zone attributes read from it
	 */
	protected TimeZoneAttributes createTimeZoneAttributes(final XMLDocument doc) {
		return new TimeZoneAttributes(doc);
	}
}
