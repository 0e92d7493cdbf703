package com.uc4.api;

/**
 * A time of day, hours and minutes, as in {@link DateTime#getTime()} ("HH:MM").
 */
public class Time {
	private final int hour;
	private final int minute;

	/**
	 * @param time the time as "HH:MM" or "HH:MM:SS" (seconds are ignored)
	 * @throws IllegalArgumentException if the text is null, empty or not such a time
	 */
	public Time(final String time) {
		if (time == null || !time.matches("\\d{1,2}:\\d{2}(:\\d{2})?")) { // NON-NLS
			throw new IllegalArgumentException("Invalid time format (hh:mm): " + time); // NON-NLS
		}
		final int colon = time.indexOf(':');
		this.hour = Integer.parseInt(time.substring(0, colon));
		this.minute = Integer.parseInt(time.substring(colon + 1, colon + 3));
		if (this.hour > 23 || this.minute > 59) {
			throw new IllegalArgumentException("Invalid time: " + time); // NON-NLS
		}
	}

	public int getHour() {
		return this.hour;
	}

	public int getMinute() {
		return this.minute;
	}

	/**
	 * @return the time as "HH:MM"
	 */
	@Override
	public String toString() {
		return String.format("%02d:%02d", this.hour, this.minute); // NON-NLS
	}
}
