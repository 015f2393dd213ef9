/*
 * Robolectric tests of Cub, one per starting value, with a fresh activity for each test method.
 * The expected strings follow d = a√3, Sb = a², Sl = 4a², St = 6a² and V = a³, and the diagonal
 * line spells out the formula with the edge filled in.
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
public class CubTest {

    private final Cub cub = open(Cub.class);

    @Test
    public void edge() {
        // a = 2.5: d = 2.5·1.732 ≈ 4.33, Sb = 6.25, Sl = 25, St = 37.5, V = 15.625.
        type(cub, R.id.r, "2.5");
        tap(cub, R.id.calculate_with_a);
        assertNull(shown(cub, R.id.cub_A));
        assertEquals("d=2.5√3=4.33", shown(cub, R.id.cub_D));
        assertEquals("Sb=6.25", shown(cub, R.id.cub_Sb));
        assertEquals("Sl=25", shown(cub, R.id.cub_Sl));
        assertEquals("St=37.5", shown(cub, R.id.cub_St));
        assertEquals("V=15.625", shown(cub, R.id.cub_V));
    }

    @Test
    public void diagonal() {
        type(cub, R.id.R, "10");
        // d = 10: a = 10/√3 ≈ 5.774, Sb = 100/3 ≈ 33.333, St = 200, V ≈ 192.45.
        tap(cub, R.id.calculate_with_d);
        assertEquals("a=5.774", shown(cub, R.id.cub_A));
        assertNull(shown(cub, R.id.cub_D));
        assertEquals("Sb=33.333", shown(cub, R.id.cub_Sb));
        assertEquals("Sl=133.333", shown(cub, R.id.cub_Sl));
        assertEquals("St=200", shown(cub, R.id.cub_St));
        assertEquals("V=192.45", shown(cub, R.id.cub_V));
    }

    @Test
    public void volume() {
        type(cub, R.id.P, "27");
        tap(cub, R.id.calculate_with_V);
        assertEquals("a=3", shown(cub, R.id.cub_A));
        assertEquals("d=3√3=5.196", shown(cub, R.id.cub_D));
        assertEquals("Sb=9", shown(cub, R.id.cub_Sb));
        assertEquals("Sl=36", shown(cub, R.id.cub_Sl));
        assertEquals("St=54", shown(cub, R.id.cub_St));
        assertNull(shown(cub, R.id.cub_V));
    }

    @Test
    public void baseArea() {
        type(cub, R.id.S, "10");
        // Sb = 10: a = √10 ≈ 3.162, d = √30 ≈ 5.477, Sl = 40, St = 60, V = 10√10 ≈ 31.623.
        tap(cub, R.id.calculate_with_Sb);
        assertEquals("a=3.162", shown(cub, R.id.cub_A));
        assertEquals("d=3.162√3=5.477", shown(cub, R.id.cub_D));
        assertNull(shown(cub, R.id.cub_Sb));
        assertEquals("Sl=40", shown(cub, R.id.cub_Sl));
        assertEquals("St=60", shown(cub, R.id.cub_St));
        assertEquals("V=31.623", shown(cub, R.id.cub_V));
    }

    @Test
    public void errors() {
        // An empty edge field gives insert_valid. A zero volume then gives more_0_patrat and
        // clears the edge field's earlier error.
        tap(cub, R.id.calculate_with_a);
        assertEquals(cub.getString(R.string.insert_valid), error(cub, R.id.input_a));
        assertNull(shown(cub, R.id.cub_D));

        type(cub, R.id.P, "0");
        tap(cub, R.id.calculate_with_V);
        assertEquals(cub.getString(R.string.more_0_patrat), error(cub, R.id.input_V_cube));
        assertNull(error(cub, R.id.input_a));
        assertNull(shown(cub, R.id.cub_A));
    }
}
