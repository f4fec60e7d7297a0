/*
 * Checks two effects of launching the start screen: its Settings menu item starts
 * PreferencesActivity, and starting ARActivity produces a debug log dump file that holds
 * debug-level lines but no verbose ones.
 */
package it.syvotra.aug.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

	@Test
	public void launcherOpensStartScreenWhoseMenuOpensSettings() throws Exception {
		Activity start = Start.openLauncher();

		// clickMenuItem returns true only if onOptionsItemSelected handled the item.
		assertTrue(shadowOf(start).clickMenuItem(R.id.settings));
		assertEquals(PreferencesActivity.class.getName(),
				shadowOf(start).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void debugLogDumpHoldsDebugLinesOnly() throws Exception {
		// A unique id keeps lines left by earlier runs in the same file from satisfying the
		// assertions.
		String id = Long.toString(System.nanoTime());
		Log.v("LogDump", "verbose " + id);
		Log.d("LogDump", "debug " + id);
		// Starting the activity starts LogThread, but only in debug builds, so this test depends
		// on a debug build.
		Robolectric.setupActivity(ARActivity.class);

		File dump = new File(Environment.getExternalStorageDirectory(), "AWS/AugWorldScan.txt");
		String text = "";
		// The dump is written off the test thread, so the file is re-read every 50 ms for up to 5
		// s.
		for (int i = 0; i < 100 && !text.contains("debug " + id); i++) {
			Thread.sleep(50);
			text = dump.exists() ? new String(Files.readAllBytes(dump.toPath())) : "";
		}
		assertTrue(text, text.contains("D/LogDump: debug " + id));
		// A verbose line logged next to the debug one must be filtered out.
		assertFalse(text, text.contains("verbose " + id));
	}
}
