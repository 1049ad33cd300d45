/*
 * Shows a full-screen splash ad, then opens UnityPlayerActivity and finishes. Several routes lead
 * out. One is the delayed MSG_GO_MAIN posted in initData, handled in handleMsg. Others are the
 * load listener's error and timeout callbacks, and the loaded ad's skip and countdown-end
 * callbacks. mHasLoaded tells handleMsg that a load callback already reported, and onSplashAdLoad
 * cancels the pending message outright. The static mForceGoMain, set by MyApplication and set true
 * in onStop, makes onResume leave at once.
 */
package com.valnoto.dsbc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.MainThread;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.valnoto.dsbc.MyApplication;
import com.valnoto.dsbc.R;
import com.valnoto.dsbc.UnityPlayerActivity;
import com.valnoto.dsbc.constant.Constant;
import com.valnoto.dsbc.manager.AppActivityManager;
import com.valnoto.dsbc.utils.TToast;
import com.valnoto.dsbc.utils.WeakHandler;
import com.tencent.tmgp.cqwx.wmhx.log.LogUtil;

public class SplashActivity extends Activity implements WeakHandler.IHandler {

    private static final String TAG = "SplashActivity";
    private static final int MSG_GO_MAIN = 1;
    /**
     * Milliseconds; used both for the fallback message and as the SDK's own load timeout, so the
     * two limits match.
     */
    private static final int AD_TIME_OUT = 2000;
    private final WeakHandler mHandler = new WeakHandler(this);
    private FrameLayout mSplashContainer;
    private boolean mHasLoaded;
    private TTAdNative mTTAdNative;
    /**
     * Static, so it is shared by every SplashActivity instance and persists after this one
     * finishes.
     */
    private static boolean mForceGoMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppActivityManager.getInstance().add(this);
        setContentView(R.layout.activity_splash);
        initData();
    }

    public static void setmForceGoMain(boolean forceGoMain) {
        mForceGoMain = forceGoMain;
    }

    @Override
    protected void onResume() {
        if (mForceGoMain) {
            // Drops the queued MSG_GO_MAIN so handleMsg cannot act after this leaves.
            mHandler.removeCallbacksAndMessages(null);
            goToMainActivity();
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // After the splash has been hidden once, the next onResume of any splash instance goes
        // straight to the main screen instead of waiting for the ad again.
        mForceGoMain = true;
    }

    private void initData() {
        mSplashContainer = findViewById(R.id.splash_container);
        // Relies on MyApplication.ttAdManager, which the application's onCreate sets before any
        // activity is created.
        mTTAdNative = MyApplication.ttAdManager.createAdNative(this);
        // Fallback: if no load callback has set mHasLoaded within 2000 ms, handleMsg leaves for
        // the main screen.
        mHandler.sendEmptyMessageDelayed(MSG_GO_MAIN, AD_TIME_OUT);
        loadSplashAd();
    }

    private void loadSplashAd() {
        // The code ID comes from Constant, so it follows the Test or Relelse choice made in
        // MyApplication.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(Constant.getAdIdToSplash())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();

        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            @MainThread
            public void onError(int i, String s) {
                LogUtil.Companion.d(TAG, s);
                // The error and timeout paths set mHasLoaded but leave the delayed message queued;
                // when it fires, handleMsg ignores it because of the flag.
                mHasLoaded = true;
                showToast(s);
                goToMainActivity();
            }

            @Override
            @MainThread
            public void onTimeout() {
                mHasLoaded = true;
                showToast("开屏广告加载超时");
                goToMainActivity();
            }

            @Override
            @MainThread
            public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                LogUtil.Companion.d(TAG, "开屏广告请求成功");
                mHasLoaded = true;
                // A loaded ad cancels the fallback, so from here only a null ad, onAdSkip or
                // onAdTimeOver leaves the splash.
                mHandler.removeCallbacksAndMessages(null);
                if (ttSplashAd == null) {
                    goToMainActivity();
                    return;
                }
                View view = ttSplashAd.getSplashView();
                mSplashContainer.removeAllViews();
                mSplashContainer.addView(view);
                ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                        LogUtil.Companion.d(TAG, "onAdClicked");
                        showToast("开屏广告点击");
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        LogUtil.Companion.d(TAG, "onAdShow");
                        showToast("开屏广告展示");
                    }

                    @Override
                    public void onAdSkip() {
                        LogUtil.Companion.d(TAG, "onAdSkip");
                        showToast("开屏广告跳过");
                        goToMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        LogUtil.Companion.d(TAG, "onAdTimeOver");
                        showToast("开屏广告倒计时结束");
                        goToMainActivity();
                    }
                });
            }
        }, AD_TIME_OUT);
    }

    /**
     * Finishing removes the splash from the back stack; several paths call this, and only the
     * first one opens the main screen.
     */
    private void goToMainActivity() {
        if (isFinishing()) {
            return;
        }
        // Clears the ad view before the main screen starts.
        mSplashContainer.removeAllViews();
        Intent intent = new Intent(SplashActivity.this, UnityPlayerActivity.class);
        startActivity(intent);
        this.finish();
    }

    private void showToast(String msg) {
        TToast.show(this, msg);
    }

    @Override
    public void handleMsg(Message msg) {
        // Acts only when no load callback has reported, for example when the load is still pending
        // at 2000 ms.
        if(msg.what == MSG_GO_MAIN && !mHasLoaded) {
            showToast("广告已超时，跳到主页面");
            goToMainActivity();
        }
    }
}
