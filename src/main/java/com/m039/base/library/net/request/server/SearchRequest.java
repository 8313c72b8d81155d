/*
 * Builds a search request that always sends device_type and q, and sends set only when it is 0 or
 * more. The caller supplies the response object; with no cache set, nothing is saved after send.
 */
package com.m039.base.library.net.request.server;

import android.content.Context;

import com.m039.base.library.net.response.BaseNetResponse;

import java.util.Map;

public class SearchRequest extends ServerNetRequest {

    public SearchRequest(Context context, BaseNetResponse response, String deviceType, String query, int set) {
        super(context, searchPath);

        Map<String, String> params = this.params;
        params.put("device_type", deviceType);

        params.put("q", query);

        if (set >= 0) {
            params.put("set", String.valueOf(set));
        }

        this.api = response;
    }
}
