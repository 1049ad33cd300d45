/*
 * Sets the system property gamemeng.adShow to false before any test in the class runs, so the ad
 * switch answers off. It then checks that preloading and showing interstitials and banners asks
 * nothing of the ad service, opens no dialog and adds nothing to the window.
 */
package com.valnoto.dsbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.ViewGroup;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdSwitchOffTest {
    @BeforeClass
    public static void switchAdsOff() {
        // This runs before any activity in the class is built.
        System.setProperty("gamemeng.adShow", "false");
    }

    @Test
    public void noAdIsLoadedOrShownAndTheAdButtonIsHidden() throws Exception {
        UnityPlayerActivity game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        // the switch thread must have answered before the game asks
        Thread.sleep(500);
        assertFalse(ShowAdActivity.IsShowAdButton());
        ViewGroup decor = (ViewGroup) game.getWindow().getDecorView();
        // The child count is taken before any ad call, so a banner container added to the window
        // would show up as a difference.
        int children = decor.getChildCount();

        ShowAD.GameADprestrain(2);
        ShowAD.GameBannerADprestrain();
        TestSupport.idleFor(0);
        ShowAD.GameADshow(2);
        TestSupport.idleFor(0);
        // No load lines were written: with the switch off, no request reached the ad service.
        assertEquals(0, TestSupport.logs("TTAdNative").size());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(children, decor.getChildCount());
    }
}
