/*
 * Logs account slots in and out on a background service and reports each outcome through a local
 * broadcast. Callers build intents with createLoginIntent or createLogoutIntent, carrying an
 * account id and, for login, a credentials Bundle. onHandleIntent routes them to handleLogin or
 * handleLogout, which keep per-account values in AccountPrefs through AccountUpdater and call the
 * server through Batman. On failure they write error text and code into the same intent, which is
 * then rebroadcast so AuthResult and AuthBroadcastReceiver can read it back.
 */
package com.m039.base.library.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import b.b.h;
import b.b.l;

import com.m039.base.library.AccountPrefs;
import com.m039.base.library.TwitterConfig;
import com.m039.base.library.NetUtils;
import com.m039.base.library.Utils;
import com.m039.base.library.item.AccountResource;
import com.m039.base.library.item.KResource;
import com.m039.base.library.item.KSocialToken;
import com.m039.base.library.manager.ContentManager;
import com.m039.base.library.worker.Batman;
import com.m039.kula.library.resources4.AppResources;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class AuthService extends BaseIntentService {

    /**
     * Shared helper built from both actions, so a receiver registered through it hears login and
     * logout alike; it cannot send, because sendBroadcast needs the single-action constructor.
     */
    static final BroadcastHelper authHelper = new BroadcastHelper(new String[]{
                "com.m039.kula.base_intent_service.action.LOGIN",
                "com.m039.kula.base_intent_service.action.LOGOUT"
            });

    @Override
    protected void onHandleIntent(Intent intent) {
        Log.d("example-BaseIntentService", "onHandleIntent " + intent);

        final String action = intent.getAction();
        // A helper bound to the incoming action, so the result goes back out under the action that
        // came in; an action neither branch handles is still rebroadcast unchanged.
        final BroadcastHelper helper = new BroadcastHelper(action);

        // -1 when the caller set no account id; createIntent always sets one.
        final int accountId = intent.getIntExtra("com.m039.kula.base_intent_service.extra.ACCOUNT_ID", -1);

        if (action.equals("com.m039.kula.base_intent_service.action.LOGIN")) {
            final Bundle values = intent.getParcelableExtra("com.m039.kula.base_intent_service.extra.VALUES");
            handleLogin(intent, accountId, values);
        } else if (action.equals("com.m039.kula.base_intent_service.action.LOGOUT")) {
            handleLogout(intent, accountId);
        }

        // Runs after either branch, so success and failure both broadcast; failure shows only as
        // the error extras the handlers put on this intent.
        helper.sendBroadcast(this, intent);
    }

    /**
     * Login is refused with a fixed code when the slot already has a stored name. Otherwise the
     * credentials are stored first; account 0 then replaces the social slots with the tokens the
     * server supplied, while the other accounts register their token with the server under
     * "social/login" unless the hide setting skips that call.
     */
    void handleLogin(Intent intent, int accountId, Bundle values) {
        boolean success;
        
        if (AccountPrefs.hasAccountName(this, accountId)) {
            success = false;
            intent.putExtra("com.m039.kula.base_intent_service.extra.ERROR_TEXT",
                getString(AppResources.StringRes.e_auth_service__authorized_login));
            intent.putExtra("com.m039.kula.base_intent_service.extra.ERROR_CODE", "111");
        } else {
            // The profile and its token are stored before any server call, so a failed social
            // login below clears them again.
            AccountUpdater.updateProfile(this, accountId, values);

            // values must be non-null here, since updateProfile and this branch both read it; a
            // missing "socialTokens" list gives null and stores no tokens.
            if (accountId == 0) {
                // Бекенд.
                AccountUpdater.clearAllSocialAccounts(this);
                // Clearing first means social slots the server no longer lists end up empty
                // instead of keeping old tokens.
                AccountUpdater.updateSocialTokens(this, values.getParcelableArrayList("socialTokens"));
                success = true;
            } else {
                // Соц. сети
                Batman batman = new Batman(this);
                // After a failed dispatch the error code is read from this object.
                Batman.Data data = batman.getData();
                // The bundle already holds the account 0 token under "token"; the social
                // credentials are added beside it.
                Bundle bundle = getTokenBundle();
                // getAccountLabel reads the token that updateProfile just stored; for account 3 it
                // is the access and secret tokens joined by one space.
                bundle.putString("social_token", getAccountLabel(this, accountId));
                // The key of the resource registered under this account id, or null when
                // ContentManager has none.
                bundle.putString("source_id", getTokenValue(this, accountId));
                Log.d("example-BaseIntentService", "social_token for account " + accountId);
                // When the hide setting is true the || short-circuits, the server is not called
                // and login counts as successful with only the locally stored profile.
                if (getResources().getBoolean(AppResources.BoolRes.settings_node__accounts__kula_hide) || 
                        batman.dispatch("social/login", bundle)) {
                    success = true;
                } else {
                    // An error code containing "2010" clears the slot but writes no error extras,
                    // so receivers see success.
                    if (data.errorCode != null && data.errorCode.contains("2010")) {
                        AccountUpdater.clearAccount(this, accountId);
                        success = true;
                    } else {
                        success = false;
                        // Clearing before the error extras are set undoes the profile stored
                        // above, so a failed social login leaves no credentials behind.
                        AccountUpdater.clearAccount(this, accountId);
                        intent.putExtra("com.m039.kula.base_intent_service.extra.ERROR_TEXT",
                            resolveErrorText(this, AppResources.StringRes.e__server__net__social_login, data));
                        // With defaultValue 0, resolveErrorCode falls back from the server's code
                        // to a resource string to the name, and gives "" rather than null.
                        intent.putExtra("com.m039.kula.base_intent_service.extra.ERROR_CODE", resolveErrorCode(this, 0, data));
                    }
                }
            }
        }
    }

    /**
     * Logout is refused with the same fixed code when the slot has no stored name. Account 0 logs
     * out on the server and keeps the social tokens the server returns; other accounts call
     * "social/logout" unless the hide setting skips it.
     */
    void handleLogout(Intent intent, int accountId) {
        boolean success;

        if (!AccountPrefs.hasAccountName(this, accountId)) {
            success = false;
            intent.putExtra("com.m039.kula.base_intent_service.extra.ERROR_TEXT",
                getString(AppResources.StringRes.e_auth_service__authorized_logout));
            intent.putExtra("com.m039.kula.base_intent_service.extra.ERROR_CODE", "111");
        } else {
            Batman batman = new Batman(this);
            Batman.Data data = batman.getData();
            Bundle bundle = getTokenBundle();

            if (accountId == 0) {
                // Бекенд
                if (batman.dispatch("auth/logout", bundle)) {
                    // On success every slot in RESOURCE_TYPES is wiped, then the social tokens
                    // returned by the logout call are saved back, so social logins can outlast the
                    // account 0 session.
                    AccountUpdater.clearAllAccounts(this);
                    AccountUpdater.updateSocialTokens(this, data.socialTokens);
                    success = true;
                } else {
                    // A "2010" error code still clears all slots locally and counts as success,
                    // but no social tokens are restored.
                    if (data.errorCode != null && data.errorCode.contains("2010")) {
                        AccountUpdater.clearAllAccounts(this);
                        success = true;
                    } else {
                        // On any other failure nothing is cleared, so the account stays logged in
                        // locally.
                        success = false;
                        intent.putExtra("com.m039.kula.base_intent_service.extra.ERROR_TEXT", resolveErrorText(this,
                            AppResources.StringRes.e__server__net__auth_logout, data));
                        intent.putExtra("com.m039.kula.base_intent_service.extra.ERROR_CODE", resolveErrorCode(this, 0, data));
                    }
                }
            } else {
                // Соц.сети
                bundle.putString("source_id", getSecondaryValue(this, accountId));

                if (getResources().getBoolean(AppResources.BoolRes.settings_node__accounts__kula_hide) ||
                        batman.dispatch("social/logout", bundle)) {
                    success = true;
                    // The slot is cleared only once the server accepts or the call is skipped, so
                    // a failed logout keeps the local credentials.
                    AccountUpdater.clearAccount(this, accountId);
                } else {
                    if (data.errorCode != null && data.errorCode.contains("2010")) {
                        AccountUpdater.clearAccount(this, accountId);
                        success = true;
                    } else {
                        success = false;
                        intent.putExtra("com.m039.kula.base_intent_service.extra.ERROR_TEXT",
                            resolveErrorText(this, AppResources.StringRes.e__server__net__social_logout, data));
                        intent.putExtra("com.m039.kula.base_intent_service.extra.ERROR_CODE", resolveErrorCode(this, 0, data));
                    }
                }
            }
        }
    }

    /**
     * Account 3 keeps two tokens, so they are joined with one space, the format saveToken splits;
     * e.g. "a" and "b" give "a b". Other accounts return the access token alone.
     */
    private static String getAccountLabel(Context context, int accountId) {
        if (accountId == 3) {
            return AccountPrefs.getAccountToken(context, accountId) + " " +
                   AccountPrefs.getAccountSecretToken(context, accountId);
        }

        return AccountPrefs.getAccountToken(context, accountId);
    }

    /**
     * Returns the key of the resource registered under this account id, or null if ContentManager
     * knows none.
     */
    private static String getTokenValue(Context context, int accountId) {
        KResource resource = ContentManager.getInstance(context).
            getResourceById(accountId);
        return resource != null ? resource.getKey() : null;
    }

    /**
     * Maps a server source id to a resource name through ContentManager's lookup by name; null
     * when it is unknown, which makes updateSocialTokens skip that token.
     */
    private static String getResourceName(Context context, String sourceId) {
        KResource resource = ContentManager.getInstance(context).
            getResourceByName(sourceId);
        return resource != null ? resource.getName() : null;
    }

    private static String getSecondaryValue(Context context, int accountId) {
        KResource resource = ContentManager.getInstance(context).
            getResourceById(accountId);
        return resource != null ? resource.getKey() : null;
    }

    /**
     * Static helpers that write and clear per-account values in AccountPrefs; they keep no state
     * and take a Context, so they can run from the service or from any other component.
     */
    public static class AccountUpdater {

        /**
         * Turns one server token string into the Bundle shape updateProfile reads for that account
         * type. Account 3 also stores a user id? No: account 3 splits "access secret", account 2
         * adds the user id, and every other type gets only access_token.
         */
        public static void saveToken(Context context, int accountId, String token, String userId) {
            final Bundle bundle = new Bundle();

            if (accountId == 3) {
                // split(" ") drops trailing empty strings, so "a " gives one element and is
                // rejected like "a"; "a b" becomes access_token "a" and secret_token "b".
                String[] tokens = token.split(" ");
                if (tokens == null || tokens.length <= 1) {
                    Log.wtf("example-BaseIntentService", "token is wrong");
                    return;
                }

                bundle.putString("access_token", tokens[0]);
                bundle.putString("secret_token", tokens[1]);
            } else if (accountId == 2) {
                bundle.putString("access_token", token);
                bundle.putString("user_id", userId);
            } else {
                bundle.putString("access_token", token);
            }

            updateProfile(context, accountId, bundle);
        }

        /**
         * Reads the fields this account type uses from values, stores access token, expiry and
         * secret token, then runs the type's profile fetch to set its display name and picture.
         * The fetch is a Runnable but runs on the calling thread at the end. For an id outside 0
         * to 4 all three stored values are overwritten with null and nothing is fetched.
         */
        public static void updateProfile(final Context context, final int accountId, final Bundle values) {

            Runnable r = null;
            String accessToken = null;
            String secretToken = null;
            String expires = null;

            // Facebook
            if (accountId == 1) {
                accessToken = values.getString("access_token");
                expires = values.getString("expires");

                final String fAccessToken = accessToken;
                // The base URL comes from NetUtils under a configuration key, with a built-in
                // default.
                final String graph = NetUtils.getBaseUrl(context, "social__facebook_graph_url", "https://graph.facebook.com");

                r = new Runnable() {
                    @Override
                    public void run() {
                        // The access token goes in the query string; the picture URL is built from
                        // the returned id and is not fetched.
                        String url = graph + "/me?access_token=" + fAccessToken;
                        JSONObject json = Utils.getJson(url);
                        if (json != null) {
                            String name = json.optString("name", null);
                            String id = json.optString("id", null);
                            // Name and picture are written only when both name and id came back.
                            if (name != null && id != null) {
                                String pic = graph + "/" + id + "/picture?type=normal";
                                AccountPrefs.setAccountName(context, accountId, name);
                                AccountPrefs.setAccountUserPic(context, accountId, pic);
                            }
                        }
                    }
                };
            } else if (accountId == 3) {
                accessToken = values.getString("access_token");
                secretToken = values.getString("secret_token");

                final String fAccessToken = accessToken;
                final String fSecretToken = secretToken;

                r = new Runnable() {
                    @Override
                    public void run() {
                        b.b.b_2 consumer =
                            new b.b.b_2(TwitterConfig.apiKey, TwitterConfig.apiSecret, fAccessToken, fSecretToken);

                        l provider
                            = new h(null, consumer).d();

                        // Name and picture are stored only when a non-null result comes back.
                        if (provider != null) {
                            String name = provider.k;
                            String pic = provider.p.toString();
                            AccountPrefs.setAccountName(context, accountId, name);
                            AccountPrefs.setAccountUserPic(context, accountId, pic);
                        }
                    }
                };
            // Инстаграм
            } else if (accountId == 4) {
                accessToken = values.getString("access_token");

                final String fAccessToken = accessToken;

                r = new Runnable() {
                    // The endpoint is worked out when the Runnable is created inside
                    // updateProfile, not when it runs.
                    String endpoint = NetUtils.getBaseUrl(context, "social__instagram_api_url", "https://api.instagram.com/v1") + "/users/self";

                    @Override
                    public void run() {

                        // get https://api.instagram.com/v1/users/self
                        JSONObject json = NetUtils.fetchJson(endpoint, "get",
                            new HashMap<String, String>() {
                                {
                                    put("access_token", fAccessToken);
                                }
                            });

                        String name = null;
                        String pic = null;

                        if (json != null) {
                            JSONObject data = json.optJSONObject("data");
                            if (data != null) {
                                // optString without a fallback returns "" for a missing key, so
                                // once data exists name and pic are non-null and empty strings can
                                // be stored.
                                name = data.optString("username");
                                pic = data.optString("profile_picture");
                            }
                        }

                        // Both are null only when the response or its data object is missing.
                        if (name != null || pic != null) {
                            AccountPrefs.setAccountName(context, accountId, name);
                            AccountPrefs.setAccountUserPic(context, accountId, pic);
                        }
                    }
                };
                // Вконтакте
            } else if (accountId == 2) {
                accessToken = values.getString("access_token");
                final String userId = values.getString("user_id");

                // The user id is stored at once, whatever the profile fetch returns later.
                AccountPrefs.setAccountId(context, accountId, userId);

                final String fAccessToken = accessToken;

                r = new Runnable() {
                    String endpoint = NetUtils.getBaseUrl(context, "social__vk_api_url", "https://api.vkontakte.ru/method") + "/users.get";

                    @Override
                    public void run() {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("access_token", fAccessToken);
                        params.put("uids", userId);
                        params.put("fields", "nickname,photo");
                        JSONObject json = NetUtils.fetchJson(endpoint, "get", params);

                        if (json != null) {
                            JSONObject obj = null;

                            try {
                                // optJSONArray returns null when "response" is absent or not an
                                // array; the catch turns that case into a logged return.
                                obj = json.optJSONArray("response").optJSONObject(0);
                            } catch (NullPointerException e) {
                                Log.wtf("example-BaseIntentService", "VK auth", e);
                                return;
                            }

                            if (obj != null) {
                                String name = null;
                                String pic = obj.optString("photo", null);

                                // Keys are tried in order and the first non-empty value wins; e.g.
                                // an empty nickname with first_name "Ann" gives "Ann". If every
                                // key is missing name stays null and nothing is stored, but a
                                // present, empty last_name leaves "" and "" is stored.
                                String[] nameKeys = new String[]{
                                            "nickname",
                                            "first_name",
                                            "last_name",
                                        };

                                for (String key : nameKeys) {
                                    name = obj.optString(key, null);
                                    if (name == null || name.equals("")) {
                                        continue;
                                    }
                                    break;
                                }

                                if (name != null && pic != null) {
                                    AccountPrefs.setAccountName(context, accountId, name);
                                    AccountPrefs.setAccountUserPic(context, accountId, pic);
                                }
                            }
                        }
                    }
                };
            } else if (accountId == 0) {
                // Account 0 stores its session token from "token"; its name comes from "username"
                // in the same bundle and its picture is a fixed drawable reference, so this branch
                // makes no network call.
                accessToken = values.getString("token");

                r = new Runnable() {
                    @Override
                    public void run() {
                        String username = values.getString("username");
                        AccountPrefs.setAccountName(context, accountId, username);
                        AccountPrefs.setAccountUserPic(context, accountId,
                            "drawable:auth__kula_user_pic");
                    }
                };
            }

            // These run for every account id, so any field the branch did not read is written as
            // null; e.g. only account 1 stores an expiry, and every account but 3 has its secret
            // token reset.
            AccountPrefs.setAccountToken(context, accountId, accessToken);
            AccountPrefs.setAccountExpires(context, accountId, expires);
            AccountPrefs.setAccountSecretToken(context, accountId, secretToken);

            // Only the keys are logged, since the values hold credentials.
            Log.d("example-BaseIntentService", "put v: " + (values != null ? values.keySet() : null));

            if (r != null) {
                // Runs after the tokens are stored, so the fetch sees the new credentials in
                // AccountPrefs.
                r.run();
            }
        }

        /**
         * A null list does nothing. Each token's account type comes from the server's source id,
         * resolved through the resource name; a token whose source resolves to no name is skipped.
         */
        public static void updateSocialTokens(Context context, ArrayList<KSocialToken> socialTokens) {
            if (socialTokens != null) {
                for (KSocialToken socialToken : socialTokens) {
                    String name = AuthService.getResourceName(context, socialToken.getSourceId());
                    // A source with no known resource has no account to store the token in.
                    if (name == null) {
                        continue;
                    }
                    // fromName maps the resource name to the account type that saveToken branches
                    // on.
                    int type = AccountResource.fromName(name);
                    String token = socialToken.getToken();
                    String userId = socialToken.getUuid();
                    saveToken(context, type, token, userId);
                }
            }
        }

        /**
         * Resets one slot's secret token, name, user id, token and expiry in AccountPrefs; the
         * stored picture is not touched.
         */
        public static void clearAccount(Context context, int accountId) {
            AccountPrefs.clearAccountSecretToken(context, accountId);
            AccountPrefs.clearAccountName(context, accountId);
            AccountPrefs.clearAccountId(context, accountId);
            AccountPrefs.clearAccountToken(context, accountId);
            AccountPrefs.clearAccountExpires(context, accountId);
        }

        /**
         * Clears every slot in AccountResource.RESOURCE_TYPES; called when account 0 logs out.
         */
        public static void clearAllAccounts(Context context) {
            int[] types = AccountResource.RESOURCE_TYPES;
            for (int accountId : types) {
                clearAccount(context, accountId);
            }
        }

        /**
         * Clears only the slots in ACCOUNT_TYPES, before account 0 login stores the server's
         * social tokens.
         */
        public static void clearAllSocialAccounts(Context context) {
            int[] types = AccountResource.ACCOUNT_TYPES;
            for (int accountId : types) {
                clearAccount(context, accountId);
            }
        }
    }

    /**
     * Builds the service intent with action, account id and values. With delay true it is only
     * returned, so the caller decides when to start it; with delay false it is started at once and
     * the returned intent is just a reference.
     */
    public static Intent createIntent(Context context, boolean delay, String action, int accountId, Bundle values) {
        Intent intent = new Intent(context, AuthService.class);
        intent.setAction(action);
        intent.putExtra("com.m039.kula.base_intent_service.extra.ACCOUNT_ID", accountId);
        intent.putExtra("com.m039.kula.base_intent_service.extra.VALUES", values);

        if (!delay) {
            context.startService(intent);
        }

        return intent;
    }

    public static Intent createLoginIntent(Context context, boolean delay, int accountId, Bundle values) {
        return createIntent(context, delay, "com.m039.kula.base_intent_service.action.LOGIN", accountId, values);
    }

    /**
     * Logout carries null values; handleLogout never reads them.
     */
    public static Intent createLogoutIntent(Context context, boolean delay, int accountId) {
        return createIntent(context, delay, "com.m039.kula.base_intent_service.action.LOGOUT", accountId, null);
    }

    public static BroadcastHelper getAuthHelper() {
        return authHelper;
    }

    /**
     * Adds the account id to the base result, so a receiver knows which slot the broadcast
     * concerns; -1 if the extra is absent.
     */
    public static class AuthResult extends IntentResult {

        public int accountId;

        @Override
        public void parseIntent(Intent intent) {
            super.parseIntent(intent);
            accountId = intent.getIntExtra("com.m039.kula.base_intent_service.extra.ACCOUNT_ID", -1);
        }

        public int getAccountId() {
            return accountId;
        }
    }

    /**
     * Receiver base for login and logout results. getHelper returns the shared two-action helper,
     * so register() subscribes to both actions, and one AuthResult instance is reused and refilled
     * on every broadcast.
     */
    public static abstract class AuthBroadcastReceiver extends BaseBroadcastReceiver {

        AuthResult authResult = new AuthResult();

        /**
         * Meaningful only from the first onSuccess or onError on, since dispatch fills the account
         * id.
         */
        public int getAccountId() {
            return authResult.getAccountId();
        }

        @Override
        public BroadcastHelper getHelper() {
            return getAuthHelper();
        }

        @Override
        public IntentResult getResult() {
            return authResult;
        }
    }
}
