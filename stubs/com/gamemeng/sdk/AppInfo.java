/*
 * Stand-in for the ad-switch server, which cannot be reached: the answer comes from the system
 * property gamemeng.adShow (default true), so a run can turn ads off.
 */
package com.gamemeng.sdk;

public class AppInfo {
    String imei;
    String channel;
    String apkName;
    String phoneType;
    String osVersion;
    int versionCode;

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setApkName(String apkName) {
        this.apkName = apkName;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
