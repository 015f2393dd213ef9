/*
 * Cone calculator screen: the user types two of radius R, slant height G, height h and volume V,
 * and one of four click handlers checks that pair, derives the other values and shows them in a
 * results layout. Each handler follows the same steps: an empty check and a zero check for each
 * field, parsing, clearing the two unused fields, choosing which result lines are visible, then
 * the formulas. onCreate must run findViews before restoreLanguage, because setLanguage rewrites
 * the label texts through the fields that findViews fills. The chosen language is kept in shared
 * preferences and applied again on configuration changes through currentLocale.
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

public class Conus extends Activity {

    /**
     * Set only by setLanguage. It stays null until a non-empty language is chosen or restored, and
     * while it is null onConfigurationChanged leaves the configuration alone.
     */
    private Locale currentLocale;
    private TextView elementsLabel;
    private TextView formulaLabel;
    private TextView resultsLabel;
    private TextView radiusLabel;
    private TextInputLayout radiusInput;

    private TextView slantLabel;
    private TextView baseAreaLabel;
    private TextView lateralAreaLabel;
    private TextView heightLabel;
    private TextView volumeLabel;
    private EditText radiusField;
    private EditText slantField;
    EditText heightField;
    ImageButton promoButton;
    private EditText volumeField;
    private TextView radiusResult;
    private TextView slantResult;
    private TextView heightResult;
    /**
     * π value used by every formula in the four handlers. Results are rounded to three decimals,
     * so its last digits never show.
     */
    double pi = 3.14159265359;
    /**
     * resultsLayout and this field are both looked up again from the same view id each time
     * hideResults or showResults runs, so they always point at the same layout.
     */
    LinearLayout resultsLayoutAlt;
    LinearLayout resultsLayout;

    private TextInputLayout slantInput;
    private TextInputLayout heightInput;
    private TextInputLayout volumeInput;

    private TextView baseAreaResult;
    private TextView volumeResult;
    private TextView lateralAreaResult;
    private TextView totalAreaResult;
    /**
     * Each group of fields holds the last values computed by the handler with the matching suffix:
     * Rg by calculate_with_RG, Gh by calculate_with_Gh, Rh by calculate_with_Rh and Hv by
     * calculate_with_hV. The values persist between calls but are only read inside the handler
     * that writes them.
     */
    double radiusRg;
    double radiusGh;
    double radiusRh;

    double radiusHv;
    double slantRg;
    double slantGh;
    double slantRh;
    double slantHv;
    double heightRg;
    double heightGh;
    double heightRh;
    double heightHv;
    double lateralAreaGh;
    double lateralAreaRh;
    double totalAreaRg;
    double totalAreaGh;
    double totalAreaRh;
    double totalAreaHv;
    double volumeRg;
    double volumeGh;
    double volumeRh;
    double volumeHv;
    double baseAreaRg;
    double baseAreaGh;
    double baseAreaRh;
    double baseAreaHv;
    double lateralAreaHv;
    double lateralAreaRg;

    /**
     * Binds every widget field to its view in the inflated layout, so it must run after
     * setContentView and before any method that uses the fields. Some ids differ from the role a
     * field plays; heightLabel, for example, is bound to R.id.aria_totala and gets the height
     * string from setLabelTexts.
     */
    private void findViews() {
        formulaLabel = (TextView) findViewById(R.id.textView);
        elementsLabel = (TextView) findViewById(R.id.textView2);
        resultsLabel = (TextView) findViewById(R.id.textView11);
        radiusLabel = (TextView) findViewById(R.id.latura_cub);
        slantLabel = (TextView) findViewById(R.id.g_cub);
        baseAreaLabel = (TextView) findViewById(R.id.aria_bazei);
        lateralAreaLabel = (TextView) findViewById(R.id.aria_laterala);
        heightLabel = (TextView) findViewById(R.id.aria_totala);
        volumeLabel = (TextView) findViewById(R.id.volum_cub);
        radiusField = (EditText) findViewById(R.id.R);
        slantField = (EditText) findViewById(R.id.G);
        heightField = (EditText) findViewById(R.id.h);
        volumeField = (EditText) findViewById(R.id.V);
        promoButton = (ImageButton) findViewById(R.id.imageButton);
        radiusResult = (TextView) findViewById(R.id.par_R);
        slantResult = (TextView) findViewById(R.id.par_G);
        baseAreaResult = (TextView) findViewById(R.id.cub_Sb);
        lateralAreaResult = (TextView) findViewById(R.id.cub_Sl);
        totalAreaResult = (TextView) findViewById(R.id.cub_St);
        heightResult = (TextView) findViewById(R.id.par_H);
        volumeResult = (TextView) findViewById(R.id.cub_V);

        // The TextInputLayout wrappers carry the error messages and their enabled state, while the
        // EditText fields above carry the typed text.
        radiusInput = (TextInputLayout) findViewById(R.id.input_R_с);
        slantInput = (TextInputLayout) findViewById(R.id.input_G);
        heightInput = (TextInputLayout) findViewById(R.id.input_h_c);
        volumeInput = (TextInputLayout) findViewById(R.id.input_V_c);
    }

    /**
     * Reads every label string from resources again. setLanguage calls it after updating the
     * configuration, so the labels switch to the new locale without recreating the activity.
     * Result lines are not touched here, because each handler rebuilds them from literal prefixes
     * on its next run.
     */
    private void setLabelTexts() {
        elementsLabel.setText(R.string.elements);
        formulaLabel.setText(R.string.formula);
        resultsLabel.setText(R.string.results);
        radiusLabel.setText(R.string.raza_cilindru);
        slantLabel.setText(R.string.g_con);
        baseAreaLabel.setText(R.string.aria_bazei);
        lateralAreaLabel.setText(R.string.aria_laterala);
        heightLabel.setText(R.string.h_echilateral);
        volumeLabel.setText(R.string.volumul_cubului);
    }

    /**
     * Handles the delete menu item: it resets the errors on the four EditTexts, empties them,
     * turns off the error state of each wrapper and hides the results layout. The computed fields
     * keep their old values, but every handler overwrites them before they are shown again.
     */
    public void clearInputs () {

        radiusField.setError(null);
        volumeField.setError(null);
        heightField.setError(null);
        slantField.setError(null);
        radiusField.getText().clear();
        volumeField.getText().clear();
        heightField.getText().clear();
        slantField.getText().clear();
        // Disabling errors on a wrapper removes its message as well as the space that message
        // took.
        radiusInput.setErrorEnabled(false);
        heightInput.setErrorEnabled(false);
        volumeInput.setErrorEnabled(false);
        slantInput.setErrorEnabled(false);
        hideResults();
    }

    public void setLanguage(String lang) {

        // An empty code returns before anything changes; restoreLanguage passes an empty value
        // when no language is stored.
        if (lang.equalsIgnoreCase(""))
            return;

        currentLocale = new Locale(lang);
        // The language is saved before it is applied, so restoreLanguage finds it on the next
        // onCreate. A restore also passes through here and saves the same value again.
        saveLanguage(lang);
        Locale.setDefault(currentLocale);
        // A fresh Configuration that carries only the locale is pushed into the base context's
        // resources, so later resource lookups use the new language.
        Configuration config = new Configuration();
        config.locale = currentLocale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        // The label fields must already be bound by findViews, or this call fails on a null field.
        setLabelTexts();

    }

    // Hides the promo button again after it has been shown
    Runnable hidePromoRunnable = new Runnable() {
        @Override
        public void run() {
            promoButton.setVisibility(View.GONE);
        }
    };


    /**
     * The button is shown for 5000 ms, after which hidePromoRunnable hides it again.
     */
    public void showPromoButton() {
        promoButton.setVisibility(View.VISIBLE);
        // postDelayed queues the runnable on the button's message queue, so the hide runs on the
        // UI thread. Calling this method again before the hide fires queues a second hide.
        promoButton.postDelayed(hidePromoRunnable, 5000);
    }

    public void saveLanguage(String lang) {
        // Writes the code under the key Language in the private CommonPrefs file. apply updates
        // the in-memory preferences at once and writes to disk in the background, so a read made
        // right afterwards already sees the new value.
        SharedPreferences languagePrefs = getSharedPreferences("CommonPrefs", MODE_PRIVATE);
        SharedPreferences.Editor languageEditor = languagePrefs.edit();
        languageEditor.putString("Language", lang);
        languageEditor.apply();
    }


    /**
     * Sets the results layout to GONE so it takes no space; showResults reverses this.
     */
    public void hideResults() {
        resultsLayout = (LinearLayout) findViewById(R.id.relativeLayout);
        resultsLayout.setVisibility(View.GONE);
    }
    /**
     * Derives the cone from slant height G and height h: R = sqrt(G² − h²), base area πR², lateral
     * area πRG, total area as their sum and volume πR²h/3. For G=5 and h=4 this gives R=3,
     * Sb=28.274, Sl=47.124, St=75.398 and V=37.699.
     */
    public void calculate_with_Gh(View v) {

        // The pattern 0.### prints up to three decimals and drops trailing zeros, so 3.0 shows as
        // 3 and 28.27433 shows as 28.274.
        DecimalFormat df = new DecimalFormat("0.###");
        String get_G = slantField.getText().toString();
        String get_h = heightField.getText().toString();
        // The messages are loaded on each call, so they follow the language last set by
        // setLanguage.
        String grater_0 = getResources().getString(R.string.more_0_patrat);
        String insert_valid = getResources().getString(R.string.insert_valid);
        String grater_than = getResources().getString(R.string.insert_grater);
        String smaller_than = getResources().getString(R.string.insert_lower);
        // An empty field or a zero stops the method at once.
        if (TextUtils.isEmpty(get_G)) {

            slantInput.setErrorEnabled(true);
            volumeInput.setErrorEnabled(false);
            heightInput.setErrorEnabled(false);
            radiusInput.setErrorEnabled(false);
            slantInput.setError(insert_valid);
            hideResults();
            return;

        } else {
            // Passing the first check turns off the error state of all four wrappers, which clears
            // messages left by an earlier attempt in any mode. Each later failure enables only its
            // own field's error.
            showResults();
            radiusInput.setErrorEnabled(false);
            heightInput.setErrorEnabled(false);
            volumeInput.setErrorEnabled(false);
            slantInput.setErrorEnabled(false);
        }

        // A zero is caught however it is written ("0", "0.0" or "00").
        if (Inputs.isZero(get_G)) {
            hideResults();
            slantInput.setErrorEnabled(true);
            heightInput.setErrorEnabled(false);
            volumeInput.setErrorEnabled(false);
            radiusInput.setErrorEnabled(false);
            slantInput.setError(grater_0);
            return;
        } else {
            // Every passed check shows the results layout and any later failure hides it again, so
            // the layout's final state depends on the last check reached.
            showResults();
        }
        // The height checks run only after G has passed its checks, so a single attempt reports at
        // most one empty or zero field.
        if (TextUtils.isEmpty(get_h)) {

            heightInput.setErrorEnabled(true);
            volumeInput.setErrorEnabled(false);
            slantInput.setErrorEnabled(false);
            radiusInput.setErrorEnabled(false);
            heightInput.setError(insert_valid);
            hideResults();
            return;
        } else {
            showResults();
        }

        if (Inputs.isZero(get_h)) {
            hideResults();
            heightInput.setErrorEnabled(true);
            slantInput.setErrorEnabled(false);
            volumeInput.setErrorEnabled(false);
            radiusInput.setErrorEnabled(false);
            heightInput.setError(grater_0);
            return;
        } else {
            showResults();
        }

        // The parse rejects text such as "." or "-"; the error is shown and the results are hidden.
        try {
            slantGh = Double.parseDouble(slantField.getText().toString());
        } catch (NumberFormatException e) {
            slantInput.setError(insert_valid);
            hideResults();
            return;
        }

        try {
            heightGh = Double.parseDouble(heightField.getText().toString());
        } catch (NumberFormatException e) {
            heightInput.setError(insert_valid);
            hideResults();
            return;
        }
        // The two unused fields are emptied only after both parses succeed, so a failed attempt
        // leaves the user's other entries in place.
        radiusField.getText().clear();
        radiusField.setError(null);
        volumeField.getText().clear();
        volumeField.setError(null);
        // Visibility follows this mode: the result lines for the inputs G and h are hidden, while
        // the derived R, the three areas and the volume are shown.
        radiusResult.setVisibility(View.VISIBLE);
        baseAreaResult.setVisibility(View.VISIBLE);
        lateralAreaResult.setVisibility(View.VISIBLE);
        heightResult.setVisibility(View.GONE);
        volumeResult.setVisibility(View.VISIBLE);
        totalAreaResult.setVisibility(View.VISIBLE);
        slantResult.setVisibility(View.GONE);

        // If G < h the value under the root is negative and Math.sqrt returns NaN, which flows
        // into every later value. The results are still written, and the checks below then hide
        // the layout. G = h gives R = 0.
        radiusGh = Math.sqrt((slantGh * slantGh) - (heightGh * heightGh));
        radiusResult.setText("R=" + df.format(radiusGh));
        baseAreaGh = pi * (radiusGh * radiusGh);
        baseAreaResult.setText("Sb=" + df.format(baseAreaGh));
        // Here the lateral area is π·R·G, and the total area adds one base.
        lateralAreaGh = pi * (radiusGh) * (slantGh);
        lateralAreaResult.setText("Sl=" + df.format(lateralAreaGh));
        totalAreaGh = (lateralAreaGh) + (baseAreaGh);
        totalAreaResult.setText("St=" + df.format(totalAreaGh));
        volumeGh = ((pi) * (radiusGh * radiusGh) * (heightGh)) / 3;
        volumeResult.setText("V=" + df.format(volumeGh));

        // Both tests make the same comparison, so when G ≤ h both fields get a message, each
        // ending with the other field's value as formatted by df.
        if (slantGh <= heightGh) {
            hideResults();
            slantInput.setError(grater_than + " " + df.format(heightGh));
        }
        if (heightGh >= slantGh) {
            hideResults();
            heightInput.setError(smaller_than + " " + df.format(slantGh));
        }
    }

    /**
     * Same flow for radius R and slant G: h = sqrt(G² − R²), Sb = πR², Sl = πRG, St = Sb + Sl and
     * V = πR²h/3. For R=3 and G=5 this gives h=4 and the same areas and volume as the G=5, h=4
     * case, for example V=37.699.
     */
    public void calculate_with_RG(View v) {
        DecimalFormat df = new DecimalFormat("0.###");
        String get_R = radiusField.getText().toString();
        String get_G = slantField.getText().toString();
        String grater_0 = getResources().getString(R.string.more_0_patrat);
        String insert_valid = getResources().getString(R.string.insert_valid);
        String grater_than = getResources().getString(R.string.insert_grater);
        String smaller_than = getResources().getString(R.string.insert_lower);
        if (TextUtils.isEmpty(get_R)) {
            radiusInput.setErrorEnabled(true);
            volumeInput.setErrorEnabled(false);
            heightInput.setErrorEnabled(false);
            slantInput.setErrorEnabled(false);
            radiusInput.setError(insert_valid);
            hideResults();
            return;

        } else {
            showResults();
            radiusInput.setErrorEnabled(false);
            heightInput.setErrorEnabled(false);
            volumeInput.setErrorEnabled(false);
            slantInput.setErrorEnabled(false);
        }

        // As in the other handlers, a zero marks the field and stops the calculation.
        if (Inputs.isZero(get_R)) {
            hideResults();
            radiusInput.setErrorEnabled(true);
            heightInput.setErrorEnabled(false);
            radiusInput.setErrorEnabled(false);
            volumeInput.setErrorEnabled(false);
            radiusInput.setError(grater_0);
            return;
        } else {
            showResults();
        }
        if (TextUtils.isEmpty(get_G)) {

            slantInput.setErrorEnabled(true);
            volumeInput.setErrorEnabled(false);
            heightInput.setErrorEnabled(false);
            radiusInput.setErrorEnabled(false);
            slantInput.setError(insert_valid);
            hideResults();
            return;
        } else {
            showResults();
        }

        if (Inputs.isZero(get_G)) {
            hideResults();
            slantInput.setErrorEnabled(true);
            heightInput.setErrorEnabled(false);
            radiusInput.setErrorEnabled(false);
            volumeInput.setErrorEnabled(false);
            slantInput.setError(grater_0);
            return;
        } else {
            showResults();
        }


        try {
            radiusRg = Double.parseDouble(radiusField.getText().toString());
        } catch (NumberFormatException e) {
            radiusInput.setError(insert_valid);
            hideResults();
            return;
        }

        try {
            slantRg = Double.parseDouble(slantField.getText().toString());
        } catch (NumberFormatException e) {
            slantInput.setError(insert_valid);
            hideResults();
            return;
        }
        // Volume and height are cleared while R and G are kept. The height line becomes visible,
        // since h is the derived value in this mode.
        volumeField.getText().clear();
        volumeField.setError(null);
        heightField.getText().clear();
        heightField.setError(null);
        radiusResult.setVisibility(View.GONE);
        baseAreaResult.setVisibility(View.VISIBLE);
        lateralAreaResult.setVisibility(View.VISIBLE);
        totalAreaResult.setVisibility(View.VISIBLE);
        heightResult.setVisibility(View.VISIBLE);
        volumeResult.setVisibility(View.VISIBLE);
        slantResult.setVisibility(View.GONE);

        // G < R makes this NaN. G = R gives h = 0 and a volume of 0, and the check below then
        // hides the layout.
        heightRg = Math.sqrt(((slantRg) * (slantRg)) - ((radiusRg) * (radiusRg)));
        heightResult.setText("h=" + df.format(heightRg));
        baseAreaRg = pi * (radiusRg * radiusRg);
        baseAreaResult.setText("Sb=" + df.format(baseAreaRg));
        lateralAreaRg = pi * (radiusRg) * (slantRg);
        lateralAreaResult.setText("Sl=" + df.format(lateralAreaRg));
        totalAreaRg = (baseAreaRg) + (lateralAreaRg);
        totalAreaResult.setText("St=" + df.format(totalAreaRg));
        volumeRg = ((pi) * (radiusRg * radiusRg) * (heightRg)) / 3;
        volumeResult.setText("V=" + df.format(volumeRg));

        // As in calculate_with_Gh, the two tests are equivalent, and both fields are marked when G
        // ≤ R.
        if (slantRg <= radiusRg) {
            hideResults();
            slantInput.setError(grater_than + " " + df.format(radiusRg));
        }
        if (radiusRg >= slantRg) {
            hideResults();
            radiusInput.setError(smaller_than + " " + df.format(slantRg));
        }
    }

    /**
     * From radius R and height h, the slant is the hypotenuse G = sqrt(R² + h²). That is longer
     * than either leg, so this handler loads no ordering messages and makes no ordering check. For
     * R=3 and h=4 this gives G=5, Sb=28.274, Sl=47.124, St=75.398 and V=37.699.
     */
    public void calculate_with_Rh(View v) {
        DecimalFormat df = new DecimalFormat("0.###");
        String get_R = radiusField.getText().toString();
        String get_h = heightField.getText().toString();
        String grater_0 = getResources().getString(R.string.more_0_patrat);
        String insert_valid = getResources().getString(R.string.insert_valid);
        if (TextUtils.isEmpty(get_R)) {
            radiusInput.setErrorEnabled(true);
            volumeInput.setErrorEnabled(false);
            heightInput.setErrorEnabled(false);
            slantInput.setErrorEnabled(false);
            radiusInput.setError(insert_valid);
            hideResults();
            return;

        } else {
            showResults();
            radiusInput.setErrorEnabled(false);
            heightInput.setErrorEnabled(false);
            volumeInput.setErrorEnabled(false);
            slantInput.setErrorEnabled(false);
        }

        if (Inputs.isZero(get_R)) {
            hideResults();
            radiusInput.setErrorEnabled(true);
            heightInput.setErrorEnabled(false);
            volumeInput.setErrorEnabled(false);
            slantInput.setErrorEnabled(false);
            radiusInput.setError(grater_0);
            return;
        } else {
            showResults();
        }
        if (TextUtils.isEmpty(get_h)) {

            heightInput.setErrorEnabled(true);
            volumeInput.setErrorEnabled(false);
            radiusInput.setErrorEnabled(false);
            slantInput.setErrorEnabled(false);
            heightInput.setError(insert_valid);
            hideResults();
            return;
        } else {
            showResults();
        }

        if (Inputs.isZero(get_h)) {
            hideResults();
            heightInput.setErrorEnabled(true);
            radiusInput.setErrorEnabled(false);
            volumeInput.setErrorEnabled(false);
            slantInput.setErrorEnabled(false);
            heightInput.setError(grater_0);
            return;
        } else {
            showResults();
        }

        try {
            radiusRh = Double.parseDouble(radiusField.getText().toString());
        } catch (NumberFormatException e) {
            radiusInput.setError(insert_valid);
            hideResults();
            return;
        }

        try {
            heightRh = Double.parseDouble(heightField.getText().toString());
        } catch (NumberFormatException e) {
            heightInput.setError(insert_valid);
            hideResults();
            return;
        }
        // Volume and slant are cleared. Slant becomes a result line, and the lines for the inputs
        // R and h are hidden.
        volumeField.getText().clear();
        volumeField.setError(null);
        slantField.getText().clear();
        slantField.setError(null);
        radiusResult.setVisibility(View.GONE);
        baseAreaResult.setVisibility(View.VISIBLE);
        lateralAreaResult.setVisibility(View.VISIBLE);
        heightResult.setVisibility(View.GONE);
        volumeResult.setVisibility(View.VISIBLE);
        totalAreaResult.setVisibility(View.VISIBLE);
        slantResult.setVisibility(View.VISIBLE);

        // The lateral area below uses this slant, so the slant must be computed before Sl.
        slantRh = Math.sqrt(((radiusRh) * (radiusRh)) + ((heightRh) * (heightRh)));
        slantResult.setText("G=" + df.format(slantRh));
        baseAreaRh = pi * (radiusRh * radiusRh);
        baseAreaResult.setText("Sb=" + df.format(baseAreaRh));
        lateralAreaRh = pi * (radiusRh) * (slantRh);
        lateralAreaResult.setText("Sl=" + df.format(lateralAreaRh));
        totalAreaRh = (baseAreaRh) + (lateralAreaRh);
        totalAreaResult.setText("St=" + df.format(totalAreaRh));
        volumeRh = ((pi) * (radiusRh * radiusRh) * (heightRh)) / 3;
        volumeResult.setText("V=" + df.format(volumeRh));

    }

    /**
     * Inverts V = πR²h/3 to R = sqrt(3V / (πh)), then computes G = sqrt(h² + R²) and the areas.
     * The volume is an input and is not recomputed, so its result line is hidden. For h=4 and
     * V=37.699 this gives R=3, G=5 and Sb=28.274.
     */
    public void calculate_with_hV(View v) {

        DecimalFormat df = new DecimalFormat("0.###");
        String get_h = heightField.getText().toString();
        String get_V = volumeField.getText().toString();
        String grater_0 = getResources().getString(R.string.more_0_patrat);
        String insert_valid = getResources().getString(R.string.insert_valid);
        if (TextUtils.isEmpty(get_h)) {

            heightInput.setErrorEnabled(true);
            volumeInput.setErrorEnabled(false);
            radiusInput.setErrorEnabled(false);
            slantInput.setErrorEnabled(false);
            heightInput.setError(insert_valid);
            hideResults();
            return;
        } else {
            showResults();
            radiusInput.setErrorEnabled(false);
            heightInput.setErrorEnabled(false);
            volumeInput.setErrorEnabled(false);
            slantInput.setErrorEnabled(false);
        }

        if (Inputs.isZero(get_h)) {
            hideResults();
            heightInput.setErrorEnabled(true);
            radiusInput.setErrorEnabled(false);
            volumeInput.setErrorEnabled(false);
            slantInput.setErrorEnabled(false);
            heightInput.setError(grater_0);
            return;
        } else {
            showResults();
        }

        if (TextUtils.isEmpty(get_V)) {
            volumeInput.setErrorEnabled(true);
            heightInput.setErrorEnabled(false);
            radiusInput.setErrorEnabled(false);
            slantInput.setErrorEnabled(false);
            volumeInput.setError(insert_valid);
            hideResults();
            return;

        } else {
            showResults();
        }
        if (Inputs.isZero(get_V)) {
            hideResults();
            volumeInput.setError(grater_0);
            return;
        } else {
            showResults();
        }

        try {
            heightHv = Double.parseDouble(heightField.getText().toString());
        } catch (NumberFormatException e) {
            heightInput.setError(insert_valid);
            hideResults();
            return;
        }

        try {
            volumeHv = (Double.parseDouble(volumeField.getText().toString()));
        } catch (NumberFormatException e) {
            volumeInput.setError(insert_valid);
            hideResults();
            return;
        }
        radiusField.getText().clear();
        radiusField.setError(null);
        slantField.getText().clear();
        slantField.setError(null);
        // R and G are derived in this mode, so their lines are shown, while the lines for the
        // inputs h and V are hidden.
        radiusResult.setVisibility(View.VISIBLE);
        baseAreaResult.setVisibility(View.VISIBLE);
        lateralAreaResult.setVisibility(View.VISIBLE);
        heightResult.setVisibility(View.GONE);
        volumeResult.setVisibility(View.GONE);
        totalAreaResult.setVisibility(View.VISIBLE);
        slantResult.setVisibility(View.VISIBLE);

        // h is the divisor here, and the zero check on its text runs before this line.
        radiusHv = Math.sqrt(((3 * (volumeHv)) / ((pi) * (heightHv))));
        radiusResult.setText("R=" + df.format(radiusHv));
        baseAreaHv = pi * (radiusHv * radiusHv);
        baseAreaResult.setText("Sb=" + df.format(baseAreaHv));
        // The slant needs radiusHv, and the lateral area needs both values, so these lines must
        // stay in this order.
        slantHv = Math.sqrt(((heightHv) * (heightHv)) + ((radiusHv) * (radiusHv)));
        slantResult.setText("G=" + df.format(slantHv));
        lateralAreaHv = pi * (radiusHv) * (slantHv);
        lateralAreaResult.setText("Sl=" + df.format(lateralAreaHv));
        totalAreaHv = (baseAreaHv) + (lateralAreaHv);
        totalAreaResult.setText("St=" + df.format(totalAreaHv));

    }

    /**
     * Reads the stored language with an empty default and hands it to setLanguage, which ignores
     * the empty value, so a first launch keeps the device locale.
     */
    public void restoreLanguage() {
        SharedPreferences languagePrefs = getSharedPreferences("CommonPrefs", MODE_PRIVATE);
        String savedLanguage = languagePrefs.getString("Language", "");
        setLanguage(savedLanguage);
    }

    /**
     * Does the same lookup as hideResults but sets the layout to VISIBLE. The handlers call it
     * after each check that passes.
     */
    public void showResults() {
        resultsLayoutAlt = (LinearLayout) findViewById(R.id.relativeLayout);
        resultsLayoutAlt.setVisibility(View.VISIBLE);
    }

    /**
     * Opens a store page with an ACTION_VIEW intent. startActivity throws
     * ActivityNotFoundException if no installed app can handle the intent.
     */
    public void google_play(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.expandme"));
        startActivity(intent);

    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (currentLocale != null) {
            newConfig.locale = currentLocale;
            Locale.setDefault(currentLocale);
            getBaseContext().getResources().updateConfiguration(newConfig, getBaseContext().getResources().getDisplayMetrics());
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conus);
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Starts loading an ad into the layout's AdView with a default request.
        mAdView.loadAd(adRequest);

        findViews();
        showPromoButton();
        restoreLanguage();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.con);
        toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
        // The back arrow starts MainActivity instead of calling finish() on this screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Conus.this, MainActivity.class);
                startActivity(intent);
            }
        });

        toolbar.inflateMenu(R.menu.delete_menu);
        // Only the delete_input item is handled, by calling clearInputs. The listener returns
        // false in every case, including that one.
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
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


        // The italic font is loaded from assets once and shared by the labels and the result
        // lines.
        String fontItalic = "Fonts/Roboto-Italic.ttf";
        Typeface typefaceRobotoItalic = Typeface.createFromAsset(getAssets(), fontItalic);

        radiusLabel.setTypeface(typefaceRobotoItalic);
        baseAreaLabel.setTypeface(typefaceRobotoItalic);
        formulaLabel.setTypeface(typefaceRobotoItalic);
        resultsLabel.setTypeface(typefaceRobotoItalic);
        elementsLabel.setTypeface(typefaceRobotoItalic);
        radiusResult.setTypeface(typefaceRobotoItalic);
        baseAreaLabel.setTypeface(typefaceRobotoItalic);
        baseAreaResult.setTypeface(typefaceRobotoItalic);
        lateralAreaLabel.setTypeface(typefaceRobotoItalic);
        lateralAreaResult.setTypeface(typefaceRobotoItalic);
        heightLabel.setTypeface(typefaceRobotoItalic);
        volumeLabel.setTypeface(typefaceRobotoItalic);
        heightResult.setTypeface(typefaceRobotoItalic);
        volumeResult.setTypeface(typefaceRobotoItalic);
        totalAreaResult.setTypeface(typefaceRobotoItalic);
        slantResult.setTypeface(typefaceRobotoItalic);
        slantLabel.setTypeface(typefaceRobotoItalic);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

}
