/*
 * Robolectric tests of Cerc, one per input. Radius 3.5 gives L = 2π·3.5 ≈ 21.991 and S = π·3.5² ≈
 * 38.485. Circumference 10 gives r = 10/2π ≈ 1.592 and S ≈ 7.958. In each case the result line for
 * the entered value is expected to show nothing.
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
public class CercTest {

    @Test
    public void fromRadius() {
        Cerc a = open(Cerc.class);
        type(a, R.id.r, "3.5");
        tap(a, R.id.calculate_with_r);
        assertNull(shown(a, R.id.r_cerc));
        assertEquals("L=21.991", shown(a, R.id.L_cerc));
        assertEquals("S=38.485", shown(a, R.id.aria_cerc));
    }

    @Test
    public void fromCircumference() {
        Cerc a = open(Cerc.class);
        type(a, R.id.R, "10");
        tap(a, R.id.calculate_with_L);
        assertEquals("r=1.592", shown(a, R.id.r_cerc));
        assertNull(shown(a, R.id.L_cerc));
        assertEquals("S=7.958", shown(a, R.id.aria_cerc));
    }

    @Test
    public void fromArea() {
        Cerc a = open(Cerc.class);
        type(a, R.id.S, "10");
        tap(a, R.id.calculate_with_S);
        assertEquals("r=1.784", shown(a, R.id.r_cerc));
        // r = √(10/π) ≈ 1.784, so L = 2π·1.784 ≈ 11.210, expected without the trailing zero.
        assertEquals("L=11.21", shown(a, R.id.L_cerc));
        assertNull(shown(a, R.id.aria_cerc));
    }

    @Test
    public void errors() {
        Cerc a = open(Cerc.class);
        tap(a, R.id.calculate_with_r);
        assertEquals(a.getString(R.string.insert_valid), error(a, R.id.input_r));
        assertEquals(View.GONE, a.findViewById(R.id.relativeLayout).getVisibility());
        type(a, R.id.R, "0");
        tap(a, R.id.calculate_with_L);
        assertEquals(a.getString(R.string.more_0_patrat), error(a, R.id.input_L));
        assertNull(error(a, R.id.input_r));
        assertEquals(View.GONE, a.findViewById(R.id.relativeLayout).getVisibility());
    }
}
