/*
 * Stand-in for the analytics SDK, which is not served: keeps what it is told and logs the game
 * sessions; sends nothing.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    static Context sContext;
    static int sDeviceType;
    static String sPushSecret;
    static boolean sEncryptEnabled;
    static boolean sLogEnabled;

    public static void init(Context context, int deviceType, String pushSecret) {
        sContext = context;
        sDeviceType = deviceType;
        sPushSecret = pushSecret;
    }

    public static void setEncryptEnabled(boolean enabled) {
        sEncryptEnabled = enabled;
    }

    /**
     * This only stores the flag and logs nothing, whereas Umeng's setLogEnabled(true) turns on the
     * SDK's Logcat output.
     */
    public static void setLogEnabled(boolean enabled) {
        sLogEnabled = enabled;
    }
}
