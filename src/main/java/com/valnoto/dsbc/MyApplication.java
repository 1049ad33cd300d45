/*
 * Sets up process-wide state at startup: debug flags for the log, toast and analytics helpers,
 * which ad ID set Constant serves, the shared TTAdManager, the splash screen's force-go-main flag,
 * analytics settings, and a background query for whether ads should be shown. onCreate runs these
 * in a fixed order. instance must be set before configTopNewAD, because TTAdManagerHolder reads
 * the app name through it. Constant's ID type must be chosen before that as well, because the
 * SDK's app ID is read from Constant. Other classes reach the results through the static instance,
 * ttAdManager and isShowAd fields.
 */
package com.valnoto.dsbc;

import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.valnoto.dsbc.activity.SplashActivity;
import com.valnoto.dsbc.config.TTAdManagerHolder;
import com.valnoto.dsbc.constant.Constant;
import com.valnoto.dsbc.utils.TToast;
import com.valnoto.dsbc.utils.Utils;
import com.gamemeng.sdk.AppInfo;
import com.gamemeng.sdk.GGSdk;
import com.tencent.tmgp.cqwx.wmhx.log.LogUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import org.jetbrains.annotations.NotNull;

public class MyApplication extends MultiDexApplication {
    @NotNull
    public static MyApplication instance;
    public static TTAdManager ttAdManager;
    private static boolean isDebug;
    /**
     * Starts false and stays false until the background query started in configShowAd returns;
     * callers read it through isIsShowAd.
     */
    private static boolean isShowAd = false;

    public static boolean isIsShowAd() {
        return isShowAd;
    }

    /**
     * 从服务器获取是否展示广告
     */
    private void configShowAd() {
        // The server query runs on its own thread so onCreate does not block on GGSdk.adShow.
        new Thread(() -> {
            isShowAd = getShowAdToService();
        }).start();
    }

    private boolean getShowAdToService() {
        // Packs IMEI, the fixed channel, package name, device brand, OS version and version code
        // into AppInfo; the boolean from GGSdk.adShow becomes isShowAd.
        AppInfo appInfo = new AppInfo();
        appInfo.setImei(Utils.getIMEI(this));
        appInfo.setChannel(Constant.AD_CUSTOM_APK_CHANNEL);
        appInfo.setApkName(instance.getApplicationInfo().packageName);
        appInfo.setPhoneType(Utils.getDeviceBrand());
        appInfo.setOsVersion(Utils.getSystemVersion());
        appInfo.setVersionCode(Utils.getVersionCode());
        return GGSdk.adShow(appInfo);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before configTopNewAD, since TTAdManagerHolder.doInit reads MyApplication.instance
        // for the app name.
        instance = this;
        MultiDex.install(this);
        // Both pass false, so release ad IDs are served and SDK, log and toast debug output stays
        // off.
        configDebugModel(false);
        configAdIdType(false);
        configTopNewAD();
        configUmeng();
        configShowAd();
    }

    private void configUmeng() {
        umengCommonCofig();
        UMUAppConfigs();
    }

    private void umengCommonCofig() {
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
        UMConfigure.setEncryptEnabled(true);
    }

    private void UMUAppConfigs() {
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_GAME);
    }

    private void configTopNewAD() {
        configTTAdManager();
        // With false, onResume of the splash does not skip straight to the main screen on first
        // launch.
        configSplashShowForeGoMain(false);
    }

    private void configTTAdManager() {
        ttAdManager = TTAdManagerHolder.getInstance(this, isDebug);
    }

    private void configDebugModel(boolean isDebug) {
        MyApplication.isDebug = isDebug;
        LogUtil.Companion.setDebugOpen(isDebug);
        TToast.setDebugOpen(isDebug);
        UMConfigure.setLogEnabled(isDebug);
    }

    private void configAdIdType(boolean isDebug) {
        if (isDebug) {
            Constant.setConstantType(Constant.AdIdType.Test);
        } else {
            Constant.setConstantType(Constant.AdIdType.Relelse);
        }
    }

    private void configSplashShowForeGoMain(boolean show) {
        SplashActivity.setmForceGoMain(show);
    }

    private void configAdBannerSize(int widthToDp, int heightToDp) {
        ShowAdActivity.setBannerWidthToDp(widthToDp);
        ShowAdActivity.setBannerHeightToDp(heightToDp);
    }

    public static boolean isIsDebug() {
        return isDebug;
    }
}
