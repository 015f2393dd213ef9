/*
 * Robolectric tests of Cilindru; each test enters two values, taps one calculate button and checks
 * text traced from the formulas. The activity is opened in a field initialiser, and JUnit builds a
 * new test instance for every test method, so each test starts from an untouched screen. Within
 * one test, typed text stays in place between taps.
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
public class CilindruTest {

    private final Cilindru cil = open(Cilindru.class);

    @Test
    public void radiusAndVolume() {
        type(cil, R.id.r, "1.5");
        type(cil, R.id.P, "20");
        tap(cil, R.id.calculate_with_a);
        assertNull(shown(cil, R.id.par_R));
        assertEquals("h=2.829", shown(cil, R.id.par_H));
        assertEquals("Sb=7.069", shown(cil, R.id.cub_Sb));
        assertEquals("Sl=26.667", shown(cil, R.id.cub_Sl));
        assertEquals("St=40.804", shown(cil, R.id.cub_St));
        assertNull(shown(cil, R.id.cub_V));
    }

    @Test
    public void radiusAndHeight() {
        type(cil, R.id.r, "3");
        type(cil, R.id.R, "5");
        tap(cil, R.id.calculate_with_d);
        assertNull(shown(cil, R.id.par_R));
        assertNull(shown(cil, R.id.par_H));
        assertEquals("Sb=28.274", shown(cil, R.id.cub_Sb));
        assertEquals("Sl=94.248", shown(cil, R.id.cub_Sl));
        assertEquals("St=150.796", shown(cil, R.id.cub_St));
        assertEquals("V=141.372", shown(cil, R.id.cub_V));
    }

    @Test
    public void heightAndVolume() {
        type(cil, R.id.R, "4");
        type(cil, R.id.P, "100");
        tap(cil, R.id.calculate_with_V);
        assertEquals("R=2.821", shown(cil, R.id.par_R));
        assertNull(shown(cil, R.id.par_H));
        assertEquals("Sb=25", shown(cil, R.id.cub_Sb));
        assertEquals("Sl=70.898", shown(cil, R.id.cub_Sl));
        assertEquals("St=120.898", shown(cil, R.id.cub_St));
        assertNull(shown(cil, R.id.cub_V));
    }

    @Test
    public void errors() {
        type(cil, R.id.P, "20");
        tap(cil, R.id.calculate_with_a);
        assertEquals(cil.getString(R.string.insert_valid), error(cil, R.id.input_R));
        assertNull(shown(cil, R.id.cub_Sb));

        type(cil, R.id.r, "2");
        type(cil, R.id.P, "0");
        tap(cil, R.id.calculate_with_a);
        assertEquals(cil.getString(R.string.more_0_patrat), error(cil, R.id.input_V));
        assertNull(error(cil, R.id.input_R));
        assertNull(shown(cil, R.id.cub_Sb));
    }

    @Test
    public void zeroStopsTheCalculation() {
        type(cil, R.id.r, "0");
        type(cil, R.id.P, "20");
        tap(cil, R.id.calculate_with_a);
        assertEquals(cil.getString(R.string.more_0_patrat), error(cil, R.id.input_R));
        assertNull(shown(cil, R.id.cub_Sb));

        type(cil, R.id.R, "0.0");
        tap(cil, R.id.calculate_with_V);
        assertEquals(cil.getString(R.string.more_0_patrat), error(cil, R.id.input_h));
        assertNull(shown(cil, R.id.cub_Sb));
    }
}
