/*
 * Stand-in for the ad service SDK, which is not served: only the types and members that the app
 * calls. No network: loads answer on the main looper, ads are placeholder views.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * What the placeholder ads share: the download a tap starts, and their views.
 */
class StubAd {
    static final int TYPE_DOWNLOAD = 4;
    final Handler mHandler = new Handler(Looper.getMainLooper());
    private TTAppDownloadListener mDownloadListener;

    public void setDownloadListener(TTAppDownloadListener listener) {
        mDownloadListener = listener;
    }

    /**
     * A tap downloads the advertised app at once; the ad's own listener and the global one hear it.
     */
    void tapped() {
        // Reports a fixed 1024 of 2048 bytes and then completion, all at once with no transfer;
        // the SDK's real download runs over the network and reports progress over time.
        for (TTAppDownloadListener listener : new TTAppDownloadListener[]{mDownloadListener,
                TTAdManager.sGlobalDownloadListener}) {
            if (listener != null) {
                listener.onDownloadActive(2048, 1024, "ad.apk", "广告应用");
                listener.onDownloadFinished(2048, "ad.apk", "广告应用");
            }
        }
    }

    /**
     * The ad's placeholder; a tap tells the app, then starts the download.
     */
    View adView(Context context, String word, int color, Runnable clicked) {
        View view = placeholder(context, word, color);
        view.setOnClickListener(v -> {
            clicked.run();
            tapped();
        });
        return view;
    }

    static TextView placeholder(Context context, String word, int color) {
        TextView view = new TextView(context);
        view.setText(word);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(48, 48, 48, 48);
        return view;
    }

    /**
     * Runs shown on the main looper once the view is in a window, and drops what is still queued
     * when it leaves.
     */
    void whenShown(View view, Runnable shown) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                mHandler.post(shown);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                mHandler.removeCallbacksAndMessages(null);
            }
        });
    }

    static void showDialog(Activity activity, View content, DialogInterface.OnShowListener shown,
                           DialogInterface.OnDismissListener closed) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(content);
        dialog.setOnShowListener(shown);
        dialog.setOnDismissListener(closed);
        dialog.show();
    }
}
