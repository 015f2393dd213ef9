/*
 * Menu screen for solid shapes: each public method that takes a View starts the calculator
 * activity for one shape, and the toolbar's back arrow starts MainActivity.
 */
package com.ralrilia.geometryforall;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

/**
 * Extends AppCompatActivity, yet uses its toolbar on its own: onCreate gives it a title and a back
 * arrow but never installs it as the action bar.
 */
public class Corpuri extends	AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.corpuri);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle(R.string.corpuri);
		toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
		// The arrow starts a MainActivity launch instead of finishing this screen.
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Corpuri.this, MainActivity.class);
				startActivity(intent);

			}
		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}
	
	/**
	 * This method and those below share one form: a View parameter that is not used, an explicit
	 * intent for the target class, and startActivity. The View parameter is the signature a click
	 * handler needs.
	 */
	public void sprecilindru(View v) {
		
		Intent CAct = new Intent(Corpuri.this , Cilindru.class);
		startActivity(CAct);
		
	}

public void sprecon(View v) {
		
		Intent CoAct = new Intent(Corpuri.this , Conus.class);
		startActivity(CoAct);
		
	}

public void sprecub(View v) {
	
	Intent CuAct = new Intent(Corpuri.this , Cub.class);
	startActivity(CuAct);
	
}

public void spretrunchi(View v) {
	
	Intent TAct = new Intent(Corpuri.this , Trunchi_piramida.class);
	startActivity(TAct);
	
}

public void spresfera(View v) {
	
	Intent SAct = new Intent(Corpuri.this , Sfera.class);
	startActivity(SAct);
	
}

public void spreprisma(View v) {
	
	Intent pAct = new Intent(Corpuri.this , Prisma_Triunghiulara.class);
	startActivity(pAct);
	
}
public void spretcon(View v) {
	
	Intent tcAct = new Intent(Corpuri.this , Trunchi_con.class);
	startActivity(tcAct);
	
}

public void sprepiramida(View v) {
	
	Intent piAct = new Intent(Corpuri.this , Piramida_patrulatera.class);
	startActivity(piAct);
	
}
public void sprecuboid(View v) {
	
	Intent cuboidAct = new Intent(Corpuri.this , Paralelipiped_Dreptunghic.class);
	startActivity(cuboidAct);
	
}



	/**
	 * The base class handles every item.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		return super.onOptionsItemSelected(item);
	}
}
