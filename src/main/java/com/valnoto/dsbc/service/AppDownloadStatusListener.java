/*
 * Turns each ad download callback into a one-line status message and passes it to report, which
 * writes it to the debug log and toasts it. The toast is always posted to a main-looper Handler,
 * so a callback on any thread can report without needing a Looper of its own. Both outputs stay
 * silent unless their own debug flags are open: LogUtil's for the log line and TToast's for the
 * toast.
 */
package com.valnoto.dsbc.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.tencent.tmgp.cqwx.wmhx.log.LogUtil;
import com.valnoto.dsbc.utils.TToast;

/**
 * The ad manager's global download listener: every ad's download state, logged and toasted on the
 * main thread.
 */
public class AppDownloadStatusListener implements TTAppDownloadListener {
    private static final String TAG = "AppDownloadStatus";
    private final Context mContext;
    /**
     * This handler is bound to the main looper whatever thread builds the listener, so the toasts
     * always show on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public AppDownloadStatusListener(Context context) {
        mContext = context;
    }

    private void report(String msg) {
        LogUtil.Companion.d(TAG, msg);
        // The log line is written at once on the calling thread; the toast waits until the main
        // looper runs and shows only if TToast's flag is open at that moment.
        mHandler.post(() -> TToast.show(mContext, msg));
    }

    @Override
    public void onIdle() {
        report("等待下载");
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // Example: appName 广告应用 with 1024 of 2048 bytes gives the message 广告应用 下载中 1024/2048.
        report(appName + " 下载中 " + currBytes + "/" + totalBytes);
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        report(appName + " 下载暂停");
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        report(appName + " 下载失败");
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        report(appName + " 下载完成");
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        report(appName + " 安装完成");
    }
}
