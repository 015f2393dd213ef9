/*
 * Tests the rhombus calculator through four buttons: side and height, both diagonals, one diagonal
 * and area, and area and height. Each test opens a fresh screen and checks the derived results,
 * with the typed quantities' fields expected null. The last test checks that an empty and then a
 * zero side are flagged on the side field with the results panel hidden.
 */
package com.ralrilia.geometryforall;

import static com.ralrilia.geometryforall.Screens.*;
import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RombTest {

    @Test
    public void sideAndHeightGiveAreaAndPerimeter() {
        Romb r = open(Romb.class);
        type(r, R.id.lromb, "2.5");
        type(r, R.id.inaltimea_romb, "1.5");
        tap(r, R.id.calculate_with_lh);
        // S=l·h=2.5·1.5=3.75 and P=4·2.5=10.
        assertEquals("S=3.75", shown(r, R.id.aria_romb));
        assertEquals("P=10", shown(r, R.id.perimetru_romb));
        assertNull(shown(r, R.id.latural_romb));
        assertNull(shown(r, R.id.H_romb));
    }

    @Test
    public void diagonalsGiveAreaSideHeightAndPerimeter() {
        Romb r = open(Romb.class);
        type(r, R.id.diagonala_d1, "6");
        type(r, R.id.diagonala_d2, "8");
        tap(r, R.id.calculate_with_d1d2);
        assertEquals("S=24", shown(r, R.id.aria_romb));
        // S=6·8/2=24, l=√(3²+4²)=5, h=S/l=4.8, P=20.
        assertEquals("l=5", shown(r, R.id.latural_romb));
        assertEquals("h=4.8", shown(r, R.id.H_romb));
        assertEquals("P=20", shown(r, R.id.perimetru_romb));
        assertNull(shown(r, R.id.diagonala2));
    }

    @Test
    public void diagonalAndAreaGiveOtherDiagonalSideHeightAndPerimeter() {
        Romb r = open(Romb.class);
        type(r, R.id.diagonala_d1, "5");
        type(r, R.id.romb_aria, "12");
        tap(r, R.id.calculate_with_Ad1);
        assertEquals("d2=4.8", shown(r, R.id.diagonala2));
        // d2=2S/d1=24/5=4.8, l=√(2.5²+2.4²)=√12.01≈3.466, h=12/3.466≈3.463, P=4l≈13.862.
        assertEquals("l=3.466", shown(r, R.id.latural_romb));
        assertEquals("h=3.463", shown(r, R.id.H_romb));
        assertEquals("P=13.862", shown(r, R.id.perimetru_romb));
        assertNull(shown(r, R.id.aria_romb));
        assertNull(shown(r, R.id.diagonala1));
    }

    @Test
    public void areaAndHeightGiveSideAndPerimeter() {
        Romb r = open(Romb.class);
        type(r, R.id.romb_aria, "15");
        type(r, R.id.inaltimea_romb, "4");
        tap(r, R.id.calculate_with_Ah);
        // l=S/h=15/4=3.75 and P=15.
        assertEquals("l=3.75", shown(r, R.id.latural_romb));
        assertEquals("P=15", shown(r, R.id.perimetru_romb));
        assertNull(shown(r, R.id.aria_romb));
    }

    @Test
    public void emptyAndZeroInputsAreFlagged() {
        Romb r = open(Romb.class);
        type(r, R.id.inaltimea_romb, "2");
        // Only the height is typed, so the error lands on the missing side.
        tap(r, R.id.calculate_with_lh);
        assertEquals(r.getString(R.string.insert_valid), error(r, R.id.input_l_romb));
        // isShown is false while the panel or an ancestor is hidden.
        assertFalse(r.findViewById(R.id.relativeLayout).isShown());
        type(r, R.id.lromb, "0");
        tap(r, R.id.calculate_with_lh);
        assertEquals(r.getString(R.string.more_0_patrat), error(r, R.id.input_l_romb));
        assertFalse(r.findViewById(R.id.relativeLayout).isShown());
    }
}
