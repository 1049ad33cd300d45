/*
 * The debug flag starts false, so every call is silent until setDebugOpen(true); i and e always
 * write under the fixed tag LogUtil, while d uses the caller's tag, and tests read these lines
 * back by tag.
 */
package com.tencent.tmgp.cqwx.wmhx.log;

import android.util.Log;

/**
 * Logs through android.util.Log only while debug is open. Callers use the static Companion.
 */
public class LogUtil {
    public static final LogUtil Companion = new LogUtil();
    private static final String TAG = "LogUtil";
    /**
     * This flag belongs to each instance rather than the class, so only Companion's flag counts
     * for callers that log through Companion.
     */
    private boolean debugOpen;

    public void setDebugOpen(boolean debugOpen) {
        this.debugOpen = debugOpen;
    }

    public void i(String msg) {
        if (debugOpen) {
            Log.i(TAG, msg);
        }
    }

    public void d(String tag, String msg) {
        if (debugOpen) {
            Log.d(tag, msg);
        }
    }

    public void e(String msg) {
        if (debugOpen) {
            Log.e(TAG, msg);
        }
    }
}
