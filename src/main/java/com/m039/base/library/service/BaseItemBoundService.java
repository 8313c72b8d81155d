/*
 * A bound service that runs client callbacks on its own worker thread and sends each callback's
 * follow-up step to the main thread. onCreate starts the worker and its ServiceHandler, and
 * onDestroy quits it. onBind chooses one of three LocalBinder instances from the binding intent's
 * extras. A BoundConnection reads that binder's flags after onServiceBound to call
 * onConnectedFromCreate or onConnectedFromStart. postAttachTask and postDispatchTask queue
 * messages that ServiceHandler runs in order on the worker; attach tasks share one ItemAccessor,
 * which is resolved lazily.
 */
package com.m039.base.library.service;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.m039.base.library.provider.BaseItemContentProvider;

public class BaseItemBoundService extends Service {

    public static final String TAG = "sample-" + BaseItemBoundService.class.getSimpleName();

    /**
     * The three binders differ only in their flags: this one reports isOnCreate, the next reports
     * isOnStart, and the last reports neither.
     */
    private final IBinder createdBinder = new LocalBinder(true);

    private final IBinder startedBinder = new LocalBinder(false);

    private final IBinder boundBinder = new LocalBinder();

    /**
     * Set by onCreate and cleared by onDestroy, and read across threads, hence volatile; the
     * non-null check in onCreate keeps a second worker thread from being started.
     */
    private volatile Looper looper;

    protected volatile Handler handler;

    /**
     * Handler() binds to the looper of the thread that constructs the service, which for a Service
     * is the main thread; the posted halves of callbacks run there.
     */
    protected volatile Handler mainHandler = new Handler();

    protected String name;

    public BaseItemBoundService(String name) {
        this.name = name;
    }

    public interface AttachCallback {

        void onAttach(final Context context, final BaseItemContentProvider.ItemAccessor state);

    }

    public interface DispatchCallback {

        void onDispatch(final Context context);

    }

    public interface PostAttachCallback extends AttachCallback {

        void onAttachPosted(final Context context);

    }

    public interface PostDispatchCallback extends DispatchCallback {

        void onDispatchPosted(final Context context);

    }

    @Override
    public void onCreate() {
        log("onCreate");

        if (looper == null) {
            final HandlerThread thread = new HandlerThread("BaseItemBoundService[" + name + "]");
            thread.start();
            looper = thread.getLooper();
            handler = new ServiceHandler(looper);
        }
    }

    @Override
    public void onDestroy() {
        log("onDestroy");

        if (looper != null) {
            // quit ends the worker loop without running messages still queued, so tasks posted
            // shortly before destruction may never run.
            looper.quit();
            looper = null;
        }
    }

    @Override
    public IBinder onBind(final Intent intent) {
        log("onBind: onCreate %s onStart %s"
                , intent.getBooleanExtra("com.sample.kula.demo.common.service.extra.on_create", false)
                , intent.getBooleanExtra("com.sample.kula.demo.common.service.extra.on_start", false));

        // on_create is checked first, so an intent carrying both extras gets createdBinder; an
        // intent with neither gets the flagless boundBinder.
        if (intent.getBooleanExtra("com.sample.kula.demo.common.service.extra.on_create", false)) {

            return createdBinder;

        } else if (intent.getBooleanExtra("com.sample.kula.demo.common.service.extra.on_start", false)) {

            return startedBinder;

        }

        return boundBinder;
    }

    @Override
    public void onRebind(final Intent intent) {
        log("onRebind");
    }

    @Override
    public boolean onUnbind(final Intent intent) {
        log("onUnbind");
        // Returning false means the system does not call onRebind for later binds after all
        // clients have unbound.
        return false;
    }

    /**
     * Does nothing while handler is null, i.e. before onCreate has run; the callback later runs on
     * the worker thread, not the caller's.
     */
    public void postAttachTask(final AttachCallback callback) {
        if (handler != null) {
            final Message message = Message.obtain(handler, BaseItemBoundService.ServiceHandler.TASK_ON_ATTACH);
            message.obj = callback;
            handler.sendMessage(message);
        }
    }

    public void postDispatchTask(final DispatchCallback callback) {
        if (handler != null) {
            final Message message = Message.obtain(handler, BaseItemBoundService.ServiceHandler.TASK_ON_DISPATCH);
            message.obj = callback;
            handler.sendMessage(message);
        }
    }

    /**
     * Reached only when getState returns null and ServiceHandler has no cached accessor yet, so
     * subclasses relying on the default getState must override this.
     */
    protected String getStateKey() {
        throw new RuntimeException("Don't forget to override this method");
    }

    protected BaseItemContentProvider.ItemAccessor getState() {
        return null;
    }

    private void log(final String s, final Object... args) {
        // s is used as the format string, so a literal percent sign in it must be written as %%;
        // the prefix is the runtime subclass name, not this class.
        Log.d(TAG, String.format(getClass().getSimpleName() + " | " + s, args));
    }

    /**
     * Runs callbacks on the service's worker thread; the "posted" part of a callback
     * is delivered on the main thread.
     */
    class ServiceHandler extends Handler {

        public static final int TASK_ON_DISPATCH = 1;

        public static final int TASK_ON_ATTACH   = 2;

        /**
         * Cached accessor that is created on the first attach task when getState returns null and
         * reused by all later ones; it is touched only on the worker thread.
         */
        private BaseItemContentProvider.ItemAccessor state = null;

        public ServiceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(final Message msg) {
            if (msg.what == TASK_ON_DISPATCH) {//Dispatch

                // An obj that is not a DispatchCallback is skipped silently.
                if (msg.obj instanceof DispatchCallback) {

                    final DispatchCallback t = (DispatchCallback) msg.obj;
                    t.onDispatch(BaseItemBoundService.this);

                    if (t instanceof PostDispatchCallback) {

                        final PostDispatchCallback ti = (PostDispatchCallback) t;

                        // The posted step runs on the main thread only after onDispatch has
                        // returned on the worker, queued behind whatever the main thread already
                        // has pending.
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                ti.onDispatchPosted(BaseItemBoundService.this);
                            }
                        });
                    }
                    msg.obj = null;
                }

            } else if (msg.what == TASK_ON_ATTACH) {//Attach

                // The accessor comes first from the subclass's getState, then from the cached
                // field, and only then is a new one built from getStateKey. With the default
                // getState, the first attach creates the accessor and every later attach reuses
                // it.
                BaseItemContentProvider.ItemAccessor state = getState();

                if (state == null) {
                    state = this.state;
                }

                if (state == null) {
                    state = this.state = new BaseItemContentProvider.ItemAccessor(getStateKey());
                }

                // Unlike the dispatch branch, obj is cast without a type check, so the message
                // must carry an AttachCallback.
                final AttachCallback t = (AttachCallback) msg.obj;
                t.onAttach(BaseItemBoundService.this, state);

                if (t instanceof PostAttachCallback) {
                    final PostAttachCallback ti = (PostAttachCallback) t;

                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            ti.onAttachPosted(BaseItemBoundService.this);
                        }
                    });
                }

                msg.obj = null;

            }
        }

    }

    public class LocalBinder extends Binder {

        private boolean onCreateFlag = false;

        private boolean onStartFlag = false;

        private LocalBinder() {
        }

        /**
         * Exactly one of the two flags ends up true; the no-argument constructor leaves both
         * false.
         */
        private LocalBinder(boolean onCreateFlag) {
            this.onCreateFlag = onCreateFlag;
            onStartFlag = !onCreateFlag;
        }

        public boolean isOnCreate() {
            return onCreateFlag;
        }

        public boolean isOnStart() {
            return onStartFlag;
        }

        public BaseItemBoundService getService() {
            return BaseItemBoundService.this;
        }
    }

    public static abstract class BoundConnection<B extends LocalBinder, S extends BaseItemBoundService> implements ServiceConnection {

        public static final String TAG = "sample-" + BoundConnection.class.getSimpleName();

        /**
         * connected follows the system callbacks, while bound is set only by
         * BindHelper.bindService; unbindIfBound clears both.
         */
        private boolean connected = false;

        private boolean bound = false;

        private void setConnected(final boolean connected) {
            this.connected = connected;
        }

        public boolean isConnected() {
            return connected;
        }

        @Override
        public void onServiceConnected(final ComponentName name, final IBinder iBinder) {
            Log.d(TAG, "onServiceConnected");

            // Set before the binder type is checked, so a foreign binder still marks the
            // connection as connected.
            connected = true;

            if (iBinder instanceof LocalBinder) {
                // Both casts are unchecked under erasure, so a mismatch between the actual binder
                // or service and B or S surfaces only where the subclass uses them.
                final B binder = (B) iBinder;
                onServiceBound(name, binder, (S) binder.getService());
                // BindHelper always adds the on_start extra, so connections bound through it reach
                // onConnectedFromStart.
                if (binder.isOnCreate()) {
                    onConnectedFromCreate();
                } else if (binder.isOnStart()) {
                    onConnectedFromStart();
                }
            }
        }

        public void onConnectedFromCreate() {
            Log.d(TAG, "onServiceConnectedFromOnCreate");
        }

        public void onConnectedFromStart() {
            Log.d(TAG, "onServiceConnectedFromOnStart");
        }

        @Override
        public void onServiceDisconnected(final ComponentName name) {
            Log.d(TAG, "onServiceDisconnected");
            connected = false;
        }

        public abstract void onServiceBound(final ComponentName name, final B binder, final S service);

        /**
         * Supplies the class for the explicit intent that BindHelper.bindService builds.
         */
        public abstract Class<? extends BaseItemBoundService> getServiceClass();

        @Override
        public String toString() {
            // Reports the connected flag, not the bound flag.
            return getClass().getSimpleName() + " is-bound = " + isConnected();
        }
    }

    public static class BindHelper {

        public static final String TAG = "sample-" + BindHelper.class.getSimpleName();

        private static void bindServiceWith(final Context context, final ServiceConnection connection, final Class<?> clazz) {
            final Intent intent = new Intent(context, clazz);
            intent.putExtra("com.sample.kula.demo.common.service.extra.on_start", true);
            // BIND_AUTO_CREATE makes the system create the service if it is not already running,
            // so onCreate has started the worker before onBind returns a binder.
            context.bindService(intent, connection, BIND_AUTO_CREATE);
        }

        public static void bindService(final Context context, final BoundConnection<?, ?> connection) {
            if (context != null) {
                bindServiceWith(context, connection, connection.getServiceClass());
                // Set even if the system refuses the bind, so unbindIfBound will still try to
                // unbind this connection.
                connection.bound = true;
            }
        }

        public static void unbindIfBound(final Context context, final BoundConnection<?, ?> connection) {
            if (context != null) {
                if (connection instanceof BoundConnection) {
                    // unbindService throws IllegalArgumentException for a connection that is not
                    // bound, hence the flags check. onServiceDisconnected is not called on unbind,
                    // so the flags are cleared here.
                    if (connection.bound || connection.isConnected()) {
                        context.unbindService(connection);
                        connection.bound = false;
                        connection.setConnected(false);
                    }
                } else {
                    context.unbindService(connection);
                }
            }
        }

    }

}
