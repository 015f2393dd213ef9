/*
 * Runs the square calculator screen. The user types one of side, diagonal, perimeter or area, and
 * the matching calculate_with_ handler checks the text, parses it, clears the other three inputs
 * and fills the other three result views, rounded to at most three decimals. Each handler keeps
 * the same order: empty check, zero check, parse, clear the other fields, then compute, so results
 * are filled only after all checks pass. The chosen language is stored in the "CommonPrefs"
 * preferences under "Language", restored in onCreate and reapplied on configuration changes
 * through the shared locale field. onCreate also loads a banner ad, shows an ad button for five
 * seconds and wires the toolbar's back and clear actions.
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
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.DecimalFormat;
import java.util.Locale;

public class Square extends Activity {


    private TextView formulaTitle;
    private TextView elementsTitle;
    private TextView resultsTitle;
    private TextView sideLabel;
    private TextView diagonalLabel;
    private TextView perimeterLabel;
    private TextView areaLabel;
    ImageButton adButton;
    LinearLayout resultsLayoutToHide;
    LinearLayout resultsLayoutToShow;
    /**
     * Float approximation of the square root of two, used by every diagonal conversion. As a float
     * it holds only about seven significant digits, which the three-decimal output hides.
     */
    float sqrt2=1.4142135f;



    /**
     * These fields keep the last parsed input and the values derived from it. Each handler writes
     * only the fields for its own input, so the other groups keep values from earlier runs.
     */
    double sideInputValue;
    double sideFromDiagonal;
    double sideFromPerimeter;
    double sideFromArea;

    double diagonalInputValue;
    double diagonalFromSide;
    double diagonalFromArea;

    double perimeterInputValue;
    double perimeterFromSide;
    double perimeterFromDiagonal;
    double perimeterFromArea = 0;

    double areaInputValue;
    double areaFromSide;
    double areaFromDiagonal;
    double areaFromPerimeter;


    private TextInputLayout sideInputLayout;

    private EditText sideInput;

    private TextInputLayout diagonalInputLayout;

    private EditText diagonalInput;

    private TextInputLayout areaInputLayout;

    private EditText areaInput;

    private TextInputLayout perimeterInputLayout;

    private EditText perimeterInput;

    private TextView sideResult;
    private TextView diagonalResult;
    private TextView areaResult;
    private TextView perimeterResult;


    /**
     * Null until setLanguage receives a non-empty code. onConfigurationChanged uses this null to
     * decide whether to force a locale.
     */
    private Locale locale;

    /**
     * Hides the ad button again. It is scheduled by showAdButton five seconds after the button
     * is shown.
     */
    Runnable hideAdRunnable = new Runnable() {
        @Override
        public void run() {
            adButton.setVisibility(View.GONE);

        }
    };

    /**
     * Must run before anything that touches the views, since every view field read later is null
     * until here. Each EditText and the TextInputLayout wrapping it are kept separately because
     * errors are set on both.
     */
    private void initViews() {
        formulaTitle = findViewById(R.id.textView7);
        elementsTitle = findViewById(R.id.textView2);
        resultsTitle = findViewById(R.id.textView11);
        sideLabel = findViewById(R.id.textView3);
        diagonalLabel = findViewById(R.id.textView4);
        perimeterLabel = findViewById(R.id.textView5);
        areaLabel = findViewById(R.id.textView6);
        sideInput = findViewById(R.id.latura_patrat);
        diagonalInput = findViewById(R.id.diagonala_patrat);
        areaInput = findViewById(R.id.aria_patrat);
        perimeterInput = findViewById(R.id.perim_patrat);
        adButton = findViewById(R.id.imageButton);
        sideResult = findViewById(R.id.latura);
        diagonalResult = findViewById(R.id.diagonala);
        areaResult = findViewById(R.id.aria);
        perimeterResult = findViewById(R.id.perimetru);



        sideInputLayout = findViewById(R.id.input_a_patrat);
        diagonalInputLayout = findViewById(R.id.input_d_patrat);
        perimeterInputLayout = findViewById(R.id.input_p_patrat);
        areaInputLayout = findViewById(R.id.input_s_patrat);
    }

    /**
     * Re-reads the label strings after setLanguage has changed the resource configuration. Text
     * set at inflation stays in the old language until it is set again.
     */
    private void updateLabels(){
        elementsTitle.setText(R.string.elements);
        formulaTitle.setText(R.string.formula);
        resultsTitle.setText(R.string.results);
        sideLabel.setText(R.string.latura_patrat);
        diagonalLabel.setText(R.string.diagonala_patrat);
        perimeterLabel.setText(R.string.perimetru_patrat);
        areaLabel.setText(R.string.aria_patrat);
        getResources().getString(R.string.patrat);
        getResources().getString(R.string.language);
    }

    /**
     * Called from the toolbar's clear item. Resets both kinds of error, the EditText errors and
     * the layout errors, then empties all four fields and hides the results panel.
     */
    public void clearInputs(){
        sideInput.setError(null);
        diagonalInput.setError(null);
        areaInput.setError(null);
        perimeterInput.setError(null);

        sideInput.getText().clear();
        diagonalInput.getText().clear();
        areaInput.getText().clear();
        perimeterInput.getText().clear();

        hideResults();

        sideInputLayout.setErrorEnabled(false);
        diagonalInputLayout.setErrorEnabled(false);
        perimeterInputLayout.setErrorEnabled(false);
        areaInputLayout.setErrorEnabled(false);
    }

    /**
     * Stores the code, makes it the default locale, pushes it into the base context's resources,
     * then refreshes the labels. loadSavedLanguage calls this at startup, so the saved value is
     * written back on every launch.
     */
    public void setLanguage(String lang){

        // An empty code, which is the default when nothing was saved, leaves both the system
        // locale and the locale field untouched.
        if(lang.equalsIgnoreCase(""))
            return;
        locale = new Locale(lang);
        this.saveLanguage(lang);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
        updateLabels();
    }

    /**
     * Each call posts its own hide after 5000 ms through the button's message queue. A pending
     * hide from an earlier call is not removed.
     */
    public void showAdButton(){
        adButton.setVisibility(View.VISIBLE);
        adButton.postDelayed(hideAdRunnable,5000);
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk asynchronously.
     */
    public void saveLanguage(String lang){

        SharedPreferences langPrefs = getSharedPreferences("CommonPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = langPrefs.edit();
        editor.putString("Language", lang);
        editor.apply();
        return;
    }

    /**
     * Looks the panel up on every call instead of in initViews. The cast requires the view with id
     * relativeLayout to be a LinearLayout. showResults targets the same view.
     */
    public void hideResults(){
        resultsLayoutToHide = (LinearLayout) findViewById(R.id.relativeLayout);
        resultsLayoutToHide.setVisibility(View.GONE);
    }

    /**
     * Handler for the side input; it takes a View so it can serve as a click handler. Example:
     * side 2 gives S=4, d=2.828 and P=8. The side result itself is hidden because it would repeat
     * the input.
     */
    public void calculate_with_a(View view){

        // The pattern prints up to three decimals and drops trailing zeros, so 2.8284271 becomes
        // "2.828" and 4.0 becomes "4".
        DecimalFormat df = new DecimalFormat("0.###");

        String side = sideInput.getText().toString();

        String more0 = getResources().getString(R.string.more_0_patrat);
        String insertValid = getResources().getString(R.string.insert_valid);


        // Empty text flags only the side layout and disables errors on the other three, so one
        // message is visible at a time.
        if(TextUtils.isEmpty(side)){
            sideInputLayout.setErrorEnabled(true);
            diagonalInputLayout.setErrorEnabled(false);
            perimeterInputLayout.setErrorEnabled(false);
            areaInputLayout.setErrorEnabled(false);

            sideInputLayout.setError(insertValid);

            hideResults();
            return;
        }
        else {
            // Results are shown as soon as the text is non-empty. The zero and parse checks below
            // hide them again if they fail.
            showResults();
            sideInputLayout.setErrorEnabled(false);
            diagonalInputLayout.setErrorEnabled(false);
            perimeterInputLayout.setErrorEnabled(false);
            areaInputLayout.setErrorEnabled(false);
        }

        // Any text that parses to zero, such as "0", "0.0" or "00", stops here with an error.
        if(Inputs.isZero(side)){

            hideResults();

            sideInputLayout.setErrorEnabled(true);
            diagonalInputLayout.setErrorEnabled(false);
            perimeterInputLayout.setErrorEnabled(false);
            areaInputLayout.setErrorEnabled(false);

            sideInputLayout.setError(more0);
            return;
        }
        else {
            showResults();
        }

        try
        {
            // Text that does not parse shows insert_valid on the side field, hides the results
            // and leaves the other inputs as they were.
            sideInputValue = (Double.parseDouble(sideInput.getText().toString()));
        } catch (java.lang.NumberFormatException e) {

            sideInputLayout.setError(insertValid);
            hideResults();

            return;
        }

        // The other inputs are emptied only after a successful parse, so a rejected entry leaves
        // what the user typed in the other fields.
        diagonalInput.getText().clear();
        diagonalInput.setError(null);
        areaInput.getText().clear();
        areaInput.setError(null);
        perimeterInput.getText().clear();
        perimeterInput.setError(null);

        sideResult.setVisibility(View.GONE);

        diagonalResult.setVisibility(View.VISIBLE);
        perimeterResult.setVisibility(View.VISIBLE);
        areaResult.setVisibility(View.VISIBLE);

        areaFromSide = sideInputValue * sideInputValue;

        areaResult.setText("S=" + df.format(areaFromSide));
        // sqrt2 is a float and widens to double here. For side 2 the product is about 2.8284271,
        // shown as "d=2.828".
        diagonalFromSide = sideInputValue*sqrt2;


        diagonalResult.setText("d=" + df.format(diagonalFromSide));
        perimeterFromSide = 4*sideInputValue;

        perimeterResult.setText("P=" + df.format(perimeterFromSide));



    }

    /**
     * Handler for the diagonal input; it mirrors calculate_with_a but hides the diagonal result.
     * Example: d 10 gives a of about 7.0711, shown as "7.071", S of about 50.0000017, shown as
     * "50", and P shown as "28.284".
     */
    public void calculate_with_d(View view){

        String diagonal = diagonalInput.getText().toString();

        DecimalFormat df = new DecimalFormat("0.###");

        String more0 = getResources().getString(R.string.more_0_patrat);
        String insertValid = getResources().getString(R.string.insert_valid);


        if(TextUtils.isEmpty(diagonal)){
            diagonalInputLayout.setErrorEnabled(true);
            sideInputLayout.setErrorEnabled(false);
            perimeterInputLayout.setErrorEnabled(false);
            areaInputLayout.setErrorEnabled(false);

            diagonalInputLayout.setError(insertValid);

            hideResults();
            return;
        }
        else {
            showResults();
            sideInputLayout.setErrorEnabled(false);
            diagonalInputLayout.setErrorEnabled(false);
            perimeterInputLayout.setErrorEnabled(false);
            areaInputLayout.setErrorEnabled(false);
        }

        if(Inputs.isZero(diagonal)){
            diagonalInputLayout.setErrorEnabled(true);
            sideInputLayout.setErrorEnabled(false);
            perimeterInputLayout.setErrorEnabled(false);
            areaInputLayout.setErrorEnabled(false);

            diagonalInputLayout.setError(more0);

            hideResults();
            return;
        }
        else {
            showResults();
        }

        try
        {
            // The cast rounds the parsed number to float precision before storing it in the double
            // field, so inputs with more than about seven significant digits lose their tail.
            diagonalInputValue = (float)(Double.parseDouble(diagonalInput.getText().toString()));
        }

        catch (java.lang.NumberFormatException e) {

            diagonalInputLayout.setError(insertValid);
            hideResults();
            return;
        }

        sideInput.setError(null);
        sideInput.getText().clear();
        areaInput.getText().clear();
        areaInput.setError(null);
        perimeterInput.getText().clear();
        perimeterInput.setError(null);

        diagonalResult.setVisibility(View.GONE);
        sideResult.setVisibility(View.VISIBLE);
        perimeterResult.setVisibility(View.VISIBLE);
        areaResult.setVisibility(View.VISIBLE);


        sideFromDiagonal = diagonalInputValue / sqrt2;
        sideResult.setText("a=" + df.format(sideFromDiagonal));


        // The first factor repeats the expression that produced sideFromDiagonal, so this is side
        // times side, which equals d squared over two up to the float error in sqrt2.
        areaFromDiagonal = (diagonalInputValue/sqrt2) * sideFromDiagonal;
        areaResult.setText("S=" + df.format(areaFromDiagonal));

        perimeterFromDiagonal = 4*(diagonalInputValue/sqrt2);
        perimeterResult.setText("P=" + df.format(perimeterFromDiagonal));
    }

    /**
     * Handler for the perimeter input. Example: P 10 gives a=2.5, d of about 3.5355, shown as
     * "3.536", and S=6.25. The diagonal is computed inline and not kept in a field.
     */
    public void calculate_with_p(View view){

        String perimeter = perimeterInput.getText().toString();

        DecimalFormat df = new DecimalFormat("0.###");

        String more0 = getResources().getString(R.string.more_0_patrat);
        String insertValid = getResources().getString(R.string.insert_valid);


        if(TextUtils.isEmpty(perimeter)){
            hideResults();
            perimeterInputLayout.setErrorEnabled(true);
            sideInputLayout.setErrorEnabled(false);
            diagonalInputLayout.setErrorEnabled(false);
            areaInputLayout.setErrorEnabled(false);

            perimeterInputLayout.setError(insertValid);

            return;
        }
        else {
            showResults();
            sideInputLayout.setErrorEnabled(false);
            diagonalInputLayout.setErrorEnabled(false);
            perimeterInputLayout.setErrorEnabled(false);
            areaInputLayout.setErrorEnabled(false);
        }

        if(Inputs.isZero(perimeter)){

            perimeterInputLayout.setErrorEnabled(true);
            sideInputLayout.setErrorEnabled(false);
            diagonalInputLayout.setErrorEnabled(false);
            areaInputLayout.setErrorEnabled(false);

            perimeterInputLayout.setError(more0);

            hideResults();
            return;
        }
        else {
            showResults();
        }

        try
        {
            // Same float rounding as in the diagonal handler.
            perimeterInputValue = (float)(Double.parseDouble(perimeterInput.getText().toString()));
        } catch (java.lang.NumberFormatException e) {

            perimeterInputLayout.setError(insertValid);
            hideResults();
            return;
        }

        sideInput.getText().clear();
        sideInput.setError(null);
        areaInput.getText().clear();
        areaInput.setError(null);
        diagonalInput.getText().clear();
        diagonalInput.setError(null);

        sideResult.setVisibility(View.VISIBLE);
        diagonalResult.setVisibility(View.VISIBLE);
        perimeterResult.setVisibility(View.GONE);
        areaResult.setVisibility(View.VISIBLE);

        sideFromPerimeter = perimeterInputValue / 4;

        sideResult.setText("a=" + df.format(sideFromPerimeter));
        diagonalResult.setText("d=" + df.format(sideFromPerimeter*sqrt2));
        areaFromPerimeter = sideFromPerimeter*sideFromPerimeter;
        areaResult.setText("S=" + df.format(areaFromPerimeter));

    }

    /**
     * Handler for the area input. Example: S 2 gives a of about 1.41421, shown as "1.414", d of
     * about 1.99999997, shown as "2", and P shown as "5.657".
     */
    public void calculate_with_s(View view){

        String area = areaInput.getText().toString();

        DecimalFormat df = new DecimalFormat("0.###");

        String more0 = getResources().getString(R.string.more_0_patrat);
        String insertValid = getResources().getString(R.string.insert_valid);



        if(TextUtils.isEmpty(area)){

            hideResults();
            areaInputLayout.setErrorEnabled(true);
            sideInputLayout.setErrorEnabled(false);
            diagonalInputLayout.setErrorEnabled(false);
            perimeterInputLayout.setErrorEnabled(false);

            areaInputLayout.setError(insertValid);


            return;
        }
        else {
            showResults();
            sideInputLayout.setErrorEnabled(false);
            diagonalInputLayout.setErrorEnabled(false);
            perimeterInputLayout.setErrorEnabled(false);
            areaInputLayout.setErrorEnabled(false);
        }


        if(Inputs.isZero(area)){
            areaInputLayout.setErrorEnabled(true);
            sideInputLayout.setErrorEnabled(false);
            diagonalInputLayout.setErrorEnabled(false);
            perimeterInputLayout.setErrorEnabled(false);

            areaInputLayout.setError(more0);

            hideResults();
            return;
        }
        else {
            showResults();
        }

        try
        {
            areaInputValue = (float)(Double.parseDouble(areaInput.getText().toString()));
        } catch (java.lang.NumberFormatException e) {
            // Unlike the other three handlers, this one reports unparseable text with a short
            // toast rather than an error on its input layout.
            Toast.makeText(this, insertValid, Toast.LENGTH_SHORT).show();
            hideResults();
            return;
        }
        sideInput.getText().clear();
        sideInput.setError(null);
        diagonalInput.getText().clear();
        diagonalInput.setError(null);
        perimeterInput.getText().clear();
        perimeterInput.setError(null);

        areaResult.setVisibility(View.GONE);
        sideResult.setVisibility(View.VISIBLE);
        diagonalResult.setVisibility(View.VISIBLE);
        perimeterResult.setVisibility(View.VISIBLE);

        // The diagonal and perimeter below both derive from this side, so any rounding in it
        // carries into both results.
        sideFromArea = Math.sqrt(areaInputValue);

        sideResult.setText("a=" + df.format(sideFromArea));
        diagonalFromArea = sideFromArea*sqrt2;

        diagonalResult.setText("d=" + df.format(diagonalFromArea));
        perimeterFromArea = sideFromArea*4;

        perimeterResult.setText("P=" + df.format(perimeterFromArea));
    }

    /**
     * Reads the saved code with an empty default. On first launch setLanguage therefore returns
     * early and the system language stays.
     */
    public void loadSavedLanguage(){
        SharedPreferences langPrefs = getSharedPreferences("CommonPrefs", MODE_PRIVATE);
        String savedLanguage = langPrefs.getString("Language", "");
        setLanguage(savedLanguage);
        return;
    }

    /**
     * Same lookup as hideResults; both layout fields end up referring to the one panel.
     */
    public void showResults(){
        resultsLayoutToShow = (LinearLayout) findViewById(R.id.relativeLayout);
        resultsLayoutToShow.setVisibility(View.VISIBLE);
    }

    /**
     * Opens a store listing with a view intent; whichever app handles the link decides how it is
     * shown.
     */
    public void google_play(View view){
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.moreapps"));
        startActivity(intent);
    }
    /**
     * When a language has been chosen, writes it into the incoming configuration so the screen
     * does not switch back to the locale carried by newConfig. With locale still null, the new
     * configuration is left as delivered.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if(locale!=null) {
            newConfig.locale = locale;
            Locale.setDefault(locale);
            getBaseContext().getResources().updateConfiguration(newConfig, getBaseContext().getResources().getDisplayMetrics());

        }
    }

    /**
     * Builds the screen: inflates the layout, starts the banner ad request, binds the views, then
     * applies the language, the toolbar and the fonts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.patrat);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Has to come before showAdButton, loadSavedLanguage and the typeface setup below, since
        // all of them use the fields it fills.
        initViews();

        // Shows the ad button for five seconds when the screen opens.
        showAdButton();

        // Runs after initViews because setLanguage ends in updateLabels, which writes to the label
        // views.
        loadSavedLanguage();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.patrat);

        toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);


        // The clear action lives in this toolbar menu, which is separate from the options menu
        // filled in onCreateOptionsMenu.
        toolbar.inflateMenu(R.menu.delete_menu);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts MainActivity with a fresh intent instead of finishing this activity.
                Intent goBack = new Intent(Square.this,MainActivity.class);
                startActivity(goBack);
            }
        });

        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                // The only handled item is delete_input, and the listener returns false in every
                // case, including after clearing.
                switch (item.getItemId()){
                    case R.id.delete_input:
                        clearInputs();
                }
                return false;
            }
        });


        // Loads the font from the assets folder once and applies the same Typeface to the labels,
        // titles and results. The inputs keep their default font.
        Typeface font = Typeface.createFromAsset(getAssets(), "Fonts/Roboto-Italic.ttf");
        sideLabel.setTypeface(font);
        diagonalLabel.setTypeface(font);
        perimeterLabel.setTypeface(font);
        areaLabel.setTypeface(font);
        formulaTitle.setTypeface(font);
        resultsTitle.setTypeface(font);
        elementsTitle.setTypeface(font);

        sideResult.setTypeface(font);
        diagonalResult.setTypeface(font);
        areaResult.setTypeface(font);
        perimeterResult.setTypeface(font);

    }

    /**
     * Fills the activity's options menu from menu_main, separate from the toolbar's delete_menu.
     * Returning true lets that menu be shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }


}
