/*
 * A triangle calculator screen that reads side lengths, a height or an area from five text fields
 * and shows derived values in a results panel. onCreate inflates the layout, binds the views,
 * shows a promo button for five seconds and applies any saved language before it sets up the
 * toolbar. Three button handlers compute in different modes: three sides give the semiperimeter,
 * the Heron area and the height onto b; base and area give the height; base and height give the
 * area. Each handler checks its fields in a fixed order, stops at the first problem with one error
 * shown and the panel hidden, and on success clears the fields that the other modes use. The
 * chosen language code is kept in shared preferences and applied again on later starts and on
 * configuration changes.
 */
package com.ralrilia.geometryforall;

import android.app.Activity;
import android.content.Context;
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

/**
 * The numeric fields are written and read within a single handler call, so no calculation depends
 * on values left by an earlier one.
 */
public class TObtuz extends Activity {

    /**
     * applyLabels resets the text of these labels after a language change; the three value views
     * show the computed results.
     */
    private TextView sideLabel;
    private TextView heightLabel;
    private TextView areaLabel;
    private TextView formulaLabel;
    private TextView resultsLabel;
    private TextView elementsLabel;
    private TextView semiperimeterLabel;
    private TextView semiPerimeterValue;
    private TextView heightValue;
    private TextView areaValue;

    /**
     * These wrappers display the error messages, and each handler enables the error state on at
     * most one of them at a time.
     */
    TextInputLayout sideAInput;
    TextInputLayout sideBInput;
    TextInputLayout sideCInput;
    TextInputLayout heightInput;
    TextInputLayout areaInput;

    /**
     * sideBField serves as the base b in all three modes, which is why every handler checks it
     * first or second.
     */
    EditText sideAField;
    EditText sideBField;
    EditText sideCField;
    EditText areaField;
    EditText heightField;

    /**
     * Both fields refer to the same layout view, which is looked up again on every show or hide.
     */
    LinearLayout resultsPanel;
    LinearLayout resultsPanelAlt;

    /**
     * sideA, sideB, sideC, semiperimeter, height and area belong to the three-sides mode; baseBS
     * and areaBS to base-and-area; baseBH, heightBH and areaBH to base-and-height.
     */
    double sideA;
    double sideB;
    double baseBS;
    double baseBH;
    double sideC;
    double semiperimeter;
    double height;
    double heightBH;
    double area;
    double areaBS;
    double areaBH;

    /**
     * Stays null until setLanguage receives a non-empty code, and onConfigurationChanged applies
     * it only once it is set.
     */
    private Locale currentLocale;

    /**
     * This task runs 5000 ms after showPromoButton posts it and hides the button again.
     */
    Runnable hideButtonTask = new Runnable() {
        @Override
        public void run() {
            promoButton.setVisibility(View.GONE);
        }
    };
    ImageButton promoButton;

    /**
     * Must run after setContentView, otherwise findViewById returns null and every later use of
     * these fields throws.
     */
    private void bindViews() {
        formulaLabel = (TextView) findViewById(R.id.textView);
        elementsLabel = (TextView) findViewById(R.id.textView2);
        resultsLabel = (TextView) findViewById(R.id.textView11);
        semiperimeterLabel = ((TextView) findViewById(R.id.d1romb));
        sideLabel = (TextView) findViewById(R.id.latura_romb);
        heightLabel = (TextView) findViewById(R.id.h_romb);
        areaLabel = (TextView) findViewById(R.id.s_romb);

        sideAField = (EditText) findViewById(R.id.lromb);
        sideBField = (EditText) findViewById(R.id.diagonala_d1);
        sideCField = (EditText) findViewById(R.id.diagonala_d2);
        areaField = (EditText) findViewById(R.id.romb_aria);
        heightField = (EditText) findViewById(R.id.inaltimea_romb);

        promoButton = (ImageButton) findViewById(R.id.imageButton);

        semiPerimeterValue = (TextView) findViewById(R.id.semi_P);
        heightValue = (TextView) findViewById(R.id.inaltimea_H);
        areaValue = (TextView) findViewById(R.id.aria_S);

        sideAInput = (TextInputLayout) findViewById(R.id.input_obtuz_a);
        sideBInput = (TextInputLayout) findViewById(R.id.input_obtuz_b);
        sideCInput = (TextInputLayout) findViewById(R.id.input_obtuz_c);
        heightInput = (TextInputLayout) findViewById(R.id.input_obtuz_h);
        areaInput = (TextInputLayout) findViewById(R.id.input_obtuz_S);

    }

    /**
     * Text set at inflation keeps the previous language, so the string resources are read again
     * after setLanguage updates the configuration; only these seven labels are refreshed.
     */
    private void applyLabels(){

        elementsLabel.setText(R.string.elements);
        formulaLabel.setText(R.string.formula);
        resultsLabel.setText(R.string.results);

        sideLabel.setText(R.string.abc_scalen);
        semiperimeterLabel.setText(R.string.semiperimetru);
        heightLabel.setText(R.string.h_romb);
        areaLabel.setText(R.string.s_romb);

    }

    /**
     * Errors are cleared, then text, then the layouts' error states, then the results panel is
     * hidden, so the screen goes back to its empty state.
     */
    public void clearInputs() {

        sideAField.setError(null);
        sideBField.setError(null);
        sideCField.setError(null);
        areaField.setError(null);
        heightField.setError(null);

        sideAField.getText().clear();
        sideBField.getText().clear();
        sideCField.getText().clear();
        areaField.getText().clear();
        heightField.getText().clear();

        sideAInput.setErrorEnabled(false);
        sideBInput.setErrorEnabled(false);
        sideCInput.setErrorEnabled(false);
        heightInput.setErrorEnabled(false);
        areaInput.setErrorEnabled(false);

        hideResultsPanel();

    }

    /**
     * An empty code returns at once, which is what loadSavedLanguage passes when nothing was
     * saved, so the system locale stays in force; any other code is saved, made the default and
     * pushed into the resources before the labels are refreshed.
     */
    public void setLanguage(String languageCode) {
        if (languageCode.equalsIgnoreCase("")) {
            return;
        } else {

            currentLocale = new Locale(languageCode);
            saveLanguage(languageCode);
            // Locale.setDefault also sets the format locale that DecimalFormat uses in the
            // handlers, so in a locale with a comma separator a result of 2.5 shows as "2,5".
            Locale.setDefault(currentLocale);
            Configuration config = new Configuration();
            config.locale = currentLocale;
            getBaseContext().getResources().updateConfiguration(
                    config, getBaseContext().getResources().getDisplayMetrics());

            applyLabels();
        }

    }

    /**
     * The delayed task goes on the button's own message queue; calling this twice posts two tasks,
     * and the first one to run hides the button.
     */
    public void showPromoButton() {
        promoButton.setVisibility(View.VISIBLE);
        promoButton.postDelayed(hideButtonTask, 5000);
    }

    /**
     * The code goes under key "Language" in the private "CommonPrefs" file; apply() updates the
     * in-memory copy at once and writes to disk in the background, so a read in the same process
     * sees the new value immediately.
     */
    public void saveLanguage(String appLanguage) {

        SharedPreferences languageSPrefs;
        SharedPreferences.Editor languageEditor;

        languageSPrefs = getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE);
        languageEditor = languageSPrefs.edit();
        languageEditor.putString("Language", appLanguage);
        languageEditor.apply();

    }

    /**
     * Looks the panel up by id on every call instead of using a bound field; showResultsPanel uses
     * the same id.
     */
    public void hideResultsPanel() {

        resultsPanel = (LinearLayout) findViewById(R.id.relativeLayout);
        resultsPanel.setVisibility(View.GONE);

    }

    /**
     * Three-sides mode. a, b and c are each checked for empty and then for zero, in that order,
     * before parsing. Example 3, 4, 5: p = 6, S = sqrt(6·3·2·1) = 6, h = 2·6/4 = 3, shown as
     * "p=6", "S=6", "h=3".
     */
    public void calculate_with_abc(View view) {

        // "0.###" prints at most three decimals and drops trailing zeros: 6.0 becomes "6" and
        // 1.23456 becomes "1.235".
        DecimalFormat df = new DecimalFormat("0.###");
        String input_a = sideAField.getText().toString();
        String input_b = sideBField.getText().toString();
        String input_c = sideCField.getText().toString();

        String more_0 = getResources().getString(R.string.more_0_patrat);
        String fill_in = getResources().getString(R.string.insert_valid);

        if (TextUtils.isEmpty(input_a)) {

            sideAInput.setErrorEnabled(true);
            sideBInput.setErrorEnabled(false);
            sideCInput.setErrorEnabled(false);
            heightInput.setErrorEnabled(false);
            areaInput.setErrorEnabled(false);

            sideAInput.setError(fill_in);
            hideResultsPanel();
            return;

        } else {
            // The panel is shown as soon as a is non-empty; any later failing check hides it
            // again, so its final state follows the last check reached.
            showResultsPanel();
            sideAInput.setErrorEnabled(false);
            sideBInput.setErrorEnabled(false);
            sideCInput.setErrorEnabled(false);
            heightInput.setErrorEnabled(false);
            areaInput.setErrorEnabled(false);

        }

        // Any text that parses to zero ("0", "0.0", "00") sets the error and stops the
        // calculation.
        if (Inputs.isZero(input_a)) {

            hideResultsPanel();

            sideAInput.setErrorEnabled(true);
            sideBInput.setErrorEnabled(false);
            sideCInput.setErrorEnabled(false);
            heightInput.setErrorEnabled(false);
            areaInput.setErrorEnabled(false);

            sideAInput.setError(more_0);
            return;

        } else {
            showResultsPanel();

        }

        // Each failing check enables the error on one layout and disables the other four, so only
        // the first problem field shows a message.
        if (TextUtils.isEmpty(input_b)) {

            sideBInput.setErrorEnabled(true);
            sideAInput.setErrorEnabled(false);
            sideCInput.setErrorEnabled(false);
            heightInput.setErrorEnabled(false);
            areaInput.setErrorEnabled(false);

            sideBInput.setError(fill_in);
            hideResultsPanel();
            return;

        }

        if (Inputs.isZero(input_b)) {

            hideResultsPanel();

            sideBInput.setErrorEnabled(true);
            sideAInput.setErrorEnabled(false);
            sideCInput.setErrorEnabled(false);
            heightInput.setErrorEnabled(false);
            areaInput.setErrorEnabled(false);

            sideBInput.setError(more_0);
            return;

        }

        if (TextUtils.isEmpty(input_c)) {

            sideCInput.setErrorEnabled(true);
            sideAInput.setErrorEnabled(false);
            sideBInput.setErrorEnabled(false);
            heightInput.setErrorEnabled(false);
            areaInput.setErrorEnabled(false);

            sideCInput.setError(fill_in);
            hideResultsPanel();
            return;

        }

        if (Inputs.isZero(input_c)) {

            hideResultsPanel();

            sideCInput.setErrorEnabled(true);
            sideAInput.setErrorEnabled(false);
            sideBInput.setErrorEnabled(false);
            heightInput.setErrorEnabled(false);
            areaInput.setErrorEnabled(false);

            sideCInput.setError(more_0);
            return;

        }

        // The fields are read again for parsing. Text such as "." or "-" throws
        // NumberFormatException, which sets the error, hides the results and returns.
        try {
            sideA = Double.parseDouble(sideAField.getText().toString());
        } catch (NumberFormatException nfe) {
            sideAInput.setError(fill_in);
            hideResultsPanel();
            return;
        }
        try {
            sideB = Double.parseDouble(sideBField.getText().toString());
        } catch (NumberFormatException nfe) {
            sideBInput.setError(fill_in);
            hideResultsPanel();
            return;
        }
        try {
            sideC = Double.parseDouble(sideCField.getText().toString());
        } catch (NumberFormatException nfe) {
            sideCInput.setError(fill_in);
            hideResultsPanel();
            return;
        }

        // On success the area and height fields are emptied, so only the inputs of this mode
        // remain on screen.
        areaField.getText().clear();
        areaField.setError(null);
        heightField.getText().clear();
        heightField.setError(null);

        // The other two modes hide some of these views, so all three are made visible again here.
        heightValue.setVisibility(View.VISIBLE);
        semiPerimeterValue.setVisibility(View.VISIBLE);
        areaValue.setVisibility(View.VISIBLE);

        semiperimeter = (sideA + sideB + sideC) / 2;
        // The semiperimeter text is written before the NaN check, so after a failure it stays in
        // the hidden panel until the next success overwrites it.
        semiPerimeterValue.setText("p=" + df.format(semiperimeter));

        // Heron's formula
        area = Math.sqrt(semiperimeter * (semiperimeter - sideA)
                * (semiperimeter - sideB) * (semiperimeter - sideC));
        // If the three sides break the triangle inequality, one factor is negative, so Math.sqrt
        // returns NaN: the three sides get an error and the results are hidden.
        if (Double.isNaN(area)) {
            // Example 1, 1, 3: p = 2.5 and p − c = −0.5, so the product is negative and all three
            // side layouts get the message.
            sideAInput.setError(fill_in);
            sideBInput.setError(fill_in);
            sideCInput.setError(fill_in);
            hideResultsPanel();
            return;
        }
        // A degenerate set such as 1, 2, 3 gives p = 3 and a zero factor, so S = 0 passes the NaN
        // check and h = 0 is shown.
        areaValue.setText("S=" + df.format(area));

        // The height is taken onto side b, h = 2S/b. Text that parses to zero was rejected
        // earlier, so b is not zero here.
        height = (area * 2) / sideB;
        heightValue.setText("h=" + df.format(height));

    }

    /**
     * Base-and-area mode computes h = 2S/b, for example b = 4 and S = 6 give h = 3. Only the
     * height view stays visible.
     */
    public void calculate_with_bS(View view) {

        String input_b = sideBField.getText().toString();
        String input_S = areaField.getText().toString();

        DecimalFormat df = new DecimalFormat("0.###");

        String more_0 = getResources().getString(R.string.more_0_patrat);
        String fill_in = getResources().getString(R.string.insert_valid);

        if (TextUtils.isEmpty(input_b)) {

            sideBInput.setErrorEnabled(true);
            sideAInput.setErrorEnabled(false);
            sideCInput.setErrorEnabled(false);
            heightInput.setErrorEnabled(false);
            areaInput.setErrorEnabled(false);

            sideBInput.setError(fill_in);
            hideResultsPanel();
            return;

        } else {
            showResultsPanel();
            sideAInput.setErrorEnabled(false);
            sideBInput.setErrorEnabled(false);
            sideCInput.setErrorEnabled(false);
            heightInput.setErrorEnabled(false);
            areaInput.setErrorEnabled(false);
        }

        if (Inputs.isZero(input_b)) {

            sideBInput.setErrorEnabled(true);
            sideAInput.setErrorEnabled(false);
            sideCInput.setErrorEnabled(false);
            heightInput.setErrorEnabled(false);
            areaInput.setErrorEnabled(false);

            sideBInput.setError(more_0);

            hideResultsPanel();
            return;

        } else {
            showResultsPanel();
        }

        if (TextUtils.isEmpty(input_S)) {

            areaInput.setErrorEnabled(true);
            sideAInput.setErrorEnabled(false);
            sideCInput.setErrorEnabled(false);
            heightInput.setErrorEnabled(false);
            sideBInput.setErrorEnabled(false);

            areaInput.setError(fill_in);
            hideResultsPanel();
            return;

        }

        if (Inputs.isZero(input_S)) {

            areaInput.setErrorEnabled(true);
            sideAInput.setErrorEnabled(false);
            sideCInput.setErrorEnabled(false);
            heightInput.setErrorEnabled(false);
            sideBInput.setErrorEnabled(false);

            areaInput.setError(more_0);
            hideResultsPanel();
            return;

        } else {
            showResultsPanel();
        }

        try {
            // Casting through float keeps about seven significant digits, so an input of
            // 1.23456789 is stored as about 1.2345679 before the division.
            baseBS = (float) Double.parseDouble(sideBField.getText().toString());
        } catch (NumberFormatException nfe) {
            sideBInput.setError(fill_in);
            hideResultsPanel();
            return;
        }
        try {
            areaBS = (float) Double.parseDouble(areaField.getText().toString());
        } catch (NumberFormatException nfe) {
            areaInput.setError(fill_in);
            hideResultsPanel();
            return;
        }

        // Sides a and c and the height field are cleared, so b and S are the only inputs shown
        // with this result.
        sideAField.getText().clear();
        sideAField.setError(null);
        sideCField.getText().clear();
        sideCField.setError(null);
        heightField.getText().clear();
        heightField.setError(null);

        heightValue.setVisibility(View.VISIBLE);
        areaValue.setVisibility(View.GONE);
        semiPerimeterValue.setVisibility(View.GONE);

        height = (areaBS * 2) / baseBS;
        heightValue.setText("h=" + df.format(height));

    }

    /**
     * Base-and-height mode computes S = b·h/2, for example b = 4 and h = 3 give S = 6. Only the
     * area view stays visible.
     */
    public void calculate_with_bh(View view) {

        String input_b = sideBField.getText().toString();
        String input_h = heightField.getText().toString();

        DecimalFormat df = new DecimalFormat("0.###");

        String more_0 = getResources().getString(R.string.more_0_patrat);
        String fill_in = getResources().getString(R.string.insert_valid);

        if (TextUtils.isEmpty(input_b)) {

            sideBInput.setErrorEnabled(true);
            sideAInput.setErrorEnabled(false);
            sideCInput.setErrorEnabled(false);
            heightInput.setErrorEnabled(false);
            areaInput.setErrorEnabled(false);

            sideBInput.setError(fill_in);
            hideResultsPanel();
            return;

        } else {
            showResultsPanel();
            sideAInput.setErrorEnabled(false);
            sideBInput.setErrorEnabled(false);
            sideCInput.setErrorEnabled(false);
            heightInput.setErrorEnabled(false);
            areaInput.setErrorEnabled(false);

        }

        if (Inputs.isZero(input_b)) {

            sideBInput.setErrorEnabled(true);
            sideAInput.setErrorEnabled(false);
            sideCInput.setErrorEnabled(false);
            heightInput.setErrorEnabled(false);
            areaInput.setErrorEnabled(false);

            sideBInput.setError(more_0);
            hideResultsPanel();
            return;

        } else {
            showResultsPanel();
        }

        if (TextUtils.isEmpty(input_h)) {

            heightInput.setErrorEnabled(true);
            sideAInput.setErrorEnabled(false);
            sideCInput.setErrorEnabled(false);
            areaInput.setErrorEnabled(false);
            sideBInput.setErrorEnabled(false);

            heightInput.setError(fill_in);
            hideResultsPanel();
            return;

        }

        if (Inputs.isZero(input_h)) {
            heightInput.setErrorEnabled(true);
            sideAInput.setErrorEnabled(false);
            sideCInput.setErrorEnabled(false);
            areaInput.setErrorEnabled(false);
            sideBInput.setErrorEnabled(false);

            heightInput.setError(more_0);
            hideResultsPanel();
            return;

        } else {
            showResultsPanel();
        }

        try {
            baseBH = (float) Double.parseDouble(sideBField.getText().toString());
        } catch (NumberFormatException nfe) {
            sideBInput.setError(fill_in);
            hideResultsPanel();
            return;
        }
        try {
            // As in the base-and-area mode, both values pass through float before the product is
            // taken.
            heightBH = (float) Double.parseDouble(heightField.getText().toString());
        } catch (NumberFormatException nfe) {
            heightInput.setError(fill_in);
            hideResultsPanel();
            return;
        }

        // Sides a and c and the area field are cleared, so b and h are the only inputs shown with
        // this result.
        sideAField.getText().clear();
        sideAField.setError(null);
        sideCField.getText().clear();
        sideCField.setError(null);
        areaField.getText().clear();
        areaField.setError(null);

        heightValue.setVisibility(View.GONE);
        semiPerimeterValue.setVisibility(View.GONE);
        areaValue.setVisibility(View.VISIBLE);

        areaBH = (baseBH * heightBH) / 2;
        areaValue.setText("S=" + df.format(areaBH));

    }

    /**
     * An empty default when nothing is saved makes setLanguage return without a change; a saved
     * code is written back unchanged by setLanguage.
     */
    public void loadSavedLanguage() {

        SharedPreferences languagePrefs = getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE);
        String languageSaved = languagePrefs.getString("Language", "");

        setLanguage(languageSaved);

    }

    /**
     * Uses the same id as hideResultsPanel but stores the view in a separate field.
     */
    public void showResultsPanel() {

        resultsPanelAlt = (LinearLayout) findViewById(R.id.relativeLayout);
        resultsPanelAlt.setVisibility(View.VISIBLE);

    }

    /**
     * Opens the store page with ACTION_VIEW; startActivity throws ActivityNotFoundException if no
     * installed app can handle the intent.
     */
    public void google_play(View view) {

        Intent googleIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.example.expandMe"));

        startActivity(googleIntent);

    }

    /**
     * A configuration delivered by the system carries the system locale, so replacing it with
     * currentLocale keeps the chosen language; with no chosen language the system values stand.
     */
    @Override
    public void onConfigurationChanged(Configuration configure) {
        super.onConfigurationChanged(configure);

        if (currentLocale != null) {
            configure.locale = currentLocale;
            Locale.setDefault(currentLocale);
            getBaseContext().getResources().updateConfiguration(configure,
                    getBaseContext().getResources().getDisplayMetrics());
        }

    }

    @Override
    protected void onCreate(Bundle saveInstanceState) {

        // setContentView must come before any findViewById, including the ad view lookup and
        // bindViews.
        super.onCreate(saveInstanceState);
        setContentView(R.layout.t_obtuz);

        // The ad request uses default settings and the ad loads asynchronously.
        AdView adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // The views must be bound before showPromoButton and loadSavedLanguage run, because both
        // use the bound fields.
        bindViews();

        // Starts the five-second timer after which hideButtonTask hides the button.
        showPromoButton();

        // Runs after bindViews because setLanguage calls applyLabels, which writes to the bound
        // labels.
        loadSavedLanguage();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.t_obtuzunghic);
        toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
        // The back arrow starts a new Tip_Triunghi activity and does not finish this one.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent geoIntent = new Intent(TObtuz.this, Tip_Triunghi.class);
                startActivity(geoIntent);

            }
        });
        toolbar.inflateMenu(R.menu.delete_menu);
        // Only delete_input has a case; the listener returns false for every item, so each click
        // is reported as unhandled.
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.delete_input:
                        clearInputs();
                }
                return false;
            }
        });

        // One italic face loaded from the assets is shared by all the labels and value views.
        Typeface tf = Typeface.createFromAsset(getAssets(), "Fonts/Roboto-Italic.ttf");

        sideLabel.setTypeface(tf);
        semiperimeterLabel.setTypeface(tf);
        areaLabel.setTypeface(tf);
        formulaLabel.setTypeface(tf);
        resultsLabel.setTypeface(tf);
        elementsLabel.setTypeface(tf);
        semiPerimeterValue.setTypeface(tf);
        areaLabel.setTypeface(tf);
        heightValue.setTypeface(tf);
        areaValue.setTypeface(tf);
        heightLabel.setTypeface(tf);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true lets the inflated menu be displayed; the toolbar's delete menu is
        // inflated separately in onCreate.
        return true;
    }

}
