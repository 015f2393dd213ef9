/*
 * Calculates values of a scalene triangle from one of three input sets: three sides
 * (semi-perimeter, area by Heron's formula and the height on side b), side b with the area
 * (height), or side b with the height (area). Each calculate method is a click handler. It checks
 * its fields in a fixed order and marks the first bad field through its TextInputLayout. It then
 * either hides the result block or fills the matching result lines, clearing the inputs that
 * belong to the other modes. The chosen language is read from and written to the "CommonPrefs"
 * store, and it must be loaded after bindViews because applying it rewrites the bound labels.
 */
package com.ralrilia.geometryforall;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.DecimalFormat;
import java.util.Locale;

public class TScalen extends Activity {
	/**
	 * Wrappers that show the error text for each input; validation and clearing switch their error
	 * state as a group.
	 */
	TextInputLayout inputA, inputB, inputC, inputHeight, inputArea;
	EditText sideAField, sideBField, sideCField, areaField, heightField;
	LinearLayout resultLayout, resultLayoutShown;
	ImageButton promoButton;
	/**
	 * Last parsed inputs and computed results. Each calculate method writes only its own fields,
	 * except height, which both the three-side mode and the side-b-with-area mode overwrite.
	 */
	double sideA, sideB, baseBS, area, sideC, semiPerimeter, height, heightBH,
			triangleArea, base, baseHeightArea;
	/**
	 * Stays null until setLanguage receives a non-empty code; onConfigurationChanged uses that to
	 * decide whether to reapply it.
	 */
	private Locale locale;
	// hides the button again after a delay
	Runnable hideButtonTask = new Runnable() {

		public void run() {
			promoButton.setVisibility(View.GONE);
		}
	};

	/**
	 * Static captions that applyLocalizedText sets again after a language change.
	 */
	private TextView formulaLabel, elementsLabel, resultsLabel, abcTitleLabel,
			areaLabel, heightLabel, semiPerimeterLabel;
	/**
	 * Result lines; each calculate mode shows the ones it fills and sets the rest to GONE.
	 */
	private TextView semiPerimeterValue, heightValue, areaValue;

	// bind views from activity
	private void bindViews() {
		// Must run before applyLocalizedText, clearInputs or any calculate method, since they all
		// use these fields without null checks.
		formulaLabel = (TextView) findViewById(R.id.textView);
		elementsLabel = (TextView) findViewById(R.id.textView2);
		resultsLabel = (TextView) findViewById(R.id.textView11);
		semiPerimeterLabel = (TextView) findViewById(R.id.d1romb);
		abcTitleLabel = (TextView) findViewById(R.id.latura_romb);
		heightLabel = (TextView) findViewById(R.id.h_romb);
		areaLabel = (TextView) findViewById(R.id.s_romb);

		sideAField = (EditText) findViewById(R.id.lromb);
		sideBField = (EditText) findViewById(R.id.diagonala_d1);
		sideCField = (EditText) findViewById(R.id.diagonala_d2);
		areaField = (EditText) findViewById(R.id.romb_aria);
		heightField = (EditText) findViewById(R.id.inaltimea_romb);

		promoButton = (ImageButton) findViewById(R.id.imageButton);
		semiPerimeterValue = (TextView) findViewById(R.id.semi_P);
		heightValue = (TextView) findViewById(R.id.inaltimea_H);
		areaValue = (TextView) findViewById(R.id.aria_S);

		inputA = (TextInputLayout) findViewById(R.id.input_scalen_a);
		inputB = (TextInputLayout) findViewById(R.id.input_scalen_b);
		inputC = (TextInputLayout) findViewById(R.id.input_scalen_c);
		inputArea = (TextInputLayout) findViewById(R.id.input_scalen_S);
		inputHeight = (TextInputLayout) findViewById(R.id.input_scalen_h);

	}

	// apply language
	private void applyLocalizedText() {
		// Reads each caption again from resources so it follows the locale just set by
		// setLanguage.
		elementsLabel.setText(R.string.elements);
		formulaLabel.setText(R.string.formula);
		resultsLabel.setText(R.string.results);
		abcTitleLabel.setText(R.string.abc_scalen);
		semiPerimeterLabel.setText(R.string.semiperimetru);
		heightLabel.setText(R.string.h_romb);
		areaLabel.setText(R.string.s_romb);

	}

	// clear all inputs
	public void clearInputs() {
		// Errors are removed from the EditTexts and from their wrapping layouts, so no error text
		// remains after clearing.
		sideAField.setError(null);
		sideBField.setError(null);
		sideCField.setError(null);
		areaField.setError(null);
		heightField.setError(null);

		sideAField.getText().clear();
		sideBField.getText().clear();
		sideCField.getText().clear();
		areaField.getText().clear();
		heightField.getText().clear();

		inputA.setErrorEnabled(false);
		inputB.setErrorEnabled(false);
		inputC.setErrorEnabled(false);
		inputHeight.setErrorEnabled(false);
		inputArea.setErrorEnabled(false);

		// The result block is hidden too, so old results are not left next to empty fields.
		hideResults();

	}

	// set language
	public void setLanguage(String language) {

		// An empty code, which loadLanguage gets when nothing was saved, leaves the current locale
		// and the locale field unchanged.
		if (language.equalsIgnoreCase(""))
			return;
		locale = new Locale(language);

		// The code is saved again even when it was just read from the preferences.
		saveLanguage(language);
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		// Updating the base context's resources makes later resource lookups use the new locale;
		// captions already on screen only change because applyLocalizedText sets them again.
		getBaseContext().getResources().updateConfiguration(config,
				getBaseContext().getResources().getDisplayMetrics());
		applyLocalizedText();
	}

	// show button
	public void showPromoButton() {
		// Each call posts its own hide task after 5000 ms without removing earlier ones, so if it
		// is called twice within five seconds, the first timer can hide the button early.
		promoButton.setVisibility(View.VISIBLE);
		promoButton.postDelayed(hideButtonTask, 5000);
	}

	// save settings
	public void saveLanguage(String language) {
		// Uses the same preference file and key that loadLanguage and Tip_Triunghi read, so a
		// choice saved here applies on both screens.
		SharedPreferences prefs = getSharedPreferences("CommonPrefs",
				Activity.MODE_PRIVATE);
		SharedPreferences.Editor edit = prefs.edit();
		edit.putString("Language", language);
		edit.apply();
	}

	// hide results zone
	public void hideResults() {
		// Looks up the result layout on every call; showResults finds the same view by the same
		// id.
		resultLayout = (LinearLayout) findViewById(R.id.relativeLayout);
		resultLayout.setVisibility(View.GONE);
	}

	// calculate by sides that are given
	public void calculate_with_abc(View view) {

		// Shows at most three decimals and no trailing zeros: 6.0 prints as 6, and 1/3 prints as
		// 0.333.
		DecimalFormat df = new DecimalFormat("0.###");
		String aStringInput = sideAField.getText().toString();
		String bStringInput = sideBField.getText().toString();
		String cStringInput = sideCField.getText().toString();

		String not_zero = getResources().getString(R.string.more_0_patrat);

		String alert = getResources().getString(R.string.insert_valid);

		// An empty field, or one that parses to zero, sets an error, hides the results and stops
		// the method.
		if (TextUtils.isEmpty(aStringInput)) {

			inputA.setErrorEnabled(true);
			inputB.setErrorEnabled(false);
			inputC.setErrorEnabled(false);
			inputHeight.setErrorEnabled(false);
			inputArea.setErrorEnabled(false);
			inputA.setError(alert);
			hideResults();
			return;
		} else {
			// The results are shown as soon as side a is non-empty, and every later failing check
			// hides them again, so the block stays visible only when all checks pass.
			showResults();
			inputA.setErrorEnabled(false);
			inputB.setErrorEnabled(false);
			inputC.setErrorEnabled(false);
			inputHeight.setErrorEnabled(false);
			inputArea.setErrorEnabled(false);
		}

		if (Inputs.isZero(aStringInput)) {
			hideResults();
			inputA.setErrorEnabled(true);
			inputB.setErrorEnabled(false);
			inputC.setErrorEnabled(false);
			inputHeight.setErrorEnabled(false);
			inputArea.setErrorEnabled(false);
			inputA.setError(not_zero);
			return;
		} else {
			showResults();
		}

		// Sides b and c are checked only after side a passes, and each check disables the other
		// layouts' errors, so at most one field shows an empty or zero error at a time.
		if (TextUtils.isEmpty(bStringInput)) {
			inputB.setErrorEnabled(true);
			inputA.setErrorEnabled(false);
			inputC.setErrorEnabled(false);
			inputHeight.setErrorEnabled(false);
			inputArea.setErrorEnabled(false);
			inputB.setError(alert);
			hideResults();
			return;
		}

		if (Inputs.isZero(bStringInput)) {
			hideResults();
			inputB.setErrorEnabled(true);
			inputA.setErrorEnabled(false);
			inputC.setErrorEnabled(false);
			inputHeight.setErrorEnabled(false);
			inputArea.setErrorEnabled(false);
			inputB.setError(not_zero);
			return;
		}
		if (TextUtils.isEmpty(cStringInput)) {
			inputC.setErrorEnabled(true);
			inputA.setErrorEnabled(false);
			inputB.setErrorEnabled(false);
			inputHeight.setErrorEnabled(false);
			inputArea.setErrorEnabled(false);
			inputC.setError(alert);
			hideResults();
			return;
		}

		if (Inputs.isZero(cStringInput)) {
			hideResults();
			inputC.setErrorEnabled(true);
			inputA.setErrorEnabled(false);
			inputB.setErrorEnabled(false);
			inputHeight.setErrorEnabled(false);
			inputArea.setErrorEnabled(false);
			inputC.setError(not_zero);
			return;
		}

		// Each parse uses its own try, so an entry such as "." reports the error on the matching
		// field, hides the results and stops.
		try {

			sideA = Double.parseDouble(sideAField.getText().toString());
		} catch (NumberFormatException nfe) {
			inputA.setError(alert);
			hideResults();
			return;
		}
		try {

			sideB = Double.parseDouble(sideBField.getText().toString());
		} catch (NumberFormatException nfe) {
			inputB.setError(alert);
			hideResults();
			return;
		}
		try {

			sideC = Double.parseDouble(sideCField.getText().toString());
		} catch (NumberFormatException nfe) {
			inputC.setError(alert);
			hideResults();
			return;
		}
		// The area and height inputs belong to the other modes and are cleared, so the screen
		// shows only the sides these results come from.
		areaField.getText().clear();
		areaField.setError(null);

		heightField.getText().clear();
		heightField.setError(null);

		// All three result lines are made visible, undoing the GONE that the other modes set.
		heightValue.setVisibility(View.VISIBLE);
		semiPerimeterValue.setVisibility(View.VISIBLE);
		areaValue.setVisibility(View.VISIBLE);

		// Example with sides 3, 4, 5: p = 6, and the product 6·3·2·1 = 36 gives S = 6.
		semiPerimeter = (sideA + sideB + sideC) / 2;
		semiPerimeterValue.setText("p=" + df.format(semiPerimeter));
		// When the sides do not form a triangle, the product is negative and Math.sqrt returns
		// NaN: the three sides get an error and the results are hidden.
		triangleArea = Math.sqrt(semiPerimeter * (semiPerimeter - sideA)
				* (semiPerimeter - sideB) * (semiPerimeter - sideC));
		// Sides such as 1, 2, 3 give p = 3 and a product of zero, which is not NaN, so S = 0 and h
		// = 0 are shown.
		if (Double.isNaN(triangleArea)) {
			inputA.setError(alert);
			inputB.setError(alert);
			inputC.setError(alert);
			hideResults();
			return;
		}
		areaValue.setText("S=" + df.format(triangleArea));

		// Height is measured onto side b, from S = b·h/2; for sides 3, 4, 5 it is 12/4 = 3.
		height = (triangleArea * 2) / sideB;
		heightValue.setText("h=" + df.format(height));

	}

	// calculate the height from side b and area that are given
	public void calculate_with_bS(View view) {
		// Checks side b before the area, with the same empty-then-zero order and per-field error
		// handling as calculate_with_abc.
		DecimalFormat df = new DecimalFormat("0.###");
		String baseStringInput = sideBField.getText().toString();
		String areaStringInput = areaField.getText().toString();

		String not_zero = getResources().getString(R.string.more_0_patrat);
		String alert = getResources().getString(R.string.insert_valid);

		if (TextUtils.isEmpty(baseStringInput)) {

			inputB.setErrorEnabled(true);
			inputA.setErrorEnabled(false);
			inputC.setErrorEnabled(false);
			inputHeight.setErrorEnabled(false);
			inputArea.setErrorEnabled(false);
			inputB.setError(alert);
			hideResults();
			return;
		} else {
			showResults();
			inputA.setErrorEnabled(false);
			inputB.setErrorEnabled(false);
			inputC.setErrorEnabled(false);
			inputHeight.setErrorEnabled(false);
			inputArea.setErrorEnabled(false);
		}

		if (Inputs.isZero(baseStringInput)) {
			inputB.setErrorEnabled(true);
			inputA.setErrorEnabled(false);
			inputC.setErrorEnabled(false);
			inputHeight.setErrorEnabled(false);
			inputArea.setErrorEnabled(false);
			inputB.setError(not_zero);
			hideResults();
			return;
		} else {
			showResults();
		}

		if (TextUtils.isEmpty(areaStringInput)) {

			inputArea.setErrorEnabled(true);
			inputA.setErrorEnabled(false);
			inputC.setErrorEnabled(false);
			inputHeight.setErrorEnabled(false);
			inputB.setErrorEnabled(false);
			inputArea.setError(alert);
			hideResults();
			return;
		}

		if (Inputs.isZero(areaStringInput)) {
			inputArea.setErrorEnabled(true);
			inputA.setErrorEnabled(false);
			inputC.setErrorEnabled(false);
			inputHeight.setErrorEnabled(false);
			inputB.setErrorEnabled(false);
			inputArea.setError(not_zero);
			hideResults();
			return;
		} else {
			showResults();
		}

		try {
			// The cast rounds the parsed value to float precision before it is stored in the
			// double field; the area below is handled the same way.
			baseBS = (float) Double.parseDouble(sideBField.getText().toString());
		} catch (NumberFormatException nfe) {
			inputB.setError(alert);
			hideResults();
			return;
		}
		try {
			area = (float) Double.parseDouble(areaField.getText().toString());
		} catch (NumberFormatException nfe) {
			inputArea.setError(alert);
			hideResults();
			return;
		}

		// Sides a and c and the height input are cleared, since this mode uses only b and S.
		sideAField.getText().clear();
		sideAField.setError(null);

		sideCField.getText().clear();
		sideCField.setError(null);

		heightField.getText().clear();
		heightField.setError(null);

		heightValue.setVisibility(View.VISIBLE);
		// Only the height line stays visible; p and S belong to the three-side mode.
		semiPerimeterValue.setVisibility(View.GONE);
		areaValue.setVisibility(View.GONE);

		// From S = b·h/2 it follows that h = 2S/b; b = 4 and S = 6 give h = 3.
		height = (area * 2) / baseBS;
		heightValue.setText("h=" + df.format(height));

	}

	// calculate the area from side b and height that are given
	public void calculate_with_bh(View view) {

		// Uses the same validation sequence as calculate_with_bS, with the height field in place
		// of the area field.
		String baseStringInput = sideBField.getText().toString();
		String heightStringInput = heightField.getText().toString();

		DecimalFormat df = new DecimalFormat("0.###");
		String not_zero = getResources().getString(R.string.more_0_patrat);
		String alert = getResources().getString(R.string.insert_valid);

		if (TextUtils.isEmpty(baseStringInput)) {

			inputB.setErrorEnabled(true);
			inputA.setErrorEnabled(false);
			inputC.setErrorEnabled(false);
			inputHeight.setErrorEnabled(false);
			inputArea.setErrorEnabled(false);
			inputB.setError(alert);
			hideResults();
			return;
		} else {
			showResults();
			inputA.setErrorEnabled(false);
			inputB.setErrorEnabled(false);
			inputC.setErrorEnabled(false);
			inputHeight.setErrorEnabled(false);
			inputArea.setErrorEnabled(false);
		}

		if (Inputs.isZero(baseStringInput)) {

			inputB.setErrorEnabled(true);
			inputA.setErrorEnabled(false);
			inputC.setErrorEnabled(false);
			inputHeight.setErrorEnabled(false);
			inputArea.setErrorEnabled(false);
			inputB.setError(not_zero);
			hideResults();
			return;
		} else {
			showResults();
		}

		if (TextUtils.isEmpty(heightStringInput)) {

			inputHeight.setErrorEnabled(true);
			inputA.setErrorEnabled(false);
			inputC.setErrorEnabled(false);
			inputB.setErrorEnabled(false);
			inputArea.setErrorEnabled(false);
			inputHeight.setError(alert);
			hideResults();
			return;
		}

		if (Inputs.isZero(heightStringInput)) {
			inputHeight.setErrorEnabled(true);
			inputA.setErrorEnabled(false);
			inputC.setErrorEnabled(false);
			inputB.setErrorEnabled(false);
			inputArea.setErrorEnabled(false);
			inputHeight.setError(not_zero);
			hideResults();
			return;
		} else {
			showResults();
		}

		try {
			// Both values are narrowed to float precision by the cast, as in calculate_with_bS.
			base = (float) Double.parseDouble(sideBField.getText().toString());
		} catch (NumberFormatException nfe) {
			inputB.setError(alert);
			hideResults();
			return;
		}
		try {
			heightBH = (float) Double.parseDouble(heightField.getText().toString());
		} catch (NumberFormatException nfe) {
			inputHeight.setError(alert);
			hideResults();
			return;
		}

		sideAField.getText().clear();
		sideAField.setError(null);

		sideCField.getText().clear();
		sideCField.setError(null);

		areaField.getText().clear();
		areaField.setError(null);

		// Only the area line is shown, because area is the one value this mode computes.
		heightValue.setVisibility(View.GONE);
		semiPerimeterValue.setVisibility(View.GONE);
		areaValue.setVisibility(View.VISIBLE);

		// b = 4 and h = 3 give S = 12/2 = 6.
		baseHeightArea = (base * heightBH) / 2;
		areaValue.setText("S=" + df.format(baseHeightArea));

	}

	// load language when activity on create

	public void loadLanguage() {
		// The empty default comes back when no language was saved, and setLanguage then does
		// nothing.
		SharedPreferences prefs = getSharedPreferences("CommonPrefs",
				Activity.MODE_PRIVATE);
		String restoredText = prefs.getString("Language", "");
		{
			setLanguage(restoredText);
		}
	}

	// show result
	public void showResults() {
		// Uses the same layout id as hideResults.
		resultLayoutShown = (LinearLayout) findViewById(R.id.relativeLayout);
		resultLayoutShown.setVisibility(View.VISIBLE);
	}

	// Call other application in store
	public void google_play(View view) {
		// ACTION_VIEW with a web address lets the system choose an app to open it; startActivity
		// throws ActivityNotFoundException if none can.
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse("https://play.google.com/store/apps/details?id="
				+ "com.example.otherapp"));
		startActivity(i);

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// When a language was applied, it is written into the incoming configuration before the
		// resources are updated, so resources keep resolving in the chosen language rather than
		// the one in the new configuration.
		if (locale != null) {
			newConfig.locale = locale;
			Locale.setDefault(locale);
			getBaseContext().getResources().updateConfiguration(newConfig,
					getBaseContext().getResources().getDisplayMetrics());
		}
	}

	// Create a toolbar in this activity
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.t_scalen);
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		// bindViews must come before showPromoButton and loadLanguage, because both use the bound
		// views.
		bindViews();
		// Starts the five-second hide timer for the promo button when the screen opens.
		showPromoButton();
		loadLanguage();
		// Create toolbar
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle(R.string.t_scalen);
		toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Back navigation starts the triangle-type screen as a new activity instead of
				// finishing this one.
				Intent i = new Intent(TScalen.this, Tip_Triunghi.class);
				startActivity(i);

			}
		});

		toolbar.inflateMenu(R.menu.delete_menu);
		toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {

			@Override
			public boolean onMenuItemClick(MenuItem item) {

				if (item.getItemId() == R.id.delete_input) {
					clearInputs();
				}
				// Returning false reports the click as not consumed, even after the inputs were
				// cleared.
				return false;
			}

		});
		// The italic font is loaded from the app assets once and shared by all the labels and
		// result lines.
		Typeface tf = Typeface.createFromAsset(getAssets(),
				"Fonts/Roboto-Italic.ttf");
		abcTitleLabel.setTypeface(tf);
		semiPerimeterLabel.setTypeface(tf);
		areaLabel.setTypeface(tf);
		formulaLabel.setTypeface(tf);
		resultsLabel.setTypeface(tf);
		elementsLabel.setTypeface(tf);
		semiPerimeterValue.setTypeface(tf);
		areaLabel.setTypeface(tf);
		heightValue.setTypeface(tf);
		areaValue.setTypeface(tf);
		heightLabel.setTypeface(tf);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		// This options menu is separate from the delete menu inflated into the toolbar above;
		// returning true lets it be displayed.
		return true;
	}

}
