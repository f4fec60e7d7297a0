/*
 * Settings screen that loads its preferences from an XML resource, keeps the summaries of several
 * entries in step with their stored values, and enables or disables a group of advanced OCR
 * options according to the advanced-settings checkbox. onCreate looks up each Preference by key,
 * onResume fills the first summaries and registers the activity as a change listener, and onPause
 * unregisters it, so onSharedPreferenceChanged runs only between those two calls. Every path ends
 * in showAdvSettings or hideAdvSettings, chosen by the freshly read flag.
 */
package it.syvotra.aug.scan;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

/**
 * Class to handle initializing of preferences that the user has access to.
 */
public class PreferencesActivity extends PreferenceActivity implements
		SharedPreferences.OnSharedPreferenceChangeListener {
	private final String TAG = getClass().getSimpleName();

	// values for preferences
	public static final String KEY_SEARCH_SERVICE = "search_service";
	public static final String KEY_OCR_ENGINE_MODE = "preference_ocr_engine_mode";
	public static final String KEY_CHARACTER_BLACKLIST = "preference_character_blacklist";
	public static final String KEY_CHARACTER_WHITELIST = "preference_character_whitelist";
	public static final String KEY_PAGE_SEGMENTATION_MODE = "preference_page_segmentation_mode";
	public static final String KEY_MIN_CONFIDENCE = "minimum_confidence";
	public static final String KEY_CONTINUOUS_PREVIEW = "preference_capture_continuous";

	public static final String KEY_HELP_VERSION_SHOWN = "preferences_help_version_shown";
	public static final String KEY_AUTO_FOCUS = "preferences_auto_focus";

	public static final String KEY_TOGGLE_LIGHT = "preference_toggle_light";
	public static final String KEY_SOURCE_LANGUAGE_PREFERENCE = "sourceLanguageCodeOcrPref";
	public static final String KEY_ENABLE_ADV_SETTINGS = "enable_advanced_settings";

	/**
	 * Static, so one reference is shared by all instances; it is assigned in onCreate, which must
	 * run before onResume reads from it.
	 */
	private static SharedPreferences sharedPreferences;
	private CheckBoxPreference checkBoxPreferenceContinuousPreview;
	private ListPreference listPreferenceSourceLanguage;
	private ListPreference listPreferenceOcrEngineMode;
	private ListPreference listPreferenceSearchService;
	private EditTextPreference editTextPreferenceCharacterBlacklist;
	private EditTextPreference editTextPreferenceCharacterWhitelist;
	private ListPreference listPreferencePageSegmentationMode;
	private SliderPreference sliderPreferenceMinConfidence;
	private CheckBoxPreference checkBoxEnableAdvSettings;
	/**
	 * Cached advanced-settings flag, re-read from storage in onCreate, onResume and on every
	 * change before it is used.
	 */
	private boolean showAdvSettings;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The preferences must be inflated before the findPreference lookups below, otherwise each
		// lookup returns null.
		addPreferencesFromResource(R.xml.preferences);

		sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(this);
		checkBoxPreferenceContinuousPreview = (CheckBoxPreference) getPreferenceScreen()
				.findPreference(KEY_CONTINUOUS_PREVIEW);
		listPreferenceSourceLanguage = (ListPreference) getPreferenceScreen()
				.findPreference(KEY_SOURCE_LANGUAGE_PREFERENCE);
		listPreferenceOcrEngineMode = (ListPreference) getPreferenceScreen()
				.findPreference(KEY_OCR_ENGINE_MODE);
		editTextPreferenceCharacterBlacklist = (EditTextPreference) getPreferenceScreen()
				.findPreference(KEY_CHARACTER_BLACKLIST);

		editTextPreferenceCharacterWhitelist = (EditTextPreference) getPreferenceScreen()
				.findPreference(KEY_CHARACTER_WHITELIST);

		listPreferencePageSegmentationMode = (ListPreference) getPreferenceScreen()
				.findPreference(KEY_PAGE_SEGMENTATION_MODE);

		// The cast requires the minimum_confidence entry in the XML to be a SliderPreference; any
		// other type throws ClassCastException here.
		sliderPreferenceMinConfidence = (SliderPreference) getPreferenceScreen()
				.findPreference(KEY_MIN_CONFIDENCE);

		checkBoxEnableAdvSettings = (CheckBoxPreference) getPreferenceScreen()
				.findPreference(KEY_ENABLE_ADV_SETTINGS);

		listPreferenceSearchService = (ListPreference) getPreferenceScreen()
				.findPreference(KEY_SEARCH_SERVICE);

		// Sets the enabled state before the screen is shown, so the advanced entries start
		// disabled when the flag is off.
		showAdvSettings = sharedPreferences.getBoolean(KEY_ENABLE_ADV_SETTINGS,
				false);
		if (showAdvSettings)
			showAdvSettings();
		else
			hideAdvSettings();
	}

	/**
	 * Refreshes the summary of the entry whose key changed; summaries of advanced entries are only
	 * touched while the advanced flag is true. Keys that match no branch, such as the advanced
	 * checkbox itself, go straight to the enable/disable step.
	 */
	@Override
	public void onSharedPreferenceChanged(
			SharedPreferences sharedPreferences, String key) {
		showAdvSettings = sharedPreferences.getBoolean(KEY_ENABLE_ADV_SETTINGS,
				false);
		// Choosing a language swaps in its character lists: for the newly chosen code,
		// OcrCharacterHelper supplies a blacklist and whitelist, which are committed under the
		// shared blacklist and whitelist keys so the edit fields then hold the lists for that
		// language.
		if (key.equals(KEY_SOURCE_LANGUAGE_PREFERENCE)) {
			listPreferenceSourceLanguage
					.setSummary(LanguageCodeHelper.getOcrLanguageName(
							getBaseContext(),
							sharedPreferences.getString(key, "eng")));

			String blacklist = OcrCharacterHelper.getBlacklist(
					sharedPreferences, listPreferenceSourceLanguage.getValue());
			String whitelist = OcrCharacterHelper.getWhitelist(
					sharedPreferences, listPreferenceSourceLanguage.getValue());
			// The two lists are written in separate commits, each saved synchronously before the
			// next step.
			sharedPreferences.edit()
					.putString(KEY_CHARACTER_BLACKLIST, blacklist).commit();
			sharedPreferences.edit()
					.putString(KEY_CHARACTER_WHITELIST, whitelist).commit();
			if (showAdvSettings) {
				editTextPreferenceCharacterBlacklist.setSummary(blacklist);
				editTextPreferenceCharacterWhitelist.setSummary(whitelist);
			}
		}
		else if (key.equals(KEY_PAGE_SEGMENTATION_MODE) && showAdvSettings) {
			listPreferencePageSegmentationMode.setSummary(sharedPreferences
					.getString(key, "Auto"));
		}
		else if (key.equals(KEY_OCR_ENGINE_MODE) && showAdvSettings) {
			listPreferenceOcrEngineMode.setSummary(sharedPreferences.getString(
					key, "Tesseract"));
		}
		else if (key.equals(KEY_SEARCH_SERVICE)) {
			listPreferenceSearchService.setSummary(sharedPreferences.getString(
					key, "Dictionary"));
		}
		else if (key.equals(KEY_CHARACTER_BLACKLIST) && showAdvSettings) {
			// A user edit to the blacklist is also passed to OcrCharacterHelper.setBlacklist with
			// the current language code; when the key has no stored value, the language's default
			// blacklist is used both for saving and for the summary.
			OcrCharacterHelper.setBlacklist(sharedPreferences,
					listPreferenceSourceLanguage.getValue(),
					sharedPreferences.getString(key, OcrCharacterHelper
							.getDefaultBlacklist(listPreferenceSourceLanguage
									.getValue())));
			editTextPreferenceCharacterBlacklist.setSummary(sharedPreferences
					.getString(key, OcrCharacterHelper
							.getDefaultBlacklist(listPreferenceSourceLanguage
									.getValue())));
		}
		else if (key.equals(KEY_CHARACTER_WHITELIST) && showAdvSettings) {
			// Same as the blacklist branch, applied to the whitelist.
			OcrCharacterHelper.setWhitelist(sharedPreferences,
					listPreferenceSourceLanguage.getValue(),
					sharedPreferences.getString(key, OcrCharacterHelper
							.getDefaultWhitelist(listPreferenceSourceLanguage
									.getValue())));
			editTextPreferenceCharacterWhitelist.setSummary(sharedPreferences
					.getString(key, OcrCharacterHelper
							.getDefaultWhitelist(listPreferenceSourceLanguage
									.getValue())));
		}
		// Running this after every change is what makes ticking or unticking the advanced checkbox
		// take effect immediately.
		if (showAdvSettings)
			showAdvSettings();
		else
			hideAdvSettings();
	}

	/**
	 * The language summary falls back to the name for "eng" and the search service summary to
	 * "Dictionary" when nothing is stored; registration happens last, after the summaries are set.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		showAdvSettings = sharedPreferences.getBoolean(KEY_ENABLE_ADV_SETTINGS,
				false);
		// Set up the initial summary values
		listPreferenceSourceLanguage.setSummary(LanguageCodeHelper
				.getOcrLanguageName(getBaseContext(), sharedPreferences
						.getString(KEY_SOURCE_LANGUAGE_PREFERENCE, "eng")));
		listPreferenceSearchService.setSummary(sharedPreferences.getString(
				KEY_SEARCH_SERVICE, "Dictionary"));
		if (showAdvSettings)
			showAdvSettings();
		else
			hideAdvSettings();

		// Set up a listener whenever a key changes
		getPreferenceScreen().getSharedPreferences()
				.registerOnSharedPreferenceChangeListener(this);
	}

	/**
	 * Enables the six advanced entries; the advanced checkbox is not among them, so it stays
	 * usable for switching back. Always returns true.
	 */
	private boolean showAdvSettings() {
		listPreferencePageSegmentationMode.setEnabled(true);
		listPreferenceOcrEngineMode.setEnabled(true);
		sliderPreferenceMinConfidence.setEnabled(true);
		checkBoxPreferenceContinuousPreview.setEnabled(true);
		editTextPreferenceCharacterBlacklist.setEnabled(true);
		editTextPreferenceCharacterWhitelist.setEnabled(true);
		return true;
	}

	/**
	 * Counterpart of showAdvSettings: disables the same six entries without changing their stored
	 * values. Always returns true.
	 */
	private boolean hideAdvSettings() {
		listPreferencePageSegmentationMode.setEnabled(false);
		listPreferenceOcrEngineMode.setEnabled(false);
		sliderPreferenceMinConfidence.setEnabled(false);
		checkBoxPreferenceContinuousPreview.setEnabled(false);
		editTextPreferenceCharacterBlacklist.setEnabled(false);
		editTextPreferenceCharacterWhitelist.setEnabled(false);
		return true;
	}

	/**
	 * Unregistering here pairs with the registration in onResume, so no change callbacks arrive
	 * while the activity is paused.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		// Unregister the listener whenever a key changes
		getPreferenceScreen().getSharedPreferences()
				.unregisterOnSharedPreferenceChangeListener(this);
	}
}
