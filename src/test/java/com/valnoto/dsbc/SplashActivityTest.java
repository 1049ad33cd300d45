/*
 * Checks each way the splash screen hands over to the game: an error with the release splash ID,
 * the skip button, the end of the ad's countdown, and a resume after the screen was stopped. Every
 * path must start UnityPlayerActivity and finish the splash. A splash built later in the same
 * process must leave at once and must not open the game a second time when its timers run out.
 */
package com.valnoto.dsbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.FrameLayout;

import com.valnoto.dsbc.activity.SplashActivity;
import com.valnoto.dsbc.constant.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.valnoto.dsbc.TestSupport.find;
import static com.valnoto.dsbc.TestSupport.idleFor;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private ActivityController<SplashActivity> start(Constant.AdIdType ids) {
        // The ID set is chosen before the activity is built, because setup runs onCreate straight
        // away.
        Constant.setConstantType(ids);
        return Robolectric.buildActivity(SplashActivity.class).setup();
    }

    private static void assertGameOpened(SplashActivity splash) {
        // getNextStartedActivity takes the recorded intent out of the queue, so a second call
        // returns null unless another start has happened.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(UnityPlayerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void releaseSplashIdErrorsAndOpensTheGame() {
        SplashActivity splash = start(Constant.AdIdType.Relelse).get();
        // Running the looper delivers the release load's error, which opens the game with no ad
        // shown.
        idleFor(0);
        assertGameOpened(splash);
    }

    @Test
    public void splashAdShowsAndItsSkipOpensTheGame() {
        SplashActivity splash = start(Constant.AdIdType.Test).get();
        FrameLayout container = splash.findViewById(R.id.splash_container);
        assertTrue(find(container, "开屏广告") != null);
        // With test IDs the splash placeholder is showing and the game has not been opened yet.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // The skip opens the game at once, with no looper run needed, and empties the container.
        find(container, "跳过").performClick();
        assertGameOpened(splash);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void loadedSplashCancelsTheTwoSecondFallbackAndItsCountdownEndOpensTheGame() {
        SplashActivity splash = start(Constant.AdIdType.Test).get();
        // At 2500 ms the two-second fallback, which the load cancelled, has not fired; by 3500 ms
        // the countdown has ended and opened the game.
        idleFor(2500);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idleFor(1000);
        assertGameOpened(splash);
    }

    @Test
    public void resumeAfterTheSplashWasStoppedOpensTheGameAtOnceAndOnlyOnce() {
        ActivityController<SplashActivity> controller = start(Constant.AdIdType.Test);
        // Stopping while the ad is showing does not open the game; coming back opens it at once.
        controller.pause().stop();
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        controller.restart().start().resume();
        assertGameOpened(controller.get());

        // a splash opened again in the same process leaves at once too
        SplashActivity again = start(Constant.AdIdType.Test).get();
        // The second splash opens the game during setup; the 3500 ms looper run that follows, past
        // both the fallback and the countdown, must start nothing more.
        assertGameOpened(again);
        idleFor(3500);
        assertNull(shadowOf(again).getNextStartedActivity());
    }
}
