package it.syvotra.aug.scan;

import android.content.Context;

import java.util.Arrays;

/**
 * Maps the language codes stored in the preferences to the names shown to the user.
 */
public class LanguageCodeHelper {

	/**
	 * Returns the name in R.array.languagenames at the index of the code in R.array.iso6393, or
	 * the code itself when it is not listed.
	 */
	public static String getOcrLanguageName(Context context, String languageCode) {
		String[] codes = context.getResources().getStringArray(R.array.iso6393);
		String[] names = context.getResources().getStringArray(R.array.languagenames);
		// Both arrays must list their entries in the same order. A code listed without a name at
		// its index throws ArrayIndexOutOfBoundsException.
		int index = Arrays.asList(codes).indexOf(languageCode);
		return index < 0 ? languageCode : names[index];
	}
}
