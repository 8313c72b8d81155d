/*
 * Requests cover data with update checking on. A CoverResponse parses the reply and
 * CoversDbResponse stores it, the same pairing that ServerNetRequest.create uses for covers paths.
 * The resolution defaults to the screen's and is sent only when non-empty.
 */
package com.m039.base.library.net.request.server;

import android.content.Context;
import android.text.TextUtils;

import com.m039.base.library.operation.database.CoversDbResponse;
import com.m039.base.library.net.response.payload.CoverResponse;

import java.util.Map;

public class CoversRequest extends ServerNetRequest {

    public CoversRequest(Context context) {
        this(context, ContentRequest.getResolution(context));
    }

    public CoversRequest(Context context, String resolution) {
        super(context, coversPath);
        api = new CoverResponse();
        cache = new CoversDbResponse();
        checkUpdates = true;

        Map<String, String> params = this.params;
        if (!TextUtils.isEmpty(resolution)) {
            params.put("resolution", resolution);
        }
    }
}
