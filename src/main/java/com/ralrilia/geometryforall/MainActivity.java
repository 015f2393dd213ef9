/*
 * Serves as the app's main menu screen: before inflating its layout it reapplies a language code
 * saved in private preferences, then sets up a toolbar whose navigation icon opens the about
 * screen and whose menu items switch language. A language switch saves the code, makes it the
 * default locale, updates the base context's resource configuration, and then finishes and
 * restarts the activity so every view is inflated again with the new strings. The ScrollView's
 * position is kept across recreation as a two-int array in the instance-state bundle. A set of
 * public click handlers each start one other activity.
 */
package com.ralrilia.geometryforall;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ScrollView;

import java.util.Locale;

public class MainActivity extends Activity  {
    /**
     * Holds the locale last applied by setLanguage; it stays null until a non-empty code is
     * applied.
     */
    private Locale locale;
    private void refreshLanguage(){
        // refresh your views here
    }
    /**
     * Reads the "Language" key from "CommonPrefs", the same file and key that saveLanguage writes.
     * When nothing has been saved, the default empty string makes setLanguage return early, so the
     * device locale stays in effect.
     */
    public void loadSavedLanguage()
    {
        SharedPreferences settings = getSharedPreferences("CommonPrefs", Activity.MODE_PRIVATE);
        String lCode = settings.getString("Language", "");
        setLanguage(lCode);
    }

    /**
     * lCode must not be null, since equalsIgnoreCase is called on it. For example, "ro" becomes
     * new Locale("ro"), is saved, becomes the JVM default and is written into the base resources'
     * configuration. Views that already exist keep their old text, which is why callers restart
     * the activity.
     */
    public void setLanguage(String lCode)
    {
        if(lCode.equalsIgnoreCase("")) return;

        locale = new Locale(lCode);
        // Saving happens on every call, including the one from loadSavedLanguage, which simply
        // rewrites the value it just read.
        saveLanguage(lCode);
        // setDefault is static even though it is called through the instance, so it changes the
        // process-wide default locale used by formatting and later Locale lookups.
        locale.setDefault(locale);
        // The fresh Configuration carries only the locale. Once updateConfiguration runs, later
        // string and layout lookups through these resources pick the matching locale-qualified
        // resources.
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());
        refreshLanguage();
    }

    /**
     * apply() commits to memory at once and writes to disk in the background, so the value is
     * readable by the next onCreate without blocking the UI thread.
     */
    public void saveLanguage(String lCode)
    {
        SharedPreferences settings = getSharedPreferences("CommonPrefs", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("Language", lCode);
        editor.apply();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Runs before setContentView, so a cold start inflates the views in the saved language.
        loadSavedLanguage();
        setContentView(R.layout.main);
        // onSaveInstanceState and onRestoreInstanceState both dereference this field, so they rely
        // on onCreate having assigned it first, which the activity lifecycle ensures.
        scrollView = (ScrollView) findViewById(R.id.mascroll);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);
        // These menu items belong to the toolbar itself, so their clicks reach the listener set
        // below rather than onOptionsItemSelected.
        toolbar.inflateMenu(R.menu.menu_main);
        toolbar.setNavigationIcon(R.drawable.ic_action_info);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                        Intent i = new Intent(MainActivity.this,  about.class);
                        startActivity(i);
                    }
                }
        );

        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId())
                {

                    // Every language case follows the same steps: mark the item checked if it is
                    // enabled, apply and save the code, then restart this activity.
                    case R.id.choise_romanian:
                    {
                        if (item.isEnabled()) {
                            item.setChecked(true);
                        } else {
                            item.setChecked(false);
                        }
                        setLanguage("ro");
                        // Reusing getIntent() restarts this same activity. finish() followed by
                        // startActivity makes onCreate run again, where setContentView inflates
                        // the views with the resources just reconfigured.
                        Intent intent = getIntent();
                        finish();
                        startActivity(intent);
                        // The click is already fully handled by the restart; the returned value
                        // only tells the toolbar whether the event was consumed.
                        return false;
                    }
                    case R.id.choise_france:
                    {
                        if (item.isEnabled())
                        {
                            item.setChecked(true);

                        }
                        else
                        {
                            item.setChecked(false);
                        }
                        setLanguage("fr");
                        Intent intent = getIntent();
                        finish();
                        startActivity(intent);
                        return false;
                    }
                    case R.id.choise_english:
                    {
                        if (item.isEnabled())
                        {
                            item.setChecked(true);

                        }
                        setLanguage("en");
                        Intent intent = getIntent();
                        finish();
                        startActivity(intent);
                        return false;
                    }
                    case R.id.choise_italian:
                    {
                        if (item.isEnabled())
                        {
                            item.setChecked(true);
                        }
                        else
                        {
                            item.setChecked(false);
                        }
                        setLanguage("it");
                        Intent intent = getIntent();
                        finish();
                        startActivity(intent);
                        return false;
                    }
                    case R.id.choise_russian:
                    {
                        if (item.isEnabled())
                        {
                            item.setChecked(true);
                        }
                        else
                        {
                            item.setChecked(false);
                        }
                        setLanguage("ru");
                        Intent intent = getIntent();
                        finish();
                        startActivity(intent);
                        return false;
                    }
                    case R.id.choise_germany:
                    {
                        if (item.isEnabled())
                        {
                            item.setChecked(true);

                        }
                        else
                        {
                            item.setChecked(false);
                        }
                        setLanguage("de");
                        Intent intent = getIntent();
                        finish();
                        startActivity(intent);
                        return false;
                    }
                    case R.id.greece:
                    {
                        if (item.isEnabled())
                        {
                            item.setChecked(true);
                        }
                        else
                        {
                            item.setChecked(false);
                        }
                        setLanguage("el");
                        Intent intent = getIntent();
                        finish();
                        startActivity(intent);
                        return false;
                    }


                }

                // Reached for item ids that match no case, leaving the click unhandled.
                return false;
            }
        });
    }
    /**
     * Inflates the same menu resource into the options menu; returning true lets it be shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // change_language is consumed here without any action of its own; every other id falls
        // through to the framework's default handling.
        if (id == R.id.change_language) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    ScrollView scrollView;

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The key must match the one used in onSaveInstanceState. Index 0 holds the horizontal
        // offset and index 1 the vertical offset. The array is absent if nothing was saved.
        final int[] scrollPosition = savedInstanceState.getIntArray("ARTICLE_SCROLL_POSITION");
        if(scrollPosition != null)
            scrollView.post(new Runnable() {
                public void run() {
                    scrollView.scrollTo(scrollPosition[0],scrollPosition[1]);
                }
            });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both offsets are stored together, e.g. {0, 840} for a view scrolled 840 pixels down, and
        // read back as one array on restore.
        outState.putIntArray("ARTICLE_SCROLL_POSITION",
                new int[]{scrollView.getScrollX(), scrollView.getScrollY()});
    }
    /**
     * Each handler is public, returns void and takes a single View, the signature a layout's
     * android:onClick attribute needs. Each one builds an explicit Intent for one activity class
     * and starts it without extras.
     */
    public void sprecerc(View view) {
        Intent cerc = new Intent(this, Cerc.class);
        startActivity(cerc);
    } public void sprecilindru(View view) {
        Intent cilindru = new Intent(this, Cilindru.class);
        startActivity(cilindru);
    } public void sprecon(View view) {
        Intent con = new Intent(this, Conus.class);
        startActivity(con);
    } public void sprecorpuri(View view) {
        Intent corpuri = new Intent(this, Corpuri.class);
        startActivity(corpuri);
    } public void sprecub(View view) {
        Intent cub = new Intent(this, Cub.class);
        startActivity(cub);
    } public void sprecuboid(View view) {
        Intent cuboid = new Intent(this, Paralelipiped_Dreptunghic.class);
        startActivity(cuboid);
    } public void spredreptunghi(View view) {
        Intent dreptunghi = new Intent(this, Dreptunghi.class);
        startActivity(dreptunghi);
    } public void sprefiguri(View view) {
        Intent figuri = new Intent(this, Figuri.class);
        startActivity(figuri);
    } public void sprehex(View view) {
        Intent hex = new Intent(this, Hexagon.class);
        startActivity(hex);
    } public void sprepar(View view) {
        Intent par = new Intent(this, Paralelogram.class);
        startActivity(par);
    } public void sprepatrat(View view) {
        Intent patrat = new Intent(this, Square.class);
        startActivity(patrat);
    } public void sprepentagon(View view) {
        Intent pentagon = new Intent(this, Pentagon.class);
        startActivity(pentagon);
    } public void sprepiramida(View view) {
        Intent piramida = new Intent(this, Piramida_patrulatera.class);
        startActivity(piramida);
    } public void spreprisma(View view) {
        Intent prisma = new Intent(this, Prisma_Triunghiulara.class);
        startActivity(prisma);
    } public void spreromb(View view) {
        Intent romb = new Intent(this, Romb.class);
        startActivity(romb);
    } public void spresfera(View view) {
        Intent sfera = new Intent(this, Sfera.class);
        startActivity(sfera);
    } public void spretcon(View view) {
        Intent tcon = new Intent(this, Trunchi_con.class);
        startActivity(tcon);
    } public void spretrapez(View view) {
        Intent trapez = new Intent(this, Trapez.class);
        startActivity(trapez);
    } public void spretriunghi(View view) {
        Intent triunghi = new Intent(this,  Tip_Triunghi.class);
        startActivity(triunghi);
    } public void spretrunchi(View view) {
        // To add another screen, add a method of this same form plus a matching onClick in the
        // layout; the target activity must also be declared in the manifest, or startActivity
        // throws ActivityNotFoundException.
        Intent trunchi = new Intent(this, Trunchi_piramida.class);
        startActivity(trunchi);
    }

}
