package it.syvotra.services;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Looks the term up on a dictionary server over the DICT protocol (RFC 2229): WordNet for English,
 * a FreeDict <lang>-English dictionary for the other languages.
 */
public class DictSearchService implements SearchService {

	/** System property naming the server's host. */
	public static final String HOST_PROPERTY = "dict.host";
	/**
	 * Can be replaced through the system property dict.host, which is read on every call.
	 */
	private static final String DEFAULT_HOST = "dict.org";
	private static final int PORT = 2628;

	private final String TAG = this.getClass().getSimpleName();

	private final String database;

	public DictSearchService() {
		this("eng");
	}

	public DictSearchService(String lang) {
		// "eng" or "en" select WordNet. Any other code gives "fd-<lang>-eng", e.g. "ita" becomes
		// "fd-ita-eng".
		this.database = "eng".equals(lang) || "en".equals(lang) ? "wn" : "fd-" + lang + "-eng";
	}

	@Override
	public String getServiceName() {
		return this.getClass().getSimpleName();
	}

	@Override
	public String getServiceUrl() {
		// Describes the query only. getResult opens its own socket.
		return "dict://" + System.getProperty(HOST_PROPERTY, DEFAULT_HOST) + ":" + PORT + "/d:<<search term>>:"
				+ database;
	}

	/**
	 * Returns the text of every definition found, or "" when the server has none.
	 */
	@Override
	public String getResult(String inputStr) {

		Log.d(this.TAG, "getResult -> " + inputStr);

		StringBuilder result = new StringBuilder();
		try (Socket socket = new Socket(System.getProperty(HOST_PROPERTY, DEFAULT_HOST), PORT)) {
			BufferedReader in = new BufferedReader(new InputStreamReader(
					socket.getInputStream(), StandardCharsets.UTF_8));
			Writer out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
			// The banner is read without being checked.
			in.readLine(); // 220 banner
			out.write("DEFINE " + database + " \"" + inputStr + "\"\r\n");
			out.flush();
			// 150 opens the answer, each 151 one definition ending in "."; 250 or an error ends it.
			String status = in.readLine();
			// Any status outside 15x, such as 250 or an error, ends the answer. A closed
			// connection (null) ends it as well.
			while (status != null && status.startsWith("15")) {
				if (status.startsWith("151")) {
					for (String line = in.readLine(); line != null && !line.equals("."); line = in
							.readLine()) {
						// A lone "." ends a definition. A line starting ".." loses its first dot.
						result.append(line.startsWith("..") ? line.substring(1) : line).append('\n');
					}
				}
				status = in.readLine();
			}
			out.write("QUIT\r\n");
			out.flush();
		} catch (IOException e) {
			// After an I/O error the definitions gathered so far are returned, possibly "".
			Log.e(TAG, "Exception : " + e);
		}
		// trim drops the final newline, and an answer with no definitions gives "".
		return result.toString().trim();
	}
}
