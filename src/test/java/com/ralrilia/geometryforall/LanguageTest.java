/*
 * Covers the language choice made from the main screen's toolbar menu. choose() opens
 * MainActivity, fires a menu item, takes the Intent that screen started and builds a new
 * MainActivity from it, which plays the restarted screen. The tests then check the code stored
 * under "Language" in the "CommonPrefs" preferences and the toolbar title. They also check that
 * calculator screens opened later use the chosen language, including its decimal separator. The
 * last two tests start from a saved choice and from none.
 */
package com.ralrilia.geometryforall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
    /**
     * Returns the toolbar title text, which serves as the visible sign of the active language.
     */
    private static String title(Activity screen) {
        return ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle().toString();
    }

    /** Taps a language in MainActivity's toolbar menu and returns the restarted MainActivity. */
    private static MainActivity choose(int languageItem) {
        MainActivity main = Screens.open(MainActivity.class);
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(languageItem, 0);
        // getNextStartedActivity gives the Intent that the menu action launched, so building from
        // it reproduces the relaunch.
        Intent restart = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, restart).setup().get();
    }

    @Test
    public void eachChoiceIsSavedAndRestartsMainActivityInItsLanguage() {
        // items, codes and titles are parallel arrays: index i of each belongs to the same
        // language, so all three must keep the same length and order. "Geometrie" is expected for
        // both Romanian and German.
        int[] items = {R.id.choise_romanian, R.id.choise_france, R.id.choise_italian,
                R.id.choise_russian, R.id.choise_germany, R.id.greece, R.id.choise_english};
        String[] codes = {"ro", "fr", "it", "ru", "de", "el", "en"};
        String[] titles = {"Geometrie", "Géométrie", "Geometria", "Геометрия", "Geometrie",
                "Γεωμετρία", "Geometry"};
        for (int i = 0; i < items.length; i++) {
            MainActivity restarted = choose(items[i]);
            assertEquals(codes[i], restarted.getSharedPreferences("CommonPrefs", Activity.MODE_PRIVATE)
                    .getString("Language", ""));
            assertEquals(titles[i], title(restarted));
        }
    }

    @Test
    public void calculatorOpenedAfterTheChoiceShowsItsLanguageAndDecimalComma() {
        // The French choice is expected to carry over to a screen opened afterwards, not just to
        // the restarted main screen.
        choose(R.id.choise_france);
        Cerc cerc = Screens.open(Cerc.class);
        assertEquals("Cercle", title(cerc));
        assertEquals("R - rayon", Screens.shown(cerc, R.id.r_radius));
        Screens.type(cerc, R.id.r, "3.5");
        Screens.tap(cerc, R.id.calculate_with_r);
        // L=2π·3.5≈21.991, written with a comma in French and with a point in the English test
        // below.
        assertEquals("L=21,991", Screens.shown(cerc, R.id.L_cerc));
    }

    @Test
    public void coldStartWithASavedChoiceShowsTheMenuButtonsInThatLanguage() {
        // commit() writes synchronously, so the choice is stored before MainActivity is created.
        RuntimeEnvironment.getApplication().getSharedPreferences("CommonPrefs", Activity.MODE_PRIVATE)
                .edit().putString("Language", "fr").commit();
        MainActivity main = Screens.open(MainActivity.class);
        ViewGroup buttons = (ViewGroup) ((ViewGroup) main.findViewById(R.id.mascroll)).getChildAt(0);
        // Index 2 of the button list is the entry that opens Cerc in MainActivityTest and
        // NavigationTest.
        assertEquals("Cercle", ((Button) buttons.getChildAt(2)).getText().toString());
    }

    @Test
    public void freshStartWithNothingSavedStaysInEnglish() {
        MainActivity main = Screens.open(MainActivity.class);
        assertEquals("Geometry", title(main));
        // Nothing is saved until a language is chosen, so the key must be absent.
        assertFalse(main.getSharedPreferences("CommonPrefs", Activity.MODE_PRIVATE).contains("Language"));
        Cerc cerc = Screens.open(Cerc.class);
        assertEquals("R - radius", Screens.shown(cerc, R.id.r_radius));
        Screens.type(cerc, R.id.r, "3.5");
        Screens.tap(cerc, R.id.calculate_with_r);
        assertEquals("L=21.991", Screens.shown(cerc, R.id.L_cerc));
    }
}
