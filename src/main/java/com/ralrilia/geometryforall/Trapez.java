/*
 * Solves a trapezoid from one of four sets of known elements and shows the derived values in a
 * results panel. Each calculate_with_* method reads its inputs as text and stops at the first one
 * that is empty or zero. It then parses them, empties the input fields it did not read, shows only
 * the result lines it fills, and writes values from m = (B + b) / 2, k = (B - b) / 2 and S = m *
 * h. onCreate must bind the views before loadLanguage runs, because a saved language leads through
 * setLanguage to setLabelTexts, which writes into the bound labels. The chosen locale is kept in a
 * field, saved to shared preferences and applied again on later configuration changes.
 */
package com.ralrilia.geometryforall;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.DecimalFormat;
import java.util.Locale;

/**
 * All screen state lives in fields: the view references set by bindViews, the locale chosen by
 * setLanguage, and one group of double fields per calculation holding the last numbers that
 * calculation produced.
 */
public class Trapez extends Activity {

    /**
     * Input fields for the big base, small base, median, area and height. Each calculation reads a
     * subset of them and empties the others.
     */
    EditText bigBaseInput;
    EditText smallBaseInput;
    EditText medianInput;
    EditText areaInput;
    EditText heightInput;
    /**
     * Result lines inside the panel with id relativeLayout. Each calculation makes only the lines
     * it writes VISIBLE and sets the rest to GONE.
     */
    private TextView bigBaseResult;
    private TextView smallBaseResult;
    private TextView medianResult;
    private TextView heightResult;
    TextView areaResult;
    private TextView offsetResult;
    //Input layout
    TextInputLayout smallBaseLayout;
    /**
     * Wrappers that display the error messages for the inputs. Validation enables errors on the
     * layout whose input failed and disables them on the other four.
     */
    TextInputLayout bigBaseLayout;
    TextInputLayout medianLayout;
    TextInputLayout areaLayout;
    TextInputLayout heightLayout;
    //Labels
    private TextView labelBigBase;
    /**
     * setLabelTexts rewrites these from string resources after a language change, and onCreate
     * gives most of them the italic font.
     */
    private TextView labelSmallBase;
    private TextView labelMedian;
    private TextView labelOffset;
    private TextView labelHeight;
    private TextView labelArea;
    private TextView formulaLabel;
    private TextView resultsLabel;
    private TextView elementsLabel;
    private TextView calculateByLabel;
    /**
     * Stays null until setLanguage receives a non-empty code, and onConfigurationChanged reapplies
     * it only when it is set.
     */
    private Locale locale;
    /**
     * Written and read only inside calculate_with_Bbh. A call that fails while parsing keeps any
     * values assigned before the failing field.
     */
    double bigBaseBbh;
    double smallBaseBbh;
    double midlineBbh;
    double heightBbh;
    double offsetBbh;
    double areaBbh;
    /**
     * Groups for calculate_with_hm, calculate_with_mB and calculate_with_mbh. Each group is used
     * only by the method whose suffix it shares.
     */
    double medianHM, heightHM, areaHM;
    double medianMB;
    double smallBaseMB, bigBaseMB;
    double offsetMB;
    double smallBaseMbh, bigBaseMbh, medianMbh, heightMbh, offsetMbh, areaMbh;
    /**
     * Both fields end up holding the same view, looked up by id relativeLayout: hideResultsPanel
     * stores it in resultsPanel and showResultsPanel in resultsPanelAlt.
     */
    LinearLayout resultsPanel, resultsPanelAlt;

    /**
     * Looks up each view by id. Must run after setContentView and before any other method, since
     * they all dereference these fields without null checks.
     */
    private void bindViews() {
        formulaLabel = (TextView) findViewById(R.id.textView7);
        elementsLabel = (TextView) findViewById(R.id.textView2);
        resultsLabel = (TextView) findViewById(R.id.textView11);
        calculateByLabel = (TextView) findViewById(R.id.textView1222);
        labelSmallBase = (TextView) findViewById(R.id.textView16);
        labelBigBase = (TextView) findViewById(R.id.a_dreptunghi);
        labelMedian = (TextView) findViewById(R.id.d_dreptunghi);
        labelOffset = (TextView) findViewById(R.id.p_dreptunghi);
        labelArea = (TextView) findViewById(R.id.s_dreptunghi);
        labelHeight = (TextView) findViewById(R.id.h_trapez);
        bigBaseInput = (EditText) findViewById(R.id.baza_mare);
        smallBaseInput = (EditText) findViewById(R.id.baza_mica);
        medianInput = (EditText) findViewById(R.id.mediana);
        areaInput = (EditText) findViewById(R.id.aria_trapez);
        heightInput = (EditText) findViewById(R.id.inaltimea_trapez);
        bigBaseResult = (TextView) findViewById(R.id.bazamare);
        smallBaseResult = (TextView) findViewById(R.id.bazamica);
        medianResult = (TextView) findViewById(R.id.medianatrapez);
        offsetResult = (TextView) findViewById(R.id.segment_mediana);
        areaResult = (TextView) findViewById(R.id.aria);
        heightResult = (TextView) findViewById(R.id.inaltimea);
        smallBaseLayout = (TextInputLayout) findViewById(R.id.input_b_trapez);
        bigBaseLayout = (TextInputLayout) findViewById(R.id.input_B_trapez);
        heightLayout = (TextInputLayout) findViewById(R.id.input_h_trapez);
        medianLayout = (TextInputLayout) findViewById(R.id.input_m_trapez);
        areaLayout = (TextInputLayout) findViewById(R.id.input_S_trapez);
    }

    /**
     * Reloads every label from string resources, so the labels follow the locale that setLanguage
     * has just pushed into the configuration, even after the layout is already inflated.
     */
    private void setLabelTexts() {
        elementsLabel.setText(R.string.elements);
        formulaLabel.setText(R.string.formula);
        resultsLabel.setText(R.string.results);
        labelBigBase.setText(R.string.B_trapez);
        labelSmallBase.setText(R.string.b_trapez);
        labelMedian.setText(R.string.m_trapez);
        labelOffset.setText(R.string.k_trapez);
        labelArea.setText(R.string.S_trapez);
        labelHeight.setText(R.string.h_trapez);
        calculateByLabel.setText(R.string.calculate_by);
        getResources().getString(R.string.language);
    }

    /**
     * Resets the form: drops the edit texts' errors, empties every input, hides the panel and
     * disables error display on each layout. The result lines keep their last text and are hidden
     * only because the panel is.
     */
    public void clearInputs() {
        bigBaseInput.setError(null);
        smallBaseInput.setError(null);
        areaInput.setError(null);
        medianInput.setError(null);
        heightInput.setError(null);
        bigBaseInput.getText().clear();
        smallBaseInput.getText().clear();
        medianInput.getText().clear();
        areaInput.getText().clear();
        heightInput.getText().clear();
        hideResultsPanel();
        smallBaseLayout.setErrorEnabled(false);
        bigBaseLayout.setErrorEnabled(false);
        medianLayout.setErrorEnabled(false);
        areaLayout.setErrorEnabled(false);
        heightLayout.setErrorEnabled(false);
    }

    /**
     * An empty code returns before anything changes. loadLanguage passes that when nothing was
     * saved, so the device locale stays in effect. Otherwise it builds a Locale from the code,
     * saves the code again, makes it the JVM default, pushes it into the base context's resources,
     * and refreshes the labels.
     */
    public void setLanguage(String lang) {

        if (lang.equalsIgnoreCase("")) {
            return;
        }
        locale = new Locale(lang);
        saveLanguage(lang);
        // The new default also controls DecimalFormat symbols in the calculate methods. Under a
        // locale that uses a comma separator, 8.5 is shown as 8,5.
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        setLabelTexts();

    }

    /**
     * Looks the panel up by id on every call instead of reading a field set in bindViews.
     */
    public void hideResultsPanel() {
        resultsPanel = (LinearLayout) findViewById(R.id.relativeLayout);
        resultsPanel.setVisibility(View.GONE);
    }

    /**
     * apply() writes to disk asynchronously. Reads through the same preferences object see the new
     * value at once.
     */
    public void saveLanguage(String lang) {
        SharedPreferences sp = getSharedPreferences("CommonPrefs", MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("Language", lang);
        edit.apply();
    }

    /**
     * The "" default stands for no saved language, which setLanguage treats as a no-op.
     */
    public void loadLanguage() {
        SharedPreferences sp = getSharedPreferences("CommonPrefs", MODE_PRIVATE);
        String language = sp.getString("Language", "");
        setLanguage(language);
    }

    /**
     * Case with B, b and h known. Checks B, then b, then h for empty or zero, parses all three,
     * and writes m, k and S. For example, B = 10, b = 6, h = 4 gives m = 8, k = 2, S = 32, shown
     * as "m=8", "k=2", "S=32".
     */
    public void calculate_with_Bbh(View view) {
        // "0.###" prints at most three fraction digits and drops trailing zeros: 32.0 becomes "32"
        // and 8.12345 becomes "8.123".
        DecimalFormat formatea = new DecimalFormat("0.###");
        String bigBase = bigBaseInput.getText().toString();
        String smallBase = smallBaseInput.getText().toString();
        String height = heightInput.getText().toString();
        // nullError is the zero message and valid is the empty or unparseable message. grater and
        // lower are prefixes placed before a bound formatted with formatea.
        String nullError = getResources().getString(R.string.more_0_patrat);
        String valid = getResources().getString(R.string.insert_valid);
        String grater = getResources().getString(R.string.insert_grater);
        String lower = getResources().getString(R.string.insert_lower);
        // Every failure follows one pattern: enable errors on the failing layout, disable them on
        // the other four, set the message, hide the panel and return. Enabling comes before
        // setError so the message can show.
        if (TextUtils.isEmpty(bigBase)) {
            bigBaseLayout.setErrorEnabled(true);
            smallBaseLayout.setErrorEnabled(false);
            medianLayout.setErrorEnabled(false);
            areaLayout.setErrorEnabled(false);
            heightLayout.setErrorEnabled(false);
            bigBaseLayout.setError(valid);
            hideResultsPanel();
            return;
        } else {
            // Once B is present, every layout's error display is turned off, so messages left from
            // an earlier attempt disappear before the next checks run.
            smallBaseLayout.setErrorEnabled(false);
            bigBaseLayout.setErrorEnabled(false);
            medianLayout.setErrorEnabled(false);
            areaLayout.setErrorEnabled(false);
            heightLayout.setErrorEnabled(false);
        }
        // Any text that parses to zero, such as "0", "0.0" or "00", stops here with an error.
        if (Inputs.isZero(bigBase)) {
            hideResultsPanel();
            bigBaseLayout.setErrorEnabled(true);
            smallBaseLayout.setErrorEnabled(false);
            medianLayout.setErrorEnabled(false);
            areaLayout.setErrorEnabled(false);
            heightLayout.setErrorEnabled(false);
            bigBaseLayout.setError(nullError);
            return;
        } else {
            // The panel is shown as soon as B is non-empty and not zero. Later checks hide it again
            // when they fail.
            showResultsPanel();
        }
        // b is checked only after the panel was shown above, so each failure from here on must
        // hide it again.
        if (TextUtils.isEmpty(smallBase)) {
            smallBaseLayout.setErrorEnabled(true);
            bigBaseLayout.setErrorEnabled(false);
            medianLayout.setErrorEnabled(false);
            areaLayout.setErrorEnabled(false);
            heightLayout.setErrorEnabled(false);
            smallBaseLayout.setError(valid);
            hideResultsPanel();
            return;
        }
        if (Inputs.isZero(smallBase)) {
            hideResultsPanel();
            smallBaseLayout.setErrorEnabled(true);
            bigBaseLayout.setErrorEnabled(false);
            medianLayout.setErrorEnabled(false);
            areaLayout.setErrorEnabled(false);
            heightLayout.setErrorEnabled(false);
            smallBaseLayout.setError(nullError);
            return;
        }
        if (TextUtils.isEmpty(height)) {
            heightLayout.setErrorEnabled(true);
            bigBaseLayout.setErrorEnabled(false);
            medianLayout.setErrorEnabled(false);
            areaLayout.setErrorEnabled(false);
            smallBaseLayout.setErrorEnabled(false);
            heightLayout.setError(valid);
            hideResultsPanel();
            return;
        }
        if (Inputs.isZero(height)) {
            hideResultsPanel();
            heightLayout.setErrorEnabled(true);
            bigBaseLayout.setErrorEnabled(false);
            medianLayout.setErrorEnabled(false);
            areaLayout.setErrorEnabled(false);
            smallBaseLayout.setErrorEnabled(false);
            heightLayout.setError(nullError);
            return;
        }
        // Text that passed the empty and zero checks can still fail here, such as "abc" or "8,5".
        // Double.parseDouble accepts only a dot as the decimal separator, whatever the locale.
        // Negative numbers parse and pass.
        try {
            bigBaseBbh = Double.parseDouble(bigBaseInput.getText().toString());
        } catch (NumberFormatException nfe) {

            bigBaseLayout.setError(valid);
            hideResultsPanel();
            return;

        }
        try {
            smallBaseBbh = Double.parseDouble(smallBaseInput.getText().toString());
        } catch (NumberFormatException nfe) {

            smallBaseLayout.setError(valid);
            hideResultsPanel();
            return;

        }
        try {
            heightBbh = Double.parseDouble(heightInput.getText().toString());
        } catch (NumberFormatException nfe) {

            heightLayout.setError(valid);
            hideResultsPanel();
            return;

        }
        // The median and area inputs are emptied because this case does not read them, so the form
        // keeps only the fields behind the shown results.
        medianInput.getText().clear();
        medianInput.setError(null);
        areaInput.getText().clear();
        areaInput.setError(null);
        // B, b and h were entered, so their result lines are hidden and m, k and S are shown.
        bigBaseResult.setVisibility(View.GONE);
        smallBaseResult.setVisibility(View.GONE);
        heightResult.setVisibility(View.GONE);
        medianResult.setVisibility(View.VISIBLE);
        areaResult.setVisibility(View.VISIBLE);
        offsetResult.setVisibility(View.VISIBLE);
        // m is the average of the bases, and k is half their difference: with B = 10 and b = 6, k
        // = (10 - 6) / 2 = 2.
        midlineBbh = (bigBaseBbh + smallBaseBbh) / 2;
        medianResult.setText("m=" + formatea.format(midlineBbh));
        offsetBbh = (bigBaseBbh - smallBaseBbh) / 2;
        offsetResult.setText("k=" + formatea.format(offsetBbh));
        areaBbh = midlineBbh * heightBbh;
        areaResult.setText("S=" + formatea.format(areaBbh));
        // Checked after the results are written, so when B <= b the values exist but the panel is
        // hidden. With B = 5 and b = 8, m = 6.5 and k = -1.5 are computed, then both bases get an
        // error naming the other base. Both ifs test the same inequality, so they always fire
        // together.
        if (bigBaseBbh <= smallBaseBbh) {
            hideResultsPanel();
            bigBaseLayout.setError(grater + " " + formatea.format(smallBaseBbh));
        }
        if (smallBaseBbh >= bigBaseBbh) {
            hideResultsPanel();
            smallBaseLayout.setError(lower + " " + formatea.format(bigBaseBbh));
        }
    }

    /**
     * Case with m and h known, computing only S = m * h: m = 8 and h = 4 give S = 32. Only the S
     * line is shown, and the B, b and area inputs are emptied. No base is derived, so no ordering
     * check follows.
     */
    public void calculate_with_hm(View view) {
        String median = medianInput.getText().toString();
        String h = heightInput.getText().toString();
        DecimalFormat formatea = new DecimalFormat("0.###");
        String nullError = getResources().getString(R.string.more_0_patrat);
        String valid = getResources().getString(R.string.insert_valid);
        // m is validated before h; after m is present, every layout's error display is cleared as
        // in the other cases.
        if (TextUtils.isEmpty(median)) {
            medianLayout.setErrorEnabled(true);
            heightLayout.setErrorEnabled(false);
            bigBaseLayout.setErrorEnabled(false);
            areaLayout.setErrorEnabled(false);
            smallBaseLayout.setErrorEnabled(false);
            medianLayout.setError(valid);
            hideResultsPanel();
            return;
        } else {
            smallBaseLayout.setErrorEnabled(false);
            bigBaseLayout.setErrorEnabled(false);
            medianLayout.setErrorEnabled(false);
            areaLayout.setErrorEnabled(false);
            heightLayout.setErrorEnabled(false);
        }
        if (Inputs.isZero(median)) {
            medianLayout.setErrorEnabled(true);
            heightLayout.setErrorEnabled(false);
            bigBaseLayout.setErrorEnabled(false);
            areaLayout.setErrorEnabled(false);
            smallBaseLayout.setErrorEnabled(false);
            medianLayout.setError(nullError);
            hideResultsPanel();
            return;
        }
        if (TextUtils.isEmpty(h)) {
            heightLayout.setErrorEnabled(true);
            medianLayout.setErrorEnabled(false);
            bigBaseLayout.setErrorEnabled(false);
            areaLayout.setErrorEnabled(false);
            smallBaseLayout.setErrorEnabled(false);
            heightLayout.setError(valid);
            hideResultsPanel();
            return;
        } else {
            // In this case the panel appears only once h is non-empty. The zero and parse checks
            // below hide it again when they fail.
            showResultsPanel();
        }
        if (Inputs.isZero(h)) {
            heightLayout.setErrorEnabled(true);
            medianLayout.setErrorEnabled(false);
            bigBaseLayout.setErrorEnabled(false);
            areaLayout.setErrorEnabled(false);
            smallBaseLayout.setErrorEnabled(false);
            heightLayout.setError(nullError);
            hideResultsPanel();
            return;
        }
        try {
            // The float cast rounds the parsed value to single precision before it is widened into
            // the double field, so 0.1 is stored as the float nearest 0.1, not the double nearest
            // 0.1.
            medianHM = (float) Double.parseDouble(medianInput.getText().toString());
        } catch (NumberFormatException nfe) {
            medianLayout.setError(valid);
            hideResultsPanel();
            return;
        }
        try {
            heightHM = (float) Double.parseDouble(heightInput.getText().toString());
        } catch (NumberFormatException nfe) {
            heightLayout.setError(valid);
            hideResultsPanel();
            return;
        }
        bigBaseInput.getText().clear();
        bigBaseInput.setError(null);
        smallBaseInput.getText().clear();
        smallBaseInput.setError(null);
        areaInput.getText().clear();
        areaInput.setError(null);
        bigBaseResult.setVisibility(View.GONE);
        smallBaseResult.setVisibility(View.GONE);
        medianResult.setVisibility(View.GONE);
        heightResult.setVisibility(View.GONE);
        offsetResult.setVisibility(View.GONE);
        areaResult.setVisibility(View.VISIBLE);
        areaHM = medianHM * heightHM;
        areaResult.setText("S=" + formatea.format(areaHM));
    }

    /**
     * Case with B and m known. It computes b = 2m - B and k = (B - b) / 2, which equals B - m: B =
     * 10 and m = 8 give b = 6 and k = 2. Height and area cannot be found from these two, so their
     * lines are hidden and their inputs emptied.
     */
    public void calculate_with_mB(View view) {
        DecimalFormat formatea = new DecimalFormat("0.###");
        String bigBase = bigBaseInput.getText().toString();
        String median = medianInput.getText().toString();
        String nullError = getResources().getString(R.string.more_0_patrat);
        String valid = getResources().getString(R.string.insert_valid);
        String grater = getResources().getString(R.string.insert_grater);
        String lower = getResources().getString(R.string.insert_lower);
        if (TextUtils.isEmpty(bigBase)) {
            bigBaseLayout.setErrorEnabled(true);
            heightLayout.setErrorEnabled(false);
            medianLayout.setErrorEnabled(false);
            areaLayout.setErrorEnabled(false);
            smallBaseLayout.setErrorEnabled(false);
            bigBaseLayout.setError(valid);
            hideResultsPanel();
            return;
        } else {
            smallBaseLayout.setErrorEnabled(false);
            bigBaseLayout.setErrorEnabled(false);
            medianLayout.setErrorEnabled(false);
            areaLayout.setErrorEnabled(false);
            heightLayout.setErrorEnabled(false);
        }
        if (Inputs.isZero(bigBase)) {
            bigBaseLayout.setErrorEnabled(true);
            heightLayout.setErrorEnabled(false);
            medianLayout.setErrorEnabled(false);
            areaLayout.setErrorEnabled(false);
            smallBaseLayout.setErrorEnabled(false);
            bigBaseLayout.setError(nullError);
            hideResultsPanel();
            return;
        } else {
            // The panel is shown once B passes both checks, and the median checks below hide it on
            // failure.
            showResultsPanel();
        }
        if (TextUtils.isEmpty(median)) {
            medianLayout.setErrorEnabled(true);
            heightLayout.setErrorEnabled(false);
            bigBaseLayout.setErrorEnabled(false);
            areaLayout.setErrorEnabled(false);
            smallBaseLayout.setErrorEnabled(false);
            medianLayout.setError(valid);
            hideResultsPanel();
            return;
        }
        if (Inputs.isZero(median)) {
            medianLayout.setErrorEnabled(true);
            heightLayout.setErrorEnabled(false);
            bigBaseLayout.setErrorEnabled(false);
            areaLayout.setErrorEnabled(false);
            smallBaseLayout.setErrorEnabled(false);
            medianLayout.setError(nullError);
            hideResultsPanel();
            return;
        }
        try {
            // Like calculate_with_hm, this case rounds each parsed value through float before
            // storing it.
            bigBaseMB = (float) Double.parseDouble(bigBaseInput.getText().toString());
        } catch (NumberFormatException nfe) {
            bigBaseLayout.setError(valid);
            hideResultsPanel();
            return;
        }
        try {
            medianMB = (float) Double.parseDouble(medianInput.getText().toString());
        } catch (NumberFormatException nfe) {
            medianLayout.setError(valid);
            hideResultsPanel();
            return;
        }
        smallBaseInput.getText().clear();
        smallBaseInput.setError(null);
        areaInput.getText().clear();
        areaInput.setError(null);
        heightInput.getText().clear();
        heightInput.setError(null);
        // Only b and k are shown. B and m were entered, and S and h are not derived.
        smallBaseResult.setVisibility(View.VISIBLE);
        offsetResult.setVisibility(View.VISIBLE);
        areaResult.setVisibility(View.GONE);
        heightResult.setVisibility(View.GONE);
        bigBaseResult.setVisibility(View.GONE);
        medianResult.setVisibility(View.GONE);
        smallBaseMB = (2 * medianMB) - bigBaseMB;
        smallBaseResult.setText("b=" + formatea.format(smallBaseMB));
        offsetMB = (bigBaseMB - smallBaseMB) / 2;
        offsetResult.setText("k=" + formatea.format(offsetMB));
        // This and the next check are one inequality, m >= B, reported on both fields. The median
        // gets B as its upper bound and B gets m as its lower bound. The values were already
        // written, so hiding the panel is what keeps them out of view.
        if (medianMB >= bigBaseMB) {
            medianLayout.setError(lower + " " + formatea.format(bigBaseMB));
            hideResultsPanel();
        }
        if (bigBaseMB <= medianMB) {
            bigBaseLayout.setError(grater + " " + formatea.format(medianMB));
            hideResultsPanel();
        }
        // Catches b <= 0. For example, B = 10 and m = 5 give b = 0, so B gets an error naming 2m =
        // 10. With negative inputs, this check and the one above can both hold, and this message
        // then replaces the earlier one on the same layout.
        if (bigBaseMB >= (2 * medianMB)) {
            bigBaseLayout.setError(lower + " " + formatea.format(2 * medianMB));
            hideResultsPanel();
        }
    }

    /**
     * Case with b, m and h known. It computes B = 2m - b, k = (B - b) / 2 = m - b, and S = m * h.
     * For example, b = 6, m = 8, h = 4 gives B = 10, k = 2, S = 32. Validation order is b, then m,
     * then h.
     */
    public void calculate_with_mbh(View view) {
        DecimalFormat formatea = new DecimalFormat("0.###");
        String smallBase = smallBaseInput.getText().toString();
        String median = medianInput.getText().toString();
        String h = heightInput.getText().toString();
        String nullError = getResources().getString(R.string.more_0_patrat);
        String valid = getResources().getString(R.string.insert_valid);
        String grater = getResources().getString(R.string.insert_grater);
        String lower = getResources().getString(R.string.insert_lower);
        if (TextUtils.isEmpty(smallBase)) {
            smallBaseLayout.setErrorEnabled(true);
            medianLayout.setErrorEnabled(false);
            bigBaseLayout.setErrorEnabled(false);
            areaLayout.setErrorEnabled(false);
            heightLayout.setErrorEnabled(false);
            smallBaseLayout.setError(valid);
            hideResultsPanel();
            return;
        } else {
            smallBaseLayout.setErrorEnabled(false);
            bigBaseLayout.setErrorEnabled(false);
            medianLayout.setErrorEnabled(false);
            areaLayout.setErrorEnabled(false);
            heightLayout.setErrorEnabled(false);
        }
        if (Inputs.isZero(smallBase)) {
            hideResultsPanel();
            smallBaseLayout.setErrorEnabled(true);
            medianLayout.setErrorEnabled(false);
            bigBaseLayout.setErrorEnabled(false);
            areaLayout.setErrorEnabled(false);
            heightLayout.setErrorEnabled(false);
            smallBaseLayout.setError(nullError);
            return;
        } else {
            // The panel is shown once b passes, and the checks on m and h below hide it if they
            // fail.
            showResultsPanel();
        }
        if (TextUtils.isEmpty(median)) {
            medianLayout.setErrorEnabled(true);
            smallBaseLayout.setErrorEnabled(false);
            bigBaseLayout.setErrorEnabled(false);
            areaLayout.setErrorEnabled(false);
            heightLayout.setErrorEnabled(false);
            medianLayout.setError(valid);
            hideResultsPanel();
            return;
        }
        if (Inputs.isZero(median)) {
            hideResultsPanel();
            medianLayout.setErrorEnabled(true);
            smallBaseLayout.setErrorEnabled(false);
            bigBaseLayout.setErrorEnabled(false);
            areaLayout.setErrorEnabled(false);
            heightLayout.setErrorEnabled(false);
            medianLayout.setError(nullError);
            return;
        }
        if (TextUtils.isEmpty(h)) {
            heightLayout.setErrorEnabled(true);
            smallBaseLayout.setErrorEnabled(false);
            bigBaseLayout.setErrorEnabled(false);
            areaLayout.setErrorEnabled(false);
            medianLayout.setErrorEnabled(false);
            heightLayout.setError(valid);
            hideResultsPanel();
            return;
        }
        if (Inputs.isZero(h)) {
            hideResultsPanel();
            heightLayout.setErrorEnabled(true);
            smallBaseLayout.setErrorEnabled(false);
            bigBaseLayout.setErrorEnabled(false);
            areaLayout.setErrorEnabled(false);
            medianLayout.setErrorEnabled(false);
            heightLayout.setError(nullError);
            return;

        }
        // Parsed as full doubles with no float cast, unlike calculate_with_hm and
        // calculate_with_mB.
        try {
            smallBaseMbh = Double.parseDouble(smallBaseInput.getText().toString());
        } catch (NumberFormatException nfe) {
            smallBaseLayout.setError(valid);
            hideResultsPanel();
            return;
        }
        try {
            medianMbh = Double.parseDouble(medianInput.getText().toString());
        } catch (NumberFormatException nfe) {
            medianLayout.setError(valid);
            hideResultsPanel();
            return;
        }
        try {
            heightMbh = Double.parseDouble(heightInput.getText().toString());
        } catch (NumberFormatException nfe) {
            heightLayout.setError(valid);
            hideResultsPanel();
            return;
        }
        // Only the B and area inputs are emptied, since b, m and h were read and stay.
        bigBaseInput.getText().clear();
        bigBaseInput.setError(null);
        areaInput.getText().clear();
        areaInput.setError(null);
        // B, k and S are shown. The b, m and h lines are hidden because those values were entered.
        bigBaseResult.setVisibility(View.VISIBLE);
        smallBaseResult.setVisibility(View.GONE);
        medianResult.setVisibility(View.GONE);
        offsetResult.setVisibility(View.VISIBLE);
        areaResult.setVisibility(View.VISIBLE);
        heightResult.setVisibility(View.GONE);
        bigBaseMbh = (2 * medianMbh) - smallBaseMbh;
        bigBaseResult.setText("B=" + formatea.format(bigBaseMbh));
        offsetMbh = (bigBaseMbh - smallBaseMbh) / 2;
        offsetResult.setText("k=" + formatea.format(offsetMbh));
        areaMbh = medianMbh * heightMbh;
        areaResult.setText("S=" + formatea.format(areaMbh));
        // B > b exactly when m > b. The two conditions are equivalent, so whenever m is at most b,
        // both fields get an error and the panel is hidden, though the values are already written.
        if (medianMbh <= smallBaseMbh) {
            medianLayout.setError(grater + " " + formatea.format(smallBaseMbh));
            hideResultsPanel();
        }
        if (smallBaseMbh >= medianMbh) {
            smallBaseLayout.setError(lower + " " + formatea.format(medianMbh));
            hideResultsPanel();
        }
    }

    /**
     * Finds the same panel as hideResultsPanel, but stores it in resultsPanelAlt.
     */
    public void showResultsPanel() {
        resultsPanelAlt = (LinearLayout) findViewById(R.id.relativeLayout);
        resultsPanelAlt.setVisibility(View.VISIBLE);
    }

    /**
     * When a configuration change reaches this activity, the new configuration gets the chosen
     * locale written into it and is pushed into the base context's resources, so the system locale
     * does not replace the chosen one. If no language was set, the new configuration passes
     * through unchanged.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (locale != null) {
            newConfig.locale = locale;
            Locale.setDefault(locale);
            getBaseContext().getResources().updateConfiguration(newConfig, getBaseContext().getResources().getDisplayMetrics());
        }
    }

    /**
     * Order: layout, ad, bindViews, loadLanguage, toolbar, fonts. bindViews must come before
     * loadLanguage, because a saved language reaches setLabelTexts through setLanguage.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trapez);
        // Loads an ad into the AdView from the layout, using a request built with no options.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        bindViews();
        loadLanguage();

        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        myToolbar.setTitle(R.string.trapez);
        myToolbar.inflateMenu(R.menu.delete_menu);
        myToolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
        // The back arrow starts MainActivity with a new intent. This activity is not finished
        // here.
        myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Trapez.this, MainActivity.class);
                startActivity(intent);
            }
        });
        // Only delete_input is handled. false is returned for every item, which reports the click
        // as not consumed.
        myToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.delete_input:
                        clearInputs();
                        break;
                }
                return false;
            }
        });
        // Reads the italic Roboto file from assets on each onCreate and applies it to the labels
        // and result lines. It runs after loadLanguage, and typefaces are unaffected by the label
        // texts being reset.
        Typeface font = Typeface.createFromAsset(this.getAssets(), "Fonts/Roboto-Italic.ttf");
        labelBigBase.setTypeface(font);
        labelSmallBase.setTypeface(font);
        labelMedian.setTypeface(font);
        labelOffset.setTypeface(font);
        labelArea.setTypeface(font);
        formulaLabel.setTypeface(font);
        resultsLabel.setTypeface(font);
        elementsLabel.setTypeface(font);
        bigBaseResult.setTypeface(font);
        smallBaseResult.setTypeface(font);
        medianResult.setTypeface(font);
        labelArea.setTypeface(font);
        heightResult.setTypeface(font);
        labelHeight.setTypeface(font);
        areaResult.setTypeface(font);
        offsetResult.setTypeface(font);
        calculateByLabel.setTypeface(font);

    }

    /**
     * Inflates menu_main into the activity's options menu, and returning true lets it be shown.
     * The toolbar's own items come from delete_menu in onCreate.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;

    }
}
