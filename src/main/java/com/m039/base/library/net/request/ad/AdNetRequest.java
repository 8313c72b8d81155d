/*
 * Posts requests to the ad server and parses each reply with an IdResponse. The base URL is read
 * once from string resources and kept in a static field shared by all instances. getData turns a
 * request into a Parcelable AdNetRequestData holding its path, method and parameters. The second
 * constructor rebuilds a request from that data, so a request can be written to a Parcel and sent
 * later.
 */
package com.m039.base.library.net.request.ad;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.m039.base.library.AppInfo;
import com.m039.base.library.resource.ResourceIds;
import com.m039.base.library.net.request.NetRequest;
import com.m039.base.library.net.response.id.IdResponse;

import java.util.HashMap;
import java.util.Map;

public class AdNetRequest extends NetRequest {

    public static String eventsPath = "/events.json";

    public AdNetRequest(Context context, String path) {
        super(context, path);
        api = new IdResponse();
        method = "post";
    }

    /**
     * The URL is recomputed from the current base URL and the saved path, and the saved parameters
     * replace the map that NetRequest seeded.
     */
    public AdNetRequest(Context context, AdNetRequestData data) {
        super(context, data.getPath());
        api = new IdResponse();
        method = data.getMethod();
        params = data.getPairs();
    }

    public AdNetRequestData getData() {
        return new AdNetRequestData(this);
    }

    /**
     * Set on the first getBaseUrl call and reused by every instance afterward; later contexts are
     * ignored.
     */
    static String baseUrl;

    @Override
    public String getBaseUrl(Context context) {
        if (baseUrl == null) {
            Resources resources = context.getResources();
            // Only debug builds can use the dev URL, and only when the boolean resource
            // ad__use_dev_base_url is true.
            if (AppInfo.debugFlag) {
                if (resources.getBoolean(ResourceIds.BoolIds.ad__use_dev_base_url)) {
                    baseUrl = context.getString(ResourceIds.StringIds.ad__dev_base_url);
                } else {
                    baseUrl = context.getString(ResourceIds.StringIds.ad__base_url);
                }
            } else {
                baseUrl = context.getString(ResourceIds.StringIds.ad__base_url);
            }
        }
        return baseUrl;
    }

    /**
     * Called by AdService when the reply carries no id; only logged.
     */
    public void onNotFound() {
        Log.d("example-AdNetRequest", "onNotFound: " + url);
    }

    public static class AdNetRequestData implements Parcelable {

        public static final Creator<AdNetRequestData> CREATOR = new Creator<AdNetRequestData>() {
            public AdNetRequestData createFromParcel(Parcel parcel) {
                return new AdNetRequestData(parcel);
            }
            public AdNetRequestData[] newArray(int i) {
                return new AdNetRequestData[i];
            }
        };

        /**
         * One Bundle holds everything: path and method as strings, and the parameters as a nested
         * Bundle under "pairs".
         */
        Bundle bundle = new Bundle();

        private AdNetRequestData(Parcel parcel) {
            bundle = parcel.readParcelable(AdNetRequest.class.getClassLoader());
        }

        /**
         * Copies each parameter into the nested Bundle, so later changes to the request's map do
         * not affect this data.
         */
        AdNetRequestData(AdNetRequest request) {
            bundle.putString("path", request.path);
            bundle.putString("method", request.method);
            Bundle pairs = new Bundle();
            for (String key : request.params.keySet()) {
                pairs.putString(key, request.params.get(key));
            }
            bundle.putParcelable("pairs", pairs);
        }

        public String getPath() {
            return bundle.getString("path");
        }

        public String getMethod() {
            return bundle.getString("method");
        }

        /**
         * Builds a new HashMap on each call from the nested Bundle, so callers can change the
         * result without touching the stored data.
         */
        public Map<String, String> getPairs() {
            Bundle pairsBundle = bundle.getParcelable("pairs");
            HashMap<String, String> pairs = new HashMap<>();
            for (String key : pairsBundle.keySet()) {
                pairs.put(key, pairsBundle.getString(key));
            }
            return pairs;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeParcelable(bundle, flags);
        }
    }
}
