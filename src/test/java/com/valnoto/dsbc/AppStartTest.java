/*
 * Robolectric creates MyApplication before the test runs. The test checks that startup leaves the
 * static instance set, debug off and release IDs chosen. It also checks that there is one ad
 * manager, which TTAdManagerHolder hands back again, configured once with setAppId and setName and
 * without debug mode, and that the background ad switch then answers on.
 */
package com.valnoto.dsbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.valnoto.dsbc.config.TTAdManagerHolder;
import com.valnoto.dsbc.constant.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void startSetsUpTheAdManagerOnceWithReleaseIdsAndAsksTheAdSwitch() throws Exception {
        assertSame(RuntimeEnvironment.getApplication(), MyApplication.instance);
        assertFalse(MyApplication.isIsDebug());
        assertEquals(Constant.AdIdType.Relelse, Constant.getConstantType());
        // assertSame shows that the holder returns the manager that already exists and does not
        // build a second one.
        assertSame(MyApplication.ttAdManager, TTAdManagerHolder.getInstance(MyApplication.instance, true));

        List<String> told = TestSupport.logs("TTAdManager");
        // The count must be exactly 1, not just present: a second setup would log the same line
        // twice.
        assertEquals(1, Collections.frequency(told, "setAppId 5007984"));
        assertEquals(1, Collections.frequency(told, "setName dsbc"));
        assertFalse(told.contains("openDebugMode true"));
        TestSupport.awaitAdSwitch(true);
    }
}
