/*
 * Tests the regular square pyramid calculator. Field r holds side a, R holds the apothem and P
 * holds the height. Each button takes two of these, shows the third and fills the shared results
 * listed in COMMON. The last test checks an empty side, a zero height and an apothem too short for
 * the side, each keeping the results panel gone.
 */
package com.ralrilia.geometryforall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Piramida_patrulateraTest {

    /**
     * These ids are paired with the expected strings by position. On this screen, par_D1 shows the
     * perimeter.
     */
    private static final int[] COMMON = {R.id.par_D1, R.id.cub_Sb, R.id.cub_Sl, R.id.cub_St, R.id.cub_V};

    @Test
    public void sideAndHeightGiveApothem() {
        Piramida_patrulatera s = Screens.open(Piramida_patrulatera.class);
        Screens.type(s, R.id.r, "5");
        Screens.type(s, R.id.P, "7");
        Screens.tap(s, R.id.calculate_with_a);
        // For a=5 and h=7: ap=√(49+6.25)≈7.433, P=20, Sb=25, Sl=P·ap/2≈74.33, St=99.33,
        // V=25·7/3≈58.333.
        assertEquals("ap=7.433", Screens.shown(s, R.id.par_B));
        Screens.assertShown(s, COMMON, "P=20", "Sb=25", "Sl=74.33", "St=99.33", "V=58.333");
        assertNull(Screens.shown(s, R.id.par_A));
        assertNull(Screens.shown(s, R.id.par_H));
    }

    @Test
    public void sideAndApothemGiveHeight() {
        Piramida_patrulatera s = Screens.open(Piramida_patrulatera.class);
        Screens.type(s, R.id.r, "4");
        Screens.type(s, R.id.R, "3");
        Screens.tap(s, R.id.calculate_with_d);
        // With ap=3 and a/2=2: h=√(9−4)≈2.236, Sl=16·3/2=24, V=16·2.236/3≈11.926.
        assertEquals("h=2.236", Screens.shown(s, R.id.par_H));
        Screens.assertShown(s, COMMON, "P=16", "Sb=16", "Sl=24", "St=40", "V=11.926");
        assertNull(Screens.shown(s, R.id.par_A));
        assertNull(Screens.shown(s, R.id.par_B));
    }

    @Test
    public void apothemAndHeightGiveSide() {
        Piramida_patrulatera s = Screens.open(Piramida_patrulatera.class);
        Screens.type(s, R.id.R, "7");
        Screens.type(s, R.id.P, "3");
        Screens.tap(s, R.id.calculate_with_V);
        // a/2=√(49−9)=√40≈6.325, so a≈12.649, Sb=a²=160 and V=160·3/3=160.
        assertEquals("a=12.649", Screens.shown(s, R.id.par_A));
        Screens.assertShown(s, COMMON, "P=50.596", "Sb=160", "Sl=177.088", "St=337.088", "V=160");
        assertNull(Screens.shown(s, R.id.par_B));
        assertNull(Screens.shown(s, R.id.par_H));
    }

    @Test
    public void badInputShowsErrorsAndHidesResults() {
        Piramida_patrulatera s = Screens.open(Piramida_patrulatera.class);
        View panel = s.findViewById(R.id.relativeLayout);
        Screens.tap(s, R.id.calculate_with_a);
        assertEquals(s.getString(R.string.insert_valid), Screens.error(s, R.id.input_a_pir));
        assertEquals(View.GONE, panel.getVisibility());

        Screens.type(s, R.id.r, "5");
        Screens.type(s, R.id.P, "0");
        Screens.tap(s, R.id.calculate_with_a);
        assertEquals(s.getString(R.string.more_0_patrat), Screens.error(s, R.id.input_h_pir));
        assertEquals(View.GONE, panel.getVisibility());

        Screens.type(s, R.id.r, "6");
        Screens.type(s, R.id.R, "2.5");
        // With a=6 and ap=2.5 both limits are reported: ap must exceed a/2=3, and a must stay
        // under 2·ap=5.
        Screens.tap(s, R.id.calculate_with_d);
        assertEquals(s.getString(R.string.insert_grater) + " 3", Screens.error(s, R.id.input_ap_pir));
        assertEquals(s.getString(R.string.insert_lower) + " 5", Screens.error(s, R.id.input_a_pir));
        assertEquals(View.GONE, panel.getVisibility());
    }
}
