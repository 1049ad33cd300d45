/*
 * Stand-in for the ad service SDK, which is not served: only the types and members that the app
 * calls. No network: loads answer on the main looper, ads are placeholder views.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * A red placeholder in a dialog; it advertises an app download.
 */
public class TTInteractionAd extends StubAd {
    private AdInteractionListener mListener;

    /**
     * Always the download type here, whereas the real SDK reports the loaded ad's own interaction
     * type.
     */
    public int getInteractionType() {
        return TYPE_DOWNLOAD;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        mListener = listener;
    }

    public void showInteractionAd(Activity activity) {
        showDialog(activity, adView(activity, "插屏广告", 0xFFC62828, () -> mListener.onAdClicked()), d -> mListener.onAdShow(), d -> mListener.onAdDismiss());
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdDismiss();
    }
}
