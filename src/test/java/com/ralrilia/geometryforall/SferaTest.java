/*
 * Drives the Sfera screen under Robolectric through the Screens helpers. Each test opens a fresh
 * activity, types one value, taps the button for that input, and reads back either the three
 * result TextViews or a TextInputLayout error. The view for the quantity that was typed is
 * expected to be hidden, so a result never echoes its input.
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
public class SferaTest {

    @Test
    public void fromRadius() {
        Sfera a = open(Sfera.class);
        type(a, R.id.r, "2");
        tap(a, R.id.calculate_with_r);
        assertNull(shown(a, R.id.r_cerc));
        // With r=2, S=4πr²=16π≈50.265 and V=4πr³/3≈33.510. The volume is expected as 33.51, so
        // trailing zeros are dropped.
        assertEquals("S=50.265", shown(a, R.id.L_cerc));
        assertEquals("V=33.51", shown(a, R.id.aria_cerc));
    }

    @Test
    public void fromSurfaceArea() {
        Sfera a = open(Sfera.class);
        type(a, R.id.R, "100");
        tap(a, R.id.calculate_with_L);
        assertEquals("R=2.821", shown(a, R.id.r_cerc));
        assertNull(shown(a, R.id.L_cerc));
        assertEquals("V=94.032", shown(a, R.id.aria_cerc));
    }

    @Test
    public void fromVolumeTakesTheTrueCubeRoot() {
        Sfera a = open(Sfera.class);
        type(a, R.id.S, "1000");
        tap(a, R.id.calculate_with_S);
        // With V=1000, R=∛(3V/4π)=∛238.73≈6.204, and then S=4πR²≈483.598.
        assertEquals("R=6.204", shown(a, R.id.r_cerc));
        assertEquals("S=483.598", shown(a, R.id.L_cerc));
        assertNull(shown(a, R.id.aria_cerc));
    }

    @Test
    public void errors() {
        Sfera a = open(Sfera.class);
        tap(a, R.id.calculate_with_S);
        assertEquals(a.getString(R.string.insert_valid), error(a, R.id.input_V_sfera));
        assertEquals(View.GONE, a.findViewById(R.id.relativeLayout).getVisibility());
        // A zero gets a different message from a blank. This second tap also clears the error that
        // the first tap left on the volume input.
        type(a, R.id.r, "0");
        tap(a, R.id.calculate_with_r);
        assertEquals(a.getString(R.string.more_0_patrat), error(a, R.id.input_R_sfera));
        assertNull(error(a, R.id.input_V_sfera));
        assertEquals(View.GONE, a.findViewById(R.id.relativeLayout).getVisibility());
    }
}
