/*
 * Checks the Trunchi_con screen. The field r takes the large radius R, R takes the small radius r,
 * P takes the slant G and V takes the height h. calculate_with_a derives r from R, G and h;
 * calculate_with_d uses all four values; calculate_with_V derives G from R, r and h. Each success
 * fills the seven COMMON views. Bad input flags fields and hides relativeLayout, covering blanks,
 * zeros, R not above r, and a G that does not match R, r and h.
 */
package com.ralrilia.geometryforall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Trunchi_conTest {

    /**
     * The order is base areas SB and Sb, base circumferences PB and Pb, lateral area, total area
     * and volume.
     */
    private static final int[] COMMON = {R.id.cub_Sb, R.id.cub_Sb2, R.id.par_PB, R.id.par_Pb, R.id.cub_Sl,
            R.id.cub_St, R.id.cub_V};

    @Test
    public void largeRadiusSlantAndHeight() {
        Trunchi_con s = Screens.open(Trunchi_con.class);
        Screens.type(s, R.id.r, "6");
        Screens.type(s, R.id.P, "5");
        Screens.type(s, R.id.V, "4");
        Screens.tap(s, R.id.calculate_with_a);
        // With R=6, G=5 and h=4: r=R−√(G²−h²)=6−3=3. Then SB=36π, Sl=πG(R+r)=45π, St=90π and
        // V=πh(R²+Rr+r²)/3=84π≈263.894.
        assertEquals("r=3", Screens.shown(s, R.id.par_B));
        Screens.assertShown(s, COMMON, "SB=113.097", "Sb=28.274", "PB=37.699", "Pb=18.85", "Sl=141.372", "St=282.743",
                "V=263.894");
        assertNull(Screens.shown(s, R.id.par_AT));
    }

    @Test
    public void allFourValues() {
        Trunchi_con s = Screens.open(Trunchi_con.class);
        Screens.type(s, R.id.r, "5");
        Screens.type(s, R.id.R, "2");
        Screens.type(s, R.id.P, "5");
        Screens.type(s, R.id.V, "4");
        // These values satisfy G²=h²+(R−r)², since 25=16+9. Sl=π·5·7≈109.956 and V=52π≈163.363.
        Screens.tap(s, R.id.calculate_with_d);
        Screens.assertShown(s, COMMON, "SB=78.54", "Sb=12.566", "PB=31.416", "Pb=12.566", "Sl=109.956", "St=201.062",
                "V=163.363");
        assertNull(Screens.shown(s, R.id.par_B));
        assertNull(Screens.shown(s, R.id.par_AT));
    }

    @Test
    public void radiiAndHeightGiveSlant() {
        Trunchi_con s = Screens.open(Trunchi_con.class);
        Screens.type(s, R.id.r, "3");
        Screens.type(s, R.id.R, "1");
        Screens.type(s, R.id.V, "2");
        Screens.tap(s, R.id.calculate_with_V);
        // G=√(h²+(R−r)²)=√8≈2.828, so Sl=π·G·4≈35.543 and V=26π/3≈27.227.
        assertEquals("G=2.828", Screens.shown(s, R.id.par_AT));
        Screens.assertShown(s, COMMON, "SB=28.274", "Sb=3.142", "PB=18.85", "Pb=6.283", "Sl=35.543", "St=66.959",
                "V=27.227");
        assertNull(Screens.shown(s, R.id.par_B));
    }

    @Test
    public void badInputShowsErrorsAndHidesResults() {
        Trunchi_con s = Screens.open(Trunchi_con.class);
        View panel = s.findViewById(R.id.relativeLayout);
        Screens.tap(s, R.id.calculate_with_V);
        assertEquals(s.getString(R.string.insert_valid), Screens.error(s, R.id.input_R_trunchi));
        assertEquals(View.GONE, panel.getVisibility());

        Screens.type(s, R.id.r, "5");
        Screens.type(s, R.id.R, "2");
        Screens.type(s, R.id.V, "0");
        Screens.tap(s, R.id.calculate_with_V);
        assertEquals(s.getString(R.string.more_0_patrat), Screens.error(s, R.id.input_h_trunchi));
        assertEquals(View.GONE, panel.getVisibility());

        Screens.type(s, R.id.P, "6");
        Screens.type(s, R.id.V, "4");
        // G=6 does not match R=5, r=2 and h=4, so the error spells out those values and the
        // matching G=5.
        Screens.tap(s, R.id.calculate_with_d);
        assertEquals(s.getString(R.string.IF) + " R=5, r=2, h=4 " + s.getString(R.string.than) + " G=5",
                Screens.error(s, R.id.input_G_trunchi));
        assertEquals(View.GONE, panel.getVisibility());

        Screens.type(s, R.id.r, "1");
        Screens.type(s, R.id.R, "3");
        // R=1 is not above r=3. Each field's error names the other field's value as its bound.
        Screens.tap(s, R.id.calculate_with_V);
        assertEquals(s.getString(R.string.insert_grater) + " 3", Screens.error(s, R.id.input_R_trunchi));
        assertEquals(s.getString(R.string.insert_lower) + " 1", Screens.error(s, R.id.input_r_trunchi));
        assertEquals(View.GONE, panel.getVisibility());
    }
}
