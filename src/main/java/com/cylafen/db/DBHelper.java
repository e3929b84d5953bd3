package com.cylafen.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.cylafen.firstname.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Schema comes entirely from the asset files copied by createDataBase; onCreate and onUpgrade are
 * left empty, so version changes never alter the file.
 */
public class DBHelper extends SQLiteOpenHelper {

	private final Context myContext;

	private SQLiteDatabase db;

	private static final int DATABASE_VERSION = 3;

	public DBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version) {
		super(context, name, null, version);
		myContext = context;
	}

	public DBHelper(Context context, String name, int version) {
		this(context, name, null, version);
	}

	public DBHelper(Context context, String name) {
		this(context, name, DATABASE_VERSION);
	}

	public DBHelper(Context context) {
		// The default file path is the two constants joined as is, giving
		// "/sdcard/fname/fname.db".
		this(context, Constants.DATABASE_PATH + Constants.DATABASE_NAME);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Creates the database file from the bundled assets if it does not
	 * exist yet.
	 * */
	public void createDataBase() throws Exception {

		// A file that exists but cannot be opened read-only counts as absent, so it is deleted and
		// copied again.
		boolean dbExist = checkDataBase();

		if (dbExist) {
			// do nothing - database already exist
		} else {
			File f = new File(Constants.DATABASE_PATH);
			// mkdir creates only the last directory; the parent must already exist.
			if (!f.exists())
				f.mkdir();

			File dbf = new File(Constants.DATABASE_PATH + Constants.DATABASE_NAME);

			if (dbf.exists()) {
				dbf.delete();
			}

			copyDataBase();

			// Opening once after the copy means a file SQLite cannot read fails here rather than
			// on the first query.
			SQLiteDatabase db = SQLiteDatabase
					.openOrCreateDatabase(dbf, null);
			db.close();
		}

	}

	/**
	 * Check if the database already exist to avoid re-copying the file each
	 * time you open the application.
	 * 
	 * @return true if it exists, false if it doesn't
	 */
	public boolean checkDataBase() {
		SQLiteDatabase checkDB = null;

		String myPath = Constants.DATABASE_PATH + Constants.DATABASE_NAME;
		try {
			checkDB = SQLiteDatabase.openDatabase(myPath, null,
					SQLiteDatabase.OPEN_READONLY);
		} catch (SQLiteException e) {
			// database does't exist yet.
		}
		if (checkDB != null) {

			checkDB.close();

		}

		return checkDB == null ? false : true;
	}

	/**
	 * Despite the name, this opens read-write and may create the file. The connection is cached in
	 * db, which the query methods below use.
	 */
	public SQLiteDatabase getReadableDataBase() {
		SQLiteDatabase db;

		if (this.db != null && this.db.isOpen()) {
			db = this.db;
		} else {
			this.db = SQLiteDatabase.openOrCreateDatabase(
					Constants.DATABASE_PATH + Constants.DATABASE_NAME, null);

			db = this.db;
		}

		return db;
	}

	/**
	 * Joins the database parts from the assets folder into the database
	 * file. This is done by transfering Bytestream.
	 * */
	private void copyDataBase() throws Exception {
		// Path of the database file

		String outFileName = Constants.DATABASE_PATH + Constants.DATABASE_NAME;
		// Open the database file as the output stream
		OutputStream myOutput = new FileOutputStream(outFileName);
		try {
			// The asset parts are appended in array order into one file, so their order in DB_ASSETS
			// must match how they were split.
			for (String s : Constants.DB_ASSETS) {
				InputStream myInput = myContext.getAssets().open(s);
				try {
					// transfer bytes from the inputfile to the outputfile
					byte[] buffer = new byte[1024];
					int length;
					// Stops at end of stream, when read returns -1.
					while ((length = myInput.read(buffer)) > 0) {
						myOutput.write(buffer, 0, length);
					}
				} finally {
					// Close the input stream
					myInput.close();
				}
			}

			myOutput.flush();
		} finally {
			myOutput.close();
		}

	}

	/**
	 * Needs openDatabase or getReadableDataBase to have set db first; otherwise db is null.
	 */
	public Cursor rawQuery(String sql) {
		return db.rawQuery(sql, null);
	}

	public long insert(String table, ContentValues values) {
		return db.insert(table, null, values);
	}
	
	public Cursor select(String table, String selection,String[] selectionArgs,String orderBy,String limit) {
		return db.query(table, new String[] { "*" }, selection, selectionArgs, null, null,orderBy,limit);
	}
	
	public void execute(String sql){
		db.execSQL(sql);
	}

	public int update(String table, ContentValues values, String where, String[] whereArgs) {
		// where is appended to "1=1 ", so it must be empty or start with a connector. For example,
		// "and id=?" gives "1=1 and id=?".
		return db.update(table, values, "1=1 " + where, whereArgs);
	}



	public int delete(String table, int id) {
		String[] whereArgs = { Integer.toString(id) };

		// Rows are matched on a column named id.
		return db.delete(table, "id=?", whereArgs);
	}

	@Override
	public synchronized void close() {
		if (db != null)
			db.close();

		super.close();
	}
	
	/**
	 * Failures are only printed, and db keeps its earlier value, which is null if nothing was
	 * opened before.
	 */
	public void openDatabase() {
		try {
			this.db = SQLiteDatabase.openOrCreateDatabase(
					Constants.DATABASE_PATH + Constants.DATABASE_NAME, null);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
	}


}
