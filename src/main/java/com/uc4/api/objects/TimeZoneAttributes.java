package com.uc4.api.objects;

import com.uc4.util.XMLDocument;

import org.w3c.dom.Element;

/**
 * The attributes of a time zone (TZ) object: the offset to UTC and the daylight saving time rule.
 * <p>
 * They are read from the TZ document (e.g. the reply of GetSessionTZ), from these elements
 * anywhere in it; a missing value counts as 0:
 * 
 * <pre>
 * &lt;TZ&gt;
 *   &lt;TzName&gt;TZ.CET&lt;/TzName&gt;
 *   &lt;TzTitle&gt;Europe/Vienna&lt;/TzTitle&gt;
 *   &lt;Year&gt;2024&lt;/Year&gt;
 *   &lt;OffsetUTCHours&gt;1&lt;/OffsetUTCHours&gt;
 *   &lt;OffsetUTCMinutes&gt;0&lt;/OffsetUTCMinutes&gt;
 *   &lt;DSTSavings&gt;60&lt;/DSTSavings&gt;
 *   &lt;StartDST Month="3" Weekday="7" NDay="5" Hour="2" Minute="0"/&gt;
 *   &lt;EndDST Month="10" Weekday="7" NDay="5" Hour="3" Minute="0"/&gt;
 * &lt;/TZ&gt;
 * </pre>
 * 
 * DSTSavings is in minutes; 0 means no daylight saving time. Month is 1-12, Weekday 1 (Monday) to
 * 7 (Sunday), NDay the n-th such weekday of the month (1-4, more than 4 = the last).
 */
public class TimeZoneAttributes {
	private final int year;
	private final int dstSavings;
	private final int offsetUTCHours;
	private final int offsetUTCMinutes;
	private final DSTRule startDST;
	private final DSTRule endDST;

	TimeZoneAttributes(final XMLDocument doc) {
		Element root = doc.getDocumentElement();
		this.year = doc.getNodeValueInt(root, "Year"); // NON-NLS
		this.dstSavings = doc.getNodeValueInt(root, "DSTSavings"); // NON-NLS
		this.offsetUTCHours = doc.getNodeValueInt(root, "OffsetUTCHours"); // NON-NLS
		this.offsetUTCMinutes = doc.getNodeValueInt(root, "OffsetUTCMinutes"); // NON-NLS
		this.startDST = new DSTRule(doc, (Element) root.getElementsByTagName("StartDST").item(0)); // NON-NLS
		this.endDST = new DSTRule(doc, (Element) root.getElementsByTagName("EndDST").item(0)); // NON-NLS
	}

	/**
	 * @return the year from which the rule applies
	 */
	public int getYear() {
		return this.year;
	}

	/**
	 * @return the daylight saving in minutes, 0 if none
	 */
	public int getDSTSavings() {
		return this.dstSavings;
	}

	/**
	 * @return the hours of the offset to UTC
	 */
	public int getOffsetUTCHours() {
		return this.offsetUTCHours;
	}

	/**
	 * @return the minutes of the offset to UTC
	 */
	public int getOffsetUTCMinutes() {
		return this.offsetUTCMinutes;
	}

	/**
	 * @return when daylight saving time starts
	 */
	public DSTRule getStartDST() {
		return this.startDST;
	}

	/**
	 * @return when daylight saving time ends
	 */
	public DSTRule getEndDST() {
		return this.endDST;
	}

	/**
	 * The point in the year where daylight saving time starts or ends.
	 */
	public static class DSTRule {
		private final int month;
		private final int weekday;
		private final int nDay;
		private final int hour;
		private final int minute;

		DSTRule(final XMLDocument doc, final Element rule) {
			this.month = doc.getIntAttributeValue(rule, "Month", 0); // NON-NLS
			this.weekday = doc.getIntAttributeValue(rule, "Weekday", 0); // NON-NLS
			this.nDay = doc.getIntAttributeValue(rule, "NDay", 0); // NON-NLS
			this.hour = doc.getIntAttributeValue(rule, "Hour", 0); // NON-NLS
			this.minute = doc.getIntAttributeValue(rule, "Minute", 0); // NON-NLS
		}

		/**
		 * @return the month, 1-12
		 */
		public int getMonth() {
			return this.month;
		}

		/**
		 * @return the weekday, 1 (Monday) to 7 (Sunday)
		 */
		public int getWeekday() {
			return this.weekday;
		}

		/**
		 * @return the n-th such weekday in the month, 1-4, more than 4 for the last
		 */
		public int getNDay() {
			return this.nDay;
		}

		/**
		 * @return the hour
		 */
		public int getHour() {
			return this.hour;
		}

		/**
		 * @return the minute
		 */
		public int getMinute() {
			return this.minute;
		}
	}
}
