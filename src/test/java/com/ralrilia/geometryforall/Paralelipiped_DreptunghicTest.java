/*
 * Tests the rectangular box calculator. The inputs r, R, P and S carry side a, side b, height and
 * volume, as the worked results show. Each button takes three of them, leaves the result fields
 * for the typed values null and fills the rest. The errors test checks a missing side and then a
 * zero volume.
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
public class Paralelipiped_DreptunghicTest {

    /**
     * Created with the test instance, and JUnit makes one per test method, so every test starts on
     * a fresh screen and values typed in one test never reach another.
     */
    private final Paralelipiped_Dreptunghic box = open(Paralelipiped_Dreptunghic.class);

    @Test
    public void sidesAndVolume() {
        type(box, R.id.r, "1.5");
        type(box, R.id.R, "2");
        type(box, R.id.S, "7");
        tap(box, R.id.calculate_with_a);
        assertNull(shown(box, R.id.par_A));
        assertNull(shown(box, R.id.par_B));
        // For a=1.5, b=2 and V=7: h=7/(1.5·2)≈2.333, d1=√(2.25+4)=2.5, d2=√(6.25+5.444)≈3.42,
        // Sb=3, Sl=2·3.5·2.333≈16.333, and St=Sl+2·Sb≈22.333.
        assertEquals("h=2.333", shown(box, R.id.par_H));
        assertEquals("d1=2.5", shown(box, R.id.par_D1));
        assertEquals("d2=3.42", shown(box, R.id.par_d2));
        assertEquals("Sb=3", shown(box, R.id.cub_Sb));
        assertEquals("Sl=16.333", shown(box, R.id.cub_Sl));
        assertEquals("St=22.333", shown(box, R.id.cub_St));
        assertNull(shown(box, R.id.cub_V));
    }

    @Test
    public void sidesAndHeight() {
        type(box, R.id.r, "1.5");
        type(box, R.id.R, "2");
        type(box, R.id.P, "2.5");
        tap(box, R.id.calculate_with_d);
        assertNull(shown(box, R.id.par_A));
        assertNull(shown(box, R.id.par_H));
        assertEquals("d1=2.5", shown(box, R.id.par_D1));
        // With height 2.5: d2=√(6.25+6.25)≈3.536, Sl=7·2.5=17.5, St=23.5, V=3·2.5=7.5.
        assertEquals("d2=3.536", shown(box, R.id.par_d2));
        assertEquals("Sb=3", shown(box, R.id.cub_Sb));
        assertEquals("Sl=17.5", shown(box, R.id.cub_Sl));
        assertEquals("St=23.5", shown(box, R.id.cub_St));
        assertEquals("V=7.5", shown(box, R.id.cub_V));
    }

    @Test
    public void widthHeightAndVolume() {
        type(box, R.id.R, "2");
        type(box, R.id.P, "2.5");
        type(box, R.id.S, "7");
        tap(box, R.id.calculate_with_V);
        // a=7/(2·2.5)=1.4, d1=√(1.96+4)≈2.441, d2=√(5.96+6.25)≈3.494, Sb=2.8, Sl=2·3.4·2.5=17,
        // St=22.6.
        assertEquals("a=1.4", shown(box, R.id.par_A));
        assertNull(shown(box, R.id.par_B));
        assertNull(shown(box, R.id.par_H));
        assertEquals("d1=2.441", shown(box, R.id.par_D1));
        assertEquals("d2=3.494", shown(box, R.id.par_d2));
        assertEquals("Sb=2.8", shown(box, R.id.cub_Sb));
        assertEquals("Sl=17", shown(box, R.id.cub_Sl));
        assertEquals("St=22.6", shown(box, R.id.cub_St));
        assertNull(shown(box, R.id.cub_V));
    }

    @Test
    public void errors() {
        type(box, R.id.R, "4");
        type(box, R.id.S, "24");
        tap(box, R.id.calculate_with_a);
        assertEquals(box.getString(R.string.insert_valid), error(box, R.id.input_paralel_a));
        assertNull(shown(box, R.id.par_D1));
        // A failed check is expected to leave every result empty, not only the one tied to the bad
        // field.
        assertNull(shown(box, R.id.cub_Sb));

        type(box, R.id.r, "3");
        // The volume field is overwritten with 0, while b=4 stays from the first half.
        type(box, R.id.S, "0");
        tap(box, R.id.calculate_with_a);
        assertEquals(box.getString(R.string.more_0_patrat), error(box, R.id.input_paralel_V));
        // The side error from the first tap must be cleared once a valid side is given.
        assertNull(error(box, R.id.input_paralel_a));
        assertNull(shown(box, R.id.par_D1));
    }
}
