/*
 * Fetches the session's time zone from the server and turns it into a java.util.SimpleTimeZone.
 * handleContent reads the name and title from the first TZ element and builds TimeZoneAttributes
 * through the Helper subclass of ObjectFactory. getAndCalcSystemTimeZone then derives the raw
 * offset and, when daylight saving is defined, the start and end rules. The private converters map
 * server values onto Java conventions: hours and minutes become milliseconds, 1-based months
 * become 0-based, weekdays take Calendar numbering and week ordinals above 4 become -1. The name,
 * title, attributes and time zone getters return null until a reply has been handled.
 */
package com.uc4.communication.requests;

import com.uc4.api.UC4TimezoneName;
import com.uc4.api.objects.ObjectFactory;
import com.uc4.api.objects.TimeZoneAttributes;
import com.uc4.communication.ConnectionAttributes;
import com.uc4.util.XMLDocument;

import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.w3c.dom.Element;

/**
 * The GetSessionTZ request gets the time zone of the connection, the information is an object that
 * extends TimeZone
 * <p>
 * Example:
 *
 * <pre>
 * GetSessionTZ req = new GetSessionTZ();
 * connection.send(req);
 * TimeZone tz = req.getTimeZone();
 * </pre>
 * <p>
 *
 */
public class GetSessionTZ extends XMLRequest {
  private TimeZoneAttributes attributes;
  private UC4TimezoneName name;
  private String title;
  private SimpleTimeZone timeZone;

  private static enum timeConvertType {
    DAY, HOUR, MINUTE, SECOND, MILLISECOND
  }

  /** {@inheritDoc} */
  @Override
  protected String getSrc() {
    return "prm";
  }

  /** {@inheritDoc} */
  @Override
  protected void createRequest(final XMLDocument doc, final Element request,
      final ConnectionAttributes sessionInfo) {
    request.setAttribute("name", "getsessiontz");
  }

  /** {@inheritDoc} */
  @Override
  protected void handleContent(final XMLDocument doc, final ConnectionAttributes session) {
    super.handleContent(doc, session);

    final Element tz = (Element) doc.getElementsByTagName("TZ").item(0);

    name = new UC4TimezoneName(doc.getNodeValue(tz, "TzName"));
    title = doc.getNodeValue(tz, "TzTitle");

    attributes = new Helper().createTZAttributes(doc);

    getAndCalcSystemTimeZone();
  }

  private void getAndCalcSystemTimeZone() {
    final int year = attributes.getYear();
    final int dst =
        timeConvertToMilliS(attributes.getDSTSavings(), timeConvertType.MINUTE);

    final int utcHours =
        timeConvertToMilliS(attributes.getOffsetUTCHours(), timeConvertType.HOUR);
    final int utcMin =
        timeConvertToMilliS(attributes.getOffsetUTCMinutes(), timeConvertType.MINUTE);
    // Raw offset in milliseconds; for example, 1 hour and 30 minutes gives 3,600,000 + 1,800,000 =
    // 5,400,000.
    final int utcHoursAndUtcMin = utcHours + utcMin;

    String zoneId = name.getName();
    // A non-blank title replaces the zone name as the SimpleTimeZone ID, so getTimeZone().getID()
    // returns the title whenever one is sent.
    if (!(title == null) && !title.trim().isEmpty()) {
      zoneId = title;
    }
    timeZone = new SimpleTimeZone(utcHoursAndUtcMin, zoneId);
    // The DST rules set below take effect from this year on.
    timeZone.setStartYear(year);

    // A DST saving of 0 minutes leaves the zone without rules, so it never switches to daylight
    // time.
    if (dst != 0) {
      // Server months count from 1 and Java's from 0, so March (3) becomes 2.
      final int startMonth = attributes.getStartDST().getMonth() - 1;
      final int startWeekday = uc4WeekdayToJavaWeekday(attributes.getStartDST().getWeekday());
      final int startDay = uc4NDaysToJavaDayOfMonth(attributes.getStartDST().getNDay());
      final int startHour = attributes.getStartDST().getHour();
      final int startMin = attributes.getStartDST().getMinute();

      timeZone.setDSTSavings(dst);
      // With a positive ordinal the rule means the n-th given weekday of the month, and with -1
      // the last one; for example, ordinal 5 and weekday 7 at hour 2 give the last Sunday at
      // 7,200,000 ms.
      timeZone.setStartRule(startMonth, startDay, startWeekday,
          timeConvertToMilliS(startHour, timeConvertType.HOUR)
              + timeConvertToMilliS(startMin, timeConvertType.MINUTE));

      final int endMonth = attributes.getEndDST().getMonth() - 1;
      final int endDay = uc4NDaysToJavaDayOfMonth(attributes.getEndDST().getNDay());
      final int endWeekday = uc4WeekdayToJavaWeekday(attributes.getEndDST().getWeekday());
      final int endHour = attributes.getEndDST().getHour();
      final int endMin = attributes.getEndDST().getMinute();

      timeZone.setEndRule(endMonth, endDay, endWeekday,
          timeConvertToMilliS(endHour, timeConvertType.HOUR)
              + timeConvertToMilliS(endMin, timeConvertType.MINUTE));
    }
  }

  /**
   * Converts through TimeUnit and narrows the long to int, so the result stays exact only while it
   * is below about 24.8 days of milliseconds.
   */
  private static int timeConvertToMilliS(final int value, final timeConvertType converterType) {
    long toMillis = 0;
    switch (converterType) {
      case DAY:
        toMillis = TimeUnit.DAYS.toMillis(value);
        break;
      case HOUR:
        toMillis = TimeUnit.HOURS.toMillis(value);
        break;
      case MINUTE:
        toMillis = TimeUnit.MINUTES.toMillis(value);
        break;
      case SECOND:
        toMillis = TimeUnit.SECONDS.toMillis(value);
        break;
      default:
        break;
    }
    return (int) toMillis;
  }

  /**
   * Return SimpleTimeZone on object.
   * <p>
   *
   * @return SimpleTimeZone according to java.util.TimeZone.
   */
  public TimeZone getTimeZone() {
    return timeZone;
  }

  /**
   * Return UC4 timezone name.
   * <p>
   *
   * @return UC4 timezone name
   */
  public UC4TimezoneName getName() {
    return this.name;
  }

  /**
   * Return title (description)
   * <p>
   *
   * @return title of time zone.
   */
  public String getTitle() {
    return title;
  }

  /** {@inheritDoc} */
  @Override
  protected boolean isAllowedInClientZero() {
    return true;
  }

  /**
   * get time zone attribute object.
   * <p>
   *
   * @return time zone attribute object.
   */
  public TimeZoneAttributes attributes() {
    return attributes;
  }

  /**
   * Exists to call the inherited createTimeZoneAttributes, which builds the attribute object from
   * the same reply document.
   */
  static class Helper extends ObjectFactory {
    TimeZoneAttributes createTZAttributes(final XMLDocument doc) {
      return createTimeZoneAttributes(doc);
    }
  }

  // Parse a uc4 NDay:
  // NDay > 4 = last in month
  // So if uc4NDay > 4, then = -1 (as java like)
  private static int uc4NDaysToJavaDayOfMonth(final int uc4NDays) {
    // Ordinals 1 to 4 pass through unchanged as the week of the month.
    if (uc4NDays > 4) {
      return -1;
    } else {
      return uc4NDays;
    }
  }

  // UC4 Weekday
  // 1 = Monday, 7 = Sunday
  // Java
  // Sunday = 1
  private static int uc4WeekdayToJavaWeekday(final int weekday) {
    // Any value outside 1 to 7 throws, which aborts the time zone calculation for the reply.
    switch (weekday) {
      case 1:
        return 2; // Monday
      case 2:
        return 3; // Tuesday
      case 3:
        return 4; // Wednesday
      case 4:
        return 5; // Thursday
      case 5:
        return 6; // Friday
      case 6:
        return 7; // Saturday
      case 7:
        return 1; // Sunday
      default:
        throw new IllegalArgumentException("Invalid weekday (1-7):" + weekday);
    }
  }
}
