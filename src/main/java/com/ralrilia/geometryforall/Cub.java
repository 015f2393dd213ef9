/*
 * Android screen that works out the measures of a cube (edge a, space diagonal d, base area Sb,
 * lateral area Sl, total area St and volume V) from whichever one of four inputs the user gives:
 * edge, diagonal, volume or base area. Each calculate_with_* handler reads its own field, checks
 * it for emptiness, zero and parse errors, clears the other three fields and fills the five
 * remaining result rows. showResults and hideResults toggle one shared results container that all
 * handlers use. Alongside this, an interstitial ad is shown on a two-minute countdown, which is
 * paused and resumed with the activity. A stored language choice is applied when the screen is
 * created.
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
import com.google.android.gms.ads.InterstitialAd;

import java.text.DecimalFormat;
import java.util.Locale;

 public class Cub extends Activity {

    /**
     * Parsed values of the four input fields; each calculate handler writes only its own one, and
     * only after validation has passed.
     */
    double edgeInput, diagonalInput, volumeInput, baseAreaInput;

    /**
     * Derived quantities, named by what is computed and by the source quantity. Each is written by
     * the matching calculate handler and read right away to fill a result row, so none of them
     * carries meaning between taps.
     */
    double edgeFromVolume, edgeFromDiagonal, edgeFromBaseArea;
    double diagonalFromEdge, diagonalFromVolume, diagonalFromBaseArea;
    double lateralAreaFromEdge, lateralAreaFromVolume,lateralAreaFromDiagonal,lateralAreaFromBaseArea;
    double baseAreaFromEdge, baseAreaFromDiagonal, baseAreaFromVolume;
    double totalAreaFromEdge, totalAreaFromVolume, totalAreaFromDiagonal, totalAreaFromBaseArea;
    double volumeFromEdge, volumeFromDiagonal;
    /**
     * Stays null until setLanguage gets a nonempty code; onConfigurationChanged reapplies it only
     * once it is set.
     */
    private Locale locale;
    /**
     * Input wrappers whose error state the handlers switch; after a failed check, only the wrapper
     * of the field that was used is left error-enabled.
     */
    TextInputLayout baseAreaInputLayout, volumeInputLayout,edgeInputLayout,diagonalInputLayout;
     EditText edgeEditText, baseAreaEditText, volumeEditText, diagonalEditText;

     LinearLayout resultsContainer;
     ImageButton promoButton;

     /**
      * Result rows; each handler hides the row of the quantity that was typed in and shows the
      * other five.
      */
     TextView edgeResult, diagonalResult, baseAreaResult, lateralAreaResult, totalAreaResult, volumeResult;
     private TextView edgeLabel,baseAreaLabel,diagonalLabel,lateralAreaLabel,totalAreaLabel,volumeLabel;
     private TextView formulaLabel, resultsLabel, elementsLabel;

     /**
      * Posted with a delay from showPromoButton to hide the promo button again.
      */
     Runnable hidePromoButtonTask = new Runnable() {
         @Override
         public void run() {
             promoButton.setVisibility(View.GONE);
         }
     };

     private InterstitialAd interstitialAd;
     private CountDownTimer countDownTimer;
     /**
      * True from startTimer until the countdown finishes; onResume uses it to decide whether a
      * paused countdown should be restarted.
      */
     private boolean timerRunning;
     /**
      * Last remaining time reported by the countdown, refreshed on each 50 ms tick, so a resume
      * continues close to where the pause left off.
      */
     private long remainingMillis;

     /**
      * Cancels any countdown held in the field before replacing it, so an earlier timer cannot
      * also reach onFinish and call showAd.
      */
     private void createTimer(long milliseconds) {
         if (countDownTimer != null) {
             countDownTimer.cancel();
         }

         // Ticks every 50 ms only to record the remaining time; the ad itself is triggered in
         // onFinish.
         countDownTimer = new CountDownTimer(milliseconds, 50) {

             @Override
             public void onTick(long millisUntilFinished) {
                 remainingMillis = millisUntilFinished;
             }

             @Override
             public void onFinish() {
                 // Clearing the flag here means a later onResume does not restart a countdown that
                 // has already fired.
                 timerRunning = false;
                 showAd();
             }
         };
     }

     private void startTimer(long milliseconds) {
         timerRunning = true;
         // Seeded up front so that a pause before the first tick still resumes with the full
         // duration.
         remainingMillis = milliseconds;
         createTimer(milliseconds);
         countDownTimer.start();
     }

     /**
      * Must run after setContentView, because every lookup searches the inflated cub layout; the
      * field names record which quantity each short or generic view id holds.
      */
     private void bindViews() {
         formulaLabel = findViewById(R.id.textView);
         elementsLabel = findViewById(R.id.textView2);
         resultsLabel = findViewById(R.id.textView11);

         edgeLabel = findViewById(R.id.latura_cub);
         diagonalLabel = findViewById(R.id.diagonala_cub);
         baseAreaLabel = findViewById(R.id.aria_bazei);
         lateralAreaLabel = findViewById(R.id.aria_laterala);
         totalAreaLabel = findViewById(R.id.aria_totala);
         volumeLabel = findViewById(R.id.volum_cub);

         edgeEditText = findViewById(R.id.r);
         diagonalEditText = findViewById(R.id.R);
         volumeEditText = findViewById(R.id.P);
         baseAreaEditText = findViewById(R.id.S);

         promoButton = findViewById(R.id.imageButton);

         edgeResult = findViewById(R.id.cub_A);
         diagonalResult = findViewById(R.id.cub_D);
         baseAreaResult = findViewById(R.id.cub_Sb);
         lateralAreaResult = findViewById(R.id.cub_Sl);
         totalAreaResult = findViewById(R.id.cub_St);
         volumeResult = findViewById(R.id.cub_V);

         edgeInputLayout = findViewById(R.id.input_a);
         diagonalInputLayout = findViewById(R.id.input_d);
         volumeInputLayout = findViewById(R.id.input_V_cube);
         baseAreaInputLayout = findViewById(R.id.input_Sb);
     }

     private void showAd() {
         // An ad that has not finished loading is skipped rather than queued.
         if (interstitialAd != null && interstitialAd.isLoaded()) {
             interstitialAd.show();
         }
     }

     /**
      * Sends a new request only when no ad is loading or ready, so repeated calls do not stack
      * requests. In both cases it restarts the 120000 ms (two minute) countdown to the next
      * showAd. It runs at creation and again from onAdClosed, so each closed ad schedules the next
      * one.
      */
     private void loadAd() {
         if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
             AdRequest adRequest = new AdRequest.Builder().build();
             interstitialAd.loadAd(adRequest);
         }
         startTimer(120000);
     }

     /**
      * Re-reads every label text from resources; this is needed after a locale change, because
      * views that were already inflated keep the strings resolved at that time.
      */
     private void applyLocalizedTexts() {
         elementsLabel.setText(R.string.elements);
         formulaLabel.setText(R.string.formula);
         resultsLabel.setText(R.string.results);
         edgeLabel.setText(R.string.latura_cubului);
         diagonalLabel.setText(R.string.diagonala_cubului);
         baseAreaLabel.setText(R.string.aria_bazei);
         lateralAreaLabel.setText(R.string.aria_laterala);
         totalAreaLabel.setText(R.string.aria_totala);
         volumeLabel.setText(R.string.volumul_cubului);
     }
    /**
     * Resets all four fields, including their text, field errors and wrapper errors, then hides
     * the results so no stale values remain on screen.
     */
    public void clearInputs() {
     edgeEditText.setError(null);
        diagonalEditText.setError(null);
        volumeEditText.setError(null);
        baseAreaEditText.setError(null);
        edgeEditText.getText().clear();
        diagonalEditText.getText().clear();
        baseAreaEditText.getText().clear();
        volumeEditText.getText().clear();
        edgeInputLayout.setErrorEnabled(false);
        diagonalInputLayout.setErrorEnabled(false);
        volumeInputLayout.setErrorEnabled(false);
        baseAreaInputLayout.setErrorEnabled(false);
        hideResults();
    }
public void setLanguage(String lang) {
        // An empty code, which loadSavedLanguage passes when nothing is stored, leaves the current
        // locale and preferences untouched.
        if(lang.equalsIgnoreCase("")) return ;

        locale = new Locale(lang);
        // The choice is persisted before it is applied, so loadSavedLanguage restores it the next
        // time the screen is created.
        saveLanguage(lang);
        Locale.setDefault(locale);

        // The resources are updated with the new locale, and the labels are then refreshed, so the
        // change shows without recreating the activity.
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources()
                .updateConfiguration(config,
                        getBaseContext().getResources().getDisplayMetrics());

     applyLocalizedTexts();
    }


    public void showPromoButton() {
        promoButton.setVisibility(View.VISIBLE);
        // The promo button is visible for 5000 ms (five seconds) after the screen opens, then
        // hidden by hidePromoButtonTask.
        promoButton.postDelayed(hidePromoButtonTask, 5000);
    }



    /**
     * Stores the code under key "Language" in the "CommonPrefs" file, the same place
     * loadSavedLanguage reads from; apply writes it in the background.
     */
    public void saveLanguage(String language) {
        SharedPreferences preferences = getSharedPreferences("CommonPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("Language", language);
        editor.apply();
    }

     LinearLayout resultsLayout ;
    public void hideResults() {



       // Looks the container up on each call; it is the same view id that showResults uses, so
       // both methods act on one container.
       resultsLayout = findViewById(R.id.relativeLayout);

        resultsLayout.setVisibility(View.GONE);




    }


    /**
     * Handler for a known base area. The same validation and fill pattern is repeated in the other
     * three calculate handlers: an empty field gives the invalid-input error, zero gives the
     * must-be-positive error, and unparsable text gives the invalid-input error. Each of these
     * hides the results and stops before any field is cleared.
     */
    public void calculate_with_Sb(View v) {

        // The pattern gives at most three decimals and drops trailing zeros, so 6.92820 prints as
        // "6.928" and 4.0 prints as "4"; the separators follow the default locale, which
        // setLanguage changes.
        DecimalFormat df = new DecimalFormat("0.###");
        String inputSb_cube = baseAreaEditText.getText().toString();

        String moreThanZeroAlert = getResources().getString(R.string.more_0_patrat);
        String invalidInputAlert = getResources().getString(R.string.insert_valid);

        if (TextUtils.isEmpty(inputSb_cube)) {
            baseAreaInputLayout.setErrorEnabled(true);
            edgeInputLayout.setErrorEnabled(false);
            diagonalInputLayout.setErrorEnabled(false);
            volumeInputLayout.setErrorEnabled(false);
            baseAreaInputLayout.setError(invalidInputAlert);
            hideResults();
            return;
        }
        else {
            // Once the field is non-empty, the results are shown again and every wrapper error is
            // cleared before the zero check runs.
            showResults();
            edgeInputLayout.setErrorEnabled(false);
            diagonalInputLayout.setErrorEnabled(false);
            volumeInputLayout.setErrorEnabled(false);
            baseAreaInputLayout.setErrorEnabled(false);

        }

        // The zero check works on the raw text, before parsing, so it is done by Inputs.isZero and
        // not by comparing a number.
        if (Inputs.isZero(inputSb_cube)) {
            baseAreaInputLayout.setErrorEnabled(true);
            edgeInputLayout.setErrorEnabled(false);
            diagonalInputLayout.setErrorEnabled(false);
            volumeInputLayout.setErrorEnabled(false);
            baseAreaInputLayout.setError(moreThanZeroAlert);
            hideResults();
            return;
        } else {

            showResults();
        }

        try {
       // Text that does not parse as a number keeps the error on this field and hides the
       // results.
       baseAreaInput = (float) Double.parseDouble(baseAreaEditText.getText().toString());
        } catch (NumberFormatException e) {
            baseAreaInputLayout.setError(invalidInputAlert);
            hideResults();
            return;
        }

            // Empties the other three inputs, so that only the source field holds a value and the
            // results clearly derive from it.
            diagonalEditText.getText().clear();
            diagonalEditText.setError(null);
            volumeEditText.getText().clear();

            volumeEditText.setError(null);
            edgeEditText.getText().clear();
            edgeEditText.setError(null);


            edgeResult.setVisibility(View.VISIBLE);
            diagonalResult.setVisibility(View.VISIBLE);
            // The base-area row stays hidden because it would just repeat the input.
            baseAreaResult.setVisibility(View.GONE);
            lateralAreaResult.setVisibility(View.VISIBLE);
            totalAreaResult.setVisibility(View.VISIBLE);
            volumeResult.setVisibility(View.VISIBLE);


        //calculate a

            edgeFromBaseArea = Math.sqrt(baseAreaInput);
        // a = √Sb; for example, Sb = 16 gives a = 4.
        edgeResult.setText("a=" + df.format(edgeFromBaseArea));

        //calculate Sl

            lateralAreaFromBaseArea = 4 * baseAreaInput;
        // The four side faces each equal the base, so Sl = 4·Sb; 16 gives 64.
        lateralAreaResult.setText("Sl=" + df.format(lateralAreaFromBaseArea));
        //calculate St
            totalAreaFromBaseArea = 6 * baseAreaInput;
        // All six faces are equal, so St = 6·Sb; 16 gives 96.
        totalAreaResult.setText("St=" + df.format(totalAreaFromBaseArea));

        //calculate d

            diagonalFromBaseArea = edgeFromBaseArea  * Math.sqrt(3);
        // The space diagonal is d = a√3; the text shows both forms, for example "d=4√3=6.928".
        diagonalResult.setText("d=" +  df.format(edgeFromBaseArea) + "√3=" + df.format(diagonalFromBaseArea));

        //calculate V
            double volumeFromBaseArea = Math.pow(edgeFromBaseArea,3);
        // V = a³; a = 4 gives 64. This one is kept in a local variable instead of a field.
        volumeResult.setText("V=" + df.format(volumeFromBaseArea));

    }

    /**
     * Handler for a known volume; it follows the same validation, clearing and fill steps as
     * calculate_with_Sb.
     */
    public void calculate_with_V(View v) {

        DecimalFormat df = new DecimalFormat("0.###");
        String inputV_cube = volumeEditText.getText().toString();

        String moreThanZeroAlert = getResources().getString(R.string.more_0_patrat);
        String invalidInputAlert = getResources().getString(R.string.insert_valid);

        if (TextUtils.isEmpty(inputV_cube)) {
            volumeInputLayout.setErrorEnabled(true);
            edgeInputLayout.setErrorEnabled(false);
            diagonalInputLayout.setErrorEnabled(false);
            baseAreaInputLayout.setErrorEnabled(false);
            volumeInputLayout.setError(invalidInputAlert);
            hideResults();
            return;
        }
        else {
            showResults();
            edgeInputLayout.setErrorEnabled(false);
            diagonalInputLayout.setErrorEnabled(false);
            volumeInputLayout.setErrorEnabled(false);
            baseAreaInputLayout.setErrorEnabled(false);

        }

        if (Inputs.isZero(inputV_cube)) {
            volumeInputLayout.setErrorEnabled(true);
            edgeInputLayout.setErrorEnabled(false);
            diagonalInputLayout.setErrorEnabled(false);
            baseAreaInputLayout.setErrorEnabled(false);
            volumeInputLayout.setError(moreThanZeroAlert);
            hideResults();
            return;
        } else {

            showResults();
        }

        try {
            volumeInput = (float) Double.parseDouble(volumeEditText.getText().toString());
        } catch (NumberFormatException e) {
            volumeInputLayout.setError(invalidInputAlert);
            hideResults();
            return;
        }

            edgeEditText.getText().clear();
            edgeEditText.setError(null);
            diagonalEditText.getText().clear();
            diagonalEditText.setError(null);
            baseAreaEditText.getText().clear();
            baseAreaEditText.setError(null);

            edgeResult.setVisibility(View.VISIBLE);
            diagonalResult.setVisibility(View.VISIBLE);
            baseAreaResult.setVisibility(View.VISIBLE);
            lateralAreaResult.setVisibility(View.VISIBLE);
            totalAreaResult.setVisibility(View.VISIBLE);
            // The volume row is hidden because the volume is the input.
            volumeResult.setVisibility(View.GONE);



        //calculate a

            edgeFromVolume = Math.pow(volumeInput, 0.33333333);
        // The cube root is taken as the power 0.33333333; V = 8 yields a value that rounds to "2"
        // under the three-decimal format.
        edgeResult.setText("a=" + df.format(edgeFromVolume));
        //calculate Sb
            baseAreaFromVolume = Math.pow(edgeFromVolume,2);
        // Every area is built from the recovered edge: a = 2 gives Sb = 4, Sl = 16 and St = 24.
        baseAreaResult.setText("Sb=" + df.format(baseAreaFromVolume));
        //calculate Sl

            lateralAreaFromVolume = edgeFromVolume * edgeFromVolume * 4;
        lateralAreaResult.setText("Sl=" + df.format(lateralAreaFromVolume));
        //calculate St

            totalAreaFromVolume = edgeFromVolume * edgeFromVolume * 6;
        totalAreaResult.setText("St=" + df.format(totalAreaFromVolume));

        //calculate d

            diagonalFromVolume = edgeFromVolume * Math.sqrt(3);
        // With a = 2 this shows "d=2√3=3.464".
        diagonalResult.setText("d=" +  df.format(edgeFromVolume) + "√3=" + df.format(diagonalFromVolume));


    }


    /**
     * Handler for a known edge; it is the only one that needs no root to recover a, so every
     * result follows directly from the input.
     */
    public void calculate_with_a(View v) {
        DecimalFormat df = new DecimalFormat("0.###");
        String latura_cube_input = edgeEditText.getText().toString();

        String moreThanZeroAlert = getResources().getString(R.string.more_0_patrat);
        String invalidInputAlert = getResources().getString(R.string.insert_valid);

        if (TextUtils.isEmpty(latura_cube_input)) {
            edgeInputLayout.setErrorEnabled(true);
            diagonalInputLayout.setErrorEnabled(false);
            volumeInputLayout.setErrorEnabled(false);
            baseAreaInputLayout.setErrorEnabled(false);
            edgeInputLayout.setError(invalidInputAlert);
            hideResults();
            return;
        }
        else {
            showResults();
            edgeInputLayout.setErrorEnabled(false);
            diagonalInputLayout.setErrorEnabled(false);
            volumeInputLayout.setErrorEnabled(false);
            baseAreaInputLayout.setErrorEnabled(false);
        }

        if (Inputs.isZero(latura_cube_input)) {
            // Here the results are hidden before the error is set; the end state is the same as in
            // the other handlers.
            hideResults();
            edgeInputLayout.setErrorEnabled(true);
            diagonalInputLayout.setErrorEnabled(false);
            baseAreaInputLayout.setErrorEnabled(false);
            volumeInputLayout.setErrorEnabled(false);
            edgeInputLayout.setError(moreThanZeroAlert);
            return;
        } else {

            showResults();
        }

        try {
            edgeInput = Double.parseDouble(edgeEditText.getText().toString());
        } catch (NumberFormatException e) {
            edgeInputLayout.setError(invalidInputAlert);
            hideResults();
            return;
        }

            diagonalEditText.getText().clear();
            diagonalEditText.setError(null);
            baseAreaEditText.getText().clear();
            baseAreaEditText.setError(null);
            volumeEditText.getText().clear();

            volumeEditText.setError(null);
            // The edge row is hidden because the edge is the input.
            edgeResult.setVisibility(View.GONE);
            diagonalResult.setVisibility(View.VISIBLE);
            baseAreaResult.setVisibility(View.VISIBLE);
            lateralAreaResult.setVisibility(View.VISIBLE);
            totalAreaResult.setVisibility(View.VISIBLE);
            volumeResult.setVisibility(View.VISIBLE);



            //calculate d

            diagonalFromEdge = edgeInput * Math.sqrt(3);
        // For a = 2 this shows "d=2√3=3.464"; the lines below then give Sb = 4, Sl = 16, St = 24
        // and V = 8.
        diagonalResult.setText("d=" +  df.format(edgeInput)  + "√3=" + df.format(diagonalFromEdge));

        //calculate Sb
            baseAreaFromEdge = edgeInput*edgeInput;
        baseAreaResult.setText("Sb=" + df.format(baseAreaFromEdge));
        //calculate Sl

            lateralAreaFromEdge = 4 * edgeInput * edgeInput;
        lateralAreaResult.setText("Sl=" + df.format(lateralAreaFromEdge));
        //calculate St

            totalAreaFromEdge = 6 * edgeInput * edgeInput;
        totalAreaResult.setText("St=" + df.format(totalAreaFromEdge));

        //calculate V

            volumeFromEdge = edgeInput*edgeInput*edgeInput;
        volumeResult.setText("V=" + df.format(volumeFromEdge));


    }



    /**
     * Handler for a known space diagonal; it first recovers the edge and then reuses the formulas
     * of the edge handler.
     */
    public void calculate_with_d(View v) {
        DecimalFormat df = new DecimalFormat("0.###");
        String inputD_cube = diagonalEditText.getText().toString();

        String moreThanZeroAlert = getResources().getString(R.string.more_0_patrat);
        String invalidInputAlert = getResources().getString(R.string.insert_valid);

        if (TextUtils.isEmpty(inputD_cube)) {
            diagonalInputLayout.setErrorEnabled(true);
            edgeInputLayout.setErrorEnabled(false);
            volumeInputLayout.setErrorEnabled(false);
            baseAreaInputLayout.setErrorEnabled(false);
            diagonalInputLayout.setError(invalidInputAlert);
            hideResults();
            return;
        }
        else {
            showResults();
            edgeInputLayout.setErrorEnabled(false);
            diagonalInputLayout.setErrorEnabled(false);
            volumeInputLayout.setErrorEnabled(false);
            baseAreaInputLayout.setErrorEnabled(false);

        }

        if (Inputs.isZero(inputD_cube)) {
            diagonalInputLayout.setErrorEnabled(true);
            edgeInputLayout.setErrorEnabled(false);
            volumeInputLayout.setErrorEnabled(false);
            baseAreaInputLayout.setErrorEnabled(false);
            diagonalInputLayout.setError(moreThanZeroAlert);
            hideResults();
            return;
        } else {

            showResults();
        }

        try {
            diagonalInput = (float) Double.parseDouble(diagonalEditText.getText().toString());
        } catch (NumberFormatException e) {
            diagonalInputLayout.setError(invalidInputAlert);
            hideResults();
            return;
        }

            edgeEditText.getText().clear();
            edgeEditText.setError(null);
            baseAreaEditText.getText().clear();
            baseAreaEditText.setError(null);
            volumeEditText.getText().clear();
            volumeEditText.setError(null);

            edgeResult.setVisibility(View.VISIBLE);
            diagonalResult.setVisibility(View.GONE);
            baseAreaResult.setVisibility(View.VISIBLE);
            lateralAreaResult.setVisibility(View.VISIBLE);
            totalAreaResult.setVisibility(View.VISIBLE);
            volumeResult.setVisibility(View.VISIBLE);


        //calculate a

            edgeFromDiagonal = diagonalInput / Math.sqrt(3);
        // a = d/√3; for example, d = 6 gives a ≈ 3.464.
        edgeResult.setText("a=" + df.format(edgeFromDiagonal));
        //calculate Sb

            baseAreaFromDiagonal = edgeFromDiagonal*edgeFromDiagonal;
        // With d = 6, a² comes out at 12, so the rows show Sb = 12, Sl = 48 and St = 72.
        baseAreaResult.setText("Sb=" + df.format(baseAreaFromDiagonal));
        //calculate Sl

            lateralAreaFromDiagonal = 4 * edgeFromDiagonal * edgeFromDiagonal;
        lateralAreaResult.setText("Sl=" + df.format(lateralAreaFromDiagonal));
        //calculate St
            totalAreaFromDiagonal = 6 * edgeFromDiagonal * edgeFromDiagonal;
        totalAreaResult.setText("St=" + df.format(totalAreaFromDiagonal));
        //calculate V
            volumeFromDiagonal = edgeFromDiagonal*edgeFromDiagonal*edgeFromDiagonal;
        // With d = 6, a³ ≈ 41.569.
        volumeResult.setText("V=" + df.format(volumeFromDiagonal));

    }

    /**
     * Reads the code written by saveLanguage; an empty default when nothing is stored makes
     * setLanguage return without changes.
     */
    public void loadSavedLanguage() {
        SharedPreferences preferences = getSharedPreferences("CommonPrefs", MODE_PRIVATE);
        String language = preferences.getString("Language", "");
        setLanguage(language);
    }
    public void showResults() {

         // Looks up the same container that hideResults hides, so every show and hide across the
         // handlers targets one view.
         resultsContainer = findViewById(R.id.relativeLayout);
        resultsContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Opens a store details page for a different package through ACTION_VIEW, letting the system
     * pick the app that handles the link.
     */
    public void google_play(View v) {

        Intent intentGoogle = new Intent(Intent.ACTION_VIEW);
        intentGoogle.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.ralrilia.expandMe"));
        startActivity(intentGoogle);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Reapplies the chosen locale on each configuration change, so the system language does
        // not replace the one picked through setLanguage.
        if (locale != null) {
            newConfig.locale = locale;
            Locale.setDefault(locale);
            getBaseContext().getResources().updateConfiguration(newConfig, getBaseContext().getResources().getDisplayMetrics());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.cub);

        // Views must be bound before showPromoButton, loadSavedLanguage and the typeface setup
        // below, all of which use these fields.
        bindViews();

        // The promo button appears as soon as the screen is built; hidePromoButtonTask takes it
        // away again.
        showPromoButton();

        // The listener reloads after each close, which keeps the ad cycle going; the loadAd call
        // that follows starts the first request and the first countdown.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadAd();
            }
        });
        loadAd();

        // The stored language overrides the texts from the layout; this has to run after bindViews
        // because it resets the labels.
        loadSavedLanguage();

        // Toolbar adaugare

        final Toolbar toolbar = findViewById(R.id.toolbar);

       toolbar.setTitle(R.string.cub);
        toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
  @Override
public void onClick(View v) {

      // Opens MainActivity as a new activity on top, rather than finishing this one.
      Intent intent = new Intent(Cub.this, MainActivity.class);
       Cub.this.startActivity(intent);
                    }
        });

        toolbar.inflateMenu(R.menu.delete_menu);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Only the delete item clears the inputs; returning false leaves the click
                // unconsumed.
                if (item.getItemId() == R.id.delete_input) {
                  clearInputs();
                }
                return false;
            }
        });


        // The font is loaded from assets on each creation and applied to the labels and result
        // rows; the input fields keep their default typeface.
        Typeface robotoItalic = Typeface.createFromAsset(getAssets(), "Fonts/Roboto-Italic.ttf");

        edgeLabel.setTypeface(robotoItalic);
        baseAreaLabel.setTypeface(robotoItalic);
        formulaLabel.setTypeface(robotoItalic);
        resultsLabel.setTypeface(robotoItalic);
        elementsLabel.setTypeface(robotoItalic);
        edgeResult.setTypeface(robotoItalic);
        baseAreaLabel.setTypeface(robotoItalic);
        diagonalResult.setTypeface(robotoItalic);
        baseAreaResult.setTypeface(robotoItalic);
        lateralAreaLabel.setTypeface(robotoItalic);
        diagonalLabel.setTypeface(robotoItalic);
        lateralAreaResult.setTypeface(robotoItalic);
        totalAreaLabel.setTypeface(robotoItalic);
        volumeLabel.setTypeface(robotoItalic);
        totalAreaResult.setTypeface(robotoItalic);
        volumeResult.setTypeface(robotoItalic);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(com.ralrilia.geometryforall.R.menu.menu_main, menu);
        return true;
    }

    @Override
    public void onPause() {
        // Stops the countdown so no ad shows while the screen is paused; timerRunning stays true,
        // so onResume can continue the countdown.
        countDownTimer.cancel();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // A countdown paused with 30000 ms left restarts as a new 30000 ms countdown; once the
        // countdown has finished and the flag is false, nothing restarts.
        if (timerRunning) {
            startTimer(remainingMillis);
        }
    }
}
