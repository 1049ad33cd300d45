/*
 * One static switch, false until setDebugOpen(true), gates every toast for the whole process. The
 * two-argument overload passes Toast.LENGTH_SHORT, and the flag is read each time show runs.
 */
package com.valnoto.dsbc.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts only while debug is open; the caller must be on a thread with a Looper.
 */
public class TToast {
    private static boolean debugOpen;

    public static void setDebugOpen(boolean debugOpen) {
        TToast.debugOpen = debugOpen;
    }

    public static void show(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, String msg, int duration) {
        if (debugOpen) {
            Toast.makeText(context, msg, duration).show();
        }
    }
}
