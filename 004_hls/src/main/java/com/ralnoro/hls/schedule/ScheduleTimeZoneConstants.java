/*
 * Defines string constants that hold IANA time zone ids for schedules, and getAllTimeZones gathers
 * them into one list. The class is abstract and all its members are static, so it is used without
 * an instance. Callers can reference each constant directly as a compile-time value, while the
 * list is built fresh on each call. The 93 constants and the 93 array entries match one to one and
 * in the same order.
 */
package com.ralnoro.hls.schedule;

import java.util.Arrays;
import java.util.List;

/**
 * This class provides constants for time zone definitions using time zone ids
 * from the IANA Time Zone Database (commonly used refer to timezones).
 */
public abstract class ScheduleTimeZoneConstants {
	/**
	 * In the IANA Etc area the sign is the reverse of the usual notation: Etc/GMT+12 is twelve
	 * hours behind UTC, which makes it the westernmost offset and the first entry of the list.
	 */
	public static final String GMT_PLUS_12 = "Etc/GMT+12";
	
	public static final String GMT_PLUS_11 = "Etc/GMT+11";
	
	public static final String PACIFIC_HONOLULU = "Pacific/Honolulu";
	
	public static final String AMERICA_ANCHORAGE = "America/Anchorage";
	
	public static final String AMERICA_TIJUANA = "America/Tijuana";
	/**
	 * Underscores stand for spaces in tzdb ids, as in America/Los_Angeles. Ids are matched as
	 * exact strings, so the case and spelling of each value must stay as written.
	 */
	public static final String AMERICA_LOS_ANGELES = "America/Los_Angeles";
	
	public static final String AMERICA_MAZATLAN = "America/Mazatlan";
	public static final String AMERICA_PHOENIX = "America/Phoenix";
	public static final String AMERICA_DENVER = "America/Denver";
	
	public static final String AMERICA_REGINA = "America/Regina";
	public static final String AMERICA_CHICAGO = "America/Chicago";
	public static final String AMERICA_MEXICO_CITY = "America/Mexico_City";
	
	public static final String AMERICA_DETROIT = "America/Detroit";
	public static final String AMERICA_BOGOTA = "America/Bogota";
	public static final String AMERICA_INDIANAPOLIS = "America/Indianapolis";
	public static final String AMERICA_CARACAS = "America/Caracas";
	public static final String AMERICA_CUIABA = "America/Cuiaba";
	public static final String AMERICA_ASUNCION = "America/Asuncion";
	
	public static final String AMERICA_GLACE_BAY = "America/Glace_Bay";
	public static final String AMERICA_MANAUS = "America/Manaus";
	public static final String AMERICA_SANTIAGO = "America/Santiago";
	
	/**
	 * America/St_Johns does not sit on a whole-hour offset. Asia/Tehran, Asia/Kabul, Asia/Colombo,
	 * Asia/Calcutta, Asia/Katmandu, Asia/Rangoon and the Darwin and Adelaide ids don't either, so
	 * code that turns these ids into offsets must not assume whole hours.
	 */
	public static final String AMERICA_ST_JOHNS = "America/St_Johns";
	public static final String AMERICA_SAO_PAULO = "America/Sao_Paulo";
	
	public static final String AMERICA_CAYENNE = "America/Cayenne";
	public static final String AMERICA_BUENOS_AIRES = "America/Buenos_Aires";
	public static final String AMERICA_GODTHAB = "America/Godthab";
	public static final String AMERICA_MONTEVIDEO = "America/Montevideo";
	
	/**
	 * By the same reversed sign, Etc/GMT+2 is two hours behind UTC, not ahead of it.
	 */
	public static final String GMT_PLUS_2 = "Etc/GMT+2";
	
	public static final String ATLANTIC_AZORES = "Atlantic/Azores";
	public static final String ATLANTIC_CAPE_VERDE = "Atlantic/Cape_Verde";
	
	public static final String AFRICA_MONROVIA = "Africa/Monrovia";
	public static final String AFRICA_CASABLANCA = "Africa/Casablanca";
	/**
	 * Etc/GMT has a zero offset and no daylight saving rule, unlike Europe/London declared next,
	 * which moves forward an hour in summer.
	 */
	public static final String GMT = "Etc/GMT";
	
	public static final String EUROPE_LONDON = "Europe/London";
	public static final String EUROPE_BELGRADE = "Europe/Belgrade";
	public static final String EUROPE_AMSTERDAM = "Europe/Amsterdam";
	public static final String AFRICA_BANGUI = "Africa/Bangui";
	
	public static final String EUROPE_BRUSSELS = "Europe/Brussels";
	public static final String EUROPE_SARAJEVO = "Europe/Sarajevo";
	public static final String ASIA_JERUSALEM = "Asia/Jerusalem";
	public static final String ASIA_AMMAN = "Asia/Amman";
	public static final String EUROPE_ATHENS = "Europe/Athens";
	public static final String ASIA_BEIRUT = "Asia/Beirut";
	public static final String AFRICA_CAIRO = "Africa/Cairo";
	public static final String AFRICA_HARARE = "Africa/Harare";
	public static final String EUROPE_HELSINKI = "Europe/Helsinki";
	public static final String AFRICA_NAIROBI = "Africa/Nairobi";
	
	public static final String EUROPE_MINSK = "Europe/Minsk";
	public static final String ASIA_BAGHDAD = "Asia/Baghdad";
	public static final String ASIA_KUWAIT = "Asia/Kuwait";
	
	public static final String ASIA_TEHRAN = "Asia/Tehran";
	
	public static final String ASIA_YEREVAN = "Asia/Yerevan";
	public static final String ASIA_DUBAI = "Asia/Dubai";
	public static final String EUROPE_MOSCOW = "Europe/Moscow";
	public static final String INDIAN_MAURITIUS = "Indian/Mauritius";
	public static final String ASIA_TBILISI = "Asia/Tbilisi";
	
	public static final String ASIA_KABUL = "Asia/Kabul"; 
	
	public static final String ASIA_KARACHI = "Asia/Karachi";
	public static final String ASIA_TASHKENT = "Asia/Tashkent";
	
	public static final String ASIA_COLOMBO = "Asia/Colombo";
	public static final String ASIA_CALCUTTA = "Asia/Calcutta";
	
	public static final String ASIA_KATMANDU = "Asia/Katmandu";
	
	public static final String ASIA_ALMATY = "Asia/Almaty";
	public static final String ASIA_DHAKA = "Asia/Dhaka";
	public static final String ASIA_YEKATERINBURG = "Asia/Yekaterinburg";
	
	public static final String ASIA_RANGOON = "Asia/Rangoon";
	
	public static final String ASIA_BANGKOK = "Asia/Bangkok";
	public static final String ASIA_NOVOSIBIRSK = "Asia/Novosibirsk";
	public static final String ASIA_KRASNOYARSK = "Asia/Krasnoyarsk";
	
	public static final String ASIA_TAIPAI = "Asia/Taipei";
	public static final String ASIA_SHANGHAI = "Asia/Shanghai";
	public static final String ASIA_ULAANBAATAR = "Asia/Ulaanbaatar";
	public static final String ASIA_KUALA_LUMPUR = "Asia/Kuala_Lumpur";
	public static final String AUSTRALIA_PERTH = "Australia/Perth";
	
	public static final String ASIA_SEOUL = "Asia/Seoul";
	public static final String ASIA_IRKUTSK = "Asia/Irkutsk";
	public static final String ASKA_TOKYO = "Asia/Tokyo";
	
	public static final String AUSTRALIA_DARWIN = "Australia/Darwin";
	public static final String AUSTRALIA_ADELAIDE = "Australia/Adelaide";
	
	public static final String ASIA_YAKUTSK = "Asia/Yakutsk";
	public static final String AUSTRALIA_BRISBANE = "Australia/Brisbane";
	public static final String PACIFIC_GUAM = "Pacific/Guam";
	
	public static final String AUSTRALIA_MELBOURNE = "Australia/Melbourne";
	public static final String AUSTRALIA_HOBART = "Australia/Hobart";
	
	public static final String ASIA_VLADIVOSTOK = "Asia/Vladivostok";
	
	public static final String PACIFIC_AUCKLAND = "Pacific/Auckland";
	public static final String ASIA_MAGADAN = "Asia/Magadan";
	public static final String ASIA_KAMCHATKA = "Asia/Kamchatka";
	
	/**
	 * Etc/GMT-12 is twelve hours ahead of UTC, because of the reversed sign. It mirrors
	 * GMT_PLUS_12 at the top of the list.
	 */
	public static final String GMT_MINUS_12 = "Etc/GMT-12";
	public static final String PACIFIC_FIJI = "Pacific/Fiji";
	public static final String PACIFIC_APIA = "Pacific/Apia";
	public static final String PACIFIC_TONGATAPU = "Pacific/Tongatapu";
	
	/**
	 * Pacific/Kiritimati is fourteen hours ahead of UTC. It is the last constant and the last
	 * array entry, so the list ends on the easternmost offset.
	 */
	public static final String PACIFIC_KIRITIMATI = "Pacific/Kiritimati";
	
	/**
	 * Returns a list of all the time zone constants.
	 * @return a list of all the time zone constants.
	 */
	public static final List<String> getAllTimeZones() {
		// The array names each constant by hand rather than finding the fields by reflection. A
		// constant added above appears in the result only once it is also written here, and its
		// position in this array sets its position in the returned list.
		String[] values = new String[] {
			GMT_PLUS_12, GMT_PLUS_11, PACIFIC_HONOLULU, AMERICA_ANCHORAGE, AMERICA_TIJUANA,
				AMERICA_LOS_ANGELES, AMERICA_MAZATLAN, AMERICA_PHOENIX, AMERICA_DENVER, AMERICA_REGINA,
				AMERICA_CHICAGO, AMERICA_MEXICO_CITY, AMERICA_DETROIT, AMERICA_BOGOTA, AMERICA_INDIANAPOLIS, 
				AMERICA_CARACAS, AMERICA_CUIABA, AMERICA_ASUNCION, AMERICA_GLACE_BAY, AMERICA_MANAUS, 
				AMERICA_SANTIAGO, AMERICA_ST_JOHNS, AMERICA_SAO_PAULO, AMERICA_CAYENNE, AMERICA_BUENOS_AIRES, 
				AMERICA_GODTHAB, AMERICA_MONTEVIDEO, GMT_PLUS_2, ATLANTIC_AZORES, ATLANTIC_CAPE_VERDE, AFRICA_MONROVIA, 
				AFRICA_CASABLANCA, GMT, EUROPE_LONDON, EUROPE_BELGRADE, EUROPE_AMSTERDAM, AFRICA_BANGUI, 
				EUROPE_BRUSSELS, EUROPE_SARAJEVO, ASIA_JERUSALEM, ASIA_AMMAN, EUROPE_ATHENS, ASIA_BEIRUT, 
				AFRICA_CAIRO, AFRICA_HARARE, EUROPE_HELSINKI, AFRICA_NAIROBI, EUROPE_MINSK, ASIA_BAGHDAD, 
				ASIA_KUWAIT, ASIA_TEHRAN, ASIA_YEREVAN, ASIA_DUBAI, EUROPE_MOSCOW, INDIAN_MAURITIUS, ASIA_TBILISI, 
				ASIA_KABUL, ASIA_KARACHI, ASIA_TASHKENT, ASIA_COLOMBO, ASIA_CALCUTTA, ASIA_KATMANDU, ASIA_ALMATY, 
				ASIA_DHAKA, ASIA_YEKATERINBURG, ASIA_RANGOON, ASIA_BANGKOK, ASIA_NOVOSIBIRSK, ASIA_KRASNOYARSK, 
				ASIA_TAIPAI, ASIA_SHANGHAI, ASIA_ULAANBAATAR, ASIA_KUALA_LUMPUR, AUSTRALIA_PERTH, ASIA_SEOUL, 
				ASIA_IRKUTSK, ASKA_TOKYO, AUSTRALIA_DARWIN, AUSTRALIA_ADELAIDE, ASIA_YAKUTSK, AUSTRALIA_BRISBANE, 
				PACIFIC_GUAM, AUSTRALIA_MELBOURNE, AUSTRALIA_HOBART, ASIA_VLADIVOSTOK, PACIFIC_AUCKLAND, ASIA_MAGADAN, 
				ASIA_KAMCHATKA, GMT_MINUS_12, PACIFIC_FIJI, PACIFIC_APIA, PACIFIC_TONGATAPU, 
				PACIFIC_KIRITIMATI
		};
			
		// Arrays.asList wraps the new array in a fixed-size list. set replaces an entry, but add
		// and remove throw UnsupportedOperationException. Because the array is created anew on
		// every call, a change made through one returned list does not show up in the result of
		// the next call.
		return Arrays.asList(values);
	}
}
