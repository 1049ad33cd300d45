/*
 * Stand-in for the ad-switch server, which cannot be reached: the answer comes from the system
 * property gamemeng.adShow (default true), so a run can turn ads off.
 */
package com.gamemeng.sdk;

public class GGSdk {
    public static boolean adShow(AppInfo appInfo) {
        return Boolean.parseBoolean(System.getProperty("gamemeng.adShow", "true"));
    }
}
