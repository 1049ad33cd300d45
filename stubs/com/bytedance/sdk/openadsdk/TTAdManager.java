/*
 * Stand-in for the ad service SDK, which is not served: only the types and members that the app
 * calls. No network: loads answer on the main looper, ads are placeholder views.
 */
package com.bytedance.sdk.openadsdk;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

/**
 * Logs each setting it is given; keeps the global download listener for the ads' taps.
 */
public class TTAdManager {
    private static final String TAG = "TTAdManager";
    static TTAppDownloadListener sGlobalDownloadListener;

    /**
     * Every setter only logs here; the SDK's manager applies the setting to its configuration.
     */
    private TTAdManager told(String what, Object value) {
        Log.i(TAG, what + " " + value);
        return this;
    }

    public TTAdManager setAppId(String appId) {
        return told("setAppId", appId);
    }

    public TTAdManager isUseTextureView(boolean use) {
        return told("isUseTextureView", use);
    }

    public TTAdManager setName(String name) {
        return told("setName", name);
    }

    public TTAdManager setTitleBarTheme(int theme) {
        return told("setTitleBarTheme", theme);
    }

    public TTAdManager setAllowShowNotifiFromSDK(boolean allow) {
        return told("setAllowShowNotifiFromSDK", allow);
    }

    public TTAdManager setAllowLandingPageShowWhenScreenLock(boolean allow) {
        return told("setAllowLandingPageShowWhenScreenLock", allow);
    }

    public TTAdManager setGlobalAppDownloadListener(TTAppDownloadListener listener) {
        sGlobalDownloadListener = listener;
        return told("setGlobalAppDownloadListener", listener);
    }

    public TTAdManager setDirectDownloadNetworkType(int... types) {
        return told("setDirectDownloadNetworkType", types.length);
    }

    public TTAdManager openDebugMode() {
        return told("openDebugMode", true);
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /**
     * Asks for the phone-state permission when it is not granted yet and the context can ask.
     */
    public void requestPermissionIfNecessary(Context context) {
        String permission = Manifest.permission.READ_PHONE_STATE;
        if (context instanceof Activity
                && context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            ((Activity) context).requestPermissions(new String[]{permission}, 0);
        }
    }
}
