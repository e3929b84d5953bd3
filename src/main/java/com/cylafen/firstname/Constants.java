/*
 * Holds app-wide settings and keys, including where the name database lives and which asset pieces
 * make it up.
 */
package com.cylafen.firstname;

public class Constants{
	public static String TAG = "TRANSLATE";
	public static int FULL_SEARCH = 0;
	public static int FILTER_SEARCH = 1;
	public static String SETTING_FAV_WORDS = "SETTING_FAV_WORDS";
	public static String SETTING_FAV_WORDS2 = "SETTING_FAV_WORDS2";
	public static String SETTING_LANG_TYPE = "SETTING_LANG_TYPE";
	public static String LANG_TYPE = "LANG_TYPE";
	public static String IDS = "IDS";
	/**
	 * DBHelper appends DATABASE_NAME directly to this path, so it must end with a separator.
	 */
	public static String DATABASE_PATH = "/sdcard/fname/";
	public static String GOOGLE_API_URL="http://translate.google.com/translate_tts?ie=UTF-8&&tl=%s&&q=%s";
	public static String ASSETS_NAME = "fname.db";
	public static final String DATABASE_NAME = "fname.db";

	public static String TRANSLATE_TO_LANG= "en";
	/**
	 * copyDataBase writes these assets one after another into a single file, so their order here
	 * is the byte order of the database.
	 */
	public static final String[] DB_ASSETS = { "name0","name1" };

	

	
}
