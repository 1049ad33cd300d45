/*
 * Stand-in for the analytics SDK, which is not served: keeps what it is told and logs the game
 * sessions; sends nothing.
 */
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

public class UMGameAgent {
    private static final String TAG = "UMGameAgent";
    static Context sContext;

    public static void init(Context context) {
        sContext = context;
    }

    public static void onResume(Context context) {
        Log.i(TAG, "session start " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.i(TAG, "session end " + context.getClass().getSimpleName());
    }
}
