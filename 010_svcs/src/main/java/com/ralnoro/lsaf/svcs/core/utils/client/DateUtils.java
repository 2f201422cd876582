package com.ralnoro.lsaf.svcs.core.utils.client;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.apache.commons.lang.time.DateFormatUtils;
import org.springframework.util.Assert;

/**
 * Utility methods for working with dates
 */
public abstract class DateUtils {

	/**
	 * No zone in the pattern. formatUTCISO8601 appends a literal "Z" instead.
	 */
	public static final String ISO_8601_DATETIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
	public static final String ISO_8601_DATETIME_TIMEZONE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";
	public static final String FULL_DATE_FORMAT = "yyyyMMddHHmmsszzz";
	public static final String MEDIUM_DATE_FORMAT = "MMM d, yyyy hh:mm aa";
	public static final String SAS_MACRO_DATE_FORMAT = "ddMMMyyyy:HH:mm";
	public static final TimeZone TIMEZONE_GMT = TimeZone.getTimeZone("GMT");
	public static final String DEFAULT_FORMAT = "MMM dd, yyyy HH:mm:ss zzz";
	public static final String SAS_LIB_MEMBER_MOD_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";
	public static final String SAS_DICTIONARY_TABLES_MOD_DATE_FORMAT = "ddMMMyy:HH:mm:ss";

	/**
	 * Creates a copy of the date parameter that is a null-safe action.
	 * 
	 * @param date The date to be copied
	 * 
	 * @return Copy of the date object if the date argument is not <code>null</code>, otherwise <code>null</code> value is returned.
	 */
	public static Date getNullSafeDate(Date date) {

		if (date != null) {
			// Returns a new Date, so later changes to the copy do not affect the input.
			return new Date(date.getTime());
		} else {
			return null;
		}
	}

	/**
	 * Get date time in milliseconds (long) from date object. The method has a null-safe implementation.
	 * 
	 * @param date The date object
	 * @return Milliseconds corresponding to the date argument if that is not <code>null</code>, otherwise <code>null</code> value if the date argument is <code>null</code>.
	 */
	public static Long getNullSafeTime(Date date) {

		if (date != null) {
			return date.getTime();
		} else {
			return null;
		}
	}

	/**
	 * Creates a date from a result set column in a null-safe way.
	 * 
	 * @param rs The result set containing the date
	 * @param columnName The name of the database column that contains the date time in milliseconds on which the {@link Date } object will be based
	 * 
	 * @return The date object or <code>null</code> if the column value is <code>null</code>
	 */
	public static Date getNullSafeDate(ResultSet rs, String columnName) throws SQLException {
		// getObject is checked first because getLong returns 0 for SQL NULL, which would become
		// the epoch instead of null.
		Object dateObj = rs.getObject(columnName);
		if (dateObj != null) {
			return new Date(rs.getLong(columnName));
		} else {
			return null;
		}
	}

	/**
	 * 
	 * @param date The date whose seconds values are to be reset
	 * @return The input date with seconds reset to zero
	 * 
	 */
	public static Date getDateWithSecondsReset(Date date) {

		Date rval = date;
		if (date != null) {
			// Uses the default time zone. Returns a new Date and leaves the input unchanged.
			Calendar dateCal = Calendar.getInstance();
			dateCal.setTime(date);
			dateCal.set(Calendar.SECOND, 0);
			dateCal.set(Calendar.MILLISECOND, 0);
			rval = dateCal.getTime();
		}

		return rval;
	}

	/**
	 * Resets the seconds of each date in the list.
	 * 
	 * @param dates The dates whose seconds values are to be reset
	 * 
	 * @return A list of the dates with seconds reset to zero, or <code>null</code> if the dates argument is <code>null</code>.
	 */
	public static List<Date> getDatesWithSecondsReset(List<Date> dates) {

		List<Date> rval = dates;
		if (dates != null) {
			// Builds a new list. Null entries stay null, and the input list is not modified.
			rval = new ArrayList<Date>(dates.size());
			for (Date d : dates) {
				rval.add(getDateWithSecondsReset(d));
			}
		}

		return rval;
	}

	/**
	 * Produces a string representation of date time represented by the date object if the argument is not null, otherwise null value is returned.
	 * 
	 * @param date The date object
	 * 
	 * @return String The string representation of the date parameter if the date parameter is not <code>null</code>, otherwise <code>null</code> is returned.
	 */
	public static String getNullSafeString(Date date) {
		if (date != null) {
			return date.toString();
		} else {
			return null;
		}
	}

	/**
	 * Formats the specified date to a string representation
	 * 
	 * @param date The date object
	 * @param pattern The pattern of the string representation (The pattern depends on the format of the SimpleDateFormat)
	 * 
	 * @return String A string representation of the date parameter, with a format according to the provided pattern
	 */
	public static String format(Date date, String pattern) {
		// A new SimpleDateFormat per call, because instances are not thread-safe. Formats in the
		// JVM default time zone. A null date throws.
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		return sdf.format(date);
	}

	/**
	 * Creates and returns a {@link Calendar} whose time is equal to the date object.
	 */
	public static Calendar toCalendar(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		return c;
	}

	/**
	 * Creates and returns a {@link Calendar} in the given time zone whose time is equal to the date object.
	 */
	public static Calendar toCalendar(Date date, TimeZone tz) {
		// Setting the zone after the time keeps the same instant; only the calendar fields are
		// recomputed in tz.
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		c.setTimeZone(tz);
		return c;
	}

	public static String formatUTCISO8601(Date d) {
		// The pattern formats in UTC with no zone field, so the suffix is a literal "Z".
		return formatUTC(d, ISO_8601_DATETIME_FORMAT) + "Z";
	}

	public static String formatUTC(Date d, String pattern) {
		return DateFormatUtils.formatUTC(d, pattern);
	}

	public static Date parseUTCISO8601Date(String dateString) throws ParseException {
		// DateFormat.parse(String) stops at the pattern end without requiring the whole string, so
		// a trailing "Z" written by formatUTCISO8601 is accepted and ignored.
		return DateUtils.parseDate(dateString, ISO_8601_DATETIME_FORMAT, TIMEZONE_GMT);
	}

	public static List<Date> parseUTCISO8601Dates(String... dateStrings) throws ParseException {
		return DateUtils.parseDates(Arrays.asList(dateStrings), ISO_8601_DATETIME_FORMAT, TIMEZONE_GMT);
	}

	public static List<Date> parseUTCISO8601Dates(List<String> dateStrings) throws ParseException {
		return DateUtils.parseDates(dateStrings, ISO_8601_DATETIME_FORMAT, TIMEZONE_GMT);
	}

	public static Date parseDate(String dateString, String pattern, TimeZone zone) throws ParseException {
		// Assert.hasText throws IllegalArgumentException for null or blank input. The parser is
		// lenient by default.
		Assert.hasText(dateString, "Date string is required");
		Assert.hasText(pattern, "Date pattern is required");
		Assert.notNull(zone, "Timezone is required");
		SimpleDateFormat parser = new SimpleDateFormat(pattern);
		parser.setTimeZone(zone);
		return parser.parse(dateString);
	}

	public static List<Date> parseDates(List<String> dateStrings, String pattern, TimeZone zone) throws ParseException {
		// A null or empty list throws IllegalArgumentException. One local parser is reused for all
		// strings, and the first unparseable string throws ParseException with no partial result.
		Assert.notEmpty(dateStrings, "Date string is required");
		Assert.hasText(pattern, "Date pattern is required");
		Assert.notNull(zone, "Timezone is required");
		SimpleDateFormat parser = new SimpleDateFormat(pattern);
		parser.setTimeZone(zone);
		List<Date> dates = new ArrayList<Date>(dateStrings.size());
		for (String s : dateStrings) {
			dates.add(parser.parse(s));
		}
		return dates;
	}

}
