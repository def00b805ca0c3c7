/*
 * Shows the instructions layout as a dialog-like screen; tapping the close image finishes it and
 * returns to the screen that started it.
 */
package com.PriteVia.lucky.block.race;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class Instruct extends AppCompatActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jhbjhze);
		findViewById(R.id.imageCloseDialog).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}

}
