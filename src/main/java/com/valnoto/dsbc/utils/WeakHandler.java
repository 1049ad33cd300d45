/*
 * A sender posts to this main-looper Handler, and handleMessage looks up the weakly held IHandler
 * and forwards the message to it, or silently drops it once the receiver has been collected. The
 * caller must keep its own strong reference to the IHandler; a lambda that nothing else holds can
 * be collected, and then every message is lost.
 */
package com.valnoto.dsbc.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A main-thread Handler that holds its receiver weakly, so a queued message does not keep an
 * activity alive; messages that arrive after the receiver is gone are dropped.
 */
public class WeakHandler extends Handler {
    private final WeakReference<IHandler> mRef;

    public WeakHandler(IHandler handler) {
        super(Looper.getMainLooper());
        mRef = new WeakReference<>(handler);
    }

    @Override
    public void handleMessage(Message msg) {
        IHandler handler = mRef.get();
        if (handler != null) {
            handler.handleMsg(msg);
        }
    }

    public interface IHandler {
        void handleMsg(Message msg);
    }
}
