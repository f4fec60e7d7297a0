/*
 * Runs the app under Robolectric as a user would: it opens the launcher activity, uses its
 * Settings menu to apply the service and language given as system properties, then types and
 * searches the term. It prints each chosen preference, the answer text, the URL of any web page
 * opened and where the debug log dump lands. openLauncher is also used by StartScreenTest.
 */
package it.syvotra.aug.scan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.ListPreference;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Starts the app under Robolectric, its host here, as a user would: the manifest's launcher
 * activity, its Settings menu to choose the service and language, then the term typed and
 * searched. Not a test: run it with mvn test -Dtest=Start -Dservice=.. -Dlang=.. -Dterm=..
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	/** Opens the activity that the manifest names as the launcher. */
	static Activity openLauncher() throws ClassNotFoundException {
		// An implicit launcher intent limited to this package, so the manifest decides which
		// activity starts.
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		String name = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(launcher, 0).activityInfo.name;
		// setup() takes the activity through create, start and resume, so its views and click
		// listeners are ready.
		return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class)).setup()
				.get();
	}

	@Test
	public void start() throws Exception {
		// Points external storage at target/sdcard so the debug log dump is written inside the
		// build directory.
		File sdcard = new File("target/sdcard").getAbsoluteFile();
		ShadowEnvironment.setExternalStorageDirectory(sdcard.toPath());
		Activity start = openLauncher();

		// The click only records the intent that startActivity was given; the next line builds the
		// settings activity from it.
		shadowOf(start).clickMenuItem(R.id.settings);
		PreferencesActivity settings = Robolectric.buildActivity(PreferencesActivity.class,
				shadowOf(start).getNextStartedActivity()).setup().get();
		// Each pair maps a preference key to the system property that may override it.
		for (String[] choice : new String[][] { { "search_service", "service" },
				{ "sourceLanguageCodeOcrPref", "lang" } }) {
			ListPreference preference = (ListPreference) settings.findPreference(choice[0]);
			// Without the property, the stored or default choice stays and is only printed.
			if (System.getProperty(choice[1]) != null)
				preference.setValue(System.getProperty(choice[1]));
			System.out.println(preference.getTitle() + ": " + preference.getSummary());
		}

		((EditText) start.findViewById(R.id.ocr_result_text_view))
				.setText(System.getProperty("term", ""));
		start.findViewById(R.id.searchButton).performClick();
		TextView result = start.findViewById(R.id.result_view);
		// Polls for up to 200 × 50 ms = 10 s. Idling the main looper runs the message the worker
		// posted to the Handler, which fills the result view.
		for (int i = 0; i < 200 && result.getText().length() == 0; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		System.out.println("Search \"" + System.getProperty("term", "") + "\": " + result.getText());
		// A web search service starts an activity instead of only writing text; it is null when
		// none was started.
		Intent web = shadowOf(start).getNextStartedActivity();
		if (web != null) {
			Activity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
			System.out.println("Web view loads "
					+ shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
		}
		System.out.println("Debug log dump: " + new File(sdcard, "AWS/AugWorldScan.txt"));
	}
}
