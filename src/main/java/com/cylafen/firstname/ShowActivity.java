/*
 * Shows one name and its description, looked up by the id passed in the K_WORD_ID intent extra,
 * and lets the user add that name to favourites.
 */
package com.cylafen.firstname;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.cylafen.firstname.model.FirstName;
import com.cylafen.firstname.model.FirstNameService;

public class ShowActivity extends BaseActivity {

	TextView tvFName,tvDescription;
	Button btnBack,btnAddFav;
	FirstName firstName;
	FirstNameService firstNameService;
	
	int id;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.show);

		initView();
		
		// Defaults to 0 when no extra is present. The add-favourite listener set up in initView
		// also reads this id.
		id = getIntent().getIntExtra(K_WORD_ID, 0);
		firstNameService = new FirstNameService(this);
		firstName = firstNameService.getById(id);
		
		fillData();
	}

	private void initView() {
		tvDescription = (TextView) findViewById(R.id.tvDescription);
		tvFName = (TextView) findViewById(R.id.tvFName);
		btnBack = (Button) findViewById(R.id.btnBack);
		btnBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ShowActivity.this.finish();
				
			}
		});
		
		btnAddFav = (Button) findViewById(R.id.btnAddFav);
		btnAddFav.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				firstNameService.addToFav(id);
				Toast.makeText(ShowActivity.this, getString(R.string.succ_add), Toast.LENGTH_SHORT).show();
			}
			
		});
		
		// Called here, after setContentView in onCreate, so the adLayout container exists.
		initAdLayout();
	}
	
	private void fillData(){
		if(firstName.name!=null){
			tvFName.setText(firstName.name);
			// Converts CRLF line endings to plain newlines so the TextView shows single line
			// breaks.
			tvDescription.setText(firstName.description.replace("\r\n","\n"));
		}
	}
	
}
