package com.m039.base.library.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

/**
 * Runs each start request on one background thread, one at a time, in the order requests arrive.
 */
public abstract class ImprovedIntentService extends Service {

    /**
     * Volatile because these are set in onCreate on the main thread and read later when start
     * requests are queued.
     */
    private volatile Looper looper;
    private volatile ServiceHandler handler;
    private String serviceName;
    private boolean redeliver;

    private final class ServiceHandler extends Handler {
        public ServiceHandler(Looper looper) {
            super(looper);
        }
        
        @Override
        public void handleMessage(Message msg) {
            onHandleIntent((Intent) msg.obj);
            // stopSelf(startId) stops the service only if no newer start request has arrived, so
            // intents still queued are handled first.
            stopSelf(msg.arg1);
        }
    }

    public ImprovedIntentService(String name) {
        super();
        serviceName = name;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        HandlerThread thread = new HandlerThread("ImprovedIntentService[" + serviceName + "]");
        thread.start();
        
        // getLooper() blocks until the new thread has prepared its looper, so the handler is never
        // built on a null looper.
        looper = thread.getLooper();
        handler = new ServiceHandler(looper);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        Message msg = handler.obtainMessage();
        msg.arg1 = startId;
        msg.obj = intent;
        handler.sendMessage(msg);
    }

    /**
     * You should not override this method for your IntentService. Instead,
     * override {@link #onHandleIntent}, which the system calls when the IntentService
     * receives a start request.
     * @see android.app.Service#onStartCommand
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onStart(intent, startId);
        // When redeliver is false, the system does not restart the service to replay intents lost
        // when the process dies.
        return redeliver ? START_REDELIVER_INTENT : START_NOT_STICKY;
    }
    
    @Override
    public void onDestroy() {
        // quit() discards intents still queued, so requests not yet started are dropped when the
        // service is destroyed.
        looper.quit();
    }

    /**
     * Unless you provide binding for your service, you don't need
     * to implement this method, because the default implementation returns
     * null. 
     * @see android.app.Service#onBind
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * This method is invoked on the worker thread with a request to process.
     * Only one Intent is processed at a time, but the processing happens on a
     * worker thread that runs independently from other application logic.
     * So, if this code takes a long time, it will hold up other requests to
     * the same IntentService, but it will not hold up anything else.
     * 
     * @param intent The value passed to {@link
     *               android.content.Context#startService(Intent)}.
     */
    protected abstract void onHandleIntent(Intent intent);
}
