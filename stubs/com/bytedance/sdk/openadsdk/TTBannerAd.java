/*
 * Stand-in for the ad service SDK, which is not served: only the types and members that the app
 * calls. No network: loads answer on the main looper, ads are placeholder views.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A green placeholder with a close mark that reports the dislike.
 */
public class TTBannerAd extends StubAd {
    private final FrameLayout mView;
    private AdInteractionListener mListener;
    private TTAdDislike.DislikeInteractionCallback mDislike;

    TTBannerAd(Context context) {
        mView = new FrameLayout(context);
        View ad = adView(context, "横幅广告", 0xFF2E7D32, () -> mListener.onAdClicked(mView, TYPE_DOWNLOAD));
        View close = placeholder(context, "×", 0xFF37474F);
        close.setPadding(16, 0, 16, 0);
        close.setOnClickListener(v -> mDislike.onSelected(0, "不感兴趣"));
        mView.addView(ad, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mView.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        whenShown(mView, () -> mListener.onAdShow(mView, TYPE_DOWNLOAD));
    }

    public View getBannerView() {
        return mView;
    }

    /**
     * The body is empty, so the interval is ignored, whereas the real SDK rotates banner ads at
     * this interval.
     */
    public void setSlideIntervalTime(int intervalTime) {
    }

    public void setBannerInteractionListener(AdInteractionListener listener) {
        mListener = listener;
    }

    public void setShowDislikeIcon(TTAdDislike.DislikeInteractionCallback callback) {
        mDislike = callback;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);
    }
}
