/*
 * Drives the game screen through the static ShowAD and ShowAdActivity entry points the way the
 * engine's scripts would. It checks what appears: dialogs for interstitials and videos, toasts for
 * ad callbacks, a banner container in the decor view, and the quit dialog. Each test builds a
 * fresh activity, waits for the switch to answer on and opens both debug flags, because callbacks
 * report only through toasts and logs. The ad service answers on the main looper, so each preload
 * or show is followed by idleFor(0) before anything is checked.
 */
package com.valnoto.dsbc;

import static com.valnoto.dsbc.TestSupport.awaitAdSwitch;
import static com.valnoto.dsbc.TestSupport.find;
import static com.valnoto.dsbc.TestSupport.idleFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.tmgp.cqwx.wmhx.log.LogUtil;
import com.unity3d.player.UnityPlayer;
import com.valnoto.dsbc.constant.Constant;
import com.valnoto.dsbc.utils.DensityUtil;
import com.valnoto.dsbc.utils.TToast;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {
    private UnityPlayerActivity game;

    @Before
    public void openGame() throws InterruptedException {
        game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        awaitAdSwitch(true);
        // the notices are toasts, shown only in debug
        TToast.setDebugOpen(true);
        LogUtil.Companion.setDebugOpen(true);
    }

    /**
     * Runs the main looper after the load and again after the show, so the load's answer arrives
     * before the show asks for it. It returns the newest dialog, which may be one left from an
     * earlier show if this show opened none.
     */
    private Dialog showAd(int index) {
        ShowAD.GameADprestrain(index);
        idleFor(0);
        ShowAD.GameADshow(index);
        idleFor(0);
        return ShadowDialog.getLatestDialog();
    }

    /** The game's scripts call in on their own thread, which has a Looper. */
    private static void onGameThread(Runnable calls) throws InterruptedException {
        // Looper.prepare lets code on this thread create handlers and toasts; that Looper is never
        // looped, so anything posted to the thread's own queue never runs.
        Thread thread = new Thread(() -> {
            Looper.prepare();
            calls.run();
        });
        thread.start();
        // join waits until the calls finish, and idleFor(0) then runs what they posted to the main
        // looper.
        thread.join();
        idleFor(0);
    }

    @Test
    public void gameScreenShowsTheEngineViewAndItsEntryPointsLoad() {
        ViewGroup content = game.findViewById(android.R.id.content);
        // The player view is the first child of the content root, placed there by setContentView
        // in UnityPlayerActivity.
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        // The screen starts a session named after its class, read back under the UMGameAgent tag.
        assertTrue(TestSupport.logs("UMGameAgent").contains("session start UnityPlayerActivity"));
        assertTrue(ShowAdActivity.IsShowAdButton());
        // ShowAdActivity offers the same entry as ShowAD; index 2 loads interstitial slot
        // 907984348, the same ID AdSlotRulesTest expects for index 2.
        ShowAdActivity.GameADprestrain(2);
        assertTrue(TestSupport.logs("TTAdNative").contains("interaction 907984348"));
    }

    @Test
    public void interstitialShowsInItsDialogUntilDismissed() {
        Dialog dialog = showAd(2);
        // The placeholder's text 插屏广告 shows that the dialog holds the interstitial.
        assertNotNull(find(dialog.getWindow().getDecorView(), "插屏广告"));
        assertTrue(ShadowToast.showedToast("广告被展示"));
        dialog.dismiss();
        idleFor(0);
        // The dismiss callback's toast appears only after the looper runs.
        assertTrue(ShadowToast.showedToast("广告消失"));
    }

    @Test
    public void slotOneAlternatesWithARewardVideo() {
        // Slot 1's first load is an interstitial; dismissing it clears the way for the second
        // load, which is the video turn.
        showAd(1).dismiss();
        Dialog video = showAd(1);
        assertNotNull(find(video.getWindow().getDecorView(), "激励视频"));
        assertTrue(ShadowToast.showedToast("rewardVideoAd video show"));
        assertTrue(ShadowToast.showedToast("rewardVideoAd complete"));
        assertTrue(ShadowToast.showedToast("verify:true amount:3 name:金币"));
        video.dismiss();
        idleFor(0);
        assertTrue(ShadowToast.showedToast("rewardVideoAd video close"));

        // a video turn that another slot's preload replaces leaves that slot's interstitial to show
        ShowAD.GameADprestrain(1);
        // These are slot 1's third and fourth loads, an interstitial and then a video, so a video
        // turn is pending when slot 2 is shown below.
        ShowAD.GameADprestrain(1);
        idleFor(0);
        assertNotNull(find(showAd(2).getWindow().getDecorView(), "插屏广告"));
    }

    @Test
    public void theGameThreadMayPreloadTheNextAdRightAfterAShow() throws InterruptedException {
        // slot 3 (the others' tests share slot 1's count): interstitial, interstitial, video
        ShowAD.GameADprestrain(3);
        ShowAD.GameADprestrain(3);
        idleFor(0);
        // Show and preload happen in one go on the script thread: the preload fetches the third
        // load, the video, while the interstitial's dialog is still open.
        onGameThread(() -> {
            ShowAD.GameADshow(3);
            ShowAD.GameADprestrain(3);
        });
        Dialog interstitial = ShadowDialog.getLatestDialog();
        assertNotNull(find(interstitial.getWindow().getDecorView(), "插屏广告"));
        interstitial.dismiss();
        // With the interstitial dismissed, this show must use the video loaded right after the
        // previous show.
        onGameThread(() -> {
            ShowAD.GameADshow(3);
            ShowAD.GameADprestrain(3);
        });
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "激励视频"));
    }

    @Test
    public void aTapOnAnAdReachesItsDownloadListenerAndTheGlobalOne() {
        // Index 4 maps to an interstitial. A tap on its placeholder runs the ad's click callback
        // and then the download, which reports to the ad's own listener and to the global
        // AppDownloadStatusListener.
        find(showAd(4).getWindow().getDecorView(), "插屏广告").performClick();
        idleFor(0);
        assertTrue(ShadowToast.showedToast("广告被点击"));
        // The plain 下载中 and 下载完成 toasts come from the ad's own listener.
        assertTrue(ShadowToast.showedToast("下载中"));
        assertTrue(ShadowToast.showedToast("下载完成"));
        // The formatted lines come from the global listener and carry the fixed 1024 of 2048
        // bytes.
        assertTrue(ShadowToast.showedToast("广告应用 下载中 1024/2048"));
        assertTrue(ShadowToast.showedToast("广告应用 下载完成"));
    }

    @Test
    public void quitAsksFirst() {
        ShowAdActivity.QuiteGame();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button only closes the dialog; the game keeps running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idleFor(0);
        assertFalse(dialog.isShowing());
        assertFalse(game.isFinishing());

        ShowAdActivity.QuiteGame();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idleFor(0);
        assertTrue(game.isFinishing());
    }

    @Test
    public void bannerLoadsHiddenAtTheBottomShowsAndCloses() throws InterruptedException {
        // Test IDs are used because the release banner load takes its container back out of the
        // window, as the last test shows.
        Constant.setConstantType(Constant.AdIdType.Test);
        ViewGroup decor = (ViewGroup) game.getWindow().getDecorView();
        onGameThread(() -> {
            ShowAD.GameBannerADprestrain();
            ShowAD.GameBannerADprestrain();
        });
        // After two preloads the newest container, the decor's last child, holds exactly one
        // banner view and stays invisible until shown.
        FrameLayout container = (FrameLayout) decor.getChildAt(decor.getChildCount() - 1);
        assertEquals(View.INVISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());

        ShowAD.GameBannerADshow();
        idleFor(0);
        assertNotNull(find(container, "横幅广告"));
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        // The shown banner sits at the bottom centre, 266 by 67 dp, converted with the device
        // density.
        assertEquals(Gravity.CENTER | Gravity.BOTTOM, params.gravity);
        assertEquals(DensityUtil.dp2px(game, 266), params.width);
        assertEquals(DensityUtil.dp2px(game, 67), params.height);

        // Closing hides the container and empties it.
        ShowAD.CloseBannerAD();
        assertEquals(View.INVISIBLE, container.getVisibility());
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void bannerWithTheEmptyReleaseIdLeavesTheWindow() {
        ViewGroup decor = (ViewGroup) game.getWindow().getDecorView();
        int children = decor.getChildCount();
        // With release IDs the container is added at once and taken out again when the looper
        // delivers the load's answer.
        ShowAD.GameBannerADprestrain();
        assertEquals(children + 1, decor.getChildCount());
        idleFor(0);
        assertEquals(children, decor.getChildCount());
    }
}
