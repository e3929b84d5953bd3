/*
 * Robolectric tests that drive the first-name app through its screens and its database helper.
 * Each test first calls Start.start on a fresh temporary folder, which points
 * Constants.DATABASE_PATH there and waits for the install dialog to close; later helpers and
 * activities then open the database at that path. Rows are compared as "number name" strings built
 * by Start.rows. Favourite flags are read straight from the name_data table by fav.
 */
package com.cylafen.firstname;

import static com.cylafen.firstname.Start.rows;
import static com.cylafen.firstname.Start.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adwhirl.AdWhirlLayout;
import com.cylafen.db.DBHelper;
import com.cylafen.firstname.model.FirstNameService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FirstNameTest {

	/**
	 * The expected list, in display order. The leading number is the 1-based row position, not the
	 * database id.
	 */
	static final String[] ALL = { "1 Anna", "2 Clara", "3 David", "4 Emma", "5 Felix", "6 Grace",
			"7 Hugo", "8 Iris", "9 Leo", "10 Maria", "11 Oscar" };

	/**
	 * Each test gets a new empty folder, so every first start installs the database from scratch.
	 */
	@Rule
	public TemporaryFolder sdcard = new TemporaryFolder();

	Application app = RuntimeEnvironment.getApplication();

	@Test
	public void installsOnFirstStartOnly() throws Exception {
		FirstNameActivity activity = start(sdcard.getRoot());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(Arrays.asList(ALL), rows(list(activity)));

		// A second start keeps the file as it is: the deleted row stays deleted.
		DBHelper db = new DBHelper(app);
		// The row is deleted directly in the installed file. The next start must not reinstall, or
		// Oscar would return.
		db.getReadableDataBase().delete("name_data", "fname=?", new String[] { "Oscar" });
		db.close();
		assertEquals(Arrays.asList(ALL).subList(0, 10), rows(list(start(sdcard.getRoot()))));
	}

	@Test
	public void failedInstallShowsErrorAndClosesDialog() throws Exception {
		// The folder under this path does not exist, so the install fails.
		start(new File(sdcard.getRoot(), "missing"));
		// The first shown dialog is the progress dialog. It must be closed even on failure, with
		// the error shown in a separate alert.
		assertFalse(ShadowDialog.getShownDialogs().get(0).isShowing());
		assertEquals(app.getString(R.string.db_init_error),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void tappedRowOpensNameWithDescription() throws Exception {
		FirstNameActivity activity = start(sdcard.getRoot());
		assertTrue(((RelativeLayout) activity.findViewById(R.id.adLayout)).getChildAt(0) instanceof AdWhirlLayout);

		// Position 0 is the first row, Anna, so the started intent must carry her id to
		// ShowActivity.
		list(activity).performItemClick(null, 0, 0);
		ShowActivity show = show(shadowOf(activity).getNextStartedActivity());
		assertEquals("Anna", text(show, R.id.tvFName));
		assertEquals("Hebrew: grace, favour.\nAlso spelled Ana and Hannah.", text(show, R.id.tvDescription));
		assertTrue(((RelativeLayout) show.findViewById(R.id.adLayout)).getChildAt(0) instanceof AdWhirlLayout);
	}

	@Test
	public void searchMatchesWholeNameOnly() throws Exception {
		FirstNameActivity activity = start(sdcard.getRoot());
		EditText edtSearch = (EditText) activity.findViewById(R.id.edtSearch);
		View btnSearch = activity.findViewById(R.id.btnSearch);

		edtSearch.setText("Clara");
		btnSearch.performClick();
		assertEquals(Arrays.asList("1 Clara"), rows(list(activity)));
		// A partial name, an empty string and a quoted OR clause all give an empty list. The
		// search needs an exact match, and the input is compared as a value rather than run as
		// SQL.
		for (String word : new String[] { "Clar", "", "x' OR '1'='1" }) {
			edtSearch.setText(word);
			btnSearch.performClick();
			assertEquals(word, Collections.emptyList(), rows(list(activity)));
		}

		edtSearch.setText("");
		// With the field empty, a DEL key press brings back the full list.
		edtSearch.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
		assertEquals(Arrays.asList(ALL), rows(list(activity)));
	}

	@Test
	public void addToFavourites() throws Exception {
		start(sdcard.getRoot());
		// The intent names its word id directly, without going through the list.
		ShowActivity show = show(new Intent().putExtra(BaseActivity.K_WORD_ID, 3));
		show.findViewById(R.id.btnAddFav).performClick();
		assertEquals(app.getString(R.string.succ_add), ShadowToast.getTextOfLatestToast());
		assertEquals(1, fav(3));

		show.findViewById(R.id.btnBack).performClick();
		assertTrue(show.isFinishing());

		// An intent with no word id opens a screen with an empty name.
		assertEquals("", text(show(new Intent()), R.id.tvFName));
	}

	@Test
	public void favouritesScreenOpensAndRemoves() throws Exception {
		FirstNameActivity main = start(sdcard.getRoot());
		FirstNameService service = new FirstNameService(app);
		service.addToFav(3);
		service.addToFav(5);
		main.findViewById(R.id.btnFav).performClick();
		FavActivity fav = Robolectric.buildActivity(FavActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		assertEquals(Arrays.asList("1 Clara", "2 Emma"), rows(list(fav)));

		// getView builds a new row view for position 1 (Emma). Its button acts on that position's
		// record.
		list(fav).getAdapter().getView(1, null, list(fav)).findViewById(R.id.btnTrans).performClick();
		assertEquals("Emma", text(show(shadowOf(fav).getNextStartedActivity()), R.id.tvFName));

		// Removing row 0 (Clara, id 3) renumbers Emma to 1 and clears id 3's flag.
		list(fav).getAdapter().getView(0, null, list(fav)).findViewById(R.id.btnDel).performClick();
		assertEquals(Arrays.asList("1 Emma"), rows(list(fav)));
		assertEquals(0, fav(3));

		fav.findViewById(R.id.btnBack).performClick();
		assertTrue(fav.isFinishing());
	}

	@Test
	public void dbHelperTableCalls() throws Exception {
		sdcard.newFolder("fname");
		// This is set by hand instead of through Start.start, so createDataBase must copy the file
		// itself before openDatabase.
		Constants.DATABASE_PATH = sdcard.getRoot() + "/fname/";
		DBHelper db = new DBHelper(app);
		db.createDataBase();
		db.openDatabase();
		db.execute("CREATE TABLE note(id INTEGER, text TEXT)");
		ContentValues values = new ContentValues();
		values.put("id", 7);
		values.put("text", "a");
		assertTrue(db.insert("note", values) > 0);
		values.put("text", "b");
		// The where text begins with "and" because it is appended after the helper's own leading
		// condition.
		assertEquals(1, db.update("note", values, "and id=?", new String[] { "7" }));
		Cursor c = db.select("note", "id=?", new String[] { "7" }, null, null);
		assertTrue(c.moveToFirst());
		assertEquals("b", c.getString(1));
		assertEquals(1, db.delete("note", 7));
		assertEquals(0, db.rawQuery("SELECT * FROM note").getCount());

		// An empty where leaves "1=1 ", which matches every row.
		values.clear();
		values.put("fav", 1);
		// The table holds 12 rows, one more than the list shows in ALL.
		assertEquals(12, db.update("name_data", values, "", null));
		assertEquals(12, DatabaseUtils.queryNumEntries(db.getReadableDataBase(), "name_data", "fav=?", new String[] { "1" }));
		db.close();
	}

	static ListView list(Activity activity) {
		return (ListView) activity.findViewById(R.id.lvName);
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static ShowActivity show(Intent intent) {
		return Robolectric.buildActivity(ShowActivity.class, intent).setup().get();
	}

	/**
	 * Opens its own helper at the current DATABASE_PATH, so a start must come first. Reads the fav
	 * column of the row with this _id and closes before returning.
	 */
	int fav(int id) {
		DBHelper db = new DBHelper(app);
		db.openDatabase();
		Cursor c = db.select("name_data", "_id=?", new String[] { String.valueOf(id) }, null, null);
		c.moveToFirst();
		int fav = c.getInt(c.getColumnIndex("fav"));
		db.close();
		return fav;
	}
}
