/*
 * Stand-in for the ad service SDK, which is not served: only the types and members that the app
 * calls. No network: loads answer on the main looper, ads are placeholder views.
 */
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public static final int TITLE_BAR_THEME_DARK = 1;
    public static final int NETWORK_STATE_3G = 3;
    public static final int NETWORK_STATE_WIFI = 4;
}
