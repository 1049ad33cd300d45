/*
 * Returns the TTAdManager from TTAdManagerFactory and configures it only on the first call in the
 * process. Double-checked locking on the class lets the first caller run doInit, so the isDebug
 * argument of later calls has no effect. doInit reads the app ID from Constant and the app name
 * through MyApplication.instance, so both must be ready before the first call.
 */
package com.valnoto.dsbc.config;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdManagerFactory;
import com.valnoto.dsbc.MyApplication;
import com.valnoto.dsbc.R;
import com.valnoto.dsbc.constant.Constant;
import com.valnoto.dsbc.service.AppDownloadStatusListener;

public class TTAdManagerHolder {
    private static boolean sInit;

    public static TTAdManager getInstance(Context context, boolean isDebug) {
        TTAdManager ttAdManager = TTAdManagerFactory.getInstance(context);
        if (!sInit) {
            synchronized (TTAdManagerHolder.class) {
                if (!sInit) {
                    doInit(ttAdManager, context, isDebug);
                    sInit = true;
                }
            }
        }
        return ttAdManager;
    }

    private static void doInit(TTAdManager ttAdManager, Context context, boolean isDebug) {
        ttAdManager.setAppId(Constant.getAdAppIdToTopNew())
                .isUseTextureView(true)
                .setName(MyApplication.instance.getString(R.string.app_name))
                .setTitleBarTheme(TTAdConstant.TITLE_BAR_THEME_DARK)
                .setAllowShowNotifiFromSDK(true)
                .setAllowLandingPageShowWhenScreenLock(true)
                .setGlobalAppDownloadListener(new AppDownloadStatusListener(context))
                .setDirectDownloadNetworkType(TTAdConstant.NETWORK_STATE_WIFI,
                        TTAdConstant.NETWORK_STATE_3G);
        if (isDebug) {
            ttAdManager.openDebugMode();
        }
    }
}
