/*
 * Reads and updates the name_data table through DBHelper, mapping rows to FirstName objects. Each
 * method builds its own DBHelper from the stored Context, opens the database, runs one SQL
 * statement, then closes the cursor before the helper, so no connection is shared and no call
 * order is needed. The list queries walk the cursor from first row to after-last, copying _id and
 * fname; only getById also reads description. Setting the fav column to 1 or 0 marks or unmarks a
 * favourite.
 */
package com.cylafen.firstname.model;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;

import com.cylafen.db.DBHelper;

import java.util.ArrayList;
import java.util.List;

public class FirstNameService {

	static final int IS_FAV = 1;
	static final int IS_NOT_FAV =0;
	private Context context;

	public FirstNameService(Context context) {
		this.context = context;
	}

	public List<FirstName> list() {
		List<FirstName> firstNameList = new ArrayList<FirstName>();

		try {
			DBHelper dbHelper = new DBHelper(context);
			dbHelper.openDatabase();
			String sql = "SELECT _id,fname from name_data ";
			Cursor c = dbHelper.rawQuery(sql);
			FirstName firstName;
			// On an empty result moveToFirst leaves the cursor after the last row, so the loop
			// body never runs and an empty list is returned.
			c.moveToFirst();
			while (!c.isAfterLast()) {
				firstName = new FirstName();
				firstName.id = c.getInt(0);
				firstName.name = c.getString(1);
				if(firstName.id != IS_FAV){
					firstNameList.add(firstName);
				}
				c.moveToNext();
			}
			c.close();
			dbHelper.close();
		} catch (Exception e) {

		}
		return firstNameList;
	}

	public List<FirstName> search(String word) {
		List<FirstName> firstNameList = new ArrayList<FirstName>();
		DBHelper dbHelper = new DBHelper(context);
		dbHelper.openDatabase();
		// The keyword is escaped and quoted so it is matched as a literal value
		String sql = "SELECT _id,fname from name_data where fname=" + DatabaseUtils.sqlEscapeString(String.valueOf(word));
		Cursor c = dbHelper.rawQuery(sql);
		FirstName firstName;
		c.moveToFirst();
		while (!c.isAfterLast()) {
			firstName = new FirstName();
			firstName.id = c.getInt(0);
			firstName.name = c.getString(1);
			if(firstName.id != IS_FAV){
				firstNameList.add(firstName);
			}
			c.moveToNext();
		}
		c.close();
		dbHelper.close();
		return firstNameList;
	}

	public List<FirstName> fav() {
		List<FirstName> firstNameList = new ArrayList<FirstName>();
		DBHelper dbHelper = new DBHelper(context);
		dbHelper.openDatabase();
		String sql = "SELECT _id,fname from name_data where fav=1";
		Cursor c = dbHelper.rawQuery(sql);
		FirstName firstName;
		c.moveToFirst();
		while (!c.isAfterLast()) {
			firstName = new FirstName();
			firstName.id = c.getInt(0);
			firstName.name = c.getString(1);
			firstNameList.add(firstName);
			c.moveToNext();
		}
		c.close();
		dbHelper.close();
		return firstNameList;
	}

	public FirstName getById(int id) {
		DBHelper dbHelper = new DBHelper(context);
		dbHelper.openDatabase();
		// When no row has this id, the caller gets a blank FirstName with id 0 and null name and
		// description.
		FirstName firstName = new FirstName();
		String sql = "SELECT _id,fname,description from name_data WHERE _id=" + id;
		Cursor c = dbHelper.rawQuery(sql);
		c.moveToFirst();
		if (!c.isAfterLast()) {			
			firstName.id = c.getInt(0);
			firstName.name = c.getString(1);
			firstName.description = c.getString(2);
		}
		c.close();
		dbHelper.close();
		return firstName;
	}
	
	public void addToFav(int id){
		DBHelper dbHelper = new DBHelper(context);
		dbHelper.openDatabase();
		// The id is an int, so concatenating it needs no quoting or escaping.
		String sql = "UPDATE  name_data SET fav=1 WHERE _id=" + id;
		dbHelper.execute(sql);
		dbHelper.close();
	}
	
	public void removeFav(int id){
		DBHelper dbHelper = new DBHelper(context);
		dbHelper.openDatabase();
		String sql = "UPDATE  name_data SET fav=0 WHERE _id=" + id;
		dbHelper.execute(sql);
		dbHelper.close();
	}
}
