/*
 * Walks the app from its launcher intent to the game screen. It builds each activity that gets
 * started and runs the main looper in 100 ms steps until UnityPlayerActivity is in front. It then
 * waits up to 5 s for the ad switch and calls each ShowAD entry once, printing the visible text
 * after each call. It asserts nothing; the printed output shows what a player would see.
 */
package com.valnoto.dsbc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's start in its host: the launcher activity, the main looper run until the game screen is
 * in front, then the ShowAD entries as the game scripts call them.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Uses the manifest's launcher activity, found the way a home screen would find it.
        Activity front = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // On each pass the looper runs for 100 ms, and whatever the front screen started is built
        // and becomes the new front.
        while (!(front instanceof UnityPlayerActivity)) {
            TestSupport.idleFor(100);
            Intent next = shadowOf(front).getNextStartedActivity();
            if (next != null) {
                front = open(next);
            }
        }
        System.out.println(front.getClass().getSimpleName() + " in front, showing " + shown(front.getWindow().getDecorView()));
        // the game asks for ads once it has loaded; the switch answers in the background
        for (int i = 0; i < 50 && !MyApplication.isIsShowAd(); i++) {
            Thread.sleep(100);
        }
        System.out.println("ads shown: " + ShowAdActivity.IsShowAdButton());

        ShowAD.GameADprestrain(1);
        TestSupport.idleFor(100);
        ShowAD.GameADshow(1);
        TestSupport.idleFor(100);
        // Index 1's first load is an interstitial, so a dialog is expected; openDialog returns
        // null when the newest dialog is not showing.
        Dialog dialog = openDialog();
        System.out.println("GameADprestrain(1), GameADshow(1): " + (dialog == null ? "nothing" : shown(dialog.getWindow().getDecorView())));
        if (dialog != null) {
            dialog.dismiss();
        }
        ShowAD.GameBannerADprestrain();
        TestSupport.idleFor(100);
        ShowAD.GameBannerADshow();
        TestSupport.idleFor(100);
        // Whether banner text appears here depends on the ID set in use; GameScreenTest shows the
        // release banner leaving the window.
        System.out.println("GameBannerADprestrain(), GameBannerADshow(): " + shown(front.getWindow().getDecorView()));
        ShowAD.CloseBannerAD();
        ShowAD.SplashAD();
        TestSupport.idleFor(100);
        System.out.println("CloseBannerAD(), SplashAD(): " + shown(front.getWindow().getDecorView()));
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // The intent's component names the class; asSubclass throws ClassCastException if that
        // class is not an Activity.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("screen: " + screen.getSimpleName());
        // The same intent is handed to the built activity, so its extras reach it.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Dialog openDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private static List<String> shown(View view) {
        List<String> texts = new ArrayList<>();
        // A view counts only if it is shown and its text is not empty.
        if (view.isShown() && view instanceof TextView && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        // The walk goes depth first and stops at a hidden group, since isShown is false for all of
        // its children too.
        for (int i = 0; view.isShown() && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(shown(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
