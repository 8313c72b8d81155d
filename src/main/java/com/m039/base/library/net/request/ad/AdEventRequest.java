/*
 * Builds ad event reports of kind view, click or after_view, which AdNetRequest posts to the
 * events path. The static factories pick the kind. A chain of private constructors then fills in
 * the screen resolution, the app and device-type strings from resources, the device id and app
 * version from AppInfo, and an optional page index. The chain ends in the protected constructor,
 * which writes all of these as parameters.
 */
package com.m039.base.library.net.request.ad;

import android.content.Context;
import android.text.TextUtils;

import com.m039.base.library.AppInfo;
import com.m039.base.library.resource.ResourceIds;
import com.m039.base.library.net.request.server.ContentRequest;

public class AdEventRequest extends AdNetRequest {

    public static AdEventRequest forView(Context context, String campaignId) {
        return new AdEventRequest(context, "view", campaignId);
    }

    public static AdEventRequest forClick(Context context, String campaignId) {
        return new AdEventRequest(context, "click", campaignId);
    }

    /**
     * The page index is sent under the parameter name "time".
     */
    public static AdEventRequest forAfterView(Context context, String campaignId, int pageIndex) {
        return new AdEventRequest(context, "after_view", campaignId, pageIndex);
    }

    private AdEventRequest(Context context, String kind, String campaignId) {
        this(context, kind, campaignId, -1);
    }

    private AdEventRequest(Context context, String kind, String campaignId, int pageIndex) {
        this(context, kind, campaignId, pageIndex, ContentRequest.getResolution(context));
    }

    private AdEventRequest(Context context, String kind, String campaignId, int pageIndex, String resolution) {
        // A pageIndex of -1 means no page and becomes null, so the time parameter is left out; 3
        // becomes "3".
        this(context,
                context.getString(ResourceIds.StringIds.ad__app),
                context.getString(ResourceIds.StringIds.ad__device_type),
                resolution,
                kind,
                campaignId,
                AppInfo.androidId,
                AppInfo.versionName, pageIndex == -1 ? null : String.valueOf(pageIndex));
    }

    protected AdEventRequest(Context context, String app, String deviceType, String resolution, String kind,
                                   String campaignId, String deviceUid, String appVersion, String pageIndex) {
        super(context, eventsPath);
        addParam("app", app);
        // Replaces the "android" value that NetRequest stored under the same key.
        addParam("device_type", deviceType);
        addParam("resolution", resolution);
        addParam("kind", kind);
        // An empty or null device id, app version or page index is skipped. App, device type,
        // resolution, kind and campaign id are always put, even when null.
        if (!TextUtils.isEmpty(deviceUid)) {
            addParam("device_uid", deviceUid);
        }
        if (!TextUtils.isEmpty(appVersion)) {
            addParam("app_version", appVersion);
        }
        if (!TextUtils.isEmpty(pageIndex)) {
            addParam("time", pageIndex);
        }
        addParam("campaign_id", campaignId);
    }
}
