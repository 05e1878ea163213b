/*
 * Checks user input against fixed formats. The EditText checks trim the text first, while the
 * String checks take it as given and return false on null.
 */
package com.pelvofen.valid;

import android.widget.EditText;

/**
 * Checks of what the user types.
 */
public final class ValidUtils {

	private static final int[] ID_WEIGHTS = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
	private static final String ID_CHECKS = "10X98765432";

	private ValidUtils() {
	}

	/** An 18-character resident ID card number whose last character is its check code. */
	public static boolean isValidIdCard(EditText edit) {
		String id = edit.getText().toString().trim().toUpperCase();
		if (!id.matches("\\d{17}[0-9X]")) {
			return false;
		}
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
		}
		// The weighted sum of the first 17 digits, modulo 11, picks the expected last character.
		// Example: seventeen 1s sum to 100, 100 % 11 = 1, and ID_CHECKS gives '0', so
		// 111111111111111110 passes; a lowercase x passes after toUpperCase.
		return ID_CHECKS.charAt(sum % 11) == id.charAt(17);
	}

	/** A mainland mobile number: 11 digits starting with 1 and 3 to 9. */
	public static boolean isValidPhone(EditText edit) {
		return edit.getText().toString().trim().matches("1[3-9]\\d{9}");
	}

	/** 6 to 16 letters or digits. */
	public static boolean isValidPassword(String password) {
		return password != null && password.matches("[A-Za-z0-9]{6,16}");
	}

	public static boolean isSame(String a, String b) {
		return a != null && a.equals(b);
	}

	/** A treatment card number: 6 to 20 digits. */
	public static boolean isMediCard(String card) {
		return card != null && card.matches("\\d{6,20}");
	}
}
