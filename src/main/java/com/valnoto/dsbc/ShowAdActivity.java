/*
 * Exposes static entry points that a game calls to preload and show interstitial ads, reward
 * videos and a rotating bottom banner, all through a TTAdNative loader. onCreate stores the
 * activity in a static field and builds the loader from it, so every static method needs onCreate
 * to have run first. Preload calls pick an ad slot by index and fill one of two static ad
 * references asynchronously; the matching show call then reads those references and the pay/box
 * flags to decide what to display. Banner calls build a hidden container over the window's root
 * view, fill it when a banner arrives, and toggle its visibility. SDK callbacks may arrive off the
 * UI thread, so view work is posted to it.
 */
package com.valnoto.dsbc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.valnoto.dsbc.config.TTAdManagerHolder;
import com.valnoto.dsbc.constant.Constant;
import com.valnoto.dsbc.manager.AppActivityManager;
import com.valnoto.dsbc.utils.DensityUtil;
import com.valnoto.dsbc.utils.TToast;
import com.tencent.tmgp.cqwx.wmhx.log.LogUtil;
import com.umeng.analytics.game.UMGameAgent;

import java.util.Random;

/**
 * All state is static and shared by every instance; a second onCreate overwrites instance and
 * mTTAdNative, and later calls and callbacks use the newer activity.
 */
public class ShowAdActivity extends Activity {
    /**
     * Used as the Context for ad requests and dialogs, and as the target of runOnUiThread in
     * nearly every callback; null until onCreate runs.
     */
    private static ShowAdActivity instance;
    private final static String TAG = "ShowAdActivity";

    /**
     * Banner size in dp, converted to pixels by DensityUtil.dp2px only when
     * addBannerViewToContentView builds a container, so the setters affect later containers, not
     * an attached one.
     */
    private static int bannerWidthToDp = 266;
    private static int bannerHeightToDp = 67;
    /**
     * Built from instance in onCreate; every load method dereferences it, so loads before onCreate
     * have no loader to use.
     */
    private static TTAdNative mTTAdNative = null;
    /**
     * Replaced on every BannerADprestrain; the load callbacks read this field when they run, so
     * they act on the newest container rather than the one that existed when the request was made.
     */
    private static FrameLayout bannerViewContainer = null;
    /**
     * Handed to setSlideIntervalTime each time a banner loads, so a change through the setter
     * applies from the next loaded banner onward.
     */
    private static int circulationBannerViewTime = 30000; // 轮播间隔（毫秒）
    private static boolean bannerAdIsShow = false; //广告是否展示
    private static boolean bannerAdIsClose = false; //广告是否关闭

    /**
     * Set only when an interstitial load succeeds, after its listeners are attached; cleared by
     * GameADprestrain and by a load error.
     */
    private static TTInteractionAd ttInteractionAd = null;

    /**
     * Set by onRewardVideoAdLoad, cleared by GameADprestrain and by a load error;
     * showSimulatedVideoAd shows nothing while it is null.
     */
    private static TTRewardVideoAd mttRewardVideoAd = null;
    /**
     * Counts interstitials loaded for slot 1 since the last reward video. With a limit of 1 the
     * loads alternate: count 0 loads an interstitial and becomes 1, then 1 >= 1 loads a video and
     * resets to 0.
     */
    private static int insertShowCountOfPay = 0; // 购买插屏广告计数
    private static int MAX_INSERT_SHOW_COUNT_OF_PAY = 1; // 计数上限，购买
    /**
     * Same scheme for slot 3 with a limit of 2: counts 0 and 1 load interstitials, then count 2
     * loads a reward video and resets, giving two interstitials per video.
     */
    private static int insertShowCountOfBox = 0; // 宝箱插屏广告计数
    private static int MAX_INSERT_SHOW_COUNT_OF_BOX = 2; // 计数上限，宝箱
    /**
     * Set at preload time when a video was requested instead of an interstitial; showInteractionAd
     * checks both flags before it considers the interstitial.
     */
    private static boolean showViewAdOfPay = false; // 标识，用于输出模拟视频
    private static boolean showViewAdOfBox = false; // 标识，用于输出模拟视频
    /**
     * Never reset, so the banner's downloading message appears at most once per process across all
     * banners.
     */
    private static boolean mHasShowDownloadActive = false;
    /**
     * True between a reward video's onAdShow and onAdClose callbacks.
     */
    private static boolean canExitWatchVideo = false; //是否允许退出查看完整视频
    /**
     * 设置广告轮播横幅的宽
     */
    public static void setBannerWidthToDp(int bannerWidthToDp) {
        // Only takes effect at the next addBannerViewToContentView call.
        ShowAdActivity.bannerWidthToDp = bannerWidthToDp;
    }
    /**
     * 设置广告轮播横幅的高
     */
    public static void setBannerHeightToDp(int bannerHeight) {
        ShowAdActivity.bannerHeightToDp = bannerHeight;
    }
    /**
     * 设置广告轮播间隔（毫秒）
     */
    public static void setCirculationBannerViewTime(int circulationBannerViewTime) {
        // Read when a banner finishes loading, so an already rotating banner keeps its old
        // interval.
        ShowAdActivity.circulationBannerViewTime = circulationBannerViewTime;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //声明需要友盟游戏数据统计
        UMGameAgent.init(this);

        // Registering here lets QuiteGame later finish this activity through the same manager.
        AppActivityManager.getInstance().add(this);

        LogUtil.Companion.i("主线程：" + Looper.getMainLooper().getThread());

        // The order matters: instance must be set before createAdNative is called with it, and
        // both must be set before any static entry point runs.
        instance = this;
        mTTAdNative = MyApplication.ttAdManager.createAdNative(instance);
    }

    public static void GameSplashAd() {
    }

    //预加载插屏广告
    public static void GameADprestrain(int ADindex) {
        // The message and log run even when ads are turned off; only the permission request and
        // the load below are gated.
        TToast.show(MyApplication.instance, "GameADprestrain()", Toast.LENGTH_SHORT);
        LogUtil.Companion.i("GameADprestrain");

        // Both ad references, and the flags that chose a video, are cleared before the new load
        // starts. A GameAD that arrives before the load callback then shows nothing, instead of
        // replaying the previous ad.
        mttRewardVideoAd = null;
        ttInteractionAd = null;
        showViewAdOfPay = false;
        showViewAdOfBox = false;
        // 申请广告所需权限
        if (MyApplication.isIsShowAd()) {
            // Permissions are requested before the load starts, both against the stored activity.
            TTAdManagerHolder.getInstance(instance, MyApplication.isIsDebug()).requestPermissionIfNecessary(instance);
            // ADindex is mapped to a 1-based slot there, which also decides whether a reward video
            // replaces the interstitial.
            loadInteractionAdToCorrespondingIndexOfSwitch(ADindex );
        }
    }
    //显示插屏广告
    public static void GameAD(int ADshowIndex) {
        TToast.show(MyApplication.instance, "GameADshow()", Toast.LENGTH_SHORT);
        LogUtil.Companion.i("GameADshow");

        // If the load started by GameADprestrain has not called back yet, both references are
        // still null and nothing is shown; no retry is scheduled.
        showInteractionAd();
    }

    // 轮播图Banner广告预加载
    public static void BannerADprestrain() {
        TToast.show(MyApplication.instance, "GameBannerADprestrain()", Toast.LENGTH_SHORT);
        LogUtil.Companion.i("GameBannerADprestrain");

        // The container must exist before loadBannerAd runs, because every banner callback posts
        // its work through bannerViewContainer.
        if (MyApplication.isIsShowAd()) {
            addBannerViewToContentView(instance);
            loadBannerAd(Constant.getAdIdToBanner());
        }
    }

    private static void addBannerViewToContentView(Context context) {
        bannerViewContainer = new FrameLayout(context);
        // Loaded hidden; BannerAdShow shows it.
        bannerViewContainer.setVisibility(View.INVISIBLE);

        // 得到内容显示的视图
        final ViewGroup rootView = (ViewGroup) ((Activity)context).getWindow().getDecorView().getRootView();
        // The dp sizes are converted to pixels here; gravity bottom-center pins the banner to the
        // bottom edge of the window regardless of the game view's layout.
        final FrameLayout.LayoutParams framLayoutParamTmp = new FrameLayout.LayoutParams(DensityUtil.dp2px(context, bannerWidthToDp), DensityUtil.dp2px(context, bannerHeightToDp));
        // 设置对齐方式 底部居中
        framLayoutParamTmp.gravity = Gravity.CENTER|Gravity.BOTTOM;

        // Views may only be attached on the UI thread, so the add is posted there, with its own
        // reference, as a next call may replace the field first. When this is called from another
        // thread, the log line below can run before the container is attached.
        final FrameLayout container = bannerViewContainer;
        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 将Banner视图插入到内容视图中（避免冲洗主游戏的视图）
                rootView.addView(container, framLayoutParamTmp);
            }
        });
        LogUtil.Companion.i("bannerViewContainer parent:"+rootView);
    }

    /**
     * Requests one banner asynchronously. onError removes the container from the root view,
     * onBannerAdLoad swaps the banner view into the container, and the banner's onAdShow wires the
     * download and dislike handlers. The slot id is read from Constant.getAdIdToBanner.
     */
    private static void loadBannerAd(String codeId) {
        // 创建TT广告加载对象
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(Constant.getAdIdToBanner()) // 设置广告位id
                .setSupportDeepLink(true)
                 .setImageAcceptedSize(640, 100) //指定宽高
                .build();
        // 使用TT广告加载对象加载广告
        mTTAdNative.loadBannerAd(adSlot, new TTAdNative.BannerAdListener() {
            @Override
            public void onError(int code, String message) {
                // View.post puts the toast and the removal on the UI thread, since this callback
                // may run on another thread.
                bannerViewContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        TToast.show(instance, "load error : " + code + ", " + message);
                        ((ViewGroup)instance.getWindow().getDecorView().getRootView()).removeView(bannerViewContainer);
                    }
                });

                // Set on the callback thread right away, before the posted removal has run.
                bannerAdIsShow = false; //广告展示失败
            }

            @Override
            public void onBannerAdLoad(final TTBannerAd ad) {
                // A null ad or null view returns without touching the container, which stays
                // hidden and empty, and leaves the show flags as they were.
                if (ad == null) {
                    return;
                }

                //拿到广告view添加到布局中
                final View bannerView = ad.getBannerView();
                if (bannerView == null) {
                    return;
                }
                // 设置轮播的时间间隔（毫秒）
                ad.setSlideIntervalTime(circulationBannerViewTime);

                bannerViewContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        //把Banner View 添加到bannerContainer中.
                        bannerViewContainer.removeAllViews();
                        bannerViewContainer.addView(bannerView);
                    }
                });

                // 设置广告互动监听回调
                ad.setBannerInteractionListener(new TTBannerAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        bannerViewContainer.post(new Runnable() {
                            @Override
                            public void run() {
                                TToast.show(instance, "广告被点击");
                            }
                        });
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        bannerViewContainer.post(new Runnable() {
                            @Override
                            public void run() {
                                LogUtil.Companion.i("主线程：");
                                LogUtil.Companion.i("当前线程：" + Thread.currentThread());

                                TToast.show(instance, "广告展示");
                            }
                        });

                        // These flags change on the SDK's thread, not through the UI-thread post
                        // above, so they can be updated before the toast appears.
                        bannerAdIsShow = true; //广告展示成功

                        bannerAdIsClose = false; //广告不关闭

                        //（可选）下载
                        bindDownloadListener(ad);

                        //（可选）dislike相关
                        ad.setShowDislikeIcon(new TTAdDislike.DislikeInteractionCallback() {
                            @Override
                            public void onSelected(int position, String value) {
                                // Choosing a dislike reason closes the banner on the UI thread,
                                // which also marks it as closed; cancelling only shows a message.
                                bannerViewContainer.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        TToast.show(instance, "点击 " + value);
                                        //用户选择不喜欢原因后，移除广告展示
                                        closeBannerView();
                                    }
                                });
                            }

                            @Override
                            public void onCancel() {
                                bannerViewContainer.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        TToast.show(instance, "点击取消 ");
                                    }
                                });
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Runs on the UI thread, for the dislike path and CloseBannerAd.
     */
    private static void closeBannerView() {
        // The container stays attached to the root view, so a later BannerAdShow makes it visible
        // again but empty until another banner load refills it.
        bannerViewContainer.removeAllViews();
        bannerViewContainer.setVisibility(View.INVISIBLE);

        bannerAdIsShow = false;  //广告展示关闭

        bannerAdIsClose = true; //广告关闭
    }

    /**
     * Maps a game index to a 1-based slot in Constant.getInteractionList, then loads either an
     * interstitial or, for slots 1 and 3 at their count limit, a reward video. Indexes 1 to 4 map
     * to themselves and 5 maps to 4.
     */
    private static void loadInteractionAdToCorrespondingIndexOfSwitch(int ADshowIndex) {
        int tempAdShowIndex = 0;
        switch (ADshowIndex) {
            case 1:
                tempAdShowIndex = 1;
                break;
            case 2:
                tempAdShowIndex= 2;
                break;
            case 3:
                tempAdShowIndex= 3;
                break;
            case 4:
                tempAdShowIndex= 4;
                break;
            case 5:
                tempAdShowIndex= 4;
                break;
            default: //其他情况 随机显示一条
                // nextInt(size) + 1 yields a slot from 1 to size; an empty list makes nextInt
                // throw IllegalArgumentException.
                tempAdShowIndex = new Random().nextInt(Constant.getInteractionList().size()) + 1;
                break;
        }

        // Catches mapped slots beyond the list: with three entries, index 4 or 5 becomes slot 4,
        // which is replaced here by a random slot from 1 to 3.
        if(tempAdShowIndex > Constant.getInteractionList().size()) {
            tempAdShowIndex = new Random().nextInt(Constant.getInteractionList().size()) + 1; //超出广告位列表范围时随机选一条
        }

        // Slots are 1-based, so the list is read at tempAdShowIndex - 1; a random slot is only
        // drawn above, so the logged slot is the one loaded below.
        LogUtil.Companion.i("GameADshow: appId:" + Constant.getAdAppIdToTopNew() +
                              ",实际广告位：" + Constant.getInteractionList().get(tempAdShowIndex - 1));

        // Only slots 1 and 3 are counted; every other slot always loads an interstitial and leaves
        // both flags as GameADprestrain set them.
        switch (tempAdShowIndex ) {
            case 1:
                if(insertShowCountOfPay >= MAX_INSERT_SHOW_COUNT_OF_PAY ) { //购买
                    loadSimulateAd(Constant.getAdIdOfSimulateToPay(), tempAdShowIndex );
                    // The reset and the flag are set right after the video request starts, not
                    // when it succeeds, so GameAD takes the video path even if the load later
                    // fails.
                    insertShowCountOfPay  = 0;
                    showViewAdOfPay = true;
                } else {
                    loadInteractionAd(Constant.getInteractionList().get(tempAdShowIndex - 1), tempAdShowIndex );
                    // Counts the requests, not successful loads, so failed interstitials also move
                    // the next slot-1 load toward a video.
                    insertShowCountOfPay++;
                    showViewAdOfPay = false;
                }
                    break;
            case 3:
                if(insertShowCountOfBox >= MAX_INSERT_SHOW_COUNT_OF_BOX) { //宝箱
                    loadSimulateAd(Constant.getAdIdOfSimulateToBox(), tempAdShowIndex );
                    insertShowCountOfBox  = 0;
                    showViewAdOfBox = true;
                } else {
                    loadInteractionAd(Constant.getInteractionList().get(tempAdShowIndex - 1), tempAdShowIndex );
                    insertShowCountOfBox++;
                    showViewAdOfBox = false;
                }
                break;
            default:
                loadInteractionAd(Constant.getInteractionList().get(tempAdShowIndex - 1), tempAdShowIndex );
                break;
        }
    }

    /**
     * Requests an interstitial of 266 by 266 dp for the given slot id. On success the listeners
     * are attached first and the ad is published to ttInteractionAd last, so GameAD never shows an
     * ad whose listeners are not yet set.
     */
    private static void loadInteractionAd(String InteractionAdId, int adIndex) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(InteractionAdId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(DensityUtil.dp2px(instance, 266.0F), DensityUtil.dp2px(instance, 266.0F))
                .build();

        // 使用TT广告加载对象加载广告
        mTTAdNative.loadInteractionAd(adSlot, new TTAdNative.InteractionAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtil.Companion.e("code:" + code + " message:" + message);
                instance.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TToast.show(instance, "code: " + code + "  message: " + message);
                    }
                });

                // Leaves the reference null, so the next GameAD shows nothing for this load.
                ttInteractionAd = null;
            }

            @Override
            public void onInteractionAdLoad(TTInteractionAd ad) {
                TToast.show(instance, "type:  " + ad.getInteractionType());
                // Every interaction callback only logs and shows a message on the UI thread; none
                // of them changes the shared ad state.
                ad.setAdInteractionListener(new TTInteractionAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        LogUtil.Companion.d(TAG, "被点击");
                        instance.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                TToast.show(instance, "广告被点击");
                            }
                        });

                    }

                    @Override
                    public void onAdShow() {
                        Log.d(TAG, "被展示");
                        instance.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                TToast.show(instance, "广告被展示");
                            }
                        });

                    }

                    @Override
                    public void onAdDismiss() {
                        Log.d(TAG, "插屏广告消失");
                        instance.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                TToast.show(instance, "广告消失");
                            }
                        });
                    }
                });
                if (ad.getInteractionType() == 4) { // 下载类广告
                    //下载的监听
                    ad.setDownloadListener(new TTAppDownloadListener() {

                        @Override
                        public void onIdle() {
                            Log.d(TAG, "点击开始下载");
                            instance.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    TToast.show(instance, "点击开始下载");
                                }
                            });
                        }


                        /**
                         * @param totalBytes    已经下载的总字节大小
                         * @param currBytes     当前下载的大小
                         * @param fileName      文件名
                         * @param appName       app的名字
                         */
                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            Log.d(TAG, "下载中");
                            instance.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    TToast.show(instance, "下载中");
                                }
                            });
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            Log.d(TAG, "下载暂停");
                            instance.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    TToast.show(instance, "下载暂停");
                                }
                            });
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            Log.d(TAG, "下载失败");
                            instance.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    TToast.show(instance, "下载失败");
                                }
                            });
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            Log.d(TAG, "下载完成");
                            instance.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    TToast.show(instance, "下载完成");
                                }
                            });
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                            Log.d(TAG, "安装完成");
                            instance.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    TToast.show(instance, "安装完成");
                                }
                            });
                        }
                    });
                }

                // Storing the ad only here means GameAD before this point finds null and shows
                // nothing.
                ttInteractionAd = ad;
            }
        });
    }

    /**
     * Requests a reward video for the given slot id with the fixed reward name, amount and
     * orientation set below. The ad becomes showable once onRewardVideoAdLoad stores it; onError
     * clears the reference so showSimulatedVideoAd skips it.
     */
    private static void loadSimulateAd(String AdId, int adIndex) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdId) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(2) // 请求广告数量
                .setImageAcceptedSize(1080, 1920) // 视频播放期望的图片宽高
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(3)  //奖励的数量
                .setUserID("")//用户id
                .setOrientation(2) //设置期望视频播放的方向
                .build();
        //请求广告
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtil.Companion.e("视频广告获取失败--code:" + code + ",message:" + message);
                // Cleared on the callback thread; the flags set at preload stay true, so a GameAD
                // after this shows neither a video nor an interstitial.
                mttRewardVideoAd = null;

                instance.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TToast.show(instance, message, Toast.LENGTH_SHORT);
                    }
                });
            }

            //视频广告缓存成功
            @Override
            public void onRewardVideoCached() {
                LogUtil.Companion.i("视频广告缓存保存成功");
                instance.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TToast.show(instance, "rewardVideoAd video cached", Toast.LENGTH_SHORT);
                    }
                });
            }

            //视频广告素材加载完毕
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                LogUtil.Companion.i("视频广告素材加载");
                instance.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TToast.show(instance, "rewardVideoAd video loaded", Toast.LENGTH_SHORT);
                    }
                });
                // The ad is stored before its listeners are attached on the next lines, so the
                // reference is already non-null while they are being set.
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    //视频广告展示回调
                    @Override
                    public void onAdShow() {
                        LogUtil.Companion.i("视频广告正在显示");
                        instance.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                TToast.show(instance, "rewardVideoAd video show", Toast.LENGTH_SHORT);
                            }
                        });

                        // canExitWatchVideo follows the video's visibility: true from onAdShow
                        // until onAdClose.
                        canExitWatchVideo = true;
                    }

                    //视频广告的点击回调
                    @Override
                    public void onAdVideoBarClick() {
                        LogUtil.Companion.i("视频广告条被单击");
                        instance.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                TToast.show(instance, "rewardVideoAd bar click", Toast.LENGTH_SHORT);
                            }
                        });
                    }

                    // 视频广告关闭回调
                    @Override
                    public void onAdClose() {
                        LogUtil.Companion.i("视频广告关闭");
                        instance.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                TToast.show(instance, "rewardVideoAd video close", Toast.LENGTH_SHORT);
                            }
                        });
                        canExitWatchVideo = false;
                    }

                    // 视频广告播放完成的回调
                    @Override
                    public void onVideoComplete() {
                        LogUtil.Companion.i("视频广告播放完成");
                        instance.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                TToast.show(instance, "rewardVideoAd complete", Toast.LENGTH_SHORT);
                            }
                        });
                    }

                    @Override
                    public void onVideoError() {
                        LogUtil.Companion.e("视频播放失败：onVideoError");
                        instance.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                TToast.show(instance, "onVideoError()", Toast.LENGTH_SHORT);
                            }
                        });
                    }

                    // 视频广告达到奖励的回调
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        // The verify result, amount and name are only shown in a message; this
                        // callback grants nothing itself.
                        LogUtil.Companion.i("视频广告：onRewardVerify");
                        instance.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                TToast.show(instance, "verify:" + rewardVerify + " amount:" + rewardAmount +
                                        " name:" + rewardName, Toast.LENGTH_SHORT);
                            }
                        });
                    }
                });
                //（可选）下载监听
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    // The download callbacks below only log and show a message for each state;
                    // they keep no download state of their own.
                    @Override
                    public void onIdle() {
                        LogUtil.Companion.i("下载准备？？？：onIdle");
                        instance.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                TToast.show(instance, "onIdle()", Toast.LENGTH_SHORT);
                            }
                        });
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtil.Companion.i("下载开始：onDownloadActive");
                        instance.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                TToast.show(instance, "onDownloadActive()", Toast.LENGTH_SHORT);
                            }
                        });
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtil.Companion.i("下载暂停：onDownloadPaused");
                        instance.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                TToast.show(instance, "onDownloadPaused()", Toast.LENGTH_SHORT);
                            }
                        });
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtil.Companion.e("下载失败：onDownloadFailed");
                        instance.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                TToast.show(instance, "onDownloadFailed()", Toast.LENGTH_SHORT);
                            }
                        });
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        LogUtil.Companion.i("下载完成：onDownloadFinished");
                        instance.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                TToast.show(instance, "onDownloadFinished()", Toast.LENGTH_SHORT);
                            }
                        });

                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        LogUtil.Companion.i("已安装：onInstalled");
                        instance.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                TToast.show(instance, "onInstalled()", Toast.LENGTH_SHORT);
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * The reward video is shown on the UI thread. The flag reset below happens on the calling
     * thread, right after the show is posted; the posted show keeps its own reference, as a
     * GameADprestrain may clear the field first.
     */
    private static void showSimulatedVideoAd() {
        final TTRewardVideoAd ad = mttRewardVideoAd;
        if(ad != null ) {
            instance.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ad.showRewardVideoAd(instance);
                }
            });

            // The flags are cleared only when a video was actually available. If mttRewardVideoAd
            // is still null, they stay set, so the next GameAD tries the video path again. They
            // stay set until the next GameADprestrain clears them.
            if(showViewAdOfBox) {
                showViewAdOfBox = false;
            }
            if(showViewAdOfPay) {
                showViewAdOfPay = false;
            }
        }
    }


    //展示广告----------------------------------------------------------
    private static void showInteractionAd() {
        // The video flags take priority: while either is set, the interstitial path is not tried,
        // even if an interstitial reference happens to exist.
        if(showViewAdOfBox || showViewAdOfPay) {
            showSimulatedVideoAd();
        } else {
            // A local copy lets the posted Runnable show this ad even if GameADprestrain clears
            // the field before the UI thread runs it.
            final TTInteractionAd ad = ttInteractionAd;
            if (ad!= null) {
                instance.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ad.showInteractionAd(instance);
                    }
                });
            }
        }
    }

    /**
     * Attaches a listener that turns each download state of a banner's download ad into a long
     * message on the UI thread.
     */
    private static void bindDownloadListener(TTBannerAd ad) {
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                instance.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TToast.show(instance, "点击图片开始下载", Toast.LENGTH_LONG);
                    }
                });
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // Checked and set on the callback thread, so repeated progress callbacks produce a
                // single message.
                if (!mHasShowDownloadActive) { //只提示一次
                    mHasShowDownloadActive = true;
                    instance.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            TToast.show(instance, "下载中，点击图片暂停", Toast.LENGTH_LONG);
                        }
                    });

                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                instance.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TToast.show(instance, "下载暂停，点击图片继续", Toast.LENGTH_LONG);
                    }
                });

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                instance.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TToast.show(instance, "下载失败，点击图片重新下载", Toast.LENGTH_LONG);
                    }
                });
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                instance.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TToast.show(instance, "安装完成，点击图片打开", Toast.LENGTH_LONG);
                    }
                });
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                instance.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TToast.show(instance, "点击图片安装", Toast.LENGTH_LONG);
                    }
                });

            }
        });
    }


    /**
     * Only changes visibility: if no banner has loaded yet the container becomes visible but
     * empty, and if BannerADprestrain never built one, nothing happens.
     */
    public static void BannerAdShow() {
        TToast.show(MyApplication.instance, "GameBannerADshow()", Toast.LENGTH_SHORT);
        LogUtil.Companion.i("GameBannerADshow");

        if (bannerViewContainer != null) {
            // The lambda reads bannerViewContainer when it runs on the UI thread, so it targets
            // whichever container is current at that moment.
            instance.runOnUiThread(() -> bannerViewContainer.setVisibility(View.VISIBLE));
        }
    }

    /**
     * Returns the same switch that gates GameADprestrain and BannerADprestrain, so the game can
     * hide ad buttons when no ads would load.
     */
    public static boolean IsShowAdButton() {
        return MyApplication.isIsShowAd();
    }

    public static void CloseBannerAd() {
        TToast.show(MyApplication.instance, "CloseBannerAD()", Toast.LENGTH_SHORT);
        LogUtil.Companion.i("CloseBannerAD");

        if (bannerViewContainer != null) {
            // closeBannerView touches views, so it is posted to the UI thread rather than run on
            // the caller's thread.
            instance.runOnUiThread(ShowAdActivity::closeBannerView);
        }
    }

    /**
     * Unlike the other entry points nothing is posted here, so the dialog is built and shown on
     * the calling thread, which therefore needs to be the UI thread.
     */
    public static void QuiteGame() {
        //增加对话框

        AlertDialog.Builder builder = new AlertDialog.Builder(instance);
        builder.setMessage("是否退出游戏？")
                .setCancelable(true)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setNeutralButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AppActivityManager.getInstance().finishActivity(instance);
            }
        });
        builder.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with onPause below so UMGameAgent can track foreground time for this activity.
        UMGameAgent.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        UMGameAgent.onPause(this);
    }

}
