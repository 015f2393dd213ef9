/*
 * Robolectric tests of Conus, with a fresh activity for each test method. Each pair of known
 * values goes through its own calculate button, and the expected strings are traced from R² + h² =
 * G², Sb = πR², Sl = πRG and V = Sb·h/3. The errors test also covers the rule that the slant G
 * must exceed the height h.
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
public class ConusTest {

    private final Conus con = open(Conus.class);

    @Test
    public void slantAndHeight() {
        type(con, R.id.G, "6");
        type(con, R.id.h, "4");
        tap(con, R.id.calculate_with_a);
        assertEquals("R=4.472", shown(con, R.id.par_R));
        assertNull(shown(con, R.id.par_G));
        assertNull(shown(con, R.id.par_H));
        assertEquals("Sb=62.832", shown(con, R.id.cub_Sb));
        assertEquals("Sl=84.298", shown(con, R.id.cub_Sl));
        assertEquals("St=147.13", shown(con, R.id.cub_St));
        assertEquals("V=83.776", shown(con, R.id.cub_V));
    }

    @Test
    public void radiusAndSlant() {
        type(con, R.id.R, "2");
        type(con, R.id.G, "7");
        tap(con, R.id.calculate_with_d);
        assertNull(shown(con, R.id.par_R));
        assertNull(shown(con, R.id.par_G));
        assertEquals("h=6.708", shown(con, R.id.par_H));
        assertEquals("Sb=12.566", shown(con, R.id.cub_Sb));
        assertEquals("Sl=43.982", shown(con, R.id.cub_Sl));
        assertEquals("St=56.549", shown(con, R.id.cub_St));
        assertEquals("V=28.099", shown(con, R.id.cub_V));
    }

    @Test
    public void radiusAndHeight() {
        type(con, R.id.R, "2");
        type(con, R.id.h, "5");
        tap(con, R.id.calculate_with_V);
        assertNull(shown(con, R.id.par_R));
        assertEquals("G=5.385", shown(con, R.id.par_G));
        assertNull(shown(con, R.id.par_H));
        assertEquals("Sb=12.566", shown(con, R.id.cub_Sb));
        assertEquals("Sl=33.836", shown(con, R.id.cub_Sl));
        assertEquals("St=46.402", shown(con, R.id.cub_St));
        assertEquals("V=20.944", shown(con, R.id.cub_V));
    }

    @Test
    public void heightAndVolume() {
        type(con, R.id.h, "3");
        type(con, R.id.V, "10");
        tap(con, R.id.calculate_with_hV);
        assertEquals("R=1.784", shown(con, R.id.par_R));
        assertEquals("G=3.49", shown(con, R.id.par_G));
        assertNull(shown(con, R.id.par_H));
        assertEquals("Sb=10", shown(con, R.id.cub_Sb));
        assertEquals("Sl=19.564", shown(con, R.id.cub_Sl));
        assertEquals("St=29.564", shown(con, R.id.cub_St));
        assertNull(shown(con, R.id.cub_V));
    }

    @Test
    public void errors() {
        type(con, R.id.h, "4");
        tap(con, R.id.calculate_with_a);
        assertEquals(con.getString(R.string.insert_valid), error(con, R.id.input_G));
        assertNull(shown(con, R.id.cub_Sb));

        type(con, R.id.h, "3");
        type(con, R.id.V, "0");
        tap(con, R.id.calculate_with_hV);
        assertEquals(con.getString(R.string.more_0_patrat), error(con, R.id.input_V_c));
        assertNull(shown(con, R.id.cub_Sb));

        // G = 3 below h = 5 puts each bound into a message: insert_grater followed by h on the G
        // field, and insert_lower followed by G on the h field.
        type(con, R.id.G, "3");
        type(con, R.id.h, "5");
        tap(con, R.id.calculate_with_a);
        assertEquals(con.getString(R.string.insert_grater) + " 5", error(con, R.id.input_G));
        assertEquals(con.getString(R.string.insert_lower) + " 3", error(con, R.id.input_h_c));
        assertNull(shown(con, R.id.cub_Sb));
    }
}
