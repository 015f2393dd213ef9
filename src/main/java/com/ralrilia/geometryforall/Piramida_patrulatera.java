/*
 * Computes the elements of a regular square pyramid from any two of three inputs (base side a,
 * apothem ap, height h). Each of the three click handlers checks its two fields, parses them,
 * clears the third field, and fills in the derived values. The two result layouts are hidden on
 * any input error. Alongside this, an interstitial ad is loaded on create and again after each
 * close, and an 80-second countdown shows it when it finishes; the countdown is cancelled in
 * onPause and restarted with the time left in onResume. A language saved in shared preferences is
 * applied on create and reapplied on configuration changes.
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

public class Piramida_patrulatera extends Activity {

    /**
     * relativeLayout and relativeLayoutAlt hold the same view (R.id.relativeLayout), as do the two
     * X fields with R.id.relativeLayoutx; the hide and show methods look them up again on every
     * call.
     */
    LinearLayout relativeLayout;
    LinearLayout relativeLayoutAlt;
    LinearLayout relativeLayoutX;
    LinearLayout relativeLayoutXAlt;
    private TextView lateralAreaResult;
    private TextView resultsTitle;
    private TextView baseAreaResult;
    private TextView totalAreaResult;
    private TextView volumeResult;
    private TextView baseSideResult;
    /**
     * Stays null until setLanguage receives a non-empty code; onConfigurationChanged reapplies it
     * only when it is set.
     */
    private Locale currentLocale;
    private TextView edgeLabel;
    private TextView baseAreaLabel;
    private TextView lateralAreaLabel;
    private TextView heightLabel;
    private TextView volumeLabel;
    private InterstitialAd interstitialAd;
    private CountDownTimer countDownTimer;
    /**
     * timeLeft and timerRunning carry the countdown across onPause and onResume, because the
     * CountDownTimer itself is cancelled on pause.
     */
    private long timeLeft;
    private boolean timerRunning;
    private TextView apothemLabel;
    private TextView elementsTitle;
    private TextView formulaTitle;
    private TextView apothemResult;
    EditText inputA;
    EditText inputAp;
    EditText inputH;
    TextInputLayout inputLayoutA;
    TextInputLayout inputLayoutAp;
    TextInputLayout inputLayoutH;
    ImageButton imageButton;
    private TextView heightResult;
    private TextView perimeterResult;
    /**
     * Each handler writes only the fields ending in its own suffix (calculate_with_ah the ...Ah
     * fields, calculate_with_apa the ...Apa fields, calculate_with_aph the ...Aph fields), so the
     * three calculations never read each other's values.
     */
    double apothemAh, apothemAph, apothemApa;
    double perimeterAh, perimeterAph, perimeterApa;
    double lateralAreaAh, lateralAreaAph, lateralAreaApa;
    double totalAreaAh, totalAreaAph, totalAreaApa;
    double baseSideAh, baseSideAph, baseSideApa;
    double heightAh, heightAph, heightApa;
    double baseAreaAh, baseAreaAph, baseAreaApa;
    double volumeAh, volumeAph, volumeApa;
    double halfBaseAh, halfBaseAph, halfBaseApa;

    // Timer methods
    private void createTimer(long duration) {
        // Cancelling the previous timer keeps a single countdown alive, so showAd cannot be
        // triggered twice by overlapping timers.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(duration, 50) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks every 50 ms, so the value saved for onResume is at most about 50 ms stale.
                timeLeft = millisUntilFinished;
            }
            @Override
            public void onFinish() {
                // Clearing the flag before showing the ad stops onResume from restarting a
                // countdown that has already fired.
                timerRunning = false;
                showAd();
            }
        };
    }

    private void startCountdown(long duration) {
        // The state is set before the timer starts, so a pause that comes straight after still
        // resumes with the full duration.
        timerRunning = true;
        timeLeft = duration;
        createTimer(duration);
        countDownTimer.start();
    }

    /**
     * Must run after setContentView and before any code that touches these views; every later
     * method uses the fields without a null check.
     */
    private void findViews() {
        formulaTitle = (TextView)findViewById(R.id.textView);
        elementsTitle = (TextView)findViewById(R.id.textView2);
        resultsTitle = (TextView)findViewById(R.id.textView11);
        edgeLabel = (TextView)findViewById(R.id.latura_cub);
        apothemLabel = (TextView)findViewById(R.id.diagonala_cub);
        baseAreaLabel = (TextView)findViewById(R.id.aria_bazei);
        lateralAreaLabel = (TextView)findViewById(R.id.aria_laterala);
        heightLabel = (TextView)findViewById(R.id.aria_totala);
        volumeLabel = (TextView)findViewById(R.id.volum_cub);

        inputA = (EditText)findViewById(R.id.r);
        inputAp = (EditText)findViewById(R.id.R);
        inputH = (EditText)findViewById(R.id.P);
        imageButton = (ImageButton)findViewById(R.id.imageButton);

        baseSideResult = (TextView)findViewById(R.id.par_A);
        apothemResult = (TextView)findViewById(R.id.par_B);
        perimeterResult = (TextView)findViewById(R.id.par_D1);
        baseAreaResult = (TextView)findViewById(R.id.cub_Sb);
        lateralAreaResult = (TextView)findViewById(R.id.cub_Sl);
        totalAreaResult = (TextView)findViewById(R.id.cub_St);
        heightResult = (TextView)findViewById(R.id.par_H);
        volumeResult = (TextView)findViewById(R.id.cub_V);

        inputLayoutA = (TextInputLayout) findViewById(R.id.input_a_pir);
        inputLayoutAp = (TextInputLayout) findViewById(R.id.input_ap_pir);
        inputLayoutH = (TextInputLayout) findViewById(R.id.input_h_pir);

    }

    private void showAd() {

        // If the ad has not finished loading when the countdown ends, nothing is shown.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    private void requestAd() {
        // A new request is made only when no ad is loading or already loaded, which avoids
        // duplicate loads. The 80,000 ms (80 s) countdown is restarted in either case.
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }

        startCountdown(80000);
    }

    /**
     * Reloads each label's string resource so the texts follow the locale that setLanguage has
     * just applied.
     */
    private void updateTexts() {

        elementsTitle.setText(R.string.elements);
        formulaTitle.setText(R.string.formula);
        resultsTitle.setText(R.string.results);
        edgeLabel.setText(R.string.latura_cubului);
        apothemLabel.setText(R.string.apotema_piramida);
        baseAreaLabel.setText(R.string.aria_bazei);
        lateralAreaLabel.setText(R.string.aria_laterala);
        heightLabel.setText(R.string.h_echilateral);
        volumeLabel.setText(R.string.volumul_cubului);

     }

    /**
     * Resets the screen to its empty state: error texts, field contents and both result layouts,
     * then turns off the error areas of the three input layouts.
     */
    public void clearInputs(){

        inputA.setError(null);
        inputAp.setError(null);
        inputH.setError(null);
        inputA.getText().clear();
        inputAp.getText().clear();
        inputH.getText().clear();
        hideRelativeLayout();
        hideRelativeLayoutX();
        inputLayoutA.setErrorEnabled(false);
        inputLayoutAp.setErrorEnabled(false);
        inputLayoutH.setErrorEnabled(false);

    }

    public void  setLanguage(String language) {

        // loadSavedLanguage passes an empty code when nothing has been saved, and in that case the
        // current locale is left unchanged.
        if (language.equalsIgnoreCase("")) {
            return;
        }

        currentLocale = new Locale(language);

        saveLanguage(language);
        // Setting the default locale also changes the symbols used by the DecimalFormat instances
        // created later in the handlers, so the decimal separator follows the chosen language.
        Locale.setDefault(currentLocale);

        Configuration config = new Configuration();
        config.locale = currentLocale;
        // Updating the base context's resources makes later getString and setText calls resolve in
        // the new language, and updateTexts then refreshes the labels that are already on screen.
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        updateTexts();
    }


    public void showImageButton() {

        imageButton.setVisibility(View.VISIBLE);
        // The button stays visible for 5000 ms; after that the posted runnable sets it to GONE.
        imageButton.postDelayed(hideImageButtonRunnable, 5000);

    }
    Runnable hideImageButtonRunnable = new Runnable() {
        public void run(){
            imageButton.setVisibility(View.GONE);}
    };

    public void saveLanguage(String lang) {

        // "CommonPrefs" and the "Language" key must match the ones read in loadSavedLanguage.
        // apply() writes in the background without blocking the UI thread.
        SharedPreferences sharedPreferences = getSharedPreferences("CommonPrefs", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putString("Language", lang);
        editor.apply();
    }

    public void hideRelativeLayout(){

        relativeLayout = (LinearLayout) findViewById(R.id.relativeLayout);
        relativeLayout.setVisibility(View.GONE);

    }

    /**
     * Input order is a, then h: the empty check and the zero check for each field, then parsing.
     * Each failure puts an error on that one field, hides both result layouts and returns. On
     * success ap is cleared and computed as the hypotenuse of a/2 and h. Example a=6, h=4:
     * ap=√(9+16)=5, Sb=36, P=24, Sl=24·5/2=60, St=96, V=36·4/3=48.
     */
    public void calculate_with_ah(View view){

        // "0.###" prints at most three decimals and drops trailing zeros, for example 2.5 becomes
        // "2.5" and 1/3 becomes "0.333".
        DecimalFormat f = new DecimalFormat("0.###");

        String a = inputA.getText().toString();
        String h = inputH.getText().toString();

        String calc_error0 = getResources().getString(R.string.more_0_patrat);
        String calc_error = getResources().getString(R.string.insert_valid);

        // An empty field is reported with the generic invalid-input message; a zero later gets its
        // own message (more_0_patrat).
        if (TextUtils.isEmpty(a)) {
            inputLayoutA.setErrorEnabled(true);
            inputLayoutAp.setErrorEnabled(false);
            inputLayoutH.setErrorEnabled(false);
            inputLayoutA.setError(calc_error);
            hideRelativeLayout();
            hideRelativeLayoutX();
            return;
        }else{
            showRelativeLayout();
            showRelativeLayoutX();
        }

        // Turning off all three error areas clears any error left by an earlier calculation before
        // this one's checks run.
        inputLayoutA.setErrorEnabled(false);
        inputLayoutAp.setErrorEnabled(false);
        inputLayoutH.setErrorEnabled(false);

        // A zero, however it is written ("0", "0.0", "00"), sets its error and stops here.
        if (Inputs.isZero(a)){
            hideRelativeLayout();
            hideRelativeLayoutX();
            inputLayoutA.setErrorEnabled(true);
            inputLayoutAp.setErrorEnabled(false);
            inputLayoutH.setErrorEnabled(false);
            inputLayoutA.setError(calc_error0);
            return;
        }else {
            showRelativeLayout();
        }
        showRelativeLayoutX();
        if (TextUtils.isEmpty(h)) {
            inputLayoutH.setErrorEnabled(true);
            inputLayoutAp.setErrorEnabled(false);
            inputLayoutA.setErrorEnabled(false);
            inputLayoutH.setError(calc_error);
            hideRelativeLayout();
            hideRelativeLayoutX();
            return;
        } else {
            showRelativeLayout();
            showRelativeLayoutX();
        }
        if (Inputs.isZero(h)) {
            hideRelativeLayout();
            hideRelativeLayoutX();
            inputLayoutH.setErrorEnabled(true);
            inputLayoutAp.setErrorEnabled(false);
            inputLayoutA.setErrorEnabled(false);
            inputLayoutH.setError(calc_error0);
            return;
        } else {
            showRelativeLayout();}
            showRelativeLayoutX();


        // Parsing rereads the field text. Text that is not a number hides the results and stops.
        try {
            baseSideAh =  Double.parseDouble(inputA.getText().toString());
        } catch (NumberFormatException nfe) {
            inputLayoutA.setError(calc_error);
            hideRelativeLayout();
            hideRelativeLayoutX();
            return;
        }

        try {
            heightAh = Double.parseDouble(inputH.getText().toString());
        } catch (NumberFormatException nfe) {
            inputLayoutH.setError(calc_error);
            hideRelativeLayout();
            hideRelativeLayoutX();
            return;
        }

        // The ap field is cleared because it is an output in this mode; its result view is shown
        // while the input views a and h stay hidden.
        inputAp.getText().clear();
        inputAp.setError(null);
        baseSideResult.setVisibility(View.GONE);
        apothemResult.setVisibility(View.VISIBLE);
        baseAreaResult.setVisibility(View.VISIBLE);
        lateralAreaResult.setVisibility(View.VISIBLE);
        totalAreaResult.setVisibility(View.VISIBLE);
        heightResult.setVisibility(View.GONE);
        volumeResult.setVisibility(View.VISIBLE);
        perimeterResult.setVisibility(View.VISIBLE);
        halfBaseAh = baseSideAh /2;
        // The apothem of a lateral face is the hypotenuse of the right triangle made by the height
        // and half the base side.
        apothemAh = Math.sqrt(halfBaseAh*halfBaseAh+heightAh*heightAh);
        apothemResult.setText("ap=" + (f.format(apothemAh)));
        baseAreaAh = baseSideAh*baseSideAh;
        baseAreaResult.setText("Sb=" + (f.format(baseAreaAh)));
        perimeterAh = baseSideAh*4;
        perimeterResult.setText("P=" + (f.format(perimeterAh)));
        // The lateral area is half the base perimeter times the apothem, which is the four
        // triangular faces added together.
        lateralAreaAh = perimeterAh*apothemAh/2;
        lateralAreaResult.setText("Sl=" + (f.format(lateralAreaAh)));
        totalAreaAh = baseAreaAh + lateralAreaAh;
        totalAreaResult.setText("St=" + (f.format(totalAreaAh)));
        // The pyramid volume is one third of the base area times the height.
        volumeAh = baseAreaAh*heightAh/3 ;
        volumeResult.setText("V=" + (f.format(volumeAh)));

    }

    /**
     * Takes a and ap, checked in the same order as in calculate_with_ah, and derives
     * h=√(ap²−(a/2)²). Example a=6, ap=5: h=√(25−9)=4, P=24, Sb=36, Sl=60, St=96, V=48. All
     * results are written before the bounds check at the end, which then hides them when ap is not
     * larger than a/2.
     */
    public void calculate_with_apa(View view){

        DecimalFormat f = new DecimalFormat("0.###");

        String a = inputA.getText().toString();
        String ap = inputAp.getText().toString();

        String calc_error0 = getResources().getString(R.string.more_0_patrat);
        String calc_error = getResources().getString(R.string.insert_valid);
        String calc_error_grate = getResources().getString(R.string.insert_grater);
        String calc_error_lower = getResources().getString(R.string.insert_lower);

        if (TextUtils.isEmpty(a)) {
            inputLayoutA.setErrorEnabled(true);
            inputLayoutAp.setErrorEnabled(false);
            inputLayoutH.setErrorEnabled(false);
            inputLayoutA.setError(calc_error);
            hideRelativeLayout();
            hideRelativeLayoutX();
            return;
        }else{
            showRelativeLayout();
            showRelativeLayoutX();
        }

        inputLayoutA.setErrorEnabled(false);
        inputLayoutAp.setErrorEnabled(false);
        inputLayoutH.setErrorEnabled(false);

        if (Inputs.isZero(a)){
            hideRelativeLayout();
            hideRelativeLayoutX();
            inputLayoutA.setErrorEnabled(true);
            inputLayoutAp.setErrorEnabled(false);
            inputLayoutH.setErrorEnabled(false);
            inputLayoutA.setError(calc_error0);
            return;
        }else {
            showRelativeLayout();
        }
        showRelativeLayoutX();
        if (TextUtils.isEmpty(ap)) {
            inputLayoutAp.setErrorEnabled(true);
            inputLayoutA.setErrorEnabled(false);
            inputLayoutH.setErrorEnabled(false);
            inputLayoutAp.setError(calc_error);
            hideRelativeLayout();
            hideRelativeLayoutX();
            return;
        } else {
            showRelativeLayout();

        }
        if (Inputs.isZero(ap)) {
            hideRelativeLayout();
            hideRelativeLayoutX();
            inputLayoutAp.setErrorEnabled(true);
            inputLayoutA.setErrorEnabled(false);
            inputLayoutH.setErrorEnabled(false);
            inputLayoutAp.setError(calc_error0);
            return;
        } else {
            showRelativeLayout();
        }
        showRelativeLayoutX();

        // Parsing rereads the field text. Text that is not a number hides the results and stops.
        try {
            baseSideApa = Double.parseDouble(inputA.getText().toString());
        } catch (NumberFormatException nfe) {
            inputLayoutA.setError(calc_error);
            hideRelativeLayout();
            hideRelativeLayoutX();
            return;
        }

        try {
            apothemApa = Double.parseDouble((inputAp.getText().toString()));
        } catch (NumberFormatException nfe) {
            inputLayoutAp.setError(calc_error);
            hideRelativeLayout();
            hideRelativeLayoutX();
            return;
        }

        // h is an output in this mode, so its field is cleared; the a and ap result views are
        // hidden because those values were entered.
        inputH.getText().clear();
        inputH.setError(null);
        baseSideResult.setVisibility(View.GONE);
        apothemResult.setVisibility(View.GONE);
        baseAreaResult.setVisibility(View.VISIBLE);
        lateralAreaResult.setVisibility(View.VISIBLE);
        heightResult.setVisibility(View.VISIBLE);
        volumeResult.setVisibility(View.VISIBLE);
        perimeterResult.setVisibility(View.VISIBLE);
        totalAreaResult.setVisibility(View.VISIBLE);

        halfBaseApa = baseSideApa /2;
        // When ap is below a/2 the square root gets a negative argument and gives NaN, and when ap
        // equals a/2 it gives 0; both cases are caught by the checks below.
        heightApa = Math.sqrt(apothemApa*apothemApa-halfBaseApa*halfBaseApa);
        heightResult.setText("h=" + (f.format(heightApa)));
        perimeterApa = baseSideApa*4;
        perimeterResult.setText("P=" + (f.format(perimeterApa)));
        baseAreaApa = baseSideApa*baseSideApa;
        baseAreaResult.setText("Sb=" + (f.format(baseAreaApa)));
        lateralAreaApa = perimeterApa*apothemApa/2;
        lateralAreaResult.setText("Sl=" + (f.format(lateralAreaApa)));
        totalAreaApa = baseAreaApa + lateralAreaApa;
        totalAreaResult.setText("St=" + (f.format(totalAreaApa)));
        volumeApa = (baseAreaApa*heightApa/3) ;
        volumeResult.setText("V=" + (f.format(volumeApa)));


        // This condition and the next one are the same inequality (a ≥ 2·ap is ap ≤ a/2), so they
        // fire together and both fields show an error. Example a=6, ap=2: the ap error appends 3
        // and the a error appends 4, and both result layouts are hidden.
        if ((apothemApa <= ((baseSideApa /2)))) {
            hideRelativeLayout();
            hideRelativeLayoutX();
            // The error text ends with the bound a/2 in the same "0.###" format as the results.
            inputLayoutAp.setError(calc_error_grate + " " + (f.format(baseSideApa/2)));
        }
        if ((baseSideApa >= apothemApa * 2)) {
            hideRelativeLayout();
            hideRelativeLayoutX();
            inputLayoutA.setError(calc_error_lower + " " + (f.format(apothemApa*2)));
        }

    }

    /**
     * Takes ap and h, but checks h first, so when both fields are empty the error appears on h.
     * The half base is √(ap²−h²) and a is twice that. Example ap=5, h=4: half base 3, a=6, P=24,
     * Sb=36, Sl=60, St=96, V=48.
     */
    public void calculate_with_aph(View view){

        DecimalFormat f = new DecimalFormat("0.###");

        String ap = inputAp.getText().toString();
        String h = inputH.getText().toString();

        String calc_error0 = getResources().getString(R.string.more_0_patrat);
        String calc_error = getResources().getString(R.string.insert_valid);
        String calc_error_grate = getResources().getString(R.string.insert_grater);
        String calc_error_lower = getResources().getString(R.string.insert_lower);



        if (TextUtils.isEmpty(h)) {
            inputLayoutH.setErrorEnabled(true);
            inputLayoutA.setErrorEnabled(false);
            inputLayoutAp.setErrorEnabled(false);
            inputLayoutH.setError(calc_error);
            hideRelativeLayout();
            hideRelativeLayoutX();
            return;
        }else{
            showRelativeLayout();
            showRelativeLayoutX();
        }

        inputLayoutA.setErrorEnabled(false);
        inputLayoutAp.setErrorEnabled(false);
        inputLayoutH.setErrorEnabled(false);

        if (Inputs.isZero(h)){
            hideRelativeLayout();
            hideRelativeLayoutX();
            inputLayoutH.setErrorEnabled(true);
            inputLayoutA.setErrorEnabled(false);
            inputLayoutAp.setErrorEnabled(false);
            inputLayoutH.setError(calc_error0);
            return;
        }else {
            showRelativeLayout();
        }
        showRelativeLayoutX();
        if (TextUtils.isEmpty(ap)) {
            inputLayoutAp.setErrorEnabled(true);
            inputLayoutA.setErrorEnabled(false);
            inputLayoutH.setErrorEnabled(false);
            inputLayoutAp.setError(calc_error);
            hideRelativeLayout();
            hideRelativeLayoutX();
            return;
        } else {
            showRelativeLayout();

        }
        if (Inputs.isZero(ap)) {
            hideRelativeLayout();
            hideRelativeLayoutX();
            inputLayoutAp.setErrorEnabled(true);
            inputLayoutA.setErrorEnabled(false);
            inputLayoutH.setErrorEnabled(false);
            inputLayoutAp.setError(calc_error0);
            return;
        } else {
            showRelativeLayout();
        }
        showRelativeLayoutX();

        // Parsing rereads the field text. Text that is not a number hides the results and stops.
        try {
            apothemAph = Double.parseDouble((inputAp.getText().toString()));
        } catch (NumberFormatException nfe) {
            inputLayoutAp.setError(calc_error);
            hideRelativeLayout();
            hideRelativeLayoutX();
            return;
        }

        try {
            heightAph = Double.parseDouble(inputH.getText().toString());
        } catch (NumberFormatException nfe) {
            inputLayoutH.setError(calc_error);
            hideRelativeLayout();
            hideRelativeLayoutX();
            return;
        }

        // a is an output in this mode, so its field is cleared and its result view is shown, while
        // the ap and h result views are hidden.
        inputA.getText().clear();
        inputA.setError(null);
        baseSideResult.setVisibility(View.VISIBLE);
        apothemResult.setVisibility(View.GONE);
        baseAreaResult.setVisibility(View.VISIBLE);
        lateralAreaResult.setVisibility(View.VISIBLE);
        heightResult.setVisibility(View.GONE);
        volumeResult.setVisibility(View.VISIBLE);
        perimeterResult.setVisibility(View.VISIBLE);
        totalAreaResult.setVisibility(View.VISIBLE);

        // The half base is the remaining leg of the right triangle whose hypotenuse is ap and
        // other leg is h; it gives NaN when h is greater than ap.
        halfBaseAph = Math.sqrt(apothemAph*apothemAph-heightAph*heightAph);
        baseSideAph = halfBaseAph*2;
        baseSideResult.setText("a=" + (f.format(baseSideAph)));
        perimeterAph = baseSideAph*4;
        perimeterResult.setText("P=" + (f.format(perimeterAph)));
        baseAreaAph = baseSideAph*baseSideAph;
        baseAreaResult.setText("Sb=" + (f.format(baseAreaAph)));
        lateralAreaAph = perimeterAph*apothemAph/2;
        lateralAreaResult.setText("Sl=" + (f.format(lateralAreaAph)));
        totalAreaAph = lateralAreaAph + baseAreaAph;
        totalAreaResult.setText("St=" + (f.format(totalAreaAph)));
        volumeAph = baseAreaAph*heightAph/3;
        volumeResult.setText("V=" + (f.format(volumeAph)));


        // Like the pair of checks in calculate_with_apa, ap ≤ h and h ≥ ap are the same condition,
        // so both fields get an error and the results are hidden. Example ap=3, h=5: the ap error
        // appends 5, the h error appends 3.
        if ((apothemAph <= heightAph)) {
            hideRelativeLayout();
            hideRelativeLayoutX();
            inputLayoutAp.setError(calc_error_grate + " " + (f.format(heightAph)));
        }
        if ((heightAph >= apothemAph)) {
            hideRelativeLayout();
            hideRelativeLayoutX();
            inputLayoutH.setError(calc_error_lower + " " + (f.format(apothemAph)));
        }

    }

    /**
     * Looks the layout up again on each call instead of caching it, so it works from any handler
     * as long as the content view is set.
     */
    public void hideRelativeLayoutX(){

        relativeLayoutX = (LinearLayout) findViewById(R.id.relativeLayoutx);
        relativeLayoutX.setVisibility(View.GONE);

    }

    public void loadSavedLanguage()
    {

        // An empty default means the stored language is used only if saveLanguage has written one;
        // otherwise setLanguage returns at once.
        SharedPreferences sharedPreferences = getSharedPreferences("CommonPrefs",Activity.MODE_PRIVATE);
        String lang = sharedPreferences.getString("Language","");

        setLanguage(lang);
    }

    public void showRelativeLayout(){

        relativeLayoutAlt = (LinearLayout) findViewById(R.id.relativeLayout);
        relativeLayoutAlt.setVisibility(View.VISIBLE);

    }

    public void showRelativeLayoutX(){

        relativeLayoutXAlt = (LinearLayout) findViewById(R.id.relativeLayoutx);
        relativeLayoutXAlt.setVisibility(View.VISIBLE);

    }

    public void google_play(View view) {

        // Opens a fixed store listing through ACTION_VIEW, which is handled by whatever app can
        // open that URI.
        Intent goToMarket = new Intent(Intent.ACTION_VIEW)
                .setData(Uri.parse("https://play.google.com/store/apps/details?id=com.ralrilia.expandMe"));
        startActivity(goToMarket);


    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // When the activity handles a configuration change itself, the incoming configuration
        // carries the system locale; the chosen locale is written back so the texts do not switch
        // language.
        if (currentLocale != null) {
            newConfig.locale = currentLocale;
            Locale.setDefault(currentLocale);
            getBaseContext().getResources().updateConfiguration(newConfig, getBaseContext().getResources().getDisplayMetrics());
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViews, and findViews must run before
        // loadSavedLanguage, because setLanguage calls updateTexts, which writes to the found
        // views.
        setContentView(R.layout.piramida_patrat);
        findViews();

        showImageButton();

        // The ad object has to exist before requestAd, which dereferences it and also creates the
        // timer that onPause cancels.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        interstitialAd.setAdListener(new AdListener() {
            @Override public void onAdClosed() {
                // Each closed ad triggers a new load and a fresh 80-second countdown, so an ad can
                // come up again after every 80 s period.
                requestAd(); // Request ad after closing the current one
            }
        });
        requestAd();

        loadSavedLanguage();

        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.piramidaregulata);
        toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Goes back by starting MainActivity with a new intent; this activity is not
                // finished.
                Intent myIntent = new Intent(Piramida_patrulatera.this, com.ralrilia.geometryforall.MainActivity.class);

                startActivity(myIntent);

            }
        });
        toolbar.inflateMenu(R.menu.delete_menu);
        toolbar.setOnMenuItemClickListener(
                new Toolbar.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Returning false in every case does not mark the item as handled; the
                        // only action is clearing the inputs for the delete item.
                        if (item.getItemId() == R.id.delete_input) {
                            clearInputs();
                        }
                        return false;
                    }
                });

        // Loaded from the app's assets at this path; every label and result view gets the same
        // italic face. The input fields do not.
        Typeface font = Typeface.createFromAsset(getAssets(), "Fonts/Roboto-Italic.ttf");
        edgeLabel.setTypeface(font);
        baseAreaLabel.setTypeface(font);
        formulaTitle.setTypeface(font);
        resultsTitle.setTypeface(font);
        elementsTitle.setTypeface(font);
        baseSideResult.setTypeface(font);
        baseAreaLabel.setTypeface(font);
        apothemResult.setTypeface(font);
        baseAreaResult.setTypeface(font);
        lateralAreaLabel.setTypeface(font);
        apothemLabel.setTypeface(font);
        lateralAreaResult.setTypeface(font);
        heightLabel.setTypeface(font);
        volumeLabel.setTypeface(font);
        heightResult.setTypeface(font);
        volumeResult.setTypeface(font);
        perimeterResult.setTypeface(font);
        totalAreaResult.setTypeface(font);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // This options menu is separate from the delete menu inflated directly on the toolbar
        // above.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public void onPause() {
        // The timer exists by this point because onCreate calls requestAd. timerRunning stays
        // true, so onResume knows to restart.
        countDownTimer.cancel();
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        // This also runs right after onCreate: timerRunning is already true, so the countdown is
        // recreated with timeLeft, which still holds about 80,000 ms. Example: a pause 30 s into
        // the countdown resumes with about 50,000 ms left.
        if (timerRunning) {
            startCountdown(timeLeft);
        }

    }
}
