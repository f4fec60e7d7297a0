package it.syvotra.services;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;

import it.syvotra.aug.scan.R;

/**
 * This thread class is responsible for searching a term in the different search services,
 * according to user's preferences.
 * 
 */
public class AccessWebServiceThread implements Runnable {

	/**
	 * Bundle key under which notifyMessage stores the result or failure text; whoever handles the
	 * handler's messages must read it with this key.
	 */
	public static final String DICT_WS_MSG_STR_KEY = "msgStr";
	
	private static final String NO_RESULT_FOUND_MSG = "No results found!";
	
	private final String TAG = this.getClass().getSimpleName();
	
	private SharedPreferences sharedPrefs;	
	
	private String searchServiceChosen;
	private String lastSearchService;
	private String lastLang;
	private SearchService searchService;	
	private String searchStr = "";
	
	private Handler handler;
	private Context context;
	
	public AccessWebServiceThread(Handler handler, Context context) {	
		this.handler = handler;
		this.context = context;
		this.sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);		
	}
	
	public String getSearchStr() {
		return searchStr;
	}

	public void setSearchStr(String searchStr) {
		this.searchStr = searchStr;
	}	

	@Override
	public void run() {		
		String result = this.getSearchService().getResult(searchStr);
		// Any non-null, non-empty result counts as success, so the "None" returned by the web-view
		// services is reported as search_succeeded.
		if(result!=null && !"".equalsIgnoreCase(result)){
			notifyMessage(result, R.id.search_succeeded);
		} else{			
			notifyMessage(NO_RESULT_FOUND_MSG, R.id.search_failed);
		}		
	}
	
	
	/**
	 * Reads the preferences on every call and rebuilds the service only when the chosen name
	 * differs (ignoring case) from the last one, the language differs from the last one or none
	 * exists yet.
	 */
	private SearchService getSearchService(){
		// A missing preference falls back to "Dictionary".
		this.searchServiceChosen = sharedPrefs.getString("search_service", "Dictionary");
		String langChosen = sharedPrefs.getString("sourceLanguageCodeOcrPref", "en");
		
		if(this.searchServiceChosen.equalsIgnoreCase(this.lastSearchService) && langChosen.equals(this.lastLang) && this.searchService!=null){
			// search was not changed and can be reused
		} else{
			
			if("Dictionary".equalsIgnoreCase(this.searchServiceChosen)){
				this.searchService = new DictSearchService(langChosen);
			} else{
				if("Google".equalsIgnoreCase(this.searchServiceChosen)){
					this.searchService = new GoogleSearchService(context);
				} else{
					if("Yahoo".equalsIgnoreCase(this.searchServiceChosen)){
						this.searchService = new YahooSearchService(context);						
					} else{
						if("Baidu".equalsIgnoreCase(this.searchServiceChosen)){
							this.searchService = new ChineseBaiduSearchService(context);						
						} else{
							if("JpAsk".equalsIgnoreCase(this.searchServiceChosen)){
								this.searchService = new JpAskSearchService(context);						
							}else{			
								// default is dict
								this.searchService = new DictSearchService();
							}	
					  }	
					}  
				}
			}
			// Stored only after a successful construction, so a service whose constructor throws
			// is retried on the next call.
			this.lastSearchService = searchServiceChosen;			
			this.lastLang = langChosen;
		}
		return this.searchService;
	}
	
	
	/**
	 * Message.obtain binds the message to handler, so msgId arrives as msg.what and the text as
	 * DICT_WS_MSG_STR_KEY in its data.
	 */
	private void notifyMessage(String msgStr, int msgId){
		Message msg = Message.obtain(handler, msgId);
		Bundle bundle = new Bundle();
		bundle.putString(DICT_WS_MSG_STR_KEY, msgStr);								
		msg.setData(bundle);
		handler.sendMessage(msg);		
	}
}
