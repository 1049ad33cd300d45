/*
 * Lets the ad-entry base class finish its own onCreate first, then builds the engine's player view
 * and makes it the whole content, so the view is the first child of android.R.id.content.
 */
package com.valnoto.dsbc;

import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

/**
 * The game screen: the engine's player view; ShowAdActivity gives the game scripts their ad entry
 * points.
 */
public class UnityPlayerActivity extends ShowAdActivity {
    protected UnityPlayer mUnityPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
    }
}
