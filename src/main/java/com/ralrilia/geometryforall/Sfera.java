/*
 * Calculates a sphere's radius, surface area and volume from whichever one of the three the user
 * types in, inside an Android activity that also applies a saved language and runs a timed
 * interstitial ad. Each calculate_with_* handler checks its own field, clears the other two
 * inputs, and writes the two derived values into result TextViews, hiding the one that matches the
 * input. The ad cycle runs in a loop: requestAd loads an ad and starts a two-minute
 * CountDownTimer, onFinish shows the ad if it has loaded, and closing the ad calls requestAd
 * again. onPause and onResume stop the countdown and restart it from the time left. onCreate must
 * call bindViews before anything that touches views, and loadLanguage after it, because
 * setLanguage rewrites labels.
 */
package com.ralrilia.geometryforall;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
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
import com.google.android.gms.ads.InterstitialAd;

import java.text.DecimalFormat;
import java.util.Locale;

public class Sfera extends Activity {
    /**
     * Created once in onCreate and reused for every load; the listener set there starts the next
     * cycle each time an ad is closed.
     */
    private InterstitialAd interstitialAd;
    /**
     * Null until setLanguage gets a non-empty code; onConfigurationChanged reapplies it only when
     * it is set.
     */
    private Locale locale;
    private TextView
            formulaLabel, elementsLabel, resultsLabel,
            radiusLabel, volumeLabel, areaLabel,
            radiusView, surfaceAreaView, volumeView;
    /**
     * Replaced by each resetTimer call, which cancels the previous timer first so two countdowns
     * never run at once.
     */
    private CountDownTimer adTimer;
    /**
     * Updated every 50 ms by onTick, so onResume can restart the countdown from about where
     * onPause stopped it.
     */
    private long remainingMillis;
    /**
     * Stays true across onPause, because cancel does not call onFinish; only onFinish sets it
     * false.
     */
    private boolean timerRunning;

    /**
     * Only builds the timer; startTimer has to call start. The 50 ms tick sets how closely
     * remainingMillis tracks the real time left.
     */
    private void resetTimer(final long millis) {

        if (adTimer != null) {
            adTimer.cancel();
        }
        adTimer = new CountDownTimer(millis, 50) {
            @Override
            public void onTick(long millisUntilFinished) {
                remainingMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                timerRunning = false;
                // If no ad has finished loading, nothing is shown, and no new countdown starts
                // from here; the next one comes from requestAd.
                showAdIfLoaded();
            }
        };
    }

    private void startTimer(final long millis) {
        // The flag and remaining time are set before the timer exists, so a pause right after a
        // start still resumes with the full span.
        timerRunning = true;
        remainingMillis = millis;
        resetTimer(millis);
        adTimer.start();
    }

    /**
     * Must run right after setContentView, since every later method reads these fields.
     */
    private void bindViews() {
        formulaLabel = (TextView) findViewById(R.id.textView7);
        elementsLabel = (TextView) findViewById(R.id.textView2);
        resultsLabel = (TextView) findViewById(R.id.textView11);
        radiusLabel = (TextView) findViewById(R.id.r_radius);
        volumeLabel = (TextView) findViewById(R.id.R_radius);
        areaLabel = (TextView) findViewById(R.id.s_romb);
        radiusField = (EditText) findViewById(R.id.r);
        volumeField = (EditText) findViewById(R.id.S);
        surfaceField = (EditText) findViewById(R.id.R);
        imageButton = (ImageButton) findViewById(R.id.imageButton);
        radiusView = (TextView) findViewById(R.id.r_cerc);
        surfaceAreaView = (TextView) findViewById(R.id.L_cerc);
        volumeView = (TextView) findViewById(R.id.aria_cerc);
        input_R_sfera = (TextInputLayout) findViewById(R.id.input_R_sfera);
        input_S_sfera = (TextInputLayout) findViewById(R.id.input_S_sfera);
        input_V_sfera = (TextInputLayout) findViewById(R.id.input_V_sfera);
    }

    private void showAdIfLoaded() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    private void requestAd() {
        // Skips a new request while one is in flight or an ad is already waiting, so repeated
        // calls don't stack loads; the countdown restarts either way.
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            AdRequest adRequest =
                    new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
        // 120000 ms is two minutes; startTimer cancels any countdown already running, so the
        // window starts over.
        startTimer(120000); //2 min
    }

    /**
     * Re-reads the strings after setLanguage changes the resource configuration, because TextViews
     * keep the text they were given when the layout was inflated.
     */
    private void updateLabels() {
        elementsLabel.setText(R.string.elements);
        formulaLabel.setText(R.string.formula);
        resultsLabel.setText(R.string.results);
        radiusLabel.setText(R.string.raza_cilindru);
        volumeLabel.setText(R.string.volumul_cubului);
        areaLabel.setText(R.string.aria_par);
    }

    /**
     * Clears both the EditText errors and the TextInputLayout error flags, because the handlers
     * set errors in both places.
     */
    public void clearInputs() {
        radiusField.setError(null);
        volumeField.setError(null);
        surfaceField.setError(null);
        radiusField.getText().clear();
        volumeField.getText().clear();
        surfaceField.getText().clear();
        hideResults();
        input_R_sfera.setErrorEnabled(false);
        input_V_sfera.setErrorEnabled(false);
        input_S_sfera.setErrorEnabled(false);
    }

    public void setLanguage(String lang) {
        // An empty code, which is loadLanguage's default when nothing was saved, leaves the system
        // language in place and saves nothing.
        if (lang.equalsIgnoreCase("")) return;
        locale = new Locale(lang);
        // Saved before it is applied, so loadLanguage in a later onCreate brings it back.
        saveLanguage(lang);
        Locale.setDefault(locale);
        Configuration conf = new Configuration();
        conf.locale = locale;
        // Changes the base context's resources, which the getString and setText(int) calls here
        // read from.
        getBaseContext().getResources().updateConfiguration(conf, getBaseContext().getResources().getDisplayMetrics());
        updateLabels();
    }

    public void showPromoButton() {
        imageButton.setVisibility(View.VISIBLE);
        // The same hideButtonTask runs five seconds later and hides the button again.
        imageButton.postDelayed(hideButtonTask, 5000);
    }

    Runnable hideButtonTask = new Runnable() {
        @Override
        public void run() {
            imageButton.setVisibility(View.GONE);
        }
    };

    public void saveLanguage(String lang) {
        String PREFS_NAME = "CommonPrefs";
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("Language", lang);
        // apply writes in the background; the "Language" key matches the one loadLanguage reads.
        editor.apply();
    }

    public void hideResults() {
        // Uses the same id as showResults, so hiddenResultsLayout and contentLayout end up holding
        // the same view.
        hiddenResultsLayout = (LinearLayout) findViewById(R.id.relativeLayout);
        hiddenResultsLayout.setVisibility(View.GONE);
    }

    /**
     * Derives the radius and the volume from a surface area typed into surfaceField. For example,
     * S=12.566 gives R=1 and V=4.189.
     */
    public void calculate_with_L(View view) {
        DecimalFormat df = new DecimalFormat("0.###");
        String L_string = surfaceField.getText().toString();
        String tt = getResources().getString(R.string.more_0_patrat);
        String inv = getResources().getString(R.string.insert_valid);
        //If the surface area field is empty...
        if (TextUtils.isEmpty(L_string)) {
            input_S_sfera.setErrorEnabled(true);
            input_R_sfera.setErrorEnabled(false);
            input_V_sfera.setErrorEnabled(false);
            input_S_sfera.setError(inv);
            hideResults();
            return;
        } else {
            // Shown here and hidden again by any later check that fails, so the results stay
            // visible only once the input passes.
            showResults();
        }
        //Set display errors to false...
        input_R_sfera.setErrorEnabled(false);
        input_V_sfera.setErrorEnabled(false);
        input_S_sfera.setErrorEnabled(false);

        //Check for a zero input...
        if (Inputs.isZero(L_string)) {
            input_S_sfera.setErrorEnabled(true);
            input_R_sfera.setErrorEnabled(false);
            input_V_sfera.setErrorEnabled(false);
            input_S_sfera.setError(tt);
            hideResults();
            return;
        } else {
            showResults();
        }
        //Try to parse the surface area...
        try {
            surfaceInputValue = Double.parseDouble(surfaceField.getText().toString());
            // Narrowing to float keeps about seven significant digits, so longer inputs are
            // rounded before the formula runs.
            surfaceInputValue = (float) surfaceInputValue;
        } catch (NumberFormatException e) {
            input_S_sfera.setError(inv);
            hideResults();
            return;
        }
        // Empties the two other inputs so the screen shows one source value together with the two
        // results derived from it.
        radiusField.getText().clear();
        radiusField.setError(null);
        volumeField.getText().clear();
        volumeField.setError(null);
        radiusView.setVisibility(View.VISIBLE);
        // The surface area is the input here, so its result line is hidden.
        surfaceAreaView.setVisibility(View.GONE);
        volumeView.setVisibility(View.VISIBLE);
        double inp = surfaceInputValue;
        // R = sqrt(S / 4π); S=113.097 gives 113.097 / 12.566 = 9, so R=3.
        radiusFromSurface = Math.sqrt(inp / (pi * 4));
        radiusView.setText("R=" + df.format(radiusFromSurface));
        // V = 4πR³/3 from the derived radius; R=3 gives 36π ≈ 113.097, and "0.###" shows at most
        // three decimals with no trailing zeros.
        volumeFromSurfaceRadius = (4 * pi * (radiusFromSurface * radiusFromSurface * radiusFromSurface)) / 3;
        volumeView.setText("V=" + df.format(volumeFromSurfaceRadius));
    }

    /**
     * Derives the radius and the surface area from a volume typed into volumeField. For example,
     * V=4.189 gives R≈1 and S≈12.566.
     */
    public void calculate_with_S(View view) {
        DecimalFormat df = new DecimalFormat("0.###");
        String V_string = volumeField.getText().toString();
        String tt = getResources().getString(R.string.more_0_patrat);
        String inv = getResources().getString(R.string.insert_valid);
        //If the volume field is empty...
        if (TextUtils.isEmpty(V_string)) {
            input_V_sfera.setErrorEnabled(true);
            input_R_sfera.setErrorEnabled(false);
            input_S_sfera.setErrorEnabled(false);
            input_V_sfera.setError(inv);
            hideResults();
            return;
        } else {
            showResults();
        }
        //Set display errors to false...
        input_R_sfera.setErrorEnabled(false);
        input_V_sfera.setErrorEnabled(false);
        input_S_sfera.setErrorEnabled(false);

        //Check for a zero input...
        if (Inputs.isZero(V_string)) {
            input_V_sfera.setErrorEnabled(true);
            input_R_sfera.setErrorEnabled(false);
            input_S_sfera.setErrorEnabled(false);
            input_V_sfera.setError(tt);
            hideResults();
            return;
        } else {
            showResults();
        }
        //Try to parse the volume...
        try {
            volumeInputValue = Double.parseDouble(volumeField.getText().toString());
            // Applies the same float rounding as calculate_with_L.
            volumeInputValue = (float) volumeInputValue;
        } catch (NumberFormatException e) {
            volumeField.setError(inv);
            hideResults();
            return;
        }
        // Clears the radius and surface inputs so only the typed volume remains as the source.
        radiusField.getText().clear();
        radiusField.setError(null);
        surfaceField.getText().clear();
        surfaceField.setError(null);
        radiusView.setVisibility(View.VISIBLE);
        surfaceAreaView.setVisibility(View.VISIBLE);
        // The volume is the input here, so its result line is hidden.
        volumeView.setVisibility(View.GONE);
        // The power 1.0/3 is a cube root. For V=33.51, 3V/4π is about 8, which gives
        // R≈2.
        radiusFromVolume = Math.pow((3 * volumeInputValue) / (4 * pi), 1.0 / 3);
        radiusView.setText("R=" + df.format(radiusFromVolume));
        // S = 4πR²; for the R≈2 above this is 16π ≈ 50.265.
        surfaceFromVolumeRadius = 4 * pi * (radiusFromVolume * radiusFromVolume);
        surfaceAreaView.setText("S=" + df.format(surfaceFromVolumeRadius));
    }

    /**
     * Derives the surface area and the volume from the radius typed into radiusField. For
     * example, r=2 gives S=50.265 and V=33.51.
     */
    public void calculate_with_r(View view) {
        DecimalFormat df = new DecimalFormat("0.###");
        String r_string = radiusField.getText().toString();
        String tt = getResources().getString(R.string.more_0_patrat);
        String inv = getResources().getString(R.string.insert_valid);
        //If the radius field is empty...
        if (TextUtils.isEmpty(r_string)) {
            input_R_sfera.setErrorEnabled(true);
            input_S_sfera.setErrorEnabled(false);
            input_V_sfera.setErrorEnabled(false);
            input_R_sfera.setError(inv);
            hideResults();
            return;
        } else {
            showResults();
        }
        //Set display errors to false...
        input_R_sfera.setErrorEnabled(false);
        input_V_sfera.setErrorEnabled(false);
        input_S_sfera.setErrorEnabled(false);

        //Check for a zero input...
        if (Inputs.isZero(r_string)) {
            hideResults();
            input_R_sfera.setErrorEnabled(true);
            input_S_sfera.setErrorEnabled(false);
            input_V_sfera.setErrorEnabled(false);
            input_R_sfera.setError(tt);
            return;
        } else {
            showResults();
        }
        //Try to parse the radius...
        try {
            // Unlike the other two handlers, the radius keeps full double precision.
            inputRadius = Double.parseDouble(radiusField.getText().toString());
        } catch (NumberFormatException e) {
            input_R_sfera.setError(inv);
            hideResults();
            return;
        }
        volumeField.getText().clear();
        volumeField.setError(null);
        surfaceField.getText().clear();
        surfaceField.setError(null);
        // The radius is the input here, so its result line is hidden and only S and V are shown.
        radiusView.setVisibility(View.GONE);
        surfaceAreaView.setVisibility(View.VISIBLE);
        volumeView.setVisibility(View.VISIBLE);
        // S = 4πr² and V = 4πr³/3, both taken straight from the typed radius; r=1 gives 12.566 and
        // 4.189.
        surfaceFromInputRadius = 4 * pi * (inputRadius * inputRadius);
        surfaceAreaView.setText("S=" + df.format(surfaceFromInputRadius));
        volumeFromInputRadius = (4 * pi * (inputRadius * inputRadius * inputRadius)) / 3;
        volumeView.setText("V=" + df.format(volumeFromInputRadius));
    }

    public void loadLanguage() {
        String PREFS_NAME = "CommonPrefs";
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
        // The empty default stands for "no saved language", which setLanguage treats as nothing to
        // do.
        String Language = settings.getString("Language", "");
        setLanguage(Language);
    }

    public void showResults() {
        // See hideResults; both methods look up the same layout.
        contentLayout = (LinearLayout) findViewById(R.id.relativeLayout);
        contentLayout.setVisibility(View.VISIBLE);
    }

    public void google_play(View v) {
        // ACTION_VIEW with a web URI lets the system pick an app that can open the page.
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.expandMe"));
        startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sfera); // Point to its layout
        // Must come before showPromoButton, the toolbar setup and loadLanguage, which all use
        // bound views.
        bindViews();
        // Runs before the ad and language setup, so the promo button appears for its five seconds
        // right after the layout is shown.
        showPromoButton();
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Each closed ad starts a new load and a fresh two-minute countdown.
                requestAd();
            }
        });
        // Starts the first load and countdown.
        requestAd();

        // Runs after bindViews, because setLanguage calls updateLabels.
        loadLanguage();
        //Toolbar adition
        Toolbar toolbar =
                (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.sfera);
        toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Handle the back button
                Intent back =
                        new Intent(Sfera.this, MainActivity.class);
                // Starts MainActivity with a plain Intent; this activity is not finished here.
                Sfera.this.startActivity(back);
            }
        });
        toolbar.inflateMenu(R.menu.delete_menu);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.delete_input) {
                    clearInputs();
                }
                // Returning false reports the item as not consumed.
                return false;
            }
        });
        Typeface font =
                Typeface.createFromAsset(getAssets(), "Fonts/Roboto-Italic.ttf");
        radiusLabel.setTypeface(font);
        areaLabel.setTypeface(font);
        formulaLabel.setTypeface(font);
        resultsLabel.setTypeface(font);
        elementsLabel.setTypeface(font);
        radiusView.setTypeface(font);
        areaLabel.setTypeface(font);
        surfaceAreaView.setTypeface(font);
        volumeView.setTypeface(font);
        volumeLabel.setTypeface(font);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Checks the active language
        if (locale != null) {
            // When the system delivers a configuration change, the chosen locale is written over
            // the incoming one so resources keep resolving in the chosen language; with no choice
            // made, the system locale stands.
            newConfig.locale = locale;
            Locale.setDefault(locale);
            getBaseContext().getResources().updateConfiguration(newConfig, getBaseContext().getResources().getDisplayMetrics());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public void onPause() {
        // Stops onFinish from firing while the activity is paused; timerRunning stays set so
        // onResume picks the countdown up again.
        adTimer.cancel();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the countdown from the time recorded at the last tick before the pause.
        if (timerRunning) {
            startTimer(remainingMillis);
        }
    }

    /**
     * Both fields are assigned on demand by hideResults and showResults rather than in bindViews.
     */
    LinearLayout hiddenResultsLayout, contentLayout;
    EditText radiusField;
    EditText volumeField;
    EditText surfaceField;
    ImageButton imageButton;
    TextInputLayout input_R_sfera;
    TextInputLayout input_S_sfera;
    TextInputLayout input_V_sfera;
    /**
     * Inputs and results of the three handlers, kept as fields between calls; pi is the constant
     * used in every formula.
     */
    double inputRadius, radiusFromSurface, radiusFromVolume,
            surfaceFromInputRadius, surfaceInputValue, surfaceFromVolumeRadius,
            volumeFromInputRadius, volumeFromSurfaceRadius, volumeInputValue,
            pi = 3.14159265359;
}
