/*
 * Lists the user's favourite names and lets each row open its detail screen or remove it from
 * favourites. onCreate binds the views, creates the service, then loads the list. Every removal
 * reloads the list from the service and installs a fresh adapter, which reads the activity's
 * dataList field directly.
 */
package com.cylafen.firstname;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.cylafen.firstname.model.FirstName;
import com.cylafen.firstname.model.FirstNameService;

import java.util.List;

public class FavActivity extends BaseActivity {

	Button btnBack;
	Button btnSearch;
	ListView lvName;
	FirstNameService fNameService;
	List<FirstName> dataList;
	AdapterFname adapterFname;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.fav);

		// The view lookup and the service must both exist before reloadData, which uses lvName and
		// fNameService.
		initView();
		fNameService = new FirstNameService(this);

		reloadData();
	}


	private void initView() {
		lvName = (ListView) findViewById(R.id.lvName);

		btnBack = (Button) findViewById(R.id.btnBack);
		btnBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				FavActivity.this.finish();
			}
		});
	}
	
	/**
	 * Fetches the favourites again and replaces the adapter rather than notifying the old one, so
	 * row numbers and contents follow the new list.
	 */
	public void reloadData(){
		dataList = fNameService.fav();
		adapterFname = new AdapterFname(FavActivity.this);
		lvName.setAdapter(adapterFname);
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
			return position;
		}

		/**
		 * Rows are recycled through the ViewHolder tag, and listeners are set on every bind, since
		 * a reused row would otherwise keep the previous name's actions.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflator = LayoutInflater.from(context);
			ViewHolder holder = null;

			// 更新listview
			if (convertView == null) {

				convertView = inflator.inflate(R.layout.fav_item, null);
				holder = new ViewHolder();

				holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
				holder.tvNum = (TextView) convertView.findViewById(R.id.tvNum);
				holder.btnTrans = (Button) convertView.findViewById(R.id.btnTrans);
				holder.btnDel = (ImageButton) convertView.findViewById(R.id.btnDel);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			try {

				final FirstName fName = dataList.get(position);

				holder.tvName.setText(fName.name);
				// Shows a 1-based number, so position 0 displays 1.
				holder.tvNum.setText(position + 1 + "");
				holder.btnTrans.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
				
					Log.v(Constants.TAG, "trans btn click");
					Intent intent = new Intent();
					intent.setClass(FavActivity.this, ShowActivity.class);
					intent.putExtra(K_WORD_ID, fName.id);
					startActivity(intent);

					}
				});
				holder.btnDel.setOnClickListener(new View.OnClickListener() {
		
					@Override
					public void onClick(View v) {
						Log.v(Constants.TAG, "remove btn click");
						// Removing and then reloading drops the row at once; the list shrinks and
						// the later rows are renumbered.
						fNameService.removeFav(fName.id);
						reloadData();
					}
				});
			} catch (Exception ex) {
			}

			return convertView;
		}

	}

	public class ViewHolder {

		public TextView tvName;
		public TextView tvNum;
		public Button btnTrans;
		public ImageButton btnDel;
	}




}
