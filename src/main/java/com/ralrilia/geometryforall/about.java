package com.ralrilia.geometryforall;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

/**
 * Information screen, opened by the info icon in MainActivity's toolbar: it says what the app does.
 */
public class about extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		// The toolbar comes from R.layout.about, so setContentView must run before this lookup.
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle(R.string.about);
		toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens a new MainActivity instead of calling finish, matching Figuri and Hexagon.
				Intent intent = new Intent(about.this, MainActivity.class);
				startActivity(intent);

			}
		});

	}
}
