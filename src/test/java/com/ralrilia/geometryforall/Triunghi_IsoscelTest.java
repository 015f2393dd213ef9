/*
 * Checks the Triunghi_Isoscel screen, where any two of base b (id r), height h (id R) and area S
 * (id S) give the third. The third value shows in r_cerc for b, L_cerc for h and aria_cerc for S,
 * and the other result views stay hidden. Blank inputs get insert_valid and zero inputs get
 * more_0_patrat on the matching TextInputLayout. Fields persist between taps within one test.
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
public class Triunghi_IsoscelTest {

    @Test
    public void bSGivesHeight() {
        Triunghi_Isoscel s = open(Triunghi_Isoscel.class);
        type(s, R.id.r, "5");
        type(s, R.id.S, "7");
        tap(s, R.id.calculate_with_bS);
        // h=2S/b=14/5=2.8.
        assertEquals("h=2.8", shown(s, R.id.L_cerc));
        assertNull(shown(s, R.id.r_cerc));
        assertNull(shown(s, R.id.aria_cerc));
    }

    @Test
    public void bhGivesArea() {
        Triunghi_Isoscel s = open(Triunghi_Isoscel.class);
        type(s, R.id.r, "5");
        type(s, R.id.R, "2.8");
        tap(s, R.id.calculate_with_bh);
        // S=b·h/2=5·2.8/2=7, shown with no decimals.
        assertEquals("S=7", shown(s, R.id.aria_cerc));
        assertNull(shown(s, R.id.r_cerc));
        assertNull(shown(s, R.id.L_cerc));
    }

    @Test
    public void hSGivesBase() {
        Triunghi_Isoscel s = open(Triunghi_Isoscel.class);
        type(s, R.id.R, "3");
        type(s, R.id.S, "10");
        tap(s, R.id.calculate_with_hS);
        // b=2S/h=20/3≈6.667.
        assertEquals("b=6.667", shown(s, R.id.r_cerc));
        assertNull(shown(s, R.id.L_cerc));
        assertNull(shown(s, R.id.aria_cerc));
    }

    @Test
    public void emptyAndZeroInputsShowErrorsAndHideResults() {
        Triunghi_Isoscel s = open(Triunghi_Isoscel.class);
        type(s, R.id.R, "3");
        type(s, R.id.S, "10");
        tap(s, R.id.calculate_with_hS);
        // The bS tap with b blank fails after a successful hS tap, so textView11 must be hidden.
        tap(s, R.id.calculate_with_bS);
        assertEquals(s.getString(R.string.insert_valid), error(s, R.id.input_iso_b1));
        assertNull(shown(s, R.id.textView11));

        type(s, R.id.S, "0");
        tap(s, R.id.calculate_with_hS);
        assertEquals(s.getString(R.string.more_0_patrat), error(s, R.id.input_iso_S1));
        assertNull(shown(s, R.id.r_cerc));
    }

    @Test
    public void zeroStopsTheCalculation() {
        Triunghi_Isoscel s = open(Triunghi_Isoscel.class);
        type(s, R.id.R, "0");
        type(s, R.id.S, "10");
        tap(s, R.id.calculate_with_hS);
        assertEquals(s.getString(R.string.more_0_patrat), error(s, R.id.input_iso_h1));
        assertNull(shown(s, R.id.r_cerc));

        // "0.00" is rejected like "0", so the zero check is made on the parsed number, not on the
        // text.
        type(s, R.id.r, "0.00");
        tap(s, R.id.calculate_with_bS);
        assertEquals(s.getString(R.string.more_0_patrat), error(s, R.id.input_iso_b1));
        assertNull(shown(s, R.id.L_cerc));
    }
}
