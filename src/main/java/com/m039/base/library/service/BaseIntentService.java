/*
 * Supplies the service base class and the plumbing that carries results back. A result travels as
 * the handled intent itself with error text and code as extras, either rebroadcast locally through
 * BroadcastHelper or posted to a caller's Handler through MessengerHelper. On the receiving side
 * IntentResult.dispatch picks onSuccess or onError by whether error text is present. Static
 * helpers build the token bundle from the account 0 token and turn a worker's data into error text
 * and code.
 */
package com.m039.base.library.service;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.m039.base.library.AccountPrefs;
import com.m039.base.library.resources.ResourceIds;
import com.m039.base.library.worker.BaseWorker;

public class BaseIntentService extends ImprovedIntentService {

    static public int defaultAccountId = -1;

    static public int requestCode = -1;

    static public String lastError = null;

    /**
     * Every subclass uses this class's simple name as its worker name.
     */
    public BaseIntentService() {
        super(BaseIntentService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        handleIntent(intent);
    }

    /**
     * By default the intent is returned unchanged to an attached Messenger, if there is one;
     * AuthService and AdService override onHandleIntent and do not reach this.
     */
    protected void handleIntent(Intent intent) {
        MessengerHelper.reply(intent);
    }

    public Bundle getTokenBundle() {
        return createTokenBundle(this);
    }

    /**
     * The token is the one stored for account 0 and may be null when none is stored; every server
     * call in AuthService starts from this bundle.
     */
    public static Bundle createTokenBundle(Context context) {
        Bundle bundle = new Bundle();
        String token = AccountPrefs.getAccountToken(context, 0);
        bundle.putString("token", token);
        return bundle;
    }

    public static boolean isServiceRunning(Context context, Class<?> service) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        // Matches by fully qualified class name against the list from getRunningServices, with no
        // limit on its length.
        for (ActivityManager.RunningServiceInfo runningServiceInfo : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (service.getName().equals(runningServiceInfo.service.getClassName())) {
                return true;
            }
        }

        return false;
    }

    /**
     * The server's own error text is used as it is. Otherwise a non-zero level is read as a string
     * resource id, else the raw value is used, and a non-zero defaultValue then overrides both in
     * resolveErrorMessage.
     */
    public static String resolveErrorText(Context context, int defaultValue, BaseWorker.Data data) {
        if (context == null) {
            return null;
        }

        String result;

        // Returning here skips resolveErrorMessage, so the server's error text wins even over a
        // non-zero defaultValue.
        if (data.getError() != null) {
            return data.getError();
        } else if (data.getLevel() != 0) {
            result = context.getString(data.getLevel());
        } else {
            result = data.getValue();
        }

        return resolveErrorMessage(context, defaultValue, result);
    }

    /**
     * A non-zero defaultValue always wins here; e.g. AuthService passes a specific string id, so
     * users see that text whenever the server sent no error text of its own. With 0, a null
     * message or the fixed offline text becomes the generic unknown-server-error string.
     */
    public static String resolveErrorMessage(Context context, int defaultValue, String message) {
        if (context == null) {
            return null;
        }

        String result;

        if (defaultValue != 0) {
            result = context.getString(defaultValue);
        } else {
            if (message == null || message.equals("The device in offline mode.")) {
                result = context.getString(ResourceIds.StringRes.e__server__unknown);
            } else {
                result = message;
            }
        }

        return result;
    }

    /**
     * The server's own error code is used when there is one. Otherwise a non-zero count is read as
     * a string resource id, else getName() is used. With a non-null context the result is never
     * null, because null becomes "".
     */
    public static String resolveErrorCode(Context context, int defaultValue, BaseWorker.Data data) {
        if (context == null) {
            return null;
        }

        String result;

        if (data.getErrorCode() != null) {
            result = data.getErrorCode();
        } else if (data.getCount() != 0) {
            result = context.getString(data.getCount());
        } else {
            result = data.getName();
        }

        return nonNullOrEmpty(context, defaultValue, result);
    }

    /**
     * Maps null to ""; e.g. resolveErrorCode with no code, no count and no name returns "".
     */
    public static String nonNullOrEmpty(Context context, int defaultValue, String message) {
        return message != null ? message : "";
    }

    /**
     * Holds either one action, used for sending and registering, or several, used only for
     * registering; the constructor chosen decides which field is set. Broadcasts go through
     * LocalBroadcastManager, so they stay inside the app's process.
     */
    public static class BroadcastHelper {

        String action = null;

        String[] actions = null;

        public BroadcastHelper(String action) {
            this.action = action;
        }

        /**
         * A single String argument resolves to the other constructor, so this one is reached only
         * with zero actions, several, or an array.
         */
        public BroadcastHelper(String... actions) {
            this.actions = actions;
        }

        public void sendBroadcast(Context context, Intent intent) {
            LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
            if (action != null) {
                // Overwrites the action on the caller's intent itself before sending it.
                intent.setAction(action);
                manager.sendBroadcast(intent);
            } else {
                throw new IllegalArgumentException("You should use: new BroadcastReceiverHelper(String)");
            }
        }

        public void register(Context context, BaseBroadcastReceiver receiver) {
            LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
            IntentFilter filter = new IntentFilter();

            if (action != null) {
                filter.addAction(action);
            } else {
                for (String action : this.actions) {
                    filter.addAction(action);
                }
            }

            manager.registerReceiver(receiver, filter);
        }

        public void unregister(Context context, BaseBroadcastReceiver receiver) {
            LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
            manager.unregisterReceiver(receiver);
        }
    }

    /**
     * Carries a reply path inside the intent: attachMessenger stores a Messenger for the caller's
     * Handler under a fixed extra, and the service later reads it back and posts the finished
     * intent as the message object.
     */
    public static class MessengerHelper {

        public static Intent attachMessenger(Intent intent, MessengerHandler handler) {
            return intent.putExtra("com.example.kula.base_intent_service.extra.MESSENGER", new Messenger(handler));
        }

        static Messenger getMessenger(Intent intent) {
            return (Messenger) intent.getParcelableExtra("com.example.kula.base_intent_service.extra.MESSENGER");
        }

        static void sendMessage(Messenger messenger, Intent intent) {
            Message msg = Message.obtain();
            msg.obj = intent;

            try {
                // A RemoteException, e.g. when the receiving side has gone, is logged and the
                // reply is dropped.
                messenger.send(msg);
            } catch (RemoteException e) {
                Log.wtf("example-BaseIntentService", "sendMessage", e);
            }
        }

        static void replyIntent(Intent originIntent, Intent intent) {
            Messenger messenger = getMessenger(originIntent);

            // An intent started without an attached Messenger gets no reply.
            if (messenger != null) {
                sendMessage(messenger, intent);
            }
        }

        static void reply(Intent originIntent) {
            replyIntent(originIntent, originIntent);
        }

        static Intent getIntent(Message msg) {
            return (Intent) msg.obj;
        }
    }

    /**
     * Receives those replies on its Handler's thread and routes each one to onSuccess or onError
     * through the IntentResult from getResult.
     */
    public static abstract class MessengerHandler extends Handler {

        IntentResult result = null;

        @Override
        public void handleMessage(Message msg) {
            final Intent intent = MessengerHelper.getIntent(msg);
            Log.d("example-BaseIntentService", String.format("handleMessage msg %s", msg));

            // getResult is called once, on the first message, and that result object is reused and
            // refilled for every later message.
            if (result == null) {
                result = getResult();
            }

            result.dispatch(intent, new Runnable() {
                @Override
                public void run() {
                    onSuccess();
                }
            }, new Runnable() {
                @Override
                public void run() {
                    onError();
                }
            });
        }

        public Intent createMessengerIntent(Intent intent) {
            return MessengerHelper.attachMessenger(intent, this);
        }

        public abstract void onSuccess();

        public abstract void onError();

        public abstract IntentResult getResult();
    }

    /**
     * Same routing for local broadcasts. Subclasses must override getHelper, because the default
     * returns null and register or unregister would then throw.
     */
    public static abstract class BaseBroadcastReceiver extends BroadcastReceiver {

        IntentResult result = null;

        @Override
        public void onReceive(final Context context, final Intent intent) {
            // only the extra keys are logged, the values may hold tokens
            Bundle extras = intent.getExtras();
            Log.d("example-BaseBroadcastReceiver", String.format("onReceive context %s intent %s extras %s",
                context, intent, extras != null ? extras.keySet() : null));

            if (result == null) {
                result = getResult();
            }

            result.dispatch(intent, new Runnable() {
                @Override
                public void run() {
                    onSuccess(context);
                }
            }, new Runnable() {
                @Override
                public void run() {
                    onError(context);
                }
            });
        }

        /**
         * These accessors are valid only after the first onReceive, since result is assigned there
         * and refilled on each broadcast.
         */
        public String getAction() {
            return result.getAction();
        }

        public Intent getIntent() {
            return result.getIntent();
        }

        public String getErrorText() {
            return result.getErrorText();
        }

        public String getErrorCode() {
            return result.getErrorCode();
        }

        public BroadcastHelper getHelper() {
            return null;
        }

        public void register(Context context) {
            getHelper().register(context, this);
        }

        public void unregister(Context context) {
            getHelper().unregister(context, this);
        }

        public abstract void onSuccess(Context context);

        public abstract void onError(Context context);

        public abstract IntentResult getResult();
    }

    /**
     * Mutable holder that parseIntent refills on each dispatch, so its values describe the latest
     * intent only.
     */
    public static class IntentResult {

        public String action;

        public String errorText = null;

        public String errorCode = null;

        public Intent intent;

        public void reset() {
            action = null;
            errorText = null;
            errorCode = null;
            intent = null;
        }

        public void parseIntent(Intent intent) {
            this.intent = intent;
            action = intent.getAction();
            errorText = intent.getStringExtra("com.m039.kula.base_intent_service.extra.ERROR_TEXT");
            errorCode = intent.getStringExtra("com.m039.kula.base_intent_service.extra.ERROR_CODE");
        }

        public String getAction() {
            return action;
        }

        public Intent getIntent() {
            return intent;
        }

        public String getErrorText() {
            return errorText;
        }

        public String getErrorCode() {
            return errorCode;
        }

        /**
         * Failure is decided only by a non-null error text; an error code alone still runs
         * success. The handlers set both, so e.g. a refusal with code "111" takes the error path.
         */
        public void dispatch(Intent intent, Runnable success, Runnable error) {
            parseIntent(intent);

            if (getErrorText() != null) {
                Log.d("example-BaseIntentService", String.format("onError: action %s error %s code %s",
                    getAction(), getErrorText(), getErrorCode()));
                error.run();
            } else {
                Log.d("example-BaseIntentService", String.format("onRecieve: action %s", getAction()));
                success.run();
            }
        }
    }
}
