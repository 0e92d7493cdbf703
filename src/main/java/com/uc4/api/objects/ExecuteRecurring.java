package com.uc4.api.objects;

import com.uc4.api.DateTime;
import com.uc4.api.UC4TimezoneName;
import com.uc4.util.XMLDocument;

import org.w3c.dom.Element;

/**
 * The period of a recurring execution ({@code ExecuteObject.executeRecurring}). On every day from
 * the first date on, the object starts either once a day at a given time (the default, at 00:00),
 * or every n minutes or hours within a daily time window. The period ends after the last date or
 * after a number of runs, or never. Dates and times are read in the time zone of the definition;
 * the empty name (the default) stands for the client's time zone.
 */
public class ExecuteRecurring {

	/**
	 * Unit of the interval of {@link ExecuteRecurring#setEvery(int, Unit)}.
	 */
	public enum Unit {
		MINUTES, HOURS
	}

	private boolean onceADay = true;
	private String onceTime = "00:00";
	private int every = 1;
	private Unit unit = Unit.HOURS;
	private String fromTime = "00:00";
	private String toTime = "23:59";
	private DateTime firstDate;
	private DateTime lastDate;
	private int maxRuns;
	private UC4TimezoneName timezone = new UC4TimezoneName("");

	/**
	 * Creates a period that starts the object once a day at 00:00, from today on, without end.
	 */
	public ExecuteRecurring() {
	}

	/**
	 * Starts the object once a day.
	 *
	 * @param time the time of day, "hh:mm"
	 * @throws IllegalArgumentException if the time is not "hh:mm"
	 */
	public void setOnceADay(String time) {
		checkTime(time);
		onceTime = time;
		onceADay = true;
	}

	/**
	 * Starts the object every n minutes or hours within the daily time window (by default the whole
	 * day), the first time at the window's start.
	 *
	 * @param interval the number of units between two starts, at least 1
	 * @param intervalUnit minutes or hours
	 * @throws IllegalArgumentException if the interval is less than 1 or the unit is null
	 */
	public void setEvery(int interval, Unit intervalUnit) {
		if (interval < 1 || intervalUnit == null) {
			throw new IllegalArgumentException("The interval must be at least 1 and have a unit");
		}
		every = interval;
		unit = intervalUnit;
		onceADay = false;
	}

	/**
	 * Sets the daily time window for {@link #setEvery(int, Unit)}.
	 *
	 * @param from the first start of a day, "hh:mm"
	 * @param to the latest start of a day, "hh:mm", not before from
	 * @throws IllegalArgumentException if a time is not "hh:mm" or to is before from
	 */
	public void setTimeWindow(String from, String to) {
		checkTime(from);
		checkTime(to);
		if (to.compareTo(from) < 0) {
			throw new IllegalArgumentException("The time window ends before it starts: " + from + "-" + to);
		}
		fromTime = from;
		toTime = to;
	}

	/**
	 * @param date the first day of the period (its time is not used), or null for today
	 */
	public void setFirstDate(DateTime date) {
		firstDate = date;
	}

	/**
	 * @param date the last day of the period (its time is not used), or null for none
	 */
	public void setLastDate(DateTime date) {
		lastDate = date;
	}

	/**
	 * @param runs the number of runs after which the period ends, 0 for no limit
	 * @throws IllegalArgumentException if runs is negative
	 */
	public void setMaxRuns(int runs) {
		if (runs < 0) {
			throw new IllegalArgumentException("The number of runs must not be negative: " + runs);
		}
		maxRuns = runs;
	}

	/**
	 * @param tz the time zone in which dates and times are read; the empty name for the client's
	 * @throws IllegalArgumentException if tz is null
	 */
	public void setTimezone(UC4TimezoneName tz) {
		if (tz == null) {
			throw new IllegalArgumentException("Timezone cannot be null, use an empty UC4TimezoneName instead");
		}
		timezone = tz;
	}

	private static void checkTime(String time) {
		if (time == null || !time.matches("([01][0-9]|2[0-3]):[0-5][0-9]")) {
			throw new IllegalArgumentException("Invalid time format (hh:mm): " + time);
		}
	}

	/**
	 * Writes the period into the request: a {@code TAB_PERIOD} child of the element holding
	 * {@code OnceADay} ("1"/"0"), {@code OnceTime}, {@code Every}, {@code EveryUnit} ("M" or "H"),
	 * {@code FromTime}, {@code ToTime}, {@code FirstDate} and {@code LastDate} ("YYYY-MM-DD", empty
	 * for today and for none), {@code MaxRuns} (0 for no limit) and {@code PeriodTZ}.
	 *
	 * @param doc the request
	 * @param executePeriodElement the {@code EXECUTEPERIOD} element
	 */
	public void store(XMLDocument doc, Element executePeriodElement) {
		Element period = doc.createElement("TAB_PERIOD");
		period.setAttribute("state", "2");
		executePeriodElement.appendChild(period);
		doc.appendTextChild(period, "OnceADay", onceADay);
		doc.appendTextChild(period, "OnceTime", onceTime);
		doc.appendTextChild(period, "Every", every);
		doc.appendTextChild(period, "EveryUnit", unit == Unit.MINUTES ? "M" : "H");
		doc.appendTextChild(period, "FromTime", fromTime);
		doc.appendTextChild(period, "ToTime", toTime);
		doc.appendTextChild(period, "FirstDate", firstDate == null ? "" : firstDate.getDate());
		doc.appendTextChild(period, "LastDate", lastDate == null ? "" : lastDate.getDate());
		doc.appendTextChild(period, "MaxRuns", maxRuns);
		doc.appendTextChild(period, "PeriodTZ", timezone.getName());
	}
}
