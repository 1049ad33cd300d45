/*
 * Stand-in for the game engine's player view: no engine runs here, the view shows a solid colour
 * and a word.
 */
package com.unity3d.player;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class UnityPlayer extends TextView {
    public UnityPlayer(Context context) {
        super(context);
        setText("Unity");
        setTextColor(Color.WHITE);
        setBackgroundColor(0xFF263238);
        setGravity(Gravity.CENTER);
    }
}
