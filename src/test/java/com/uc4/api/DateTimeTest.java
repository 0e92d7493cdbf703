/*
 * Checks DateTime parsing, arithmetic and comparison, passing UTC wherever the expected text
 * depends on the zone. Malformed text and the year 1799 are refused with IllegalArgumentException.
 * An all-zero or null text gives an empty value, which sorts before any real one.
 */
package com.uc4.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.jupiter.api.Test;

class DateTimeTest {
	private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

	@Test
	void parsesDateAndTime() {
		DateTime dt = new DateTime("2013-01-31T08:30:15", UTC);
		assertEquals("2013-01-31 08:30:15", dt.toString());
		assertEquals(Calendar.THURSDAY, dt.getWeekday());
		// A date without a time becomes midnight, and getTime gives hours and minutes only.
		assertEquals("00:00", new DateTime("2013-01-31", UTC).getTime());
		assertTrue(new DateTime("0000-00-00 00:00:00").isEmpty());
		assertTrue(new DateTime((String) null).isEmpty());
	}

	@Test
	void refusesMalformedDates() {
		assertThrows(IllegalArgumentException.class, () -> new DateTime("2013-01"));
		assertThrows(IllegalArgumentException.class, () -> new DateTime("2013/01/31"));
		assertThrows(IllegalArgumentException.class, () -> new DateTime("20x3-01-31"));
		assertThrows(IllegalArgumentException.class, () -> new DateTime("1799-12-31"));
		assertThrows(IllegalArgumentException.class, () -> new DateTime("2013-01-31 xx:30"));
		assertThrows(IllegalArgumentException.class, () -> new DateTime("2013-01-31 08:30:xx"));
		// Month 13 passes the constructor and is refused only when the time in milliseconds is
		// computed.
		assertThrows(IllegalArgumentException.class, () -> new DateTime(2013, 13, 1).getTimeInMillis());
	}

	@Test
	void addsCalendarUnits() {
		DateTime dt = new DateTime("2012-01-31", UTC);
		// Each add changes dt itself, so the steps build on one another. The last day of January
		// in a leap year plus one month clamps to the 29th of February. One year later clamps to
		// the 28th, and one day more gives the 1st of March.
		assertEquals("2012-02-29 00:00:00", dt.addMonth(1).toString());
		assertEquals("2013-03-01 00:00:00", dt.addYears(1).addDays(1).toString());
		assertEquals("2013-03-01 01:30:00", dt.addMinutes(90).toString());
		// Minus 5401 seconds is one hour, thirty minutes and one second, which crosses midnight
		// back into the previous day.
		assertEquals("2013-02-28 23:59:59", dt.addSeconds(-5401).toString());
		assertThrows(IllegalStateException.class, () -> new DateTime("").addDays(1));
	}

	@Test
	void comparesAcrossTimeZones() {
		DateTime berlin = new DateTime("2013-01-01T10:00:00", TimeZone.getTimeZone("GMT+01:00"));
		DateTime utc = new DateTime("2013-01-01T09:00:00", UTC);
		// Equality and hash code follow the instant, not the wall-clock text: 10:00 at UTC+1
		// equals 09:00 UTC. The copy constructor keeps the instant.
		assertEquals(berlin, utc);
		assertEquals(berlin.hashCode(), utc.hashCode());
		assertEquals(utc, new DateTime(new DateTime("2013-01-01T14:00:00", TimeZone.getTimeZone("GMT+05:00"))));
		assertEquals(0, berlin.compareTo(utc));
		assertTrue(berlin.compareTo(new DateTime("2013-01-01T09:30:00", UTC)) < 0);
		assertTrue(berlin.compareTo(new DateTime("2013-01-01T09:30:00", TimeZone.getTimeZone("GMT+01:00"))) > 0);
		assertTrue(berlin.compareTo(new DateTime("")) > 0);
		assertTrue(new DateTime("").compareTo(berlin) < 0);
		assertEquals(0, new DateTime("").compareTo(new DateTime("")));
		// compareTo(null) returns -1 rather than throwing.
		assertEquals(-1, berlin.compareTo(null));
	}
}
