/*
 * Isosceles-triangle calculator screen: each of three button handlers reads two of base b, height
 * h and area S, validates them, and writes the third into a result view, using S = b·h/2 and its
 * rearrangements. Validation errors appear on the TextInputLayouts and hide the shared result
 * layout, which is shown again only when a calculation gets past its checks. An interstitial ad
 * runs on a 120-second countdown that is cancelled in onPause and restarted from the remaining
 * time in onResume, and each closed ad reloads and restarts it. The chosen language is stored in
 * SharedPreferences and reapplied on creation and on configuration changes.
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

public class Triunghi_Isoscel extends Activity {
    /**
     * baseInput holds b, heightInput h and sInput S; each calculation clears the field of the
     * value it computes.
     */
    EditText baseInput, heightInput, sInput;
    TextView sideLabel, formulaLabel, areaLabel, baseLabel, resultsLabel, elementsLabel;
    LinearLayout resultLayout;
    LinearLayout resultLayoutShown;
    /**
     * Only one of these result views is made visible per calculation, the one for the derived
     * value, and the other two are hidden.
     */
    TextView baseResult, heightResult, areaResult;
    ImageButton promoButton;
    /**
     * Parsed inputs and results; each calculate method writes its own pair of fields and derives
     * its result only from values parsed in the same call.
     */
    double baseValueAlt,baseValue,heightValue,areaValue, baseValueResult, heightValueResult;
    double heightValueAlt, areaInput, areaValueAlt;
    /**
     * Set by setLanguage; null until a non-empty language is applied, and onConfigurationChanged
     * reapplies it only when set.
     */
    private Locale locale;
    TextInputLayout baseInputLayout, heightInputLayout, areaInputLayout;
    private InterstitialAd interstitialAd;
    /**
     * Milliseconds left on the ad countdown, refreshed by onTick every 50 ms so onResume can
     * restart from about where onPause stopped.
     */
    private long timeLeft;
    private CountDownTimer timer;
    /**
     * True from startTimer until onFinish; onPause does not clear it, so a paused countdown is
     * resumed rather than dropped.
     */
    private boolean timerRunning;

    /**
     * Cancels any existing timer so at most one countdown created here is live; the new timer is
     * not started here, startTimer does that.
     */
    private void createCountdownTimer(long timeForAds) {
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(timeForAds, 50) {

            @Override
            public void onTick(long timeLeft) {
                // Qualified with the outer class because the callback parameter shadows the field
                // of the same name.
                Triunghi_Isoscel.this.timeLeft = timeLeft;
            }

            @Override
            public void onFinish() {
                // Cleared before showing the ad so onResume will not restart a countdown that has
                // already finished.
                timerRunning = false;
                showAdIfLoaded();
            }
        };
    }

    /**
     * Sets the flag and remaining time before starting, so onResume sees a running countdown from
     * the start.
     */
    private void startTimer(long timeForNextAd) {
        timerRunning = true;
        timeLeft = timeForNextAd;
        createCountdownTimer(timeForNextAd);
        timer.start();
    }

    /**
     * Posted by showPromoButton with a 5000 ms delay to hide the promo button again.
     */
    Runnable hidePromoRunnable = new Runnable() {
        @Override
        public void run() {
            promoButton.setVisibility(View.GONE);
        }
    };
    /**
     * Must run after setContentView and before anything touches these fields; onCreate calls it
     * right after setting the layout.
     */
    private void bindViews(){
        formulaLabel = (TextView) findViewById(R.id.textView7);
        elementsLabel = (TextView) findViewById(R.id.textView2);
        resultsLabel = (TextView) findViewById(R.id.textView11);
        sideLabel = (TextView) findViewById(R.id.r_radius);
        baseLabel = (TextView) findViewById(R.id.R_radius);
        areaLabel = (TextView) findViewById(R.id.s_romb);
        baseInput = (EditText) findViewById(R.id.r);
        heightInput = (EditText) findViewById(R.id.R);
        sInput = (EditText) findViewById(R.id.S);
        promoButton = (ImageButton) findViewById(R.id.imageButton);
        baseResult = (TextView) findViewById(R.id.r_cerc);
        heightResult = (TextView) findViewById(R.id.L_cerc);
        areaResult = (TextView) findViewById(R.id.aria_cerc);
        baseInputLayout = (TextInputLayout) findViewById(R.id.input_iso_b1);
        heightInputLayout=(TextInputLayout) findViewById(R.id.input_iso_h1);
        areaInputLayout = (TextInputLayout) findViewById(R.id.input_iso_S1);

    }
    /**
     * If no ad has loaded yet, nothing is shown and no new countdown is started here; the next one
     * starts only when loadAd runs again.
     */
    private void showAdIfLoaded() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
    private void loadAd() {

        // Skips the request while one is in flight or an ad is already waiting, avoiding duplicate
        // loads; the countdown restarts either way.
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
        // 120000 ms, so an interstitial is offered at most once per two minutes of resumed time
        // after each load or close.
        startTimer(120000);
    }
    /**
     * Reloads the label strings after a locale change so the visible texts switch language without
     * recreating the activity.
     */
    private void updateTexts(){
        elementsLabel.setText(R.string.elements);
        formulaLabel.setText(R.string.formula);
        resultsLabel.setText(R.string.results);
        sideLabel.setText(R.string.latura_a_par);
        baseLabel.setText(R.string.b_baza);
        areaLabel.setText(R.string.aria_par);
    }
    //method for clearing all inputs and hiding result layout
    public void clearInputs(){
        // Errors are cleared on the EditTexts and the layouts' error areas disabled, since the
        // calculations set their errors on the layouts.
        baseInput.setError(null);
        heightInput.setError(null);
        sInput.setError(null);
        baseInput.getText().clear();
        heightInput.getText().clear();
        sInput.getText().clear();
        baseInputLayout.setErrorEnabled(false);
        areaInputLayout.setErrorEnabled(false);
        heightInputLayout.setErrorEnabled(false);
        hideResultLayout();
    }
    //method for applying and saving the chosen language
    public void setLanguage(String language){

        // An empty string is loadSavedLanguage's default when nothing was saved, so the current
        // locale is kept and nothing is written.
        if(language.equalsIgnoreCase(""))
            return;

        //create a new Locale type whit language;
        locale=new Locale(language);
        //call method for saving language;
        saveLanguage(language);
        //set default Locale.
        Locale.setDefault(locale);
        //Create a Configuration object;
        Configuration config= new android.content.res.Configuration();
        //Update the locale of the configuration object to the future locale
        config.locale=locale;
        //Update the configuration field of the current context resources whit configuration objects;
        getBaseContext().getResources().updateConfiguration(config,getBaseContext().getResources().getDisplayMetrics());
        // Labels are refreshed last, once the resources carry the new locale; earlier they would
        // reload the old strings.
        updateTexts();
    }
    //method for showing the promo button and hiding it after 5 seconds
    public void showPromoButton(){
        promoButton.setVisibility(View.VISIBLE);
        // Posted on the button itself, so the hide runs on the UI thread 5 seconds later.
        promoButton.postDelayed(hidePromoRunnable, 5000);
    }
    //method for saving language
    public void saveLanguage(String language){
        //Save the language prefered of the user in a file with XML extension;
        SharedPreferences sharedPreferences=getSharedPreferences("CommonPrefs", Activity.MODE_PRIVATE);
        //Create a editor object to write in sharedPreferences file;
        SharedPreferences.Editor editor;
        editor=sharedPreferences.edit();
        //Put the language in the file with a key
        editor.putString("Language",language);
        //Save the file;
        editor.apply();
    }
    /**
     * Looks the layout up on every call; resultLayout and resultLayoutShown end up referring to
     * the same view.
     */
    public void hideResultLayout(){
        resultLayout=(LinearLayout)findViewById(R.id.relativeLayout);
        resultLayout.setVisibility(View.GONE);
    }
    /**
     * Height from base and area, h = 2S / b. For example, b = 6 and S = 12 give h = 4. In this
     * activity baseInput holds the base, heightInput the height and sInput the area.
     */
    public void calculate_with_bS(View view) {
        // Up to three decimals with trailing zeros dropped: 10/3 prints 3.333 and 4.0 prints 4;
        // separators follow the default locale that setLanguage sets.
        DecimalFormat df=new DecimalFormat("0.###");
        String bValue = baseInput.getText().toString();
        String SValue = sInput.getText().toString();
        String morethan0patrat=getResources().getString(R.string.more_0_patrat);
        String pleaseInsertValid=getResources().getString(R.string.insert_valid);
        // First we check for text field to be empty
        if (TextUtils.isEmpty(SValue)) {
            areaInputLayout.setErrorEnabled(true);
            heightInputLayout.setErrorEnabled(false);
            baseInputLayout.setErrorEnabled(false);
            areaInputLayout.setError(pleaseInsertValid);
            hideResultLayout();
            return;
        }
        else showResultLayout();
        // The result layout was shown as soon as S passed, and every later failure hides it again
        // before returning, so it stays visible only on success.
        baseInputLayout.setErrorEnabled(false);
        areaInputLayout.setErrorEnabled(false);
        heightInputLayout.setErrorEnabled(false);
        // Now we check for S's value to be zero...
        if(Inputs.isZero(sInput.getText().toString())){
            areaInputLayout.setErrorEnabled(true);
            heightInputLayout.setErrorEnabled(false);
            baseInputLayout.setErrorEnabled(false);
            areaInputLayout.setError(morethan0patrat);
            hideResultLayout();
            return;
        }
        else showResultLayout();
        // Here we check if the textfield is empty or not
        if (TextUtils.isEmpty(bValue)) {
            baseInputLayout.setErrorEnabled(true);
            heightInputLayout.setErrorEnabled(false);
            areaInputLayout.setErrorEnabled(false);
            baseInputLayout.setError(pleaseInsertValid);
            hideResultLayout();
            return;
        }
        // Now we check for b's value to be zero...
        if(Inputs.isZero(baseInput.getText().toString())){
            baseInputLayout.setErrorEnabled(true);
            heightInputLayout.setErrorEnabled(false);
            areaInputLayout.setErrorEnabled(false);
            baseInputLayout.setError(morethan0patrat);
            hideResultLayout();
            return;
        }
        else showResultLayout();

        // The base is narrowed to float precision before use, so values past about seven
        // significant digits are rounded; Double.parseDouble accepts only a dot as decimal
        // separator, whatever the locale.
        try {
            baseValue=(float)Double.parseDouble(baseInput.getText().toString());
        }
        catch (NumberFormatException nfe) {
            baseInputLayout.setError(pleaseInsertValid);
            hideResultLayout();
            return;
        }
        try {
            areaValueAlt=(float)Double.parseDouble(sInput.getText().toString());
        }
        catch (NumberFormatException nfe) {
            areaInputLayout.setError(pleaseInsertValid);
            hideResultLayout();
            return;
        }
        // h is the output here, so the height field is cleared and no stale input sits beside the
        // new result.
        heightInput.getText().clear();
        heightInput.setError(null);
        baseResult.setVisibility(View.GONE);
        heightResult.setVisibility(View.VISIBLE);
        areaResult.setVisibility(View.GONE);
        heightValueResult=2*areaValueAlt/baseValue;
        // Rendered through df: b = 7 and S = 10 give 20/7 = 2.857142..., shown as h=2.857.
        heightResult.setText("h="+df.format(heightValueResult));
    }
    // Calculates the area from the base and the height
    public void calculate_with_bh(View view) {
        DecimalFormat df=new DecimalFormat("0.###");
        String bValue = baseInput.getText().toString();
        String hValue = heightInput.getText().toString();
        String morethan0patrat=getResources().getString(R.string.more_0_patrat);
        String pleaseInsertValid=getResources().getString(R.string.insert_valid);
        // First we check for text field to be empty
        if (TextUtils.isEmpty(bValue)) {
            baseInputLayout.setErrorEnabled(true);
            areaInputLayout.setErrorEnabled(false);
            heightInputLayout.setErrorEnabled(false);
            baseInputLayout.setError(pleaseInsertValid);
            hideResultLayout();
            return;
        }
        else showResultLayout();
        // Checks run b empty, b zero, h empty, h zero, then parsing; the first failure marks only
        // its own field and returns.
        baseInputLayout.setErrorEnabled(false);
        areaInputLayout.setErrorEnabled(false);
        heightInputLayout.setErrorEnabled(false);
        // Now we check for b's value to be zero...
        if(Inputs.isZero(baseInput.getText().toString())){
            hideResultLayout();
            baseInputLayout.setErrorEnabled(true);
            areaInputLayout.setErrorEnabled(false);
            heightInputLayout.setErrorEnabled(false);
            baseInputLayout.setError(morethan0patrat);
            return;
        }
        else showResultLayout();
        // Here we check if the textfield is empty or not
        if (TextUtils.isEmpty(hValue)) {
            heightInputLayout.setErrorEnabled(true);
            areaInputLayout.setErrorEnabled(false);
            baseInputLayout.setErrorEnabled(false);
            heightInputLayout.setError(pleaseInsertValid);
            hideResultLayout();
            return;
        }
        // Now we check for h's value to be zero...
        if(Inputs.isZero(heightInput.getText().toString())){
            hideResultLayout();
            heightInputLayout.setErrorEnabled(true);
            areaInputLayout.setErrorEnabled(false);
            baseInputLayout.setErrorEnabled(false);
            heightInputLayout.setError(morethan0patrat);
            return;
        }
        else showResultLayout();
        try {
            // Unlike the other two calculations, these inputs are kept at full double precision.
            baseValueAlt= Double.parseDouble(baseInput.getText().toString());
        }
        catch (NumberFormatException nfe) {
            baseInputLayout.setError(pleaseInsertValid);
            hideResultLayout();
            return;
        }
        try {
            heightValue=Double.parseDouble(heightInput.getText().toString());
        }
        catch (NumberFormatException nfe) {
            {
                heightInputLayout.setError(pleaseInsertValid);
                hideResultLayout();
                return;
            }
        }
        // S is the output here, so its field is cleared.
        sInput.getText().clear();
        sInput.setError(null);
        baseResult.setVisibility(View.GONE);
        heightResult.setVisibility(View.GONE);
        areaResult.setVisibility(View.VISIBLE);
        // S = b·h/2: b = 6 and h = 4 give 24/2 = 12, shown as S=12; b = 5 and h = 3 give 7.5.
        areaValue=(baseValueAlt*heightValue)/2;
        areaResult.setText("S="+df.format(areaValue));
    }
    // Calculates the base from the height and the area
    public void calculate_with_hS(View view) {
        DecimalFormat df=new DecimalFormat("0.###");
        String hValue = heightInput.getText().toString();
        String SValue = sInput.getText().toString();
        String morethan0patrat=getResources().getString(R.string.more_0_patrat);
        String pleaseInsertValid=getResources().getString(R.string.insert_valid);
        // First we check for text field to be empty
        if (TextUtils.isEmpty(hValue)) {
            heightInputLayout.setErrorEnabled(true);
            baseInputLayout.setErrorEnabled(false);
            areaInputLayout.setErrorEnabled(false);
            heightInputLayout.setError(pleaseInsertValid);
            hideResultLayout();
            return;
        }
        else showResultLayout();
        baseInputLayout.setErrorEnabled(false);
        areaInputLayout.setErrorEnabled(false);
        heightInputLayout.setErrorEnabled(false);
        // Now we check for h's value to be zero...
        if(Inputs.isZero(heightInput.getText().toString())){
            heightInputLayout.setErrorEnabled(true);
            baseInputLayout.setErrorEnabled(false);
            areaInputLayout.setErrorEnabled(false);
            heightInputLayout.setError(morethan0patrat);
            hideResultLayout();
            return;
        }
        else showResultLayout();
        // Here we check if the textfield is empty or not
        if (TextUtils.isEmpty(SValue)) {
            areaInputLayout.setErrorEnabled(true);
            baseInputLayout.setErrorEnabled(false);
            heightInputLayout.setErrorEnabled(false);
            areaInputLayout.setError(pleaseInsertValid);
            hideResultLayout();
            return;
        }
        // Now we check for S's value to be zero...
        if(Inputs.isZero(sInput.getText().toString())){
            areaInputLayout.setErrorEnabled(true);
            baseInputLayout.setErrorEnabled(false);
            heightInputLayout.setErrorEnabled(false);
            areaInputLayout.setError(morethan0patrat);
            hideResultLayout();
            return;
        }
        else showResultLayout();
        // Both inputs are narrowed to float precision, as in calculate_with_bS.
        try {
            areaInput=(float)Double.parseDouble(sInput.getText().toString());
        }
        catch (NumberFormatException nfe) {
            areaInputLayout.setError(pleaseInsertValid);
            hideResultLayout();
            return;
        }
        try {
            heightValueAlt=(float)Double.parseDouble(heightInput.getText().toString());
        }
        catch (NumberFormatException nfe) {
            heightInputLayout.setError(pleaseInsertValid);
            hideResultLayout();
            return;
        }
        // b is the output here, so its field is cleared.
        baseInput.getText().clear();
        baseInput.setError(null);
        baseResult.setVisibility(View.VISIBLE);
        heightResult.setVisibility(View.GONE);
        areaResult.setVisibility(View.GONE);
        // b = 2S / h: S = 12 and h = 4 give 24/4 = 6, shown as b=6; S = 10 and h = 3 give 6.667.
        baseValueResult=(areaInput*2)/heightValueAlt;
        baseResult.setText("b="+df.format(baseValueResult));
    }
    /**
     * Reads the saved code with an empty default, so without a saved choice the system locale
     * stays; otherwise setLanguage reapplies and re-saves it.
     */
    public void loadSavedLanguage(){
        SharedPreferences sharedPreferences=getSharedPreferences("CommonPrefs",Activity.MODE_PRIVATE);
        String language = sharedPreferences.getString("Language","");
        setLanguage(language);
    }
    /**
     * Same view as hideResultLayout, looked up fresh on each call.
     */
    public void showResultLayout(){
        resultLayoutShown=(LinearLayout)findViewById(R.id.relativeLayout);
        resultLayoutShown.setVisibility(View.VISIBLE);
    }
    /**
     * Opens the Play Store page URL with ACTION_VIEW, letting the system choose the app that
     * handles it.
     */
    public void google_play(View view){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.expandMe"));
        startActivity(intent);
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig){
        //Override the method in case of change configuration of the phone like
        //rotating screen
        super.onConfigurationChanged(newConfig);
        // Only a language applied by setLanguage is forced back; with none, the incoming
        // configuration is left as it is.
        if(locale!=null)
        {
            newConfig.locale=locale;
            Locale.setDefault(locale);
            getBaseContext().getResources().updateConfiguration(newConfig,getBaseContext().getResources().getDisplayMetrics());
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.t_isoscel);
        // Views are bound right after setContentView; the promo button, labels and typefaces below
        // all depend on it.
        bindViews();
        showPromoButton();
        // The interstitial is created and given its listener before loadAd, which dereferences it.
        interstitialAd = new InterstitialAd(Triunghi_Isoscel.this);
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Each closed ad triggers a new load and a fresh 120-second countdown.
                loadAd();
            }
        });
        loadAd();
        // Runs after bindViews because setLanguage ends in updateTexts, which writes to the
        // labels.
        loadSavedLanguage();
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.is_triangle);
        toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the triangle-type screen as a new activity; this one is not finished.
                Intent goTipTriunghi = new Intent(Triunghi_Isoscel.this, Tip_Triunghi.class);
                startActivity(goTipTriunghi);
            }

        });
        toolbar.inflateMenu(R.menu.delete_menu);

        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                if (menuItem.getItemId() == R.id.delete_input) {
                    clearInputs();
                }
                // Returns false after clearing, so the click is not reported as handled.
                return false;
            }

        });
        // One italic typeface loaded from the app assets is shared by the labels and the result
        // views.
        Typeface bigFont = Typeface.createFromAsset(getAssets(), "Fonts/Roboto-Italic.ttf");
        sideLabel.setTypeface(bigFont);
        areaLabel.setTypeface(bigFont);
        formulaLabel.setTypeface(bigFont);
        resultsLabel.setTypeface(bigFont);
        elementsLabel.setTypeface(bigFont);
        baseResult.setTypeface(bigFont);
        areaLabel.setTypeface(bigFont);
        heightResult.setTypeface(bigFont);
        areaResult.setTypeface(bigFont);
        baseLabel.setTypeface(bigFont);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Separate from the toolbar's delete_menu, which onCreate inflates directly into the
        // toolbar.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }
    @Override
    public void onPause() {
        // timer is always set by loadAd in onCreate before any pause; cancelling stops ads while
        // paused, and timeLeft keeps the remaining time.
        timer.cancel();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes from the remaining time only if the countdown was still running when paused; a
        // finished one stays stopped until loadAd runs again.
        if (timerRunning) {
            startTimer(timeLeft);
        }
    }
}
