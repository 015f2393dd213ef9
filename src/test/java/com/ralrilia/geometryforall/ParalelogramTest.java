/*
 * Tests the parallelogram calculator. Each test opens a fresh screen, fills the fields one button
 * needs and checks the derived results, with the given quantities expected as null. The field ids
 * reuse rhombus names: lromb is side a, diagonala_d1 is side b, diagonala_d2 is height h1 and
 * diagonala_d3 is height h2, as the results and error fields show. The last two tests check empty
 * and zero inputs.
 */
package com.ralrilia.geometryforall;

import static com.ralrilia.geometryforall.Screens.*;
import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParalelogramTest {

    @Test
    public void sideAndBothHeightsGiveAreaSideBAndPerimeter() {
        Paralelogram p = open(Paralelogram.class);
        type(p, R.id.lromb, "5");
        type(p, R.id.diagonala_d2, "4");
        type(p, R.id.diagonala_d3, "3");
        tap(p, R.id.calculate_with_abh1);
        // S=a·h1=5·4=20, b=S/h2=20/3≈6.667, P=2·(5+6.667)≈23.333.
        assertEquals("S=20", shown(p, R.id.aria_par));
        assertEquals("b=6.667", shown(p, R.id.latura_b_par));
        assertEquals("P=23.333", shown(p, R.id.perim_par));
        assertNull(shown(p, R.id.latural_romb));
        assertNull(shown(p, R.id.h1_par));
        assertNull(shown(p, R.id.h2_par));
    }

    @Test
    public void sideBAndHeightH2GiveArea() {
        Paralelogram p = open(Paralelogram.class);
        type(p, R.id.diagonala_d1, "2.5");
        type(p, R.id.diagonala_d3, "1.3");
        tap(p, R.id.calculate_with_aPh2);
        // S=b·h2=2.5·1.3=3.25. Without side a, neither b nor P is derived.
        assertEquals("S=3.25", shown(p, R.id.aria_par));
        assertNull(shown(p, R.id.latura_b_par));
        assertNull(shown(p, R.id.perim_par));
        assertNull(shown(p, R.id.latural_romb));
    }

    @Test
    public void heightH1AndAreaGiveSideA() {
        Paralelogram p = open(Paralelogram.class);
        type(p, R.id.diagonala_d2, "3");
        type(p, R.id.romb_aria, "10");
        tap(p, R.id.calculate_with_hS);
        // a=S/h1=10/3≈3.333.
        assertEquals("a=3.333", shown(p, R.id.latural_romb));
        assertNull(shown(p, R.id.aria_par));
        assertNull(shown(p, R.id.perim_par));
    }

    @Test
    public void emptyAndZeroInputsAreFlagged() {
        Paralelogram p = open(Paralelogram.class);
        tap(p, R.id.calculate_with_abh1);
        assertEquals(p.getString(R.string.insert_valid), error(p, R.id.input_p_a));
        // isShown is false while the panel or any ancestor is not visible, so the results must
        // stay hidden.
        assertFalse(p.findViewById(R.id.relativeLayout).isShown());
        type(p, R.id.lromb, "0");
        type(p, R.id.diagonala_d2, "4");
        type(p, R.id.diagonala_d3, "3");
        tap(p, R.id.calculate_with_abh1);
        // Zero is reported with a different message than an empty field.
        assertEquals(p.getString(R.string.more_0_patrat), error(p, R.id.input_p_a));
        assertFalse(p.findViewById(R.id.relativeLayout).isShown());
    }

    @Test
    public void zeroHeightStopsTheCalculation() {
        Paralelogram p = open(Paralelogram.class);
        type(p, R.id.diagonala_d2, "0");
        type(p, R.id.romb_aria, "10");
        tap(p, R.id.calculate_with_hS);
        // A zero h1 is rejected rather than yielding a side from S/h1, so no side is expected.
        assertEquals(p.getString(R.string.more_0_patrat), error(p, R.id.input_p_h1));
        assertNull(shown(p, R.id.latural_romb));
    }
}
