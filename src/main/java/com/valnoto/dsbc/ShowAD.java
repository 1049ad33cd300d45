package com.valnoto.dsbc;

/**
 * Every method here has an empty body, so calls do nothing.
 */
public class ShowAD {
    public static void GameADprestrain(int index) {
    }

    public static void GameADshow(int index) {
    }

    public static void GameBannerADprestrain() {
    }

    public static void GameBannerADshow() {
    }

    // 关闭Banner接口
    public static void CloseBannerAD() {
    }

    public static void SplashAD() {
    }
}
