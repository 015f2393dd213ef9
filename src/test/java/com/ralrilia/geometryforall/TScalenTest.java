/*
 * Checks the TScalen screen. Three sides typed into lromb, diagonala_d1 and diagonala_d2 give
 * semiperimeter, Heron area and height on the second side. Base with area (romb_aria) gives
 * height, and base with height (inaltimea_romb) gives area. A failed tap must hide results from an
 * earlier successful one.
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
public class TScalenTest {

    @Test
    public void abcGivesSemiperimeterAreaAndHeight() {
        TScalen s = open(TScalen.class);
        type(s, R.id.lromb, "4");
        type(s, R.id.diagonala_d1, "5");
        type(s, R.id.diagonala_d2, "6");
        tap(s, R.id.calculate_with_abc);
        assertEquals("p=7.5", shown(s, R.id.semi_P));
        // Sides 4, 5 and 6 give p=7.5 and S=√(7.5·3.5·2.5·1.5)=√98.4375≈9.922. Then h=2S/5≈3.969.
        assertEquals("S=9.922", shown(s, R.id.aria_S));
        assertEquals("h=3.969", shown(s, R.id.inaltimea_H));
    }

    @Test
    public void bSGivesHeightOnly() {
        TScalen s = open(TScalen.class);
        type(s, R.id.diagonala_d1, "5");
        type(s, R.id.romb_aria, "9");
        tap(s, R.id.calculate_with_bS);
        // h=2·9/5=3.6.
        assertEquals("h=3.6", shown(s, R.id.inaltimea_H));
        assertNull(shown(s, R.id.semi_P));
        assertNull(shown(s, R.id.aria_S));
    }

    @Test
    public void bhGivesAreaOnly() {
        TScalen s = open(TScalen.class);
        type(s, R.id.diagonala_d1, "5");
        type(s, R.id.inaltimea_romb, "3.7");
        tap(s, R.id.calculate_with_bh);
        // S=5·3.7/2=9.25.
        assertEquals("S=9.25", shown(s, R.id.aria_S));
        assertNull(shown(s, R.id.semi_P));
        assertNull(shown(s, R.id.inaltimea_H));
    }

    @Test
    public void emptyAndZeroInputsShowErrorsAndHideResults() {
        TScalen s = open(TScalen.class);
        type(s, R.id.diagonala_d1, "4");
        type(s, R.id.inaltimea_romb, "3");
        tap(s, R.id.calculate_with_bh);
        // This tap follows a successful bh tap with a left blank. textView11 is expected hidden,
        // so no earlier result remains visible.
        tap(s, R.id.calculate_with_abc);
        assertEquals(s.getString(R.string.insert_valid), error(s, R.id.input_scalen_a));
        assertNull(shown(s, R.id.textView11));

        // A zero height gets the "more than 0" message instead of the blank-field one.
        type(s, R.id.inaltimea_romb, "0");
        tap(s, R.id.calculate_with_bh);
        assertEquals(s.getString(R.string.more_0_patrat), error(s, R.id.input_scalen_h));
        assertNull(shown(s, R.id.aria_S));
    }
}
