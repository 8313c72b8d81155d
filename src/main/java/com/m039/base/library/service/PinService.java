/*
 * Runs pin requests in an intent service. Static helpers such as sendPins build an intent with an
 * action, a set number and a pin list, and onHandleIntent picks a server call through Batman by
 * that action. On success the PinManager singleton is updated and saved, and on failure error text
 * and code extras are added to the intent. In every case that same intent, now carrying results or
 * errors, is broadcast, and PinExtras reads its extras back for callbacks and receivers.
 */
package com.m039.base.library.service;

import static com.m039.base.library.res.ResourceIds.StringIds.e__server__net__action_add_pin;
import static com.m039.base.library.res.ResourceIds.StringIds.e__server__net__action_delete_pin;
import static com.m039.base.library.res.ResourceIds.StringIds.e__server__net__action_my_pin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.m039.base.library.item.KContent;
import com.m039.base.library.item.PinEntity;
import com.m039.base.library.manager.ContentManager;
import com.m039.base.library.manager.PinManager;
import com.m039.base.library.worker.Batman;

import java.util.ArrayList;
import java.util.Arrays;

public class PinService extends BaseIntentService {

    private static final String TAG1 = "m039-PinService";

    /**
     * Lists only the three network actions, so ACTION_SAVE is not among the actions returned by
     * getActions().
     */
    static final BroadcastHelper ACTIONS = new BroadcastHelper(new String[]{
            PinService.ACTION_SEND_PINS,
            PinService.ACTION_DELETE_PINS,
            PinService.ACTION_GET_PINS
    });

    @Override
    protected void onHandleIntent(Intent intent) {
        Log.d(TAG1, "onHandleIntent " + intent);
        String action = intent.getAction();
        // The helper is built for this one action and used only after the branch below has added
        // its extras, so listeners receive the results or the error fields. An unknown action runs
        // no branch but is still broadcast unchanged.
        BroadcastHelper helper = new BroadcastHelper(action);
        if (action.equals(ACTION_SEND_PINS)) {
            ArrayList<PinEntity> pins = intent.getParcelableArrayListExtra(EXTRA_PINS_ARG);
            sendPins(intent, pins);
        } else if (action.equals(ACTION_DELETE_PINS)) {
            ArrayList<PinEntity> pins = intent.getParcelableArrayListExtra(EXTRA_PINS_ARG);
            deletePins(intent, pins);
        } else if (action.equals(ACTION_GET_PINS)) {
            // Falls back to 0 when the extra is missing, the same value that getPins(Context)
            // sends.
            int set = intent.getIntExtra(EXTRA_SET, 0);
            getPins(intent, set);
        } else if (action.equals(ACTION_SAVE)) {
            saveAll();
        }
        helper.sendBroadcast(this, intent);
        super.onHandleIntent(intent);
    }

    protected void sendPins(Intent intent, ArrayList<PinEntity> pins) {
        Batman batman = new Batman(this);
        // Data is taken before dispatch and read after it, for error details or for returned
        // contents.
        Batman.Data data = batman.getData();
        Bundle args = createTokenBundle(this);
        args.putStringArray("ids", toIdArray(pins));
        boolean isOk = batman.dispatch("action/add/pin", args);
        // Local pins change only after the server reports success, so a failed send leaves the
        // manager untouched.
        if (isOk) {
            addPins(pins);
        } else {
            intent.putExtra("com.m039.kula.base_intent_service.extra.ERROR_TEXT", resolveErrorText(this, e__server__net__action_add_pin, data));
            intent.putExtra("com.m039.kula.base_intent_service.extra.ERROR_CODE", resolveErrorCode(this, 0, data));
        }
    }

    protected void deletePins(Intent intent, ArrayList<PinEntity> pins) {
        Batman batman = new Batman(this);
        Batman.Data data = batman.getData();
        Bundle args = createTokenBundle(this);
        args.putStringArray("ids", toIdArray(pins));
        // This mirrors sendPins: pins are removed locally only when the server call succeeds.
        boolean isOk = batman.dispatch("action/delete/pin", args);
        if (isOk) {
            removePins(pins);
        } else {
            intent.putExtra("com.m039.kula.base_intent_service.extra.ERROR_TEXT", resolveErrorText(this, e__server__net__action_delete_pin, data));
            intent.putExtra("com.m039.kula.base_intent_service.extra.ERROR_CODE", resolveErrorCode(this, 0, data));
        }
    }

    protected void getPins(Intent intent, int set) {
        Batman batman = new Batman(this);
        Batman.Data data = batman.getData();
        Bundle args = createTokenBundle(this);
        // The set is sent as a string, so getPinsForSet(ctx, 3) gives "set" = "3".
        args.putString("set", String.valueOf(set));
        boolean isOk = batman.dispatch("action/my/pin", args);
        if (isOk) {
            ArrayList<PinEntity> pins = new ArrayList<>();
            ContentManager cm = ContentManager.getInstance(this);
            // Each returned content becomes a PinEntity, with its type, author and source looked
            // up by their ids in the content manager and in data's author and source maps.
            for (KContent content : data.getContents()) {
                pins.add(PinEntity.create(content,
                    cm.getContentTypeById(content.getTypeIdAlias()),
                    data.authorMap.get(content.getAuthorId()),
                    data.sourceMap.get(content.getSourceId())
                ));
            }
            // Pins are stored in the manager and saved before they are attached as EXTRA_PINS, so
            // the manager already holds what the broadcast reports.
            cachePins(pins);
            intent.putExtra(EXTRA_PINS, pins);
        } else {
            intent.putExtra("com.m039.kula.base_intent_service.extra.ERROR_TEXT", resolveErrorText(this, e__server__net__action_my_pin, data));
            intent.putExtra("com.m039.kula.base_intent_service.extra.ERROR_CODE", resolveErrorCode(this, 0, data));
        }
    }

    /**
     * The whole batch is added before one saveAll, rather than one save per pin; cachePins follows
     * the same pattern.
     */
    protected void addPins(ArrayList<PinEntity> pins) {
        PinManager manager = PinManager.getInstance(this);
        for (PinEntity pin: pins) {
            manager.addPin(pin);
        }
        saveAll();
    }

    protected void removePins(ArrayList<PinEntity> pins) {
        PinManager manager = PinManager.getInstance(this);
        for (PinEntity pin: pins) {
            manager.removePin(pin);
        }
        saveAll();
    }

    protected void cachePins(ArrayList<PinEntity> pins) {
        PinManager manager = PinManager.getInstance(this);
        for (PinEntity pin : pins) {
            manager.addPin(pin);
        }
        saveAll();
    }

    /**
     * Whether anything is written is left to saveIfChanged. ACTION_SAVE reaches this method
     * directly, with no server call.
     */
    protected void saveAll() {
        PinManager manager = PinManager.getInstance(this);
        manager.saveIfChanged(this);
    }

    // public api

    private static final String ACTION_SEND_PINS = "com.m039.kula.base_intent_service.action.SEND_PINS";
    private static final String ACTION_DELETE_PINS = "com.m039.kula.base_intent_service.action.DELETE_PINS";
    private static final String ACTION_GET_PINS = "com.m039.kula.base_intent_service.action.GET_PINS";
    private static final String ACTION_SAVE = "com.m039.kula.base_intent_service.action.SAVE";

    private static final String EXTRA_PINS_ARG = "com.m039.kula.base_intent_service.extra.PINS_ARG";
    private static final String EXTRA_PINS = "com.m039.kula.base_intent_service.extra.PINS";
    private static final String EXTRA_SET = "com.m039.kula.base_intent_service.extra.SET";

    /**
     * getResult returns the same PinExtras on every call, so each parsed intent overwrites the
     * fields from the one before.
     */
    public static abstract class PinServiceCallback extends MessengerHandler {

        PinExtras state = new PinExtras();

        @Override
        public IntentResult getResult() {
            return state;
        }
    }

    public static class PinExtras extends  IntentResult {

        public ArrayList<PinEntity> pins;
        public ArrayList<PinEntity> pinArgs;
        /**
         * Stays -1 when the intent has no set extra, because parseIntent passes the current value
         * as the default.
         */
        public int set = -1;

        @Override
        public void parseIntent(Intent intent) {
            super.parseIntent(intent);
            // pinArgs is the request list, while pins holds the server results and is null unless
            // a get succeeded.
            pinArgs = intent.getParcelableArrayListExtra(EXTRA_PINS_ARG);
            pins = intent.getParcelableArrayListExtra(EXTRA_PINS);
            set = intent.getIntExtra(EXTRA_SET, set);
        }

        public ArrayList<PinEntity> getPins() {
            return pins;
        }

        public ArrayList<PinEntity> getPinArgs() {
            return pinArgs;
        }

        public int getSet() {
            return set;
        }
    }

    /**
     * A null args array becomes an empty list, so the handler always finds a list for toIdArray.
     * Send, delete and save pass -1 as the set, and get passes 0 or the given position.
     */
    public static void startAction(Context context, String action, PinEntity[] args, int set) {
        Intent intent = new Intent(context, PinService.class);
        intent.setAction(action);
        intent.putExtra(EXTRA_SET, set);
        intent.putExtra(EXTRA_PINS_ARG, args == null ? new ArrayList<PinEntity>() : new ArrayList<>(Arrays.asList(args)));
        context.startService(intent);
    }

    public static void sendPins(Context context, PinEntity[] args) {
        startAction(context, ACTION_SEND_PINS, args, -1);
    }

    public static void getPins(Context context) {
        startAction(context, ACTION_GET_PINS, null, 0);
    }

    public static void getPinsForSet(Context context, int position) {
        startAction(context, ACTION_GET_PINS, null, position);
    }

    public static void deletePins(Context context, PinEntity[] args) {
        startAction(context, ACTION_DELETE_PINS, args, -1);
    }

    public static void savePins(Context context) {
        startAction(context, ACTION_SAVE, null, -1);
    }

    /**
     * getHelper returns the shared ACTIONS object, and getSet and getPins read whatever the last
     * parse stored in state.
     */
    public static abstract class PinBroadcastReceiver extends BaseBroadcastReceiver {

        PinExtras state = new PinExtras();

        @Override
        public IntentResult getResult() {
            return state;
        }

        @Override
        public BroadcastHelper getHelper() {
            return getActions();
        }

        public int getSet() {
            return state.getSet();
        }

        public ArrayList<PinEntity> getPins() {
            return state.getPins();
        }
    }

    public static BroadcastHelper getActions() {
        return ACTIONS;
    }

    // static helpers

    static String[] toIdArray(ArrayList<PinEntity> pins) {
        // Keys keep the list order: two pins give their two content keys at indices 0 and 1, and
        // an empty list gives an empty array.
        String[] args = new String[pins.size()];
        for (int i = 0; i < pins.size(); i++) {
            args[i] = pins.get(i).getContent().getKey();
        }
        return args;
    }
}
