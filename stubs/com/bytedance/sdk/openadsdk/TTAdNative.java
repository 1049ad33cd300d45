/*
 * Stand-in for the ad service SDK, which is not served: only the types and members that the app
 * calls. No network: loads answer on the main looper, ads are placeholder views.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.function.BiConsumer;

/**
 * Every load answers later on the main looper: an empty code ID gets onError, any other one ad.
 */
public class TTAdNative {
    private static final String TAG = "TTAdNative";
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Context mContext;

    TTAdNative(Context context) {
        mContext = context;
    }

    private void answer(String kind, AdSlot slot, BiConsumer<Integer, String> onError, Runnable onLoad) {
        Log.i(TAG, kind + " " + slot.codeId);
        mHandler.post(() -> {
            if (slot.codeId.isEmpty()) {
                onError.accept(40006, "广告位ID为空");
            } else {
                onLoad.run();
            }
        });
    }

    /**
     * The timeout is ignored and onTimeout never fires, whereas the real SDK calls onTimeout when
     * the splash ad does not load within this time.
     */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        answer("splash", slot, listener::onError, () -> listener.onSplashAdLoad(new TTSplashAd(mContext)));
    }

    public void loadBannerAd(AdSlot slot, BannerAdListener listener) {
        answer("banner", slot, listener::onError, () -> listener.onBannerAdLoad(new TTBannerAd(mContext)));
    }

    public void loadInteractionAd(AdSlot slot, InteractionAdListener listener) {
        answer("interaction", slot, listener::onError, () -> listener.onInteractionAdLoad(new TTInteractionAd()));
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        // Caching is reported straight after the load, with no video download in between.
        answer("rewardVideo", slot, listener::onError, () -> {
            listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot));
            listener.onRewardVideoCached();
        });
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface BannerAdListener {
        void onError(int code, String message);

        void onBannerAdLoad(TTBannerAd ad);
    }

    public interface InteractionAdListener {
        void onError(int code, String message);

        void onInteractionAdLoad(TTInteractionAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoCached();

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }
}
