/*
 * Shows the list of triangle types and starts the screen for whichever type is tapped; each spre_
 * method is a click handler that launches one activity. On create it restores the language saved
 * under the "Language" key of "CommonPrefs", the same store TScalen writes. It then sets up the
 * toolbar and the italic font on the six type labels. The initialize and applyLocalizedText bodies
 * are empty, so a language change here rewrites no text already on screen.
 */
package com.ralrilia.geometryforall;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;

public class Tip_Triunghi extends Activity {
	/**
	 * Null until a non-empty language is applied; onConfigurationChanged checks it.
	 */
	private Locale locale;
	TextView scalenLabel, isoscelesLabel, rightLabel, obtuseLabel,
			equilateralLabel, acuteLabel;

	private void initialize() {

	}

	/**
	 * Nothing on this screen changes text through this method.
	 */
	private void applyLocalizedText() {
	}

	public void loadLanguage() {
		SharedPreferences prefs = getSharedPreferences("CommonPrefs",
				Activity.MODE_PRIVATE);
		String language = prefs.getString("Language", "");
		{
			setLanguage(language);
		}
	}

	// set language
	public void setLanguage(String language) {

		// An empty code from loadLanguage means nothing was saved, and the current locale is kept.
		if (language.equalsIgnoreCase(""))
			return;
		locale = new Locale(language);
		saveLanguage(language);
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		getBaseContext().getResources().updateConfiguration(config,
				getBaseContext().getResources().getDisplayMetrics());
		applyLocalizedText();
	}

	// save settings
	public void saveLanguage(String language) {
		SharedPreferences prefs = getSharedPreferences("CommonPrefs",
				Activity.MODE_PRIVATE);
		SharedPreferences.Editor edit = prefs.edit();
		edit.putString("Language", language);
		edit.apply();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// Writes the chosen language into each new configuration, as TScalen does.
		if (locale != null) {
			newConfig.locale = locale;
			Locale.setDefault(locale);
			getBaseContext().getResources().updateConfiguration(newConfig,
					getBaseContext().getResources().getDisplayMetrics());
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tip_triunghi);

		initialize();
		// Runs after setContentView, so views already inflated keep the text they got at
		// inflation.
		loadLanguage();

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle(R.string.triunghi);
		toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Back navigation starts the main screen as a new activity.
				Intent i = new Intent(Tip_Triunghi.this, MainActivity.class);
				startActivity(i);

			}
		});

		scalenLabel = (TextView) findViewById(R.id.sca);
		rightLabel = (TextView) findViewById(R.id.drept);
		isoscelesLabel = (TextView) findViewById(R.id.isosc);
		obtuseLabel = (TextView) findViewById(R.id.obt);
		equilateralLabel = (TextView) findViewById(R.id.echi);
		acuteLabel = (TextView) findViewById(R.id.asc);
		Typeface tf = Typeface.createFromAsset(getAssets(),
				"Fonts/Roboto-Italic.ttf");
		scalenLabel.setTypeface(tf);
		rightLabel.setTypeface(tf);
		isoscelesLabel.setTypeface(tf);
		obtuseLabel.setTypeface(tf);
		acuteLabel.setTypeface(tf);
		equilateralLabel.setTypeface(tf);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	public void spre_triunghi_ascutit(View view) {
		Intent i = new Intent(this, TAscutit.class);
		startActivity(i);

	}

	public void spre_triunghi_dreptunghic(View view) {
		Intent i = new Intent(this, Triunghi_Dreptunghic.class);
		startActivity(i);

	}

	public void spre_triunghi_echilateral(View view) {
		Intent i = new Intent(this, Triunghi_Echilateral.class);
		startActivity(i);

	}

	public void spre_triunghi_isoscel(View view) {
		Intent i = new Intent(this, Triunghi_Isoscel.class);
		startActivity(i);

	}

	public void spre_triunghi_obtuz(View view) {
		Intent i = new Intent(this, TObtuz.class);
		startActivity(i);

	}

	/**
	 * Opens the scalene calculator, whose back arrow starts this activity again.
	 */
	public void spre_triunghi_scalen(View view) {
		Intent i = new Intent(this, TScalen.class);
		startActivity(i);

	}
}
