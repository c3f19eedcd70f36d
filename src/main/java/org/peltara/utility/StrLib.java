package org.peltara.utility;

/**
 * String utilities.
 */
public class StrLib {

	/**
	 * Rounds to the given number of decimals. Values of a million or more, or below a thousandth
	 * (zero aside), are written with an exponent, the mantissa so rounded, so they stay readable.
	 */
	public static String round(double value, int places) {
		double size = Math.abs(value);
		if (size >= 1.0e6 || (size < 1.0e-3 && size != 0)) {
			return String.format("%." + places + "e", value);
		}
		return String.format("%." + places + "f", value);
	}
}
