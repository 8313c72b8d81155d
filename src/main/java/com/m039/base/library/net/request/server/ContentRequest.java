/*
 * Builds content-feed requests under contentPath, appending a sub-path that defaults to "rss".
 * Each filter argument becomes a query parameter only when it carries a value. Two static helpers
 * read the default display's width and height once and cache them for every later caller, one as a
 * "WxH" string and one as a two-element array.
 */
package com.m039.base.library.net.request.server;

import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

import com.m039.base.library.StringUtils;
import com.m039.base.library.net.response.BaseNetResponse;

import java.util.Map;

public class ContentRequest extends ServerNetRequest {

    static String resolution;
    static int[] displaySize;

    public ContentRequest(Context context, BaseNetResponse response, String subPath, String deviceUid, String deviceType,
                                String deviceModel, String token, long timestamp,
                                String[] types, String[] sources, boolean ads, String resolution, int visiblePages) {
        // A null subPath gives "/content/rss".
        super(context, contentPath + "/" + (subPath != null ? subPath : "rss"));

        // Writes into the map that NetRequest created, so a given deviceType overrides the seeded
        // "android".
        Map<String ,String> params = this.params;
        if (deviceUid != null) {
            params.put("device_uuid", deviceUid);
        }
        if (deviceType != null) {
            params.put("device_type", deviceType);
        }
        if (deviceModel != null) {
            params.put("device_model", deviceModel);
        }
        if (token != null) {
            params.put("token", token);
        }
        // A timestamp of -1 means none, and the ts parameter is omitted.
        if (timestamp != -1) {
            params.put("ts", String.valueOf(timestamp));
        }
        if (types != null && types.length > 0) {
            params.put("types", StringUtils.join(types));
        }
        if (sources != null && sources.length > 0) {
            // A lone "root" source means no filter, so sources is omitted. Any other list, such as
            // ["root","news"], is sent joined.
            if (!(sources.length == 1 && sources[0].equals("root"))) {
                params.put("sources", StringUtils.join(sources));
            }
        }
        // ads, resolution and the visible page count are always sent; ads is sent as "1" or "0".
        params.put("ads", ads ? "1" : "0");

        params.put("resolution", resolution);
        params.put("visible_pages_number", String.valueOf(visiblePages));

        this.api = response;
    }

    public static String getResolution(Context context) {
        // Computed once from the default display and then reused, so later rotation is not
        // reflected; a 1080 by 1920 display yields "1080x1920".
        if (resolution == null) {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            resolution = String.format("%dx%d", display.getWidth(), display.getHeight());
        }
        return resolution;
    }

    public static int[] getDisplaySize(Context context) {
        if (displaySize == null) {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            displaySize = new int[2];
            displaySize[0] = display.getWidth();
            displaySize[1] = display.getHeight();
        }
        return displaySize;
    }
}
