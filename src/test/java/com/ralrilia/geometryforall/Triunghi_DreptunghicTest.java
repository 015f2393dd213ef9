/*
 * Checks the Triunghi_Dreptunghic screen for legs a and b, hypotenuse c, height h on the
 * hypotenuse, and area S. Inputs go into latura_a, latura_b, latura_c, latura_h and latura_S.
 * Results show b in L_cerc, c in aria_cerc, h in laturaH and S in laturaS, while r_cerc stays
 * hidden in every case shown. Each test uses one activity, so a later tap sees fields typed for an
 * earlier one.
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
public class Triunghi_DreptunghicTest {

    @Test
    public void aSGivesOtherLegHypotenuseAndHeight() {
        Triunghi_Dreptunghic s = open(Triunghi_Dreptunghic.class);
        type(s, R.id.latura_a, "3");
        type(s, R.id.latura_S, "6");
        tap(s, R.id.calculate_with_aS);
        // With a=3 and S=6: b=2S/a=4, c=√(a²+b²)=5 and h=ab/c=12/5=2.4.
        assertEquals("b=4", shown(s, R.id.L_cerc));
        assertEquals("c=5", shown(s, R.id.aria_cerc));
        assertEquals("h=2.4", shown(s, R.id.laturaH));
        assertNull(shown(s, R.id.laturaS));
        assertNull(shown(s, R.id.r_cerc));
    }

    @Test
    public void abGivesHypotenuseHeightAndArea() {
        Triunghi_Dreptunghic s = open(Triunghi_Dreptunghic.class);
        type(s, R.id.latura_a, "5");
        type(s, R.id.latura_b, "12");
        tap(s, R.id.calculate_with_ab);
        // With legs 5 and 12: c=13, h=60/13≈4.615 and S=ab/2=30.
        assertEquals("c=13", shown(s, R.id.aria_cerc));
        assertEquals("h=4.615", shown(s, R.id.laturaH));
        assertEquals("S=30", shown(s, R.id.laturaS));
        assertNull(shown(s, R.id.L_cerc));
        assertNull(shown(s, R.id.r_cerc));
    }

    @Test
    public void hcGivesAreaOnly() {
        Triunghi_Dreptunghic s = open(Triunghi_Dreptunghic.class);
        type(s, R.id.latura_c, "7");
        type(s, R.id.latura_h, "3.3");
        tap(s, R.id.calculate_with_hc);
        // S=c·h/2=7·3.3/2=11.55. No other result is derived from these two values.
        assertEquals("S=11.55", shown(s, R.id.laturaS));
        assertNull(shown(s, R.id.L_cerc));
        assertNull(shown(s, R.id.aria_cerc));
        assertNull(shown(s, R.id.laturaH));
    }

    @Test
    public void emptyAndZeroInputsShowErrorsAndHideResults() {
        Triunghi_Dreptunghic s = open(Triunghi_Dreptunghic.class);
        type(s, R.id.latura_c, "7");
        type(s, R.id.latura_h, "3.3");
        tap(s, R.id.calculate_with_hc);
        // This tap fails on the blank a after a successful hc tap, so textView11 must be hidden.
        tap(s, R.id.calculate_with_ab);
        assertEquals(s.getString(R.string.insert_valid), error(s, R.id.input_tr_dreptunghic_a));
        assertNull(shown(s, R.id.textView11));

        type(s, R.id.latura_h, "0");
        tap(s, R.id.calculate_with_hc);
        assertEquals(s.getString(R.string.more_0_patrat), error(s, R.id.input_tr_dreptunghic_h));
        assertNull(shown(s, R.id.laturaS));
    }

    @Test
    public void zeroStopsTheCalculation() {
        Triunghi_Dreptunghic s = open(Triunghi_Dreptunghic.class);
        type(s, R.id.latura_a, "0");
        type(s, R.id.latura_S, "6");
        tap(s, R.id.calculate_with_aS);
        // A zero leg is flagged and no other leg is derived from it.
        assertEquals(s.getString(R.string.more_0_patrat), error(s, R.id.input_tr_dreptunghic_a));
        assertNull(shown(s, R.id.L_cerc));
    }
}
