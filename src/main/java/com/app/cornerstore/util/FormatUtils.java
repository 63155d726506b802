/*
 * Static helpers that round doubles or BigDecimals half up to a fixed number of decimals and
 * return the text, plus a less-than test for doubles.
 */
package com.app.cornerstore.util;

import java.math.BigDecimal;

/**
 * Money formatting and comparison.
 */
public class FormatUtils {

	/**
	 * Rounds half up to one decimal, for example 12.35 becomes "12.4" and 12 becomes "12.0".
	 */
	public static String getOneDecimals(double value) {
		// Going through String.valueOf rounds the shortest decimal text of the double rather than
		// its exact binary value. Half up rounds away from zero, so -1.25 gives "-1.3".
		return new BigDecimal(String.valueOf(value)).setScale(1, BigDecimal.ROUND_HALF_UP).toString();
	}

	/**
	 * Same rounding for a BigDecimal, with no conversion step; 7 gives "7.0".
	 */
	public static String getOneDecimals(BigDecimal value) {
		return value.setScale(1, BigDecimal.ROUND_HALF_UP).toString();
	}

	/**
	 * Rounds half up to two decimals, for example 3.5 becomes "3.50".
	 */
	public static String getTwoDecimals(double value) {
		// 2.675 becomes the text "2.675" first, so it rounds to "2.68". new BigDecimal(2.675)
		// holds 2.67499..., which would give "2.67".
		return new BigDecimal(String.valueOf(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
	}

	/**
	 * True when first is below second, as when a supplier's buy money is below its start price.
	 */
	public static boolean compareDouble(double first, double second) {
		// Unlike the methods above, this compares the exact binary values of the doubles.
		// compareTo returns -1, 0 or 1, so compareDouble(0.1, 0.2) is true and equal inputs give
		// false.
		return new BigDecimal(first).compareTo(new BigDecimal(second)) == -1;
	}
}
