/*
 * Pins how game-script ad indexes map to ad-service slot IDs and in what rhythm interstitial and
 * reward-video loads take turns. It reads this from logs: the TTAdNative lines the ad service
 * writes on each load, and the LogUtil line in which the app names the chosen slot. Both helpers
 * call ShowAD.GameADprestrain, so every call moves that slot's turn count on, and the assertions
 * hold only in the order they are written.
 */
package com.valnoto.dsbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tencent.tmgp.cqwx.wmhx.log.LogUtil;
import com.valnoto.dsbc.constant.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdSlotRulesTest {
    /** What the ad service was asked to load for each index. */
    private static List<String> loads(int... indexes) {
        List<String> loads = new ArrayList<>();
        for (int index : indexes) {
            // The log size is taken before the call, so the entry at that old size is the first
            // line this load wrote; a preload that writes nothing would make get throw
            // IndexOutOfBoundsException.
            List<String> before = TestSupport.logs("TTAdNative");
            ShowAD.GameADprestrain(index);
            List<String> after = TestSupport.logs("TTAdNative");
            loads.add(after.get(before.size()));
        }
        return loads;
    }

    /** The slot's ID that an index maps to, as the app logs it before it picks a video turn. */
    private static String slot(int index) {
        ShowAD.GameADprestrain(index);
        List<String> log = TestSupport.logs("LogUtil");
        // Takes the newest LogUtil line and keeps the text after the full-width colon ： rather
        // than an ASCII colon; with no ： present, indexOf gives -1 and the whole line is returned.
        String line = log.get(log.size() - 1);
        return line.substring(line.indexOf('：') + 1);
    }

    @Test
    public void indexesMapToSlotsAndSlotsOneAndThreeAlternateWithAVideo() throws Exception {
        Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        // Loads are asked for only after the switch thread has reported that ads may show.
        TestSupport.awaitAdSwitch(true);
        // Slot 1's first, second and third loads are interstitial, video and interstitial.
        assertEquals(Arrays.asList("interaction 907984833", "rewardVideo 907984996", "interaction 907984833"),
                loads(1, 1, 1));
        // Slot 3 keeps its own count: two interstitials, and then a video on the third load.
        assertEquals(Arrays.asList("interaction 907984965", "interaction 907984965", "rewardVideo 907984969"),
                loads(3, 3, 3));

        // slot reads LogUtil lines, which are written only while this flag is open.
        LogUtil.Companion.setDebugOpen(true);
        List<String> release = Constant.getInteractionList();
        assertEquals(Arrays.asList("907984833", "907984348", "907984965", "907984347", "907984347"),
                Arrays.asList(slot(1), slot(2), slot(3), slot(4), slot(5)));
        // Indexes outside 1 to 5, here 0 and 9, still resolve to an ID from the release
        // interaction list and do not fail.
        assertTrue(release.contains(slot(0)));
        assertTrue(release.contains(slot(9)));

        Constant.setConstantType(Constant.AdIdType.Test);
        // In the test ID set, indexes 1, 4 and 7 all map to the same slot ID.
        assertEquals(Arrays.asList("901121417", "901121417", "901121417"), Arrays.asList(slot(1), slot(4), slot(7)));
    }
}
