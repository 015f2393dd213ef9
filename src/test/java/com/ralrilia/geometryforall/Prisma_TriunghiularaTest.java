/*
 * Tests the regular triangular prism calculator. Field r holds the base edge a, R the height h, S
 * the base area and P the volume. The three buttons take edge and height, base area and volume, or
 * height and volume. Results are compared by position with assertShown and the typed quantities'
 * fields are expected null. The last two tests check empty and zero inputs on both inverse
 * formulas.
 */
package com.ralrilia.geometryforall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Prisma_TriunghiularaTest {

    @Test
    public void edgeAndHeight() {
        Prisma_Triunghiulara s = Screens.open(Prisma_Triunghiulara.class);
        Screens.type(s, R.id.r, "2");
        Screens.type(s, R.id.R, "5");
        Screens.tap(s, R.id.calculate_with_ah);
        // For a=2 and h=5: P=3·2=6, Sb=(√3/4)·4≈1.732, Sl=6·5=30, St=30+2·1.732≈33.464,
        // V=1.732·5≈8.66.
        Screens.assertShown(s, new int[] {R.id.perim_prisma, R.id.cub_Sb, R.id.cub_Sl, R.id.cub_St, R.id.cub_V},
                "P=6", "Sb=1.732", "Sl=30", "St=33.464", "V=8.66");
        assertNull(Screens.shown(s, R.id.cub_A));
        assertNull(Screens.shown(s, R.id.cub_D));
    }

    @Test
    public void baseAreaAndVolume() {
        Prisma_Triunghiulara s = Screens.open(Prisma_Triunghiulara.class);
        // The inputs are the rounded outputs of edgeAndHeight, so the inverse formulas are
        // expected to give back h=5 and a=2.
        Screens.type(s, R.id.S, "1.732");
        Screens.type(s, R.id.P, "8.66");
        Screens.tap(s, R.id.calculate_with_SbV);
        Screens.assertShown(s, new int[] {R.id.cub_D, R.id.cub_A, R.id.perim_prisma, R.id.cub_Sl, R.id.cub_St},
                "h=5", "a=2", "P=6", "Sl=30", "St=33.464");
        assertNull(Screens.shown(s, R.id.cub_Sb));
        assertNull(Screens.shown(s, R.id.cub_V));
    }

    @Test
    public void heightAndVolume() {
        Prisma_Triunghiulara s = Screens.open(Prisma_Triunghiulara.class);
        Screens.type(s, R.id.R, "5");
        Screens.type(s, R.id.P, "8.66");
        Screens.tap(s, R.id.calculate_with_hV);
        // Sb=V/h=8.66/5=1.732, then a and the rest follow as above.
        Screens.assertShown(s, new int[] {R.id.cub_Sb, R.id.cub_A, R.id.perim_prisma, R.id.cub_Sl, R.id.cub_St},
                "Sb=1.732", "a=2", "P=6", "Sl=30", "St=33.464");
        assertNull(Screens.shown(s, R.id.cub_D));
        assertNull(Screens.shown(s, R.id.cub_V));
    }

    @Test
    public void badInputShowsErrorsAndHidesResults() {
        Prisma_Triunghiulara s = Screens.open(Prisma_Triunghiulara.class);
        View panel = s.findViewById(R.id.relativeLayout);
        Screens.type(s, R.id.P, "8.66");
        // The base area is empty, so the error goes on its field.
        Screens.tap(s, R.id.calculate_with_SbV);
        assertEquals(s.getString(R.string.insert_valid), Screens.error(s, R.id.input_Sb_prisma));
        assertEquals(View.GONE, panel.getVisibility());

        // With h=5 and V=0, the zero volume is expected to be flagged on input_v_prisma.
        Screens.type(s, R.id.R, "5");
        Screens.type(s, R.id.P, "0");
        Screens.tap(s, R.id.calculate_with_hV);
        assertEquals(s.getString(R.string.more_0_patrat), Screens.error(s, R.id.input_v_prisma));
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void zeroStopsTheCalculation() {
        Prisma_Triunghiulara s = Screens.open(Prisma_Triunghiulara.class);
        Screens.type(s, R.id.S, "0");
        Screens.type(s, R.id.P, "20");
        Screens.tap(s, R.id.calculate_with_SbV);
        // A zero base area is rejected instead of dividing V by it, so no height is expected.
        assertEquals(s.getString(R.string.more_0_patrat), Screens.error(s, R.id.input_Sb_prisma));
        assertNull(Screens.shown(s, R.id.cub_D));

        Screens.type(s, R.id.R, "0");
        Screens.type(s, R.id.P, "20");
        Screens.tap(s, R.id.calculate_with_hV);
        // Likewise, a zero height gives an error instead of Sb=V/h.
        assertEquals(s.getString(R.string.more_0_patrat), Screens.error(s, R.id.input_h_prisma));
        assertNull(Screens.shown(s, R.id.cub_Sb));
    }
}
