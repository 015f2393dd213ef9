/*
 * Checks the Triunghi_Echilateral screen. Side a (id r), height h (id R) or area S (id S) each
 * give the other two values. Results appear as a in r_cerc, h in L_cerc and S in aria_cerc, and
 * the given value's view stays hidden. A blank or zero input must flag its own TextInputLayout and
 * leave the results panel hidden.
 */
package com.ralrilia.geometryforall;

import static com.ralrilia.geometryforall.Screens.*;
import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Triunghi_EchilateralTest {

    @Test
    public void sideGivesHeightAndArea() {
        Triunghi_Echilateral t = open(Triunghi_Echilateral.class);
        type(t, R.id.r, "5");
        tap(t, R.id.calculate_with_r);
        // With a=5, h=a√3/2≈4.330 (shown as 4.33) and S=a²√3/4≈10.825.
        assertEquals("h=4.33", shown(t, R.id.L_cerc));
        assertEquals("S=10.825", shown(t, R.id.aria_cerc));
        assertNull(shown(t, R.id.r_cerc));
    }

    @Test
    public void heightGivesSideAndArea() {
        Triunghi_Echilateral t = open(Triunghi_Echilateral.class);
        type(t, R.id.R, "3");
        tap(t, R.id.calculate_with_L);
        // With h=3, a=2h/√3≈3.464 and S=a·h/2≈5.196.
        assertEquals("a=3.464", shown(t, R.id.r_cerc));
        assertEquals("S=5.196", shown(t, R.id.aria_cerc));
        assertNull(shown(t, R.id.L_cerc));
    }

    @Test
    public void areaGivesSideAndHeight() {
        Triunghi_Echilateral t = open(Triunghi_Echilateral.class);
        type(t, R.id.S, "10");
        tap(t, R.id.calculate_with_S);
        // With S=10, a=√(4S/√3)≈4.806 and h=a√3/2≈4.162.
        assertEquals("a=4.806", shown(t, R.id.r_cerc));
        assertEquals("h=4.162", shown(t, R.id.L_cerc));
        assertNull(shown(t, R.id.aria_cerc));
    }

    @Test
    public void emptyAndZeroInputsAreFlagged() {
        Triunghi_Echilateral t = open(Triunghi_Echilateral.class);
        tap(t, R.id.calculate_with_r);
        assertEquals(t.getString(R.string.insert_valid), error(t, R.id.input_echi_a));
        assertFalse(t.findViewById(R.id.relativeLayout).isShown());
        // The blank side from the first tap is still blank, but only the zero height is checked on
        // this tap.
        type(t, R.id.R, "0");
        tap(t, R.id.calculate_with_L);
        assertEquals(t.getString(R.string.more_0_patrat), error(t, R.id.input_echi_h));
        assertFalse(t.findViewById(R.id.relativeLayout).isShown());
    }
}
