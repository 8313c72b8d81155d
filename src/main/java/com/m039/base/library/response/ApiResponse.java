/*
 * Wraps a JSON reply with success, data and error members; a null reply counts as a failure.
 */
package com.m039.base.library.response;

import org.json.JSONObject;

public class ApiResponse {

    public static int SUCCESS_VALUE = 1;
    public static int ERROR_VALUE = 0;

    int success;
    JSONObject data = null;
    JSONObject error = null;

    public ApiResponse(JSONObject jsonResponse){
        if (jsonResponse == null) {
            success = ERROR_VALUE;
        } else {
            // optInt gives 0 when success is missing or not a number, and 0 equals ERROR_VALUE.
            success = jsonResponse.optInt("success");
            error = jsonResponse.optJSONObject("error");
            data = jsonResponse.optJSONObject("data");
        }
    }

    public JSONObject getData() {
        return data;
    }

    public JSONObject getError() {
        return error;
    }

    public String getErrorText() {
        return error == null ? null : error.optString("text");
    }

    public String getErrorCode() {
        return error == null ? null : error.optString("code");
    }

    /**
     * Both checks matter: {"success":1,"error":{...}} is still a failure, as is any reply whose
     * success is not 1.
     */
    public boolean isSuccess() {
        return success == SUCCESS_VALUE && error == null;
    }

    @Override
    public String toString() {
        return "response [" + (isSuccess() ? "+" : "-") + "]" +
                " data <" + getData() + "> error <" + getError() + ">";
    }
}
