/*
 * Background thread that dumps the current logcat buffer, at debug level and above, into
 * AugWorldScan.txt in an AWS folder on external storage, overwriting any earlier file.
 */
package it.syvotra.aug.scan;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

final class LogThread extends Thread {
	private final String TAG = getClass().getSimpleName();

	@Override
	public void run() {
		File sdCard = Environment.getExternalStorageDirectory();
		File dir = new File(sdCard.getAbsolutePath() + "/AWS");
		// The result is ignored; if the folder cannot be made, opening the file below throws and
		// the error is only logged.
		dir.mkdirs();
		File file = new File(dir, "AugWorldScan.txt");

		try (FileOutputStream fOut = new FileOutputStream(file);
				OutputStreamWriter osw = new OutputStreamWriter(fOut)) {

			// Read Log
			Process process = Runtime.getRuntime().exec("logcat -d *:D");
			BufferedReader bufferedReader = new BufferedReader(
					new InputStreamReader(process.getInputStream()));
			String line;
			// Each line is flushed at once, so lines already read stay on disk if the dump stops
			// early.
			while ((line = bufferedReader.readLine()) != null) {
				osw.append(line + "\n");
				osw.flush();
			}

			bufferedReader.close();
			process.destroy();

		} catch (IOException e) {
			e.printStackTrace();
			Log.e(TAG, "Exception : " + e);
		} catch (Exception ee) {
			ee.printStackTrace();
			Log.e(TAG, "Exception : " + ee);
		}
	}
}
