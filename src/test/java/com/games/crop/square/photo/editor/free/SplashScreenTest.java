/*
 * Starts the launcher activity as the system would and advances the main looper's clock by the
 * splash delay. Before the delay nothing must have started; afterwards the main menu must have
 * been started and the splash must be finishing.
 */
package com.games.crop.square.photo.editor.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app from its launcher, as its host does, through to the main menu. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Test
    public void splashOpensTheMainMenuAfterItsDelayAndCloses() {
        // setup() runs onCreate, which posts the delayed task on the main looper.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // Moves the paused main-looper clock forward by the delay and runs every task that falls
        // due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashScreen.SPLASH_DELAY_MS));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Sajji_Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
