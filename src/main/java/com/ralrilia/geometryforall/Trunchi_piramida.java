/*
 * Computes the measurements of a frustum with square bases (base areas, perimeters, slant height
 * or height, lateral and total area, volume) from values typed into four fields, and shows them in
 * two result panels. onCreate binds the views, starts the promo button timer, applies the saved
 * language and wires the toolbar's back and clear actions. Each of the three calculate methods
 * takes a different set of inputs. Each checks its fields in a fixed order, stops at the first
 * problem with an error on that field, parses the values into the shared double fields, writes
 * every result TextView, and then hides the panels again if the sizes contradict each other. The
 * chosen language is kept in the "CommonPrefs" preferences and applied again on configuration
 * changes.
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

public class Trunchi_piramida extends Activity {
    //----------- BD ---------//

    double PB; // perimetrul bazei mari
    /**
     * Pb, SB, Sb, Sl, St and V, together with PB above, are written only by calculate_with_abath;
     * the other two methods use the fields ending in "a".
     */
    double Pb; // perimetrul bazei mici
    double SB; // aria bazei mari
    double Sb; // aria bazei mici
    double Sl; // aria laterala
    double St; // aria totala
    double V; // volumul

    //----------- BA ---------//
    double r; // lat bazei mari
    /**
     * r is parsed from input_a and R from input_b; the checks at the end of every calculate method
     * accept only r greater than R.
     */
    double R; // laturile bazei mici
    /**
     * Parsed from input_at in calculate_with_abat and calculate_with_abath, but derived from r, R
     * and ha in calculate_with_abH.
     */
    double at; // apotema trunchiului - dc A
    /**
     * Parsed from input_h in calculate_with_abH and calculate_with_abath, but derived from r, R
     * and at in calculate_with_abat.
     */
    double ha; // inaltimea
    /**
     * PBa through Va are filled by calculate_with_abH and calculate_with_abat. Each call
     * recomputes all of them before displaying them, so no value carries over from an earlier run.
     */
    double PBa; // perimetrul bazei mari
    double Pba; // perimetrul bazei mici
    double SBa; // aria bazei mari
    double Sba; // aria bazei mici
    double Sla; // aria laterala
    double Sta; // aria totala
    double Va; // volumul

    //----------- BD ---------//

    private Locale myLocale;
    private TextView apothemLabel;
    private TextView sidesLabel;
    private TextView volumeLabel;
    private TextView heightLabel;

    /**
     * Field errors are shown on these wrapping layouts, while clearInputs and the calculate
     * methods clear the text and error of the inner EditTexts directly.
     */
    TextInputLayout a_tr_pir;
    TextInputLayout b_tr_pir;
    TextInputLayout at_tr_pir;
    TextInputLayout h_tr_pir;

    /**
     * bindViews connects these to the layout ids r, R, P and V, in that order.
     */
    EditText input_a;
    EditText input_b;
    EditText input_at;
    EditText input_h;

    private TextView aria_bazei;
    private TextView formulaLabel;
    private TextView elementsLabel;
    private TextView resultsLabel;

    private TextView lateralAreaLabel;
    /**
     * linearLayout and linearLayout_invizibil both end up holding the relativeLayout view;
     * linearLayout2 and linearLayout2_visibile hold relativeLayoutx. Each show or hide call looks
     * the view up again before using it.
     */
    LinearLayout linearLayout;
    LinearLayout linearLayout2;

    LinearLayout linearLayout_invizibil;
    LinearLayout linearLayout2_visibile;
    ImageButton imageButton;

    //---------BD -----//
    private TextView par_A;
    /**
     * Result TextViews. Every calculate method hides par_A and par_B. par_AT is shown only by
     * calculate_with_abH and par_H only by calculate_with_abat, since each of those displays the
     * value its own method derived.
     */
    private TextView par_AT;
    private TextView par_H;
    private TextView cub_V;
    private TextView cub_Sb2;
    private TextView cub_St;
    private TextView par_B;
    private TextView par_Pb;
    private TextView cub_Sb;
    private TextView cub_Sl;
    private TextView par_PB;

    /**
     * showPromoButton posts this on the image button, so it runs on the UI thread after the delay
     * and may change the button's visibility directly.
     */
    Runnable hidePromoTask = new Runnable() {

        @Override
        public void run() {
            imageButton.setVisibility(View.GONE);
        }
    };

    /**
     * Must run after setContentView and before any other method here, because every field it fills
     * is used without a null check.
     */
    private void bindViews(){
       formulaLabel=(TextView)findViewById(com.ralrilia.geometryforall.R.id.textView);
       elementsLabel=(TextView)findViewById(com.ralrilia.geometryforall.R.id.textView2);
       resultsLabel=(TextView)findViewById(com.ralrilia.geometryforall.R.id.textView11);
       sidesLabel=(TextView)findViewById(com.ralrilia.geometryforall.R.id.latura_cub);
       apothemLabel=(TextView)findViewById(com.ralrilia.geometryforall.R.id.diagonala_cub);
       aria_bazei=(TextView)findViewById(com.ralrilia.geometryforall.R.id.aria_bazei);
       lateralAreaLabel=(TextView)findViewById(com.ralrilia.geometryforall.R.id.aria_laterala);
       heightLabel=(TextView)findViewById(com.ralrilia.geometryforall.R.id.aria_totala);
       volumeLabel=(TextView)findViewById(com.ralrilia.geometryforall.R.id.volum_cub);

       // The apothem and height inputs both feed the same four result panels, so the ids chosen
       // here decide which EditText each calculate method reads.
       input_a=(EditText)findViewById(com.ralrilia.geometryforall.R.id.r);
       input_b=(EditText)findViewById(com.ralrilia.geometryforall.R.id.R);
       input_at=(EditText)findViewById(com.ralrilia.geometryforall.R.id.P);
       input_h=(EditText)findViewById(com.ralrilia.geometryforall.R.id.V);

       imageButton=(ImageButton)findViewById(com.ralrilia.geometryforall.R.id.imageButton);

       par_A=(TextView)findViewById(com.ralrilia.geometryforall.R.id.par_A);
       par_B=(TextView)findViewById(com.ralrilia.geometryforall.R.id.par_B);
       par_AT=(TextView)findViewById(com.ralrilia.geometryforall.R.id.par_AT);
       par_PB=(TextView)findViewById(com.ralrilia.geometryforall.R.id.par_PB);
       par_Pb=(TextView)findViewById(com.ralrilia.geometryforall.R.id.par_Pb);
       cub_Sb=(TextView)findViewById(com.ralrilia.geometryforall.R.id.cub_Sb);
       cub_Sb2=(TextView)findViewById(com.ralrilia.geometryforall.R.id.cub_Sb2);
       cub_Sl=(TextView)findViewById(com.ralrilia.geometryforall.R.id.cub_Sl);
       cub_St=(TextView)findViewById(com.ralrilia.geometryforall.R.id.cub_St);
       par_H=(TextView)findViewById(com.ralrilia.geometryforall.R.id.par_H);
       cub_V=(TextView)findViewById(com.ralrilia.geometryforall.R.id.cub_V);

        // These layouts receive the error messages. Enabling the error on one of them while
        // disabling the others keeps a single message visible at a time.
        a_tr_pir=(TextInputLayout)findViewById(com.ralrilia.geometryforall.R.id.input_a_tr_pir);
        b_tr_pir=(TextInputLayout)findViewById(com.ralrilia.geometryforall.R.id.input_b_tr_pir);
        at_tr_pir=(TextInputLayout)findViewById(com.ralrilia.geometryforall.R.id.input_at_tr_pir);
        h_tr_pir=(TextInputLayout)findViewById(com.ralrilia.geometryforall.R.id.input_h_tr_pir);
    }

    /**
     * Sets the label texts again from the strings of the current locale.
     */
    private void applyLabelTexts(){
        // setLanguage calls this after updating the resources' configuration, so each
        // setText(resId) resolves to the new language. Views set only by the inflated layout would
        // otherwise keep the text of the locale in effect at inflation.
        elementsLabel.setText(com.ralrilia.geometryforall.R.string.elements);
        formulaLabel.setText(com.ralrilia.geometryforall.R.string.formula);
        resultsLabel.setText(com.ralrilia.geometryforall.R.string.results);
        sidesLabel.setText(com.ralrilia.geometryforall.R.string.latura_paral);
        apothemLabel.setText(com.ralrilia.geometryforall.R.string.apotema_trunchi);
        aria_bazei.setText(com.ralrilia.geometryforall.R.string.bazele_trunchi);
        lateralAreaLabel.setText(com.ralrilia.geometryforall.R.string.aria_laterala);
        heightLabel.setText(com.ralrilia.geometryforall.R.string.h_echilateral);
        volumeLabel.setText(com.ralrilia.geometryforall.R.string.volumul_cubului);

    }

    /**
     * Called from the toolbar's delete_input menu item. It returns the screen to its empty state:
     * no text, no errors and both panels hidden.
     */
    public void clearInputs(){
        input_a.setError(null);
        input_b.setError(null);
        input_at.setError(null);
        input_h.setError(null);

        input_a.getText().clear();
        input_b.getText().clear();
        input_at.getText().clear();
        input_h.getText().clear();

        // Hiding both panels makes sure stale results from the last calculation are not left on
        // screen once the inputs are empty.
        hideResultPanel();
        hideSecondaryPanel();

        // Disabling the error on each layout removes any message a calculate method left there,
        // including the size errors that are set without enabling.
        a_tr_pir.setErrorEnabled(false);
        b_tr_pir.setErrorEnabled(false);
        at_tr_pir.setErrorEnabled(false);
        h_tr_pir.setErrorEnabled(false);
    }

    /**
     * Applies a language code to this activity's resources and saves it, so loadLanguage can
     * restore it the next time the activity is created.
     */
    public void setLanguage(String lang) {
        // An empty code is what loadLanguage passes when nothing was saved. Returning here leaves
        // the device locale, myLocale and the saved preference untouched.
        if (lang.equalsIgnoreCase("")){
            return;
        }

        myLocale = new Locale(lang);
        // This runs even when the code came from the preferences, in which case it writes back the
        // same value.
        saveLanguage(lang);
        Locale.setDefault(myLocale);
        // The new Configuration carries only the chosen locale. Applying it to the base context's
        // resources makes later getString and setText(resId) calls, including the error strings
        // read by the calculate methods, use that language.
        Configuration config = new Configuration();
        config.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());
        // Requires bindViews to have run, because applyLabelTexts writes to the bound label views.
        applyLabelTexts();
    }

    /**
     * The promo button hides itself 5 seconds after onCreate, through hidePromoTask posted on the
     * button.
     */
    public void showPromoButton(){
        imageButton.setVisibility(View.VISIBLE);
        // Each call posts one more delayed run without removing the earlier ones; every run only
        // sets the button to GONE.
        imageButton.postDelayed(hidePromoTask, 5000);
    }

    /**
     * Writes under the same file and key that loadLanguage reads. apply() stores the value in
     * memory at once and saves it to disk in the background.
     */
    public void saveLanguage(String lang) {
        SharedPreferences prefs = getSharedPreferences("CommonPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("Language", lang);
        editor.apply();
    }

    /**
     * Called on every validation failure and by clearInputs; showResultPanel makes the same view
     * visible again.
     */
    public void hideResultPanel(){
        linearLayout_invizibil = (LinearLayout)findViewById(com.ralrilia.geometryforall.R.id.relativeLayout);
        linearLayout_invizibil.setVisibility(View.GONE);
    }

    /**
     * Solves the frustum from the two base sides and the height, and derives the slant height.
     * Validation runs a, then b, then h. An empty field gets the insert_valid error, a zero field
     * gets more_0_patrat, and text that fails to parse gets insert_valid. The first failure hides
     * both panels and returns. The view argument is not read.
     */
    public void calculate_with_abH(View view) {
        // Prints at most three decimals and drops trailing zeros, so 3.60555 shows as "3.606" and
        // 52.0 as "52".
        DecimalFormat df = new DecimalFormat("0.###");

        String input_value_a = input_a.getText().toString();
        String input_value_b = input_b.getText().toString();
        String input_value_h = input_h.getText().toString();

        // The messages are read here rather than cached, so they follow whatever language
        // setLanguage last applied.
        String error_ger = getResources().getString(com.ralrilia.geometryforall.R.string.more_0_patrat);
        String error_a3 = getResources().getString(com.ralrilia.geometryforall.R.string.insert_valid);
        String error_a_grater = getResources().getString(com.ralrilia.geometryforall.R.string.insert_grater);
        String error_a_lower = getResources().getString(com.ralrilia.geometryforall.R.string.insert_lower);

//------- CALCULATE --------//
        if (TextUtils.isEmpty(input_value_a)){
            // Only the a layout has its error enabled, which removes any message left on the other
            // three fields by an earlier attempt.
            a_tr_pir.setErrorEnabled(true);
            b_tr_pir.setErrorEnabled(false);
            at_tr_pir.setErrorEnabled(false);
            h_tr_pir.setErrorEnabled(false);
            a_tr_pir.setError(error_a3);

            hideResultPanel();
            hideSecondaryPanel();
            return;
        }
        else{
            // Both panels are shown as soon as a is non-empty. Every later failure must hide them
            // again, which is why each return path calls both hide methods.
            showResultPanel();
            showSecondaryPanel();

            // Disabling all four layouts clears errors from a previous run before the remaining
            // checks set new ones.
            a_tr_pir.setErrorEnabled(false);
            b_tr_pir.setErrorEnabled(false);
            at_tr_pir.setErrorEnabled(false);
            h_tr_pir.setErrorEnabled(false);

            // A zero, however it is written ("0", "0.0", "00"), sets its error and stops here.
            if (Inputs.isZero(input_value_a)){
                hideResultPanel();
                    hideSecondaryPanel();

                    a_tr_pir.setErrorEnabled(true);
                    b_tr_pir.setErrorEnabled(false);
                    at_tr_pir.setErrorEnabled(false);
                    h_tr_pir.setErrorEnabled(false);
                    a_tr_pir.setError(error_ger);
                    return;
            }
            else{
                showResultPanel();
            }

            showSecondaryPanel();
        }


        //--- B ----//

        if (TextUtils.isEmpty(input_value_b)){
            // The b checks mirror the a checks, but a success here shows only the result panel;
            // the secondary panel is already visible from the a branch.
            b_tr_pir.setErrorEnabled(true);
            a_tr_pir.setErrorEnabled(false);
            at_tr_pir.setErrorEnabled(false);
            h_tr_pir.setErrorEnabled(false);
            b_tr_pir.setError(error_a3);

            hideResultPanel();
            hideSecondaryPanel();
            return;
        }
        else{
            showResultPanel();

            if (Inputs.isZero(input_value_b)){
                hideResultPanel();
                hideSecondaryPanel();

                b_tr_pir.setErrorEnabled(true);
                a_tr_pir.setErrorEnabled(false);
                at_tr_pir.setErrorEnabled(false);
                h_tr_pir.setErrorEnabled(false);
                b_tr_pir.setError(error_ger);
                return;
            }
        }
        //----- H --------//

        if (TextUtils.isEmpty(input_value_h)){
            // The height is the third required input in this method; input_at is ignored and
            // cleared further down.
            h_tr_pir.setErrorEnabled(true);

            a_tr_pir.setErrorEnabled(false);
            at_tr_pir.setErrorEnabled(false);
            b_tr_pir.setErrorEnabled(false);
            h_tr_pir.setError(error_a3);

            hideResultPanel();
            hideSecondaryPanel();
            return;
        }
        else{
            showResultPanel();
            // A zero height would give a flat solid with a volume of zero, so it is rejected like
            // a zero side.
            if (Inputs.isZero(input_value_h)){
                hideResultPanel();
                hideSecondaryPanel();

                h_tr_pir.setErrorEnabled(true);

                a_tr_pir.setErrorEnabled(false);
                at_tr_pir.setErrorEnabled(false);
                b_tr_pir.setErrorEnabled(false);
                h_tr_pir.setError(error_ger);
                return;
            }
            else{
                showResultPanel();
            }

            showSecondaryPanel();

        }

//-------------BODIES LEFT------------------//
        try{
            // The EditText is read again rather than using input_value_a. Text that passed the
            // empty and zero checks can still fail here, for example ".", which sets the a error
            // and stops.
            r = Double.parseDouble(input_a.getText().toString());
        }
        catch(NumberFormatException e)
        {
            a_tr_pir.setError(error_a3);
            hideResultPanel();
            hideSecondaryPanel();
            return;
        }
        try{
            // Runs only if r parsed, so at most one parse error is reported per call.
            R = Double.parseDouble(input_b.getText().toString());
        }
        catch(NumberFormatException e)
        {
            b_tr_pir.setError(error_a3);
            hideResultPanel();
            hideSecondaryPanel();
            return;
        }

        try{
            // After this parse r, R and ha all hold the new inputs; nothing below reads the
            // EditTexts for numbers again.
            ha = Double.parseDouble(input_h.getText().toString());
        }
        catch(NumberFormatException e)
        {
            h_tr_pir.setError(error_a3);
            hideResultPanel();
            hideSecondaryPanel();
            return;
        }




//----------------BODIES RIGHT-----------------//
        input_at.setError(null);
        // Clears any slant height left in the at field from an earlier calculate_with_abat or
        // calculate_with_abath run, since this method computes at itself and shows it in par_AT.
        input_at.getText().clear();
        // par_H stays hidden because the height was entered by the user rather than computed.
        par_A.setVisibility(View.GONE);
        par_B.setVisibility(View.GONE);
        par_AT.setVisibility(View.VISIBLE);
        cub_Sb.setVisibility(View.VISIBLE);
        cub_Sb2.setVisibility(View.VISIBLE);
        cub_Sl.setVisibility(View.VISIBLE);
        par_H.setVisibility(View.GONE);
        par_PB.setVisibility(View.VISIBLE);
        par_Pb.setVisibility(View.VISIBLE);
        cub_St.setVisibility(View.VISIBLE);
        cub_V.setVisibility(View.VISIBLE);

           //--BD-------//

        ////- SB ---///

        SBa=r*r;
        // Areas and perimeters of the two square bases. With r=6 and R=2: SB=36, Sb=4, PB=24,
        // Pb=8.
        cub_Sb.setText("SB="+df.format(SBa));

        Sba=R*R;
        cub_Sb2.setText("Sb="+df.format(Sba));

        PBa=4*r;
        par_PB.setText("PB="+df.format(PBa));

        Pba=4*R;
        par_Pb.setText("Pb="+df.format(Pba));

            //// at //

        double offset = r/2 - R/2;

        // Slant height of a square frustum: the horizontal offset between the midpoints of
        // matching base edges is half the side difference, so at = sqrt(((r-R)/2)^2 + h^2).
        // Example: r=6, R=2, h=3 gives offset 2 and at = sqrt(4+9) ≈ 3.606. The square is taken,
        // so the sign of offset does not matter here.
        at = Math.sqrt(offset * offset + ha * ha);

        // With r smaller than R the offset is negative, but at is still computed and shown until
        // the size check below hides the panels.
        par_AT.setText("at=" + df.format(at));

            ////Sl//

        Sla=(PBa+Pba)*at/2;
        // The four lateral faces are trapezoids whose heights equal at, giving (PB+Pb)·at/2. With
        // the example values this is 16·3.606 ≈ 57.689.
        cub_Sl.setText("Sl="+ df.format(Sla));

        // Total area adds both bases to the lateral area: 36+4+57.689 = 97.689 in the example.
        Sta=SBa+Sba+Sla;
        cub_St.setText("St=" + df.format(Sta));

        // Frustum volume h·(SB+Sb+√(SB·Sb))/3. With the example, √144=12, so V = 3·(36+4+12)/3 =
        // 52.
        Va = ha * (SBa + Sba + Math.sqrt(SBa * Sba)) / 3;
        cub_V.setText("V=" + df.format(Va));

        // The size check runs after all results are written, so a failure hides the panels while
        // leaving the computed text in the TextViews. The two conditions are the same comparison,
        // so when r is not larger than R both the a and b fields get an error, each naming the
        // other side's value.
        if (r<=R){
            hideResultPanel();
            hideSecondaryPanel();

            a_tr_pir.setError(error_a_grater + " " + df.format(R));
        }
        if (R>=r){
            hideResultPanel();
            hideSecondaryPanel();

            b_tr_pir.setError(error_a_lower + " " + df.format(r));
        }

    }

    /**
     * Solves the square frustum from the two base sides and the slant height, deriving h. The
     * validation rules are the same as in calculate_with_abH, with the apothem taking the place of
     * the height; the apothem must also be longer than half the difference of the sides.
     */
    public void calculate_with_abat(View view) {
        // Unlike calculate_with_abH, this method takes its third input from input_at, reads the
        // height field only to clear it, and shows the derived height in par_H.
        DecimalFormat df = new DecimalFormat("0.###");

        String input_value_a = input_a.getText().toString();
        String input_value_b = input_b.getText().toString();
        String input_value_at = input_at.getText().toString();

        String error_ger = getResources().getString(com.ralrilia.geometryforall.R.string.more_0_patrat);
        String error_a3 = getResources().getString(com.ralrilia.geometryforall.R.string.insert_valid);
        String error_a_grater = getResources().getString(com.ralrilia.geometryforall.R.string.insert_grater);
        String error_a_lower = getResources().getString(com.ralrilia.geometryforall.R.string.insert_lower);

        //------- CALCULATE --------//
        if (TextUtils.isEmpty(input_value_a)){
            a_tr_pir.setErrorEnabled(true);
            at_tr_pir.setErrorEnabled(false);
            b_tr_pir.setErrorEnabled(false);
            h_tr_pir.setErrorEnabled(false);
            a_tr_pir.setError(error_a3);

            hideResultPanel();
            hideSecondaryPanel();
            return;
        }
        else{
            showResultPanel();
            showSecondaryPanel();

            a_tr_pir.setErrorEnabled(false);
            b_tr_pir.setErrorEnabled(false);
            at_tr_pir.setErrorEnabled(false);
            h_tr_pir.setErrorEnabled(false);

            // The a zero check matches the one in calculate_with_abH and shares its error string.
            if (Inputs.isZero(input_value_a)){
                hideResultPanel();
                hideSecondaryPanel();

                a_tr_pir.setErrorEnabled(true);
                at_tr_pir.setErrorEnabled(false);
                b_tr_pir.setErrorEnabled(false);
                h_tr_pir.setErrorEnabled(false);
                a_tr_pir.setError(error_ger);
                return;
            }
            else{
                showResultPanel();
            }

            showSecondaryPanel();
        }

        //--- B ----//

        if (TextUtils.isEmpty(input_value_b)){
            b_tr_pir.setErrorEnabled(true);
            at_tr_pir.setErrorEnabled(false);
            h_tr_pir.setErrorEnabled(false);
            a_tr_pir.setErrorEnabled(false);
            b_tr_pir.setError(error_a3);

            hideResultPanel();
            hideSecondaryPanel();
            return;
        }
        else{
            showResultPanel();

            if (Inputs.isZero(input_value_b)){
                hideResultPanel();
                hideSecondaryPanel();

                b_tr_pir.setErrorEnabled(true);
                at_tr_pir.setErrorEnabled(false);
                h_tr_pir.setErrorEnabled(false);
                a_tr_pir.setErrorEnabled(false);
                b_tr_pir.setError(error_ger);
                return;
            }
        }
        //----- APOTEMA --------//

        if (TextUtils.isEmpty(input_value_at)){
            // The apothem replaces the height as the third required input; input_h is not
            // validated here.
            at_tr_pir.setErrorEnabled(true);

            a_tr_pir.setErrorEnabled(false);
            h_tr_pir.setErrorEnabled(false);
            b_tr_pir.setErrorEnabled(false);
            at_tr_pir.setError(error_a3);

            hideResultPanel();
            hideSecondaryPanel();
            return;
        }
        else{
            showResultPanel();
            if (Inputs.isZero(input_value_at)){
                hideResultPanel();
                hideSecondaryPanel();

                at_tr_pir.setErrorEnabled(true);

                a_tr_pir.setErrorEnabled(false);
                h_tr_pir.setErrorEnabled(false);
                b_tr_pir.setErrorEnabled(false);
                at_tr_pir.setError(error_ger);
                return;
            }
            else{
                showResultPanel();
            }
            showSecondaryPanel();
        }

//-------------BODIES LEFT------------------//
        try{
            // The parse order a, b, at means a bad a is reported before anything is said about the
            // other two fields.
            r = Double.parseDouble(input_a.getText().toString());
        }
        catch(NumberFormatException e)
        {
            a_tr_pir.setError(error_a3);
            hideResultPanel();
            hideSecondaryPanel();
            return;
        }
        try{
            R = Double.parseDouble(input_b.getText().toString());
        }
        catch(NumberFormatException e)
        {
            b_tr_pir.setError(error_a3);
            hideResultPanel();
            hideSecondaryPanel();
            return;
        }

        try{
            at = Double.parseDouble(input_at.getText().toString());
        }
        catch(NumberFormatException e)
        {
            at_tr_pir.setError(error_a3);
            hideResultPanel();
            hideSecondaryPanel();
            return;
        }

//----------------BODIES RIGHT-----------------//
        input_h.setError(null);
        // Clears any height left from an earlier calculate_with_abH or calculate_with_abath run,
        // since par_H shows the height derived here.
        input_h.getText().clear();
        par_A.setVisibility(View.GONE);
        par_B.setVisibility(View.GONE);
        // par_AT is hidden because the slant height is one of this method's inputs.
        par_AT.setVisibility(View.GONE);
        cub_Sb.setVisibility(View.VISIBLE);
        cub_Sb2.setVisibility(View.VISIBLE);
        cub_Sl.setVisibility(View.VISIBLE);
        par_H.setVisibility(View.VISIBLE);
        par_PB.setVisibility(View.VISIBLE);
        par_Pb.setVisibility(View.VISIBLE);
        cub_St.setVisibility(View.VISIBLE);
        cub_V.setVisibility(View.VISIBLE);

        //--BD-------//

        ////- SB ---///

        SBa=r*r;
        // Same base formulas as calculate_with_abH, writing to the same fields ending in "a".
        cub_Sb.setText("SB="+df.format(SBa));

        Sba=R*R;
        cub_Sb2.setText("Sb="+df.format(Sba));

        PBa=4*r;
        par_PB.setText("PB="+df.format(PBa));

        Pba=4*R;
        par_Pb.setText("Pb="+df.format(Pba));

        //// h //

        double offset = r/2 - R/2;

        // Inverse of the slant formula: h = sqrt(at^2 - ((r-R)/2)^2). If the entered apothem is
        // not longer than the half difference, h is zero or NaN, and the check at the end hides
        // the results. Example: r=6, R=2, at=5 gives h = sqrt(25-4) ≈ 4.583.
        ha = Math.sqrt(at * at - offset * offset);

        // With r=6, R=2 and at=5 this shows "h=4.583".
        par_H.setText("h=" + df.format(ha));

        ////Sl//

        Sla=(PBa+Pba)*at/2;
        // Uses the entered slant height directly. With r=6, R=2, at=5: Sl = 16·5 = 80, and St
        // below becomes 36+4+80 = 120.
        cub_Sl.setText("Sl="+ df.format(Sla));

        Sta=SBa+Sba+Sla;
        cub_St.setText("St=" + df.format(Sta));

        Va = ha * (SBa + Sba + Math.sqrt(SBa * Sba)) / 3;
        // The derived height feeds the volume. With the example: 4.583·52/3 ≈ 79.431.
        cub_V.setText("V=" + df.format(Va));

        if (r<=R){
            hideResultPanel();
            hideSecondaryPanel();

            a_tr_pir.setError(error_a_grater + " " + df.format(R));
        }
        if (R>=r){
            hideResultPanel();
            hideSecondaryPanel();

            b_tr_pir.setError(error_a_lower + " " + df.format(r));
        }
        // Catches an apothem no longer than the half difference of the sides, where h came out
        // zero or NaN. With r=6, R=2 and at=2 the offset is 2, so this error names 2. When r is
        // below R the offset is negative and this check does not fire, but the r/R checks above
        // already hide the panels.
        if (at<=offset){
            hideResultPanel();
            hideSecondaryPanel();

            at_tr_pir.setError(error_a_grater + " " + df.format(offset));
        }
    }

    /**
     * Takes all four values as entered, derives neither the height nor the slant height, and
     * checks only that they are ordered. Validation runs a, b, at, then h, with the same empty,
     * zero and parse rules as the other methods. Results go into PB, Pb, SB, Sb, Sl, St and V
     * instead of the fields ending in "a", and neither input field is cleared.
     */
    public void calculate_with_abath(View view) {
        DecimalFormat df = new DecimalFormat("0.###");

        String input_value_a = input_a.getText().toString();
        String input_value_b = input_b.getText().toString();
        String input_value_at = input_at.getText().toString();
        String input_value_h = input_h.getText().toString();

        String error_ger = getResources().getString(com.ralrilia.geometryforall.R.string.more_0_patrat);
        String error_a3 = getResources().getString(com.ralrilia.geometryforall.R.string.insert_valid);
        String error_a_grater = getResources().getString(com.ralrilia.geometryforall.R.string.insert_grater);
        String error_a_lower = getResources().getString(com.ralrilia.geometryforall.R.string.insert_lower);

        //------- CALCULATE --------//
        if (TextUtils.isEmpty(input_value_a)){
            a_tr_pir.setErrorEnabled(true);
            b_tr_pir.setErrorEnabled(false);
            at_tr_pir.setErrorEnabled(false);
            h_tr_pir.setErrorEnabled(false);
            a_tr_pir.setError(error_a3);

            hideResultPanel();
            hideSecondaryPanel();
            return;
        }
        else{
            showResultPanel();
            showSecondaryPanel();

            a_tr_pir.setErrorEnabled(false);
            b_tr_pir.setErrorEnabled(false);
            at_tr_pir.setErrorEnabled(false);
            h_tr_pir.setErrorEnabled(false);

            if (Inputs.isZero(input_value_a)){
                hideResultPanel();
                    hideSecondaryPanel();

                    a_tr_pir.setErrorEnabled(true);
                    b_tr_pir.setErrorEnabled(false);
                    at_tr_pir.setErrorEnabled(false);
                    h_tr_pir.setErrorEnabled(false);
                    a_tr_pir.setError(error_ger);
                    return;
            }
            else{
                showResultPanel();
            }

            showSecondaryPanel();
                    }


        //--- B ----//

        if (TextUtils.isEmpty(input_value_b)){
            b_tr_pir.setErrorEnabled(true);
            a_tr_pir.setErrorEnabled(false);
            at_tr_pir.setErrorEnabled(false);
            h_tr_pir.setErrorEnabled(false);
            b_tr_pir.setError(error_a3);

            hideResultPanel();
            hideSecondaryPanel();
            return;
        }
        else{
            showResultPanel();

            if (Inputs.isZero(input_value_b)){
                hideResultPanel();
                hideSecondaryPanel();

                b_tr_pir.setErrorEnabled(true);
                a_tr_pir.setErrorEnabled(false);
                at_tr_pir.setErrorEnabled(false);
                h_tr_pir.setErrorEnabled(false);
                b_tr_pir.setError(error_ger);
                return;
            }
        }
        //----- APOTEMA --------//

        if (TextUtils.isEmpty(input_value_at)){
            // The apothem's empty check runs before the height's, so when both are missing only
            // the apothem error appears.
            at_tr_pir.setErrorEnabled(true);

            a_tr_pir.setErrorEnabled(false);
            b_tr_pir.setErrorEnabled(false);
            h_tr_pir.setErrorEnabled(false);
            at_tr_pir.setError(error_a3);

            hideResultPanel();
            hideSecondaryPanel();
            return;
        }
        else{
            showResultPanel();
            if (Inputs.isZero(input_value_at)){
                hideResultPanel();
                hideSecondaryPanel();

                at_tr_pir.setErrorEnabled(true);

                a_tr_pir.setErrorEnabled(false);
                b_tr_pir.setErrorEnabled(false);
                h_tr_pir.setErrorEnabled(false);
                at_tr_pir.setError(error_ger);
                return;
            }
            else{
                showResultPanel();
            }

            showSecondaryPanel();
        }

        //------h----//

        if (TextUtils.isEmpty(input_value_h)){
            h_tr_pir.setErrorEnabled(true);

            a_tr_pir.setErrorEnabled(false);
            b_tr_pir.setErrorEnabled(false);
            at_tr_pir.setErrorEnabled(false);
            h_tr_pir.setError(error_a3);

            hideResultPanel();
            hideSecondaryPanel();
            return;
        }
        else{
            showResultPanel();

            // After this check all four fields are known to be non-empty and non-zero, but not yet
            // known to parse.
            if (Inputs.isZero(input_value_h)){
                hideResultPanel();
                hideSecondaryPanel();

                h_tr_pir.setErrorEnabled(true);

                a_tr_pir.setErrorEnabled(false);
                b_tr_pir.setErrorEnabled(false);
                at_tr_pir.setErrorEnabled(false);
                h_tr_pir.setError(error_ger);
                return;
            }
            else{
                showResultPanel();
            }

            showSecondaryPanel();
        }

//-------------BODIES LEFT------------------//
        try{
            // Parses in the same order as validation. The first field that fails gets an error and
            // ends the call, leaving the fields parsed before it updated.
            r = Double.parseDouble(input_a.getText().toString());
        }
        catch(NumberFormatException e)
        {
            a_tr_pir.setError(error_a3);
            hideResultPanel();
            hideSecondaryPanel();
            return;
        }
        try{
            R = Double.parseDouble(input_b.getText().toString());
        }
        catch(NumberFormatException e)
        {
            b_tr_pir.setError(error_a3);
            hideResultPanel();
            hideSecondaryPanel();
            return;
        }
        try{
            at = Double.parseDouble(input_at.getText().toString());
        }
        catch(NumberFormatException e)
        {
            at_tr_pir.setError(error_a3);
            hideResultPanel();
            hideSecondaryPanel();
            return;
        }
        try{
            ha = Double.parseDouble(input_h.getText().toString());
        }
        catch(NumberFormatException e)
        {
            h_tr_pir.setError(error_a3);
            hideResultPanel();
            hideSecondaryPanel();
            return;
        }

//----------------BODIES RIGHT-----------------//

        par_A.setVisibility(View.GONE);
        // Both par_AT and par_H stay hidden because neither value was derived here.
        par_B.setVisibility(View.GONE);
        par_AT.setVisibility(View.GONE);
        cub_Sb.setVisibility(View.VISIBLE);
        cub_Sb2.setVisibility(View.VISIBLE);
        cub_Sl.setVisibility(View.VISIBLE);
        par_H.setVisibility(View.GONE);
        par_PB.setVisibility(View.VISIBLE);
        par_Pb.setVisibility(View.VISIBLE);
        cub_St.setVisibility(View.VISIBLE);
        cub_V.setVisibility(View.VISIBLE);

        //--BD-------//

        ////- SB ---///
        SB=r*r;
        // With r=6 and R=2 the bases come out as in the other methods: SB=36, Sb=4, PB=24, Pb=8.
        cub_Sb.setText("SB="+df.format(SB));
        Sb=R*R;
        cub_Sb2.setText("Sb="+df.format(Sb));
        PB=4*r;
        par_PB.setText("PB="+df.format(PB));
        Pb=4*R;
        par_Pb.setText("Pb="+df.format(Pb));

            ////Sl//
        Sl=(PB+Pb)*at/2;
        // The entered slant height drives the lateral area and the entered height drives the
        // volume. With at=5 and h=4: Sl=80, St=120, V = 4·52/3 ≈ 69.333.
        cub_Sl.setText("Sl="+ df.format(Sl));

            ////St//
        St=SB+Sb+Sl;
        cub_St.setText("St=" + df.format(St));

            ////V//
        V = ha * (SB + Sb + Math.sqrt(SB * Sb)) / 3;
        cub_V.setText("V=" + df.format(V));

        // A slant height must exceed the height. at=3 with h=4 puts an error on both the at and h
        // fields, since the two conditions compare the same pair of values.
        if (at<=ha){
            hideResultPanel();
            hideSecondaryPanel();

            at_tr_pir.setError(error_a_grater + " " + df.format(ha));
        }
        if (ha>=at){
            hideResultPanel();
            hideSecondaryPanel();

            h_tr_pir.setError(error_a_lower + " " + df.format(at));
        }

        // The base-size check comes last, so the at, h, a and b fields can all end up showing
        // errors from one call.
        if (r<=R){
            hideResultPanel();
            hideSecondaryPanel();

            a_tr_pir.setError(error_a_grater + " " + df.format(R));
        }
        if (R>=r){
            hideResultPanel();
            hideSecondaryPanel();

            b_tr_pir.setError(error_a_lower + " " + df.format(r));
        }

    }

    /**
     * Looks up relativeLayoutx on every call, so it works even before showSecondaryPanel has ever
     * run.
     */
    public void hideSecondaryPanel(){
        linearLayout2 = (LinearLayout)findViewById(com.ralrilia.geometryforall.R.id.relativeLayoutx);
        linearLayout2.setVisibility(View.GONE);
    }

    /**
     * Called from onCreate after bindViews. The "" default means that when no language was saved,
     * setLanguage returns at once and the device locale stays in effect.
     */
    public void loadLanguage() {
        SharedPreferences prefs = getSharedPreferences("CommonPrefs", MODE_PRIVATE);
        String language = prefs.getString("Language", "");
        setLanguage(language);
    }

    /**
     * Looks up relativeLayout on every call. Validation failures and clearInputs hide the same
     * view through hideResultPanel.
     */
    public void showResultPanel(){
        linearLayout = (LinearLayout)findViewById(com.ralrilia.geometryforall.R.id.relativeLayout);
        linearLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Paired with hideSecondaryPanel on relativeLayoutx; the calculate methods call this in their
     * success branches and rely on the hide calls to undo it on failure.
     */
    public void showSecondaryPanel(){
        linearLayout2_visibile = (LinearLayout)findViewById(com.ralrilia.geometryforall.R.id.relativeLayoutx);
        linearLayout2_visibile.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the store listing through an ACTION_VIEW intent, letting the system choose the app
     * that handles the link.
     */
    public void google_play(View view) {
        Intent goPlay=new Intent (Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.app"));
        startActivity(goPlay);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Android calls this only for configuration changes the activity is declared to handle;
        // other changes recreate the activity, and onCreate then reloads the language. Putting
        // myLocale back into newConfig stops such a change from switching the resources back to
        // the device locale.
        if (myLocale != null) {
            newConfig.locale = myLocale;
            Locale.setDefault(myLocale);
            getBaseContext().getResources().updateConfiguration(newConfig,
                    getBaseContext().getResources().getDisplayMetrics());
        }
    }

    /**
     * The order matters: the layout must be set before bindViews, and bindViews must finish before
     * showPromoButton and loadLanguage, since both use bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.ralrilia.geometryforall.R.layout.trunchi_piramida);

        bindViews();
        showPromoButton();
        loadLanguage();

        Toolbar toolbar = (Toolbar) findViewById(com.ralrilia.geometryforall.R.id.toolbar);
        // The title is set from a string resource after loadLanguage has run, so it appears in the
        // chosen language.
        toolbar.setTitle(com.ralrilia.geometryforall.R.string.trunchipiramida);
        toolbar.setNavigationIcon(com.ralrilia.geometryforall.R.drawable.ic_action_arrow_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow opens MainActivity with a new intent; this activity is not
                // finished here.
                Intent intent = new Intent(Trunchi_piramida.this, MainActivity.class);
                startActivity(intent);
            }
        });

        //delete_menu
        toolbar.inflateMenu(com.ralrilia.geometryforall.R.menu.delete_menu);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Only the delete_input item is handled; any other item in delete_menu does
                // nothing here.
                if (item.getItemId() == com.ralrilia.geometryforall.R.id.delete_input) { // reset inputs
                    clearInputs();
                }
                return false;
            }
        });

        // change TextViews font family

        Typeface tf = Typeface.createFromAsset(getAssets(), "Fonts/Roboto-Italic.ttf");

        // One Typeface from the assets is shared by all these views. setText in applyLabelTexts
        // does not change a view's typeface, so labels keep this font after a language change.
        sidesLabel.setTypeface(tf);
        aria_bazei.setTypeface(tf);
        formulaLabel.setTypeface(tf);
        resultsLabel.setTypeface(tf);
        elementsLabel.setTypeface(tf);
        par_A.setTypeface(tf);
        aria_bazei.setTypeface(tf);
        par_AT.setTypeface(tf);
        cub_Sb.setTypeface(tf);
        lateralAreaLabel.setTypeface(tf);
        apothemLabel.setTypeface(tf);
        cub_Sl.setTypeface(tf);
        heightLabel.setTypeface(tf);
        volumeLabel.setTypeface(tf);
        par_H.setTypeface(tf);
        cub_V.setTypeface(tf);
        par_PB.setTypeface(tf);
        cub_St.setTypeface(tf);
        par_B.setTypeface(tf);
        cub_Sb2.setTypeface(tf);
        par_Pb.setTypeface(tf);

    }

    /**
     * Inflates menu_main into the activity's options menu, which is separate from the delete_menu
     * inflated on the Toolbar in onCreate.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(com.ralrilia.geometryforall.R.menu.menu_main, menu);
        return true;
    }

}
