/*
 * Pentagon converts between the side and the area of a regular pentagon and also computes its
 * perimeter. It uses the relation S ≈ 1.72048·a². Each calculate method reads one input, rejects
 * empty, zero or unparsable text with an error on its TextInputLayout, clears the other input and
 * shows only the values it derived. The results panel is shown and hidden through one layout
 * looked up by id. The chosen language is stored in shared preferences and reapplied at startup
 * and on configuration changes, after which the labels are re-read.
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

public class Pentagon extends Activity {
    TextInputLayout inputLayoutA;
    TextInputLayout inputLayoutS;
    EditText sideInput;
    EditText areaInput;
    LinearLayout layoutHidden;
    LinearLayout layoutShown;
    /**
     * sideA, perimeterA and areaA hold the last results derived from the side input, and sideS,
     * perimeterS and areaValue those from the area input; a later successful calculation
     * overwrites them.
     */
    double sideA ;
    double sideS ;
    double perimeterA ;
    double perimeterS;
    double areaA ;
    double areaValue;
    /**
     * Stays null until setLanguage receives a non-empty code, and onConfigurationChanged only
     * reapplies a locale when this is set.
     */
    private Locale locale;
    ImageButton imageButton;
    private TextView sideLabel, areaLabel, perimeterLabel, formulaLabel, resultsLabel, elementsLabel, sideResult, perimeterResult, areaResult;

    /**
     * Posted by showAdButton to hide the ad button once the delay expires.
     */
    Runnable hideButtonTask = new Runnable() {
        @Override
        public void run() {
            imageButton.setVisibility(View.GONE);
        }
    };

    /**
     * Every other method uses these fields, so this must run right after setContentView and before
     * showAdButton and loadLanguage, which touch imageButton and the labels.
     */
    private void bindViews() {
        formulaLabel    =   (TextView) findViewById(R.id.textView7);
        elementsLabel   =   (TextView) findViewById(R.id.textView2);
        resultsLabel    =   (TextView) findViewById(R.id.textView11);
        sideLabel       =   (TextView) findViewById(R.id.latura_romb);
        areaLabel       =   (TextView) findViewById(R.id.s_romb);
        perimeterLabel  =   (TextView) findViewById(R.id.p_par);
        sideInput       =   (EditText) findViewById(R.id.lromb);
        areaInput       =   (EditText) findViewById(R.id.diagonala_d1);
        imageButton      =       (ImageButton) findViewById(R.id.imageButton);
        sideResult       =       (TextView) findViewById(R.id.latural_romb);
        perimeterResult  =       (TextView) findViewById(R.id.perim_par);
        areaResult       =       (TextView) findViewById(R.id.aria_par);
        inputLayoutA    =   (TextInputLayout) findViewById(R.id.input_a_pentagon);
        inputLayoutS    =   (TextInputLayout) findViewById(R.id.input_S_pentagon);
    }

    /**
     * Re-reads each label's string resource so the labels follow the configuration that
     * setLanguage has just updated.
     */
    private void applyLabelTexts() {
        elementsLabel.     setText(com.ralrilia.geometryforall.R.string.elements);
        formulaLabel.      setText(com.ralrilia.geometryforall.R.string.formula);
        resultsLabel.      setText(com.ralrilia.geometryforall.R.string.results);
        sideLabel.         setText(com.ralrilia.geometryforall.R.string.latura_a_par);
        areaLabel.         setText(com.ralrilia.geometryforall.R.string.aria_par);
        perimeterLabel.    setText(com.ralrilia.geometryforall.R.string.perimteru_par);
    }

    /**
     * Called from the toolbar delete item; it empties both inputs, drops their error state and
     * hides the results panel.
     */
    public void clearInputs(){
        //remove the warning hint
        sideInput.setError(null);
        areaInput.setError(null);
        sideInput.getText().clear();
        areaInput.getText().clear();
        hideResults();
        inputLayoutA.setErrorEnabled(false);
        inputLayoutS.setErrorEnabled(false);
    }

    public void setLanguage(String lang) {
        // loadLanguage passes an empty string when no language was saved, so the current
        // configuration is kept and locale stays null.
        if(lang.equalsIgnoreCase(""))
            return;
        locale = new Locale(lang);
        // Saving here means loadLanguage rewrites the value it just read on every start.
        saveLanguage(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        // The resources must be updated before applyLabelTexts, or setText would resolve the
        // strings in the previous locale.
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        applyLabelTexts();
    }
    public void showAdButton() {
        imageButton.setVisibility(View.VISIBLE);
        // Give the button a timeout of 5 seconds, after which it will disappear.
        imageButton.postDelayed(hideButtonTask, 5*1000);

    }

    public void saveLanguage(String lang) {
        // Writes the key that loadLanguage reads back. apply() commits asynchronously, so no write
        // result is checked.
        SharedPreferences sp = getSharedPreferences("CommonPrefs", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("Language", lang);
        editor.apply();
    }

    public void hideResults(){

        // hideResults and showResults look up the same panel on every call, so layoutHidden and
        // layoutShown both end up pointing at that view.
        layoutHidden = (LinearLayout)findViewById(R.id.relativeLayout);
        layoutHidden.setVisibility(View.GONE);

    }

    /**
     * Takes a View so it can be bound as a click handler. It validates in the order empty, zero,
     * parse; only when all three pass does it clear the side input and show a and P.
     */
    public void calculate_with_S(View v){
        DecimalFormat df = new DecimalFormat("0.###");
        String sInputValue = areaInput.getText().toString();
        String sizeError = getResources().getString(R.string.more_0_patrat);
        String noValidError = getResources().
                getString(R.string.insert_valid);

        if (TextUtils.isEmpty(sInputValue)){
            inputLayoutS.setErrorEnabled(true);
            inputLayoutA.setErrorEnabled(false);
            inputLayoutS.setError(noValidError);
            hideResults();
            return;
        } else {
            //entered number is valid so show results
            showResults();
            //remove the warning hint
            inputLayoutA.setErrorEnabled(false);
            inputLayoutS.setErrorEnabled(false);
        }
        // The panel was already shown above, so each rejection from here on has to hide it again.
        if (Inputs.isZero(sInputValue) ){
            inputLayoutS.setErrorEnabled(true);
            inputLayoutA.setErrorEnabled(false);
            inputLayoutS.setError(sizeError);
            hideResults();
            return;
        }

        // Text that is not empty but still not a number, such as a lone ".", reaches this point.
        // It sets the error, hides the results and returns, before any result field is written.
        try{
            areaValue = (float) Double.parseDouble(areaInput.getText().toString());
        }
        catch(NumberFormatException e) {
            inputLayoutS.setError(noValidError);
            hideResults();
            return;
        }

        //delete the value of the unused edit text
        sideInput.getText().clear();
        //remove the warning hint
        sideInput.setError(null);
        //set the visibility for items
        sideResult.setVisibility(View.VISIBLE);
        perimeterResult.setVisibility(View.VISIBLE);
        // The area is the input in this path, so its result view is hidden.
        areaResult.setVisibility(View.GONE);

        // area of a regular pentagon is about 1.72048 * a^2
        sideS   =   Math.sqrt(areaValue/1.72048);
        // Example: S = 1.72048 gives a = √1 ≈ 1. The "0.###" pattern keeps at most three decimals
        // and drops trailing zeros, so this shows "a=1", and P = 5·a shows "P=5".
        sideResult.setText("a="+df.format(sideS));
        perimeterS   =   5*sideS;
        perimeterResult.setText("P="+df.format(perimeterS));

    }
    /**
     * Mirror of calculate_with_S driven by the side input. It fills the area and perimeter results
     * and clears the area input.
     */
    public void calculate_with_a(View v){
        DecimalFormat df = new DecimalFormat("0.###");

        String aInputValue = sideInput.getText().toString();
        String sizeError = getResources().getString(R.string.more_0_patrat);
        String noValidError = getResources().
                getString(R.string.insert_valid);

        if (TextUtils.isEmpty(aInputValue)){
            inputLayoutA.setErrorEnabled(true);
            inputLayoutS.setErrorEnabled(false);
            inputLayoutA.setError(noValidError);
            hideResults();
            return;
        } else {
            //entered number is valid so show results
            showResults();
            //remove the warning hint
            inputLayoutA.setErrorEnabled(false);
            inputLayoutS.setErrorEnabled(false);
        }



        // A zero side is rejected with the size message rather than the invalid-input one, and the
        // result panel is hidden before the error is set.
        if (Inputs.isZero(aInputValue)){
            hideResults();
            inputLayoutA.setErrorEnabled(true);
            inputLayoutS.setErrorEnabled(false);
            inputLayoutA.setError(sizeError);
            return;
        }

        // Text that is not empty but still not a number, such as a lone ".", reaches this point.
        // It sets the error, hides the results and returns, before any result field is written.
        try{
            sideA   =   Double.parseDouble(sideInput.getText().toString());
        }
        catch(NumberFormatException e) {
            inputLayoutA.setError(noValidError);
            hideResults();
            return;
        }

        //delete the value of the unused edit text
        areaInput.getText().clear();
        //remove the warning hint
        areaInput.setError(null);
        //set the visibility for items
        sideResult.setVisibility(View.GONE);
        // The side is the input here, so only the perimeter and area result views are shown.
        perimeterResult.setVisibility(View.VISIBLE);
        areaResult.setVisibility(View.VISIBLE);

        // area of a regular pentagon is about 1.72048 * a^2
        areaA   =   sideA*sideA*1.72048;
        // Example: a = 2 gives S = 2·2·1.72048 = 6.88192, shown as "S=6.882", and P = 10, shown as
        // "P=10".
        areaResult.setText("S="+df.format(areaA));
        perimeterA   =   5*sideA;
        perimeterResult.setText("P="+df.format(perimeterA));
    }

    /**
     * Reads the code saved by saveLanguage, with an empty default, and routes it through
     * setLanguage, which also refreshes the labels.
     */
    public void loadLanguage() {
        SharedPreferences sp = getSharedPreferences("CommonPrefs", Activity.MODE_PRIVATE);
        String lang = sp.getString("Language", "");
        setLanguage(lang);
    }
    public void showResults(){
        layoutShown = (LinearLayout)findViewById(R.id.relativeLayout);
        layoutShown.setVisibility(View.VISIBLE);
    }
    public void google_play(View view) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.expandme")));
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (locale != null)
        {
            newConfig.locale = locale;
            Locale.setDefault(locale);
            getBaseContext().getResources().updateConfiguration(newConfig, getBaseContext().getResources().getDisplayMetrics());

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call below, including the ones in
        // bindViews.
        setContentView(R.layout.pentagon);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        bindViews();
        showAdButton();
        // Runs after bindViews because setLanguage calls applyLabelTexts, which writes to the
        // bound labels.
        loadLanguage();

        /*
        * ToolBar code
        *
        * */
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(com.ralrilia.geometryforall.R.string.pentagon);
        toolbar.setNavigationIcon(com.ralrilia.geometryforall.R.drawable.ic_action_arrow_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts MainActivity as a new activity.
                Intent i = new Intent(Pentagon.this,com.ralrilia.geometryforall.MainActivity.class);
                startActivity(i);

            }
        });
        // This toolbar menu is separate from the options menu inflated in onCreateOptionsMenu.
        toolbar.inflateMenu(com.ralrilia.geometryforall.R.menu.delete_menu);

        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Only the delete item has an action. Returning false reports the click as not
                // consumed by this listener.
                switch (item.getItemId()) {
                    case com.ralrilia.geometryforall.R.id.delete_input:
                        clearInputs();
                    default:
                }
                return false;
            }
        });

        //Font customization

        Typeface font = Typeface.createFromAsset(getAssets(), "Fonts/Roboto-Italic.ttf");

        // The italic font loaded from assets just above is applied to the labels and result views.
        // The input fields keep their default typeface.
        sideLabel.setTypeface(font);
        areaLabel.setTypeface(font);
        formulaLabel.setTypeface(font);
        resultsLabel.setTypeface(font);
        elementsLabel.setTypeface(font);
        sideResult.setTypeface(font);
        areaLabel.setTypeface(font);
        perimeterResult.setTypeface(font);
        areaResult.setTypeface(font);
        perimeterLabel.setTypeface(font);
    }


    /**
     * Inflates menu_main into the activity's options menu. Returning true lets that menu be
     * displayed.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }


}
