/*
 * Static readers of device facts: the IMEI comes from TelephonyManager, brand and release string
 * from Build, and the version code from the constant built into BuildConfig.
 */
package com.valnoto.dsbc.utils;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.belnedex.www.mountainbikes_to_ztc_topnew_umeng.BuildConfig;

/**
 * Device facts sent to the ad-switch server.
 */
public class Utils {
    /**
     * Empty when the app may not read it (no READ_PHONE_STATE, or Android 10 and later).
     */
    public static String getIMEI(Context context) {
        // Only a SecurityException is caught and turned into an empty string; whatever getDeviceId
        // returns, null included, is passed through unchanged.
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm.getDeviceId();
        } catch (SecurityException e) {
            return "";
        }
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static int getVersionCode() {
        // Fixed when the app is built, not read from the installed package at run time.
        return BuildConfig.VERSION_CODE;
    }
}
