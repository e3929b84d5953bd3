/*
 * Shared base for the app's screens. It holds the string keys passed between them, such as the
 * intent extra carrying a name's id and the status a background install reports, and it adds an
 * AdWhirlLayout banner to a layout.
 */
package com.cylafen.firstname;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.adwhirl.AdWhirlLayout;

public class BaseActivity extends Activity{
	
	public static final String K_WORD_ID = "K_WORD_ID";
	public static final String K_ALPHA = "K_ALPHA";
	static String PROGRESS_START = "PROGRESS_START";
	static String PROGRESS_END = "PROGRESS_END";
	static String UPDATE_UI = "UPDATE_UI";
	static String SEARCH_COMPLETE = "SEARCH_COMPLETE";	
	static String DB_INSTALL_COMLETE = "DB_INSTALL_COMPLETE";
	static String DETAIL_MODEL_ID =  "DETAIL_MODEL_ID";
	static String WORD_TABLE_NAME =  "words";
	static String WORD_TABLE_NAME_2 =  "words2";
	static String SOUND_DOWNLOAD_COMPLETE = "SOUND_DOWNLOAD_COMPLETE";
	static String SOUND_DOWNLOAD_ERROR = "SOUND_DOWNLOAD_ERROR";

	/**
	 * Call only after setContentView with a layout holding a RelativeLayout with id adLayout;
	 * otherwise findViewById yields null and addView throws.
	 */
	protected void initAdLayout() {
		RelativeLayout adLayout = (RelativeLayout) findViewById(R.id.adLayout);

        //Replace with your appkey/pub_id
		AdWhirlLayout adWhirlLayout = new AdWhirlLayout(this,
				"YOUR_ADWHIRL_APP_KEY",
		        null);
        adLayout.addView(adWhirlLayout);
        
	}

}
