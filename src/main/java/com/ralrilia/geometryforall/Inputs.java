package com.ralrilia.geometryforall;

/**
 * What the calculators ask of a field's text before they parse it.
 */
final class Inputs {

	private Inputs() {
	}

	/**
	 * True for any text that parses to zero, however it is written: "0", "0.0", "00" or ".0".
	 * Text that is not a number is left to the parse that follows, so it gives false.
	 */
	static boolean isZero(String text) {
		// Parsing is the only check, so "-0" and "0e5" also count as zero.
		try {
			return Double.parseDouble(text) == 0;
		} catch (NumberFormatException nfe) {
			return false;
		}
	}
}
