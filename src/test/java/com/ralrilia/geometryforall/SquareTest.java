/*
 * Checks the Square screen by typing one of side, diagonal, perimeter or area, tapping that
 * quantity's button, and comparing all four result views in RESULTS order. Values are expected
 * rounded to three decimals with trailing zeros dropped, and the view for the given quantity is
 * hidden. Errors are read from the TextInputLayouts.
 */
package com.ralrilia.geometryforall;

import static com.ralrilia.geometryforall.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SquareTest {

    /**
     * The order is a, d, P, S. assertShown pairs each id with the text at the same position, and
     * null means that view must be hidden.
     */
    private static final int[] RESULTS = {R.id.latura, R.id.diagonala, R.id.perimetru, R.id.aria};

    @Test
    public void fromSide() {
        Square a = open(Square.class);
        type(a, R.id.latura_patrat, "5");
        tap(a, R.id.calculate_with_a);
        assertShown(a, RESULTS, null, "d=7.071", "P=20", "S=25");
    }

    @Test
    public void fromDiagonal() {
        Square a = open(Square.class);
        type(a, R.id.diagonala_patrat, "7");
        tap(a, R.id.calculate_with_d);
        // With d=7, a=7/√2≈4.950 (shown as 4.95), P=4a≈19.799 and S=d²/2=24.5.
        assertShown(a, RESULTS, "a=4.95", null, "P=19.799", "S=24.5");
    }

    @Test
    public void fromPerimeter() {
        Square a = open(Square.class);
        type(a, R.id.perim_patrat, "7");
        tap(a, R.id.calculate_with_p);
        // With P=7, a=1.75 and S=3.0625. The area is expected as 3.062, so this exact tie does not
        // round up.
        assertShown(a, RESULTS, "a=1.75", "d=2.475", null, "S=3.062");
    }

    @Test
    public void fromArea() {
        Square a = open(Square.class);
        type(a, R.id.aria_patrat, "20");
        tap(a, R.id.calculate_with_s);
        assertShown(a, RESULTS, "a=4.472", "d=6.325", "P=17.889", null);
    }

    @Test
    public void errors() {
        Square a = open(Square.class);
        tap(a, R.id.calculate_with_d);
        assertEquals(a.getString(R.string.insert_valid), error(a, R.id.input_d_patrat));
        assertEquals(View.GONE, a.findViewById(R.id.relativeLayout).getVisibility());
        type(a, R.id.perim_patrat, "0");
        tap(a, R.id.calculate_with_p);
        // Zero is flagged with its own message, and the blank-diagonal error from the previous tap
        // must be gone.
        assertEquals(a.getString(R.string.more_0_patrat), error(a, R.id.input_p_patrat));
        assertNull(error(a, R.id.input_d_patrat));
        assertEquals(View.GONE, a.findViewById(R.id.relativeLayout).getVisibility());
    }
}
