/*
 * Shows a cylinder calculator screen: from two of radius, height and volume it works out the
 * missing one plus base, lateral and total surface areas, and shows them in a results panel. Each
 * public calculate_with_* method takes a View and checks its two fields in a fixed order: empty,
 * then zero, then parsable. On the first failure it puts an error on that field's TextInputLayout
 * and hides the panel; otherwise it clears the third field and shows only the values that weren't
 * inputs. A banner ad loads at creation, and an interstitial is shown when a two-minute
 * CountDownTimer ends, with the remaining time kept across pause and resume. A language code
 * stored in shared preferences is applied to the resources at start and again on configuration
 * changes.
 */
package com.ralrilia.geometryforall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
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

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.text.DecimalFormat;
import java.util.Locale;

public class Cilindru extends Activity {

	
/**
 * timerRunning stays true through onPause so onResume knows to resume, and timeRemaining is
 * updated on every tick so the countdown can continue from where it stopped.
 */
private CountDownTimer adTimer;
private boolean timerRunning;
private long timeRemaining;
	
	
	/**
	 * Cancels any earlier timer before replacing it, so only one countdown can fire; it creates
	 * the new timer but leaves starting it to startTimer.
	 */
	private void restartTimer(long duration) {
		if (adTimer != null) {
			adTimer.cancel();
		}
		
		// Ticking every 50 ms keeps timeRemaining at most about 50 ms behind when the activity
		// pauses.
		adTimer = new CountDownTimer(duration, 50) {
			@Override
			public void onFinish() {
				timerRunning = false;
				// If the ad hasn't finished loading at this point, nothing is shown and no new
				// countdown starts until loadInterstitial runs again.
				showInterstitialIfLoaded();
			}

			@Override
			public void onTick(long ticks) {
				timeRemaining = ticks;
			}
		};
	}
	
	/**
	 * State is set before the timer exists, so onResume sees timerRunning even before the first
	 * tick; a 120000 ms timer paused with 45000 ms left restarts here with 45000 ms, so paused
	 * time isn't counted.
	 */
	private void startTimer(long duration) {
		timerRunning = true;
		timeRemaining = duration;
		
		restartTimer(duration);
		adTimer.start();
	}
	
	private TextView formulaLabel;
	private TextView resultsLabel;
	private TextView elementsLabel;
	private TextView radiusLabel;
	private TextView baseAreaLabel;
	private TextView lateralAreaLabel;
	private TextView heightLabel;
	private TextView volumeLabel;
	
	
private Locale locale;
private InterstitialAd interstitialAd;

/**
 * Must run after setContentView; the pairing of each field with its id is made only here, and the
 * labeling, calculation and typeface code all rely on it.
 */
private void findViews() {
	formulaLabel = (TextView) findViewById(R.id.textView);
	elementsLabel = (TextView) findViewById(R.id.textView2);
	resultsLabel = (TextView) findViewById(R.id.textView11);
	radiusLabel = (TextView) findViewById(R.id.latura_cub);
	baseAreaLabel = (TextView) findViewById(R.id.aria_bazei);
	lateralAreaLabel = (TextView) findViewById(R.id.aria_laterala);
	heightLabel = (TextView) findViewById(R.id.aria_totala);
	volumeLabel = (TextView) findViewById(R.id.volum_cub);
	radiusField = (EditText) findViewById(R.id.r);
	heightField = (EditText) findViewById(R.id.R);
	volumeField = (EditText) findViewById(R.id.P);
	promoButton = (ImageButton) findViewById(R.id.imageButton);
	radiusResult = (TextView) findViewById(R.id.par_R);
	baseAreaResult = (TextView) findViewById(R.id.cub_Sb);
	lateralAreaResult = (TextView) findViewById(R.id.cub_Sl);
	totalAreaResult = (TextView) findViewById(R.id.cub_St);
	heightResult = (TextView) findViewById(R.id.par_H);
	volumeResult = (TextView) findViewById(R.id.cub_V);
	
	radiusLayout = (TextInputLayout) findViewById(R.id.input_R);
	heightLayout = (TextInputLayout) findViewById(R.id.input_h);
	volumeLayout = (TextInputLayout) findViewById(R.id.input_V);
}
	private TextView radiusResult;
private TextView baseAreaResult;
private TextView lateralAreaResult;
private TextView heightResult;
private TextView volumeResult;	
private TextView totalAreaResult;
	
	/**
	 * On first start, onCreate's loadInterstitial has already started a timer, and this call
	 * replaces it through restartTimer using the remaining time.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (timerRunning)
			startTimer(timeRemaining);
	}
	
	@Override
	public void onPause() {
		// Only cancels; timerRunning and timeRemaining are left as they are so onResume can
		// continue the countdown.
		adTimer.cancel();
		super.onPause();
	}

	private void showInterstitialIfLoaded() {
		if (interstitialAd != null) {
		if (interstitialAd.isLoaded())
			interstitialAd.show();			
		}
	}
	
	/**
	 * Skips a new request while one is loading or an ad is ready, but always starts a fresh
	 * 1000*120 = 120000 ms countdown; it runs at creation and again after each interstitial
	 * closes.
	 */
	private void loadInterstitial () {
		if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
		AdRequest request = new AdRequest.Builder().build();
		interstitialAd.loadAd(request);			
		}
		startTimer(1000*120);
	}

TextInputLayout radiusLayout;
TextInputLayout heightLayout;
TextInputLayout volumeLayout;
EditText radiusField;
EditText volumeField;
EditText heightField;
/**
 * Both panel fields end up holding the same R.id.relativeLayout view, looked up again on each hide
 * or show.
 */
LinearLayout resultsPanel;
LinearLayout resultsPanelVisible;
ImageButton promoButton;

/**
 * Re-reads every label from resources so that, after setLanguage updates the configuration, text
 * already on screen switches to the new language.
 */
private void updateLabels() {	
	elementsLabel.setText(R.string.elements);
	formulaLabel.setText(R.string.formula);
	resultsLabel.setText(R.string.results);
	radiusLabel.setText(R.string.raza_cilindru);
	baseAreaLabel.setText(R.string.aria_bazei);
	lateralAreaLabel.setText(R.string.aria_laterala);
	heightLabel.setText(R.string.h_echilateral);
	volumeLabel.setText(R.string.volumul_cubului);
	
}

/**
 * Errors are cleared on both the EditTexts and their TextInputLayouts because the calculations set
 * errors on the layouts; the result texts stay as they are but the panel is hidden.
 */
public void clearInputs() {
	radiusField.setError(null);
	volumeField.setError(null);
	heightField.setError(null);
	
	radiusField.getText().clear();
	volumeField.getText().clear();
	heightField.getText().clear();
	
	radiusLayout.setErrorEnabled(false);
	heightLayout.setErrorEnabled(false);
	volumeLayout.setErrorEnabled(false);	
	
	hideResults();
}	

	/**
	 * An empty code, which loadSavedLanguage passes when nothing was stored, leaves the locale
	 * alone. Otherwise the code is saved first, then made the default locale and pushed into the
	 * base context's resources, so later getString calls use it; the locale field is kept for
	 * onConfigurationChanged.
	 */
	public void setLanguage(String language) {
		if (language.equalsIgnoreCase(""))
		return;		
		
		locale = new Locale(language);
		saveLanguage(language);	
		Locale.setDefault(locale);
		Configuration configuration = new Configuration();
		configuration.locale = locale;
		getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
		updateLabels();
	}	

public void showPromoButton() {
	promoButton.setVisibility(View.VISIBLE);
	// hideButtonTask runs 5000 ms later on the button's own message queue and sets it to GONE.
	promoButton.postDelayed(hideButtonTask, 5000);
}

Runnable hideButtonTask = new Runnable() {
	@Override
	public void run() {
		promoButton.setVisibility(View.GONE);
	}
};


/**
 * apply writes in the background; loadSavedLanguage reads the same "CommonPrefs" file and
 * "Language" key.
 */
public void saveLanguage(String language) {
	SharedPreferences prefs = getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE);
	SharedPreferences.Editor editor = prefs.edit();
	editor.putString("Language", language);
	editor.apply();
}

public void hideResults() {
resultsPanel = (LinearLayout) findViewById(R.id.relativeLayout);
resultsPanel.setVisibility(View.GONE);
	
}

// incepe partea de calculare
	double radiusRV;
	/**
	 * Parsed inputs of calculate_with_RV, kept as fields between calls.
	 */
	double volumeRV;
	/**
	 * Computes height, base area, lateral area and total area from radius and volume.
	 */
	public void calculate_with_RV (View view) {
		
		// Shows at most three decimals and drops trailing zeros, so 12.56637 becomes "12.566" and
		// 3.99996 becomes "4".
		DecimalFormat df = new DecimalFormat("0.###");
		String radiusText = radiusField.getText().toString();
		String volumeText = volumeField.getText().toString();
		
		Resources resources = getResources();
		String axMore0 = resources.getString(R.string.more_0_patrat);
		String insertValid = resources.getString(R.string.insert_valid);
		
		// The checks run in a fixed order: radius empty, radius zero, volume empty, volume zero,
		// then parsing. The first failure returns, so only one field shows an error, and any later
		// failure undoes the showResults calls made in between with hideResults.
		if (TextUtils.isEmpty(radiusText)) {
			radiusLayout.setErrorEnabled(true);
			heightLayout.setErrorEnabled(false);
			volumeLayout.setErrorEnabled(false);
			radiusLayout.setError(insertValid);
			hideResults();
			return;
		}
		else
			
	showResults();	
	// Clears errors left from an earlier attempt before the next check.
	radiusLayout.setErrorEnabled(false);
	heightLayout.setErrorEnabled(false);
	volumeLayout.setErrorEnabled(false);
	// A zero radius, however it is written ("0", "0.0", "00"), stops the calculation here.
	if (Inputs.isZero(radiusText)) {
		hideResults();
		radiusLayout.setErrorEnabled(true);
		heightLayout.setErrorEnabled(false);
		radiusLayout.setErrorEnabled(false);
		radiusLayout.setError(axMore0);
		return;
	}
	else
		showResults();	
		
	if (TextUtils.isEmpty(volumeText)) {
		volumeLayout.setErrorEnabled(true);
		heightLayout.setErrorEnabled(false);
		radiusLayout.setErrorEnabled(false);
		volumeLayout.setError(insertValid);
		hideResults();
		return ;
	}
	else
		
	showResults();	
	// Like the radius check, a zero volume stops the calculation.
	if (Inputs.isZero(volumeText)) {
		hideResults();
		volumeLayout.setErrorEnabled(true);
		heightLayout.setErrorEnabled(false);
		radiusLayout.setErrorEnabled(false);
		volumeLayout.setError(axMore0);
		return;
	}
	else
		showResults();	

		// Text that passes the empty and zero checks can still fail to parse; then only the
		// field's error text is set and the panel is hidden.
		try {
			radiusRV = Double.parseDouble(radiusField.getText().toString());
		} 
		catch (NumberFormatException nfe) {
			radiusLayout.setError(insertValid);
			hideResults();
			return;	
			}

		try {
			volumeRV = Double.parseDouble(volumeField.getText().toString());
		} 
		catch (NumberFormatException nfe) {
			volumeLayout.setError(insertValid);	
			hideResults();
			return;
		}	

		// Height becomes an output here, so its input field is emptied and can't disagree with the
		// computed value.
		heightField.getText().clear();
		heightField.setError(null);
		// Radius and volume were entered, so their result views are hidden; h, Sb, Sl and St are
		// shown.
		radiusResult.setVisibility(View.GONE);
		baseAreaResult.setVisibility(View.VISIBLE);
		lateralAreaResult.setVisibility(View.VISIBLE);
		heightResult.setVisibility(View.VISIBLE);
		volumeResult.setVisibility(View.GONE);
		totalAreaResult.setVisibility(View.VISIBLE);

		// Height from volume, h = V / (PI * r^2); e.g. r=2, V=50.265 gives h≈4.
		heightValue = volumeRV / (PI * (radiusRV * radiusRV));
		heightResult.setText("h=" + df.format(heightValue));
		
		// Continuing the r=2 example: Sb = PI*4 ≈ 12.566, Sl = 2*PI*2*4 ≈ 50.265, St = 2*12.566 +
		// 50.265 ≈ 75.398.
		baseArea = PI * (radiusRV * radiusRV);
		baseAreaResult.setText("Sb=" + df.format(baseArea));
		
		lateralArea = 2*PI*radiusRV*heightValue;
		lateralAreaResult.setText("Sl=" + df.format(lateralArea));
		
		totalArea = 2*baseArea + lateralArea;
		totalAreaResult.setText("St=" + df.format(totalArea));
		
	}
	
	
/**
 * radiusValue and heightRh hold the parsed inputs of calculate_with_Rh; heightValue is written by
 * calculate_with_RV.
 */
double radiusValue;	
double heightValue;
double heightRh;	
/**
 * Computes base area, lateral area, total area and volume from radius and height, validating
 * radius first and then height in the same order as calculate_with_RV.
 */
public void calculate_with_Rh (View view) {
		
		DecimalFormat df = new DecimalFormat("0.###");
		String radiusText = radiusField.getText().toString();
		String heightText = heightField.getText().toString();
		
		Resources resources = getResources();
		String axMore0 = resources.getString(R.string.more_0_patrat);
		String insertValid = resources.getString(R.string.insert_valid);
	
	if (TextUtils.isEmpty(radiusText)) {
		radiusLayout.setErrorEnabled(true);
		volumeLayout.setErrorEnabled(false);
		heightLayout.setErrorEnabled(false);
		radiusLayout.setError(insertValid);
		hideResults();
		return ;
	}
	else
	showResults();
	radiusLayout.setErrorEnabled(false);
	heightLayout.setErrorEnabled(false);
	volumeLayout.setErrorEnabled(false);
	if (Inputs.isZero(radiusText)) {
	hideResults();
	radiusLayout.setErrorEnabled(true);
	heightLayout.setErrorEnabled(false);
	radiusLayout.setErrorEnabled(false);
	radiusLayout.setError(axMore0);
	return;
	}
	else
		showResults();	
	
	if (TextUtils.isEmpty(heightText)) {
		heightLayout.setErrorEnabled(true);
		volumeLayout.setErrorEnabled(false);
		radiusLayout.setErrorEnabled(false);
		heightLayout.setError(insertValid);
		hideResults();
		return ;
	}
	else
	showResults();	
	// A zero height is rejected and stops the calculation.
	if (Inputs.isZero(heightText)) {
		hideResults();
		heightLayout.setErrorEnabled(true);
		heightLayout.setError(axMore0);
		radiusLayout.setErrorEnabled(false);
		volumeLayout.setErrorEnabled(false);
		return;
	}
	else
		showResults();		

		try {
			radiusValue = Double.parseDouble(radiusField.getText().toString());
		} 
		catch (NumberFormatException nfe) {
			radiusLayout.setError(insertValid);
			hideResults();
			return;
			}

		try {
			heightRh = Double.parseDouble(heightField.getText().toString());
		} 
		catch (NumberFormatException nfe) {
			heightLayout.setError(insertValid);
			hideResults();
			return;
		}	

		// Volume is the output here, so its field is emptied; the radius and height results are
		// hidden.
		volumeField.getText().clear();
		volumeField.setError(null);
		radiusResult.setVisibility(View.GONE);
		baseAreaResult.setVisibility(View.VISIBLE);
		lateralAreaResult.setVisibility(View.VISIBLE);
		totalAreaResult.setVisibility(View.VISIBLE);
		heightResult.setVisibility(View.GONE);
		volumeResult.setVisibility(View.VISIBLE);
				
		// For r=2, h=3: Sb ≈ 12.566, Sl = 2*PI*2*3 ≈ 37.699, St = 2*12.566 + 37.699 ≈ 62.832, V =
		// 12.566*3 ≈ 37.699.
		baseAreaRh = PI * (radiusValue * radiusValue);
		baseAreaResult.setText("Sb=" + df.format(baseAreaRh));
		
		lateralAreaRh = 2*PI*radiusValue*heightRh;
		lateralAreaResult.setText("Sl=" + df.format(lateralAreaRh));
		
		totalAreaRh = 2*baseAreaRh + lateralAreaRh;
		totalAreaResult.setText("St=" + df.format(totalAreaRh));
		
		volumeRh = PI * (radiusValue * radiusValue) * heightRh;
		volumeResult.setText("V=" + df.format(volumeRh));
		
}
/**
 * Each handler writes its own set of result fields, so one calculation doesn't overwrite another's
 * stored values.
 */
double baseAreaRh;
double baseAreaHV;
double lateralAreaRh;
double lateralAreaHV;
double totalAreaRh;
double totalAreaHV;
double volumeRh;

double volumeHV;
double heightForRadius;

/**
 * Computes radius from height and volume, then the areas from that radius; height is validated
 * before volume.
 */
public void calculate_with_hV (View view) {
		
		DecimalFormat df = new DecimalFormat("0.###");
		String heightText = heightField.getText().toString();
		String volumeText = volumeField.getText().toString();
		
		Resources resources = getResources();
		String axMore0 = resources.getString(R.string.more_0_patrat);
		String insertValid = resources.getString(R.string.insert_valid);
		
		
	if (TextUtils.isEmpty(heightText)) {
		heightLayout.setErrorEnabled(true);
		radiusLayout.setErrorEnabled(false);
		volumeLayout.setErrorEnabled(false);
		heightLayout.setError(insertValid);
		hideResults();
		return ;
	}
	else
	showResults();	
		radiusLayout.setErrorEnabled(false);
		heightLayout.setErrorEnabled(false);
		volumeLayout.setErrorEnabled(false);
		// A zero height is caught and returns, so it never reaches the division in the radius
		// formula.
		if (Inputs.isZero(heightText)) {
			hideResults();
			heightLayout.setErrorEnabled(true);
			volumeLayout.setErrorEnabled(false);
			radiusLayout.setErrorEnabled(false);
			heightLayout.setError(axMore0);
			return;
		}
		else
			showResults();	
			
	if (TextUtils.isEmpty(volumeText)) {
		volumeLayout.setErrorEnabled(true);
		heightLayout.setErrorEnabled(false);
		radiusLayout.setErrorEnabled(false);
		volumeLayout.setError(insertValid);
		hideResults();
		return;
	}
	else
	
	showResults();	
	if (Inputs.isZero(volumeText)) {
		hideResults();
		volumeLayout.setErrorEnabled(true);
		radiusLayout.setErrorEnabled(false);
		heightLayout.setErrorEnabled(false);
		volumeLayout.setError(axMore0);
		return;
	}
	else
		showResults();		
		
		try {
			heightForRadius = Double.parseDouble(heightField.getText().toString());
		} 
		catch (NumberFormatException nfe) {
			heightLayout.setError(insertValid);
			hideResults();
			return;
			}

		try {
			volumeHV = Double.parseDouble(volumeField.getText().toString());
		} 
		catch (NumberFormatException nfe) {
			volumeLayout.setError(insertValid);
			
			hideResults();
			return;
		}	

		// Radius is the computed value, so its field is emptied; only R, Sb, Sl and St are shown.
		radiusField.getText().clear();
		radiusField.setError(null);
		radiusResult.setVisibility(View.VISIBLE);
		baseAreaResult.setVisibility(View.VISIBLE);
		lateralAreaResult.setVisibility(View.VISIBLE);
		heightResult.setVisibility(View.GONE);
		volumeResult.setVisibility(View.GONE);
		totalAreaResult.setVisibility(View.VISIBLE);
						
		// Solves V = PI*r^2*h for r; for h=4, V=50.265 the quotient V/(PI*4) is about 4, so r ≈ 2,
		// giving Sb ≈ 12.566, Sl ≈ 50.265 and St ≈ 75.398.
		radiusHeight = Math.sqrt(volumeHV / (PI * heightForRadius));
		radiusResult.setText("R=" + df.format(radiusHeight));
		
		baseAreaHV = PI * (radiusHeight * radiusHeight);
		baseAreaResult.setText("Sb=" + df.format(baseAreaHV));
		
		lateralAreaHV = 2*PI*radiusHeight*heightForRadius;
		lateralAreaResult.setText("Sl="+ df.format(lateralAreaHV));
		
		totalAreaHV = lateralAreaHV + 2*baseAreaHV;
		totalAreaResult.setText("St=" + df.format(totalAreaHV));
}
	
	
	/**
	 * Defaults to "" when no language was ever saved, which makes setLanguage return at once.
	 */
	public void loadSavedLanguage() {
		SharedPreferences prefs = getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE);
		String language = prefs.getString("Language", "");
			setLanguage(language);
			
	}
	
	double lateralArea;
	double totalArea;
	double baseArea;
	double radiusHeight;
	/**
	 * Every formula uses this field instead of Math.PI; the two agree far beyond the three
	 * decimals shown.
	 */
	double PI = 3.14159265359;

/**
 * Looks up the same view that hideResults hides.
 */
public void showResults() {
	resultsPanelVisible = (LinearLayout) findViewById(R.id.relativeLayout);
	resultsPanelVisible.setVisibility(View.VISIBLE);
}


/**
 * Opens a fixed store page with an ACTION_VIEW intent, handled by whichever installed app accepts
 * the link.
 */
public void google_play(View view) {
	
String url = "https://play.google.com/store/apps/details?id=com.ralrilia.expandMe";	

Intent i = new Intent(Intent.ACTION_VIEW);
i.setData(Uri.parse(url));
startActivity(i);	
	
}

/**
 * Puts the chosen locale back into the incoming configuration so the language override survives
 * the change; with no language chosen, locale is null and the configuration is left as it came.
 */
@Override
public void onConfigurationChanged(Configuration configuration) {
	super.onConfigurationChanged(configuration);
	if (locale != null){
		configuration.locale = locale;
		Locale.setDefault(locale);
		getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());		
	}		
}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cilindru);
		// The banner ad is requested as soon as the layout is set.
		AdView adView = (AdView)this.findViewById(R.id.adView);
		AdRequest request = new AdRequest.Builder().build();
		adView.loadAd(request); 

		                         // Interstitial Ads
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
		// After an interstitial is closed, loadInterstitial requests the next one and restarts the
		// two-minute countdown.
		interstitialAd.setAdListener(new AdListener() {
		@Override
		public void onAdClosed () {
			loadInterstitial();
		}
	});

		// Starts the first countdown, so the timer is already running when onResume first runs.
		loadInterstitial();

		// Must come before showPromoButton and the typeface setup, since both use the views found
		// here.
		findViews();
		showPromoButton();
		
		
		// Comes after findViews because setLanguage calls updateLabels, which writes into the
		// label views.
		loadSavedLanguage();
		
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle(R.string.cilindru);
		toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
			// Starts MainActivity as a new activity without finishing this one.
			Intent myIntent = new Intent(Cilindru.this, MainActivity.class);
			Cilindru.this.startActivity(myIntent);
			}
		});
		// The class is a plain Activity and the toolbar isn't set as its action bar, so the delete
		// menu is inflated onto the toolbar directly.
		toolbar.inflateMenu(R.menu.delete_menu);
		toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
			if (item.getItemId() == R.id.delete_input) {
				clearInputs();
				}
			// Returns false for every item, including the delete item.
			return false;
			}
		});
		
		
		// One Typeface instance, loaded from the app's assets, is shared by all labels and result
		// views.
		Typeface fontRobotoItalic = Typeface.createFromAsset(getAssets(), "Fonts/Roboto-Italic.ttf");
		radiusLabel.setTypeface(fontRobotoItalic);
		baseAreaLabel.setTypeface(fontRobotoItalic);
		formulaLabel.setTypeface(fontRobotoItalic);
		resultsLabel.setTypeface(fontRobotoItalic);
		elementsLabel.setTypeface(fontRobotoItalic);
		radiusResult.setTypeface(fontRobotoItalic);
		baseAreaLabel.setTypeface(fontRobotoItalic);
		baseAreaResult.setTypeface(fontRobotoItalic);
		lateralAreaLabel.setTypeface(fontRobotoItalic);
		lateralAreaResult.setTypeface(fontRobotoItalic);
		heightLabel.setTypeface(fontRobotoItalic);
		volumeLabel.setTypeface(fontRobotoItalic);
		heightResult.setTypeface(fontRobotoItalic);
		volumeResult.setTypeface(fontRobotoItalic);
		totalAreaResult.setTypeface(fontRobotoItalic);
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Fills the activity's own options menu with menu_main, separate from the toolbar's
		// delete_menu.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}
	
}
