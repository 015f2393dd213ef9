/*
 * An Android screen that works out parallelogram values from one of three sets of typed inputs. It
 * also runs an interstitial ad on an 80-second countdown and applies a saved display language.
 * onCreate binds the views, creates the ad, starts the first countdown and restores the language.
 * Each calculate handler checks its fields in a fixed order (empty, then zero, then parse), clears
 * the fields the mode does not use, shows only the matching result views and writes results in
 * "0.###" format. onPause and onResume share timerRunning and timerRemaining, so the countdown
 * resumes with the time it had left instead of starting over.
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
import android.view.MenuInflater;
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

public class Paralelogram extends Activity {

    /**
     * Stays null until setLanguage gets a non-empty code. While it is null, onConfigurationChanged
     * leaves the system locale alone.
     */
    private Locale locale;

    private TextView laturaALabel;
    private TextView laturaBLabel;
    private TextView h1Label;
    private TextView h2Label;
    private TextView areaLabel;
    private TextView perimeterLabel;
    private TextView formulaLabel;
    private TextView resultsLabel;
    private TextView elementsLabel;
    private TextView laturaAResult;
    private TextView laturaBResult;
    private TextView h1Result;
    private TextView h2Result;
    private TextView perimeterResult;
    private TextView areaResult;
    private InterstitialAd interstitialAd;

    /**
     * A new timer replaces this one on every startCountdown call. onPause cancels it and does not
     * clear timerRunning, which is how onResume knows to restart it.
     */
    private CountDownTimer countdownTimer;
    private boolean timerRunning;
    /**
     * Updated on every 50 ms tick, so after a pause the restarted countdown is at most one tick
     * longer than the time that was really left.
     */
    private long timerRemaining;

    /**
     * These wrappers carry the visible error state. Each failed check enables the error on exactly
     * one of them and disables it on the other four, so only one message shows at a time.
     */
    TextInputLayout inputPA;
    TextInputLayout inputPB;
    TextInputLayout inputPH1;
    TextInputLayout inputPH2;
    TextInputLayout inputPS;

    EditText editSideA;
    EditText editSideB;
    EditText editH1;
    EditText editH2;
    EditText editArea;
    LinearLayout resultsContainer;
    LinearLayout resultsContainerShown;
    ImageButton promoButton;

    /**
     * Parsed inputs and results are kept in fields. sideA, heightH1 and heightH2 feed
     * calculate_with_abh1; sideBInput and heightH2Input feed calculate_with_ah2; heightInput and
     * areaInput feed calculate_with_hS.
     */
    double sideA;
    double computedA;
    double sideBInput;
    double sideB;
    double perimeter;
    double area;
    double areaFromSideB;
    double areaInput;
    double heightH1;
    double heightH2;
    double heightH2Input;
    double heightInput;

    /**
     * Posted by showPromoButton so that the button hides itself after its delay.
     */
    Runnable hidePromoRunnable = new Runnable() {
        @Override
        public void run() {
            promoButton.setVisibility(View.GONE);
        }
    };

    // When the countdown ends the interstitial is shown if it has loaded
    private void createTimer(long millis) {
        // Cancelling the old timer first keeps two countdowns from both reaching onFinish and
        // calling showAd twice.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        countdownTimer = new CountDownTimer(millis, 50) {
            public void onTick(long millisUntilFinished) {
                timerRemaining = millisUntilFinished;
            }

            public void onFinish() {
                timerRunning = false;
                showAd();
            }
        };
    }

    /**
     * timerRunning is set before the timer exists. A pause that comes before onFinish will
     * therefore lead onResume to restart from timerRemaining.
     */
    private void startCountdown(long duration) {
        timerRunning = true;
        timerRemaining = duration;
        createTimer(duration);
        countdownTimer.start();
    }

    /**
     * Every field is looked up by id in the layout set by setContentView, so this must run after
     * it. An id that the layout lacks gives null, and the first later call on that field would
     * throw.
     */
    private void bindViews() {
        formulaLabel = (TextView) findViewById(R.id.textView7);
        elementsLabel = (TextView) findViewById(R.id.textView2);
        resultsLabel = (TextView) findViewById(R.id.textView11);
        laturaBLabel = (TextView) findViewById(R.id.d1romb);
        laturaALabel = (TextView) findViewById(R.id.latura_romb);
        h1Label = (TextView) findViewById(R.id.d2romb);
        h2Label = (TextView) findViewById(R.id.h_romb);
        areaLabel = (TextView) findViewById(R.id.s_romb);
        perimeterLabel = (TextView) findViewById(R.id.p_par);
        editSideA = (EditText) findViewById(R.id.lromb);
        editSideB = (EditText) findViewById(R.id.diagonala_d1);
        editH1 = (EditText) findViewById(R.id.diagonala_d2);
        editH2 = (EditText) findViewById(R.id.diagonala_d3);
        editArea = (EditText) findViewById(R.id.romb_aria);
        promoButton = (ImageButton) findViewById(R.id.imageButton);
        laturaAResult = (TextView) findViewById(R.id.latural_romb);
        laturaBResult = (TextView) findViewById(R.id.latura_b_par);
        h1Result = (TextView) findViewById(R.id.h1_par);
        h2Result = (TextView) findViewById(R.id.h2_par);
        perimeterResult = (TextView) findViewById(R.id.perim_par);
        areaResult = (TextView) findViewById(R.id.aria_par);
        inputPA = (TextInputLayout) findViewById(R.id.input_p_a);
        inputPB = (TextInputLayout) findViewById(R.id.input_p_b);
        inputPH1 = (TextInputLayout) findViewById(R.id.input_p_h1);
        inputPH2 = (TextInputLayout) findViewById(R.id.input_p_h2);
        inputPS = (TextInputLayout) findViewById(R.id.input_p_S);
    }

    /**
     * If the ad has not loaded when the countdown ends, nothing is shown and no new countdown
     * starts. Another one only starts on the next loadAd call.
     */
    private void showAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * A request is sent only when the ad is neither loading nor loaded, which avoids duplicate
     * requests. The 80000 ms (80 s) countdown restarts every time, including when onAdClosed calls
     * this method after an ad is dismissed.
     */
    private void loadAd() {
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
        startCountdown(80000);
    }

    /**
     * Only these labels are re-read after a locale change. Result texts built from "S=", "b=" and
     * similar prefixes are not translated here.
     */
    private void localizeLabels() {
        elementsLabel.setText(R.string.elements);
        formulaLabel.setText(R.string.formula);
        resultsLabel.setText(R.string.results);
        laturaALabel.setText(R.string.latura_a_par);
        laturaBLabel.setText(R.string.latura_b_par);
        h1Label.setText(R.string.h1_par);
        h2Label.setText(R.string.h2_par);
        areaLabel.setText(R.string.aria_par);
        perimeterLabel.setText(R.string.perimteru_par);
    }

    /**
     * Runs from the toolbar delete item. It resets errors, text and the results block for all five
     * inputs, whichever mode was used last.
     */
    public void clearInputs() {
        editSideA.setError(null);
        editSideB.setError(null);
        editH1.setError(null);
        editH2.setError(null);
        editArea.setError(null);
        editSideA.getText().clear();
        editSideB.getText().clear();
        editH1.getText().clear();
        editH2.getText().clear();
        editArea.getText().clear();
        hideResults();
        inputPA.setErrorEnabled(false);
        inputPB.setErrorEnabled(false);
        inputPH1.setErrorEnabled(false);
        inputPH2.setErrorEnabled(false);
        inputPS.setErrorEnabled(false);
    }

    public void setLanguage(String lang) {
        // loadLanguage passes "" when no language has been saved, so on a first run this returns
        // early and the device locale stays in effect.
        if (lang.equalsIgnoreCase("")) {
            return;
        }
        locale = new Locale(lang);
        // The code is saved before it is applied, even when it matches the stored one. The base
        // context's resources are then updated and the labels refreshed, so the change shows
        // without recreating the screen.
        saveLanguage(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());
        localizeLabels();
    }

    /**
     * The promo button hides itself after 5000 ms through hidePromoRunnable.
     */
    public void showPromoButton() {
        promoButton.setVisibility(View.VISIBLE);
        promoButton.postDelayed(hidePromoRunnable, 5000);
    }

    /**
     * apply() writes in the background. loadLanguage reads the same "Language" key from
     * "CommonPrefs" on the next onCreate.
     */
    public void saveLanguage(String lang) {
        SharedPreferences.Editor editor = getSharedPreferences("CommonPrefs", MODE_PRIVATE).edit();
        editor.putString("Language", lang);
        editor.apply();
    }

    /**
     * The container is looked up by id on each call. showResults uses the same id, so both methods
     * toggle the same results block.
     */
    public void hideResults() {
        resultsContainer = (LinearLayout) findViewById(R.id.relativeLayout);
        resultsContainer.setVisibility(View.GONE);
    }

    /**
     * Checks a, then h2, then h1, and stops at the first failure. Then S = a·h1, b = S/h2 and P =
     * 2(a+b). Example: a=6, h1=4, h2=3 gives S=24, b=8, P=28. The "0.###" format prints 8 as "8"
     * and 1/3 as "0.333". The View parameter is the signature that an android:onClick handler
     * needs.
     */
    public void calculate_with_abh1(View view) {
        DecimalFormat df = new DecimalFormat("0.###");
        String aStr = editSideA.getText().toString();
        String h2Str = editH2.getText().toString();
        String h1Str = editH1.getText().toString();
        String zeroError = getResources().getString(R.string.more_0_patrat);
        String emptyError = getResources().getString(R.string.insert_valid);

        if (TextUtils.isEmpty(aStr)) {
            inputPA.setErrorEnabled(true);
            inputPB.setErrorEnabled(false);
            inputPH1.setErrorEnabled(false);
            inputPH2.setErrorEnabled(false);
            inputPS.setErrorEnabled(false);
            inputPA.setError(emptyError);
            hideResults();
            return;
        }
        // Reached only when a is non-empty. It clears the error left by any earlier attempt before
        // the remaining checks set a new one.
        inputPA.setErrorEnabled(false);
        inputPB.setErrorEnabled(false);
        inputPH1.setErrorEnabled(false);
        inputPH2.setErrorEnabled(false);
        inputPS.setErrorEnabled(false);

        // Any zero, however it is written, is flagged and stops the calculation.
        if (Inputs.isZero(aStr)) {
            hideResults();
            inputPA.setErrorEnabled(true);
            inputPB.setErrorEnabled(false);
            inputPH1.setErrorEnabled(false);
            inputPH2.setErrorEnabled(false);
            inputPS.setErrorEnabled(false);
            inputPA.setError(zeroError);
            return;
        } else {
            // The results are shown here before h2 and h1 are checked. Every later failure hides
            // them again, so they stay visible only when the calculation finishes.
            showResults();
        }

        if (TextUtils.isEmpty(h2Str)) {
            inputPH2.setErrorEnabled(true);
            inputPA.setErrorEnabled(false);
            inputPH1.setErrorEnabled(false);
            inputPB.setErrorEnabled(false);
            inputPS.setErrorEnabled(false);
            inputPH2.setError(emptyError);
            hideResults();
            return;
        }
        if (Inputs.isZero(h2Str)) {
            hideResults();
            inputPH2.setErrorEnabled(true);
            inputPA.setErrorEnabled(false);
            inputPH1.setErrorEnabled(false);
            inputPB.setErrorEnabled(false);
            inputPS.setErrorEnabled(false);
            inputPH2.setError(zeroError);
            return;
        }

        if (TextUtils.isEmpty(h1Str)) {
            inputPH1.setErrorEnabled(true);
            inputPA.setErrorEnabled(false);
            inputPH2.setErrorEnabled(false);
            inputPB.setErrorEnabled(false);
            inputPS.setErrorEnabled(false);
            inputPH1.setError(emptyError);
            hideResults();
            return;
        }
        if (Inputs.isZero(h1Str)) {
            hideResults();
            inputPH1.setErrorEnabled(true);
            inputPA.setErrorEnabled(false);
            inputPH2.setErrorEnabled(false);
            inputPB.setErrorEnabled(false);
            inputPS.setErrorEnabled(false);
            inputPH1.setError(zeroError);
            return;
        }

        // A parse failure sets the field error, hides the results and returns.
        try {
            sideA = Double.parseDouble(editSideA.getText().toString());
        } catch (NumberFormatException e) {
            inputPA.setError(emptyError);
            hideResults();
            return;
        }
        try {
            heightH2 = Double.parseDouble(editH2.getText().toString());
        } catch (NumberFormatException e) {
            inputPH2.setError(emptyError);
            hideResults();
            return;
        }
        try {
            heightH1 = Double.parseDouble(editH1.getText().toString());
        } catch (NumberFormatException e) {
            inputPH1.setError(emptyError);
            hideResults();
            return;
        }

        // b and S are outputs in this mode, so their input fields are emptied to avoid stale
        // values next to the new results. Only b, P and S are left visible.
        editSideB.getText().clear();
        editSideB.setError(null);
        editArea.getText().clear();
        editArea.setError(null);
        laturaAResult.setVisibility(View.GONE);
        h2Result.setVisibility(View.GONE);
        laturaBResult.setVisibility(View.VISIBLE);
        h1Result.setVisibility(View.GONE);
        perimeterResult.setVisibility(View.VISIBLE);
        areaResult.setVisibility(View.VISIBLE);

        area = sideA * heightH1;
        areaResult.setText("S=" + df.format(area));
        sideB = area / heightH2;
        laturaBResult.setText("b=" + df.format(sideB));
        perimeter = (sideA + sideB) * 2.0;
        perimeterResult.setText("P=" + df.format(perimeter));
    }

    /**
     * Reads side b and h2 and gives S = b·h2. Example: b=5, h2=2 gives S=10. The check order is b,
     * then h2, with the same empty/zero/parse steps as the other handlers.
     */
    public void calculate_with_ah2(View view) {
        DecimalFormat df = new DecimalFormat("0.###");
        String bStr = editSideB.getText().toString();
        String h2Str = editH2.getText().toString();
        String zeroError = getResources().getString(R.string.more_0_patrat);
        String emptyError = getResources().getString(R.string.insert_valid);

        if (TextUtils.isEmpty(bStr)) {
            inputPB.setErrorEnabled(true);
            inputPA.setErrorEnabled(false);
            inputPH1.setErrorEnabled(false);
            inputPH2.setErrorEnabled(false);
            inputPS.setErrorEnabled(false);
            inputPB.setError(emptyError);
            hideResults();
            return;
        }
        inputPA.setErrorEnabled(false);
        inputPB.setErrorEnabled(false);
        inputPH1.setErrorEnabled(false);
        inputPH2.setErrorEnabled(false);
        inputPS.setErrorEnabled(false);

        if (Inputs.isZero(bStr)) {
            inputPB.setErrorEnabled(true);
            inputPA.setErrorEnabled(false);
            inputPH1.setErrorEnabled(false);
            inputPH2.setErrorEnabled(false);
            inputPS.setErrorEnabled(false);
            inputPB.setError(zeroError);
            hideResults();
            return;
        } else {
            showResults();
        }

        if (TextUtils.isEmpty(h2Str)) {
            inputPH2.setErrorEnabled(true);
            inputPA.setErrorEnabled(false);
            inputPH1.setErrorEnabled(false);
            inputPB.setErrorEnabled(false);
            inputPS.setErrorEnabled(false);
            inputPH2.setError(emptyError);
            hideResults();
            return;
        }
        // Clears any error set directly on the EditText; the wrapper's error flags were already
        // reset above.
        editH2.setError(null);
        if (Inputs.isZero(h2Str)) {
            inputPH2.setErrorEnabled(true);
            inputPA.setErrorEnabled(false);
            inputPH1.setErrorEnabled(false);
            inputPB.setErrorEnabled(false);
            inputPS.setErrorEnabled(false);
            inputPH2.setError(zeroError);
            hideResults();
            return;
        } else {
            showResults();
        }

        try {
            // Casting to float cuts the value to float precision before it is stored in a double.
            // For example, 0.1 becomes about 0.10000000149, which still prints as "0.1" at three
            // decimals.
            sideBInput = (float) Double.parseDouble(editSideB.getText().toString());
        } catch (NumberFormatException e) {
            inputPB.setError(emptyError);
            hideResults();
            return;
        }
        try {
            heightH2Input = (float) Double.parseDouble(editH2.getText().toString());
        } catch (NumberFormatException e) {
            inputPH2.setError(emptyError);
            hideResults();
            return;
        }

        // a, h1 and S are emptied because this mode does not use them. The one visible result is
        // S, even though S is also an input field in another mode.
        editSideA.getText().clear();
        editSideA.setError(null);
        editH1.getText().clear();
        editH1.setError(null);
        editArea.getText().clear();
        editArea.setError(null);

        laturaAResult.setVisibility(View.GONE);
        h2Result.setVisibility(View.GONE);
        perimeterResult.setVisibility(View.GONE);
        laturaBResult.setVisibility(View.GONE);
        h1Result.setVisibility(View.GONE);
        areaResult.setVisibility(View.VISIBLE);

        areaFromSideB = sideBInput * heightH2Input;
        areaResult.setText("S=" + df.format(areaFromSideB));
    }

    /**
     * Checks h1, then S, and gives a = S/h1. Example: S=24, h1=4 gives a=6, shown as "a=6". Both
     * inputs pass through a float cast, as in calculate_with_ah2.
     */
    public void calculate_with_hS(View view) {
        String h1Str = editH1.getText().toString();
        String areaStr = editArea.getText().toString();
        DecimalFormat df = new DecimalFormat("0.###");
        String zeroError = getResources().getString(R.string.more_0_patrat);
        String emptyError = getResources().getString(R.string.insert_valid);

        if (TextUtils.isEmpty(h1Str)) {
            inputPH1.setErrorEnabled(true);
            inputPA.setErrorEnabled(false);
            inputPB.setErrorEnabled(false);
            inputPH2.setErrorEnabled(false);
            inputPS.setErrorEnabled(false);
            inputPH1.setError(emptyError);
            hideResults();
            return;
        }
        inputPA.setErrorEnabled(false);
        inputPB.setErrorEnabled(false);
        inputPH1.setErrorEnabled(false);
        inputPH2.setErrorEnabled(false);
        inputPS.setErrorEnabled(false);

        if (Inputs.isZero(h1Str)) {
            inputPH1.setErrorEnabled(true);
            inputPA.setErrorEnabled(false);
            inputPB.setErrorEnabled(false);
            inputPH2.setErrorEnabled(false);
            inputPS.setErrorEnabled(false);
            inputPH1.setError(zeroError);
            hideResults();
            return;
        } else {
            showResults();
        }

        if (TextUtils.isEmpty(areaStr)) {
            inputPS.setErrorEnabled(true);
            inputPA.setErrorEnabled(false);
            inputPB.setErrorEnabled(false);
            inputPH2.setErrorEnabled(false);
            inputPH1.setErrorEnabled(false);
            inputPS.setError(emptyError);
            hideResults();
            return;
        }
        if (Inputs.isZero(areaStr)) {
            inputPS.setErrorEnabled(true);
            inputPA.setErrorEnabled(false);
            inputPB.setErrorEnabled(false);
            inputPH2.setErrorEnabled(false);
            inputPH1.setErrorEnabled(false);
            inputPS.setError(zeroError);
            hideResults();
            return;
        } else {
            showResults();
        }

        try {
            heightInput = (float) Double.parseDouble(editH1.getText().toString());
        } catch (NumberFormatException e) {
            inputPH1.setError(emptyError);
            hideResults();
            return;
        }
        try {
            areaInput = (float) Double.parseDouble(editArea.getText().toString());
        } catch (NumberFormatException e) {
            inputPS.setError(emptyError);
            hideResults();
            return;
        }

        // a, h2 and b are emptied. h1 and S keep what the user typed, since they are this mode's
        // inputs. Only the a result stays visible.
        editSideA.getText().clear();
        editSideA.setError(null);
        editH2.getText().clear();
        editH2.setError(null);
        editSideB.getText().clear();
        editSideB.setError(null);

        laturaAResult.setVisibility(View.VISIBLE);
        h2Result.setVisibility(View.GONE);
        laturaBResult.setVisibility(View.GONE);
        h1Result.setVisibility(View.GONE);
        perimeterResult.setVisibility(View.GONE);
        areaResult.setVisibility(View.GONE);

        computedA = areaInput / heightInput;
        laturaAResult.setText("a=" + df.format(computedA));
    }

    public void loadLanguage() {
        SharedPreferences prefs = getSharedPreferences("CommonPrefs", MODE_PRIVATE);
        // The "" default makes setLanguage do nothing when no language has been saved.
        String lang = prefs.getString("Language", "");
        setLanguage(lang);
    }

    public void showResults() {
        resultsContainerShown = (LinearLayout) findViewById(R.id.relativeLayout);
        resultsContainerShown.setVisibility(View.VISIBLE);
    }

    /**
     * Opens a store page with an ACTION_VIEW intent, which the system routes to whatever app
     * handles that link.
     */
    public void google_play(View view) {
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.example.expandMe")));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (locale != null) {
            newConfig.locale = locale;
            Locale.setDefault(locale);
            getBaseContext().getResources().updateConfiguration(newConfig,
                    getBaseContext().getResources().getDisplayMetrics());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters. setContentView comes before bindViews, and bindViews before
        // showPromoButton and loadLanguage, because setLanguage calls localizeLabels on the bound
        // views. The ad is created before loadAd, which calls methods on it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.paralelogram);
        bindViews();
        showPromoButton();
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        // Closing an ad calls loadAd, which requests a new ad and starts another 80-second
        // countdown, so ads repeat for as long as the screen is open.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Paralelogram.this.loadAd();
            }
        });
        loadAd();
        loadLanguage();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.paralelogram);
        toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes back by starting MainActivity with a new explicit intent. This activity is
                // not finished here.
                Intent backIntent = new Intent(Paralelogram.this, MainActivity.class);
                startActivity(backIntent);
            }
        });
        // The delete menu belongs to the toolbar itself, apart from the options menu from
        // onCreateOptionsMenu. The listener returns false for every item, including the one it
        // handles.
        toolbar.inflateMenu(R.menu.delete_menu);
        toolbar.setOnMenuItemClickListener(
                new Toolbar.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        int id = item.getItemId();
                        if (id == R.id.delete_input) {
                            clearInputs();
                        }
                        return false;
                    }
                });
        // The font is loaded from assets once and shared by all labels and result views.
        // createFromAsset throws if the asset path does not exist, which would stop onCreate.
        Typeface font = Typeface.createFromAsset(getAssets(), "Fonts/Roboto-Italic.ttf");
        laturaALabel.setTypeface(font);
        laturaBLabel.setTypeface(font);
        h1Label.setTypeface(font);
        h2Label.setTypeface(font);
        areaLabel.setTypeface(font);
        formulaLabel.setTypeface(font);
        resultsLabel.setTypeface(font);
        elementsLabel.setTypeface(font);
        laturaAResult.setTypeface(font);
        laturaBResult.setTypeface(font);
        h1Result.setTypeface(font);
        areaLabel.setTypeface(font);
        h2Result.setTypeface(font);
        perimeterResult.setTypeface(font);
        areaResult.setTypeface(font);
        perimeterLabel.setTypeface(font);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Fills the activity's options menu from menu_main. The toolbar's own menu is set up
        // separately in onCreate.
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public void onPause() {
        // countdownTimer is never null here, because onCreate's call to loadAd has already created
        // one. Cancelling keeps the ad from appearing while the screen is in the background.
        countdownTimer.cancel();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts only if the countdown had not finished. The remaining time comes from the last
        // tick, so pausing does not reset the 80 seconds.
        if (timerRunning) {
            startCountdown(timerRemaining);
        }
    }
}
