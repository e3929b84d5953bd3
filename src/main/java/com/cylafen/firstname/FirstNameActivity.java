/*
 * Main screen: it shows all names, filters them by a typed keyword and opens a detail screen for a
 * tapped name. On create it starts a background thread behind a non-cancelable spinner; the thread
 * copies the database from assets if it cannot be opened yet. When the copy succeeds, the thread
 * posts a status message to a main-thread Handler that reloads the list. A search, clearing the
 * field and the install message each replace dataList and build a new adapter that reads dataList
 * directly, so the list view and the click positions follow whichever list was loaded last.
 */
package com.cylafen.firstname;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cylafen.db.DBHelper;
import com.cylafen.firstname.model.FirstName;
import com.cylafen.firstname.model.FirstNameService;

import java.util.List;

public class FirstNameActivity extends BaseActivity {

	ListView lvName;
	Handler messageHandler;
	private ProgressDialog pbDialog;

	FirstNameService fNameService;
	List<FirstName> dataList;
	AdapterFname adapterFname;
	EditText edtSearch;
	Button btnFav;
	Button btnSearch;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// The handler must exist before installDatabase starts the thread that posts to it. It is
		// created here on the main thread, so its messages run there, and not before onCreate
		// returns; by then fNameService and lvName are set.
		initMessageHandler();

		initView();
		installDatabase();
		
		fNameService = new FirstNameService(this);

		// The list is loaded once now and again when the install message arrives, so names copied
		// on first launch appear once the copy ends.
		dataList = fNameService.list();
		adapterFname = new AdapterFname(FirstNameActivity.this);
		lvName.setAdapter(adapterFname);
		lvName.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// position indexes the current dataList, which a search may have replaced.
				FirstName fName = dataList.get(position);
				Intent intent = new Intent();
				intent.setClass(FirstNameActivity.this, ShowActivity.class);
				intent.putExtra(K_WORD_ID, fName.id);
				startActivity(intent);
			}

		});

		edtSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Selects the whole keyword whenever focus changes, so new typing replaces the
				// previous search.
				edtSearch.setSelection(0, edtSearch.getText().length());
			}
		});

		edtSearch.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// show the full list again once the search text is cleared
				if (edtSearch.getText().length() == 0) {
					dataList = fNameService.list();
					adapterFname = new AdapterFname(FirstNameActivity.this);
					lvName.setAdapter(adapterFname);
				}
				// Returning false leaves the key unconsumed, so the EditText still handles it.
				return false;
			}
		});

		initAdLayout();

	}
	
	private void hideVirtualKeyboard(){
		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(edtSearch.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
	}
	
	/**
	 * Replaces the shown list with the service's search result for the field's current text.
	 */
	private View.OnClickListener btnSearchClickListener = new View.OnClickListener(){

		@Override
		public void onClick(View v) {
			String keyword = edtSearch.getText().toString();
			dataList = fNameService.search(keyword);
			adapterFname = new AdapterFname(FirstNameActivity.this);
			lvName.setAdapter(adapterFname);
		}
		
	};

	private void initView() {
		btnFav = (Button) findViewById(R.id.btnFav);
		btnFav.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(FirstNameActivity.this, FavActivity.class);
				startActivity(intent);
			}
		});
		edtSearch = (EditText) findViewById(R.id.edtSearch);
		lvName = (ListView) findViewById(R.id.lvName);

		btnSearch = (Button) findViewById(R.id.btnSearch);
		btnSearch.setOnClickListener(btnSearchClickListener);
	}
	
	private void initMessageHandler(){
		messageHandler = new Handler() {
			public void handleMessage(Message msg) {
				String status = msg.obj.toString();

				// The install thread sends this same constant as msg.obj, so the toString and
				// equals check matches it.
				if (status.equals(DB_INSTALL_COMLETE)) {
					dataList = fNameService.list();
					adapterFname = new AdapterFname(FirstNameActivity.this);
					lvName.setAdapter(adapterFname);
				}
			}
		};

	}

	private void installDatabase() {
		pbDialog = new ProgressDialog(this);
		pbDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		pbDialog.setTitle(R.string.loading);
		pbDialog.setMessage(getString(R.string.init_data));
		pbDialog.setIndeterminate(false);
		pbDialog.setCancelable(false);
		pbDialog.show();

		new Thread() {

			public void run() {

				// createDataBase copies the assets only when the database at the configured path
				// can't be opened read-only.
				DBHelper dbHelper = new DBHelper(FirstNameActivity.this);
				try {
					dbHelper.createDataBase();
					Message msg = Message.obtain();
					msg.obj = DB_INSTALL_COMLETE;
					messageHandler.sendMessage(msg);
				} catch (Exception ex) {
					// A dialog needs the main thread, so the alert is shown there.
					runOnUiThread(new Runnable() {
						public void run() {
							new AlertDialog.Builder(FirstNameActivity.this)
									.setTitle("").setMessage(R.string.db_init_error)
									.show();
						}
					});
					Log.v(Constants.TAG, String.valueOf(ex.getMessage()));
					ex.printStackTrace();
				}
				// Reached on both the success path and the failure path, so the spinner closes
				// either way.
				pbDialog.cancel();
			}

		}.start();

	}

	private class AdapterFname extends BaseAdapter {

		private Context context;

		public AdapterFname(Context context) {
			this.context = context;
		}

		public int getCount() {

			return dataList.size();
		}

		public Object getItem(int position) {

			return dataList.get(position);
		}

		public long getItemId(int position) {
			// Returns the position, not the name's id; the click handler reads the id from
			// dataList instead.
			return position;
		}

		/**
		 * Reuses recycled rows through the ViewHolder tag. Numbering is 1-based, so position 2
		 * shows 3.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflator = LayoutInflater.from(context);
			ViewHolder holder = null;

			// 更新listview
			if (convertView == null) {

				convertView = inflator.inflate(R.layout.name_item, null);
				holder = new ViewHolder();

				holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
				holder.tvNum = (TextView) convertView.findViewById(R.id.tvNum);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			try {

				FirstName fName = dataList.get(position);

				holder.tvName.setText(fName.name);
				holder.tvNum.setText(position + 1 + "");

			} catch (Exception ex) {
			}

			return convertView;
		}

	}

	public class ViewHolder {

		public TextView tvName;
		public TextView tvNum;

	}

}
