/*
 * Stores each language's lists under a fixed prefix followed by the language code, so for "ita"
 * the whitelist key is "preference_character_whitelist_ita". The getters fall back to the defaults
 * below when a language has nothing stored, and the setters overwrite one language without
 * touching the others.
 */
package it.syvotra.aug.scan;

import android.content.SharedPreferences;

/**
 * Keeps one character blacklist and one whitelist per language in the preferences.
 */
public class OcrCharacterHelper {
	private static final String KEY_BLACKLIST = "preference_character_blacklist_";
	private static final String KEY_WHITELIST = "preference_character_whitelist_";

	/**
	 * The language code is ignored, so every language gets the same default.
	 */
	public static String getDefaultBlacklist(String languageCode) {
		return "";
	}

	public static String getDefaultWhitelist(String languageCode) {
		return "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
	}

	public static String getBlacklist(SharedPreferences prefs, String languageCode) {
		return prefs.getString(KEY_BLACKLIST + languageCode, getDefaultBlacklist(languageCode));
	}

	public static String getWhitelist(SharedPreferences prefs, String languageCode) {
		return prefs.getString(KEY_WHITELIST + languageCode, getDefaultWhitelist(languageCode));
	}

	public static void setBlacklist(SharedPreferences prefs, String languageCode, String blacklist) {
		// commit() updates the in-memory values before returning, so a get right after this call
		// already sees the new list; its success flag is dropped.
		prefs.edit().putString(KEY_BLACKLIST + languageCode, blacklist).commit();
	}

	public static void setWhitelist(SharedPreferences prefs, String languageCode, String whitelist) {
		prefs.edit().putString(KEY_WHITELIST + languageCode, whitelist).commit();
	}
}
