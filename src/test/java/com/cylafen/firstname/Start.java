package com.cylafen.firstname;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: Robolectric stands in for the Android host, and target/sdcard for the device's
 * /sdcard. Starts FirstNameActivity and prints the rows that its list shows.
 * Run with: mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void run() throws Exception {
		File sdcard = new File("target/sdcard");
		sdcard.mkdirs();
		FirstNameActivity activity = start(sdcard);
		for (String row : rows((ListView) activity.findViewById(R.id.lvName))) {
			System.out.println(row);
		}
	}

	/** Points DATABASE_PATH into sdcard, starts the launcher activity and waits for the install. */
	static FirstNameActivity start(File sdcard) throws InterruptedException {
		Constants.DATABASE_PATH = sdcard.getAbsolutePath() + "/fname/";
		FirstNameActivity activity = Robolectric.buildActivity(FirstNameActivity.class).setup().get();
		Dialog progress = ShadowDialog.getLatestDialog();
		for (int i = 0; i < 1000 && progress.isShowing(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return activity;
	}

	/** The rows a list shows, each as "number name". */
	static List<String> rows(ListView list) {
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			rows.add(((TextView) row.findViewById(R.id.tvNum)).getText() + " "
					+ ((TextView) row.findViewById(R.id.tvName)).getText());
		}
		return rows;
	}
}
