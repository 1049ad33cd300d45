/*
 * Stand-in for the ad service SDK, which is not served: only the types and members that the app
 * calls. No network: loads answer on the main looper, ads are placeholder views.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

/**
 * A purple placeholder in a dialog; the "video" completes and rewards as soon as it shows.
 */
public class TTRewardVideoAd extends StubAd {
    private final AdSlot mSlot;
    private RewardAdInteractionListener mListener;

    TTRewardVideoAd(AdSlot slot) {
        mSlot = slot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        mListener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        View video = adView(activity, "激励视频", 0xFF6A1B9A, () -> mListener.onAdVideoBarClick());
        // All of this fires the moment the dialog shows: no video plays, onVideoError never fires,
        // and the reward always verifies, unlike in the real SDK.
        showDialog(activity, video, d -> {
            mListener.onAdShow();
            mListener.onVideoComplete();
            mListener.onRewardVerify(true, mSlot.rewardAmount, mSlot.rewardName);
        }, d -> mListener.onAdClose());
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);
    }
}
