package com.app.cornerstore.util;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class StringUtil {
	/**
	 * Timestamp.toString gives "yyyy-mm-dd hh:mm:ss.f…"; a value holding "00:00:00.0" is cut to
	 * its first 10 characters (the date), and any other value to 19, which drops the fractional
	 * seconds. Other objects use toString, and null becomes "".
	 */
	public static String fixup(Object obj) {
		if (obj instanceof Timestamp) {
			String temp = obj.toString();
			if (temp.lastIndexOf("00:00:00.0") != -1) {
				return temp.substring(0, 10);
			} else {
				return temp.substring(0, 19);
			}
		} else {
			return (obj == null) ? "" : obj.toString();
		}
	}

	public static String fixup(String str) {
		return (str == null) ? "" : str;
	}

	public static int getLength(String str) {
		return (str == null) ? 0 : str.length();
	}

	/**
	 * Blank input on either side gives false, so a blank value is never greater or smaller; lt
	 * follows the same rules.
	 */
	public static boolean gt(String x1, String x2) {
		boolean result = false;
		if (!isBlank(x1) && !isBlank(x2)) {
			try {
				double d1 = Double.valueOf(x1).doubleValue();
				double d2 = Double.valueOf(x2).doubleValue();
				// Unparseable input gives false, since the exception is only printed.
				if (d1 > d2) {
					result = true;
				}
			} catch (Exception e) {
				System.out.println(e.getMessage());
			}
		}
		return result;
	}

	/**
	 * A null x2 throws inside the try, so it is printed and the result is false.
	 */
	public static boolean gt(String x1, BigDecimal x2) {
		boolean result = false;
		if (!isBlank(x1)) {
			try {
				double d1 = Double.valueOf(x1).doubleValue();
				double d2 = x2.doubleValue();
				if (d1 > d2) {
					result = true;
				}
			} catch (Exception e) {
				System.out.println(e.getMessage());
			}

		}
		return result;
	}

	/**
	 * "&" must be replaced first; otherwise the "&" inside the new "&lt;", "&gt;" and "&quot;"
	 * would be escaped again. A null str throws.
	 */
	public static String htmlspecialchars(String str) {
		str = str.replaceAll("&", "&amp;");
		str = str.replaceAll("<", "&lt;");
		str = str.replaceAll(">", "&gt;");
		str = str.replaceAll("\"", "&quot;");
		return str;
	}

	/**
	 * Input is trimmed and uppercased before the check, so an empty or all-space string has no
	 * letters to fail on and returns true.
	 */
	public static boolean isABC(String str) {
		boolean result = false;

		if (str != null) {
			str = str.trim().toUpperCase();
			char[] _chr = str.toCharArray();
			for (int i = 0; i < _chr.length; i++) {
				if (!(_chr[i] >= 'A' && _chr[i] <= 'Z')) {
					return result;
				}
			}
			result = true;
		}

		return result;
	}

	public static boolean isBlank(String str) {
		// The pattern \s* matches the empty string and whitespace-only text, so "", "  " and null
		// all count as blank.
		return str == null || Pattern.compile("\\s*").matcher(str).matches();
	}

	/**
	 * Two blank values are equal even if they differ, such as null and "  ". Non-blank values are
	 * compared exactly, without trimming.
	 */
	public static boolean isEqual(String x1, String x2) {
		boolean result = true;
		if (isBlank(x1)) {
			if (!isBlank(x2)) {
				result = false;
			}
		} else {
			if (isBlank(x2)) {
				result = false;
			} else {
				if (x1.compareTo(x2) != 0) {
					result = false;
				}
			}
		}
		return result;
	}

	/**
	 * Only digits 0–9 pass, so "-1" and "1.5" give false, while an empty or all-space string gives
	 * true.
	 */
	public static boolean isNum(String str) {
		boolean result = false;

		if (str != null) {
			str = str.trim();
			char[] _chr = str.toCharArray();
			for (int i = 0; i < _chr.length; i++) {
				if (!(_chr[i] >= '0' && _chr[i] <= '9')) {
					return result;
				}
			}
			result = true;
		}

		return result;
	}

	public static String iso2gbk(String str) {
		String s = null;

		if (str != null) {
			try {
				// Turns each char back into its ISO-8859-1 byte and decodes those bytes as GBK.
				// This repairs text whose bytes were earlier decoded with the wrong charset.
				// iso2utf does the same with UTF-8.
				s = new String(str.getBytes("ISO-8859-1"), "GBK");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}

		return s;
	}

	public static String iso2utf(String str) {
		String s = null;

		if (str != null) {
			try {
				s = new String(str.getBytes("ISO-8859-1"), "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}

		return s;
	}

	public static String javaField2Getter(String field) {
		String getter = null;

		if (field != null) {
			// Builds call text rather than calling anything: "name" gives "getName()". An empty
			// field throws at substring(0, 1).
			getter = "get"
					+ field.substring(0, 1).toUpperCase()
					+ field.substring(1) + "()";
		}

		return getter;
	}

	public static String javaField2OracleColumn(String field) {
		String column = null;

		if (field != null) {
			char[] t = field.toCharArray();
			column = "";
			for (int i = 0; i < t.length; i++) {
				// Each uppercase letter starts a new word, so "orderId" gives "ORDER_ID"; a
				// leading capital gives a leading underscore ("Id" gives "_ID").
				if (Character.isUpperCase(t[i])) {
					column += "_";
				}
				column += String.valueOf(t[i]).toUpperCase();
			}
		}

		return column;
	}

	public static String javaField2Setter(String field, String value) {
		String setter = null;

		if (field != null) {
			setter = "set" + field.substring(0, 1).toUpperCase()
					+ field.substring(1) + "(" + value + ")";
		}
		return setter;
	}

	/*
	 * 判断参数1是否小于参数2
	 */
	public static boolean lt(String x1, String x2) {
		boolean result = false;
		if (!isBlank(x1) && !isBlank(x2)) {
			try {
				double d1 = Double.valueOf(x1).doubleValue();
				double d2 = Double.valueOf(x2).doubleValue();
				if (d1 < d2) {
					result = true;
				}
			} catch (Exception e) {
				System.out.println(e.getMessage());
			}
		}
		return result;
	}

	public static boolean lt(String x1, BigDecimal x2) {
		boolean result = false;
		if (!isBlank(x1)) {
			try {
				double d1 = Double.valueOf(x1).doubleValue();
				double d2 = x2.doubleValue();
				if (d1 < d2) {
					result = true;
				}
			} catch (Exception e) {
				System.out.println(e.getMessage());
			}

		}
		return result;
	}

	public static String num2china(String num) {
		if (isBlank(num)) {
			return null;
		}

		String rs = null;
		// Holds one numeral per digit position: five for the integer part, left-padded with zeros,
		// then two for the decimal part.
		List<String> ticational_Ary = new ArrayList<String>();
		StringBuffer ticational = new StringBuffer();
		if (num.length() == 0) {
			return ticational.toString();
		}

		String[] cnArr = new String[] { "零", "壹", "贰", "叁", "肆", "伍", "陆", "柒",
				"捌", "玖" };
		String[] dwArr = new String[] { "万 ", "仟 ", "佰 ", "拾 ", "元 ", "角 ", "分 " };

		// Example with "123.4": the two zero pads and 1, 2, 3 fill the first five slots. Then 4
		// and one zero pad fill the two decimal slots. Each slot is paired with its unit from the
		// ten-thousands place down to the second decimal place.
		String[] parts = num.split("\\.");
		// 元以前的处理
		for (int i = 0; i < 5 - parts[0].length(); i++) {
			ticational_Ary.add(cnArr[0]);
		}
		for (int i = 0; i < parts[0].length(); i++) {
			String temp = parts[0].substring(i, i + 1);
			// Any non-digit character, such as a sign or comma, throws NumberFormatException here.
			int temp_int = Integer.parseInt(temp);
			ticational_Ary.add(cnArr[temp_int]);
		}

		int dec_len;
		if (parts.length == 2) {
			dec_len = 2;
			// 元以后的处理
			for (int i = 0; i < parts[1].length(); i++) {
				String temp = parts[1].substring(i, i + 1);
				int temp_int = Integer.parseInt(temp);
				ticational_Ary.add(cnArr[temp_int]);
			}
			for (int i = 0; i < dec_len - parts[1].length(); i++) {
				ticational_Ary.add(cnArr[0]);
			}
		}

		for (int i = 0; i < 5; i++) {
			ticational.append(ticational_Ary.get(i) + dwArr[i]);
		}

		// 元以后的处理
		if (parts.length == 1) {
			for (int i = 5; i < 7; i++) {
				ticational.append(cnArr[0] + dwArr[i]);
			}
		}
		if (parts.length == 2) {
			// Only the first two decimal digits are read, so extra ones are dropped.
			for (int i = 5; i < 7; i++) {
				ticational.append(ticational_Ary.get(i) + dwArr[i]);
			}
		}

		rs = ticational.toString();
		return rs;
	}

	public static String oracleColumn2JavaField(String column) {
		String field = null;

		if (column != null) {
			// Reverses javaField2OracleColumn: "ORDER_ID" gives "orderId".
			String[] t = column.split("_");
			field = t[0].toLowerCase();
			for (int i = 1; i < t.length; i++) {
				field += t[i].substring(0, 1).toUpperCase()
						+ t[i].substring(1).toLowerCase();
			}
		}

		return field;
	}

	public static String paddingZero(String s, int len) {
		if (s == null) {
			return "";
		}
		// Zeros are added on the left until the length reaches len, so ("7", 3) gives "007";
		// longer strings are returned unchanged.
		while (s.length() < len) {
			s = "0" + s;
		}
		return s;
	}

	public static String parseDate(String str) {
		// Keeps the text before the first space and turns slashes into dashes, so "yyyy/mm/dd
		// hh:mm" gives "yyyy-mm-dd".
		return str != null ? str.split(" ")[0].toString().replace("/", "-")
				: null;
	}

	public static Long[] splitToLongArray(String s) {
		if (s != null) {
			// String.split drops trailing empty pieces, so "1,2," gives two elements, while "1,,2"
			// gives [1, null, 2] through toLong.
			String[] first_split = s.split(",");
			Long[] second_split = new Long[first_split.length];
			for (int i = 0; i < first_split.length; i++) {
				second_split[i] = toLong(first_split[i]);
			}

			return second_split;
		}

		return null;
	}

	public static List<Long> splitToLongList(String s) {
		if (s != null) {
			List<Long> second_split = new ArrayList<Long>();
			String[] first_split = s.split(",");

			for (int i = 0; i < first_split.length; i++) {
				second_split.add(toLong(first_split[i]));
			}

			return second_split;
		}

		return null;
	}

	public static List<String> splitToStringList(String s) {
		return splitToStringList(s, ",");
	}

	public static List<String> splitToStringList(String s, String splitor) {
		if (s != null && splitor != null) {
			List<String> second_split = new ArrayList<String>();
			// The separator is a regular expression, so a separator with regex metacharacters
			// needs escaping.
			String[] first_split = s.split(splitor);

			for (int i = 0; i < first_split.length; i++) {
				second_split.add(first_split[i]);
			}

			return second_split;
		}

		return null;
	}

	public static List<String> splitToStringList2(String s) {
		return splitToStringList(s, "&&");
	}

	public static Long[] stringArrayToLongArray(String[] s_arr) {
		if (s_arr != null) {
			Long[] result = new Long[s_arr.length];
			for (int i = 0; i < s_arr.length; i++) {
				result[i] = toLong(s_arr[i]);
			}

			return result;
		}

		return null;
	}

	public static double toDouble(Object obj) {
		if (obj != null) {
			return toDouble(obj.toString());
		}

		return 0;
	}

	public static double toDouble(String s) {
		double result = 0;

		if (!isBlank(s)) {
			try {
				// An unparseable value is printed and 0 is returned, so it looks the same as a
				// real zero.
				result = Double.valueOf(s).doubleValue();
			} catch (Exception e) {
				System.out.println(e.getMessage());
			}
		}

		return result;
	}

	public static Long toLong(String s) {
		if (isBlank(s)) {
			return null;
		} else {
			return Long.valueOf(s);
		}
	}
}
