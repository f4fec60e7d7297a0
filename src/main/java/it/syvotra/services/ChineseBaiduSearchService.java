/*
 * Hands a search term to an in-app web view activity instead of fetching anything itself; the base
 * URL wraps a Chinese search query inside a translation page.
 */
package it.syvotra.services;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class ChineseBaiduSearchService implements SearchService {
	
	private static final String BASE_URL = "http://translate.google.com/translate?hl=en&sl=zh-CN&oi=translate&u=http://www.baidu.com/s?wd=";
	
	private final String TAG = this.getClass().getSimpleName();
	
	private Context callingContext;
	
	public ChineseBaiduSearchService(Context context){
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
		
		// The constant reply is non-empty, so the thread that calls this reports the search as
		// succeeded while the page opens separately.
		return "None";
	}

}
