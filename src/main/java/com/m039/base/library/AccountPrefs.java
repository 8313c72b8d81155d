package com.m039.base.library;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Per-account SharedPreferences. The account id is 0 for kula, 1 for fb, 2 for vk, 3 for tw and
 * 4 for instagram.
 */
public class AccountPrefs {

    static final String PREFS_NAME = "com.m039.base.library.AccountPrefs";

    static final String KEY_TOKEN = "com.m039.base.library.extra.ACCOUNT_TOKEN_";
    static final String KEY_SECRET_TOKEN = "com.m039.base.library.extra.ACCOUNT_SECRET_TOKEN_";
    static final String KEY_NAME = "com.m039.base.library.extra.ACCOUNT_NAME_";
    static final String KEY_USER_PIC = "com.m039.base.library.extra.ACCOUNT_USER_PIC_";
    static final String KEY_ID = "com.m039.base.library.extra.ACCOUNT_ID_";
    static final String KEY_EXPIRES = "com.m039.base.library.extra.ACCOUNT_EXPIRES_";

    static SharedPreferences sPreferences = null;

    public static void init(Context context) {
        sPreferences = context.getApplicationContext()
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    static SharedPreferences getPreferences(Context context) {
        if (sPreferences == null) {
            init(context);
        }
        return sPreferences;
    }

    static String get(Context context, String key, int accountId) {
        return getPreferences(context).getString(key + accountId, null);
    }

    static void set(Context context, String key, int accountId, String value) {
        getPreferences(context).edit().putString(key + accountId, value).commit();
    }

    static void clear(Context context, String key, int accountId) {
        getPreferences(context).edit().remove(key + accountId).commit();
    }

    public static String getAccountToken(Context context, int accountId) {
        return get(context, KEY_TOKEN, accountId);
    }

    public static void setAccountToken(Context context, int accountId, String token) {
        set(context, KEY_TOKEN, accountId, token);
    }

    public static void clearAccountToken(Context context, int accountId) {
        clear(context, KEY_TOKEN, accountId);
    }

    public static String getAccountSecretToken(Context context, int accountId) {
        return get(context, KEY_SECRET_TOKEN, accountId);
    }

    public static void setAccountSecretToken(Context context, int accountId, String secretToken) {
        set(context, KEY_SECRET_TOKEN, accountId, secretToken);
    }

    public static void clearAccountSecretToken(Context context, int accountId) {
        clear(context, KEY_SECRET_TOKEN, accountId);
    }

    public static String getAccountName(Context context, int accountId) {
        return get(context, KEY_NAME, accountId);
    }

    public static void setAccountName(Context context, int accountId, String name) {
        set(context, KEY_NAME, accountId, name);
    }

    public static void clearAccountName(Context context, int accountId) {
        clear(context, KEY_NAME, accountId);
    }

    public static boolean hasAccountName(Context context, int accountId) {
        return getAccountName(context, accountId) != null;
    }

    public static String getAccountUserPic(Context context, int accountId) {
        return get(context, KEY_USER_PIC, accountId);
    }

    public static void setAccountUserPic(Context context, int accountId, String userPic) {
        set(context, KEY_USER_PIC, accountId, userPic);
    }

    public static void clearAccountUserPic(Context context, int accountId) {
        clear(context, KEY_USER_PIC, accountId);
    }

    public static void setAccountId(Context context, int accountId, String id) {
        set(context, KEY_ID, accountId, id);
    }

    public static void clearAccountId(Context context, int accountId) {
        clear(context, KEY_ID, accountId);
    }

    public static void setAccountExpires(Context context, int accountId, String expires) {
        set(context, KEY_EXPIRES, accountId, expires);
    }

    public static void clearAccountExpires(Context context, int accountId) {
        clear(context, KEY_EXPIRES, accountId);
    }
}
