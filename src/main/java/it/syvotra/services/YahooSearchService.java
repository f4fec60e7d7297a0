/*
 * Sends the term and a fixed search base URL to the in-app web view activity in an intent, so the
 * search page opens in the app rather than being fetched here.
 */
package it.syvotra.services;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class YahooSearchService implements SearchService {
	
	private static final String BASE_URL = "http://search.yahoo.com/search?p=";
	
	private final String TAG = this.getClass().getSimpleName();
	
	private Context callingContext;
	
	public YahooSearchService(Context context){
		this.callingContext = context;
	}	
	
	@Override
	public String getServiceName() {
		return this.getClass().getSimpleName();
	}
	
	@Override
	public String getServiceUrl() {
		return BASE_URL;
	}
	
	@Override
	public String getResult(String inputStr) {
		
		Log.d(this.TAG, "getResult -> " + inputStr);
		
		Intent searchIntent = new Intent("it.syvotra.aug.scan.WebViewActivity");
		searchIntent.putExtra("searchStr", inputStr);
		searchIntent.putExtra("baseUrl", BASE_URL);
		
		callingContext.startActivity(searchIntent);
		
		// A non-empty constant, so the calling thread always posts its success message.
		return "None";
	}

}
