/*
 * Stand-in for the ad service SDK, which is not served: only the types and members that the app
 * calls. No network: loads answer on the main looper, ads are placeholder views.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManagerFactory {
    private static TTAdManager sManager;

    public static synchronized TTAdManager getInstance(Context context) {
        if (sManager == null) {
            sManager = new TTAdManager();
        }
        return sManager;
    }
}
