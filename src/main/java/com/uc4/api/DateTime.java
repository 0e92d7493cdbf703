package com.uc4.api;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * The data object with date and/or time fields. Including some calculations methods based on Calendar.
 * 
 *
 */
public class DateTime implements Comparable<DateTime> {
	private int year;
	private int month; // 1-12
	private int day;

	private int hour;
	private int minute;
	private int second;

	private boolean dateonly;

	private TimeZone timezone = TimeZone.getDefault();

	/**
	 * System standard time zone.
	 */
	public DateTime(final String date) {
		this(date, TimeZone.getDefault());
	}

	/**
	 * Create a date time object from a String
	 *
	 * @param date Date String in ISO format: 2013-01-01[T| ]00:00:00
	 * @param tz
	 */
	public DateTime(final String date, final TimeZone tz) {
		this.timezone = tz;

		// Null, blank or "0000-00-00..." input leaves every field at 0, so isEmpty() is true and
		// dateonly is false.
		if (isEmptyDate(date)) {
			return;
		}

		// Fixed positions: '-' at 4 and 7, hour at 11-12, minute at 14-15, second at 17-18, e.g.
		// "2013-01-01T08:30:15". The separator at 10 and the colons are not checked. A length of
		// 11 to 15, or 17 to 18, makes substring throw StringIndexOutOfBoundsException, which is
		// not caught here.
		if (date.length() < 10) {
			throw new IllegalArgumentException("Date too short (10):" + date.length() + ", value:" + date); // NON-NLS
		}

		checkChar(date, 4);
		checkChar(date, 7);
		setDate(date);

		if (date.length() > 10) {
			try {
				this.hour = Integer.parseInt(date.substring(11, 13));
				this.minute = Integer.parseInt(date.substring(14, 16));
				this.dateonly = false;
			} catch (final NumberFormatException e) {
				throw new IllegalArgumentException("Invalid time format (hh:mm)" + date); // NON-NLS
			}
		}
		if (date.length() > 16) {
			try {
				this.second = Integer.parseInt(date.substring(17, 19));
			} catch (final NumberFormatException e) {
				throw new IllegalArgumentException("Invalid number format for second:" + date); // NON-NLS
			}
		}
	}

	/**
	 * @param year
	 * @param mon January = 1
	 * @param day First day of month = 1
	 */
	public DateTime(final int year, final int mon, final int day) {
		this.year = year;
		this.month = mon;
		this.day = day;
		this.dateonly = true;
	}

	/**
	 * @param year
	 * @param mon January = 1
	 * @param day First day of month = 1
	 */
	public DateTime(final int year, final int mon, final int day, final int hour, final int minutes, final int second) {
		this.year = year;
		this.month = mon;
		this.day = day;
		this.hour = hour;
		this.minute = minutes;
		this.second = second;
		this.dateonly = false;
	}

	/**
	 * @param year
	 * @param mon January = 1
	 * @param day First day of month = 1
	 */
	public DateTime(final int year, final int mon, final int day, final int hour, final int minutes) {
		this.year = year;
		this.month = mon;
		this.day = day;
		this.hour = hour;
		this.minute = minutes;
		this.dateonly = false;
	}

	/**
	 * Copy of a date
	 * 
	 * @param copy
	 */
	public DateTime(final DateTime copy) {
		this.year = copy.year;
		this.month = copy.month;
		this.day = copy.day;
		this.hour = copy.hour;
		this.minute = copy.minute;
		this.second = copy.second;
		this.dateonly = copy.dateonly;
		this.timezone = copy.timezone;
	}

	/**
	 * Copy object of this instance
	 * 
	 * @return
	 */
	public DateTime copy() {
		DateTime result = new DateTime(this.year, this.month, this.day, this.hour, this.minute, this.second);
		result.dateonly = this.dateonly;
		result.timezone = this.timezone;
		return result;
	}

	public void setTimezone(final TimeZone timezone) {
		this.timezone = timezone;
	}

	private static void checkChar(final String date, final int pos) {
		if (date.charAt(pos) != '-') {
			throw new IllegalArgumentException("Invalid date format (YYYY-MM-DD):" + date); // NON-NLS
		}
	}

	private void setDate(final String date) {
		try {
			this.year = Integer.parseInt(date.substring(0, 4));
			this.month = Integer.parseInt(date.substring(5, 7));
			this.day = Integer.parseInt(date.substring(8, 10));
			this.dateonly = true;
		} catch (final NumberFormatException e) {
			throw new IllegalArgumentException("Invalid date format (YYYY-MM-DD):" + date); // NON-NLS
		}

		// Year 1800 itself passes. Month and day ranges are not checked until a Calendar is built
		// from the fields.
		if (this.year < 1800) {
			throw new IllegalArgumentException("Too old: Year must be higher than 1800: '" + date + "'"); // NON-NLS
		}
	}

	private static boolean isEmptyDate(final String date) {
		return date == null || date.trim().equals("") || date.startsWith("0000-00-00"); // NON-NLS
	}

	public int getHour() {
		return this.hour;
	}

	public int getMinute() {
		return this.minute;
	}

	public int getSecond() {
		return this.second;
	}

	public String getTime() {
		return String.format("%02d:%02d", this.hour, this.minute);
	}

	public String getDate() {
		if (this.year == 0) {
			return "";
		}
		return String.format("%04d-%02d-%02d", this.year, this.month, this.day); // NON-NLS
	}

	/**
	 * Current time in the systems standard timezone
	 * 
	 * @return Current date time with seconds
	 */
	public static DateTime now() {
		return now(TimeZone.getDefault());
	}

	/**
	 * Current time in specified timezone
	 * 
	 * @param tz
	 * @return
	 */
	public static DateTime now(final TimeZone tz) {
		DateTime dt = new DateTime("");
		Calendar cale = Calendar.getInstance();
		cale.setTimeZone(tz);
		dt.setTimezone(tz);
		dt.updateFieldsFromCale(cale);
		return dt;
	}

	/**
	 * Current time in systems standard timezone
	 * 
	 * @return Current date with time expressed 00:00:00
	 */
	public static DateTime nowDate() {
		DateTime dt = now();
		dt.second = 0;
		dt.minute = 0;
		dt.hour = 0;
		dt.dateonly = true;
		return dt;
	}

	private void updateFieldsFromCale(final Calendar cale) {
		this.year = cale.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, while this class keeps January as 1. createFromFields
		// subtracts the 1 again.
		this.month = cale.get(Calendar.MONTH) + 1;
		this.day = cale.get(Calendar.DAY_OF_MONTH);

		this.hour = cale.get(Calendar.HOUR_OF_DAY);
		this.minute = cale.get(Calendar.MINUTE);
		this.second = cale.get(Calendar.SECOND);
	}

	/**
	 * Increase the day number by given days
	 */
	public DateTime addDays(final int days) {
		checkEmpty();
		add(Calendar.DAY_OF_MONTH, days);
		return this;
	}

	/**
	 * Increase the year number by given years
	 */
	public DateTime addYears(final int years) {
		checkEmpty();
		add(Calendar.YEAR, years);
		return this;
	}

	/**
	 * Increase the number of minutes by given value
	 */
	public DateTime addMinutes(final int minutes) {
		checkEmpty();
		add(Calendar.MINUTE, minutes);
		return this;
	}

	/**
	 * Increase the number of seconds by given value
	 */
	public DateTime addSeconds(final int seconds) {
		checkEmpty();
		add(Calendar.SECOND, seconds);
		return this;
	}

	/**
	 * Increase the month number by given months
	 */
	public DateTime addMonth(final int numberOfMonth) {
		checkEmpty();
		add(Calendar.MONTH, numberOfMonth);
		return this;
	}

	private void add(final int type, final int value) {
		Calendar temp = createFromFields();
		temp.add(type, value);
		updateFieldsFromCale(temp);
		// Only date units keep an instance date-only. For example, 2013-01-01 plus 90 minutes
		// becomes 2013-01-01 01:30:00 with dateonly false.
		this.dateonly = this.dateonly && (type == Calendar.YEAR || type == Calendar.MONTH || type == Calendar.DAY_OF_MONTH);
	}

	private Calendar createFromFields() {
		Calendar cale = Calendar.getInstance();
		cale.clear();
		// With lenient mode off, fields like month 13 or day 32 throw IllegalArgumentException
		// once the Calendar computes, i.e. in add, getWeekday, getTimeInMillis or compareTo.
		cale.setLenient(false);
		cale.setTimeZone(this.timezone);
		// For date-only values this also rewrites this instance's fields from the calendar,
		// resetting hour, minute and second to 0.
		if (this.dateonly) {
			cale.set(this.year, this.month - 1, this.day);
			updateFieldsFromCale(cale);
		} else {
			cale.set(this.year, this.month - 1, this.day, this.hour, this.minute, this.second);
		}
		return cale;
	}

	/**
	 * @throws IllegalStateException If no value is set for this instance
	 */
	private void checkEmpty() {
		if (isEmpty()) {
			throw new IllegalStateException("DateTime instance is not set.");
		}
	}

	/**
	 * @return Weekday number as defined by {@link Calendar#DAY_OF_WEEK}, 0 if no value is set for this instance
	 */
	public int getWeekday() {
		if (isEmpty()) {
			return 0;
		}
		Calendar temp = createFromFields();
		return temp.get(Calendar.DAY_OF_WEEK);
	}

	/**
	 * @return Week number according to {@link Calendar#WEEK_OF_YEAR}, 0 if no value is set for this instance
	 */
	public int getWeekOfYear() {
		if (isEmpty()) {
			return 0;
		}
		Calendar temp = createFromFields();
		return temp.get(Calendar.WEEK_OF_YEAR);
	}

	/**
	 * The easiest and fastest method to check if this instance was not set with a value yet.
	 * 
	 * @return True when no internal value is set
	 */
	public boolean isEmpty() {
		return this.year == 0;
	}

	/**
	 * Milliseconds as definde in {@link Calendar#getTimeInMillis()}
	 */
	public long getTimeInMillis() {
		if (this.year == 0) {
			return 0;
		}
		Calendar temp = createFromFields();
		return temp.getTimeInMillis();
	}

	/**
	 * @return Time expressed in HH24:MI:SS
	 */
	public String getTimeWithSeconds() {
		if (this.year == 0) {
			return "00:00:00";
		}
		return String.format("%02d:%02d:%02d", this.hour, this.minute, this.second);
	}

	/**
	 * @return Four digit year (YYYY)
	 */
	public int getYear() {
		return this.year;
	}

	/**
	 * @return January = 1
	 */
	public int getMonth() {
		return this.month;
	}

	/**
	 * @return First day of a month = 1
	 */
	public int getDay() {
		return this.day;
	}

	@Override
	public int compareTo(final DateTime other) {
		if (other == null) {
			return -1;
		}

		// An empty instance sorts first and an empty other sorts last. A null other gives -1.
		if (this.year == 0) {
			return other.year == 0 ? 0 : -1;
		}
		if (other.year == 0) {
			return 1;
		}

		// The field comparison avoids building Calendars. Otherwise the Calendars compare by
		// instant, so different time zones are ordered by actual time.
		if (equals(other)) {
			return 0;
		}

		Calendar thisCale = createFromFields();
		Calendar otherCale = other.createFromFields();

		if (thisCale.equals(otherCale)) {
			return 0;
		}
		return thisCale.compareTo(otherCale);
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		DateTime other = (DateTime) obj;

		// dateonly is not compared. In the same zone equality is field by field; across zones two
		// instances are equal when they denote the same instant.
		if (this.timezone.equals(other.timezone)) {
			if (this.day != other.day)
				return false;
			if (this.hour != other.hour)
				return false;
			if (this.minute != other.minute)
				return false;
			if (this.month != other.month)
				return false;
			if (this.second != other.second)
				return false;
			if (this.year != other.year)
				return false;
			return true;
		}

		Calendar thisCale = createFromFields();
		Calendar otherCale = other.createFromFields();

		if (thisCale.equals(otherCale)) {
			return true;
		}
		return thisCale.compareTo(otherCale) == 0;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		final long millis = getTimeInMillis();
		result = prime * result + (int) (millis ^ (millis >>> 32));
		return result;
	}

	@Override
	public String toString() {
		return getDate() + " " + getTimeWithSeconds();
	}
}
