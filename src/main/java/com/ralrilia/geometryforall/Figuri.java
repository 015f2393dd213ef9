/*
 * Menu screen of the plane figures. onCreate sets the layout and a toolbar whose back arrow
 * returns to MainActivity. Every spre* handler builds an explicit Intent for a single figure's
 * activity and starts it, and no state is kept between clicks.
 */
package com.ralrilia.geometryforall;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

/**
 * Menu screen for the plane figures: each spre* method is a layout onClick handler that opens the
 * activity for one figure.
 */
public class Figuri extends	AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.figuri);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle(R.string.figuri);
		toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
		// The back arrow starts MainActivity with a plain Intent and does not call finish, so this
		// menu stays in the back stack.
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Figuri.this, MainActivity.class);
				startActivity(intent);

			}
		});

	}

/**
 * Layout onClick handlers must stay public, return void and take a single View, or the framework
 * cannot find them by name when the button is tapped.
 */
public void sprecerc(View v) {
	
	Intent intent = new Intent(Figuri.this , Cerc.class);
	startActivity(intent);
	
}

public void sprepatrat(View v) {
	
	Intent intent = new Intent(Figuri.this , Square.class);
	startActivity(intent);
	
}

public void spredreptunghi(View v) {
	
	Intent intent = new Intent(Figuri.this , Dreptunghi.class);
	startActivity(intent);
	
}

public void sprepar(View v) {
	
	Intent intent = new Intent(Figuri.this , Paralelogram.class);
	startActivity(intent);
	
}

public void spreromb(View v) {
	
	Intent intent = new Intent(Figuri.this , Romb.class);
	startActivity(intent);
	
}

public void spretrapez(View v) {
	
	Intent intent = new Intent(Figuri.this , Trapez.class);
	startActivity(intent);
	
}

public void spretriunghi(View v) {
	
	Intent intent = new Intent(Figuri.this , Tip_Triunghi.class);
	startActivity(intent);
	
}

public void sprepentagon(View v) {
	
	Intent intent = new Intent(Figuri.this , Pentagon.class);
	startActivity(intent);
	
}

public void sprehex(View v) {
	
	Intent intent = new Intent(Figuri.this , Hexagon.class);
	startActivity(intent);
	
}

}
