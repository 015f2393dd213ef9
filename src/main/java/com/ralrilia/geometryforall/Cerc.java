/*
 * Activity that takes one of three measures of a circle (perimeter L, radius r or area S) and
 * computes the other two with pi, showing them in a results row that is hidden again on bad input.
 * Each calculate_with_* handler checks its own field for empty or zero text, parses it, clears the
 * other two inputs and writes the two derived values. Alongside this, a banner ad loads at start,
 * an interstitial cycles on a 120000 ms countdown that is paused in onPause and resumed in
 * onResume, and a chosen language is stored in SharedPreferences and reapplied to the labels and
 * on configuration changes.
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

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.text.DecimalFormat;
import java.util.Locale;

public class Cerc extends Activity{
    /**
     * Created once in onCreate; the countdown and the close listener both act on this same
     * instance.
     */
    private InterstitialAd interstitialAd;
    private CountDownTimer adTimer;
    /**
     * Updated on every 50 ms tick, so after a pause it holds the time left as of the last tick;
     * onResume restarts the countdown from this value.
     */
    private long timeRemaining;
    /**
     * Set true when a countdown starts and false when it finishes; onPause leaves it unchanged,
     * which is how onResume knows to resume.
     */
    private boolean timerRunning;
    /**
     * Cancels any earlier timer before replacing it, so a restart never leaves two countdowns
     * running that would each try to show the ad.
     */
    private void createAdTimer(long millisInFuture) {
        if (adTimer != null) {
            adTimer.cancel();
        }
        adTimer = new CountDownTimer(millisInFuture, 50) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeRemaining = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                timerRunning = false;
                // If the interstitial has not loaded by now, nothing is shown, and because the
                // timer is not restarted here, a new countdown only begins with the next
                // loadInterstitial.
                showInterstitial();
            }
        };
    }
    /**
     * Both fields are set before the timer is built, so onResume can reuse timeRemaining as the
     * new length.
     */
    private void startAdTimer(long timeForAd) {
        timerRunning = true;
        timeRemaining = timeForAd;
        createAdTimer(timeRemaining);
        adTimer.start();
    }
    private void showInterstitial() {
        if ((interstitialAd != null) && (interstitialAd.isLoaded())) {
            interstitialAd.show();
        }
    }
    // Requests a new interstitial unless one is loading or loaded, then restarts the countdown
    private void loadInterstitial() {
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
        // The countdown restarts even when no new request is made because one is already loading
        // or loaded.
        startAdTimer(120000);
    }
    /**
     * Posted by showAdButton to hide the ad button after its delay.
     */
    Runnable hideAdButton = new Runnable() {
        @Override
        public void run() {
            adButton.setVisibility(View.GONE);
        }
    };

    /**
     * Values parsed from the three inputs; L_value and S_value go through a float cast, r_value
     * does not.
     */
    double L_value;
    double S_value;
    double r_value;

    /**
     * Each name reads as result_pe_source: r_pe_S is the radius computed from S, L_pe_r the
     * perimeter computed from r, and so on; each holds its last computed value.
     */
    double r_pe_S;
    double r_pe_L;
    double S_pe_L;
    double L_pe_S;
    double L_pe_r;
    double S_pe_r;
    /**
     * Both fields are looked up from the same R.id.relativeLayout, so they refer to one view.
     */
    LinearLayout resultsLayout,  resultsLayoutVisible;
    EditText perimeterInput;


    /**
     * Resets all three inputs and their error states and hides the results; this is what the
     * toolbar delete item runs.
     */
    public void stergeElemente(){
        perimeterInput.setError(null);
        areaInput.setError(null);
        radiusInput.setError(null);

        perimeterInput.getText().clear();
        radiusInput.getText().clear();
        areaInput.getText().clear();
        perimeterInputLayout.setErrorEnabled(false);
        areaInputLayout.setErrorEnabled(false);
        radiusInputLayout.setErrorEnabled(false);

        hideResults();
    }

    public void hideResults(){
        resultsLayout = (LinearLayout) findViewById(R.id.relativeLayout);
        resultsLayout.setVisibility(View.GONE);
    }

    public void showResults(){
        //0 este vizibil
        resultsLayoutVisible= (LinearLayout) findViewById(R.id.relativeLayout);
        resultsLayoutVisible.setVisibility(View.VISIBLE);
    }

    /**
     * Computes r = L / (2*pi) and S = pi*r*r and formats both to at most three decimals; for L =
     * 10 this gives r=1.592 and S=7.958.
     */
    public void calculate_with_L(View view){
        DecimalFormat df2 = new DecimalFormat("0.###");
        String l = perimeterInput.getText().toString();
        String sMin = getResources().getString(R.string.more_0_patrat);
        String sEste = getResources().getString(R.string.insert_valid);
        // Empty text and zero each get a different message, and both hide the results and stop
        // before any parsing.
        if (TextUtils.isEmpty(l)) {
            perimeterInputLayout.setErrorEnabled(true);
            radiusInputLayout.setErrorEnabled(false);
            areaInputLayout.setErrorEnabled(false);
            perimeterInputLayout.setError(sEste);

            hideResults();
            return;
        }
        else if (Inputs.isZero(l)){
            perimeterInputLayout.setErrorEnabled(true);
            radiusInputLayout.setErrorEnabled(false);
            areaInputLayout.setErrorEnabled(false);
            perimeterInputLayout.setError(sMin);
            hideResults();
            return;
        }
        else {
            // Results are shown before parsing, so text that then fails to parse hides them again
            // in the catch block.
            showResults();
            perimeterInputLayout.setErrorEnabled(false);
            radiusInputLayout.setErrorEnabled(false);
            areaInputLayout.setErrorEnabled(false);
        }
        try {
            // Parses the text again rather than reusing l; the float cast keeps only single
            // precision.
            L_value = (float) Double.parseDouble(perimeterInput.getText().toString());
        }
        catch (NumberFormatException e){
            perimeterInputLayout.setErrorEnabled(true);
            perimeterInputLayout.setError(sEste);
            hideResults();
            return;
        }

        // Clearing the other inputs leaves only the entered value, and the result for that value
        // is hidden because it would just repeat it.
        radiusInput.getText().clear();
        radiusInput.setError(null);
        areaInput.getText().clear();
        areaInput.setError(null);
        radiusResult.setVisibility(View.VISIBLE);
        perimeterResult.setVisibility(View.GONE);
        areaResult.setVisibility(View.VISIBLE);

        r_pe_L = L_value / (2*pi);
        radiusResult.setText("r="+ df2.format(r_pe_L));
        S_pe_L = pi*r_pe_L*r_pe_L;
        areaResult.setText("S="+ df2.format(S_pe_L));
    }
    /**
     * Computes L = 2*pi*r and S = pi*r*r; for r = 2 both come out as 12.566.
     */
    public void calculate_with_r(View view){
        DecimalFormat df2 = new DecimalFormat("0.###");
        String r = radiusInput.getText().toString();
        String sMin = getResources().getString(R.string.more_0_patrat);
        String sEste = getResources().getString(R.string.insert_valid);
        if (TextUtils.isEmpty(r)) {
            perimeterInputLayout.setErrorEnabled(false);
            radiusInputLayout.setErrorEnabled(true);
            areaInputLayout.setErrorEnabled(false);
            radiusInputLayout.setError(sEste);
            hideResults();
            return;
        }
        else {
            showResults();
            perimeterInputLayout.setErrorEnabled(false);
            radiusInputLayout.setErrorEnabled(false);
            areaInputLayout.setErrorEnabled(false);
        }
        // The zero check runs after showResults, so it hides the results it just revealed and stops.
        if (Inputs.isZero(r)){
            hideResults();
            perimeterInputLayout.setErrorEnabled(false);
            radiusInputLayout.setErrorEnabled(true);
            areaInputLayout.setErrorEnabled(false);
            radiusInputLayout.setError(sMin);
            return;
        }
        try {
            // Unlike the L and S handlers, the value is kept at double precision here.
            r_value = Double.parseDouble(radiusInput.getText().toString());
        }
        catch (NumberFormatException e){
            radiusInputLayout.setErrorEnabled(true);
            radiusInputLayout.setError(sEste);
            hideResults();
            return;
        }
        perimeterInput.getText().clear();
        perimeterInput.setError(null);
        areaInput.getText().clear();
        areaInput.setError(null);
        radiusResult.setVisibility(View.GONE);
        perimeterResult.setVisibility(View.VISIBLE);
        areaResult.setVisibility(View.VISIBLE);

        L_pe_r = r_value * 2 * pi;
        perimeterResult.setText("L="+ df2.format(L_pe_r));
        S_pe_r = pi*r_value*r_value;
        areaResult.setText("S="+ df2.format(S_pe_r));
    }
    /**
     * Computes r = sqrt(S / pi) and L = 2*pi*r; for S = 10 this gives r=1.784 and L=11.21, since
     * the "0.###" pattern drops the trailing zero of 11.210.
     */
    public void calculate_with_S(View view){
        DecimalFormat df2 = new DecimalFormat("0.###");
        String s = areaInput.getText().toString();
        String sMin = getResources().getString(R.string.more_0_patrat);
        String sEste = getResources().getString(R.string.insert_valid);
        if (TextUtils.isEmpty(s)) {
            perimeterInputLayout.setErrorEnabled(false);
            radiusInputLayout.setErrorEnabled(false);
            areaInputLayout.setErrorEnabled(true);
            areaInputLayout.setError(sEste);
            hideResults();
            return;
        }
        else if (Inputs.isZero(s)){
            perimeterInputLayout.setErrorEnabled(false);
            radiusInputLayout.setErrorEnabled(false);
            areaInputLayout.setErrorEnabled(true);
            areaInputLayout.setError(sMin);
            hideResults();
            return;
        }
        else {
            showResults();
            perimeterInputLayout.setErrorEnabled(false);
            radiusInputLayout.setErrorEnabled(false);
            areaInputLayout.setErrorEnabled(false);
        }
        try {
            S_value = (float) Double.parseDouble(areaInput.getText().toString());
        }
        catch (NumberFormatException e){
            areaInputLayout.setErrorEnabled(true);
            areaInputLayout.setError(sEste);
            hideResults();
            return;
        }
        radiusInput.getText().clear();
        radiusInput.setError(null);
        perimeterInput.getText().clear();
        perimeterInput.setError(null);
        radiusResult.setVisibility(View.VISIBLE);
        perimeterResult.setVisibility(View.VISIBLE);
        areaResult.setVisibility(View.GONE);

        // Zero and empty input are already rejected, but a negative S still reaches Math.sqrt,
        // which returns NaN.
        r_pe_S = Math.sqrt(S_value/pi);
        radiusResult.setText("r="+ df2.format(r_pe_S));
        L_pe_S = pi*2*r_pe_S;
        perimeterResult.setText("L="+ df2.format(L_pe_S));
    }

    private Locale myLocale;
    /**
     * Saves the language, makes it the default Locale, pushes it into the base context's resources
     * and then refreshes the labels; an empty code returns early, so nothing is saved or changed.
     */
    public void setLanguage(String lang) {
        if (lang.equalsIgnoreCase("")) {
            return;
        }
        // Kept in the field so onConfigurationChanged can reapply it.
        myLocale = new Locale(lang);
        saveLanguage(lang);
        Locale.setDefault(myLocale);
        android.content.res.Configuration config = new android.content.res.Configuration();
        config.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        updateTexts();
    }
    /**
     * Reads the saved language from the "CommonPrefs" file; the default of "" when nothing is
     * saved makes setLanguage return without changes.
     */
    public void loadLanguage() {
        SharedPreferences prefs = getSharedPreferences("CommonPrefs",
                Activity.MODE_PRIVATE);
        String language = prefs.getString("Language", "");
        setLanguage(language);
    }
    public void saveLanguage(String lang) {
        SharedPreferences.Editor editor = getSharedPreferences("CommonPrefs", MODE_PRIVATE).edit();
        editor.putString("Language", lang);
        // apply writes to disk asynchronously, so setLanguage does not wait on storage.
        editor.apply();

    }
    /**
     * Labels set in the layout keep their old text after a locale change unless they are set again
     * here, so it needs the views from findViews.
     */
    private void updateTexts() {
        elementsLabel.setText(R.string.elements); // All UI elements should be changed here
        formulaLabel.setText(R.string.formula);
        resultsLabel.setText(R.string.results);
        radiusLabel.setText(R.string.raza_cilindru);
        areaLabel.setText(R.string.aria_par);
        perimeterLabel.setText(R.string.perimteru_par);
        getResources().getString(R.string.language);
        getResources().getString(R.string.hexagon);
        getResources().getString(R.string.delete_all);

    }
    public void showAdButton(){
        adButton.setVisibility(View.VISIBLE);
        // The ad button is shown for 5000 ms, then hideAdButton hides it again.
        adButton.postDelayed(hideAdButton, 5000);
    }

    /**
     * Only the timer is cancelled; timerRunning stays true so onResume can continue it.
     */
    @Override
    public void onPause() {
        adTimer.cancel();
        super.onPause();
    }
    /**
     * Resumes with the time left at the last tick; paused with 30000 ms left, the countdown
     * restarts at 30000 ms rather than 120000 ms.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (timerRunning) {
            startAdTimer(timeRemaining);
        }
    }
    /**
     * Every formula in this class uses this literal rather than Math.PI.
     */
    double pi = 3.14159265359;
    private TextView radiusLabel, areaLabel, perimeterLabel, formulaLabel, resultsLabel, elementsLabel
            , radiusResult, perimeterResult, areaResult;
    TextInputLayout radiusInputLayout, perimeterInputLayout, areaInputLayout;
    EditText radiusInput,areaInput;

    ImageButton adButton;
    /**
     * Must run after setContentView, because findViewById searches the layout set there.
     */
    private void findViews(){
        formulaLabel = (TextView) findViewById(R.id.textView7);
        elementsLabel = (TextView) findViewById(R.id.textView2);
        resultsLabel = (TextView) findViewById(R.id.textView11);
        radiusLabel = (TextView) findViewById(R.id.r_radius);
        areaLabel = (TextView) findViewById(R.id.s_romb);
        perimeterLabel = (TextView) findViewById(R.id.p_par);
        radiusInput = (EditText) findViewById(R.id.r);
        perimeterInput = (EditText) findViewById(R.id.R);
        areaInput = (EditText) findViewById(R.id.S);
        adButton = (ImageButton) findViewById(R.id.imageButton);
        radiusResult = (TextView) findViewById(R.id.r_cerc);
        perimeterResult = (TextView) findViewById(R.id.L_cerc);
        areaResult = (TextView) findViewById(R.id.aria_cerc);
        radiusInputLayout = (TextInputLayout) findViewById(R.id.input_r);
        perimeterInputLayout = (TextInputLayout) findViewById(R.id.input_L);
        areaInputLayout = (TextInputLayout) findViewById(R.id.input_S);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cerc);
        // Banner loading is independent of the interstitial countdown set up below.
        AdView ad = (AdView) findViewById(R.id.adView);
        AdRequest adr = new AdRequest.Builder().build();
        ad.loadAd(adr);

        // Views must be found before showAdButton and loadLanguage, which use adButton and
        // the labels.
        findViews();
        showAdButton();
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        // The listener is set before the first load, so closing any shown interstitial triggers a
        // new request and a fresh 120000 ms countdown.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitial();
            }
        });
        // Starts the first request and the first countdown.
        loadInterstitial();
        // Runs after findViews because setLanguage ends in updateTexts, which writes to the
        // labels.
        loadLanguage();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.cerc);
        toolbar.inflateMenu(R.menu.delete_menu);
        toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back); // Setting Toolbar icon to the left
        //Set Toolbar click to go Home
        toolbar.setNavigationOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                // Starts MainActivity without finishing this activity, so it stays on the back
                // stack.
                Intent inte = new Intent(Cerc.this, MainActivity.class);
                startActivity(inte);

            }
        });
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();
                // Both branches return false, so the click is reported as not consumed even after
                // the inputs are cleared.
                if (id == R.id.delete_input) {
                    stergeElemente();
                    return false;
                }
                return false;

            }
        });

        // The font is loaded from the app's assets folder; the label and result views all get the
        // same typeface.
        Typeface typeface = Typeface.createFromAsset(this.getAssets(), "Fonts/Roboto-Italic.ttf");

        radiusLabel.setTypeface(typeface);
        areaLabel.setTypeface(typeface);
        formulaLabel.setTypeface(typeface);
        resultsLabel.setTypeface(typeface);
        elementsLabel.setTypeface(typeface);
        radiusResult.setTypeface(typeface);
        areaLabel.setTypeface(typeface);
        perimeterResult.setTypeface(typeface);
        areaResult.setTypeface(typeface);
        perimeterLabel.setTypeface(typeface);
    }

    /**
     * Opens the app's store page through ACTION_VIEW with whichever installed app handles the Uri.
     */
    public void google_play(View view) {
        Intent ga = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.app"));
        startActivity(ga);
    }

    @Override
    public void onConfigurationChanged(android.content.res.Configuration conf) {
        super.onConfigurationChanged(conf);
        // A system configuration change would restore the device locale, so the saved choice is
        // pushed back in; before any language is chosen myLocale is null and the change passes
        // through unchanged.
        if (myLocale != null) {
            conf.locale = myLocale;
            Locale.setDefault(myLocale);
            getBaseContext().getResources().updateConfiguration(conf, getBaseContext().getResources().getDisplayMetrics());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu display.
        return true;
    }

}
