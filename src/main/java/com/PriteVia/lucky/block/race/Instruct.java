package com.PriteVia.lucky.block.race;

import android.os.Bundle;
import android.view.View;

import b.b.k.l;

public class Instruct extends l {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jhbjhze);
		// Closing ends only this screen, because the launching screen stays on the stack.
		findViewById(R.id.imageCloseDialog).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}

}
