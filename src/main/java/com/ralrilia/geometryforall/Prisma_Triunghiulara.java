/*
 * Computes the elements of a right prism with an equilateral triangle base from one of three input
 * pairs (base edge and height, base area and volume, or height and volume) and shows them in a
 * results panel. Each calculate method is a click handler. It validates its two fields, parses
 * them, clears the fields it will derive, chooses which result labels show, and writes formatted
 * values. Views are bound once in onCreate, and the language saved in shared preferences is
 * reapplied at start. Alongside this, a banner loads, a promo button shows briefly, and a
 * countdown that survives pause and resume tries to show an interstitial ad each time it runs out.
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
 * Runs as a plain Activity that holds all its state in fields, written from onCreate, the click
 * handlers and the timer callbacks, all on the UI thread.
 */
public class Prisma_Triunghiulara extends Activity {


    /**
     * Each calculate method reads two of these fields and clears the other two, since those hold
     * values it derives.
     */
    EditText baseEdgeInput;
    EditText heightInput;
    EditText volumeInput;
    EditText baseAreaInput;

    private InterstitialAd interstitialAd;

    ImageButton promoButton;

    /**
     * Wrappers of the four input fields; validation errors are enabled and shown on these, while
     * the fields' own errors are only cleared.
     */
    TextInputLayout baseEdgeLayout;
    TextInputLayout heightLayout;
    TextInputLayout volumeLayout;
    TextInputLayout baseAreaLayout;

    /**
     * resultsPanel and resultsLayout end up holding the same view, looked up again on each show or
     * hide call.
     */
    LinearLayout resultsPanel;
    private CountDownTimer adTimer;

    /**
     * timeRemaining is refreshed on each tick of adTimer, and timerRunning stays true until
     * onFinish, so after a pause the countdown can resume where it stopped instead of starting
     * over.
     */
    private long timeRemaining;
    private boolean timerRunning;

    private TextView formulaLabel;
    private TextView elementsLabel;
    private TextView resultsLabel;
    private TextView edgeLabel;
    private TextView heightLabel;
    private TextView baseAreaLabel;
    private TextView lateralAreaLabel;
    private TextView totalAreaLabel;
    private TextView volumeLabel;
    private TextView baseEdgeResultLabel;
    private TextView heightResultLabel;
    private TextView baseAreaResultLabel;
    private TextView lateralAreaResultLabel;
    private TextView totalAreaResultLabel;
    private TextView volumeResultLabel;
    private TextView perimeterResultLabel;

    /**
     * Each of the three groups of doubles below belongs to one calculate method, which writes them
     * and reads them back within the same call, so they hold that method's last results.
     */
    double baseEdgeFromAH;
    double heightFromAH;
    double perimeterFromAH;
    double baseAreaFromAH;
    double lateralAreaFromAH;
    double totalAreaFromAH;
    double volumeFromAH;

    double heightFromSbV;
    double baseArea;
    double volumeFromSbV;
    double baseEdgeFromSbV;
    double perimeterFromSbV;
    double lateralAreaFromSbV;
    double totalAreaFromSbV;

    double heightFromHV;
    double baseEdgeFromHV;
    double volumeFromHV;
    double baseAreaFromHV;
    double lateralAreaFromHV;
    double totalAreaFromHV;
    double perimeterFromHV;
    /**
     * Null until setLanguage receives a non-empty code; onConfigurationChanged leaves the
     * configuration alone while it is null.
     */
    private Locale currentLocale;
    LinearLayout resultsLayout;

    /**
     * Builds, but does not start, a countdown ticking every 50 ms; a previous timer is cancelled
     * first so only one countdown can reach onFinish and show an ad.
     */
    private void scheduleTimer(long millisInFuture) {
        if (adTimer != null) {
            adTimer.cancel();
        }

        adTimer = new CountDownTimer(millisInFuture, 50) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Recorded so onResume can restart with the time left, accurate to within one
                // tick.
                timeRemaining = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // Cleared before the ad shows so onResume will not restart a finished countdown;
                // the next countdown starts from loadAd once the ad is closed.
                timerRunning = false;
                showAd();
            }
        };
    }

    /**
     * Marks the countdown as running and starts a fresh one of the given length; loadAd passes the
     * full interval, onResume the time left over.
     */
    private void startTimer(long timeInterval) {
        timerRunning = true;
        timeRemaining = timeInterval;

        scheduleTimer(timeRemaining);
        adTimer.start();
    }

    /**
     * Does nothing when no ad has loaded yet, and in that case nothing here starts another
     * countdown.
     */
    private void showAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Requests a new interstitial only when none is loading or loaded, so repeated calls do not
     * stack requests, and restarts the countdown at 120000 ms, two minutes, on every call. It runs
     * once at start and again whenever an ad is closed.
     */
    private void loadAd() {

        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {

            AdRequest adRequest = new AdRequest.Builder().build();

            interstitialAd.loadAd(adRequest);
        }

        startTimer(120000L);
    }

    /**
     * Looks up every view field from the layout; it must follow setContentView, because
     * findViewById finds nothing before the layout is set.
     */
    private void bindViews() {
        formulaLabel = (TextView) findViewById(R.id.textView);
        elementsLabel = (TextView) findViewById(R.id.textView2);
        resultsLabel = (TextView) findViewById(R.id.textView11);

        edgeLabel = (TextView) findViewById(R.id.latura_cub);
        heightLabel = (TextView) findViewById(R.id.diagonala_cub);
        baseAreaLabel = (TextView) findViewById(R.id.aria_bazei);
        lateralAreaLabel = (TextView) findViewById(R.id.aria_laterala);
        totalAreaLabel = (TextView) findViewById(R.id.aria_totala);
        volumeLabel = (TextView) findViewById(R.id.volum_cub);

        baseEdgeInput = (EditText) findViewById(R.id.r);
        heightInput = (EditText) findViewById(R.id.R);
        volumeInput = (EditText) findViewById(R.id.P);
        baseAreaInput = (EditText) findViewById(R.id.S);

        promoButton = (ImageButton) findViewById(R.id.imageButton);

        baseEdgeResultLabel = (TextView) findViewById(R.id.cub_A);
        heightResultLabel = (TextView) findViewById(R.id.cub_D);
        baseAreaResultLabel = (TextView) findViewById(R.id.cub_Sb);
        lateralAreaResultLabel = (TextView) findViewById(R.id.cub_Sl);
        totalAreaResultLabel = (TextView) findViewById(R.id.cub_St);
        volumeResultLabel = (TextView) findViewById(R.id.cub_V);
        perimeterResultLabel = (TextView) findViewById(R.id.perim_prisma);

        baseEdgeLayout = (TextInputLayout) findViewById(R.id.input_a_prisma);
        heightLayout = (TextInputLayout) findViewById(R.id.input_h_prisma);
        volumeLayout = (TextInputLayout) findViewById(R.id.input_v_prisma);
        baseAreaLayout = (TextInputLayout) findViewById(R.id.input_Sb_prisma);
    }

    /**
     * Reloads the fixed label texts from resources; needed after a locale change because text
     * already set on a view stays in the old language.
     */
    private void updateLabels() {

        elementsLabel.setText(R.string.elements);
        formulaLabel.setText(R.string.formula);
        resultsLabel.setText(R.string.results);

        edgeLabel.setText(R.string.latura_cubului);
        heightLabel.setText(R.string.h_echilateral);
        baseAreaLabel.setText(R.string.aria_bazei);
        lateralAreaLabel.setText(R.string.aria_laterala);
        totalAreaLabel.setText(R.string.aria_totala);
        volumeLabel.setText(R.string.volumul_cubului);

    }

    /**
     * Empties all four inputs, clears their errors on both fields and layouts, and hides the
     * results; called from the delete item of the toolbar menu.
     */
    public void clearInputs() {
        baseEdgeInput.setError(null);
        heightInput.setError(null);
        volumeInput.setError(null);
        baseAreaInput.setError(null);

        baseEdgeInput.getText().clear();
        heightInput.getText().clear();
        baseAreaInput.getText().clear();
        volumeInput.getText().clear();

        baseEdgeLayout.setErrorEnabled(false);
        heightLayout.setErrorEnabled(false);
        volumeLayout.setErrorEnabled(false);
        baseAreaLayout.setErrorEnabled(false);

        hideResults();

    }


    /**
     * An empty code, which restoreLanguage passes when nothing was saved, leaves the locale
     * untouched. Otherwise the code is saved, made the default locale and pushed into the
     * resources, and then the labels are refreshed.
     */
    public void setLanguage(String language) {

        if (language.equalsIgnoreCase("")) {
            return;
        }

        currentLocale = new Locale(language);

        // Saving runs even when the code came from the preferences, writing the same value back.
        saveLanguage(language);
        Locale.setDefault(currentLocale);
        Configuration config = new Configuration();
        config.locale = currentLocale;
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());

        updateLabels();
    }

    /**
     * Posted with a delay by showPromoButton; going through the button's message queue keeps it on
     * the UI thread.
     */
    Runnable hidePromoRunnable = new Runnable() {

        @Override
        public void run() {
            promoButton.setVisibility(View.GONE);
        }
    };

    /**
     * The promo button shows for 5000 ms (five seconds) and is then hidden by hidePromoRunnable.
     */
    public void showPromoButton() {
        promoButton.setVisibility(View.VISIBLE);
        promoButton.postDelayed(hidePromoRunnable, 5000);
    }

    /**
     * Stored under the Language key of the CommonPrefs file, the same place restoreLanguage reads;
     * apply writes in the background without blocking the caller.
     */
    public void saveLanguage(String language) {
        SharedPreferences sharedPreferences = getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("Language", language);
        editor.apply();
    }

    /**
     * Called on every failed check in the calculate methods, so numbers from an earlier run do not
     * stay on screen next to an error.
     */
    public void hideResults() {
        resultsLayout = (LinearLayout) findViewById(R.id.relativeLayout);
        resultsLayout.setVisibility(View.GONE);
    }

    /**
     * Click handler deriving the prism from base area Sb and volume V. Sb is checked first, then
     * V: empty gives the invalid-input message and zero the more-than-zero one, with only that
     * field's layout error enabled. Both are then parsed, a and h are cleared, and h, a, P, Sl and
     * St are shown. Example: Sb=10 and V=50 give h=5, a=sqrt(40/√3)≈4.806, P≈14.417, Sl≈72.084 and
     * St≈92.084.
     */
    public void calculate_with_SbV(View view) {

        // Built on each call, so it uses the default locale's decimal separator, which setLanguage
        // may have changed; it prints at most three decimals and drops trailing zeros, so 5.0
        // shows as 5 and 1.7320508 as 1.732.
        DecimalFormat myFormat = new DecimalFormat("0.###");

        String baseAreaString = baseAreaInput.getText().toString();
        String volumeString = volumeInput.getText().toString();

        String moreThan0String = getResources().getString(R.string.more_0_patrat);
        String messageString = getResources().getString(R.string.insert_valid);

        // An empty field, or a zero however it is written, stops the calculation here.
        if (TextUtils.isEmpty(baseAreaString)) {
            baseAreaLayout.setErrorEnabled(true);
            baseEdgeLayout.setErrorEnabled(false);
            volumeLayout.setErrorEnabled(false);
            heightLayout.setErrorEnabled(false);

            baseAreaLayout.setError(messageString);

            hideResults();
            return;
        } else {
            // showResults in these branches makes the panel visible between checks; any later
            // failing check hides it again before returning, so the panel stays shown only when
            // every check passes.
            showResults();
            baseEdgeLayout.setErrorEnabled(false);
            heightLayout.setErrorEnabled(false);
            volumeLayout.setErrorEnabled(false);
            baseAreaLayout.setErrorEnabled(false);

            if (Inputs.isZero(baseAreaString)) {
                baseAreaLayout.setErrorEnabled(true);
                baseEdgeLayout.setErrorEnabled(false);
                volumeLayout.setErrorEnabled(false);
                heightLayout.setErrorEnabled(false);

                baseAreaLayout.setError(moreThan0String);

                hideResults();
                return;
            } else {
                showResults();
            }
        }

        if (TextUtils.isEmpty(volumeString)) {
            volumeLayout.setErrorEnabled(true);
            baseEdgeLayout.setErrorEnabled(false);
            baseAreaLayout.setErrorEnabled(false);
            heightLayout.setErrorEnabled(false);

            volumeLayout.setError(messageString);

            hideResults();
            return;
        } else {
            if (Inputs.isZero(volumeString)) {
                volumeLayout.setErrorEnabled(true);
                baseEdgeLayout.setErrorEnabled(false);
                baseAreaLayout.setErrorEnabled(false);
                heightLayout.setErrorEnabled(false);

                volumeLayout.setError(moreThan0String);

                hideResults();
                return;
            } else {
                showResults();
            }
        }

        // The value is parsed as a double and then narrowed to float, so it keeps only float
        // precision. Text that cannot be parsed leaves an error on the layout and hides the
        // results.
        try {
            float valueParsed = (float) Double.parseDouble(baseAreaInput.getText().toString());
            baseArea = valueParsed;
        } catch (NumberFormatException e) {
            baseAreaLayout.setError(messageString);
            hideResults();
            return;
        }

        try {
            float valueParsed = (float) Double.parseDouble(volumeInput.getText().toString());
            volumeFromSbV = valueParsed;
        } catch (NumberFormatException e) {
            volumeLayout.setError(messageString);
            hideResults();
            return;
        }

        // The edge and height fields are outputs of this calculation, so any old values in them
        // are removed.
        baseEdgeInput.getText().clear();
        baseEdgeInput.setError(null);
        heightInput.getText().clear();
        heightInput.setError(null);

        // Sb and V were entered, so their result labels are hidden; the rest show the values
        // computed below.
        baseEdgeResultLabel.setVisibility(View.VISIBLE);
        heightResultLabel.setVisibility(View.VISIBLE);
        baseAreaResultLabel.setVisibility(View.GONE);
        lateralAreaResultLabel.setVisibility(View.VISIBLE);
        totalAreaResultLabel.setVisibility(View.VISIBLE);
        volumeResultLabel.setVisibility(View.GONE);
        perimeterResultLabel.setVisibility(View.VISIBLE);

        // V = Sb·h solved for h; with Sb=10 and V=50 this gives 5.
        heightFromSbV = volumeFromSbV / baseArea;
        heightResultLabel.setText("h=" + myFormat.format(heightFromSbV));

        // Inverts the equilateral triangle area Sb = a²·√3/4 to get a = sqrt(4·Sb/√3); with Sb=10
        // that is sqrt(23.094)≈4.806.
        baseEdgeFromSbV = Math.sqrt((baseArea * 4) / (Math.sqrt(3)));
        baseEdgeResultLabel.setText("a=" + myFormat.format(baseEdgeFromSbV));

        perimeterFromSbV = baseEdgeFromSbV * 3;
        perimeterResultLabel.setText("P=" + myFormat.format(perimeterFromSbV));

        // The lateral faces of a right prism are three a×h rectangles, so Sl = P·h.
        lateralAreaFromSbV = perimeterFromSbV * heightFromSbV;
        lateralAreaResultLabel.setText("Sl=" + myFormat.format(lateralAreaFromSbV));

        // Two triangular bases plus the lateral area.
        totalAreaFromSbV = 2 * baseArea + lateralAreaFromSbV;
        totalAreaResultLabel.setText("St=" + myFormat.format(totalAreaFromSbV));
    }

    /**
     * Click handler deriving the prism from base edge a and height h. Validation follows
     * calculate_with_SbV, checking a then h, but here the values are parsed as full doubles.
     * Example: a=2 and h=5 give P=6, Sb=√3≈1.732, Sl=30, St≈33.464 and V≈8.66.
     */
    public void calculate_with_ah(View view) {
        DecimalFormat myFormat = new DecimalFormat("0.###");

        String baseEdgeString = baseEdgeInput.getText().toString();
        String heightString = heightInput.getText().toString();

        String moreThan0String = getResources().getString(R.string.more_0_patrat);
        String messageString = getResources().getString(R.string.insert_valid);

        if (TextUtils.isEmpty(baseEdgeString)) {
            baseEdgeLayout.setErrorEnabled(true);
            heightLayout.setErrorEnabled(false);
            volumeLayout.setErrorEnabled(false);
            baseAreaLayout.setErrorEnabled(false);

            baseEdgeLayout.setError(messageString);

            hideResults();
            return;
        } else {
            showResults();
            baseEdgeLayout.setErrorEnabled(false);
            heightLayout.setErrorEnabled(false);
            volumeLayout.setErrorEnabled(false);
            baseAreaLayout.setErrorEnabled(false);

            // Here the panel is hidden before the error is set, the reverse order of the other
            // handlers; the screen ends up the same.
            if (Inputs.isZero(baseEdgeString)) {
                hideResults();

                baseEdgeLayout.setErrorEnabled(true);
                heightLayout.setErrorEnabled(false);
                volumeLayout.setErrorEnabled(false);
                baseAreaLayout.setErrorEnabled(false);

                baseEdgeLayout.setError(moreThan0String);
                return;
            } else {
                showResults();
            }
        }

        if (TextUtils.isEmpty(heightString)) {
            heightLayout.setErrorEnabled(true);
            baseEdgeLayout.setErrorEnabled(false);
            volumeLayout.setErrorEnabled(false);
            baseAreaLayout.setErrorEnabled(false);

            heightLayout.setError(messageString);

            hideResults();
            return;
        } else {
            showResults();

            if (Inputs.isZero(heightString)) {
                hideResults();

                heightLayout.setErrorEnabled(true);
                baseEdgeLayout.setErrorEnabled(false);
                volumeLayout.setErrorEnabled(false);
                baseAreaLayout.setErrorEnabled(false);

                heightLayout.setError(moreThan0String);
                return;
            } else {
                showResults();
            }
        }

        try {
            double valueParsed = Double.parseDouble(baseEdgeInput.getText().toString());
            baseEdgeFromAH = valueParsed;
        } catch (NumberFormatException e) {
            baseEdgeLayout.setError(messageString);
            hideResults();
            return;
        }

        try {
            double valueParsed = Double.parseDouble(heightInput.getText().toString());
            heightFromAH = valueParsed;
        } catch (NumberFormatException e) {
            heightLayout.setError(messageString);
            hideResults();
            return;
        }

        // Sb and V become outputs here, so their fields are cleared.
        baseAreaInput.getText().clear();
        baseAreaInput.setError(null);
        volumeInput.getText().clear();
        volumeInput.setError(null);

        // a and h were entered, so only their result labels are hidden.
        baseEdgeResultLabel.setVisibility(View.GONE);
        heightResultLabel.setVisibility(View.GONE);
        baseAreaResultLabel.setVisibility(View.VISIBLE);
        lateralAreaResultLabel.setVisibility(View.VISIBLE);
        totalAreaResultLabel.setVisibility(View.VISIBLE);
        volumeResultLabel.setVisibility(View.VISIBLE);
        perimeterResultLabel.setVisibility(View.VISIBLE);

        perimeterFromAH = 3 * baseEdgeFromAH;
        perimeterResultLabel.setText("P=" + myFormat.format(perimeterFromAH));

        // Area of an equilateral triangle, a²·√3/4; with a=2 it is √3≈1.732.
        baseAreaFromAH = ((baseEdgeFromAH * baseEdgeFromAH) * (Math.sqrt(3))) / 4;
        baseAreaResultLabel.setText("Sb=" + myFormat.format(baseAreaFromAH));

        lateralAreaFromAH = perimeterFromAH * heightFromAH;
        lateralAreaResultLabel.setText("Sl=" + myFormat.format(lateralAreaFromAH));

        totalAreaFromAH = 2 * baseAreaFromAH + lateralAreaFromAH;
        totalAreaResultLabel.setText("St=" + myFormat.format(totalAreaFromAH));

        // V = Sb·h; with a=2 and h=5 this is about 8.66.
        volumeFromAH = baseAreaFromAH * heightFromAH;
        volumeResultLabel.setText("V=" + myFormat.format(volumeFromAH));
    }

    /**
     * Click handler deriving the prism from height h and volume V. It checks h then V as the other
     * handlers do and narrows the parsed values to float precision. Example: h=4 and V=20 give
     * Sb=5, a=sqrt(20/√3)≈3.398, P≈10.194, Sl≈40.777 and St≈50.777.
     */
    public void calculate_with_hV(View view) {
        DecimalFormat myFormat = new DecimalFormat("0.###");

        String heightString = heightInput.getText().toString();
        String volumeString = volumeInput.getText().toString();

        String moreThan0String = getResources().getString(R.string.more_0_patrat);
        String messageString = getResources().getString(R.string.insert_valid);

        if (TextUtils.isEmpty(heightString)) {
            heightLayout.setErrorEnabled(true);
            baseEdgeLayout.setErrorEnabled(false);
            volumeLayout.setErrorEnabled(false);
            baseAreaLayout.setErrorEnabled(false);

            heightLayout.setError(messageString);

            hideResults();
            return;
        } else {
            showResults();

            baseEdgeLayout.setErrorEnabled(false);
            heightLayout.setErrorEnabled(false);
            volumeLayout.setErrorEnabled(false);
            baseAreaLayout.setErrorEnabled(false);

            if (Inputs.isZero(heightString)) {
                heightLayout.setErrorEnabled(true);
                baseEdgeLayout.setErrorEnabled(false);
                volumeLayout.setErrorEnabled(false);
                baseAreaLayout.setErrorEnabled(false);

                heightLayout.setError(moreThan0String);

                hideResults();
                return;
            } else {
                showResults();
            }
        }

        if (TextUtils.isEmpty(volumeString)) {
            volumeLayout.setErrorEnabled(true);
            baseEdgeLayout.setErrorEnabled(false);
            heightLayout.setErrorEnabled(false);
            baseAreaLayout.setErrorEnabled(false);

            volumeLayout.setError(messageString);

            hideResults();
            return;
        } else {
            if (Inputs.isZero(volumeString)) {
                volumeLayout.setErrorEnabled(true);
                baseEdgeLayout.setErrorEnabled(false);
                heightLayout.setErrorEnabled(false);
                baseAreaLayout.setErrorEnabled(false);

                volumeLayout.setError(moreThan0String);

                hideResults();
                return;
            } else {
                showResults();
            }
        }

        try {
            float valueParsed = (float) Double.parseDouble(heightInput.getText().toString());
            heightFromHV = valueParsed;
        } catch (NumberFormatException e) {
            heightLayout.setError(messageString);
            hideResults();
            return;
        }

        try {
            float valueParsed = (float) Double.parseDouble(volumeInput.getText().toString());
            volumeFromHV = valueParsed;
        } catch (NumberFormatException e) {
            volumeLayout.setError(messageString);
            hideResults();
            return;
        }

        // a and Sb are outputs here and are cleared.
        baseEdgeInput.getText().clear();
        baseEdgeInput.setError(null);
        baseAreaInput.getText().clear();
        baseAreaInput.setError(null);

        // h and V were entered, so their result labels are hidden.
        baseEdgeResultLabel.setVisibility(View.VISIBLE);
        heightResultLabel.setVisibility(View.GONE);
        baseAreaResultLabel.setVisibility(View.VISIBLE);
        lateralAreaResultLabel.setVisibility(View.VISIBLE);
        totalAreaResultLabel.setVisibility(View.VISIBLE);
        perimeterResultLabel.setVisibility(View.VISIBLE);
        volumeResultLabel.setVisibility(View.GONE);

        // V = Sb·h solved for Sb; with V=20 and h=4 this gives 5.
        baseAreaFromHV = volumeFromHV / heightFromHV;
        baseAreaResultLabel.setText("Sb=" + myFormat.format(baseAreaFromHV));

        // The same inversion of the equilateral triangle area as in calculate_with_SbV.
        baseEdgeFromHV = Math.sqrt((baseAreaFromHV * 4) / (Math.sqrt(3)));
        baseEdgeResultLabel.setText("a=" + myFormat.format(baseEdgeFromHV));

        perimeterFromHV = baseEdgeFromHV * 3;
        perimeterResultLabel.setText("P=" + myFormat.format(perimeterFromHV));

        lateralAreaFromHV = perimeterFromHV * heightFromHV;
        lateralAreaResultLabel.setText("Sl=" + myFormat.format(lateralAreaFromHV));

        totalAreaFromHV = 2 * baseAreaFromHV + lateralAreaFromHV;
        totalAreaResultLabel.setText("St=" + myFormat.format(totalAreaFromHV));
    }

    /**
     * Reads the saved code, defaulting to an empty string, so a first run leaves the locale as it
     * is. It must run after bindViews, because setLanguage refreshes the labels.
     */
    public void restoreLanguage() {
        SharedPreferences sharedPreferences = getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE);
        String language = sharedPreferences.getString("Language", "");
        setLanguage(language);
    }

    /**
     * Looks the panel up again on each call instead of reusing a cached view.
     */
    public void showResults() {
        resultsPanel = (LinearLayout) findViewById(R.id.relativeLayout);
        resultsPanel.setVisibility(View.VISIBLE);
    }

    /**
     * Click handler for the promo button: opens a store page through an ACTION_VIEW intent and
     * leaves it to the system to pick the app.
     */
    public void google_play(View view) {

        String url = "https://play.google.com/store/apps/details?id=com.example.puzzleapp";
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    /**
     * Reapplies the chosen locale to the incoming configuration so that a configuration change
     * does not bring back the system language.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (currentLocale != null) {
            newConfig.locale = currentLocale;
            Locale.setDefault(currentLocale);
            getBaseContext().getResources().updateConfiguration(newConfig,
                    getBaseContext().getResources().getDisplayMetrics());
        }
    }

    /**
     * Sets the layout, loads a banner, binds views, shows the promo button, sets up the
     * interstitial and first countdown, and restores the language, then configures the toolbar and
     * fonts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.prisma_triunghi);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // bindViews must run before showPromoButton and every other use of the view fields, which
        // are null until then.
        bindViews();
        showPromoButton();

        // The interstitial must exist before loadAd, which uses it directly.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));

        // Closing an ad requests the next one and restarts the two-minute countdown through
        // loadAd.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadAd();
            }
        });

        loadAd();

        restoreLanguage();

        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        myToolbar.setTitle(R.string.prisma);

        myToolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
        // Back navigation starts MainActivity with a new intent instead of finishing this
        // activity.
        myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent calculatorIntent = new Intent(Prisma_Triunghiulara.this, MainActivity.class);
                startActivity(calculatorIntent);
            }
        });

        myToolbar.inflateMenu(R.menu.delete_menu);
        myToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Only the delete item has an action; returning false reports the click as not
                // consumed.
                switch (item.getItemId()) {
                    case R.id.delete_input:
                        clearInputs();
                        break;
                }
                return false;
            }
        });

        // Loaded from the assets folder once and shared by all the labels below.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "Fonts/Roboto-Italic.ttf");
        edgeLabel.setTypeface(typeface);
        baseAreaLabel.setTypeface(typeface);
        formulaLabel.setTypeface(typeface);
        resultsLabel.setTypeface(typeface);
        elementsLabel.setTypeface(typeface);
        baseEdgeResultLabel.setTypeface(typeface);
        baseAreaLabel.setTypeface(typeface);
        heightResultLabel.setTypeface(typeface);
        baseAreaResultLabel.setTypeface(typeface);
        lateralAreaLabel.setTypeface(typeface);
        heightLabel.setTypeface(typeface);
        lateralAreaResultLabel.setTypeface(typeface);
        totalAreaLabel.setTypeface(typeface);
        volumeLabel.setTypeface(typeface);
        totalAreaResultLabel.setTypeface(typeface);
        volumeResultLabel.setTypeface(typeface);
        perimeterResultLabel.setTypeface(typeface);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Cancels the countdown so it cannot fire in the background; adTimer exists from the loadAd
     * call in onCreate. timerRunning is left as it is, so onResume knows whether to restart.
     */
    @Override
    public void onPause() {

        adTimer.cancel();
        super.onPause();
    }

    /**
     * Restarts with the time left at the last tick, not the full two minutes; if the countdown had
     * already finished, nothing restarts here until an ad is closed.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (timerRunning) {
            startTimer(timeRemaining);
        }
    }
}
