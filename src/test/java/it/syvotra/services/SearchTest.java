/*
 * End-to-end searches through the real start screen: preferences are written, the term is typed
 * and the button is pressed. The answer is then read from the result view, and for web services
 * the intent that was started is resolved and the URL its activity loads is read. The dictionary
 * tests make real DICT socket connections to the configured host.
 */
package it.syvotra.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import it.syvotra.aug.scan.ARActivity;
import it.syvotra.aug.scan.R;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
	/**
	 * Created by the first search in a test and reused by later ones, so getNextStartedActivity
	 * sees every intent that test started.
	 */
	private ARActivity start;

	/**
	 * Sets the service and language, types the term on the start screen (the same one through a
	 * test), presses search and returns the answer shown.
	 */
	private String search(String service, String lang, String term) throws InterruptedException {
		// Committed before the click, so the values are stored before the worker thread starts.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("search_service", service).putString("sourceLanguageCodeOcrPref", lang)
				.commit();
		if (start == null)
			start = Robolectric.setupActivity(ARActivity.class);
		((EditText) start.findViewById(R.id.ocr_result_text_view)).setText(term);
		TextView result = start.findViewById(R.id.result_view);
		// Cleared so the wait loop below waits for this search's answer, not the previous one.
		result.setText("");
		start.findViewById(R.id.searchButton).performClick();
		// Waits up to 10 s, idling the main looper so the Handler's message is delivered.
		for (int i = 0; i < 200 && result.getText().length() == 0; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return result.getText().toString();
	}

	/** Resolves the intent a web service started and returns the URL its activity loads. */
	private String urlLoadedBy(Intent intent) throws Exception {
		// Resolves the target activity from the intent itself, so it works for whichever activity
		// a service starts.
		ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(intent, 0).activityInfo;
		Activity web = Robolectric.buildActivity(
				Class.forName(info.name).asSubclass(Activity.class), intent).setup().get();
		return shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
	}

	@Test
	public void dictionaryShowsDefinitionsOfTheChosenLanguage() throws Exception {
		// WordNet serves "eng"; "ita" goes to the FreeDict Italian-English database, whose entry
		// for "casa" is expected to mention "home".
		assertTrue(search("Dictionary", "eng", "house").contains("a dwelling that serves as living quarters"));
		assertTrue(search("Dictionary", "ita", "casa").contains("home"));
	}

	@Test
	public void unknownWordAndEmptyFieldFindNothing() throws Exception {
		// The text shown when the dictionary gives nothing back, expected both for a nonsense word
		// and for an empty field.
		assertEquals("No results found!", search("Dictionary", "eng", "qxzvjk"));
		assertEquals("No results found!", search("Dictionary", "eng", ""));
	}

	@Test
	public void webServicesOpenTheirPageForTheTerm() throws Exception {
		// These instances are built with a null argument and used only for getServiceUrl, which
		// gives the expected URL prefix.
		SearchService[] services = { new GoogleSearchService(null), new YahooSearchService(null),
				new ChineseBaiduSearchService(null), new JpAskSearchService(null) };
		String[] names = { "Google", "Yahoo", "Baidu", "JpAsk" };
		for (int i = 0; i < names.length; i++) {
			search(names[i], "eng", "house");
			// Expected URL is the service URL plus the term; "house" needs no URL encoding, so it
			// appears unchanged.
			assertEquals(services[i].getServiceUrl() + "house",
					urlLoadedBy(shadowOf(start).getNextStartedActivity()));
		}
	}

	@Test
	public void wikipediaOpensTheApiPageOfItsLanguageOrEnglish() throws Exception {
		// WikipediaSearchService starts its page from the context it is given, so a bare Activity
		// is enough here.
		Activity context = Robolectric.setupActivity(Activity.class);
		new WikipediaSearchService(context, "it").getResult("Roma");
		assertEquals("http://it.wikipedia.org/w/api.php?format=json&action=query&titles=Roma"
				+ "&prop=revisions&rvprop=content",
				urlLoadedBy(shadowOf(context).getNextStartedActivity()));
		// An unknown language code ("xx") falls back to the English site, as does the constructor
		// without a language.
		new WikipediaSearchService(context, "xx").getResult("Rome");
		assertTrue(urlLoadedBy(shadowOf(context).getNextStartedActivity())
				.startsWith("http://en.wikipedia.org/"));
		new WikipediaSearchService(context).getResult("Rome");
		assertTrue(urlLoadedBy(shadowOf(context).getNextStartedActivity())
				.startsWith("http://en.wikipedia.org/"));
	}
}
