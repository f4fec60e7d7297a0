package it.syvotra.aug.scan;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the page of a web search service: the extra "baseUrl" followed by the extra "searchStr",
 * URL-encoded.
 */
public class WebViewActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_view);
		WebView webView = findViewById(R.id.webview);
		// The search pages run scripts (Google reads the term from the "#q=" fragment) and
		// redirect; both stay inside this view.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		// Only the term is encoded ("new york" becomes "new%20york"). baseUrl is used as given, so
		// it must end where the term goes.
		webView.loadUrl(getIntent().getStringExtra("baseUrl")
				+ Uri.encode(getIntent().getStringExtra("searchStr")));
	}
}
