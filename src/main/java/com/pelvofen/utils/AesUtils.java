/*
 * Makes a new Cipher on each call, so calls share no cipher state. ECB uses no IV, so equal inputs
 * always give equal Base64 output.
 */
package com.pelvofen.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts what the app sends in secret (passwords) with the key the hospital server shares:
 * AES/ECB/PKCS5Padding, then Base64.
 */
public final class AesUtils {

	private static final String KEY = "pinghuzhongyi#16";

	private AesUtils() {
	}

	public static String encrypt(String text) {
		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes("UTF-8"), "AES"));
			return Base64.encodeToString(cipher.doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
		} catch (Exception e) {
			// A null text or a key length that AES refuses ends here as IllegalStateException, so
			// encrypt never returns null.
			throw new IllegalStateException(e);
		}
	}
}
