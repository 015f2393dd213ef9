/*
 * Runs a right-triangle calculator screen. Three click handlers each read two of five inputs (legs
 * a and b, hypotenuse c, altitude h, area S), check them, clear the unused fields and show the
 * derived values in result labels. When a check fails, one input layout is flagged and the results
 * panel is hidden. A countdown drives an interstitial ad: requestAd loads an ad and starts a
 * 120000 ms countdown whose end shows the ad, and closing the ad restarts the cycle, while onPause
 * and onResume stop and resume the countdown. The chosen language is saved in shared preferences
 * and applied again on creation and on configuration changes.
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

/**
 * Extends plain Activity, so onCreate sets up the support Toolbar from the layout by hand, with
 * its own title, menu and navigation listener.
 */
public class Triunghi_Dreptunghic extends Activity {
    /**
     * Set by setLanguage and null until a non-empty language is applied; onConfigurationChanged
     * applies it again only when it is set.
     */
    private Locale locale;
    private InterstitialAd interstitialAd;
    /**
     * Countdown whose end calls showInterstitial; adload replaces it on each start, cancelling the
     * previous instance first.
     */
    private CountDownTimer timer;
    /**
     * True from startad until onFinish. onPause cancels the timer without clearing this flag,
     * which is how onResume knows to restart the countdown.
     */
    private boolean timerRunning;
    /**
     * Milliseconds left, refreshed on each 50 ms tick, so a resume restarts from within about 50
     * ms of where the pause stopped it.
     */
    private long timeRemaining;
    /**
     * Posted with a 5000 ms delay by showPromoButton; GONE removes imageButton from the layout so
     * it no longer takes space.
     */
    Runnable hideImageButton = new Runnable() {
        public void run() {
            Triunghi_Dreptunghic.this.imageButton.setVisibility(View.GONE);
        }
    };
    /**
     * Label views whose text loadLanguage sets again after a language change.
     */
    private TextView formule, rezultate, catete, ipotenuza;
    /**
     * elemente, h_dreptunghic and s_dreptunghic are also relabelled by loadLanguage. raza and the
     * latura labels carry computed results, each handler sets which of them are visible, and each
     * handler hides raza.
     */
    private TextView elemente,

            raza, laturaB, laturaC, laturaH, laturaS, h_dreptunghic, s_dreptunghic;
    /**
     * Read as leg a, leg b, hypotenuse c, altitude h and area S by the calculations below.
     */
    EditText a, b, c, h, s;
    /**
     * Hold the last parsed inputs and results of calculate_with_ab (salvare, salvare_1 and the
     * ab_3 values), calculate_with_hc (the hc values) and s_as for calculate_with_aS; each call
     * overwrites them.
     */
    double salvare, salvare_1, dreptunghic_ab_3, h_dreptunghic_ab_3, s_dreptunghic_ab_3, c_hc,
            h_hc, s_paralelogram_hc, s_hc, s_as;
    /**
     * The other inputs and results of calculate_with_aS.
     */
    double b_as, a_as, c_as, h_dreptunghic_as;
    /**
     * Layouts around the inputs: input2 for a, input3 for b, input_c for c, input_h for h, input_S
     * for S. Validation errors are set on these.
     */
    TextInputLayout input2, input3, input_h, input_c, input_S;
    /**
     * hideResults and showResults each assign one of these from the same R.id.relativeLayout view.
     */
    LinearLayout relativeLayout, relativeLayout2;
    ImageButton imageButton;
    /**
     * Only builds the timer; startad starts it. Cancelling the old timer first keeps a stale
     * countdown from also firing showInterstitial.
     */
    private void adload(long x) {
        if (this.timer != null) {
            this.timer.cancel();
        }
        // x is the full countdown length; the 50 ms ticks only track timeRemaining.
        this.timer = new CountDownTimer(x, 50) {
            @Override
            public void onFinish() {
                Triunghi_Dreptunghic.this.timerRunning = false;
                Triunghi_Dreptunghic.this.showInterstitial();
            }

            @Override
            public void onTick(long tim) {
                Triunghi_Dreptunghic.this.timeRemaining = tim;
            }
        };
    }
    /**
     * Marks the countdown as running before it starts so onPause and onResume can follow it. tim
     * is the total in ms: 120000 from requestAd, or the saved remainder from onResume.
     */
    private void startad(long tim) {
        this.timerRunning = true;
        this.timeRemaining = tim;
        adload(tim);
        this.timer.start();
    }
    /**
     * Must run after setContentView, since each lookup reads the inflated layout; the other
     * methods dereference these fields.
     */
    private void initViews() {
        this.formule = (TextView) this.findViewById(R.id.textView7);
        this.elemente = (TextView) this.findViewById(R.id.textView2);
        this.rezultate = (TextView) this.findViewById(R.id.textView11);
        this.catete = (TextView) this.findViewById(R.id.catetele);
        this.ipotenuza = (TextView) this.findViewById(R.id.ipotenuza);
        this.h_dreptunghic = (TextView) this.findViewById(R.id.h_dreptunghic);
        this.s_dreptunghic = (TextView) this.findViewById(R.id.s_dreptunghic);
        this.a = (EditText) this.findViewById(R.id.latura_a);
        this.b = (EditText) this.findViewById(R.id.latura_b);
        this.c = (EditText) this.findViewById(R.id.latura_c);
        this.h = (EditText) this.findViewById(R.id.latura_h);
        this.s = (EditText) this.findViewById(R.id.latura_S);
        this.imageButton = (ImageButton) this.findViewById(R.id.imageButton);
        this.raza = (TextView) this.findViewById(R.id.r_cerc);
        this.laturaB = (TextView) this.findViewById(R.id.L_cerc);
        this.laturaC = (TextView) this.findViewById(R.id.aria_cerc);
        this.laturaH = (TextView) this.findViewById(R.id.laturaH);
        this.laturaS = (TextView) this.findViewById(R.id.laturaS);

        this.input2 = (TextInputLayout) this.findViewById(R.id.input_tr_dreptunghic_a);
        this.input3 = (TextInputLayout) this.findViewById(R.id.input_tr_dreptunghic_b);
        this.input_c = (TextInputLayout) this.findViewById(R.id.input_tr_dreptunghic_c);
        this.input_h = (TextInputLayout) this.findViewById(R.id.input_tr_dreptunghic_h);
        this.input_S = (TextInputLayout) this.findViewById(R.id.input_tr_dreptunghic_S);
    }
    private void showInterstitial() {
        // Showing is only attempted when the ad instance exists and is loaded.
        // Otherwise the timer's end passes silently.
        if (this.interstitialAd != null && this.interstitialAd.isLoaded()) {
            this.interstitialAd.show();
        }
    }
    /**
     * Called from onCreate and after each ad is closed.
     */
    private void requestAd() {
        // only request a new ad when none is loading or loaded
        if (!this.interstitialAd.isLoading() && !this.interstitialAd.isLoaded()) {
            final AdRequest adRequest = new AdRequest.Builder().build();
            this.interstitialAd.loadAd(adRequest);
        }
        // The countdown restarts even when an ad is already loading or loaded, so the next attempt
        // to show comes 120000 ms later.
        this.startad(120000L);
    }
    /**
     * Needs initViews to have run. setLanguage calls it after the configuration update so the
     * labels are read again under the new locale.
     */
    private void loadLanguage() {
        this.elemente.setText(R.string.elements);
        this.formule.setText(R.string.formula);
        this.rezultate.setText(R.string.results);
        this.ipotenuza.setText(R.string.baza_dreptunghic);
        this.catete.setText(R.string.cateta);
        this.h_dreptunghic.setText(R.string.h_echilateral);
        this.s_dreptunghic.setText(R.string.aria_par);
    }
    /**
     * Used by the toolbar's delete item. It empties each input, removes its error and error
     * layout, then hides the results.
     */
    public void clearInputs() {
        this.a.setError((CharSequence)null);
        this.b.setError((CharSequence)null);
        this.c.setError((CharSequence)null);
        this.h.setError((CharSequence)null);
        this.s.setError((CharSequence)null);
        this.a.getText().clear();
        this.b.getText().clear();
        this.c.getText().clear();
        this.h.getText().clear();
        this.s.getText().clear();
        this.input2.setErrorEnabled(false);
        this.input3.setErrorEnabled(false);
        this.input_h.setErrorEnabled(false);
        this.input_c.setErrorEnabled(false);
        this.input_S.setErrorEnabled(false);
        this.hideResults();
    }
    /**
     * An empty string, the default when nothing is saved, returns before any change. Otherwise the
     * locale is stored and saved, made default, pushed into the resource configuration, and then
     * the labels are reloaded.
     */
    public void setLanguage(final String s) {
        if (s.equalsIgnoreCase("")) {
            return;
        }
        // Built from the language code alone, with no country.
        this.locale = new Locale(s);
        this.saveLanguage(s);
        Locale.setDefault(this.locale);
        final Configuration configuration = new Configuration();
        configuration.locale = this.locale;
        // Uses a fresh Configuration that carries only the locale.
        this.getBaseContext().getResources().updateConfiguration(configuration, this.getBaseContext().getResources().getDisplayMetrics());
        this.loadLanguage();
    }
    public void showPromoButton() {
        this.imageButton.setVisibility(View.VISIBLE);
        // The promo button appears for 5000 ms and is then hidden by the hideImageButton runnable
        // posted on the button's own queue.
        this.imageButton.postDelayed(this.hideImageButton, 5000L);
    }
    /**
     * Stored under key Language in CommonPrefs and read back by loadSavedLanguage; apply writes in
     * the background.
     */
    public void saveLanguage(final String s) {
        final SharedPreferences.Editor edit = this.getSharedPreferences("CommonPrefs", MODE_PRIVATE).edit();
        edit.putString("Language", s);
        edit.apply();
    }
    /**
     * Looks the panel up again on each call.
     */
    public void hideResults() {
        (this.relativeLayout = (LinearLayout) this.findViewById(R.id.relativeLayout)).setVisibility(View.GONE);
    }
    /**
     * From leg a and area S it computes the other leg b, the hypotenuse c and the altitude h; the
     * View parameter is not read.
     */
    public void calculate_with_aS(final View view) {
        /**s dreptunghic cu a */
        final DecimalFormat decimalFormat = new DecimalFormat("0.###");
        // This local s shadows the field s, so this.s below still means the area input.
        String s = this.a.getText().toString();
        final String s2 = this.s.getText().toString();
        // string is the message for a zero value, and string3 is the message for an empty or
        // unparsable one.
        final String string=this.getResources().getString(R.string.more_0_patrat );
        final String string3=this.getResources().getString(R.string.insert_valid );
        // Each check below that fails disables the error state on every input, enables it on one,
        // hides the results and returns. A zero in any form ("0", "0.0") counts as zero.
        final boolean empty = TextUtils.isEmpty((CharSequence) s);
        final boolean empty2 = TextUtils.isEmpty((CharSequence) s2);
        if (empty) {
            this.input2.setErrorEnabled(true);
            this.input_h.setErrorEnabled(false);
            this.input3.setErrorEnabled(false);
            this.input_c.setErrorEnabled(false);
            this.input_S.setErrorEnabled(false);
            this.input2.setError((CharSequence) string3);
            this.hideResults();
            return;
        } else {
            // The results panel is shown once a passes its empty check, and hidden again if any
            // later check fails.
            this.showResults();
            this.input2.setErrorEnabled(false);
            this.input3.setErrorEnabled(false);
            this.input_h.setErrorEnabled(false);
            this.input_c.setErrorEnabled(false);
            this.input_S.setErrorEnabled(false);
            final boolean equals = Inputs.isZero(s);
            if (equals) {
                this.input2.setErrorEnabled(true);
                this.input_h.setErrorEnabled(false);
                this.input3.setErrorEnabled(false);
                this.input_c.setErrorEnabled(false);
                this.input_S.setErrorEnabled(false);
                this.input2.setError((CharSequence)string);
                this.hideResults();
                return;
            } else {
                this.showResults();
            }
        }
        // The second input is validated only after the first one has passed its checks.
        if (empty2) {
            this.input_S.setErrorEnabled(true);
            this.input_h.setErrorEnabled(false);
            this.input3.setErrorEnabled(false);
            this.input_c.setErrorEnabled(false);
            this.input2.setErrorEnabled(false);
            this.input_S.setError((CharSequence)string3);
            this.hideResults();
            return;
        } else {
            final boolean equals2 = Inputs.isZero(s2);
            if (equals2) {
                this.input_S.setErrorEnabled(true);
                this.input_h.setErrorEnabled(false);
                this.input3.setErrorEnabled(false);
                this.input_c.setErrorEnabled(false);
                this.input2.setErrorEnabled(false);
                this.input_S.setError((CharSequence)string);
                this.hideResults();
                return;
            } else {
                this.showResults();
            }
        }
        try {
            // The parsed value is narrowed to float before it is stored in a double field, so
            // results carry float precision. A NumberFormatException hides the results and stops
            // the calculation.
            this.s_as = (float) Double.parseDouble(this.s.getText().toString());
        }
        catch (NumberFormatException ex) {
            this.input_S.setError((CharSequence)string3);
            this.hideResults();
            return;
        }
        try {
            this.a_as = (float) Double.parseDouble(this.a.getText().toString());
        }
        catch (NumberFormatException ex2) {
            this.input2.setError((CharSequence)string3);
            this.hideResults();
            return;
        }
        // The inputs not used here are emptied, so the form keeps only a and S.
        this.b.getText().clear();
        this.b.setError((CharSequence) null);
        this.c.getText().clear();
        this.c.setError((CharSequence) null);
        this.h.getText().clear();
        this.h.setError((CharSequence) null);
        // S was entered, so its result label is hidden while b, c and h are shown.
        this.raza.setVisibility(View.GONE);
        this.laturaB.setVisibility(View.VISIBLE);
        this.laturaC.setVisibility(View.VISIBLE);
        this.laturaH.setVisibility(View.VISIBLE);
        this.laturaS.setVisibility(View.GONE);
        // The other leg comes from the area of a right triangle, S = a·b/2, so b = 2S/a. For
        // example, a=3 and S=6 give b=4. The zero check above has returned for a zero a, so
        // this division never divides by zero.
        this.b_as = this.s_as * 2.0 / this.a_as;
        // "0.###" prints up to three decimals and drops trailing zeros, so 4.0 prints as 4 and 1/3
        // as 0.333. The separator follows the default locale, which setLanguage changes.
        this.laturaB.setText((CharSequence) ("b=" + decimalFormat.format(this.b_as)));
        // Pythagoras: a=3 and b=4 give c = sqrt(9+16) = 5.
        this.c_as = Math.sqrt(this.a_as * this.a_as + this.b_as * this.b_as);

        this.laturaC.setText((CharSequence) ("c=" + decimalFormat.format(this.c_as )));


        // The altitude to the hypotenuse is the product of the legs divided by the hypotenuse. For
        // example, 3·4/5 = 2.4. It must run after c_as is computed.
        this.h_dreptunghic_as = this.a_as * this.b_as / this.c_as;
        this.laturaH.setText((CharSequence) ("h=" + decimalFormat.format(this.h_dreptunghic_as)));



    }
    /**
     * From both legs it computes the hypotenuse, the altitude to it and the area. Unlike the other
     * two handlers, the parsed values keep full double precision.
     */
    public void calculate_with_ab(final View view) {
        final DecimalFormat decimalFormat = new DecimalFormat("0.###");
        final String charSequence=this.a.getText().toString();
        final String charSequence2=this.b.getText().toString();
        final String string=this.getResources().getString(R.string.more_0_patrat );
        final String string3=this.getResources().getString(R.string.insert_valid );
        final boolean empty=TextUtils.isEmpty((CharSequence)charSequence);
        final boolean empty2=TextUtils.isEmpty((CharSequence)charSequence2);
        if (empty) {
            this.input2.setErrorEnabled(true);
            this.input3.setErrorEnabled(false);
            this.input_h.setErrorEnabled(false);
            this.input_c.setErrorEnabled(false);
            this.input_S.setErrorEnabled(false);
            this.input2.setError((CharSequence)string3);
            this.hideResults();
            return;
        }
        else {
            this.showResults();
            this.input2.setErrorEnabled(false);
            this.input3.setErrorEnabled(false);
            this.input_h.setErrorEnabled(false);
            this.input_c.setErrorEnabled(false);
            this.input_S.setErrorEnabled(false);
            final boolean equals=Inputs.isZero(charSequence);
            // Here hideResults runs before the error flags are set, the reverse of the other
            // handlers; what the user sees is the same.
            if (equals) {
                this.hideResults();
                this.input2.setErrorEnabled(true);
                this.input3.setErrorEnabled(false);
                this.input_h.setErrorEnabled(false);
                this.input_c.setErrorEnabled(false);
                this.input_S.setErrorEnabled(false);
                this.input2.setError((CharSequence)string);
                return;
            }
            else {
                this.showResults();
            }
        }
        if (empty2) {
            this.input3.setErrorEnabled(true);
            this.input2.setErrorEnabled(false);
            this.input_h.setErrorEnabled(false);
            this.input_c.setErrorEnabled(false);
            this.input_S.setErrorEnabled(false);
            this.input3.setError((CharSequence)string3);
            this.hideResults();
            return;
        }
        else {
            final boolean equals2=Inputs.isZero(charSequence2);
            if (equals2) {
                this.hideResults();
                this.input3.setErrorEnabled(true);
                this.input2.setErrorEnabled(false);
                this.input_h.setErrorEnabled(false);
                this.input_c.setErrorEnabled(false);
                this.input_S.setErrorEnabled(false);
                this.input3.setError((CharSequence)string);
                return;
            }
            else {
                this.showResults();
            }
        }
        // Parsing comes last, so text that passes the empty and zero checks but is not a number
        // still ends here with the invalid-input message.
        try {
            this.salvare = Double.parseDouble(this.a.getText().toString());
        }
        catch (NumberFormatException ex) {
            this.input2.setError((CharSequence)string3);
            this.hideResults();
            return;
        }
        try {
            this.salvare_1 = Double.parseDouble(this.b.getText().toString());
        }
        catch (NumberFormatException ex2) {
            this.input3.setError((CharSequence)string3);
            this.hideResults();
            return;
        }
        // Empties c, h and S, so the form keeps only the two legs.
        this.s.getText().clear();
        this.s.setError((CharSequence) null);
        this.h.getText().clear();
        this.h.setError((CharSequence) null);
        this.c.getText().clear();
        this.c.setError((CharSequence) null);
        // Both legs were entered, so only the c, h and S labels are shown.
        this.raza.setVisibility(View.GONE);
        this.laturaB.setVisibility(View.GONE);
        this.laturaC.setVisibility(View.VISIBLE);
        this.laturaH.setVisibility(View.VISIBLE);
        this.laturaS.setVisibility(View.VISIBLE);
        // Hypotenuse from the legs: a=3 and b=4 give 5.
        this.dreptunghic_ab_3 = Math.sqrt(this.salvare * this.salvare + this.salvare_1 * this.salvare_1);

        this.laturaC.setText((CharSequence) ("c=" + decimalFormat.format(this.dreptunghic_ab_3 )));


        // Altitude to the hypotenuse is a·b/c, for example 3·4/5 = 2.4; it must follow the
        // hypotenuse step.
        this.h_dreptunghic_ab_3 = this.salvare * this.salvare_1 / this.dreptunghic_ab_3;
        this.laturaH.setText((CharSequence) ("h=" + decimalFormat.format(this.h_dreptunghic_ab_3)));


        // Area is half the product of the legs: 3·4/2 = 6.
        this.s_dreptunghic_ab_3 = this.salvare * this.salvare_1 / 2.0;
        this.laturaS.setText((CharSequence) ("S=" + decimalFormat.format(this.s_dreptunghic_ab_3)));


    }
    /**
     * From hypotenuse c and its altitude h it computes only the area; the View parameter is not
     * read.
     */
    public void calculate_with_hc(final View view) {
        final DecimalFormat decimalFormat = new DecimalFormat("0.###");
        final String charSequence = c.getText().toString();
        final String charSequence2 = this.h.getText().toString();
        final String string=this.getResources().getString(R.string.more_0_patrat);
        final String string3=this.getResources().getString(R.string.insert_valid);

        final boolean empty = TextUtils.isEmpty((CharSequence)charSequence);
        final boolean empty2 = TextUtils.isEmpty((CharSequence)charSequence2);
        if (empty) {
            this.input_c.setErrorEnabled(true);
            this.input3.setErrorEnabled(false);
            this.input_h.setErrorEnabled(false);
            this.input2.setErrorEnabled(false);
            this.input_S.setErrorEnabled(false);
            this.input_c.setError((CharSequence)string3);
            this.hideResults();
            return;
        } else {
            this.showResults();
            this.input3.setErrorEnabled(false);
            this.input2.setErrorEnabled(false);
            this.input_h.setErrorEnabled(false);
            this.input_c.setErrorEnabled(false);
            this.input_S.setErrorEnabled(false);
            final boolean equals = Inputs.isZero(charSequence);
            if (equals) {
                this.input_c.setErrorEnabled(true);
                this.input3.setErrorEnabled(false);
                this.input_h.setErrorEnabled(false);
                this.input2.setErrorEnabled(false);
                this.input_S.setErrorEnabled(false);
                this.input_c.setError((CharSequence)string);
                this.hideResults();
                return;
            } else {
                this.showResults();
            }
        }
        if (empty2) {
            this.input_h.setErrorEnabled(true);
            this.input3.setErrorEnabled(false);
            this.input2.setErrorEnabled(false);
            this.input_c.setErrorEnabled(false);
            this.input_S.setErrorEnabled(false);
            this.input_h.setError((CharSequence)string3);
            this.hideResults();
            return;
        } else {
            final boolean equals2 = Inputs.isZero(charSequence2);
            if (equals2) {
                this.input_h.setErrorEnabled(true);
                this.input3.setErrorEnabled(false);
                this.input2.setErrorEnabled(false);
                this.input_c.setErrorEnabled(false);
                this.input_S.setErrorEnabled(false);
                this.input_h.setError((CharSequence)string);
                this.hideResults();
                return;
            } else {
                this.showResults();
            }
        }
        try {
            // This is the same float narrowing as in calculate_with_aS. On a parse failure it
            // hides the results and returns before the other inputs are cleared.
            this.c_hc = (float) Double.parseDouble(this.c.getText().toString());
        }
        catch (NumberFormatException ex) {
            this.input_c.setError((CharSequence)string3);
            this.hideResults();
            return;
        }
        try {
            this.h_hc = (float) Double.parseDouble(this.h.getText().toString());
        }
        catch (NumberFormatException ex2) {
            this.input_h.setError((CharSequence)string3);
            this.hideResults();
            return;
        }
        // Empties a, b and S, leaving only c and h.
        this.a.getText().clear();
        this.a.setError((CharSequence) null);
        this.b.getText().clear();
        this.b.setError((CharSequence) null);
        this.s.getText().clear();
        this.s.setError((CharSequence) null);
        // Only the area label is shown.
        this.raza.setVisibility(View.GONE);
        this.laturaB.setVisibility(View.GONE);
        this.laturaC.setVisibility(View.GONE);
        this.laturaH.setVisibility(View.GONE);
        this.laturaS.setVisibility(View.VISIBLE);
        // c·h is the area of the parallelogram on the hypotenuse, and halving it gives the
        // triangle: c=5 and h=2.4 give 12, then 6.
        this.s_paralelogram_hc = this.c_hc * this.h_hc;
        this.s_hc = this.s_paralelogram_hc / 2.0;
        this.laturaS.setText((CharSequence) ("S=" + decimalFormat.format(this.s_hc )));


    }
    /**
     * Falls back to "" when no language is saved; setLanguage ignores that, so the system locale
     * stays.
     */
    public void loadSavedLanguage() {
        final String string =this.getSharedPreferences("CommonPrefs", MODE_PRIVATE).getString("Language", "");
        this.setLanguage(string);
    }
    /**
     * Shows the same panel that hideResults hides.
     */
    public void showResults() {
        (this.relativeLayout2 = (LinearLayout) this.findViewById(R.id.relativeLayout)).setVisibility(View.VISIBLE);
    }
    /**
     * Opens a store listing through an ACTION_VIEW intent, so the system picks the app that
     * handles it.
     */
    public void google_play(final View view) {
        this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.ralrilia.expandMe")));
    }
    /**
     * Applies the chosen locale again after a configuration change so the system one does not
     * replace it; Android calls this only for changes the activity declares it handles.
     */
    @Override
    public void onConfigurationChanged(final Configuration configuration) {
        super.onConfigurationChanged(configuration);
        if (this.locale != null) {
            configuration.locale = this.locale;
            Locale.setDefault(this.locale);
            this.getBaseContext().getResources().updateConfiguration(configuration, this.getBaseContext().getResources().getDisplayMetrics());
        }
    }
    /**
     * Order matters: the content view comes before any lookup, and initViews before anything that
     * touches views. The interstitial is created and given its listener before requestAd
     * dereferences it.
     */
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.t_dreptunghic);
        ((AdView) this.findViewById(R.id.adView)).loadAd(new AdRequest.Builder().build());
        this.initViews();
        this.showPromoButton();
        (this.interstitialAd = new InterstitialAd(this)).setAdUnitId(this.getString(R.string.ad_unit_id));
        // Closing an ad requests the next one and restarts the 120000 ms countdown.
        this.interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Triunghi_Dreptunghic.this.requestAd();
            }
        });
        this.requestAd();
        // Must come after initViews, because setLanguage relabels views.
        this.loadSavedLanguage();
        final Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.right_triangle);
        toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
        // Starts Tip_Triunghi as a new activity without finishing this one.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                final Intent intent = new Intent(Triunghi_Dreptunghic.this, Tip_Triunghi.class);
                Triunghi_Dreptunghic.this.startActivity(intent);
            }
        });
        toolbar.inflateMenu(R.menu.delete_menu);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            public boolean onMenuItemClick(final MenuItem menuItem) {
                if (menuItem.getItemId() == R.id.delete_input) {
                    Triunghi_Dreptunghic.this.clearInputs();
                }
                // Returns false even after the delete item is handled.
                return false;
            }
        });
        // Applies one italic font from assets to each label.
        final Typeface font = Typeface.createFromAsset(this.getAssets(), "Fonts/Roboto-Italic.ttf");
        this.formule.setTypeface(font);
        this.rezultate.setTypeface(font);
        this.elemente.setTypeface(font);
        this.raza.setTypeface(font);
        this.laturaB.setTypeface(font);
        this.laturaC.setTypeface(font);
        this.laturaH.setTypeface(font);
        this.laturaS.setTypeface(font);
        this.catete.setTypeface(font);
        this.ipotenuza.setTypeface(font);
        this.h_dreptunghic.setTypeface(font);
        this.s_dreptunghic.setTypeface(font);
    }
    /**
     * Inflates menu_main into the activity's options menu, separate from the toolbar's
     * delete_menu; returning true lets that menu show.
     */
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }
  @Override
    public void onPause() {
        // Stops the countdown while paused so the ad is not shown then; timerRunning stays set for
        // onResume.
        this.timer.cancel();
        super.onPause();
    }
    public void onResume() {
        super.onResume();
        // Restarts with the saved remainder only if the countdown had not finished. If it finished
        // with no loaded ad, timerRunning is false, no close event follows, and nothing starts a
        // new countdown.
        if (this.timerRunning) {
            this.startad(this.timeRemaining);
        }
    }
}
