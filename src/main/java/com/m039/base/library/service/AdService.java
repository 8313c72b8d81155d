/*
 * Sends ad requests from a background service. start() packs the request's parcelable data into an
 * intent with a fixed action, and onHandleIntent rebuilds an AdNetRequest from that data for this
 * service and hands it to handleAdRequest. The response is checked only for an IdResponse that was
 * not found, which calls the request's onNotFound; otherwise it is just logged.
 */
package com.m039.base.library.service;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.m039.base.library.net.request.ad.AdNetRequest;
import com.m039.base.library.net.response.BaseNetResponse;
import com.m039.base.library.net.response.id.IdResponse;

/**
 * Запрос рекламных данных
 *
 */
public class AdService extends BaseIntentService {

    @Override
    protected void onHandleIntent(Intent intent) {

        final String action = intent.getAction();

        if (action.equals("com.example.kula.base_intent_service.action.REQUEST")) {
            AdNetRequest.AdNetRequestData data = intent.getParcelableExtra("com.example.kula.base_intent_service.extra.REQUEST_DATA");
            handleAdRequest(intent, new AdNetRequest(this, data));
        }
    }

    /**
     * send() runs before getApi() is read, so the response examined here belongs to this send; no
     * reply or broadcast is made to the caller.
     */
    protected void handleAdRequest(Intent originIntent, AdNetRequest request) {
        request.send(this);

        BaseNetResponse response = request.getApi();

        if (response instanceof IdResponse) {
            if (!((IdResponse) response).isFound()) {
                request.onNotFound();
            }
        }

        Log.d("example-AdService", "onGetAdRequest: response " + response);
    }

    public static void start(Context context, AdNetRequest request) {
        Intent intent = new Intent(context, AdService.class);
        intent.setAction("com.example.kula.base_intent_service.action.REQUEST");
        intent.putExtra("com.example.kula.base_intent_service.extra.REQUEST_DATA", request.getData());
        context.startService(intent);
    }
}
