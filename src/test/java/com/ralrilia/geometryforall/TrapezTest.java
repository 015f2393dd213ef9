/*
 * Checks the Trapez screen. Bases B and b, median m and height h feed four buttons, each needing a
 * different subset of the inputs. Results are median, offset k=(B−b)/2, area and whichever base
 * was not given. Besides blank and zero checks, the screen enforces B>b and b<m<B, flagging both
 * fields of a broken pair with the other's value as the bound. A failed tap must hide the results
 * panel.
 */
package com.ralrilia.geometryforall;

import static com.ralrilia.geometryforall.Screens.*;
import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrapezTest {

    @Test
    public void basesAndHeightGiveMedianOffsetAndArea() {
        Trapez t = open(Trapez.class);
        type(t, R.id.baza_mare, "9");
        type(t, R.id.baza_mica, "4");
        type(t, R.id.inaltimea_trapez, "3");
        tap(t, R.id.calculate_with_Bbh);
        // With B=9, b=4 and h=3: m=(B+b)/2=6.5, k=(B−b)/2=2.5 and S=m·h=19.5. Both base views stay
        // hidden because both bases were given.
        assertEquals("m=6.5", shown(t, R.id.medianatrapez));
        assertEquals("k=2.5", shown(t, R.id.segment_mediana));
        assertEquals("S=19.5", shown(t, R.id.aria));
        assertNull(shown(t, R.id.bazamare));
        assertNull(shown(t, R.id.bazamica));
    }

    @Test
    public void medianAndHeightGiveArea() {
        Trapez t = open(Trapez.class);
        type(t, R.id.mediana, "8.1");
        type(t, R.id.inaltimea_trapez, "3");
        tap(t, R.id.calculate_with_hm);
        // S=m·h=8.1·3=24.3. Without both bases there is no k.
        assertEquals("S=24.3", shown(t, R.id.aria));
        assertNull(shown(t, R.id.segment_mediana));
    }

    @Test
    public void largeBaseAndMedianGiveSmallBaseAndOffset() {
        Trapez t = open(Trapez.class);
        type(t, R.id.baza_mare, "10");
        type(t, R.id.mediana, "8");
        tap(t, R.id.calculate_with_mB);
        // b=2m−B=6 and k=(B−b)/2=2. No height was typed, so no area is shown.
        assertEquals("b=6", shown(t, R.id.bazamica));
        assertEquals("k=2", shown(t, R.id.segment_mediana));
        assertNull(shown(t, R.id.aria));
    }

    @Test
    public void smallBaseMedianAndHeightGiveLargeBaseOffsetAndArea() {
        Trapez t = open(Trapez.class);
        type(t, R.id.baza_mica, "6");
        type(t, R.id.mediana, "8");
        type(t, R.id.inaltimea_trapez, "4");
        tap(t, R.id.calculate_with_mbh);
        // B=2m−b=10, k=2 and S=m·h=32. m must not be flagged, because 8 lies between 6 and 10.
        assertEquals("B=10", shown(t, R.id.bazamare));
        assertEquals("k=2", shown(t, R.id.segment_mediana));
        assertEquals("S=32", shown(t, R.id.aria));
        assertNull(error(t, R.id.input_m_trapez));
        assertNull(shown(t, R.id.medianatrapez));
    }

    @Test
    public void emptyZeroAndOutOfRangeInputsAreFlagged() {
        Trapez t = open(Trapez.class);
        // A range error is the resource text, one space, then the bound formatted like a result,
        // for example 10 rather than 10.0.
        String greater = t.getString(R.string.insert_grater) + " ";
        String lower = t.getString(R.string.insert_lower) + " ";
        tap(t, R.id.calculate_with_Bbh);
        assertEquals(t.getString(R.string.insert_valid), error(t, R.id.input_B_trapez));
        type(t, R.id.mediana, "8");
        type(t, R.id.inaltimea_trapez, "0");
        tap(t, R.id.calculate_with_hm);
        assertEquals(t.getString(R.string.more_0_patrat), error(t, R.id.input_h_trapez));
        assertFalse(t.findViewById(R.id.relativeLayout).isShown());
        type(t, R.id.baza_mare, "6");
        type(t, R.id.baza_mica, "10");
        type(t, R.id.inaltimea_trapez, "4");
        // B=6 is below b=10. B's error names 10 as the value to exceed, and b's error names 6 as
        // the value to stay under.
        tap(t, R.id.calculate_with_Bbh);
        assertEquals(greater + "10", error(t, R.id.input_B_trapez));
        assertEquals(lower + "6", error(t, R.id.input_b_trapez));
        assertFalse(t.findViewById(R.id.relativeLayout).isShown());
        type(t, R.id.baza_mica, "6");
        type(t, R.id.mediana, "5");
        // With b=6 and m=5, the median must exceed b and b must stay under m, so both get errors
        // naming the other's value.
        tap(t, R.id.calculate_with_mbh);
        assertEquals(greater + "6", error(t, R.id.input_m_trapez));
        assertEquals(lower + "5", error(t, R.id.input_b_trapez));
        assertFalse(t.findViewById(R.id.relativeLayout).isShown());
    }
}
