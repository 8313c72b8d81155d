/*
 * Intent service that rebroadcasts each handled intent and then passes it on to the base handler.
 * For the search action it first puts a "size" of "small" into the bundle that createTokenBundle
 * returns. The search action string appears both in searchActions and in the comparison below, so
 * the two must be kept the same.
 */
package com.m039.kula.library.service;

import android.content.Intent;
import android.util.Log;

import com.m039.base.library.service.BaseIntentService;

public class SectionService extends BaseIntentService {

    static final BroadcastHelper searchActions = new BroadcastHelper(new String[]{"com.m039.kula.base_intent_service.action.SEARCH"});

    public static class SectionIntentHandler extends IntentResult {

        @Override
        public void parseIntent(Intent intent) {
            super.parseIntent(intent);
        }

    }

    public abstract static class SectionBroadcastReceiver extends BaseBroadcastReceiver {
        SectionIntentHandler intentHandler = new SectionIntentHandler();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Log.d("m039-BaseIntentService", "onHandleIntent " + intent);

        String action = intent.getAction();
        // The helper is built on each call from the incoming action, not taken from searchActions.
        BroadcastHelper broadcastHelper = new BroadcastHelper(action);

        // The intent must carry an action, because equals is called on it.
        if (action.equals("com.m039.kula.base_intent_service.action.SEARCH")) {
            useSmallSize(intent);
        }

        // The broadcast goes out before super.onHandleIntent, so receivers get the intent before
        // the base class handles it.
        broadcastHelper.sendBroadcast(this, intent);

        super.onHandleIntent(intent);

    }

    protected void useSmallSize(Intent intent) {
        createTokenBundle(this).putString("size", "small");
    }

}
