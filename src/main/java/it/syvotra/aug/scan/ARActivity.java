/*
 * Start screen that hands the typed term to one AccessWebServiceThread runnable, run on a fresh
 * Thread for each press of the search button, and shows the text the runnable sends back. The
 * runnable receives the Handler below in onCreate, so the result view is only written on the UI
 * thread. The options menu leads to PreferencesActivity.
 */
package it.syvotra.aug.scan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import it.syvotra.services.AccessWebServiceThread;

/**
 * Start screen: searches the term typed in the field with the service chosen in the settings and
 * shows the answer below it.
 */
public class ARActivity extends Activity {
	private EditText termView;
	private TextView resultView;
	private AccessWebServiceThread accessWebServiceThread;

	/**
	 * Bound to the main looper, so handleMessage can update resultView while the search runs on a
	 * worker thread. Success and failure carry their text under the same key and are shown alike;
	 * any other message code is ignored.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case R.id.search_succeeded:
			case R.id.search_failed:
				resultView.setText(msg.getData().getString(
						AccessWebServiceThread.DICT_WS_MSG_STR_KEY));
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ar);
		termView = findViewById(R.id.ocr_result_text_view);
		resultView = findViewById(R.id.result_view);
		accessWebServiceThread = new AccessWebServiceThread(handler, this);
		findViewById(R.id.searchButton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Every click reuses the one runnable object: its term is replaced, then a new
				// Thread runs it.
				accessWebServiceThread.setSearchStr(termView.getText().toString());
				new Thread(accessWebServiceThread).start();
			}
		});
		if (BuildConfig.DEBUG)
			new LogThread().start();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.settings) {
			startActivity(new Intent(this, PreferencesActivity.class));
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
