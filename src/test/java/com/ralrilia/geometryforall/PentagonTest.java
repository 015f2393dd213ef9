/*
 * Tests the regular pentagon calculator: the perimeter and area from a side, the side and
 * perimeter from an area, and field errors for empty or zero input. It also tests the toolbar's
 * delete item, which is expected to empty the inputs, clear errors and hide the results panel.
 */
package com.ralrilia.geometryforall;

import static com.ralrilia.geometryforall.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.Toolbar;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PentagonTest {

    @Test
    public void fromSide() {
        Pentagon a = open(Pentagon.class);
        type(a, R.id.lromb, "3");
        tap(a, R.id.calculate_with_a);
        assertNull(shown(a, R.id.latural_romb));
        assertEquals("P=15", shown(a, R.id.perim_par));
        // For a=3, P=5·3=15 and S=¼√(5(5+2√5))·9≈1.7205·9≈15.484.
        assertEquals("S=15.484", shown(a, R.id.aria_par));
    }

    @Test
    public void fromArea() {
        Pentagon a = open(Pentagon.class);
        // The area is typed into the field with id diagonala_d1.
        type(a, R.id.diagonala_d1, "100");
        tap(a, R.id.calculate_with_S);
        // a=√(100/1.7205)≈7.624 and P=5a≈38.119.
        assertEquals("a=7.624", shown(a, R.id.latural_romb));
        assertEquals("P=38.119", shown(a, R.id.perim_par));
        assertNull(shown(a, R.id.aria_par));
    }

    @Test
    public void errors() {
        Pentagon a = open(Pentagon.class);
        tap(a, R.id.calculate_with_S);
        assertEquals(a.getString(R.string.insert_valid), error(a, R.id.input_S_pentagon));
        assertEquals(View.GONE, a.findViewById(R.id.relativeLayout).getVisibility());
        type(a, R.id.lromb, "0");
        tap(a, R.id.calculate_with_a);
        assertEquals(a.getString(R.string.more_0_patrat), error(a, R.id.input_a_pentagon));
        // The area error from the first tap is expected to be gone after the side calculation.
        assertNull(error(a, R.id.input_S_pentagon));
        assertEquals(View.GONE, a.findViewById(R.id.relativeLayout).getVisibility());
    }

    @Test
    public void deleteItemEmptiesTheInputsClearsTheErrorsAndHidesTheResults() {
        Pentagon a = open(Pentagon.class);
        Toolbar toolbar = (Toolbar) a.findViewById(R.id.toolbar);
        // This tap leaves an error on the area field, which the delete item must then clear.
        tap(a, R.id.calculate_with_S);
        type(a, R.id.lromb, "3");
        toolbar.getMenu().performIdentifierAction(R.id.delete_input, 0);
        assertEquals("", shown(a, R.id.lromb));
        assertNull(error(a, R.id.input_S_pentagon));
        type(a, R.id.lromb, "3");
        tap(a, R.id.calculate_with_a);
        toolbar.getMenu().performIdentifierAction(R.id.delete_input, 0);
        // An emptied input is expected to read as "", not null.
        assertEquals("", shown(a, R.id.lromb));
        // After a successful calculation, the delete item must also hide the results panel.
        assertEquals(View.GONE, a.findViewById(R.id.relativeLayout).getVisibility());
    }
}
