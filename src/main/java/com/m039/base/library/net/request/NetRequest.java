/*
 * Base for HTTP requests: the constructor builds the target URL once from a base URL supplied by
 * the subclass plus a path, and seeds a parameter map with device_type=android. The method
 * defaults to "get". Subclasses set api, cache and method after super returns, and send hands the
 * URL, method, params and api to NetUtils.fetchStream.
 */
package com.m039.base.library.net.request;

import android.content.Context;

import com.m039.base.library.NetUtils;
import com.m039.base.library.operation.TimedOperations;
import com.m039.base.library.net.response.BaseNetResponse;

import java.util.HashMap;
import java.util.Map;

public abstract class NetRequest extends RequestBase {

    protected String url;

    protected Map<String, String> params;

    protected String method = "get";

    protected BaseNetResponse api;

    protected TimedOperations cache;

    protected String path;

    public NetRequest(Context context, String path) {
        params = new HashMap<>();

        // Subclasses may overwrite this key; AdEventRequest and ContentRequest put their own
        // device_type.
        addParam("device_type", "android");

        api = null;
        cache = null;

        this.path = path;
        String baseUrl = getBaseUrl(context);
        // Drop a trailing slash so the path can be appended directly
        {
            int index = baseUrl.length() - 1;
            if (baseUrl.charAt(index) == '/') {
                baseUrl = baseUrl.substring(0, index);
            }
        }
        url = baseUrl + path;
    }

    public abstract String getBaseUrl(Context context);

    /**
     * Stores the caller's map itself, so later addParam calls write into that map.
     */
    public NetRequest setParams(Map<String, String> params) {
        this.params = params;
        return this;
    }

    public NetRequest addParam(String key, String value) {
        params.put(key, value);
        return this;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public BaseNetResponse getApi() {
        return api;
    }

    public void send(Context context) {
        NetUtils.fetchStream(url, method, params, api);
    }
}
