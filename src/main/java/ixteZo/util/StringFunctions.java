/*
 * Converts between HHmmss time strings, second counts and display formats, and turns DMS
 * coordinates ending in a hemisphere letter into signed decimal degrees. Time strings are read as
 * integers packing hh*10000+mm*100+ss, and results are rebuilt the same way and left-padded with
 * zeros to six characters. The two display formatters build on seconds2timeString, so they inherit
 * its padding.
 */
package ixteZo.util;

public class StringFunctions {

	/**
	 * The comparison is lexicographic and inclusive, so it orders times correctly only when all
	 * three strings have the same fixed width, such as six-digit HHmmss.
	 */
	public static boolean stringBetween(String valueMin, String valueMax, String value) {

		return value.compareTo(valueMin) >= 0 && value.compareTo(valueMax) <= 0;

	}

	/**
	 * For example, "013045" parses to 13045, giving 1 h, 30 min and 45 s, which is 3600+1800+45 =
	 * 5445 seconds.
	 */
	public static int timeString2Seconds(String time) {

		int timeInt = Integer.parseInt(time);
		int hours = timeInt / 10000;
		int minutes = (timeInt % 10000) / 100;
		int seconds = (timeInt % 100);

		int timeSeconds = 3600 * hours + 60 * minutes + seconds;

		return timeSeconds;

	}

	/**
	 * For example, 5445 gives 45 s, 30 min and 1 h, packed as 13045 and padded to "013045".
	 */
	public static String seconds2timeString(int time) {

		int seconds = time % 60;
		int minutes = (time % 3600) / 60;
		int hours = time / 3600;

		int timehhmmss = hours * 10000 + minutes * 100 + seconds;
		String resultStr = Integer.toString(timehhmmss);

		if (resultStr.length() < 6) {
			StringBuilder result = new StringBuilder();
			for (int i = 0; i < 6 - resultStr.length(); i++) {
				result.append("0");
			}
			result.append(resultStr);
			resultStr = result.toString();

		}
		return resultStr;

	}

	public static int hmsToSeconds(int hours, int minutes, int seconds) {
		return hours * 3600 + minutes * 60 + seconds;
	}

	public static String secondsToTimeStringFormated(int time) {

		String timeString = seconds2timeString(time);
		// Splits the padded six characters at fixed positions, so 5445 becomes "01:30:45".
		return (timeString.substring(0, 2) + ":" + timeString.substring(2, 4) + ":" + timeString.substring(4));

	}

	public static String secondsToTimeStringMMSS(int time) {

		String timeString = seconds2timeString(time);
		return (timeString.substring(2, 4) + ":" + timeString.substring(4));

	}

	public static String timePlusSeconds(String time, int step) {
		int timeInt = Integer.parseInt(time);
		int hours = timeInt / 10000;
		int minutes = (timeInt % 10000) / 100;
		int seconds = (timeInt % 100);

		// Carries overflow upward. For "015950" with step 15, seconds+step is 65, giving 5 s;
		// minutes become 59+1, which wraps to 0; hours become 1+60/60 = 2; the result is "020005".
		int secondsNew = (seconds + step) < 60 ? seconds + step : (seconds + step) % 60;
		int minutesNew = (seconds + step) < 60 ? minutes
				: ((minutes + (seconds + step) / 60) < 60 ? minutes + (seconds + step) / 60
						: ((minutes + (seconds + step) / 60) % 60));
		int hoursNew = (minutes + (seconds + step) / 60) < 60 ? hours : (hours + (minutes + (seconds + step) / 60) / 60);

		int resultInt = hoursNew * 10000 + minutesNew * 100 + secondsNew;
		String resultStr = Integer.toString(resultInt);

		if (resultStr.length() < 6) {
			StringBuilder result = new StringBuilder();
			for (int i = 0; i < 6 - resultStr.length(); i++) {
				result.append("0");
			}
			result.append(resultStr);
			resultStr = result.toString();

		}
		return resultStr;

	}

	public static String timePlusOneSecond(String time) {
		int timeInt = Integer.parseInt(time);
		int hours = timeInt / 10000;
		int minutes = (timeInt % 10000) / 100;
		int seconds = (timeInt % 100);

		// The rollovers cascade. For "015959", seconds wrap to 0, which wraps minutes to 0, and
		// the zero sum then bumps hours to give "020000".
		seconds = seconds < 59 ? seconds + 1 : 0;
		minutes = seconds == 0 ? (minutes < 59 ? minutes + 1 : 0) : minutes;
		hours = minutes + seconds == 0 ? hours + 1 : hours;

		int resultInt = hours * 10000 + minutes * 100 + seconds;
		String resultStr = Integer.toString(resultInt);

		if (resultStr.length() < 6) {
			StringBuilder result = new StringBuilder();
			for (int i = 0; i < 6 - resultStr.length(); i++) {
				result.append("0");
			}
			result.append(resultStr);
			resultStr = result.toString();

		}
		return resultStr;

	}

	/**
	 * Transform a DMS coordinate in decimal degrees, DMS coordinates are
	 * presented in Base 60, so to transform them in decimal degrees we use:
	 * 
	 * (DMS/10000) + ( (DMS mod 10000/100)/60 ) +
	 * ( (DMS mod 100)/3600 )
	 * 
	 * @param dmsX DMS coordinate followed by its hemisphere letter
	 * @return Coordinate in decimal degrees of a coordinate in DMS
	 */
	public static double dms2decimalDegrees(String dmsX) {
		// Strips the trailing hemisphere letter before parsing. For "403015N", d=40, m=30 and s=15
		// give 40 + 0.5 + 0.00417 ≈ 40.50417.
		String trimmed = dmsX.replace(dmsX.substring(dmsX.length() - 1), "");
		trimmed = trimmed.trim();
		double dms = Double.parseDouble(trimmed);
		int d = (int) dms / 10000;
		int m = (int) (dms % 10000) / 100;
		double s = dms % 100;

		double deg = d + ((double) m / 60) + (s / 3600);
		// West and south hemispheres yield negative degrees.
		if (dmsX.contains("W") || dmsX.contains("S")){ 
			deg = -deg;
		}
		return deg;
	}

}
