/*
 * Holds two sets of ad IDs, release and test, and hands out the one chosen by the static
 * constantType, which defaults to Relelse and is set by MyApplication through setConstantType.
 * Each switching getter compares constantType when called, so a change affects later reads. The ID
 * lists are filled once in the static block. getAdIdToInsertScreenPay and getAdIdToInsertScreenBox
 * return release IDs whatever the type.
 */
package com.valnoto.dsbc.constant;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class Constant {
    @NotNull
    private static final String AD_APP_ID_TO_TOP_NEW = "5007984";

    @NotNull
    private static final String AD_ID_TO_SPLASH = "";
    @NotNull
    private static final String AD_ID_TO_BANNER = "";
    @NotNull
    private static final String AD_ID_TO_INSERT_SCREEN_PAY = "907984833";

    private static final String AD_ID_TO_INSERT_SCREEN_LOGIN = "907984348";
    private static final String AD_ID_TO_INSERT_SCREEN_ACCOUT = "907984347";
    private static final String AD_ID_TO_INSERT_SCREEN_BOX = "907984965";

    private static final String AD_ID_OF_SIMULATE_TO_PAY = "907984996";
    private static final String AD_ID_OF_SIMULATE_TO_BOX = "907984969";


    /**
     * Sent by MyApplication as the channel in the AppInfo passed to GGSdk.adShow; the same in both
     * modes.
     */
    public static final String AD_CUSTOM_APK_CHANNEL = "cq10000130";

    @NotNull
    private static final String TEST_AD_APP_ID_TO_TOP_NEW = "5001121";

    @NotNull
    private static final String TEST_AD_ID_TO_SPLASH = "801121648";
    @NotNull
    private static final String TEST_AD_ID_TO_BANNER = "901121987";
    @NotNull
    private static final String TEST_AD_ID_TO_INSERT_SCREEN = "901121417";

    /**
     * The two test simulate IDs hold the same value, so in Test mode getAdIdOfSimulateToPay and
     * getAdIdOfSimulateToBox return one ID.
     */
    private static final String TEST_AD_ID_OF_SIMULATE_TO_PAY = "901121430";
    private static final String TEST_AD_ID_OF_SIMULATE_TO_BOX = "901121430";

    /**
     * Reads made before MyApplication.configAdIdType runs get release IDs.
     */
    private static AdIdType constantType = AdIdType.Relelse;

    /**=================================广告ID===========================================================*/


    @NotNull
    public static String getAdAppIdToTopNew() {
        // With Test chosen this returns TEST_AD_APP_ID_TO_TOP_NEW; TTAdManagerHolder reads it only
        // once, so a later type change does not reach the SDK.
        return constantType == AdIdType.Relelse ? AD_APP_ID_TO_TOP_NEW : TEST_AD_APP_ID_TO_TOP_NEW;
    }

    @NotNull
    public static String getAdIdToSplash() {
        return constantType == AdIdType.Relelse ? AD_ID_TO_SPLASH : TEST_AD_ID_TO_SPLASH;
    }

    @NotNull
    public static String getAdIdToBanner() {
        return constantType == AdIdType.Relelse ? AD_ID_TO_BANNER : TEST_AD_ID_TO_BANNER;
    }

    /**
     * The getters return these static lists themselves, so a caller that adds or removes items
     * changes them for every later reader.
     */
    @NotNull
    private static final ArrayList<String> INTERACTION_LIST = new ArrayList<>();
    @NotNull
    private static final ArrayList<String> TEST_INTERACTION_LIST = new ArrayList<>();

    private static final ArrayList<String> SIMULATE_LIST = new ArrayList<>();
    private static final ArrayList<String> TEST_SIMULATE_LIST = new ArrayList<>();

    @NotNull
    public static ArrayList<String> getInteractionList() {
        if (constantType == AdIdType.Relelse) {
            return INTERACTION_LIST;
        } else {
            return TEST_INTERACTION_LIST;
        }
    }

    public static ArrayList<String> getSimulateList() {
        return constantType == AdIdType.Relelse ? SIMULATE_LIST : TEST_SIMULATE_LIST;
    }

    static {
        // Order is pay, login, box, account, so index 2 of the release list is the box ID; the
        // test list has only index 0.
        INTERACTION_LIST.add(AD_ID_TO_INSERT_SCREEN_PAY);
        INTERACTION_LIST.add(AD_ID_TO_INSERT_SCREEN_LOGIN);
        INTERACTION_LIST.add(AD_ID_TO_INSERT_SCREEN_BOX);
        INTERACTION_LIST.add(AD_ID_TO_INSERT_SCREEN_ACCOUT);

        SIMULATE_LIST.add(AD_ID_OF_SIMULATE_TO_PAY);
        SIMULATE_LIST.add(AD_ID_OF_SIMULATE_TO_BOX);

        TEST_INTERACTION_LIST.add(TEST_AD_ID_TO_INSERT_SCREEN);
        TEST_SIMULATE_LIST.add(TEST_AD_ID_OF_SIMULATE_TO_PAY);
        TEST_SIMULATE_LIST.add(TEST_AD_ID_OF_SIMULATE_TO_BOX);
    }

    public static String getAdIdOfSimulateToBox() {
        return constantType == AdIdType.Relelse ? AD_ID_OF_SIMULATE_TO_BOX : TEST_AD_ID_OF_SIMULATE_TO_BOX;
    }

    public static String getAdIdOfSimulateToPay() {
        return constantType == AdIdType.Relelse ? AD_ID_OF_SIMULATE_TO_PAY : TEST_AD_ID_OF_SIMULATE_TO_PAY;
    }

    /**===========================插屏广告========================*/
    @NotNull
    public static String getAdIdToInsertScreenPay() {
        return AD_ID_TO_INSERT_SCREEN_PAY;
    }

    public static String getAdIdToInsertScreenBox() {
        return AD_ID_TO_INSERT_SCREEN_BOX;
    }

    /**
     * Changes only later getter results; values already read, such as the SDK app ID, stay as they
     * were.
     */
    public static void setConstantType(AdIdType constantType) {
        Constant.constantType = constantType;
    }

    public static AdIdType getConstantType() {
        return Constant.constantType;
    }

    /**
     * Relelse selects the release IDs; Test selects the TEST_ ones.
     */
    public enum AdIdType{
        Test,
        Relelse
    }
}
