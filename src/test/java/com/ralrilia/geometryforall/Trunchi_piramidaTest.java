/*
 * Checks the Trunchi_piramida screen, which has square bases. The results assume SB=a², Sb=b²,
 * PB=4a, Pb=4b, Sl=(PB+Pb)·at/2 and V=h(SB+Sb+√(SB·Sb))/3. Side a goes into field r, side b into
 * R, apothem at into P and height h into V. Each button fills the seven COMMON views and, when
 * needed, shows the missing at or h. Invalid input flags fields and hides relativeLayout.
 */
package com.ralrilia.geometryforall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Trunchi_piramidaTest {

    /**
     * The order is base areas, base perimeters, lateral area, total area and volume.
     */
    private static final int[] COMMON = {R.id.cub_Sb, R.id.cub_Sb2, R.id.par_PB, R.id.par_Pb, R.id.cub_Sl,
            R.id.cub_St, R.id.cub_V};

    /**
     * Opens a fresh screen and fills all four fields. An empty string leaves that field blank.
     */
    private static Trunchi_piramida open(String a, String b, String at, String h) {
        Trunchi_piramida s = Screens.open(Trunchi_piramida.class);
        Screens.type(s, R.id.r, a);
        Screens.type(s, R.id.R, b);
        Screens.type(s, R.id.P, at);
        Screens.type(s, R.id.V, h);
        return s;
    }

    @Test
    public void sidesAndHeightGiveApothem() {
        Trunchi_piramida s = open("6", "2", "", "3");
        Screens.tap(s, R.id.calculate_with_a);
        // With a=6, b=2 and h=3: at=√(h²+((a−b)/2)²)=√13≈3.606, Sl=16·at≈57.689, and
        // V=3·(36+4+12)/3=52.
        assertEquals("at=3.606", Screens.shown(s, R.id.par_AT));
        Screens.assertShown(s, COMMON, "SB=36", "Sb=4", "PB=24", "Pb=8", "Sl=57.689", "St=97.689", "V=52");
        assertNull(Screens.shown(s, R.id.par_H));
    }

    @Test
    public void sidesAndApothemGiveHeight() {
        Trunchi_piramida s = open("6", "2", "5", "");
        Screens.tap(s, R.id.calculate_with_d);
        // h=√(at²−((a−b)/2)²)=√21≈4.583, and Sl=16·5=80.
        assertEquals("h=4.583", Screens.shown(s, R.id.par_H));
        Screens.assertShown(s, COMMON, "SB=36", "Sb=4", "PB=24", "Pb=8", "Sl=80", "St=120", "V=79.431");
        assertNull(Screens.shown(s, R.id.par_AT));
    }

    @Test
    public void allFourValues() {
        Trunchi_piramida s = open("6", "2", "5", "4");
        // With all four values typed, V=4·52/3≈69.333 uses the given h.
        Screens.tap(s, R.id.calculate_with_V);
        Screens.assertShown(s, COMMON, "SB=36", "Sb=4", "PB=24", "Pb=8", "Sl=80", "St=120", "V=69.333");
        assertNull(Screens.shown(s, R.id.par_AT));
        assertNull(Screens.shown(s, R.id.par_H));
    }

    @Test
    public void badInputShowsErrorsAndHidesResults() {
        Trunchi_piramida s = open("", "2", "5", "4");
        View panel = s.findViewById(R.id.relativeLayout);
        Screens.tap(s, R.id.calculate_with_V);
        assertEquals(s.getString(R.string.insert_valid), Screens.error(s, R.id.input_a_tr_pir));
        assertEquals(View.GONE, panel.getVisibility());

        Screens.type(s, R.id.r, "6");
        Screens.type(s, R.id.V, "0");
        Screens.tap(s, R.id.calculate_with_V);
        assertEquals(s.getString(R.string.more_0_patrat), Screens.error(s, R.id.input_h_tr_pir));
        assertEquals(View.GONE, panel.getVisibility());

        Screens.type(s, R.id.r, "2");
        Screens.type(s, R.id.R, "6");
        Screens.type(s, R.id.V, "5");
        // With a=2, b=6 and at=h=5, an apothem equal to the height is rejected, so that bound is
        // strict. All four fields carry errors after the one tap.
        Screens.tap(s, R.id.calculate_with_V);
        assertEquals(s.getString(R.string.insert_grater) + " 5", Screens.error(s, R.id.input_at_tr_pir));
        assertEquals(s.getString(R.string.insert_lower) + " 5", Screens.error(s, R.id.input_h_tr_pir));
        assertEquals(s.getString(R.string.insert_grater) + " 6", Screens.error(s, R.id.input_a_tr_pir));
        assertEquals(s.getString(R.string.insert_lower) + " 2", Screens.error(s, R.id.input_b_tr_pir));
        assertEquals(View.GONE, panel.getVisibility());
    }
}
