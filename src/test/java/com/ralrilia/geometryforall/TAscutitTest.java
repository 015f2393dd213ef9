/*
 * Checks the TAscutit screen's three formulas. Three sides give semiperimeter, Heron area and
 * height; base with area gives height; base with height gives area. Sides a, b and c go into
 * lromb, diagonala_d1 and diagonala_d2, while area and height use romb_aria and inaltimea_romb.
 * The fields are shared across formulas, so one test can compute, change a field and compute again
 * on the same activity.
 */
package com.ralrilia.geometryforall;

import static com.ralrilia.geometryforall.Screens.error;
import static com.ralrilia.geometryforall.Screens.open;
import static com.ralrilia.geometryforall.Screens.shown;
import static com.ralrilia.geometryforall.Screens.tap;
import static com.ralrilia.geometryforall.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TAscutitTest {

    @Test
    public void abcGivesSemiperimeterAreaAndHeight() {
        TAscutit s = open(TAscutit.class);
        type(s, R.id.lromb, "5");
        type(s, R.id.diagonala_d1, "6");
        type(s, R.id.diagonala_d2, "7");
        tap(s, R.id.calculate_with_abc);
        // Sides 5, 6 and 7 give p=9 and S=√(9·4·3·2)=√216≈14.697. Then h=2S/b≈4.899, so the height
        // is taken on the second side, b=6.
        assertEquals("p=9", shown(s, R.id.semi_P));
        assertEquals("S=14.697", shown(s, R.id.aria_S));
        assertEquals("h=4.899", shown(s, R.id.inaltimea_H));
    }

    @Test
    public void bSGivesHeightOnly() {
        TAscutit s = open(TAscutit.class);
        type(s, R.id.diagonala_d1, "3.5");
        type(s, R.id.romb_aria, "9.1");
        tap(s, R.id.calculate_with_bS);
        // h=2S/b=18.2/3.5=5.2.
        assertEquals("h=5.2", shown(s, R.id.inaltimea_H));
        assertNull(shown(s, R.id.semi_P));
        assertNull(shown(s, R.id.aria_S));
    }

    @Test
    public void bhGivesAreaOnly() {
        TAscutit s = open(TAscutit.class);
        type(s, R.id.diagonala_d1, "4.5");
        type(s, R.id.inaltimea_romb, "3.2");
        tap(s, R.id.calculate_with_bh);
        // S=b·h/2=4.5·3.2/2=7.2.
        assertEquals("S=7.2", shown(s, R.id.aria_S));
        assertNull(shown(s, R.id.semi_P));
        assertNull(shown(s, R.id.inaltimea_H));
    }

    @Test
    public void emptyAndZeroInputsShowErrorsAndHideResults() {
        TAscutit s = open(TAscutit.class);
        type(s, R.id.diagonala_d1, "4");
        type(s, R.id.inaltimea_romb, "3");
        tap(s, R.id.calculate_with_bh);
        // The abc tap fails on the blank a right after a successful bh tap. textView11 must then
        // be hidden, so the earlier result does not stay on screen.
        tap(s, R.id.calculate_with_abc);
        assertEquals(s.getString(R.string.insert_valid), error(s, R.id.input_asc_a));
        assertNull(shown(s, R.id.textView11));

        type(s, R.id.inaltimea_romb, "0");
        tap(s, R.id.calculate_with_bh);
        assertEquals(s.getString(R.string.more_0_patrat), error(s, R.id.input_asc_h));
        assertNull(shown(s, R.id.aria_S));
    }

    @Test
    public void zeroStopsTheCalculation() {
        TAscutit s = open(TAscutit.class);
        type(s, R.id.diagonala_d1, "0");
        type(s, R.id.romb_aria, "6");
        tap(s, R.id.calculate_with_bS);
        assertEquals(s.getString(R.string.more_0_patrat), error(s, R.id.input_asc_b));
        assertNull(shown(s, R.id.inaltimea_H));

        // b is still 0, so the same zero also blocks the bh formula and no area appears.
        type(s, R.id.inaltimea_romb, "3");
        tap(s, R.id.calculate_with_bh);
        assertNull(shown(s, R.id.aria_S));
    }
}
