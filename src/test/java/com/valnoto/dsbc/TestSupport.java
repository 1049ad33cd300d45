/*
 * Gives the tests control over time and a way to read what the app shows. Robolectric's main
 * looper is paused, so nothing posted runs until idleFor moves its clock. The ad switch answers on
 * a background thread, which is why awaitAdSwitch polls the app's static flag instead of running
 * the looper.
 */
package com.valnoto.dsbc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Runs the app's main looper and reads what its screens and logs show. */
final class TestSupport {
    static void idleFor(long millis) {
        // idleFor(0) runs only what is already due, such as plain posts; a delayed message needs a
        // span that reaches its time, for example 2500 ms for a 2 s timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The ad switch is asked on a background thread when the app starts. */
    static void awaitAdSwitch(boolean shown) throws InterruptedException {
        // Polls up to 100 times at 50 ms, about 5 s in all, then asserts, so a late answer fails
        // showing the flag's current value.
        for (int i = 0; i < 100 && MyApplication.isIsShowAd() != shown; i++) {
            Thread.sleep(50);
        }
        assertEquals(shown, MyApplication.isIsShowAd());
    }

    static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        // Only lines written under exactly this tag are returned, in the order they were logged.
        ShadowLog.getLogsForTag(tag).forEach(log -> messages.add(log.msg));
        return messages;
    }

    /** The shown view whose text is the given one, or null. */
    static View find(View view, String text) {
        // Stops at any hidden view, so text inside an invisible container is never found even
        // though it is there.
        if (!view.isShown()) {
            return null;
        }
        // contentEquals needs the whole text to match; a substring does not count.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // Searches depth first, and the first match wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
