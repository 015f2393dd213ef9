/*
 * Checks the regular hexagon calculator: from a side it shows the perimeter and area, from an area
 * it shows the side and perimeter, and empty or zero input yields field errors with the results
 * panel gone.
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
public class HexagonTest {

    @Test
    public void fromSide() {
        Hexagon a = open(Hexagon.class);
        type(a, R.id.lromb, "3");
        tap(a, R.id.calculate_with_a);
        assertNull(shown(a, R.id.latural_romb));
        assertEquals("P=18", shown(a, R.id.perim_par));
        // For a=3, P=6·3=18 and S=(3√3/2)·9≈23.383.
        assertEquals("S=23.383", shown(a, R.id.aria_par));
    }

    @Test
    public void fromArea() {
        Hexagon a = open(Hexagon.class);
        // The area is typed into the field with id diagonala_d1, and its error appears on
        // input_S_hexagon.
        type(a, R.id.diagonala_d1, "24");
        tap(a, R.id.calculate_with_S);
        // a=√(2·24/(3√3))≈√9.238≈3.039 and P=6a≈18.236.
        assertEquals("a=3.039", shown(a, R.id.latural_romb));
        assertEquals("P=18.236", shown(a, R.id.perim_par));
        assertNull(shown(a, R.id.aria_par));
    }

    @Test
    public void errors() {
        Hexagon a = open(Hexagon.class);
        tap(a, R.id.calculate_with_S);
        assertEquals(a.getString(R.string.insert_valid), error(a, R.id.input_S_hexagon));
        assertEquals(View.GONE, a.findViewById(R.id.relativeLayout).getVisibility());
        type(a, R.id.lromb, "0");
        tap(a, R.id.calculate_with_a);
        assertEquals(a.getString(R.string.more_0_patrat), error(a, R.id.input_a_hexagon));
        // The area error from the first tap is expected to be cleared once the side calculation
        // runs.
        assertNull(error(a, R.id.input_S_hexagon));
        assertEquals(View.GONE, a.findViewById(R.id.relativeLayout).getVisibility());
    }
}
