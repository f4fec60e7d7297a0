/*
 * Drives PreferencesActivity under Robolectric and checks what its preferences do to each other
 * and to the shared preferences. The tests check that picking an OCR language sets its summary to
 * the language name and copies that language's stored character lists into the shared list keys.
 * They also check that the advanced checkbox enables or disables six preferences, that list
 * summaries follow their values, and that the confidence slider persists its value.
 */
package it.syvotra.aug.scan;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreferencesActivityTest {
	/**
	 * The keys whose enabled state must follow the "enable_advanced_settings" checkbox.
	 */
	private static final String[] ADVANCED = { "preference_page_segmentation_mode",
			"preference_ocr_engine_mode", "minimum_confidence", "preference_capture_continuous",
			"preference_character_blacklist", "preference_character_whitelist" };

	private PreferencesActivity activity;
	private SharedPreferences prefs;

	@Before
	public void openSettings() {
		activity = Robolectric.setupActivity(PreferencesActivity.class);
		prefs = PreferenceManager.getDefaultSharedPreferences(activity);
	}

	/**
	 * Looks keys up on the activity's preference screen, so only preferences on that screen are
	 * found.
	 */
	private Preference find(String key) {
		return activity.getPreferenceScreen().findPreference(key);
	}

	private void choose(String key, String value) {
		((ListPreference) find(key)).setValue(value);
	}

	@Test
	public void choosingLanguageShowsItsNameAndCopiesItsLists() {
		// Seeds the per-language keys directly, so the assertions below can only pass if choosing
		// "ita" copies them into the shared keys.
		OcrCharacterHelper.setBlacklist(prefs, "ita", "#@");
		OcrCharacterHelper.setWhitelist(prefs, "ita", "abc");

		choose("sourceLanguageCodeOcrPref", "ita");

		// The summary shows the language name, not the stored code "ita".
		assertEquals("Italian", find("sourceLanguageCodeOcrPref").getSummary());
		assertEquals("#@", prefs.getString("preference_character_blacklist", null));
		assertEquals("abc", prefs.getString("preference_character_whitelist", null));
	}

	/**
	 * Disabled before the checkbox is ticked, enabled after, and disabled again once it is
	 * cleared.
	 */
	@Test
	public void advancedSettingsSwitchSixPreferencesAndSummariesFollowValues() {
		for (String key : ADVANCED)
			assertEquals(key, false, find(key).isEnabled());
		((CheckBoxPreference) find("enable_advanced_settings")).setChecked(true);
		for (String key : ADVANCED)
			assertEquals(key, true, find(key).isEnabled());

		// Each list preference's summary must equal the value just chosen.
		choose("preference_ocr_engine_mode", "Cube");
		choose("preference_page_segmentation_mode", "Single line");
		choose("search_service", "Google");
		assertEquals("Cube", find("preference_ocr_engine_mode").getSummary());
		assertEquals("Single line", find("preference_page_segmentation_mode").getSummary());
		assertEquals("Google", find("search_service").getSummary());

		((CheckBoxPreference) find("enable_advanced_settings")).setChecked(false);
		for (String key : ADVANCED)
			assertEquals(key, false, find(key).isEnabled());
	}

	/**
	 * Lists typed under one language must come back when that language is chosen again, and a
	 * language with nothing stored gets its default.
	 */
	@Test
	public void editedListsAreKeptPerLanguageAndSliderStoresConfidence() {
		((CheckBoxPreference) find("enable_advanced_settings")).setChecked(true);
		choose("sourceLanguageCodeOcrPref", "deu");
		((EditTextPreference) find("preference_character_blacklist")).setText("!?");
		((EditTextPreference) find("preference_character_whitelist")).setText("xyz");

		// "fra" has no stored blacklist, so switching to it replaces "!?" with that language's
		// default.
		choose("sourceLanguageCodeOcrPref", "fra");
		assertEquals("", prefs.getString("preference_character_blacklist", null));
		// Switching back restores both lists typed while "deu" was chosen, so the edits were saved
		// under "deu".
		choose("sourceLanguageCodeOcrPref", "deu");
		assertEquals("!?", prefs.getString("preference_character_blacklist", null));
		assertEquals("xyz", prefs.getString("preference_character_whitelist", null));

		// getView binds the slider layout, which sets up the bar and its listener, so a progress
		// change goes through onProgressChanged.
		SeekBar seekBar = find("minimum_confidence").getView(null, new FrameLayout(activity))
				.findViewById(R.id.seekBarPrefSeekBar);
		seekBar.setProgress(42);
		// The stored value equals the progress only because this slider's min is 0; with min 10,
		// progress 42 would store 52.
		assertEquals(42, prefs.getInt("minimum_confidence", -1));
	}
}
