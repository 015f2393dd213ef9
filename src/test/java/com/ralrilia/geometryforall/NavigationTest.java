/*
 * Checks navigation between screens. assertButtonsOpen walks a menu screen's button list and
 * matches each click to the screen it starts. navigationButton finds the toolbar's icon. With
 * these, the tests check four things: the main menu, the two shape menus and the triangle menu
 * open the right screens; each screen's toolbar icon leads back to the main menu, or to the
 * triangle menu for triangles; the main menu's icon opens about; and MainActivity keeps its scroll
 * offset when recreated.
 */
package com.ralrilia.geometryforall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    /** Taps each button of a menu screen's scrolled list, in order, and checks what it opens. */
    private static void assertButtonsOpen(Class<? extends Activity> menu, Class<?>... screens) {
        Activity activity = Screens.open(menu);
        // The list is found by layout position rather than by id: it is the second child of the
        // toolbar's parent, and its first child holds the buttons. A layout that moves the list or
        // wraps the buttons differently breaks this lookup.
        ViewGroup list = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.toolbar).getParent()).getChildAt(1);
        ViewGroup buttons = (ViewGroup) list.getChildAt(0);
        // The count check makes a missing or extra button fail even when every listed screen
        // opens.
        assertEquals(screens.length, buttons.getChildCount());
        for (int i = 0; i < screens.length; i++) {
            buttons.getChildAt(i).performClick();
            assertEquals(new ComponentName(activity, screens[i]),
                    shadowOf(activity).getNextStartedActivity().getComponent());
        }
    }

    /**
     * Returns the toolbar's first ImageButton child, which is taken as the navigation icon, and
     * throws AssertionError when the toolbar has none.
     */
    private static View navigationButton(Activity activity) {
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        throw new AssertionError("no navigation button");
    }

    @Test
    public void mainActivityButtonsOpenTheirScreens() {
        assertButtonsOpen(MainActivity.class, Figuri.class, Corpuri.class, Cerc.class, Square.class,
                Dreptunghi.class, Paralelogram.class, Romb.class, Trapez.class, Tip_Triunghi.class,
                Pentagon.class, Hexagon.class, Cub.class, Paralelipiped_Dreptunghic.class,
                Cilindru.class, Conus.class, Sfera.class, Piramida_patrulatera.class,
                Prisma_Triunghiulara.class, Trunchi_con.class, Trunchi_piramida.class);
    }

    @Test
    public void menuScreensOpenTheirScreens() {
        assertButtonsOpen(Figuri.class, Cerc.class, Square.class, Dreptunghi.class,
                Paralelogram.class, Romb.class, Trapez.class, Tip_Triunghi.class, Pentagon.class,
                Hexagon.class);
        assertButtonsOpen(Corpuri.class, Cub.class, Paralelipiped_Dreptunghic.class,
                Cilindru.class, Conus.class, Sfera.class, Piramida_patrulatera.class,
                Prisma_Triunghiulara.class, Trunchi_con.class, Trunchi_piramida.class);
        assertButtonsOpen(Tip_Triunghi.class, TScalen.class, Triunghi_Dreptunghic.class,
                Triunghi_Isoscel.class, TObtuz.class, Triunghi_Echilateral.class, TAscutit.class);
    }

    @Test
    public void backArrowReturnsToMainAndInfoIconOpensAbout() {
        // Order matters: the last six entries are the triangle screens, and the check below uses
        // that count to choose the expected target.
        Class<?>[] screens = {Figuri.class, Corpuri.class, Tip_Triunghi.class, about.class,
                Hexagon.class, Cerc.class, Sfera.class, Pentagon.class, Square.class,
                Dreptunghi.class, Paralelogram.class, Romb.class, Trapez.class, Cub.class,
                Cilindru.class, Conus.class, Paralelipiped_Dreptunghic.class,
                Piramida_patrulatera.class, Prisma_Triunghiulara.class, Trunchi_con.class,
                Trunchi_piramida.class,
                // the triangles go back to the triangle menu
                Triunghi_Echilateral.class, TAscutit.class, TObtuz.class, TScalen.class,
                Triunghi_Isoscel.class, Triunghi_Dreptunghic.class};
        for (int i = 0; i < screens.length; i++) {
            Activity activity = Screens.open(screens[i].asSubclass(Activity.class));
            navigationButton(activity).performClick();
            // With 27 screens, i from 0 to 20 expects MainActivity and i from 21 to 26 expects
            // Tip_Triunghi. A screen added after the triangles would shift this split.
            Class<?> back = i < screens.length - 6 ? MainActivity.class : Tip_Triunghi.class;
            // The simple class name is the failure message, so a failing case names its screen.
            assertEquals(screens[i].getSimpleName(), new ComponentName(activity, back),
                    shadowOf(activity).getNextStartedActivity().getComponent());
        }
        MainActivity main = Screens.open(MainActivity.class);
        // On MainActivity the same icon opens about instead of going back.
        navigationButton(main).performClick();
        assertEquals(new ComponentName(main, about.class),
                shadowOf(main).getNextStartedActivity().getComponent());
    }

    @Test
    public void mainActivityKeepsItsScrollPositionWhenRecreated() {
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup();
        ((ScrollView) controller.get().findViewById(R.id.mascroll)).scrollTo(0, 300);
        // recreate() runs the save and restore cycle, and idling the main looper lets any posted
        // work finish before the offset is read.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(300, ((ScrollView) controller.get().findViewById(R.id.mascroll)).getScrollY());
    }
}
