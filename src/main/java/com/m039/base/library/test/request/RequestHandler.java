/*
 * Runs messages on a dedicated background thread that create() starts, and shows the activity's
 * indeterminate progress indicator around each message by posting show and hide steps to the UI
 * thread. The activity is shared state: release() clears it and stops the thread's loop, so later
 * dispatches do no UI work, and shutdown() is the same call.
 */
package com.m039.base.library.test.request;

import android.app.Activity;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

public class RequestHandler extends Handler {

    Activity activity = null;

    RequestHandler(Looper looper) {
        super(looper);
    }

    public static RequestHandler create(Activity activity) {
        HandlerThread handlerThread = new HandlerThread("request-thread");
        handlerThread.start();
        RequestHandler requestHandler = new RequestHandler(handlerThread.getLooper());
        requestHandler.activity = activity;
        return requestHandler;
    }

    @Override
    public void dispatchMessage(Message msg) {
        // Copied into a final local so both runnables use the activity read at the start of this
        // dispatch, even if release() clears the field meanwhile.
        final Activity activity = this.activity;

        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.setProgressBarIndeterminateVisibility(true);
                }
            });
        }
        super.dispatchMessage(msg);
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.setProgressBarIndeterminateVisibility(false);
                }
            });
        }
    }

    public void shutdown() {
        release();
    }

    public void release() {
        activity = null;
        // Quitting the looper ends the background thread's loop; messages still queued are not
        // handled.
        this.getLooper().quit();
    }

}
