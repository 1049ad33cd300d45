/*
 * Stand-in for the ad service SDK, which is not served: only the types and members that the app
 * calls. No network: loads answer on the main looper, ads are placeholder views.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

/**
 * A blue placeholder with a 跳过 button and a 3 s countdown.
 */
public class TTSplashAd extends StubAd {
    static final long COUNTDOWN_MS = 3000;
    private final FrameLayout mView;
    private AdInteractionListener mListener;

    TTSplashAd(Context context) {
        mView = new FrameLayout(context);
        View ad = adView(context, "开屏广告", 0xFF1565C0, () -> mListener.onAdClicked(mView, TYPE_DOWNLOAD));
        Button skip = new Button(context);
        skip.setText("跳过");
        skip.setOnClickListener(v -> mListener.onAdSkip());
        mView.addView(ad);
        mView.addView(skip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        whenShown(mView, () -> {
            mListener.onAdShow(mView, TYPE_DOWNLOAD);
            mHandler.postDelayed(() -> mListener.onAdTimeOver(), COUNTDOWN_MS);
        });
    }

    public View getSplashView() {
        return mView;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        mListener = listener;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
