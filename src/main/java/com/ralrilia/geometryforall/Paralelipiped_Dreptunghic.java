/*
 * Computes the measurements of a rectangular box from three of its four quantities a, b, h and V,
 * and shows them on a localized screen. Each of the three calculate methods reads its three inputs
 * and checks them in order for empty, zero and unparsable text. It then derives the missing
 * quantity, the diagonals d1 and d2 and the areas Sb, Sl and St, writes each into a result
 * TextView and stores it in its own group of fields. A failing check puts an error on that input's
 * TextInputLayout and hides both panels. onCreate binds the views before applying the saved
 * language, because setLanguage refreshes captions through applyLabels; onConfigurationChanged
 * reapplies that locale, and the toolbar offers a return to MainActivity and a delete action that
 * runs clearAll.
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

public class Paralelipiped_Dreptunghic extends Activity {

    /**
     * Panel references are looked up again by id on every call, so none of them needs binding in
     * advance. The hide methods store into firstPanel and secondPanel, and the show methods store
     * into the Shown pair.
     */
    LinearLayout firstPanelShown, firstPanel, secondPanelShown, secondPanel;
    ImageButton imageButton;
    /**
     * Bound in bindViews. The par_ and cub_ views receive computed values as text such as "d1=5",
     * while the others hold localized captions written by applyLabels.
     */
    private TextView latura_cub, aria_bazei, aria_laterala, formulaLabel, resultsLabel, elementsLabel, par_A, par_B, cub_Sb,
            cub_Sl, heightLabel, diagonala_cub, par_D1, par_H, cub_V;
    private TextView volum_cub, par_d2, cub_St;
    /**
     * Raw inputs for a, b, h and V, where H is the height field; each calculate method reads them
     * as text and validates them itself.
     */
    EditText editA, editB, H, editV;
    /**
     * The empty and zero checks enable the error on the failing field's layout and disable it on
     * the other three.
     */
    TextInputLayout inputLayoutA, inputLayoutB, inputLayoutH, inputLayoutV;

    /**
     * Null until setLanguage receives a non-empty code; onConfigurationChanged reapplies it only
     * when it is set.
     */
    private Locale currentLocale;

    //Without V
    double a_AH;
    double b_AH;

    double H_AH;
    double d1_AH;
    double d2_AH;
    double Sb_AH;
    double Sl_AH;
    double St_AH;
    /**
     * Computed as a·b·h by calculate_with_abh; the other AH fields hold its parsed inputs and
     * derived values, and each successful run overwrites them.
     */
    double V_AH;

    //Without h
    double a_AB;
    double b_AB;
    double d1_AB;
    /**
     * Computed from V/(a·b) in calculate_with_abV rather than read from the height field.
     */
    double h_AB;
    double d2_AB;
    double Sb_AB;
    double Sl_AB;
    double St_AB;
    double V_AB;

    //Without a
    double V_BH;
    /**
     * Computed as V/(b·h) in calculate_with_bhV; this group holds that method's parsed inputs and
     * results.
     */
    double a_BH;
    double H_BH;
    double d1_BH;
    double d2_BH;
    double Sb_BH;
    double Sl_BH;
    double St_BH;
    double b_BH;

    /**
     * Must run after setContentView and before any method that uses these fields. Several ids
     * differ from the field names: the a, b, h and V inputs use the ids r, R, P and S.
     */
    private void bindViews() {
        formulaLabel = (TextView) findViewById(R.id.textView);
        elementsLabel = (TextView) findViewById(R.id.textView2);
        resultsLabel = (TextView) findViewById(R.id.textView11);
        latura_cub = (TextView) findViewById(R.id.latura_cub);
        diagonala_cub = (TextView) findViewById(R.id.diagonala_cub);
        aria_bazei = (TextView) findViewById(R.id.aria_bazei);
        aria_laterala = (TextView) findViewById(R.id.aria_laterala);
        heightLabel = (TextView) findViewById(R.id.aria_totala);
        volum_cub = (TextView) findViewById(R.id.volum_cub);
        editA = (EditText) findViewById(R.id.r);
        editB = (EditText) findViewById(R.id.R);
        H = (EditText) findViewById(R.id.P);
        editV = (EditText) findViewById(R.id.S);
        imageButton = (ImageButton) findViewById(R.id.imageButton);
        par_A = (TextView) findViewById(R.id.par_A);
        par_B = (TextView) findViewById(R.id.par_B);
        par_D1 = (TextView) findViewById(R.id.par_D1);
        par_d2 = (TextView) findViewById(R.id.par_d2);
        cub_Sb = (TextView) findViewById(R.id.cub_Sb);
        cub_Sl = (TextView) findViewById(R.id.cub_Sl);
        cub_St = (TextView) findViewById(R.id.cub_St);
        par_H = (TextView) findViewById(R.id.par_H);
        cub_V = (TextView) findViewById(R.id.cub_V);
        inputLayoutA = (TextInputLayout) findViewById(R.id.input_paralel_a);
        inputLayoutB = (TextInputLayout) findViewById(R.id.input_paralel_b);
        inputLayoutH = (TextInputLayout) findViewById(R.id.input_paralel_h);
        inputLayoutV = (TextInputLayout) findViewById(R.id.input_paralel_V);
    }

    /**
     * Re-reads each caption from the resources so that the labels follow the locale setLanguage
     * has just written into the configuration, which is why setLanguage calls this last.
     */
    private void applyLabels() {

        String a = getResources().getString(R.string.elements);
        String b = getResources().getString(R.string.formula);
        String c = getResources().getString(R.string.results);
        String d = getResources().getString(R.string.latura_paral);
        String e = getResources().getString(R.string.diagonala_paral);
        String f = getResources().getString(R.string.aria_bazei);
        String g = getResources().getString(R.string.aria_laterala);
        String h = getResources().getString(R.string.h_echilateral);
        String i = getResources().getString(R.string.volumul_cubului);

        elementsLabel.setText(a);
        formulaLabel.setText(b);
        resultsLabel.setText(c);
        latura_cub.setText(d);
        diagonala_cub.setText(e);
        aria_bazei.setText(f);
        aria_laterala.setText(g);
        heightLabel.setText(h);
        volum_cub.setText(i);
    }

    /**
     * Returns the screen to its input state: errors cleared on the fields and their layouts, all
     * four inputs emptied and both panels hidden. Old result texts stay in their views but cannot
     * be seen until a calculation shows the panels again.
     */
    public void clearAll() {
        editA.setError(null);
        editB.setError(null);
        H.setError(null);
        editV.setError(null);
        editA.getText().clear();
        editB.getText().clear();
        editV.getText().clear();
        H.getText().clear();
        hideFirstPanel();
        hideSecondPanel();
        inputLayoutA.setErrorEnabled(false);
        inputLayoutB.setErrorEnabled(false);
        inputLayoutH.setErrorEnabled(false);
        inputLayoutV.setErrorEnabled(false);
    }

    public void setLanguage(String language) {

        // An empty code, which loadSavedLanguage passes when nothing was saved, leaves the locale,
        // the preferences and the labels unchanged.
        if (language.equalsIgnoreCase("")) {
            return;
        }
        currentLocale = new Locale(language);
        // Saving happens on every call, including the load at startup, which rewrites the same
        // value.
        saveLanguage(language);
        Locale.setDefault(currentLocale);

        // A new Configuration is filled with just the chosen locale, and updateConfiguration
        // pushes it to the base context's resources so that later getString calls resolve in that
        // language.
        Configuration config = new Configuration();
        config.locale = currentLocale;

        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());
        applyLabels();
    }

    /**
     * Needs imageButton, so onCreate calls this only after bindViews.
     */
    public void showPromoButton() {
        imageButton.setVisibility(View.VISIBLE);
        // The promo button is shown for 5000 ms, then hidePromoRunnable removes it from the layout.
        imageButton.postDelayed(hidePromoRunnable, 5000);
    }

    /**
     * Posted through the button's own queue by showPromoButton, so it runs on the UI thread.
     */
    Runnable hidePromoRunnable = new Runnable() {
        @Override
        public void run() {
            imageButton.setVisibility(View.GONE);
        }
    };

    /**
     * Stores the code under the key Language in the CommonPrefs file that loadSavedLanguage reads.
     * apply returns before the disk write finishes.
     */
    public void saveLanguage(String Language) {
        SharedPreferences sharedPreferences = getSharedPreferences("CommonPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("Language", Language);
        editor.apply();
    }

    /**
     * GONE also removes the panel's space from the layout, not just its drawing.
     */
    public void hideFirstPanel() {
        firstPanel = (LinearLayout) findViewById(R.id.relativeLayout);
        firstPanel.setVisibility(View.GONE);
    }

    /**
     * Click handler for the a, b, V case: it validates the three inputs, derives h and shows h,
     * d1, d2, Sb, Sl and St. The View argument is not used.
     */
    public void calculate_with_abV(View view) {

        // Prints at most three decimals and drops trailing zeros, so 24.0 prints as 24 and √29 as
        // 5.385.
        DecimalFormat df = new DecimalFormat("0.###");

        String a = editA.getText().toString();//a > 0

        String b = editB.getText().toString();//b > 0
        String v = editV.getText().toString();//V > 0

        // with_0x is the message for a zero input, and insert_valid is the message for empty or
        // unparsable text.
        String with_0x = getResources().getString(R.string.more_0_patrat);
        String insert_valid = getResources().getString(R.string.insert_valid);

        // Checks run in a fixed order, a then b then V, each first for empty and then for zero,
        // and the first failure returns. Each passing step shows the panels again, so they end
        // visible only when all checks and parses pass.
        if (TextUtils.isEmpty(a)) {
            inputLayoutA.setErrorEnabled(true);
            inputLayoutB.setErrorEnabled(false);
            inputLayoutH.setErrorEnabled(false);
            inputLayoutV.setErrorEnabled(false);
            inputLayoutA.setError(insert_valid);
            hideFirstPanel();
            hideSecondPanel();
            return;
        } else {
            showFirstPanel();
            showSecondPanel();
            // Passing the first check also clears any error state left on the four layouts by an
            // earlier attempt.
            inputLayoutA.setErrorEnabled(false);
            inputLayoutB.setErrorEnabled(false);
            inputLayoutH.setErrorEnabled(false);
            inputLayoutV.setErrorEnabled(false);
        }

        // A zero, however it is written, sets its error and stops the calculation.
        if (Inputs.isZero(a)) {
            hideFirstPanel();
            hideSecondPanel();
            inputLayoutA.setErrorEnabled(true);
            inputLayoutB.setErrorEnabled(false);
            inputLayoutH.setErrorEnabled(false);
            inputLayoutV.setErrorEnabled(false);
            inputLayoutA.setError(with_0x);
            return;
        } else {
            showFirstPanel();
        }
        showSecondPanel();
        if (TextUtils.isEmpty(b)) {
            inputLayoutB.setErrorEnabled(true);
            inputLayoutA.setErrorEnabled(false);
            inputLayoutH.setErrorEnabled(false);
            inputLayoutV.setErrorEnabled(false);
            inputLayoutB.setError(insert_valid);
            hideFirstPanel();
            hideSecondPanel();
            return;
        } else {
            showFirstPanel();
        }
        if (Inputs.isZero(b)) {
            hideFirstPanel();
            hideSecondPanel();
            inputLayoutB.setErrorEnabled(true);
            inputLayoutA.setErrorEnabled(false);
            inputLayoutH.setErrorEnabled(false);
            inputLayoutV.setErrorEnabled(false);
            inputLayoutB.setError(with_0x);
            return;
        } else {
            showFirstPanel();
        }
        showSecondPanel();
        if (TextUtils.isEmpty(v)) {
            inputLayoutV.setErrorEnabled(true);
            inputLayoutB.setErrorEnabled(false);
            inputLayoutH.setErrorEnabled(false);
            inputLayoutA.setErrorEnabled(false);
            inputLayoutV.setError(insert_valid);
            hideFirstPanel();
            hideSecondPanel();
            return;
        } else {
            showFirstPanel();
            showSecondPanel();
        }
        if (Inputs.isZero(v)) {
            hideFirstPanel();
            hideSecondPanel();
            inputLayoutV.setErrorEnabled(true);
            inputLayoutB.setErrorEnabled(false);
            inputLayoutH.setErrorEnabled(false);
            inputLayoutA.setErrorEnabled(false);
            inputLayoutV.setError(with_0x);
            return;
        } else {
            showFirstPanel();
        }
        showSecondPanel();
        // Text that passes the empty and zero checks but is not a number ends here with the
        // insert_valid message and hidden panels; no result view has changed at this point.
        try {
            a_AB = Double.parseDouble(editA.getText().toString());
        } catch (NumberFormatException nfe) {
            inputLayoutA.setError(insert_valid);
            hideFirstPanel();
            hideSecondPanel();
            return;
        }
        try {
            b_AB = Double.parseDouble(editB.getText().toString());
        } catch (NumberFormatException nfe) {
            inputLayoutB.setError(insert_valid);
            hideFirstPanel();
            hideSecondPanel();
            return;
        }
        try {
            V_AB = Double.parseDouble(editV.getText().toString());
        } catch (NumberFormatException nfe) {
            inputLayoutV.setError(insert_valid);
            hideFirstPanel();
            hideSecondPanel();
            return;
        }
        // h is the output in this case, so its input is emptied and its error cleared.
        H.getText().clear();
        H.setError(null);
        // Only the values this case produces are made visible, namely h, d1, d2 and the three
        // areas; a, b and V are hidden because the user typed them.
        par_A.setVisibility(View.GONE);
        par_B.setVisibility(View.GONE);
        cub_Sb.setVisibility(View.VISIBLE);
        cub_Sl.setVisibility(View.VISIBLE);
        par_H.setVisibility(View.VISIBLE);
        cub_V.setVisibility(View.GONE);
        par_D1.setVisibility(View.VISIBLE);
        par_d2.setVisibility(View.VISIBLE);
        cub_St.setVisibility(View.VISIBLE);

        // Base diagonal by Pythagoras: a=3 and b=4 give d1=√25=5.
        d1_AB = Math.sqrt((a_AB * a_AB) + (b_AB * b_AB));

        par_D1.setText("d1=" + df.format(d1_AB));

        // h follows from V = a·b·h. With a=3, b=4, V=24 this gives h=24/12=2. The zero checks
        // above keep the divisor from being 0.
        h_AB = (V_AB) / (a_AB * b_AB);

        par_H.setText("h=" + df.format(h_AB));

        // Space diagonal from the base diagonal and the height: d1=5 and h=2 give d2=√29≈5.385.
        d2_AB = Math.sqrt((d1_AB * d1_AB) + (h_AB * h_AB));

        par_d2.setText("d2=" + df.format(d2_AB));

        Sb_AB = a_AB * b_AB;

        cub_Sb.setText("Sb=" + df.format(Sb_AB));

        // Lateral area covers the four side faces, two of a·h and two of b·h; with a=3, b=4 and
        // h=2 this is 2·(6+8)=28.
        Sl_AB = 2 * ((a_AB * h_AB) + (b_AB * h_AB));

        cub_Sl.setText("Sl=" + df.format(Sl_AB));

        // St counts both bases, 2·Sb plus Sl. With the numbers above this gives 24+28=52.
        St_AB = 2 * Sb_AB + Sl_AB;

        cub_St.setText("St=" + df.format(St_AB));
    }

    /**
     * Click handler for the a, b, h case. It validates like calculate_with_abV, with h checked in
     * place of V, and computes V instead of h.
     */
    public void calculate_with_abh(View view) {

        DecimalFormat df = new DecimalFormat("0.###");

        String a = editA.getText().toString();//a > 0
        String b = editB.getText().toString();//b > 0
        String h = H.getText().toString();//h > 0

        String with_0x = getResources().getString(R.string.more_0_patrat);
        String insert_valid = getResources().getString(R.string.insert_valid);

        if (TextUtils.isEmpty(a)) {
            inputLayoutA.setErrorEnabled(true);
            inputLayoutB.setErrorEnabled(false);
            inputLayoutH.setErrorEnabled(false);
            inputLayoutV.setErrorEnabled(false);
            inputLayoutA.setError(insert_valid);
            hideFirstPanel();
            hideSecondPanel();
            return;
        } else {
            showFirstPanel();
            showSecondPanel();
            inputLayoutA.setErrorEnabled(false);
            inputLayoutB.setErrorEnabled(false);
            inputLayoutH.setErrorEnabled(false);
            inputLayoutV.setErrorEnabled(false);
        }

        if (Inputs.isZero(a)) {
            hideFirstPanel();
            hideSecondPanel();
            inputLayoutA.setErrorEnabled(true);
            inputLayoutB.setErrorEnabled(false);
            inputLayoutH.setErrorEnabled(false);
            inputLayoutV.setErrorEnabled(false);
            inputLayoutA.setError(with_0x);
            return;
        } else {
            showFirstPanel();
        }
        showSecondPanel();
        if (TextUtils.isEmpty(b)) {
            inputLayoutB.setErrorEnabled(true);
            inputLayoutA.setErrorEnabled(false);
            inputLayoutH.setErrorEnabled(false);
            inputLayoutV.setErrorEnabled(false);
            inputLayoutB.setError(insert_valid);
            hideFirstPanel();
            hideSecondPanel();
            return;
        } else {
            showFirstPanel();
        }
        if (Inputs.isZero(b)) {
            hideFirstPanel();
            hideSecondPanel();
            inputLayoutB.setErrorEnabled(true);
            inputLayoutA.setErrorEnabled(false);
            inputLayoutH.setErrorEnabled(false);
            inputLayoutV.setErrorEnabled(false);
            inputLayoutB.setError(with_0x);
            return;
        } else {
            showFirstPanel();
        }
        showSecondPanel();
        if (TextUtils.isEmpty(h)) {
            inputLayoutH.setErrorEnabled(true);
            inputLayoutA.setErrorEnabled(false);
            inputLayoutB.setErrorEnabled(false);
            inputLayoutV.setErrorEnabled(false);
            inputLayoutH.setError(insert_valid);
            hideFirstPanel();
            hideSecondPanel();
            return;
        } else {
            showFirstPanel();
            showSecondPanel();
        }
        if (Inputs.isZero(h)) {
            hideFirstPanel();
            hideSecondPanel();
            inputLayoutH.setErrorEnabled(true);
            inputLayoutA.setErrorEnabled(false);
            inputLayoutB.setErrorEnabled(false);
            inputLayoutV.setErrorEnabled(false);
            inputLayoutH.setError(with_0x);
            return;
        } else {
            showFirstPanel();
        }
        showSecondPanel();
        // A parse failure returns here before any result view or field beyond the parsed ones
        // changes.
        try {
            a_AH = Double.parseDouble(editA.getText().toString());
        } catch (NumberFormatException nfe) {
            inputLayoutA.setError(insert_valid);
            hideFirstPanel();
            hideSecondPanel();
            return;
        }
        try {
            b_AH = Double.parseDouble(editB.getText().toString());
        } catch (NumberFormatException nfe) {
            inputLayoutB.setError(insert_valid);
            hideFirstPanel();
            hideSecondPanel();
            return;
        }
        try {
            H_AH = Double.parseDouble(H.getText().toString());
        } catch (NumberFormatException nfe) {
            inputLayoutH.setError(insert_valid);
            hideFirstPanel();
            hideSecondPanel();
            return;
        }
        // V is the output here, so its input is cleared; par_H is hidden because h was typed in,
        // and cub_V is shown.
        editV.getText().clear();
        editV.setError(null);
        par_A.setVisibility(View.GONE);
        par_B.setVisibility(View.GONE);
        cub_Sb.setVisibility(View.VISIBLE);
        cub_Sl.setVisibility(View.VISIBLE);
        cub_St.setVisibility(View.VISIBLE);
        par_H.setVisibility(View.GONE);
        cub_V.setVisibility(View.VISIBLE);
        par_D1.setVisibility(View.VISIBLE);
        par_d2.setVisibility(View.VISIBLE);


        d1_AH = Math.sqrt((a_AH * a_AH) + (b_AH * b_AH));

        par_D1.setText("d1=" + df.format(d1_AH));

        // d2 uses the typed height directly: a=3, b=4 and h=2 give d1=5 and d2≈5.385.
        d2_AH = Math.sqrt((d1_AH * d1_AH) + (H_AH * H_AH));

        par_d2.setText("d2=" + df.format(d2_AH));

        Sb_AH = a_AH * b_AH;

        cub_Sb.setText("Sb=" + df.format(Sb_AH));

        Sl_AH = 2 * ((a_AH * H_AH) + (b_AH * H_AH));

        cub_Sl.setText("Sl=" + df.format(Sl_AH));

        St_AH = 2 * Sb_AH + Sl_AH;

        cub_St.setText("St=" + df.format(St_AH));

        // Volume is the product of the three edges, 3·4·2=24, which matches the inputs of the a,
        // b, V example, so both cases describe the same box.
        V_AH = a_AH * b_AH * H_AH;
        cub_V.setText("V=" + df.format(V_AH));


    }

    /**
     * Click handler for the b, h, V case: it derives a and shows a, d1, d2 and the three areas.
     * The View argument is not used.
     */
    public void calculate_with_bhV(View view) {

        DecimalFormat df = new DecimalFormat("0.###");


        String h = H.getText().toString();//h > 0
        String b = editB.getText().toString();//b > 0
        String v = editV.getText().toString();//V > 0

        String with_0x = getResources().getString(R.string.more_0_patrat);
        String insert_valid = getResources().getString(R.string.insert_valid);

        // Unlike the other two cases, the first check is on h, so an empty h is reported before an
        // empty b.
        if (TextUtils.isEmpty(h)) {
            inputLayoutH.setErrorEnabled(true);
            inputLayoutA.setErrorEnabled(false);
            inputLayoutB.setErrorEnabled(false);
            inputLayoutV.setErrorEnabled(false);
            inputLayoutH.setError(insert_valid);
            hideFirstPanel();
            hideSecondPanel();
            return;
        } else {
            showFirstPanel();
            showSecondPanel();
            inputLayoutA.setErrorEnabled(false);
            inputLayoutB.setErrorEnabled(false);
            inputLayoutH.setErrorEnabled(false);
            inputLayoutV.setErrorEnabled(false);
        }

        if (Inputs.isZero(h)) {
            hideFirstPanel();
            hideSecondPanel();
            inputLayoutH.setErrorEnabled(true);
            inputLayoutA.setErrorEnabled(false);
            inputLayoutB.setErrorEnabled(false);
            inputLayoutV.setErrorEnabled(false);
            inputLayoutH.setError(with_0x);
            return;
        } else {
            showFirstPanel();
        }
        showSecondPanel();
        if (TextUtils.isEmpty(b)) {
            inputLayoutB.setErrorEnabled(true);
            inputLayoutA.setErrorEnabled(false);
            inputLayoutH.setErrorEnabled(false);
            inputLayoutV.setErrorEnabled(false);
            inputLayoutB.setError(insert_valid);
            hideFirstPanel();
            hideSecondPanel();
            return;
        } else {
            showFirstPanel();
        }
        if (Inputs.isZero(b)) {
            hideFirstPanel();
            hideSecondPanel();
            inputLayoutB.setErrorEnabled(true);
            inputLayoutA.setErrorEnabled(false);
            inputLayoutH.setErrorEnabled(false);
            inputLayoutV.setErrorEnabled(false);
            inputLayoutB.setError(with_0x);
            return;
        } else {
            showFirstPanel();
        }
        showSecondPanel();
        if (TextUtils.isEmpty(v)) {
            inputLayoutV.setErrorEnabled(true);
            inputLayoutA.setErrorEnabled(false);
            inputLayoutH.setErrorEnabled(false);
            inputLayoutB.setErrorEnabled(false);
            inputLayoutV.setError(insert_valid);
            hideFirstPanel();
            hideSecondPanel();
            return;
        } else {
            showFirstPanel();
            showSecondPanel();
        }
        if (Inputs.isZero(v)) {
            hideFirstPanel();
            hideSecondPanel();
            inputLayoutV.setErrorEnabled(true);
            inputLayoutA.setErrorEnabled(false);
            inputLayoutH.setErrorEnabled(false);
            inputLayoutB.setErrorEnabled(false);
            inputLayoutV.setError(with_0x);
            return;
        } else {
            showFirstPanel();
        }
        showSecondPanel();
        // Parsing follows the same h, b, V order as the checks above.
        try {
            H_BH = Double.parseDouble(H.getText().toString());
        } catch (NumberFormatException nfe) {
            inputLayoutH.setError(insert_valid);
            hideFirstPanel();
            hideSecondPanel();
            return;
        }
        try {
            b_BH = Double.parseDouble(editB.getText().toString());
        } catch (NumberFormatException nfe) {
            inputLayoutB.setError(insert_valid);
            hideFirstPanel();
            hideSecondPanel();
            return;
        }
        try {
            V_BH = Double.parseDouble(editV.getText().toString());
        } catch (NumberFormatException nfe) {
            inputLayoutV.setError(insert_valid);
            hideFirstPanel();
            hideSecondPanel();
            return;
        }
        // a is the output here, so its input is cleared, and par_A is the only edge or volume view
        // that is shown.
        editA.getText().clear();
        editA.setError(null);
        par_A.setVisibility(View.VISIBLE);
        par_B.setVisibility(View.GONE);
        cub_Sb.setVisibility(View.VISIBLE);
        cub_Sl.setVisibility(View.VISIBLE);
        cub_St.setVisibility(View.VISIBLE);
        par_H.setVisibility(View.GONE);
        cub_V.setVisibility(View.GONE);
        par_D1.setVisibility(View.VISIBLE);
        par_d2.setVisibility(View.VISIBLE);

        // a follows from V = a·b·h: b=4, h=2 and V=24 give a=24/8=3. The zero checks on b and h
        // run before this division.
        a_BH = V_BH / (b_BH * H_BH);

        par_A.setText("a=" + df.format(a_BH));

        // Once a is known, d1, d2 and the areas use the same formulas as the other two cases.
        d1_BH = Math.sqrt((a_BH * a_BH) + (b_BH * b_BH));

        par_D1.setText("d1=" + df.format(d1_BH));

        d2_BH = Math.sqrt((d1_BH * d1_BH) + (H_BH * H_BH));

        par_d2.setText("d2=" + df.format(d2_BH));

        Sb_BH = a_BH * b_BH;

        cub_Sb.setText("Sb=" + df.format(Sb_BH));

        // With a=3, b=4 and h=2 this gives Sl=28, and then St=2·12+28=52, the same box as in the
        // other cases.
        Sl_BH = 2 * ((a_BH * H_BH) + (b_BH * H_BH));

        cub_Sl.setText("Sl=" + df.format(Sl_BH));

        St_BH = 2 * Sb_BH + Sl_BH;

        cub_St.setText("St=" + df.format(St_BH));


    }

    /**
     * Same lookup-and-hide as hideFirstPanel, applied to the panel with id relativeLayoutx.
     */
    public void hideSecondPanel() {
        secondPanel = (LinearLayout) findViewById(R.id.relativeLayoutx);
        secondPanel.setVisibility(View.GONE);
    }

    /**
     * Defaults to an empty string when nothing has been saved yet, and setLanguage ignores that
     * value.
     */
    public void loadSavedLanguage() {
        SharedPreferences mPrefsLang = getSharedPreferences("CommonPrefs", MODE_PRIVATE);
        String language = mPrefsLang.getString("Language", "");
        setLanguage(language);
    }

    /**
     * Counterpart of hideFirstPanel; it writes to firstPanelShown, but both fields end up pointing
     * at the same view.
     */
    public void showFirstPanel() {
        firstPanelShown = (LinearLayout) findViewById(R.id.relativeLayout);
        firstPanelShown.setVisibility(View.VISIBLE);
    }

    public void showSecondPanel() {
        secondPanelShown = (LinearLayout) findViewById(R.id.relativeLayoutx);
        secondPanelShown.setVisibility(View.VISIBLE);
    }

    /**
     * Opens a Google Play store listing through an ACTION_VIEW intent, leaving the choice of
     * handling app to the system. The View argument lets it serve as a click handler.
     */
    public void google_play(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.ralrilia.expandMe"));
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true lets the inflated menu be displayed.
        return true;
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);

        // Checks the active language
        if (currentLocale != null) {
            // Replaces the locale in the incoming configuration with the chosen one and pushes it
            // back to the resources, so strings keep resolving in that language after the change.
            config.locale = currentLocale;
            Locale.setDefault(currentLocale);
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
        }
    }

    /**
     * Steps run in a needed order: the layout first so the views exist, then the ad, then
     * bindViews, because showPromoButton and loadSavedLanguage both touch bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.paralelipiped_dreptunghic);

        // An AdRequest with no options is built and loaded into the banner view from the layout.
        AdView mAdView = (AdView) findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mAdView.loadAd(adRequest);

        bindViews();
        showPromoButton();
        loadSavedLanguage();

        // The toolbar is never set as the action bar, so its navigation, menu and clicks are
        // handled by the listeners attached below.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        toolbar.setTitle(R.string.paralelipipeddreptunghic);
        toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts MainActivity as a new activity; this activity does not call finish here.
                Intent intent = new Intent(Paralelipiped_Dreptunghic.this, MainActivity.class);
                startActivity(intent);
            }
        });
        toolbar.inflateMenu(R.menu.delete_menu);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Only the delete item is handled, and it resets the screen through clearAll.
                if (item.getItemId() == R.id.delete_input) {
                    clearAll();
                }
                // Returning false reports the click as not consumed, even for the delete item.
                return false;
            }
        });

        // Loads the italic Roboto font once from the assets and applies it to every TextView
        // field; the input fields keep their default font.
        Typeface myFont = Typeface.createFromAsset(getAssets(), "Fonts/Roboto-Italic.ttf");
        latura_cub.setTypeface(myFont);
        aria_bazei.setTypeface(myFont);
        formulaLabel.setTypeface(myFont);
        resultsLabel.setTypeface(myFont);
        elementsLabel.setTypeface(myFont);
        par_A.setTypeface(myFont);
        aria_bazei.setTypeface(myFont);
        par_B.setTypeface(myFont);
        cub_Sb.setTypeface(myFont);
        aria_laterala.setTypeface(myFont);
        diagonala_cub.setTypeface(myFont);
        cub_Sl.setTypeface(myFont);
        heightLabel.setTypeface(myFont);
        volum_cub.setTypeface(myFont);
        par_H.setTypeface(myFont);
        cub_V.setTypeface(myFont);
        par_D1.setTypeface(myFont);
        par_d2.setTypeface(myFont);
        cub_St.setTypeface(myFont);

    }
}
