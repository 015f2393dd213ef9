/*
 * Checks the TObtuz screen's three formulas. Three sides give semiperimeter, Heron area and height
 * on side b; base with area gives height; base with height gives area. Sides go into lromb,
 * diagonala_d1 and diagonala_d2, area into romb_aria, and height into inaltimea_romb. Later steps
 * reuse the same activity, so values typed earlier stay in their fields. A rejected tap is
 * expected to leave the other inputs as typed.
 */
package com.ralrilia.geometryforall;

import static com.ralrilia.geometryforall.Screens.error;
import static com.ralrilia.geometryforall.Screens.open;
import static com.ralrilia.geometryforall.Screens.shown;
import static com.ralrilia.geometryforall.Screens.tap;
import static com.ralrilia.geometryforall.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TObtuzTest {

    @Test
    public void abcGivesSemiperimeterAreaAndHeight() {
        TObtuz s = open(TObtuz.class);
        type(s, R.id.lromb, "3");
        type(s, R.id.diagonala_d1, "4");
        type(s, R.id.diagonala_d2, "6");
        tap(s, R.id.calculate_with_abc);
        assertEquals("p=6.5", shown(s, R.id.semi_P));
        // Sides 3, 4 and 6 give p=6.5 and S=√(6.5·3.5·2.5·0.5)≈5.3327, so S=5.333. Then
        // h=2S/4≈2.6664, which shows as 2.666.
        assertEquals("S=5.333", shown(s, R.id.aria_S));
        assertEquals("h=2.666", shown(s, R.id.inaltimea_H));
    }

    @Test
    public void bSGivesHeightOnly() {
        TObtuz s = open(TObtuz.class);
        type(s, R.id.diagonala_d1, "7");
        type(s, R.id.romb_aria, "9");
        tap(s, R.id.calculate_with_bS);
        // h=2S/b=18/7≈2.571.
        assertEquals("h=2.571", shown(s, R.id.inaltimea_H));
        assertNull(shown(s, R.id.semi_P));
        assertNull(shown(s, R.id.aria_S));
    }

    @Test
    public void bhGivesAreaOnly() {
        TObtuz s = open(TObtuz.class);
        type(s, R.id.diagonala_d1, "2.5");
        type(s, R.id.inaltimea_romb, "1.3");
        tap(s, R.id.calculate_with_bh);
        // S=2.5·1.3/2=1.625, and all three decimals are kept.
        assertEquals("S=1.625", shown(s, R.id.aria_S));
        assertNull(shown(s, R.id.semi_P));
        assertNull(shown(s, R.id.inaltimea_H));
    }

    @Test
    public void emptyAndZeroInputsShowErrorsAndHideResults() {
        TObtuz s = open(TObtuz.class);
        type(s, R.id.diagonala_d1, "4");
        type(s, R.id.inaltimea_romb, "3");
        tap(s, R.id.calculate_with_bh);
        tap(s, R.id.calculate_with_abc);
        assertEquals(s.getString(R.string.insert_valid), error(s, R.id.input_obtuz_a));
        assertNull(shown(s, R.id.textView11));

        type(s, R.id.inaltimea_romb, "0");
        tap(s, R.id.calculate_with_bh);
        assertEquals(s.getString(R.string.more_0_patrat), error(s, R.id.input_obtuz_h));
        assertNull(shown(s, R.id.aria_S));
    }

    @Test
    public void zeroStopsTheCalculation() {
        TObtuz s = open(TObtuz.class);
        type(s, R.id.lromb, "0");
        type(s, R.id.diagonala_d1, "4");
        type(s, R.id.diagonala_d2, "6");
        type(s, R.id.inaltimea_romb, "3");
        // a=0 is flagged even though b, c and h hold valid values.
        tap(s, R.id.calculate_with_abc);
        assertEquals(s.getString(R.string.more_0_patrat), error(s, R.id.input_obtuz_a));
        // After the rejection, the height field must still read 3 as typed.
        assertEquals("3", ((EditText) s.findViewById(R.id.inaltimea_romb)).getText().toString());

        type(s, R.id.diagonala_d1, "0");
        type(s, R.id.romb_aria, "6");
        tap(s, R.id.calculate_with_bS);
        assertEquals(s.getString(R.string.more_0_patrat), error(s, R.id.input_obtuz_b));
        assertNull(shown(s, R.id.inaltimea_H));

        // b is still 0 and h is still 3 from the steps above, so bh is blocked by the zero base as
        // well.
        tap(s, R.id.calculate_with_bh);
        assertNull(shown(s, R.id.aria_S));
    }
}
