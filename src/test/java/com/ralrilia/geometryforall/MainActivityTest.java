/*
 * Opens MainActivity, checks its English toolbar title and taps the third button in the scrolled
 * list to confirm it starts Cerc. The started Intent is then used to build and set up Cerc, which
 * fails the test if that screen cannot be created from it.
 */
package com.ralrilia.geometryforall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsWithItsTitleAndOpensTheScreenATapNames() {
        MainActivity main = Screens.open(MainActivity.class);
        Toolbar toolbar = (Toolbar) main.findViewById(R.id.toolbar);
        assertEquals("Geometry", toolbar.getTitle().toString());

        // The buttons are the children of the ScrollView's single child, and index 2 is the circle
        // entry.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) main.findViewById(R.id.mascroll)).getChildAt(0);
        buttons.getChildAt(2).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(new ComponentName(main, Cerc.class), opened.getComponent());
        Robolectric.buildActivity(Cerc.class, opened).setup();
    }
}
