package it.syvotra.aug.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

	@Test
	public void launcherOpensStartScreenWhoseMenuOpensSettings() throws Exception {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		String name = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(launcher, 0).activityInfo.name;
		Activity start = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class))
				.setup().get();

		assertTrue(shadowOf(start).clickMenuItem(R.id.settings));
		assertEquals(PreferencesActivity.class.getName(),
				shadowOf(start).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void debugLogDumpHoldsDebugLinesOnly() throws Exception {
		String id = Long.toString(System.nanoTime());
		Log.v("LogDump", "verbose " + id);
		Log.d("LogDump", "debug " + id);
		Robolectric.setupActivity(ARActivity.class);

		File dump = new File(Environment.getExternalStorageDirectory(), "AWS/AugWorldScan.txt");
		String text = "";
		for (int i = 0; i < 100 && !text.contains("debug " + id); i++) {
			Thread.sleep(50);
			text = dump.exists() ? new String(Files.readAllBytes(dump.toPath())) : "";
		}
		assertTrue(text, text.contains("D/LogDump: debug " + id));
		assertFalse(text, text.contains("verbose " + id));
	}
}
