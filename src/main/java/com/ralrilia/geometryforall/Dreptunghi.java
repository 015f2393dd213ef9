/*
 * Computes a rectangle's missing values from two known ones: both sides, a side with the
 * perimeter, or a side with the area. Each calculate_with_* click handler reads two text fields
 * and stops at the first empty, zero or unparseable one, with an error on its input layout and the
 * results panel hidden. Otherwise it clears the other inputs, shows the three derived values with
 * at most three decimals, and hides the result row that would repeat an input. Alongside, a 40
 * second countdown shows a loaded interstitial ad when it ends, restarts after each ad close, and
 * pauses and resumes with the activity. A saved language code is applied as the default locale at
 * start-up and the labels are then reloaded, so bindViews must run before loadLanguage.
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

/**
 * All five handlers share one results panel and its four value rows. Each successful click
 * rewrites the rows it shows and hides the rest, so only the latest calculation is visible.
 */
public class Dreptunghi extends Activity {

    /**
     * Static captions whose texts are set by applyLabels and whose typeface is set in onCreate.
     */
    private TextView labelA, labelB, labelDiagonal, labelPerimeter, labelArea;

    private TextView labelFormula, labelResults, labelElements;

    /**
     * Inputs for side a, side b, area and perimeter, as the handlers use them. Each handler reads
     * two of them and clears the text of the others.
     */
    EditText editSide, editSideB, editArea, editPerimeter;

    /**
     * Value rows, written with the prefixes "a="/"b=", "d=", "S=" and "P=". resultSide shows
     * whichever side was derived.
     */
    TextView resultSide, resultDiagonal, resultArea, resultPerimeter;

    /**
     * This field and resultsLayoutShown are both looked up from R.id.relativeLayout on every hide
     * or show call, so they refer to the same panel.
     */
    LinearLayout resultsLayout;

    LinearLayout resultsLayoutShown;

    ImageButton promoButton;

    /**
     * Parsed inputs and derived values of the handlers, kept as fields between clicks. Some are
     * shared by two handlers: sideBInput by calculate_with_ab and calculate_with_bP, and area by
     * calculate_with_aP and calculate_with_bP.
     */
    double sideAInput, sideAInputAP, sideAInputAS, sideBInput, sideBInputBS, sideBFromA, sideBFromArea, sideAFromB;

    double sideAFromArea;

    double area, areaAB, diagonalFromArea, diagonalFromAreaB, diagonalAB, areaInputAS, inputArea;

    double perimeterAB, perimeterAS, perimeterBS;

    double perimeterInputAP, diagonalAP, diagonalBP;

    double perimeterInputBP;

    /**
     * Error holders paired with the inputs: input_latura_a for side a, input_latura_b for side b,
     * input_p_dr for perimeter and input_s_dr for area. Each failing check enables the error on
     * one holder and disables it on the other three.
     */
    TextInputLayout input_latura_a, input_latura_b, input_p_dr, input_s_dr;

    /**
     * Stays null until setLanguage receives a non-empty code. onConfigurationChanged reapplies it
     * only when it is set.
     */
    private Locale locale;

    private InterstitialAd interstitialAd;
    /**
     * Null until the first loadAd call. onPause cancels it without a null check, so onCreate must
     * call loadAd before the activity can pause.
     */
    private CountDownTimer countdownTimer;
    /**
     * Set by startTimer and cleared only in onFinish. A cancel in onPause leaves it true, which is
     * how onResume knows to restart the countdown.
     */
    private boolean timerRunning;
    /**
     * Updated every 50 ms tick. For example, pausing with 12,340 ms left makes onResume restart a
     * 12,340 ms countdown.
     */
    private long timeRemaining;

    /**
     * Cancels any earlier countdown so two never run at once, then builds a new one without
     * starting it; startTimer starts it.
     */
    private void resetCountdown(long milliseconds) {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        countdownTimer = new CountDownTimer(milliseconds, 50) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeRemaining = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // The flag is cleared before the ad is shown so that a later onResume does not
                // restart a finished countdown.
                timerRunning = false;
                showInterstitialAd();
            }
        };
    }

    /**
     * Serves both a fresh 40 second countdown from loadAd and a resumed partial one from onResume.
     */
    private void startTimer(long milliseconds) {
        timerRunning = true;
        timeRemaining = milliseconds;
        resetCountdown(milliseconds);
        countdownTimer.start();
    }

    private void showInterstitialAd() {
        // If no ad has finished loading when the countdown ends, nothing is shown.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Called from onCreate and from the ad listener after each close. A new request is sent only
     * when none is pending and none is ready.
     */
    private void loadAd() {
        // Check if there is already an ad request working or ad has loaded
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
        // This runs whether or not a request was sent, so every call restarts a full 40 second
        // countdown and drops any time that was left.
        startTimer(40000);
    }

    //set the default language
    public void loadLanguage() {
        // Same preferences file and key as saveLanguage, opened in mode 0 (MODE_PRIVATE). The
        // default "" means no language was chosen, and setLanguage then returns without changing
        // anything.
        SharedPreferences settings = getSharedPreferences("CommonPrefs", 0);
        String lang = settings.getString("Language", "");
        setLanguage(lang);
    }

    /**
     * The texts are set again after a locale change so that the captions bound earlier pick up
     * strings from the new configuration.
     */
    private void applyLabels() {
        labelElements.setText(R.string.elements);
        labelFormula.setText(R.string.formula);
        labelResults.setText(R.string.results);

        labelA.setText(R.string.latura_dreptunghi_a);
        labelB.setText(R.string.latura_dreptunghi_b);
        labelDiagonal.setText(R.string.diagonala_dreptunghi);
        labelPerimeter.setText(R.string.perimetru_dreptunghi);
        labelArea.setText(R.string.aria_dreptunghi);

    }

    /**
     * Must run right after setContentView, before any other method touches these fields. The
     * captions, inputs, promo button, value rows and error holders all come from the inflated
     * layout.
     */
    private void bindViews() {
        labelFormula = (TextView) findViewById(R.id.textView);
        labelElements = (TextView) findViewById(R.id.textView2);
        labelResults = (TextView) findViewById(R.id.textView11);
        labelB = (TextView) findViewById(R.id.textView16);

        labelA = (TextView) findViewById(R.id.a_dreptunghi);
        labelDiagonal = (TextView) findViewById(R.id.d_dreptunghi);
        labelPerimeter = (TextView) findViewById(R.id.p_dreptunghi);
        labelArea = (TextView) findViewById(R.id.s_dreptunghi);


        editSide = (EditText) findViewById(R.id.latura_patrat);
        editSideB = (EditText) findViewById(R.id.diagonala_patrat);
        editArea = (EditText) findViewById(R.id.aria_patrat);
        editPerimeter = (EditText) findViewById(R.id.perim_patrat);

        promoButton = (ImageButton) findViewById(R.id.imageButton);

        resultSide = (TextView) findViewById(R.id.latura);
        resultDiagonal = (TextView) findViewById(R.id.diagonala);
        resultPerimeter = (TextView) findViewById(R.id.perimetru);
        resultArea = (TextView) findViewById(R.id.aria);


        input_latura_a = (TextInputLayout) findViewById(R.id.input_latura_a);
        input_latura_b = (TextInputLayout) findViewById(R.id.input_latura_b);
        input_p_dr = (TextInputLayout) findViewById(R.id.input_p_dr);
        input_s_dr = (TextInputLayout) findViewById(R.id.input_s_dr);

    }

    //clear all the fields (text)
    public void clearInputs() {
        // Triggered by the toolbar's delete item. Errors are cleared on both the inputs and their
        // holders, then the panel is hidden so no stale results remain.
        editSide.setError(null);
        editSideB.setError(null);
        editArea.setError(null);
        editPerimeter.setError(null);

        editSide.getText().clear();
        editSideB.getText().clear();
        editArea.getText().clear();
        editPerimeter.getText().clear();
        input_latura_a.setErrorEnabled(false);
        input_latura_b.setErrorEnabled(false);
        input_p_dr.setErrorEnabled(false);
        input_s_dr.setErrorEnabled(false);
        hideResults();
    }

    //set the language
    public void setLanguage(String language) {
        // An empty code keeps the current locale and saves nothing.
        if (language.equalsIgnoreCase("")) {
            return;
        }
        locale = new Locale(language);
        // When called from loadLanguage, this writes the value that was just read back to the same
        // key.
        saveLanguage(language);
        Locale.setDefault(locale);
        // A fresh Configuration with only the locale set is pushed into the base context's
        // resources, so later string lookups use the chosen language.
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        applyLabels();

    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        // With no chosen language, the incoming configuration is left as it is. Otherwise the
        // saved locale overrides whatever locale the change carried.
        if (locale!=null) {
            config.locale = locale;
            Locale.setDefault(locale);
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        }
    }

    //hides the promo button again after a delay
    Runnable hidePromoRunnable = new Runnable() {
        @Override
        public void run() {
            promoButton.setVisibility(View.GONE);
        }
    };

    /**
     * The button is shown for 5000 ms and then hidden again by hidePromoRunnable.
     */
    public void showPromoButton(){
        promoButton.setVisibility(View.VISIBLE);
        promoButton.postDelayed(hidePromoRunnable, 5000);
    }

    public void saveLanguage(String selectedLang) {
        // Mode 0 is MODE_PRIVATE. apply() writes asynchronously, so the value is visible at once
        // in memory even before it reaches disk.
        SharedPreferences settings = getSharedPreferences("CommonPrefs", 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("Language", selectedLang);
        editor.apply();
    }

    public void hideResults(){
        // The panel is looked up again on each call instead of being cached by bindViews.
        resultsLayout = (LinearLayout) findViewById(R.id.relativeLayout);
        resultsLayout.setVisibility(View.GONE);
    }

    /**
     * Given side a and perimeter P, derives b = P/2 − a, d = √(a² + b²) and S = a·b. For example,
     * a=3 and P=14 give b=4, d=5 and S=12, shown as "b=4", "d=5" and "S=12".
     */
    public void calculate_with_aP(View view) {


        String sideA = editSide.getText().toString();
        // Pattern "0.###" prints at least one integer digit and up to three fraction digits
        // without trailing zeros, so 5.0 prints "5" and 2.2360679 prints "2.236". The decimal
        // separator follows the default locale that setLanguage may have changed.
        DecimalFormat dec = new DecimalFormat("0.###");
        String perim = editPerimeter.getText().toString();
        String more_0 = getResources().getString(R.string.more_0_patrat);
        String enter_valid = getResources().getString(R.string.insert_valid);
        String enter_grater = getResources().getString(R.string.insert_grater);
        String enter_lower = getResources().getString(R.string.insert_lower);


        // Side a is checked first. The else branch shows the panel and disables every holder's
        // error, so errors left from an earlier click disappear.
        if (TextUtils.isEmpty(sideA)) {


            input_latura_a.setErrorEnabled(true);
            input_latura_b.setErrorEnabled(false);
            input_p_dr.setErrorEnabled(false);
            input_s_dr.setErrorEnabled(false);

            input_latura_a.setError(enter_valid);

            hideResults();

            return;
        }
        else {
            // The panel is shown before all checks have passed; any later failing check hides it
            // again.
            showResults();
            input_latura_a.setErrorEnabled(false);
            input_latura_b.setErrorEnabled(false);
            input_p_dr.setErrorEnabled(false);
            input_s_dr.setErrorEnabled(false);
        }

        // Any zero, however it is written, stops the calculation with the results hidden.
        if (Inputs.isZero(sideA)) {
            input_latura_a.setErrorEnabled(true);
            input_latura_b.setErrorEnabled(false);
            input_p_dr.setErrorEnabled(false);
            input_s_dr.setErrorEnabled(false);
            input_latura_a.setError(more_0);

            hideResults();
            return;

        }
        else {
            showResults();
        }


        // No reset of the error flags is needed here, because the side a branch above already
        // disabled them all.
        if (TextUtils.isEmpty(perim)) {


            input_p_dr.setErrorEnabled(true);
            input_latura_b.setErrorEnabled(false);
            input_latura_a.setErrorEnabled(false);
            input_s_dr.setErrorEnabled(false);

            input_p_dr.setError(enter_valid);

            hideResults();

            return;
        }

        if (Inputs.isZero(perim)) {
            input_p_dr.setErrorEnabled(true);
            input_latura_b.setErrorEnabled(false);
            input_latura_a.setErrorEnabled(false);
            input_s_dr.setErrorEnabled(false);
            input_p_dr.setError(more_0);

            hideResults();
            return;
        }
        else {
            showResults();
        }


        try {

            // The parsed double is narrowed to float and widened back, so "0.1" is stored as
            // 0.100000001490116…; "0.###" still prints it as 0.1. Text such as "1.2.3" passes the
            // earlier checks but throws here.
            sideAInputAP = (float) Double.parseDouble(editSide.getText().toString());
        }
        catch(NumberFormatException n) {

            input_latura_a.setError(enter_valid);
            hideResults();

            return;
        }

        try {

            perimeterInputAP = (float) Double.parseDouble(editPerimeter.getText().toString());
        }
        catch(NumberFormatException n) {

            input_p_dr.setError(enter_valid);
            hideResults();

            return;
        }


        // Side b and area are cleared because this calculation produces them rather than reading
        // them.
        editSide.setError(null);
        editSideB.getText().clear();
        editSideB.setError(null);
        editArea.getText().clear();
        editArea.setError(null);
        editPerimeter.setError(null);
        editPerimeter.setError(null);

        resultDiagonal.setVisibility(View.VISIBLE);
        resultSide.setVisibility(View.VISIBLE);
        resultPerimeter.setVisibility(View.GONE);
        resultArea.setVisibility(View.VISIBLE);

        // b is computed, and every row filled, before the P ≤ 2a check below, so rows hold values
        // even when the panel is then hidden.
        sideBFromA = (perimeterInputAP / 2) - sideAInputAP;

        String latura_dif_a;
        latura_dif_a = "b=";
        latura_dif_a += dec.format(sideBFromA);
        resultSide.setText(latura_dif_a);

        diagonalAP = Math.sqrt(sideAInputAP * sideAInputAP + sideBFromA * sideBFromA);

        String display_diagonalaAP;
        display_diagonalaAP = "d=";
        display_diagonalaAP += dec.format(diagonalAP);
        resultDiagonal.setText(display_diagonalaAP);

        area = sideAInputAP * sideBFromA;

        String display_area_m;
        display_area_m = "S=";
        display_area_m += dec.format(area);
        resultArea.setText(display_area_m);

        // When P ≤ 2a, b is zero or negative. For example, a=5 and P=8 give b=−1: the panel is
        // hidden, perimeter asks for more than 10 and side a asks for less than 4.
        if (perimeterInputAP <= 2 * sideAInputAP) {
            input_p_dr.setError(enter_grater + " " + dec.format(2 * sideAInputAP));
            hideResults();
            if (2 * sideAInputAP >= perimeterInputAP) {
                double half_perimeter = perimeterInputAP / 2;
                input_latura_a.setError(enter_lower + " " + dec.format(half_perimeter));
            }
        }
    }

    /**
     * Given side a and area S, derives b = S/a, d = √(a² + b²) and P = 2(a + b). For example, a=4
     * and S=12 give b=3, d=5 and P=14. There is no upper-bound check here as in the perimeter
     * handlers.
     */
    public void calculate_with_aS(View view) {


        String sideA = editSide.getText().toString();
        DecimalFormat dec = new DecimalFormat("0.###");
        String aria = editArea.getText().toString();
        String more_0 = getResources().getString(R.string.more_0_patrat);
        String enter_valid = getResources().getString(R.string.insert_valid);
        String enter_grater = getResources().getString(R.string.insert_grater);
        String enter_lower = getResources().getString(R.string.insert_lower);

        if (TextUtils.isEmpty(sideA)) {

            hideResults();

            input_latura_a.setErrorEnabled(true);
            input_latura_b.setErrorEnabled(false);
            input_p_dr.setErrorEnabled(false);
            input_s_dr.setErrorEnabled(false);

            input_latura_a.setError(enter_valid);

            return;
        }
        else {
            showResults();
            input_latura_a.setErrorEnabled(false);
            input_latura_b.setErrorEnabled(false);
            input_p_dr.setErrorEnabled(false);
            input_s_dr.setErrorEnabled(false);
        }

        if (Inputs.isZero(sideA)) {
            input_latura_a.setErrorEnabled(true);
            input_latura_b.setErrorEnabled(false);
            input_p_dr.setErrorEnabled(false);
            input_s_dr.setErrorEnabled(false);

            input_latura_a.setError(more_0);

            hideResults();
            return;
        }
        else {
            showResults();
        }

        if (TextUtils.isEmpty(aria)) {


            hideResults();

            input_s_dr.setErrorEnabled(true);
            input_latura_b.setErrorEnabled(false);
            input_p_dr.setErrorEnabled(false);
            input_latura_a.setErrorEnabled(false);

            input_s_dr.setError(enter_valid);
            return;
        }

        if (Inputs.isZero(aria)) {
            input_s_dr.setErrorEnabled(true);
            input_latura_b.setErrorEnabled(false);
            input_p_dr.setErrorEnabled(false);
            input_latura_a.setErrorEnabled(false);

            input_s_dr.setError(more_0);
            hideResults();
            return;
        }
        else {
            showResults();
        }


        try {

            // Narrowed to float precision, as in calculate_with_aP.
            sideAInputAS = (float) Double.parseDouble(editSide.getText().toString());
        }
        catch(NumberFormatException n) {

            input_latura_a.setError(enter_valid);
            hideResults();

            return;
        }

        try {

            areaInputAS = (float) Double.parseDouble(editArea.getText().toString());
        }
        catch(NumberFormatException n) {

            input_s_dr.setError(enter_valid);
            hideResults();

            return;
        }

        // Perimeter and side b are cleared, since they are results and not inputs of this
        // calculation.
        editPerimeter.getText().clear();
        editPerimeter.setError(null);


        editSideB.getText().clear();
        editSideB.setError(null);

        resultSide.setVisibility(View.VISIBLE);
        resultDiagonal.setVisibility(View.VISIBLE);
        resultPerimeter.setVisibility(View.VISIBLE);
        resultArea.setVisibility(View.GONE);


        // b is derived from the two parsed inputs, and everything after it uses b. With a=2.5 and
        // S=10, b=4, d≈4.717 (shown "4.717") and P=13.
        sideBFromArea = areaInputAS / sideAInputAS;

        String show_latura_differ_b;
        show_latura_differ_b = "b=";
        show_latura_differ_b += dec.format(sideBFromArea);
        resultSide.setText(show_latura_differ_b);

        diagonalFromArea = Math.sqrt(sideAInputAS * sideAInputAS + sideBFromArea * sideBFromArea);

        String show_differ_diagonal_d;
        show_differ_diagonal_d = "d=";
        show_differ_diagonal_d += dec.format(diagonalFromArea);
        resultDiagonal.setText(show_differ_diagonal_d);

        perimeterAS = 2 * (sideAInputAS + sideBFromArea);

        String show_differ_perim_p;
        show_differ_perim_p = "P=";
        show_differ_perim_p += dec.format(perimeterAS);
        resultPerimeter.setText(show_differ_perim_p);
    }

    /**
     * Given both sides, derives S = a·b, P = 2(a + b) and d = √(a² + b²). For example, a=3 and b=4
     * give S=12, P=14 and d=5. Unlike the other handlers, the inputs keep full double precision
     * with no float cast.
     */
    public void calculate_with_ab(View view) {

        DecimalFormat dec = new DecimalFormat("0.###");

        String sideA = editSide.getText().toString();
        String sideB = editSideB.getText().toString();

        String more_0 = getResources().getString(R.string.more_0_patrat);
        String enter_valid = getResources().getString(R.string.insert_valid);


        if (TextUtils.isEmpty(sideA)) {

            input_latura_a.setErrorEnabled(true);
            input_latura_b.setErrorEnabled(false);
            input_p_dr.setErrorEnabled(false);
            input_s_dr.setErrorEnabled(false);
            input_latura_a.setError(enter_valid);

            hideResults();

            return;
        }
        else {
            showResults();
            input_latura_a.setErrorEnabled(false);
            input_latura_b.setErrorEnabled(false);
            input_p_dr.setErrorEnabled(false);
            input_s_dr.setErrorEnabled(false);
        }

        if (Inputs.isZero(sideA)) {

            hideResults();

            input_latura_a.setErrorEnabled(true);
            input_latura_b.setErrorEnabled(false);
            input_p_dr.setErrorEnabled(false);
            input_s_dr.setErrorEnabled(false);
            input_latura_a.setError(more_0);
            return;
        }
        else {
            showResults();
        }

        if (TextUtils.isEmpty(sideB)) {

            input_latura_b.setErrorEnabled(true);
            input_latura_a.setErrorEnabled(false);
            input_p_dr.setErrorEnabled(false);
            input_s_dr.setErrorEnabled(false);
            input_latura_b.setError(enter_valid);

            hideResults();

            return;
        }

        if (Inputs.isZero(sideB)) {

            hideResults();

            input_latura_b.setErrorEnabled(true);
            input_latura_a.setErrorEnabled(false);
            input_p_dr.setErrorEnabled(false);
            input_s_dr.setErrorEnabled(false);
            input_latura_b.setError(more_0);
            return;
        }


        try {

            // Parsed straight to double. For example, "2.5" stays exactly 2.5.
            sideAInput = Double.parseDouble(editSide.getText().toString());
        }
        catch(NumberFormatException n) {

            input_latura_a.setError(enter_valid);
            hideResults();

            return;
        }

        try {

            sideBInput = Double.parseDouble(editSideB.getText().toString());
        }
        catch(NumberFormatException n) {

            input_latura_b.setError(enter_valid);
            hideResults();

            return;
        }

        // Area and perimeter are cleared since they are outputs here. Both side inputs keep their
        // text.
        editArea.getText().clear();
        editArea.setError(null);

        editSideB.setError(null);
        editSide.setError(null);

        editPerimeter.getText().clear();
        editPerimeter.setError(null);

        // The side row is hidden because both sides were entered. Only S, P and d are shown.
        resultSide.setVisibility(View.GONE);
        resultDiagonal.setVisibility(View.VISIBLE);
        resultPerimeter.setVisibility(View.VISIBLE);
        resultArea.setVisibility(View.VISIBLE);

        areaAB = sideAInput * sideBInput;

        String display_arA;
        display_arA = "S=";
        display_arA += dec.format(areaAB);
        resultArea.setText(display_arA);

        perimeterAB = 2 * (sideAInput + sideBInput);


        String display_perim;
        display_perim = "P=";
        display_perim += dec.format(perimeterAB);
        resultPerimeter.setText(display_perim);

        diagonalAB = Math.sqrt(sideAInput * sideAInput + sideBInput * sideBInput);

        String display_diagonal;
        display_diagonal = "d=";
        display_diagonal += dec.format(diagonalAB);

        resultDiagonal.setText(display_diagonal);
    }

    /**
     * Mirror of calculate_with_aP with the sides swapped: a = P/2 − b, then d and S = a·b. For
     * example, b=4 and P=14 give a=3, d=5 and S=12.
     */
    public void calculate_with_bP(View view) {


        String sideB = editSideB.getText().toString();
        DecimalFormat dec = new DecimalFormat("0.###");
        String perim_B = editPerimeter.getText().toString();
        String more_0 = getResources().getString(R.string.more_0_patrat);
        String enter_valid = getResources().getString(R.string.insert_valid);
        String enter_grater = getResources().getString(R.string.insert_grater);
        String enter_lower = getResources().getString(R.string.insert_lower);


        if (TextUtils.isEmpty(sideB)) {

            input_latura_b.setErrorEnabled(true);
            input_latura_a.setErrorEnabled(false);
            input_p_dr.setErrorEnabled(false);
            input_s_dr.setErrorEnabled(false);
            input_latura_b.setError(enter_valid);

            hideResults();

            return;
        }
        else {
            showResults();

            input_latura_a.setErrorEnabled(false);
            input_latura_b.setErrorEnabled(false);
            input_p_dr.setErrorEnabled(false);
            input_s_dr.setErrorEnabled(false);
        }

        if (Inputs.isZero(sideB)) {
            input_latura_b.setErrorEnabled(true);
            input_latura_a.setErrorEnabled(false);
            input_p_dr.setErrorEnabled(false);
            input_s_dr.setErrorEnabled(false);
            input_latura_b.setError(more_0);

            hideResults();
            return;
        }
        else {
            showResults();
        }


        if (TextUtils.isEmpty(perim_B)) {

            input_p_dr.setErrorEnabled(true);
            input_latura_a.setErrorEnabled(false);
            input_latura_b.setErrorEnabled(false);
            input_s_dr.setErrorEnabled(false);
            input_p_dr.setError(enter_valid);

            hideResults();

            return;
        }

        if (Inputs.isZero(perim_B)) {
            input_p_dr.setErrorEnabled(true);
            input_latura_a.setErrorEnabled(false);
            input_latura_b.setErrorEnabled(false);
            input_s_dr.setErrorEnabled(false);
            input_p_dr.setError(more_0);

            hideResults();
            return;
        }
        else {
            showResults();
        }




        try {

            // Narrowed to float precision and stored in sideBInput, the field calculate_with_ab
            // also uses.
            sideBInput = (float) Double.parseDouble(editSideB.getText().toString());
        }
        catch(NumberFormatException n) {

            input_latura_b.setError(enter_valid);
            hideResults();

            return;
        }

        try {

            perimeterInputBP = (float) Double.parseDouble(editPerimeter.getText().toString());
        }
        catch(NumberFormatException n) {

            input_p_dr.setError(enter_valid);
            hideResults();

            return;
        }

        editPerimeter.setError(null);
        editSideB.setError(null);
        editSide.getText().clear();
        editSide.setError(null);
        editArea.getText().clear();
        editArea.setError(null);

        resultDiagonal.setVisibility(View.VISIBLE);
        resultSide.setVisibility(View.VISIBLE);
        resultPerimeter.setVisibility(View.GONE);
        resultArea.setVisibility(View.VISIBLE);

        // As in calculate_with_aP, a is derived and the rows are filled before the bound check, so
        // they may hold a zero or negative side.
        sideAFromB = (perimeterInputBP / 2) - sideBInput;

        String show_sideAB;
        show_sideAB = "a=";
        show_sideAB += dec.format(sideAFromB);
        resultSide.setText(show_sideAB);

        diagonalBP = Math.sqrt(sideBInput * sideBInput + sideAFromB * sideAFromB);

        String show_diagonal;
        show_diagonal = "d=";
        show_diagonal += dec.format(diagonalBP);
        resultDiagonal.setText(show_diagonal);

        area = sideAFromB * sideBInput;

        String show_areaB;
        show_areaB = "S=";
        show_areaB += dec.format(area);
        resultArea.setText(show_areaB);

        // When P ≤ 2b, the panel is hidden and perimeter asks for more than 2b. For example, b=5
        // and P=8 give a=−1 and the message "greater than 10".
        if (perimeterInputBP <= 2 * sideBInput) {
            input_p_dr.setError(enter_grater + " " + dec.format(2 * sideBInput));

            hideResults();
        }
        // A separate test on the same bound, so in the same cases side b also asks for less than
        // P/2, which is 4 in the example above.
        if (2 * sideBInput >= perimeterInputBP) {
            double half_perimeter = perimeterInputBP / 2;

            input_latura_b.setError(enter_lower + " " + dec.format(half_perimeter));
        }
    }

    /**
     * Given side b and area S, derives a = S/b, d = √(a² + b²) and P = 2(a + b). For example, b=4
     * and S=12 give a=3, d=5 and P=14.
     */
    public void calculate_with_bS(View view) {


        String sideB = editSideB.getText().toString();
        DecimalFormat dec = new DecimalFormat("0.###");
        String aria = editArea.getText().toString();
        String more_0 = getResources().getString(R.string.more_0_patrat);
        String enter_valid = getResources().getString(R.string.insert_valid);


        if (TextUtils.isEmpty(sideB)) {

            hideResults();

            input_latura_b.setErrorEnabled(true);
            input_latura_a.setErrorEnabled(false);
            input_p_dr.setErrorEnabled(false);
            input_s_dr.setErrorEnabled(false);
            input_latura_b.setError(enter_valid);

            return;
        }
        else {
            showResults();
            input_latura_a.setErrorEnabled(false);
            input_latura_b.setErrorEnabled(false);
            input_p_dr.setErrorEnabled(false);
            input_s_dr.setErrorEnabled(false);
        }

        if (Inputs.isZero(sideB)) {
            input_latura_b.setErrorEnabled(true);
            input_latura_a.setErrorEnabled(false);
            input_p_dr.setErrorEnabled(false);
            input_s_dr.setErrorEnabled(false);
            input_latura_b.setError(more_0);

            hideResults();
            return;
        }
        else {
            showResults();
        }


        if (TextUtils.isEmpty(aria)) {

            hideResults();

            input_s_dr.setErrorEnabled(true);
            input_latura_a.setErrorEnabled(false);
            input_p_dr.setErrorEnabled(false);
            input_latura_b.setErrorEnabled(false);
            input_s_dr.setError(enter_valid);
            return;
        }

        if (Inputs.isZero(aria)) {
            input_s_dr.setErrorEnabled(true);
            input_latura_a.setErrorEnabled(false);
            input_p_dr.setErrorEnabled(false);
            input_latura_b.setErrorEnabled(false);
            input_s_dr.setError(more_0);

            hideResults();
            return;
        }
        else {
            showResults();
        }



        try {

            // Narrowed to float precision, as in the other side-and-value handlers.
            sideBInputBS = (float) Double.parseDouble(editSideB.getText().toString());
        }
        catch(NumberFormatException n) {

            input_latura_b.setError(enter_valid);
            hideResults();

            return;
        }

        try {

            inputArea = (float) Double.parseDouble(editArea.getText().toString());
        }
        catch(NumberFormatException n) {

            input_s_dr.setError(enter_valid);
            hideResults();

            return;
        }

        // Perimeter and side a are outputs here, so their text is cleared. Their errors are
        // cleared on the holders input_p_dr and input_latura_a.
        editPerimeter.getText().clear();
        input_p_dr.setError(null);
        editSide.getText().clear();
        input_latura_a.setError(null);

        resultSide.setVisibility(View.VISIBLE);
        resultDiagonal.setVisibility(View.VISIBLE);
        resultPerimeter.setVisibility(View.VISIBLE);
        resultArea.setVisibility(View.GONE);
        // Computed into a local first and then copied to the field sideAFromArea, which nothing
        // else reads in this class.
        double sideA = inputArea / sideBInputBS;

        sideAFromArea = sideA;

        String sidedif_a;
        sidedif_a = "a=";
        sidedif_a += dec.format(sideA);
        resultSide.setText(sidedif_a);

        double diagonal_b = Math.sqrt(sideA * sideA + sideBInputBS * sideBInputBS);

        diagonalFromAreaB = diagonal_b;

        String display_diagonalB;
        display_diagonalB = "d=";
        display_diagonalB += dec.format(diagonal_b);
        resultDiagonal.setText(display_diagonalB);

        // With a=3 and b=4 this gives 2·7 = 14, shown as "P=14".
        perimeterBS = 2 * (sideA + sideBInputBS);

        String display_perimdif;
        display_perimdif = "P=";
        display_perimdif += dec.format(perimeterBS);
        resultPerimeter.setText(display_perimdif);
    }

    /**
     * Counterpart of hideResults on the same panel id. Handlers call it after each passed check,
     * and a later failure hides the panel again.
     */
    public void showResults() {
        resultsLayoutShown = (LinearLayout) findViewById(R.id.relativeLayout);
        resultsLayoutShown.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Opens the app's store page through an ACTION_VIEW intent, leaving the choice of handler to
     * the system.
     */
    public void google_play(View view) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.expandme")));

    }

    /**
     * The order matters: the layout is inflated first, then bindViews runs because every later
     * step uses its fields. The ad and countdown are set up before the language is applied.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dreptunghi);

        bindViews();
        // Schedules the promo button to hide again 5 seconds after it is shown.
        showPromoButton();

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        // After the user closes an ad, the next one is requested and the 40 second countdown
        // starts again.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadAd();
            }
        });
        // The first call creates countdownTimer, which onPause later requires.
        loadAd();

        // Runs after bindViews because setLanguage ends in applyLabels, which writes to the bound
        // captions.
        loadLanguage();

        final Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.dreptunghi);
        toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts MainActivity with a new intent instead of finishing this activity.
                Intent intent = new Intent(Dreptunghi.this, MainActivity.class);
                startActivity(intent);

            }
        });
        // The delete menu belongs to the toolbar itself, apart from the options menu built in
        // onCreateOptionsMenu.
        toolbar.inflateMenu(R.menu.delete_menu);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {

                    case R.id.delete_input:
                        //clear all the text fields from the edit Text's
                        clearInputs();
                        break;
                }

                // Returns false for every item, including delete_input after clearInputs has run.
                return false;
            }

        });

        // One italic font from the app's assets is applied to the captions and value rows; the
        // input fields are left unchanged.
        Typeface custom_font_labels = Typeface.createFromAsset(getAssets(), "Fonts/Roboto-Italic.ttf");

        //set customs fonts for each label and result
        labelA.setTypeface(custom_font_labels);
        labelB.setTypeface(custom_font_labels);
        labelDiagonal.setTypeface(custom_font_labels);
        labelPerimeter.setTypeface(custom_font_labels);
        labelArea.setTypeface(custom_font_labels);

        labelFormula.setTypeface(custom_font_labels);
        labelResults.setTypeface(custom_font_labels);
        labelElements.setTypeface(custom_font_labels);

        resultSide.setTypeface(custom_font_labels);
        resultDiagonal.setTypeface(custom_font_labels);
        resultPerimeter.setTypeface(custom_font_labels);
        resultArea.setTypeface(custom_font_labels);

    }

    @Override
    public void onPause() {

        // Cancelling stops the ticks but leaves timerRunning and timeRemaining as they were, so
        // onResume can pick up where the countdown stopped.
        countdownTimer.cancel();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also runs on the first resume after onCreate. Since timerRunning is already true, the
        // countdown loadAd just started is replaced by one using the remaining time.
        if (timerRunning) {
            startTimer(timeRemaining);
        }
    }
}
