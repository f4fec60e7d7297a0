/*
 * Opens a Wikipedia API query in the in-app web view activity, in one of six languages; unlike the
 * other services, the encoded term is built into the URL instead of passed separately.
 */
package it.syvotra.services;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class WikipediaSearchService implements SearchService {
	
	private static final String HTTP_URL_BASE = "http://";
	private static final String BASE_URL_1 = ".wikipedia.org/w/api.php?format=json&action=query&titles=";
	// goes after the search term
	private static final String BASE_URL_2 = "&prop=revisions&rvprop=content";
	private static final String DEFAULT_LANG = "en";
	private static final Set<String> allowedLangs = new HashSet<String>(Arrays.asList("en", "it", "es", "fr", "de", "nl"));
	
	private final String TAG = this.getClass().getSimpleName();
	
	private Context callingContext;
	private String lang;
	
	/**
	 * This constructor uses DEFAULT_LANG.
	 */
	public WikipediaSearchService(Context context){
		this(context, null);
	}
	
	public WikipediaSearchService(Context context, String lang){
		this.callingContext = context;
		// HashSet.contains(null) is false, so the one-argument constructor and unlisted codes such
		// as "pt" both end up with "en".
		if(allowedLangs.contains(lang)) this.lang = lang;
		else this.lang = DEFAULT_LANG;
	}	
	
	@Override
	public String getServiceName() {
		return this.getClass().getSimpleName();
	}
	
	@Override
	public String getServiceUrl() {
		return HTTP_URL_BASE + this.lang + BASE_URL_1 + "<<search term>>" + BASE_URL_2;
	}
	
	@Override
	public String getResult(String inputStr) {
		
		Log.d(this.TAG, "getResult -> " + inputStr);
		
		Intent searchIntent = new Intent("it.syvotra.aug.scan.WebViewActivity");
		// Empty because the full URL, term included, goes in baseUrl below.
		searchIntent.putExtra("searchStr", "");
		
		// Uri.encode escapes the term, so "new york" becomes "new%20york" between the titles
		// parameter and the revision options.
		String url = HTTP_URL_BASE + this.lang + BASE_URL_1 + Uri.encode(inputStr) + BASE_URL_2;
		searchIntent.putExtra("baseUrl", url);
		
		callingContext.startActivity(searchIntent);
		
		return "None";
	}

}
