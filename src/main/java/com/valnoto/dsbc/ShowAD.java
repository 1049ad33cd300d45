package com.valnoto.dsbc;

/**
 * The names the game scripts call; each hands on to ShowAdActivity's entry of the same purpose.
 */
public class ShowAD {
    public static void GameADprestrain(int index) {
        ShowAdActivity.GameADprestrain(index);
    }

    public static void GameADshow(int index) {
        ShowAdActivity.GameAD(index);
    }

    public static void GameBannerADprestrain() {
        ShowAdActivity.BannerADprestrain();
    }

    public static void GameBannerADshow() {
        ShowAdActivity.BannerAdShow();
    }

    // 关闭Banner接口
    public static void CloseBannerAD() {
        ShowAdActivity.CloseBannerAd();
    }

    public static void SplashAD() {
        ShowAdActivity.GameSplashAd();
    }
}
