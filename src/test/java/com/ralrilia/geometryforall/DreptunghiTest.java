/*
 * Drives the rectangle calculator screen through the Screens helpers. Each test opens a fresh
 * screen, types values into two input fields, taps one calculate button and compares the four
 * result fields with the expected text. Each button uses a different pair of inputs, so the
 * quantity that was typed is expected as null while the others are derived. The last test checks
 * that missing, zero and out-of-range input put an error on the right field and keep the results
 * panel gone.
 */
package com.ralrilia.geometryforall;

import static com.ralrilia.geometryforall.Screens.*;
import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DreptunghiTest {

    /**
     * Order matters: assertShown pairs these ids with its expected strings by position, that is
     * side, diagonal, perimeter, area.
     */
    private static final int[] RESULTS = {R.id.latura, R.id.diagonala, R.id.perimetru, R.id.aria};

    @Test
    public void fromSides() {
        Dreptunghi a = open(Dreptunghi.class);
        type(a, R.id.latura_patrat, "2");
        type(a, R.id.diagonala_patrat, "7");
        tap(a, R.id.calculate_with_a);
        // Sides 2 and 7 give d=√(4+49)=√53≈7.2801, printed with the trailing zero dropped as 7.28,
        // then P=2·(2+7)=18 and S=2·7=14. No side is shown because both were typed.
        assertShown(a, RESULTS, null, "d=7.28", "P=18", "S=14");
    }

    @Test
    public void fromSideAAndPerimeter() {
        Dreptunghi a = open(Dreptunghi.class);
        type(a, R.id.latura_patrat, "2.5");
        type(a, R.id.perim_patrat, "13");
        tap(a, R.id.calculate_with_aP);
        // b=13/2−2.5=4, d=√(6.25+16)=√22.25≈4.717, S=2.5·4=10.
        assertShown(a, RESULTS, "b=4", "d=4.717", null, "S=10");
    }

    @Test
    public void fromSideAAndArea() {
        Dreptunghi a = open(Dreptunghi.class);
        type(a, R.id.latura_patrat, "3");
        type(a, R.id.aria_patrat, "10");
        tap(a, R.id.calculate_with_aS);
        // b=10/3≈3.333, d=√(9+11.111)≈4.485, P=2·(3+3.333)≈12.667.
        assertShown(a, RESULTS, "b=3.333", "d=4.485", "P=12.667", null);
    }

    @Test
    public void fromSideBAndPerimeter() {
        Dreptunghi a = open(Dreptunghi.class);
        // The field with id diagonala_patrat holds side b, as the input_latura_b error in errors()
        // shows.
        type(a, R.id.diagonala_patrat, "7");
        type(a, R.id.perim_patrat, "20");
        tap(a, R.id.calculate_with_bP);
        // a=20/2−7=3, d=√58≈7.616, S=3·7=21.
        assertShown(a, RESULTS, "a=3", "d=7.616", null, "S=21");
    }

    @Test
    public void fromSideBAndArea() {
        Dreptunghi a = open(Dreptunghi.class);
        type(a, R.id.diagonala_patrat, "3");
        type(a, R.id.aria_patrat, "10");
        tap(a, R.id.calculate_with_bS);
        // This mirrors fromSideAAndArea with the two sides swapped, so the numbers match it.
        assertShown(a, RESULTS, "a=3.333", "d=4.485", "P=12.667", null);
    }

    @Test
    public void errors() {
        Dreptunghi a = open(Dreptunghi.class);
        View panel = a.findViewById(R.id.relativeLayout);
        tap(a, R.id.calculate_with_a);
        assertEquals(a.getString(R.string.insert_valid), error(a, R.id.input_latura_a));
        assertEquals(View.GONE, panel.getVisibility());
        type(a, R.id.latura_patrat, "2");
        type(a, R.id.diagonala_patrat, "0");
        tap(a, R.id.calculate_with_a);
        assertEquals(a.getString(R.string.more_0_patrat), error(a, R.id.input_latura_b));
        assertEquals(View.GONE, panel.getVisibility());
        // With a=6 and P=10 both limits are reported: P must exceed 2a=12, and a must stay under
        // P/2=5.
        type(a, R.id.latura_patrat, "6");
        type(a, R.id.perim_patrat, "10");
        tap(a, R.id.calculate_with_aP);
        assertEquals(a.getString(R.string.insert_grater) + " 12", error(a, R.id.input_p_dr));
        assertEquals(a.getString(R.string.insert_lower) + " 5", error(a, R.id.input_latura_a));
        assertEquals(View.GONE, panel.getVisibility());
    }
}
