/*
 * Solves a triangle in three modes: from sides a, b and c it finds the semiperimeter, the Heron
 * area and the height onto b; from b and the area it finds the height; from b and the height it
 * finds the area. onCreate binds the views, loads an ad banner, shows a promo button for five
 * seconds, applies the language saved in the "CommonPrefs" preferences and wires the toolbar. Each
 * calculate_* handler validates its fields in a fixed order, puts any error on the matching
 * TextInputLayout, and hides the results panel on failure. On success it parses the numbers,
 * clears the fields that mode does not use and shows only the result views it filled. Computed
 * values and the chosen Locale are kept in fields shared by these methods.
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

public class TAscutit extends Activity {

    /**
     * Working values for the three calculations. Each handler overwrites only the ones it uses, so
     * a value can still hold the result of an earlier call in another mode.
     */
    double semiperimeter, computedArea, triangleHeight, sideA, sideB, sideC, givenArea, baseBH, heronArea, baseBS, givenHeight;
    /**
     * hideResults and showResults assign the same view, R.id.relativeLayout, to these two fields,
     * so both refer to one panel.
     */
    LinearLayout resultsLayout, resultsPanel;
    EditText sideInput, sideBInput, sideCInput, areaInput, heightInput;
    TextInputLayout sideALayout, areaLayout, heightLayout, sideBLayout, sideCLayout;
    ImageButton promoButton;
    private TextView areaLabel, semiperimeterLabel, heightLabel, sidesLabel, resultsLabel, elementsLabel, formulaLabel, semiperimeterResult, areaResult, heightResult;
    /**
     * Stays null until setLanguage receives a non-empty code; onConfigurationChanged reapplies it
     * only when it is set.
     */
    private Locale locale;
    /**
     * Hides the promo button. It is posted with a 5000 ms delay from showPromoButton, so
     * the button stays visible for five seconds after the activity is created.
     */
    Runnable hidePromoRunnable = new Runnable() {
        @Override
        public void run() {

            promoButton.setVisibility(View.GONE);
        }
    };

    /**
     * Must run after setContentView, because findViewById searches only the inflated layout. The
     * view ids do not match the field names, so this method is the only place that shows which
     * widget each field holds.
     */
    private void initViews() { //linkages
        formulaLabel = (TextView) findViewById(R.id.textView);
        elementsLabel = (TextView) findViewById(R.id.textView2);
        resultsLabel = (TextView) findViewById(R.id.textView11);
        semiperimeterLabel = (TextView) findViewById(R.id.d1romb);
        sidesLabel = (TextView) findViewById(R.id.latura_romb);
        heightLabel = (TextView) findViewById(R.id.h_romb);
        areaLabel = (TextView) findViewById(R.id.s_romb);
        sideInput = (EditText) findViewById(R.id.lromb);
        sideBInput = (EditText) findViewById(R.id.diagonala_d1);
        sideCInput = (EditText) findViewById(R.id.diagonala_d2);
        areaInput = (EditText) findViewById(R.id.romb_aria);
        heightInput = (EditText) findViewById(R.id.inaltimea_romb);
        promoButton = (ImageButton) findViewById(R.id.imageButton);
        semiperimeterResult = (TextView) findViewById(R.id.semi_P);
        heightResult = (TextView) findViewById(R.id.inaltimea_H);
        areaResult = (TextView) findViewById(R.id.aria_S);
        sideALayout = (TextInputLayout) findViewById(R.id.input_asc_a);
        sideBLayout = (TextInputLayout) findViewById(R.id.input_asc_b);
        sideCLayout = (TextInputLayout) findViewById(R.id.input_asc_c);
        heightLayout = (TextInputLayout) findViewById(R.id.input_asc_h);
        areaLayout = (TextInputLayout) findViewById(R.id.input_asc_S);
    }

    /**
     * Reloads the label strings from resources, so the labels follow a locale that setLanguage has
     * just applied. Input hints and the result texts are not reset here.
     */
    private void updateTexts() //changes texts in activity
    {
        elementsLabel.setText(R.string.elements);
        formulaLabel.setText(R.string.formula);
        resultsLabel.setText(R.string.results);
        sidesLabel.setText(R.string.abc_scalen);
        semiperimeterLabel.setText(R.string.semiperimetru);
        heightLabel.setText(R.string.h_romb);
        areaLabel.setText(R.string.s_romb); //end outputs
    }

    /**
     * Errors are cleared on both the EditTexts and their TextInputLayouts, then the text is
     * emptied. The result TextViews keep their old text, but hideResults makes the whole panel
     * invisible.
     */
    public void clearInputs() //delete inputs
    {
        sideInput.setError(null);
        sideBInput.setError(null);
        sideCInput.setError(null);
        areaInput.setError(null);
        heightInput.setError(null);
        sideInput.getText().clear();
        sideBInput.getText().clear();
        sideCInput.getText().clear();
        areaInput.getText().clear();
        heightInput.getText().clear();
        sideALayout.setErrorEnabled(false);
        sideBLayout.setErrorEnabled(false);
        sideCLayout.setErrorEnabled(false);
        heightLayout.setErrorEnabled(false);
        areaLayout.setErrorEnabled(false);
        hideResults();
    }

    /**
     * loadSavedLanguage passes "" when no language has been saved, so the early return keeps the
     * system locale on a first launch. A non-empty code is written back to preferences even when
     * it was just read from them.
     */
    public void setLanguage(String langCode) //this sets what language is set now
    {
        if (langCode.equalsIgnoreCase("")) {
            return;
        }
        locale = new Locale(langCode);
        saveLanguage(langCode);
        Locale.setDefault(locale);
        // A fresh Configuration that carries only the locale is applied to the base context's
        // resources. Later getString calls, including those in updateTexts and the calculate_*
        // handlers, then resolve in the chosen language.
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        updateTexts();
    }

    public void showPromoButton() {
        promoButton.setVisibility(View.VISIBLE);
        // The runnable is posted on the button's own message queue. It only touches promoButton,
        // which initViews must have assigned before this call.
        promoButton.postDelayed(hidePromoRunnable, 5000);
    }

    /**
     * Uses the same file and key that loadSavedLanguage reads. apply() writes to disk in the
     * background, so the call returns before the write has finished.
     */
    public void saveLanguage(String language) {
        SharedPreferences languagePrefs = getSharedPreferences("CommonPrefs", Activity.MODE_PRIVATE);
        SharedPreferences.Editor languagePrefEditor = languagePrefs.edit();
        languagePrefEditor.putString("Language", language);
        languagePrefEditor.apply();
    }

    /**
     * The panel is looked up on every call, so this works even before showResults has ever run.
     */
    public void hideResults() {
        resultsLayout = (LinearLayout) findViewById(R.id.relativeLayout);
        resultsLayout.setVisibility(View.GONE);
    }

    /**
     * Validates a, then b, then c, each for empty text and then for zero. The first failure marks
     * only that field's layout, clears the error flag on the other four and hides the results.
     * Error messages are resolved at call time, so they follow the current locale.
     */
    public void calculate_with_abc(View view) {
        // "0.###" prints at most three decimals and drops trailing zeros, so 9.0 prints as "9" and
        // 14.6969 as "14.697". The decimal separator follows the default locale that setLanguage
        // sets, while Double.parseDouble below always expects a dot.
        DecimalFormat format1 = new DecimalFormat("0.###");
        String latura_Output = sideInput.getText().toString(); //for validation
        String latura_II_Output = sideBInput.getText().toString();
        String latura_III_Output = sideCInput.getText().toString();
        // error1_Edittext is used for zero values; error2_Edittext is used for empty text, text
        // that cannot be parsed and sides that do not form a triangle.
        String error1_Edittext = getResources().getString(R.string.more_0_patrat);
        String error2_Edittext = getResources().getString(R.string.insert_valid);

        if (TextUtils.isEmpty(latura_Output)) //validating latura_I input and clearing the other inputs
        {

            sideALayout.setErrorEnabled(true);
            sideBLayout.setErrorEnabled(false);
            sideCLayout.setErrorEnabled(false);
            heightLayout.setErrorEnabled(false);
            areaLayout.setErrorEnabled(false);
            sideALayout.setError(error2_Edittext);
            hideResults();
            return;
        } else {
            // Once a is non-empty, the error flags on all five layouts are turned off, so errors
            // left by an earlier call in another mode disappear.
            showResults();
            sideALayout.setErrorEnabled(false);
            sideBLayout.setErrorEnabled(false);
            sideCLayout.setErrorEnabled(false);
            heightLayout.setErrorEnabled(false);
            areaLayout.setErrorEnabled(false);
        }
        // Any text that parses to zero ("0", "0.0", "00") sets the error, hides the results and
        // stops the calculation.
        if (Inputs.isZero(latura_Output)) {
            hideResults();
            sideALayout.setErrorEnabled(true);
            sideBLayout.setErrorEnabled(false);
            sideCLayout.setErrorEnabled(false);
            heightLayout.setErrorEnabled(false);
            areaLayout.setErrorEnabled(false);
            sideALayout.setError(error1_Edittext);
            return;
        } else {
            showResults();
        } //end validation input_a_I
        if (TextUtils.isEmpty(latura_II_Output)) //validating input b_II
        {
            sideBLayout.setErrorEnabled(true);
            sideALayout.setErrorEnabled(false);
            sideCLayout.setErrorEnabled(false);
            heightLayout.setErrorEnabled(false);
            areaLayout.setErrorEnabled(false);
            sideBLayout.setError(error2_Edittext);
            hideResults();
            return;
        } else if (Inputs.isZero(latura_II_Output)) {
            hideResults();
            sideBLayout.setErrorEnabled(true);
            sideALayout.setErrorEnabled(false);
            sideCLayout.setErrorEnabled(false);
            heightLayout.setErrorEnabled(false);
            areaLayout.setErrorEnabled(false);
            sideBLayout.setError(error1_Edittext);
            return;
        } //end validation input b_II

        if (TextUtils.isEmpty(latura_III_Output)) //validating input c_III
        {
            sideCLayout.setErrorEnabled(true);
            sideALayout.setErrorEnabled(false);
            sideBLayout.setErrorEnabled(false);
            heightLayout.setErrorEnabled(false);
            areaLayout.setErrorEnabled(false);
            sideCLayout.setError(error2_Edittext);
            hideResults();
            return;
        } else if (Inputs.isZero(latura_III_Output)) {
            hideResults();
            sideCLayout.setErrorEnabled(true);
            sideALayout.setErrorEnabled(false);
            sideBLayout.setErrorEnabled(false);
            heightLayout.setErrorEnabled(false);
            areaLayout.setErrorEnabled(false);
            sideCLayout.setError(error1_Edittext);
            return;
        } //end validation input c_III

        // Parsing runs only after every field is non-empty. Text such as "." or "-" passes the
        // empty checks but fails here. That sets an error on the layout and hides the results.
        try {
            sideA = Double.parseDouble(sideInput.getText().toString());
        } catch (NumberFormatException e) {
            sideALayout.setError(error2_Edittext);
            hideResults();
            return;
        } //end try/catch section 1/3

        try {
            sideB = Double.parseDouble(sideBInput.getText().toString());
        } catch (NumberFormatException e) {
            sideBLayout.setError(error2_Edittext);
            hideResults();
            return;
        } //end try/catch section 2/3

        try {
            sideC = Double.parseDouble(sideCInput.getText().toString());
        }

        catch (NumberFormatException e) {
            sideCLayout.setError(error2_Edittext);
            hideResults();
            return;
        }

        // Area and height input are not used in this mode, so they are emptied once all three
        // sides have parsed.
        areaInput.getText().clear();
        areaInput.setError(null);
        heightInput.getText().clear();
        heightInput.setError(null); //clear other editExts when you got all data's for calculations

        // All three result views are made visible because this mode fills all three; the other
        // modes hide the ones they do not compute.
        heightResult.setVisibility(View.VISIBLE);
        semiperimeterResult.setVisibility(View.VISIBLE);
        areaResult.setVisibility(View.VISIBLE); //visibilities for semiP; height; area/result

        // For sides 5, 6 and 7, p=(5+6+7)/2=9, which "0.###" prints as "p=9".
        semiperimeter = (sideA + sideB + sideC) / 2.0;
        semiperimeterResult.setText("p=" + format1.format(semiperimeter)); //semiP result
        // Heron's formula takes the semiperimeter and the three sides. For sides 5, 6 and 7, p=9
        // and S=sqrt(9*4*3*2)=sqrt(216), shown as 14.697. If the three sides cannot form a
        // triangle, one factor is negative and Math.sqrt gives NaN: the three sides get an error
        // and the results are hidden.
        heronArea = Math.sqrt(semiperimeter * (semiperimeter - sideA) * (semiperimeter - sideB) * (semiperimeter - sideC)); //heron's method
        if (Double.isNaN(heronArea)) {
            sideALayout.setError(error2_Edittext);
            sideBLayout.setError(error2_Edittext);
            sideCLayout.setError(error2_Edittext);
            hideResults();
            return;
        }
        areaResult.setText("S=" + format1.format(heronArea));
        // The height is taken onto side b, the value from sideBInput, using S = b*h/2. With
        // sides 5, 6 and 7 it is 2*14.697/6, shown as 4.899.
        triangleHeight = (2 * heronArea) / (sideB); //triunghiul ascutitunghic
        heightResult.setText("h=" + format1.format(triangleHeight));
    }

    /**
     * Validation runs in the order b then S, empty before zero, and works the same way as in
     * calculate_with_abc. Only b and the area are read; sides a and c are ignored.
     */
    public void calculate_with_bS(View view) {
        DecimalFormat format1 = new DecimalFormat("0.###");
        String latura_II_Output = sideBInput.getText().toString(); //for validation
        String area_Output = areaInput.getText().toString();
        String error1_Edittext = getResources().getString(R.string.more_0_patrat);
        String error2_Edittext = getResources().getString(R.string.insert_valid);

        if (TextUtils.isEmpty(latura_II_Output)) //validating input b
        {
            sideBLayout.setErrorEnabled(true);
            sideALayout.setErrorEnabled(false);
            sideCLayout.setErrorEnabled(false);
            heightLayout.setErrorEnabled(false);
            areaLayout.setErrorEnabled(false);
            sideBLayout.setError(error2_Edittext);
            hideResults();
            return;
        }

        // Reached only when b is non-empty; every layout's error flag is reset before the zero
        // check on b.
        sideALayout.setErrorEnabled(false);
        sideBLayout.setErrorEnabled(false);
        sideCLayout.setErrorEnabled(false);
        heightLayout.setErrorEnabled(false);
        areaLayout.setErrorEnabled(false);
        if (Inputs.isZero(latura_II_Output)) {
            sideBLayout.setErrorEnabled(true);
            sideALayout.setErrorEnabled(false);
            sideCLayout.setErrorEnabled(false);
            heightLayout.setErrorEnabled(false);
            areaLayout.setErrorEnabled(false);
            sideBLayout.setError(error1_Edittext);
            hideResults();
            return;
        } else {
            showResults();
        } //end validation for input b I included

        if (TextUtils.isEmpty(area_Output)) //validating input S
        {
            areaLayout.setErrorEnabled(true);
            sideALayout.setErrorEnabled(false);
            sideCLayout.setErrorEnabled(false);
            heightLayout.setErrorEnabled(false);
            sideBLayout.setErrorEnabled(false);
            areaLayout.setError(error2_Edittext);
            hideResults();
            return;
        }

        if (Inputs.isZero(area_Output)) {
            areaLayout.setErrorEnabled(true);
            sideALayout.setErrorEnabled(false);
            sideCLayout.setErrorEnabled(false);
            heightLayout.setErrorEnabled(false);
            sideBLayout.setErrorEnabled(false);
            areaLayout.setError(error1_Edittext);
            hideResults();
            return;
        } else {
            showResults();
            // Only the EditText's own error is cleared here; the layout flags were already reset
            // above.
            areaInput.setError(null);
        } //end validation for input S included

        try {
            // The parsed value is cast to float before being stored in the double field, so it
            // keeps only float precision.
            baseBS = (float) Double.parseDouble(sideBInput.getText().toString());
        } catch (NumberFormatException e) {
            sideBLayout.setError(error2_Edittext);
            hideResults();
            return;
        } //end try/catch section 1/2

        try {
            givenArea = (float) Double.parseDouble(areaInput.getText().toString());
        } catch (NumberFormatException e) {
            areaLayout.setError(error2_Edittext);
            hideResults();
            return;
        } //end try/catch section 2/2

        // Sides a and c and the height input play no part in this mode, so they are emptied after
        // both values have parsed.
        sideInput.getText().clear();
        sideInput.setError(null);
        sideCInput.getText().clear();
        sideCInput.setError(null);
        heightInput.getText().clear();
        heightInput.setError(null); //clear Input a;c; height when you get input b;s to solve the problem

        heightResult.setVisibility(View.VISIBLE);
        // Area and semiperimeter are not computed here, so their views are hidden; any text left
        // from an earlier calculation stays in them but is not shown.
        areaResult.setVisibility(View.GONE);
        semiperimeterResult.setVisibility(View.GONE); //visibilities for semiP; height; area/result

        // The inverse of S = b*h/2, so h = 2S/b. For b=6 and S=12, h=24/6=4, printed as "h=4".
        triangleHeight = (2.0 * givenArea) / baseBS;
        heightResult.setText("h=" + format1.format(triangleHeight)); //height results
    }

    /**
     * Mirrors calculate_with_bS with the height in place of the area: b is checked first, then h,
     * each for empty text and then for zero, before anything is parsed.
     */
    public void calculate_with_bh(View view) {
        String latura_II_Output = sideBInput.getText().toString(); //for validation
        String inaltime_Output = heightInput.getText().toString();
        DecimalFormat format1 = new DecimalFormat("0.###");
        String error1_Edittext = getResources().getString(R.string.more_0_patrat);
        String error2_Edittext = getResources().getString(R.string.insert_valid);

        if (TextUtils.isEmpty(latura_II_Output)) //validating input b
        {
            sideBLayout.setErrorEnabled(true);
            sideALayout.setErrorEnabled(false);
            sideCLayout.setErrorEnabled(false);
            heightLayout.setErrorEnabled(false);
            areaLayout.setErrorEnabled(false);
            sideBLayout.setError(error2_Edittext);
            hideResults();
            return;
        }

        sideALayout.setErrorEnabled(false);
        sideBLayout.setErrorEnabled(false);
        sideCLayout.setErrorEnabled(false);
        heightLayout.setErrorEnabled(false);
        areaLayout.setErrorEnabled(false);
        if (Inputs.isZero(latura_II_Output)) {
            sideBLayout.setErrorEnabled(true);
            sideALayout.setErrorEnabled(false);
            sideCLayout.setErrorEnabled(false);
            heightLayout.setErrorEnabled(false);
            areaLayout.setErrorEnabled(false);
            sideBLayout.setError(error1_Edittext);
            hideResults();
            return;
        } else {
            showResults();
        } //end validation for input b I included

        if (TextUtils.isEmpty(inaltime_Output)) //validating input h
        {
            heightLayout.setErrorEnabled(true);
            sideALayout.setErrorEnabled(false);
            sideCLayout.setErrorEnabled(false);
            sideBLayout.setErrorEnabled(false);
            areaLayout.setErrorEnabled(false);
            heightLayout.setError(error2_Edittext);
            hideResults();
            return;
        }

        if (Inputs.isZero(inaltime_Output)) {
            heightLayout.setErrorEnabled(true);
            sideALayout.setErrorEnabled(false);
            sideCLayout.setErrorEnabled(false);
            sideBLayout.setErrorEnabled(false);
            areaLayout.setErrorEnabled(false);
            heightLayout.setError(error1_Edittext);
            hideResults();
            return;
        } else {
            showResults();
        } //end validation for input h included

        try {
            // Like the other two-value mode, both inputs pass through a float cast before they
            // reach the double fields.
            baseBH = (float) Double.parseDouble(sideBInput.getText().toString());
        } catch (NumberFormatException e) {
            sideBLayout.setError(error2_Edittext);
            hideResults();
            return;
        } //try/catch section 1/2

        try {
            givenHeight = (float) Double.parseDouble(heightInput.getText().toString());
        } catch (NumberFormatException e) {
            heightLayout.setError(error2_Edittext);
            hideResults();
            return;
        } //try/catch section 2/2

        // a, c and the area input are unused in this mode and are emptied once b and h have
        // parsed.
        sideInput.getText().clear(); //clear input a
        sideInput.setError(null);
        sideCInput.getText().clear(); //clear input c
        sideCInput.setError(null);
        areaInput.getText().clear();
        areaInput.setError(null);

        // Only the area view stays visible, since this mode computes nothing else.
        heightResult.setVisibility(View.GONE);
        semiperimeterResult.setVisibility(View.GONE);
        areaResult.setVisibility(View.VISIBLE); //visibilities for semiP; height; area/result

        // For b=6 and h=4, S=6*4/2=12, printed as "S=12".
        computedArea = (baseBH * givenHeight) / 2.0; //compute the area of ascutit
        areaResult.setText("S=" + format1.format(computedArea)); //now putting result into the textview
    }

    /**
     * The default "" makes setLanguage return at once when nothing has been stored, so no locale
     * change is made.
     */
    public void loadSavedLanguage() {
        SharedPreferences languagePrefs = getSharedPreferences("CommonPrefs", Activity.MODE_PRIVATE);
        String language = languagePrefs.getString("Language", "");
        setLanguage(language);
    }

    /**
     * Calculation handlers call this after a field passes a check; any later failing check in the
     * same call hides the panel again.
     */
    public void showResults() {
        resultsPanel = (LinearLayout) findViewById(R.id.relativeLayout);
        resultsPanel.setVisibility(View.VISIBLE);
    }

    /**
     * The single View parameter gives the signature a layout onClick attribute needs; the
     * parameter itself is not read. The ACTION_VIEW intent with an https Uri is handled by
     * whichever installed app resolves it.
     */
    public void google_play(View view) { //opens the app's page on google play
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.expandme")));
    }

    /**
     * Without this, a configuration change would bring back the system locale in the resources.
     * The saved locale is copied into the incoming configuration and applied again.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Checks the active language
        if (locale != null) {
            newConfig.locale = locale;
            Locale.setDefault(locale);
            getBaseContext().getResources().updateConfiguration(newConfig, getBaseContext().getResources().getDisplayMetrics());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.t_ascutit);
        // The banner request is built with default settings and loaded as soon as the layout is
        // inflated.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // initViews must run before showPromoButton and loadSavedLanguage, because both use fields it
        // assigns. Calling them earlier would throw a NullPointerException.
        initViews(); //this starts the method with EditText linkages
        showPromoButton();

        // The saved language is applied before the toolbar title is set, so setTitle resolves its
        // string in that language.
        loadSavedLanguage();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.t_ascutitunghic);
        toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
        // The back arrow starts a new Tip_Triunghi activity; this activity is not finished and
        // remains on the back stack.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TAscutit.this, Tip_Triunghi.class);
                startActivity(intent);
            }
        });
        // The plain Activity does not use this Toolbar as its action bar, so its menu is inflated
        // directly into the widget and handled by its own listener.
        toolbar.inflateMenu(R.menu.delete_menu);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Only the delete_input item is handled; any other item falls through and nothing
                // happens.
                if (item.getItemId() == R.id.delete_input) {
                    clearInputs();
                }

                return false;
            }
        });
        // The font is loaded from the app's assets under this path once and applied to the labels
        // and result views.
        Typeface face = Typeface.createFromAsset(getAssets(), "Fonts/Roboto-Italic.ttf");
        sidesLabel.setTypeface(face);
        semiperimeterLabel.setTypeface(face);
        areaLabel.setTypeface(face);
        formulaLabel.setTypeface(face);
        resultsLabel.setTypeface(face);
        elementsLabel.setTypeface(face);
        semiperimeterResult.setTypeface(face);
        areaLabel.setTypeface(face);
        heightResult.setTypeface(face);
        areaResult.setTypeface(face);
        heightLabel.setTypeface(face);
    }

    /**
     * Inflates menu_main into the activity's own options menu, which is separate from the
     * toolbar's delete_menu; returning true lets that menu be shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }
}
