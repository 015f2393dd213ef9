/*
 * Shows an Android screen that works out the elements of a truncated cone from three input sets:
 * R, G and h with r derived, R, r and h with G derived, or all four values checked against each
 * other. Each calculate method reads the shared EditTexts and checks them one field at a time for
 * empty or zero text. It then parses them, writes the base areas, perimeters, lateral and total
 * area and volume into result labels, and hides both panels again when the numbers cannot form
 * such a shape. onCreate must run bindViews before loadLanguage and the typeface calls, because
 * all of them use the cached views. The chosen language is kept in shared preferences and applied
 * again on each start and on each configuration change.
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

import java.text.DecimalFormat;
import java.util.Locale;

/**
 * Keeps the views cached by bindViews and one set of double fields per mode. Each calculate method
 * writes its own set before reading it, so no result depends on an earlier call.
 */
public class Trunchi_con extends Activity {

    /**
     * Static headings whose text setLabelTexts reloads from resources after a language change. The
     * calculate methods never write them.
     */
    private TextView formulaLabel;
    private TextView elementsLabel;
    private TextView resultsLabel;
    /**
     * relativeLayout and relativeLayoutVisible both end up holding the R.id.relativeLayout panel,
     * and the two x fields hold R.id.relativeLayoutx. Each hide or show call looks the view up
     * again and stores it in its own field.
     */
    LinearLayout relativeLayout;
    LinearLayout relativeLayoutVisible;
    LinearLayout relativeLayoutxResults;
    LinearLayout relativeLayoutxInputs;
    /**
     * Made visible by showAdButton and set to GONE by hideAdTask five seconds later.
     */
    ImageButton adButton;

    /**
     * All three modes share these fields. A mode that does not take a value either leaves that
     * field alone or clears it: RGh clears small r and Rrh clears G.
     */
    EditText inputBigR;
    EditText inputSmallR;
    EditText inputG;
    EditText inputH;

    /**
     * Wrappers that show the messages. Every empty or zero failure enables the error on exactly
     * one of them and disables it on the other three.
     */
    TextInputLayout inputLayoutG;
    TextInputLayout inputLayoutH;
    TextInputLayout inputLayoutSmallR;
    TextInputLayout inputLayoutBigR;

    /**
     * Set only by setLanguage with a non-empty code. While it is null, onConfigurationChanged
     * leaves the incoming configuration as it is.
     */
    private Locale currentLocale;

    /**
     * Used in every formula in place of Math.PI. It is rounded to eleven decimals, so it matches
     * Math.PI far beyond the three decimals the labels show.
     */
    double pi = 3.14159265359;
    /**
     * Working values per mode: the RrG fields serve calculate_with_RrGh, Rrh serves
     * calculate_with_Rrh and RGh serves calculate_with_RGh. The perimeter fields further down
     * belong to the same sets.
     */
    double largeRadiusRrG;
    double smallRadiusRrG;
    double slantRrG;
    double largeBaseAreaRrG;
    double smallBaseAreaRrG;
    double lateralAreaRrG;
    double totalAreaRrG;
    double volumeRrG;
    double heightRrG;
    double smallRadiusRrh;
    double largeRadiusRrh;
    double heightRrh;
    double smallBasePerimeterRrh;
    double slantRrh;
    double lateralAreaRrh;
    double largeBasePerimeterRrh;
    double smallBaseAreaRrh;
    double largeBaseAreaRrh;
    double totalAreaRrh;
    double volumeRrh;
    double smallRadiusRGh;
    double largeRadiusRGh;
    double slantRGh;
    double lateralAreaRGh;
    double totalAreaRGh;
    double volumeRGh;
    double smallBaseAreaRGh;
    double largeBaseAreaRGh;
    double smallBasePerimeterRrG;
    double largeBasePerimeterRrG;
    double smallBasePerimeterRGh;
    double largeBasePerimeterRGh;
    /**
     * Horizontal distance between the two rims (R − r), computed from G and h by Pythagoras.
     */
    double rimOffsetRGh;
    double heightRGh;
    /**
     * The slant that the entered R, r and h would produce. It is used only to test the G the user
     * typed.
     */
    double impliedSlantRrG;

    /**
     * Result labels. parB shows a derived r and parG a derived G. cubSb and cubSbSmall show the
     * two base areas, parPB and parPb the two perimeters, cubSl the lateral area, cubSt the total
     * area and cubV the volume. Every calculate method hides parA and parH.
     */
    private TextView parALabel;
    private TextView parBLabel;
    private TextView parGLabel;
    private TextView cubSbLabel;
    private TextView slantLabel;
    private TextView cubSlLabel;
    private TextView heightLabel;
    private TextView volumeLabel;
    private TextView parHLabel;
    private TextView cubVLabel;
    private TextView parPBLabel;
    private TextView cubStLabel;
    private TextView cubSbSmallLabel;
    private TextView parPbLabel;

    /**
     * Reached from the toolbar's delete item. It resets the form to how it looks on first load:
     * empty fields, no messages and both panels hidden.
     */
    public void clearInputs() {

        // Removes any error set directly on the EditTexts. The layout-level messages that the
        // calculate methods set are turned off at the end.
        inputBigR.setError(null);
        inputSmallR.setError(null);
        inputG.setError(null);
        inputH.setError(null);

        inputBigR.getText().clear();
        inputSmallR.getText().clear();
        inputG.getText().clear();
        inputH.getText().clear();

        // Hiding both panels here matches what every failed calculation does, so the form ends in
        // the same state as after a rejected input.
        hideResultsLayout();
        hideInputsLayout();

        inputLayoutBigR.setErrorEnabled(false);
        inputLayoutSmallR.setErrorEnabled(false);
        inputLayoutH.setErrorEnabled(false);
        inputLayoutG.setErrorEnabled(false);
    }

    /**
     * Called by loadLanguage at start with whatever code is stored.
     */
    public void setLanguage(String strLang) {

        // The empty string that loadLanguage returns when nothing is saved leaves the locale,
        // resources and labels untouched.
        if (strLang.equalsIgnoreCase(""))
        {
        }
        else {

            // Stored so that onConfigurationChanged can apply the same locale again later.
            currentLocale = new Locale(strLang);
            // When called from loadLanguage this saves the same code back under the same key,
            // which changes nothing.
            saveLanguage(strLang);
            // Changing the default also changes the decimal separator in the calculate methods,
            // since each builds its DecimalFormat with the default locale.
            Locale.setDefault(currentLocale);
            Configuration config = new Configuration();
            config.locale = currentLocale;
            // Applies the locale to the live resources, so setLabelTexts can load translated
            // strings without recreating the activity.
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            setLabelTexts();
        }
    }
    /**
     * Reloads only the static headings. Result labels are not touched, because the calculate
     * methods write them with numbers. bindViews must already have run, or these fields are null.
     */
    private void setLabelTexts() {

        this.elementsLabel.setText(R.string.elements);
        this.formulaLabel.setText(R.string.formula);
        this.resultsLabel.setText(R.string.results);
        this.radiiLabel.setText(R.string.R_trunchi_con);
        this.slantLabel.setText(R.string.g_con);
        this.bazeAreaLabel.setText(R.string.bazele_trunchi);
        this.lateralAreaLabel.setText(R.string.aria_laterala);
        this.heightLabel.setText(R.string.h_echilateral);
        this.volumeLabel.setText(R.string.volumul_cubului);
    }

    /**
     * Called once from onCreate, right after bindViews has cached adButton.
     */
    public void showAdButton() {

        adButton.setVisibility(View.VISIBLE);

        // hide the button again after five seconds
        adButton.postDelayed(hideAdTask, 5000);
    }

    /**
     * Built when the activity instance is constructed, so it already exists when onCreate posts
     * it. It only sets the button to GONE.
     */
    Runnable hideAdTask = new Runnable() {

        @Override
        public void run() {

            adButton.setVisibility(View.GONE);
        }
    };

    /**
     * Writes under the "Language" key of the "CommonPrefs" file, the same pair loadLanguage reads.
     * apply() writes in the background without blocking the UI thread.
     */
    public void saveLanguage(String strLang) {

        SharedPreferences.Editor editor = getSharedPreferences("CommonPrefs", MODE_PRIVATE).edit();
        editor.putString("Language", strLang);
        editor.apply();
    }

    public void hideResultsLayout() {

        // The view is looked up on every call instead of being cached in bindViews, and
        // hideResultsLayout and showResultsLayout store it in different fields.
        relativeLayout = (LinearLayout) findViewById(R.id.relativeLayout);
        relativeLayout.setVisibility(View.GONE);
    }

    /**
     * Computes the frustum from R, G and h, deriving r. An empty or zero input marks its field and
     * stops processing. Then it parses, fills the labels, and finally hides the results if G ≤ h
     * or r ≤ 0.
     */
    public void calculate_with_RGh(View view) {

        // Shows up to three decimals and drops trailing zeros: 163.3628… becomes "163.363" and 2.0
        // becomes "2".
        DecimalFormat df = new DecimalFormat("0.###");

        // Fields are checked in the order R, G, h. Only the first field that is empty or zero gets
        // a message.
        String inputil = inputBigR.getText().toString();
        String inputil2 = inputG.getText().toString();
        String inputil3 = inputH.getText().toString();

        // field goes with a zero value and field3 with empty or unparsable text. field4 and field5
        // are each followed by a number in the range checks at the end.
        String field = getResources().getString(R.string.more_0_patrat);
        String field3 = getResources().getString(R.string.insert_valid);
        String field4 = getResources().getString(R.string.insert_grater);
        String field5 = getResources().getString(R.string.insert_lower);

        // Every failure branch follows one pattern: enable the error on its own layout only, set
        // the message, hide both panels and return.
        if (TextUtils.isEmpty(inputil)) {

            inputLayoutBigR.setErrorEnabled(true);
            inputLayoutSmallR.setErrorEnabled(false);
            inputLayoutG.setErrorEnabled(false);
            inputLayoutH.setErrorEnabled(false);
            inputLayoutBigR.setError(field3);

            hideResultsLayout();
            hideInputsLayout();
            return;
        } else {
            // A passing check shows both panels and turns off all four errors, which clears any
            // message left from an earlier call.
            showResultsLayout();
            showInputsLayout();
            inputLayoutBigR.setErrorEnabled(false);
            inputLayoutSmallR.setErrorEnabled(false);
            inputLayoutH.setErrorEnabled(false);
            inputLayoutG.setErrorEnabled(false);
        }
        // A zero is caught however it is written ("0", "0.0" or "00"), and the method stops here.
        if (Inputs.isZero(inputil)) {

            hideResultsLayout();
            hideInputsLayout();
            inputLayoutBigR.setErrorEnabled(true);
            inputLayoutSmallR.setErrorEnabled(false);
            inputLayoutG.setErrorEnabled(false);
            inputLayoutH.setErrorEnabled(false);
            inputLayoutBigR.setError(field);
            return;
        } else {
            showResultsLayout();
        }
        showInputsLayout();

        if (TextUtils.isEmpty(inputil2)) {

            inputLayoutG.setErrorEnabled(true);
            inputLayoutSmallR.setErrorEnabled(false);
            inputLayoutBigR.setErrorEnabled(false);
            inputLayoutH.setErrorEnabled(false);
            inputLayoutG.setError(field3);

            hideResultsLayout();
            hideInputsLayout();
            return;
        } else {
            showResultsLayout();
            showInputsLayout();
        }
        // A zero slant is marked and stops the method; there is no else branch here.
        if (Inputs.isZero(inputil2)) {

            hideResultsLayout();
            hideInputsLayout();
            inputLayoutG.setErrorEnabled(true);
            inputLayoutSmallR.setErrorEnabled(false);
            inputLayoutBigR.setErrorEnabled(false);
            inputLayoutH.setErrorEnabled(false);
            inputLayoutG.setError(field);
            return;
        }
        // h is checked after G, so when several fields are bad the user sees the G message first.
        if (TextUtils.isEmpty(inputil3)) {

            inputLayoutH.setErrorEnabled(true);
            inputLayoutSmallR.setErrorEnabled(false);
            inputLayoutBigR.setErrorEnabled(false);
            inputLayoutG.setErrorEnabled(false);
            inputLayoutH.setError(field3);

            hideResultsLayout();
            hideInputsLayout();
            return;
        } else {
            showResultsLayout();
        }
        if (Inputs.isZero(inputil3)) {

            hideResultsLayout();
            hideInputsLayout();
            inputLayoutH.setErrorEnabled(true);
            inputLayoutSmallR.setErrorEnabled(false);
            inputLayoutBigR.setErrorEnabled(false);
            inputLayoutG.setErrorEnabled(false);
            inputLayoutH.setError(field);
            return;
        } else {
            showResultsLayout();
        }
        // Reached only when all three fields hold non-empty, non-zero text, so both panels are
        // visible before parsing starts.
        showInputsLayout();

        try {
            // Double.parseDouble also accepts exponent forms such as "1e2" as well as plain
            // decimals.
            largeRadiusRGh = Double.parseDouble(inputBigR.getText().toString());
        } catch (NumberFormatException nfe) {

            // Parsing can still fail on text like "." or "-" that passed the checks above. In that
            // case the error shows and the results are hidden.
            inputLayoutBigR.setError(field3);
            hideResultsLayout();
            hideInputsLayout();
            return;
        }
        try {
            slantRGh = Double.parseDouble(inputG.getText().toString());
        } catch (NumberFormatException nfe) {

            inputLayoutG.setError(field3);
            hideResultsLayout();
            hideInputsLayout();
            return;
        }
        try {
            heightRGh = Double.parseDouble(inputH.getText().toString());
        } catch (NumberFormatException nfe) {

            inputLayoutH.setError(field3);
            hideResultsLayout();
            hideInputsLayout();
            return;
        }

        // r is derived in this mode, so any r the user typed is cleared with its error rather than
        // left to disagree with the result.
        this.inputSmallR.setError(null);
        this.inputSmallR.getText().clear();

        // parB is shown because it carries the derived r. parG stays hidden because G was entered.
        parALabel.setVisibility(View.GONE);
        parBLabel.setVisibility(View.VISIBLE);
        parGLabel.setVisibility(View.GONE);
        cubSbLabel.setVisibility(View.VISIBLE);
        cubSbSmallLabel.setVisibility(View.VISIBLE);
        cubSlLabel.setVisibility(View.VISIBLE);
        parHLabel.setVisibility(View.GONE);
        parPBLabel.setVisibility(View.VISIBLE);
        parPbLabel.setVisibility(View.VISIBLE);
        cubStLabel.setVisibility(View.VISIBLE);
        cubVLabel.setVisibility(View.VISIBLE);

        // R − r = √(G² − h²): with R=5, G=5 and h=4 the offset is 3, so r is 2. If G < h the root
        // is NaN, and r and every value built from it are NaN until the G ≤ h check below hides
        // the panels.
        rimOffsetRGh = Math.sqrt((slantRGh * slantRGh) - (heightRGh * heightRGh));
        smallRadiusRGh = largeRadiusRGh - rimOffsetRGh;

        this.parBLabel.setText("r=" + df.format(smallRadiusRGh));
        // Every label is written before the range checks, so a rejected input still leaves its
        // numbers in the hidden labels.
        largeBaseAreaRGh = pi * (largeRadiusRGh * largeRadiusRGh);
        this.cubSbLabel.setText("SB=" + df.format(largeBaseAreaRGh));
        smallBaseAreaRGh = pi * (smallRadiusRGh * smallRadiusRGh);
        this.cubSbSmallLabel.setText("Sb=" + df.format(smallBaseAreaRGh));
        largeBasePerimeterRGh = pi  * 2  * largeRadiusRGh;
        this.parPBLabel.setText("PB=" + df.format(largeBasePerimeterRGh));
        smallBasePerimeterRGh = pi  * 2  * smallRadiusRGh;
        this.parPbLabel.setText("Pb=" + df.format(smallBasePerimeterRGh));
        // Lateral area πG(R + r): with G=5, R=5 and r=2 it is 35π ≈ 109.956.
        lateralAreaRGh = pi * slantRGh * (largeRadiusRGh + smallRadiusRGh);
        this.cubSlLabel.setText("Sl=" + df.format(lateralAreaRGh));
        // Sum of both bases and the side: for R=5, r=2, G=5 this is 25π + 4π + 35π = 64π ≈
        // 201.062.
        totalAreaRGh = largeBaseAreaRGh + smallBaseAreaRGh + lateralAreaRGh;
        this.cubStLabel.setText("St=" + df.format(totalAreaRGh));
        // Volume uses the entered h (heightRGh), not rimOffsetRGh, which holds the rim offset: V =
        // πh(R² + r² + Rr)/3. For example, R=5, r=2, h=4 gives π·4·39/3 ≈ 163.363.
        volumeRGh = ((pi * heightRGh) * (largeRadiusRGh * largeRadiusRGh + (smallRadiusRGh * smallRadiusRGh) + largeRadiusRGh * smallRadiusRGh)) / 3;
        this.cubVLabel.setText("V=" + df.format(volumeRGh));

        // The range checks do not return. Every check that fails hides the panels and sets its own
        // message.
        if (slantRGh <= heightRGh) {

            hideResultsLayout();
            hideInputsLayout();

            this.inputLayoutG.setError(field4 + " " + df.format(heightRGh));
        }
        // Same condition as the G check above, so these two messages always appear together, one
        // on G and one on h.
        if (heightRGh >= slantRGh) {

            hideResultsLayout();
            hideInputsLayout();

            this.inputLayoutH.setError(field5 + " " + df.format(slantRGh));
        }
        // R must exceed the rim offset, or the derived r is zero or negative.
        if (smallRadiusRGh <= 0) {

            hideResultsLayout();
            hideInputsLayout();

            // The number shown is the rim offset, the smallest R that keeps r positive: with G=5
            // and h=4 the message is followed by 3.
            this.inputLayoutBigR.setError(field4 + " " + df.format(rimOffsetRGh));
        }
    }

    /**
     * Takes all four values in the order R, r, G, h with the same per-field pattern as
     * calculate_with_RGh, then tests whether they describe one shape. Nothing is derived and no
     * field is cleared.
     */
    public void calculate_with_RrGh(View view) {

        DecimalFormat df = new DecimalFormat("0.###");

        String inputil = inputBigR.getText().toString();
        String inputil2 = inputSmallR.getText().toString();
        String inputil3 = inputG.getText().toString();
        String inputil4 = inputH.getText().toString();

        String field = getResources().getString(R.string.more_0_patrat);
        String field3 = getResources().getString(R.string.insert_valid);
        String field4 = getResources().getString(R.string.insert_grater);
        String field5 = getResources().getString(R.string.insert_lower);
        // field8 and field7 frame the values in the consistency message on G. field4 and field5
        // serve the range checks as in the RGh mode.
        String field7 = getResources().getString(R.string.than);
        String field8 = getResources().getString(R.string.IF);

        if (TextUtils.isEmpty(inputil)) {

            inputLayoutBigR.setErrorEnabled(true);
            inputLayoutSmallR.setErrorEnabled(false);
            inputLayoutH.setErrorEnabled(false);
            inputLayoutG.setErrorEnabled(false);
            inputLayoutBigR.setError(field3);

            hideResultsLayout();
            hideInputsLayout();
            return;
        } else {
            showResultsLayout();
            showInputsLayout();
            inputLayoutBigR.setErrorEnabled(false);
            inputLayoutSmallR.setErrorEnabled(false);
            inputLayoutH.setErrorEnabled(false);
            inputLayoutG.setErrorEnabled(false);
        }
        if (Inputs.isZero(inputil)) {

            hideResultsLayout();
            hideInputsLayout();
            inputLayoutBigR.setErrorEnabled(true);
            inputLayoutSmallR.setErrorEnabled(false);
            inputLayoutH.setErrorEnabled(false);
            inputLayoutG.setErrorEnabled(false);
            inputLayoutBigR.setError(field);
            return;
        } else {
            showResultsLayout();
        }
        showInputsLayout();

        // Small r is checked second. An empty or zero r stops the method before G and h are looked
        // at.
        if (TextUtils.isEmpty(inputil2)) {

            inputLayoutSmallR.setErrorEnabled(true);
            inputLayoutBigR.setErrorEnabled(false);
            inputLayoutH.setErrorEnabled(false);
            inputLayoutG.setErrorEnabled(false);
            inputLayoutSmallR.setError(field3);

            hideResultsLayout();
            hideInputsLayout();
            return;
        } else {
            showResultsLayout();
        }
        if (Inputs.isZero(inputil2)) {

            hideResultsLayout();
            hideInputsLayout();
            inputLayoutSmallR.setErrorEnabled(true);
            inputLayoutBigR.setErrorEnabled(false);
            inputLayoutH.setErrorEnabled(false);
            inputLayoutG.setErrorEnabled(false);
            inputLayoutSmallR.setError(field);
            return;
        }
        if (TextUtils.isEmpty(inputil3)) {

            inputLayoutG.setErrorEnabled(true);
            inputLayoutBigR.setErrorEnabled(false);
            inputLayoutH.setErrorEnabled(false);
            inputLayoutSmallR.setErrorEnabled(false);
            inputLayoutG.setError(field3);

            hideResultsLayout();
            hideInputsLayout();
            return;
        } else {
            showResultsLayout();
        }
        if (Inputs.isZero(inputil3)) {

            hideResultsLayout();
            hideInputsLayout();
            inputLayoutG.setErrorEnabled(true);
            inputLayoutBigR.setErrorEnabled(false);
            inputLayoutH.setErrorEnabled(false);
            inputLayoutSmallR.setErrorEnabled(false);
            inputLayoutG.setError(field);
            return;
        } else {
            showResultsLayout();
        }
        showInputsLayout();

        if (TextUtils.isEmpty(inputil4)) {

            inputLayoutH.setErrorEnabled(true);
            inputLayoutBigR.setErrorEnabled(false);
            inputLayoutG.setErrorEnabled(false);
            inputLayoutSmallR.setErrorEnabled(false);
            inputLayoutH.setError(field3);

            hideResultsLayout();
            hideInputsLayout();
            return;
        } else {
            showResultsLayout();
        }
        if (Inputs.isZero(inputil4)) {

            hideResultsLayout();
            hideInputsLayout();
            inputLayoutH.setErrorEnabled(true);
            inputLayoutBigR.setErrorEnabled(false);
            inputLayoutG.setErrorEnabled(false);
            inputLayoutSmallR.setErrorEnabled(false);
            inputLayoutH.setError(field);
            return;
        } else {
            showResultsLayout();
        }
        showInputsLayout();

        // Parsing follows the same order. A parse failure leaves the fields parsed before it
        // updated, but none of them is read after the return.
        try {
            largeRadiusRrG = Double.parseDouble(inputBigR.getText().toString());
        } catch (NumberFormatException nfe) {

            inputLayoutBigR.setError(field3);
            hideResultsLayout();
            hideInputsLayout();
            return;
        }
        try {
            smallRadiusRrG = Double.parseDouble(inputSmallR.getText().toString());
        } catch (NumberFormatException nfe) {

            inputLayoutSmallR.setError(field3);
            hideResultsLayout();
            hideInputsLayout();
            return;
        }
        try {
            slantRrG = Double.parseDouble(inputG.getText().toString());
        } catch (NumberFormatException nfe) {

            inputLayoutG.setError(field3);
            hideResultsLayout();
            hideInputsLayout();
            return;
        }
        try {
            heightRrG = Double.parseDouble(inputH.getText().toString());
        } catch (NumberFormatException nfe) {

            inputLayoutH.setError(field3);
            hideResultsLayout();
            hideInputsLayout();
            return;
        }

        // Neither r nor G is derived here, so parB and parG stay hidden along with parA and parH.
        parALabel.setVisibility(View.GONE);
        parBLabel.setVisibility(View.GONE);
        parGLabel.setVisibility(View.GONE);
        cubSbLabel.setVisibility(View.VISIBLE);
        cubSbSmallLabel.setVisibility(View.VISIBLE);
        cubSlLabel.setVisibility(View.VISIBLE);
        parHLabel.setVisibility(View.GONE);
        parPBLabel.setVisibility(View.VISIBLE);
        parPbLabel.setVisibility(View.VISIBLE);
        cubStLabel.setVisibility(View.VISIBLE);
        cubVLabel.setVisibility(View.VISIBLE);

        largeBaseAreaRrG = pi * (largeRadiusRrG * largeRadiusRrG);
        this.cubSbLabel.setText("SB=" + df.format(largeBaseAreaRrG));
        smallBaseAreaRrG = pi * (smallRadiusRrG * smallRadiusRrG);
        this.cubSbSmallLabel.setText("Sb=" + df.format(smallBaseAreaRrG));
        largeBasePerimeterRrG = pi  * 2  * largeRadiusRrG;
        this.parPBLabel.setText("PB=" + df.format(largeBasePerimeterRrG));
        smallBasePerimeterRrG = pi  * 2  * smallRadiusRrG;
        this.parPbLabel.setText("Pb=" + df.format(smallBasePerimeterRrG));
        lateralAreaRrG = pi * slantRrG * (largeRadiusRrG + smallRadiusRrG);
        this.cubSlLabel.setText("Sl=" + df.format(lateralAreaRrG));
        totalAreaRrG = largeBaseAreaRrG + smallBaseAreaRrG + lateralAreaRrG;
        this.cubStLabel.setText("St=" + df.format(totalAreaRrG));
        // Uses the entered h: R=3, r=1, h=6 gives π·6·(9 + 1 + 3)/3 = 26π ≈ 81.681.
        volumeRrG = ((pi * heightRrG) * (largeRadiusRrG * largeRadiusRrG + (smallRadiusRrG * smallRadiusRrG) + largeRadiusRrG * smallRadiusRrG)) / 3;
        this.cubVLabel.setText("V=" + df.format(volumeRrG));

        // slant height implied by R, r and h, compared with the entered G
        impliedSlantRrG = Math.sqrt((heightRrG * heightRrG) + Math.pow((largeRadiusRrG - smallRadiusRrG), 2));
        // Compares whole numbers after Math.round, so small typing differences pass. With R=5, r=2
        // and h=4 the implied G is 5: an entered 5.4 rounds to 5 and passes, while 5.6 rounds to 6
        // and fails.
        if (Math.round(slantRrG) != Math.round(impliedSlantRrG)) {
            // The message repeats the entered R, r and h and the G they imply. A later G ≤ h
            // failure sets a new message on the same layout and replaces this one.
            this.inputLayoutG.setError(field8 + " R=" + df.format(largeRadiusRrG) + ", r=" + df.format(smallRadiusRrG) + ", h=" + df.format(heightRrG) + " " + field7 + " G=" + df.format(impliedSlantRrG));

            hideResultsLayout();
            hideInputsLayout();
        }
        // R ≤ r and r ≥ R are one condition, so both radius fields receive a message together.
        if (largeRadiusRrG <= smallRadiusRrG) {

            hideResultsLayout();
            hideInputsLayout();

            this.inputLayoutBigR.setError(field4 + " " + df.format(smallRadiusRrG));
        }
        if (smallRadiusRrG >= largeRadiusRrG) {

            hideResultsLayout();
            hideInputsLayout();

            this.inputLayoutSmallR.setError(field5 + " " + df.format(largeRadiusRrG));
        }
        // As in the RGh mode, the G and h messages always come as a pair.
        if (slantRrG <= heightRrG) {

            hideResultsLayout();
            hideInputsLayout();

            this.inputLayoutG.setError(field4 + " " + df.format(heightRrG));
        }
        if (heightRrG >= slantRrG) {

            hideResultsLayout();
            hideInputsLayout();

            this.inputLayoutH.setError(field5 + " " + df.format(slantRrG));
        }
    }

    /**
     * Takes R, r and h and derives G. After the results are written, only the order of the two
     * radii is checked.
     */
    public void calculate_with_Rrh(View view) {

        DecimalFormat df = new DecimalFormat("0.###");

        String inputil = inputBigR.getText().toString();
        String inputil2 = inputSmallR.getText().toString();
        String inputil3 = inputH.getText().toString();

        String field = getResources().getString(R.string.more_0_patrat);
        String field3 = getResources().getString(R.string.insert_valid);
        String field4 = getResources().getString(R.string.insert_grater);
        String field5 = getResources().getString(R.string.insert_lower);

        if (TextUtils.isEmpty(inputil)) {

            inputLayoutBigR.setErrorEnabled(true);
            inputLayoutSmallR.setErrorEnabled(false);
            inputLayoutG.setErrorEnabled(false);
            inputLayoutH.setErrorEnabled(false);
            inputLayoutBigR.setError(field3);

            hideResultsLayout();
            hideInputsLayout();
            return;
        } else {
            showResultsLayout();
            showInputsLayout();
            inputLayoutBigR.setErrorEnabled(false);
            inputLayoutSmallR.setErrorEnabled(false);
            inputLayoutH.setErrorEnabled(false);
            inputLayoutG.setErrorEnabled(false);
        }
        if (Inputs.isZero(inputil)) {

            hideResultsLayout();
            hideInputsLayout();
            inputLayoutBigR.setErrorEnabled(true);
            inputLayoutSmallR.setErrorEnabled(false);
            inputLayoutG.setErrorEnabled(false);
            inputLayoutH.setErrorEnabled(false);
            inputLayoutBigR.setError(field);
            return;
        } else {
            showResultsLayout();
        }
        showInputsLayout();

        if (TextUtils.isEmpty(inputil2)) {

            inputLayoutSmallR.setErrorEnabled(true);
            inputLayoutBigR.setErrorEnabled(false);
            inputLayoutG.setErrorEnabled(false);
            inputLayoutH.setErrorEnabled(false);
            inputLayoutSmallR.setError(field3);

            hideResultsLayout();
            hideInputsLayout();
            return;
        } else {
            showResultsLayout();
        }
        if (Inputs.isZero(inputil2)) {

            hideResultsLayout();
            hideInputsLayout();
            inputLayoutSmallR.setErrorEnabled(true);
            inputLayoutBigR.setErrorEnabled(false);
            inputLayoutG.setErrorEnabled(false);
            inputLayoutH.setErrorEnabled(false);
            inputLayoutSmallR.setError(field);
            return;
        }
        if (TextUtils.isEmpty(inputil3)) {

            inputLayoutH.setErrorEnabled(true);
            inputLayoutBigR.setErrorEnabled(false);
            inputLayoutG.setErrorEnabled(false);
            inputLayoutSmallR.setErrorEnabled(false);
            inputLayoutH.setError(field3);

            hideResultsLayout();
            hideInputsLayout();
            return;
        } else {
            showResultsLayout();
        }
        if (Inputs.isZero(inputil3)) {

            hideResultsLayout();
            hideInputsLayout();
            inputLayoutH.setErrorEnabled(true);
            inputLayoutBigR.setErrorEnabled(false);
            inputLayoutG.setErrorEnabled(false);
            inputLayoutSmallR.setErrorEnabled(false);
            inputLayoutH.setError(field);
            return;
        } else {
            showResultsLayout();
        }
        showInputsLayout();

        try {
            largeRadiusRrh = Double.parseDouble(inputBigR.getText().toString());
        } catch (NumberFormatException nfe) {

            inputLayoutBigR.setError(field3);
            hideResultsLayout();
            hideInputsLayout();
            return;
        }
        try {
            smallRadiusRrh = Double.parseDouble(inputSmallR.getText().toString());
        } catch (NumberFormatException nfe) {

            inputLayoutSmallR.setError(field3);
            hideResultsLayout();
            hideInputsLayout();
            return;
        }
        try {
            heightRrh = Double.parseDouble(inputH.getText().toString());
        } catch (NumberFormatException nfe) {

            inputLayoutH.setError(field3);
            hideResultsLayout();
            hideInputsLayout();
            return;
        }

        // G is computed in this mode, so any typed G and its error are cleared rather than left to
        // disagree with the result shown.
        this.inputG.setError(null);
        this.inputG.getText().clear();

        parALabel.setVisibility(View.GONE);
        parBLabel.setVisibility(View.GONE);
        // parGLabel shows the derived G in this mode only.
        parGLabel.setVisibility(View.VISIBLE);
        cubSbLabel.setVisibility(View.VISIBLE);
        cubSbSmallLabel.setVisibility(View.VISIBLE);
        cubSlLabel.setVisibility(View.VISIBLE);
        parHLabel.setVisibility(View.GONE);
        parPBLabel.setVisibility(View.VISIBLE);
        parPbLabel.setVisibility(View.VISIBLE);
        cubStLabel.setVisibility(View.VISIBLE);
        cubVLabel.setVisibility(View.VISIBLE);

        largeBaseAreaRrh = pi * (largeRadiusRrh * largeRadiusRrh);
        this.cubSbLabel.setText("SB=" + df.format(largeBaseAreaRrh));
        smallBaseAreaRrh = pi * (smallRadiusRrh * smallRadiusRrh);
        this.cubSbSmallLabel.setText("Sb=" + df.format(smallBaseAreaRrh));
        largeBasePerimeterRrh = pi  * 2  * largeRadiusRrh;
        this.parPBLabel.setText("PB=" + df.format(largeBasePerimeterRrh));
        smallBasePerimeterRrh = pi  * 2  * smallRadiusRrh;
        this.parPbLabel.setText("Pb=" + df.format(smallBasePerimeterRrh));
        // G = √(h² + (R − r)²): R=6, r=3, h=4 gives √(16 + 9) = 5. The difference is squared, so a
        // G is produced even when r exceeds R, and the check below then hides it.
        slantRrh = Math.sqrt((heightRrh * heightRrh) + Math.pow((largeRadiusRrh - smallRadiusRrh), 2));
        this.parGLabel.setText("G=" + df.format(slantRrh));
        lateralAreaRrh = pi * slantRrh * (largeRadiusRrh + smallRadiusRrh);
        this.cubSlLabel.setText("Sl=" + df.format(lateralAreaRrh));
        totalAreaRrh = largeBaseAreaRrh + smallBaseAreaRrh + lateralAreaRrh;
        this.cubStLabel.setText("St=" + df.format(totalAreaRrh));
        volumeRrh = ((pi * heightRrh) * (largeRadiusRrh * largeRadiusRrh + (smallRadiusRrh * smallRadiusRrh) + largeRadiusRrh * smallRadiusRrh)) / 3;
        this.cubVLabel.setText("V=" + df.format(volumeRrh));

        // With R ≤ r the labels are already filled, but both panels are hidden and both radius
        // fields get a message, since the second check is the same condition.
        if (largeRadiusRrh <= smallRadiusRrh) {
            hideResultsLayout();
            hideInputsLayout();

            this.inputLayoutBigR.setError(field4 + " " + df.format(smallRadiusRrh));
        }
        if (smallRadiusRrh >= largeRadiusRrh) {
            hideResultsLayout();
            hideInputsLayout();

            this.inputLayoutSmallR.setError(field5 + " " + df.format(largeRadiusRrh));
        }
    }
    /**
     * Called together with hideResultsLayout at every failure point and in clearInputs, so the two
     * panels are always hidden as a pair.
     */
    public void hideInputsLayout() {

        relativeLayoutxInputs = (LinearLayout) findViewById(R.id.relativeLayoutx);
        relativeLayoutxInputs.setVisibility(View.GONE);
    }

    /**
     * Reads the code that saveLanguage stored. When nothing is stored, the empty default makes
     * setLanguage return without changes.
     */
    public void loadLanguage() {
        SharedPreferences settings = getSharedPreferences("CommonPrefs", Activity.MODE_PRIVATE);
        String language = settings.getString("Language", "");
        setLanguage(language);
    }

    /**
     * Shows the same R.id.relativeLayout panel that hideResultsLayout hides. Several calculate
     * branches call it after the first field passes its checks.
     */
    public void showResultsLayout() {

       relativeLayoutVisible = (LinearLayout) findViewById(R.id.relativeLayout);
        relativeLayoutVisible.setVisibility(View.VISIBLE);
    }
    /**
     * Shows R.id.relativeLayoutx, the panel that hideInputsLayout hides. The view is stored in
     * relativeLayoutxResults, while hideInputsLayout stores it in relativeLayoutxInputs.
     */
    public void showInputsLayout() {

        relativeLayoutxResults = (LinearLayout) findViewById(R.id.relativeLayoutx);
        relativeLayoutxResults.setVisibility(View.VISIBLE);
    }

    /**
     * Passes a store listing address to whichever app handles ACTION_VIEW for it. startActivity
     * throws ActivityNotFoundException if no app does.
     */
    public void google_play(View view) {

        startActivity(new Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.example.expandme")));
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        // When this callback runs, the incoming configuration carries the system locale. Writing
        // currentLocale into it keeps the language chosen through setLanguage.
        super.onConfigurationChanged(newConfig);

        if (currentLocale != null)
        {
            newConfig.locale = currentLocale;
            Locale.setDefault(currentLocale);
            getBaseContext().getResources().updateConfiguration(newConfig,
                    getBaseContext().getResources().getDisplayMetrics());
        }
    }
    /**
     * Caches every view used later. The calculate methods and setLabelTexts assume it has run.
     */
    private void bindViews() {

        // The view ids do not follow the field names (formulaLabel is R.id.textView, for example).
        // This mapping decides which widget each field drives.
        this.formulaLabel = ((TextView) findViewById(R.id.textView));
        this.elementsLabel = ((TextView) findViewById(R.id.textView2));
        this.resultsLabel = ((TextView) findViewById(R.id.textView11));

        this.radiiLabel = ((TextView) findViewById(R.id.latura_cub));
        this.slantLabel = ((TextView) findViewById(R.id.diagonala_cub));
        this.bazeAreaLabel = ((TextView) findViewById(R.id.aria_bazei));
        this.lateralAreaLabel = ((TextView) findViewById(R.id.aria_laterala));
        this.heightLabel = ((TextView) findViewById(R.id.aria_totala));
        this.volumeLabel = ((TextView) findViewById(R.id.volum_cub));

        inputBigR = ((EditText) findViewById(R.id.r));
        inputSmallR = ((EditText) findViewById(R.id.R));
        inputG = ((EditText) findViewById(R.id.P));
        inputH = ((EditText) findViewById(R.id.V));

        this.parALabel = ((TextView) findViewById(R.id.par_A));
        this.parBLabel = ((TextView) findViewById(R.id.par_B));
        this.parGLabel = ((TextView) findViewById(R.id.par_AT));
        this.parPBLabel = ((TextView) findViewById(R.id.par_PB));
        this.parPbLabel = ((TextView) findViewById(R.id.par_Pb));

        this.cubSbLabel = ((TextView) findViewById(R.id.cub_Sb));
        this.cubSbSmallLabel = ((TextView) findViewById(R.id.cub_Sb2));
        this.cubSlLabel = ((TextView) findViewById(R.id.cub_Sl));
        this.cubStLabel = ((TextView) findViewById(R.id.cub_St));
        this.parHLabel = ((TextView) findViewById(R.id.par_H));
        this.cubVLabel = ((TextView) findViewById(R.id.cub_V));

        adButton = (ImageButton) this.findViewById(R.id.imageButton);

        inputLayoutSmallR = (TextInputLayout) findViewById(R.id.input_r_trunchi);
        inputLayoutG = (TextInputLayout) findViewById(R.id.input_G_trunchi);
        inputLayoutH = (TextInputLayout) findViewById(R.id.input_h_trunchi);
        inputLayoutBigR = (TextInputLayout) findViewById(R.id.input_R_trunchi);
    }

    /**
     * Declared after bindViews but, like the other labels, set there before setLabelTexts or the
     * typeface code reads them.
     */
    private TextView radiiLabel;
    private TextView bazeAreaLabel;
    private TextView lateralAreaLabel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before bindViews, since findViewById finds nothing until the layout is
        // inflated.
        setContentView(R.layout.trunchi_con);
        bindViews();
        showAdButton();
        // Runs after bindViews because a stored language ends in setLabelTexts, which writes to
        // the cached labels.
        loadLanguage();

        // The toolbar is used as a standalone view with its own menu and is never installed as the
        // action bar. Its item clicks therefore go to the listener below, not to the activity's
        // options callbacks.
        Toolbar toolbarMagic = (Toolbar) this.findViewById(R.id.toolbar);
        toolbarMagic.setTitle(R.string.trunchicon);
        toolbarMagic.setNavigationIcon(R.drawable.ic_action_arrow_back);
        toolbarMagic.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts MainActivity as a new activity. This one is not finished here.
                Intent intent = new Intent(Trunchi_con.this, MainActivity.class);
                startActivity(intent);
            }
        });

        toolbarMagic.inflateMenu(R.menu.delete_menu);

        toolbarMagic.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {

                // Only delete_input is handled. The listener returns false for every item, after
                // clearInputs has already run for delete.
                switch (menuItem.getItemId()) {

                    case R.id.delete_input:

                        clearInputs();
                        break;
                }
                return false;
            }
        });

        // Loads the italic font from the app's assets each time the activity is created and
        // applies it to the headings and result labels. The input fields keep their own font.
        Typeface tf = Typeface.createFromAsset(getAssets(), "Fonts/Roboto-Italic.ttf");

        this.radiiLabel.setTypeface(tf);
        this.bazeAreaLabel.setTypeface(tf);
        this.formulaLabel.setTypeface(tf);
        this.resultsLabel.setTypeface(tf);
        this.elementsLabel.setTypeface(tf);
        this.parALabel.setTypeface(tf);
        this.bazeAreaLabel.setTypeface(tf);
        this.parGLabel.setTypeface(tf);
        this.cubSbLabel.setTypeface(tf);
        this.lateralAreaLabel.setTypeface(tf);
        this.slantLabel.setTypeface(tf);
        this.cubSlLabel.setTypeface(tf);
        this.heightLabel.setTypeface(tf);
        this.volumeLabel.setTypeface(tf);
        this.parHLabel.setTypeface(tf);
        this.cubVLabel.setTypeface(tf);
        this.parPBLabel.setTypeface(tf);
        this.cubStLabel.setTypeface(tf);
        this.parBLabel.setTypeface(tf);
        this.cubSbSmallLabel.setTypeface(tf);
        this.parPbLabel.setTypeface(tf);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Fills the activity's own options menu from menu_main. It is separate from the
        // delete_menu placed on the toolbar in onCreate.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }
}
