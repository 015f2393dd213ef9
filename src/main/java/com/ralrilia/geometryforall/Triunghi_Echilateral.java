/*
 * Works out an equilateral triangle's side, height and area from one value the user enters: the
 * side (in the field named rInput), the height, or the area. Each calculate_ handler validates its
 * own field, clears the other two fields, shows the shared results panel, and fills in the two
 * values it does not already have. At the same time the activity runs an 80-second countdown that
 * shows a full-screen ad when it ends. That countdown pauses with the activity and resumes from
 * where it stopped. On creation, a language saved in shared preferences is applied and the labels
 * are rewritten in it.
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
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.text.DecimalFormat;
import java.util.Locale;

/**
 * Only one field is validated per button press; the other two fields are cleared, so the results
 * always come from a single input.
 */
public class Triunghi_Echilateral extends Activity {

    private TextView elementsLabel;
    private TextView formulaLabel;
    private TextView resultsLabel;
    private TextView resultTwoText;
    private TextView sideLabel;
    private TextView hEchilateralLabel;
    private TextView areaParLabel;
    private TextView areaText;
    private TextView sideResultView;
    private InterstitialAd interstitialAd;
    private CountDownTimer adTimer;
    /**
     * Stays true through onPause, so onResume knows a countdown was cut short and must be started
     * again.
     */
    private boolean timerRunning;
    /**
     * Remaining milliseconds, refreshed every 50 ms by the timer's ticks; onResume restarts from
     * this value rather than from the full 80 s.
     */
    private long timeLeft;
    ImageButton promoButton;
    TextInputLayout aInputLayout;
    TextInputLayout hInputLayout;
    TextInputLayout sInputLayout;
    EditText rInput;
    EditText heightInput;
    EditText areaInput;
    LinearLayout resultsLayout;
    LinearLayout resultsContainer;
    /**
     * The fields from here to areaInputValue hold the parsed input and the last computed values;
     * they are only written and formatted within the calculate_ handlers.
     */
    double rInputValue;
    double sideA;
    double sideAFromS;
    double heightFromR;
    double heightValue;
    double heightFromS;
    double areaFromR;
    double areaFromL;
    double areaInputValue;
    /**
     * Posted with a delay by showPromoButton, so the promo button disappears on its own after it
     * is shown.
     */
    Runnable hideButtonTask = new Runnable() {
        @Override
        public void run() {
            promoButton.setVisibility(View.GONE);
        }
    };
    /**
     * Remembered so that onConfigurationChanged can apply the chosen locale again; it stays null
     * until a non-empty language is set.
     */
    private Locale locale;

    /**
     * Any earlier timer is cancelled first, so at most one countdown is ever live. The new timer
     * is created but not started; startTimer starts it.
     */
    private void resetTimer(long duration) {
        if (adTimer != null) {
            adTimer.cancel();
        }
        adTimer = new CountDownTimer(duration, 50) {
            public void onFinish() {
                // Cleared before showAd, so a later onResume does not restart a countdown that has
                // already finished.
                timerRunning = false;
                showAd();
            }

            public void onTick(long millisUntilFinished) {
                timeLeft = millisUntilFinished;
            }
        };
    }

    /**
     * Example: after a pause with 30000 ms left, onResume calls this with 30000, and the ad shows
     * 30 s later.
     */
    private void startTimer(long duration) {
        timerRunning = true;
        timeLeft = duration;
        resetTimer(duration);
        adTimer.start();
    }

    /**
     * Must run after setContentView, because every lookup searches the inflated layout; the other
     * methods use these fields without null checks.
     */
    private void bindViews() {
        formulaLabel = (TextView) findViewById(R.id.textView7);
        elementsLabel = (TextView) findViewById(R.id.textView2);
        resultsLabel = (TextView) findViewById(R.id.textView11);
        sideLabel = (TextView) findViewById(R.id.r_radius);
        hEchilateralLabel = (TextView) findViewById(R.id.R_radius);
        areaParLabel = (TextView) findViewById(R.id.s_romb);
        rInput = (EditText) findViewById(R.id.r);
        heightInput = (EditText) findViewById(R.id.R);
        areaInput = (EditText) findViewById(R.id.S);
        promoButton = (ImageButton) findViewById(R.id.imageButton);
        sideResultView = (TextView) findViewById(R.id.r_cerc);
        resultTwoText = (TextView) findViewById(R.id.L_cerc);
        areaText = (TextView) findViewById(R.id.aria_cerc);
        aInputLayout = (TextInputLayout) findViewById(R.id.input_echi_a);
        hInputLayout = (TextInputLayout) findViewById(R.id.input_echi_h);
        sInputLayout = (TextInputLayout) findViewById(R.id.input_echi_S);
    }

    private void showAd() {
        // The ad is shown only when the interstitial exists and is loaded; otherwise the
        // countdown expires without any effect.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    private void loadAd() {
        // A new request is made only when the ad is neither loading nor loaded, so a pending or
        // ready ad is not requested again.
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
        // Runs even when no new request was made, so every call restarts the full 80 000 ms
        // countdown.
        startTimer(80000);
    }

    /**
     * Texts already on screen do not change when the locale changes, so setLanguage calls this to
     * reload each label from the resources of the new locale.
     */
    private void updateLabels() {
        elementsLabel.setText(R.string.elements);
        formulaLabel.setText(R.string.formula);
        resultsLabel.setText(R.string.results);
        sideLabel.setText(R.string.latura_a_par);
        hEchilateralLabel.setText(R.string.h_echilateral);
        areaParLabel.setText(R.string.aria_par);
    }

    /**
     * Used by the toolbar's delete item. It clears the errors and text of all three fields, then
     * hides the results panel.
     */
    public void clearInputs(){
        rInput.setError(null);
        heightInput.setError(null);
        areaInput.setError(null);
        rInput.getText().clear();
        heightInput.getText().clear();
        areaInput.getText().clear();
        aInputLayout.setErrorEnabled(false);
        sInputLayout.setErrorEnabled(false);
        hInputLayout.setErrorEnabled(false);
        hideResults();
    }

    public void setLanguage(String lang) {
        // loadLanguage passes an empty string when no language has been stored, so nothing changes
        // in that case and the device locale stays in effect.
        if (lang.equalsIgnoreCase(""))
            return;
        locale = new Locale(lang);
        // The language is saved before it is applied, so it is restored the next time loadLanguage
        // runs.
        saveLanguage(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        updateLabels();
    }

    public void showPromoButton(){
        promoButton.setVisibility(View.VISIBLE);
        // The promo button hides itself again after 5000 ms.
        promoButton.postDelayed(hideButtonTask,5000);
    }

    /**
     * apply() writes asynchronously; loadLanguage reads the same file and key.
     */
    public void saveLanguage(String lang) {
        SharedPreferences sharedPreferences = getSharedPreferences("CommonPrefs", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("Language", lang);
        editor.apply();
    }



    /**
     * Looks up the same view id as showResults each time it is called, so both methods toggle one
     * panel.
     */
    public void hideResults(){
        resultsLayout = (LinearLayout) findViewById(R.id.relativeLayout);
        resultsLayout.setVisibility(View.GONE);
    }

    /**
     * Works from the height: a = 2h/√3 and S = a²·√3/4. Example: h = 3 gives a = 6/1.732 ≈ 3.464
     * and S = 12·1.732/4 ≈ 5.196, shown as "a=3.464" and "S=5.196". Only empty input, zero or
     * unparsable input is rejected.
     */
    public void calculate_with_L(View view){
        // The pattern keeps at most three decimals and drops trailing zeros, so 2.0 shows as "2"
        // and 1.73205 as "1.732".
        DecimalFormat df = new DecimalFormat("0.###");
        String hInputString= heightInput.getText().toString();
        String iMoreThanZeroMessage = getResources().getString(R.string.more_0_patrat);
        String iInsertValidMessage = getResources().getString(R.string.insert_valid);
        if (TextUtils.isEmpty(hInputString)){
            hInputLayout.setErrorEnabled(true);
            sInputLayout.setErrorEnabled(false);
            aInputLayout.setErrorEnabled(false);
            hInputLayout.setError(iInsertValidMessage);
            hideResults();
            return;
        }
        else{
            // Any empty-field error from an earlier press of any button is cleared here, because
            // every layout's error flag is turned off.
            showResults();
            aInputLayout.setErrorEnabled(false);
            sInputLayout.setErrorEnabled(false);
            hInputLayout.setErrorEnabled(false);
        }
        // Zero in any form ("0", "0.0") is flagged, and the calculation stops.
        if (Inputs.isZero(hInputString)){
            hInputLayout.setErrorEnabled(true);
            sInputLayout.setErrorEnabled(false);
            aInputLayout.setErrorEnabled(false);
            hInputLayout.setError(iMoreThanZeroMessage);
            hideResults();
            return;
        }
        else
            showResults();
        try
        {
            heightValue = (float) Double.parseDouble(heightInput.getText().toString());
        }
        catch (NumberFormatException nfe)
        {
            hInputLayout.setError(iInsertValidMessage);
            hideResults();
            return;
        }
        // The other inputs are emptied so the screen never shows values that disagree with the
        // displayed results.
        rInput.getText().clear();
        rInput.setError(null);
        areaInput.getText().clear();
        areaInput.setError(null);
        sideResultView.setVisibility(View.VISIBLE);
        // The height is the input here, so only the side and area lines stay visible.
        resultTwoText.setVisibility(View.GONE);
        areaText.setVisibility(View.VISIBLE);
        sideA = heightValue * 2 / Math.sqrt(3); //a
        sideResultView.setText("a=" + df.format(sideA));
        areaFromL = sideA * sideA * Math.sqrt(3) / 4 ;           //S
        areaText.setText("S=" + df.format(areaFromL));
    }

    /**
     * Works from the area by inverting S = a²·√3/4 to a = √(4S/√3), then h = a·√3/2. Example: S =
     * 4 gives a = √(16/1.732) ≈ 3.039 and h ≈ 2.632.
     */
    public void calculate_with_S(View view){
        DecimalFormat df = new DecimalFormat("0.###");
        String sInputString= areaInput.getText().toString();
        String iMoreThanZeroMessage = getResources().getString(R.string.more_0_patrat);
        String iInsertValidMessage = getResources().getString(R.string.insert_valid);
        if (TextUtils.isEmpty(sInputString)){
            sInputLayout.setErrorEnabled(true);
            hInputLayout.setErrorEnabled(false);
            aInputLayout.setErrorEnabled(false);
            sInputLayout.setError(iInsertValidMessage);
            hideResults();
            return;
        }
        else{
            showResults();
            aInputLayout.setErrorEnabled(false);
            sInputLayout.setErrorEnabled(false);
            hInputLayout.setErrorEnabled(false);
        }
        // Zero in any form is flagged, and the calculation stops.
        if (Inputs.isZero(sInputString)){
            sInputLayout.setErrorEnabled(true);
            hInputLayout.setErrorEnabled(false);
            aInputLayout.setErrorEnabled(false);
            sInputLayout.setError(iMoreThanZeroMessage);
            hideResults();
            return;
        }
        else
            showResults();
        try
        {
            areaInputValue = (float) Double.parseDouble(areaInput.getText().toString());
        }
        catch (NumberFormatException nfe)
        {
            sInputLayout.setError(iInsertValidMessage);
            hideResults();
            return;
        }
        rInput.getText().clear();
        rInput.setError(null);
        heightInput.getText().clear();
        heightInput.setError(null);
        sideResultView.setVisibility(View.VISIBLE);
        resultTwoText.setVisibility(View.VISIBLE);
        // The area is the input here, so its result line is hidden and the side and height lines
        // are shown.
        areaText.setVisibility(View.GONE);

        sideAFromS = (Math.sqrt(areaInputValue * 4 / Math.sqrt(3))); //a
        sideResultView.setText("a=" + df.format(sideAFromS));

        // The height is h = a·√3/2, so a = 2 gives h ≈ 1.732.
        heightFromS = sideAFromS * Math.sqrt(3) / 2 ;           //h
        resultTwoText.setText("h=" + df.format(heightFromS));
    }

    /**
     * Treats the number in rInput as side a: h = a·√3/2 and S = a²·√3/4. Example: a = 2 gives h ≈
     * 1.732 and S = 4·1.732/4 ≈ 1.732.
     */
    public void calculate_with_r(View view) {
        DecimalFormat df = new DecimalFormat("0.###");
        String rInputString= rInput.getText().toString();
        String iMoreThanZeroMessage = getResources().getString(R.string.more_0_patrat);
        String iInsertValidMessage = getResources().getString(R.string.insert_valid);
        if (TextUtils.isEmpty(rInputString)){
            aInputLayout.setErrorEnabled(true);
            sInputLayout.setErrorEnabled(false);
            hInputLayout.setErrorEnabled(false);
            aInputLayout.setError(iInsertValidMessage);
            hideResults();
            return;
        }
        else{
            showResults();
            aInputLayout.setErrorEnabled(false);
            sInputLayout.setErrorEnabled(false);
            hInputLayout.setErrorEnabled(false);
        }
        // Zero in any form is flagged, and the calculation stops.
        if (Inputs.isZero(rInputString)){
            // This branch hides the panel before setting the error flags, while the other branches
            // hide it last; the end state is the same.
            hideResults();
            aInputLayout.setErrorEnabled(true);
            sInputLayout.setErrorEnabled(false);
            hInputLayout.setErrorEnabled(false);
            aInputLayout.setError(iMoreThanZeroMessage);
            return;
        }
        else
            showResults();
        try
        {
            rInputValue = (double) Double.parseDouble(rInput.getText().toString());
        }
        catch (NumberFormatException nfe)
        {
            aInputLayout.setError(iInsertValidMessage);
            hideResults();
            return;
        }
        heightInput.getText().clear();
        heightInput.setError(null);
        areaInput.getText().clear();
        areaInput.setError(null);
        // The side is the input here, so its line is hidden and the height and area lines are
        // shown.
        sideResultView.setVisibility(View.GONE);
        resultTwoText.setVisibility(View.VISIBLE);
        areaText.setVisibility(View.VISIBLE);

        heightFromR = rInputValue * Math.sqrt(3) / 2; //h
        resultTwoText.setText("h=" + df.format(heightFromR));
        areaFromR = rInputValue * rInputValue * Math.sqrt(3) / 4; //s
        areaText.setText("S=" + df.format(areaFromR));
    }




    /**
     * Reads the same preferences file and key that saveLanguage writes, with an empty default when
     * none is stored.
     */
    public void loadLanguage() {
        SharedPreferences sharedPreferences = getSharedPreferences("CommonPrefs", Activity.MODE_PRIVATE);
        String language = sharedPreferences.getString("Language", "");
        setLanguage(language);
    }


    public void showResults(){
        resultsContainer = (LinearLayout) findViewById(R.id.relativeLayout);
        resultsContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Opens a fixed store listing through an ACTION_VIEW intent, which is handled by whatever app
     * claims that address.
     */
    public void google_play(View view){
        Intent launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.ralrilia.expandMe"));
        startActivity(launchIntent);
    }

    /**
     * A configuration change would otherwise bring back the system locale, so the locale chosen in
     * setLanguage is pushed back into the resources each time.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if(locale != null)
        {
            newConfig.locale = locale;
            Locale.setDefault(locale);
            getBaseContext().getResources().updateConfiguration(newConfig, getBaseContext().getResources().getDisplayMetrics());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.t_echilateral);

        // Views must be bound before showPromoButton and the typeface calls below use them.
        bindViews();
        // Runs once per creation, so the promo button shows for 5 s each time the activity is
        // created.
        showPromoButton();

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        // When the listener's onAdClosed() fires, loadAd runs again, which requests a new ad and
        // restarts the 80 s countdown.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadAd();
            }
        });
        // The first call requests an ad and starts the first 80 s countdown; after that, closing
        // an ad starts the next cycle through the listener.
        loadAd();
        // Comes after bindViews, because setLanguage ends by calling updateLabels, which writes to
        // the bound labels.
        loadLanguage();

        // This banner is loaded separately from the interstitial and plays no part in the
        // countdown.
        AdView mAdView = (AdView)findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.eq_triangle);
        toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back navigation starts the triangle-type screen as a new activity instead of
                // finishing this one.
                Intent intent = new Intent(Triunghi_Echilateral.this, Tip_Triunghi.class);
                startActivity(intent);
            }
        });

        toolbar.inflateMenu(R.menu.delete_menu);
        toolbar.setOnMenuItemClickListener(
                new Toolbar.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        switch (menuItem.getItemId()) {
                            case R.id.delete_input:
                                clearInputs();
                                break;
                        }
                        // Returning false reports the item as unhandled to the toolbar, even after
                        // clearInputs has run.
                        return false;
                    }
                });

        // The italic font is read from the app's assets and applied to the labels and result lines
        // below.
        Typeface myTypeFace = Typeface.createFromAsset(getAssets(), "Fonts/Roboto-Italic.ttf");

        sideLabel.setTypeface(myTypeFace);
        areaParLabel.setTypeface(myTypeFace);
        formulaLabel.setTypeface(myTypeFace);
        resultsLabel.setTypeface(myTypeFace);
        elementsLabel.setTypeface(myTypeFace);
        sideResultView.setTypeface(myTypeFace);
        areaParLabel.setTypeface(myTypeFace);
        resultTwoText.setTypeface(myTypeFace);
        areaText.setTypeface(myTypeFace);
        hEchilateralLabel.setTypeface(myTypeFace);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public void onPause() {
        // The timer is cancelled but timerRunning is left as it is, and timeLeft keeps the last
        // tick, so onResume can carry on from that point.
        adTimer.cancel();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A countdown that has already finished set timerRunning to false, so this restarts only
        // one that was cut short.
        if (timerRunning) {
            startTimer(timeLeft);
        }
    }

}
