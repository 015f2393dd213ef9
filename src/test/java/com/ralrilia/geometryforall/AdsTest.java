/*
 * Robolectric tests of the ad behaviour: the countdown in Cerc, how a pause keeps its time left,
 * the Pentagon promo button's five-second timeout and store link, and the Binder dispatch of an
 * l11 implementation. Time moves forward by idling the main looper, so delayed tasks run as if the
 * clock had advanced. The countdown is read by reflection from the activity's private
 * timeRemaining field.
 */
package com.ralrilia.geometryforall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;

import com.google.android.gms.internal.l11;
import com.google.android.gms.internal.o11;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Runs the main-looper tasks that fall due within the given span and moves the shadow clock
     * forward by that much.
     */
    private static void passTime(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The countdown's time left, as the screen keeps it for a pause. */
    private static long timeLeft(Activity screen) throws Exception {
        // The field is looked up by name, so renaming timeRemaining in the activity makes
        // getDeclaredField throw NoSuchFieldException and fails every test that reads it.
        java.lang.reflect.Field field = screen.getClass().getDeclaredField("timeRemaining");
        field.setAccessible(true);
        return field.getLong(screen);
    }

    @Test
    public void interstitialShowsWhenTheCountdownRunsOutAndTheCountdownStartsAgain() throws Exception {
        Cerc cerc = Screens.open(Cerc.class);
        // At 119.5 s into the countdown, at most 500 ms may be left. One more second passes the
        // end, after which a fresh count must hold more than 119 s.
        passTime(119_500);
        assertTrue(timeLeft(cerc) <= 500);
        // the ad shows and closes, the next one is asked for and the two minutes start again
        passTime(1_000);
        assertTrue(timeLeft(cerc) > 119_000);
    }

    @Test
    public void pauseHoldsTheTimeLeftUntilResume() throws Exception {
        ActivityController<Cerc> controller = Robolectric.buildActivity(Cerc.class).setup();
        // 30 s run, then 200 s pass while paused. The count must still be near 120 − 30 = 90 s,
        // with up to 1 s of slack. After resume, 89.5 s later it is under 1 s, then it starts
        // again.
        passTime(30_000);
        controller.pause();
        passTime(200_000);
        long left = timeLeft(controller.get());
        assertTrue(left > 89_000 && left <= 90_000);
        controller.resume();
        passTime(89_500);
        assertTrue(timeLeft(controller.get()) <= 1_000);
        passTime(1_000);
        assertTrue(timeLeft(controller.get()) > 119_000);
    }

    @Test
    public void promoButtonHidesAfterFiveSecondsAndOpensTheStore() {
        Pentagon pentagon = Screens.open(Pentagon.class);
        View promo = pentagon.findViewById(R.id.imageButton);
        assertEquals(View.VISIBLE, promo.getVisibility());
        promo.performClick();
        Intent store = shadowOf(pentagon).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("play.google.com", store.getData().getHost());
        // At 4.9 s after onCreate posted the hide task, the button is still visible; 200 ms more
        // crosses the 5 s delay and the task sets it to GONE.
        passTime(4_900);
        assertEquals(View.VISIBLE, promo.getVisibility());
        passTime(200);
        assertEquals(View.GONE, promo.getVisibility());
    }

    /**
     * Binder implementing o11 whose asBinder returns itself, so it can sit in the list that c1
     * returns and be written into the reply Parcel.
     */
    private static class Image extends Binder implements o11 {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    @Test
    public void attributionInfoAnswersCodesTwoAndThreeAndDeclinesOthers() throws Exception {
        final Image image = new Image();
        l11 info = new l11() {
            @Override
            public String p1() {
                return "Ad";
            }

            @Override
            public List<o11> c1() {
                return Collections.<o11>singletonList(image);
            }
        };
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // Code 2 replies with the no-exception header, consumed by readException, followed by p1's
        // string; code 3 sends the same header followed by c1's list.
        assertTrue(info.transact(2, data, reply, 0));
        reply.readException();
        assertEquals("Ad", reply.readString());

        reply = Parcel.obtain();
        assertTrue(info.transact(3, data, reply, 0));
        reply.readException();
        assertEquals(Arrays.asList(image), reply.readArrayList(getClass().getClassLoader()));

        reply = Parcel.obtain();
        // INTERFACE_TRANSACTION answers with the interface descriptor alone, without an exception
        // header. An unknown code such as 4 returns false.
        assertTrue(info.transact(IBinder.INTERFACE_TRANSACTION, data, reply, 0));
        assertEquals("com.google.android.gms.ads.internal.formats.client.IAttributionInfo",
                reply.readString());

        assertFalse(info.transact(4, data, Parcel.obtain(), 0));
    }
}
