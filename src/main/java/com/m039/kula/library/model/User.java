/*
 * User record with id and name, a process-wide map from user id to picture URL, and a fetch of the
 * current user through the `a_2` object. `getPictureUrl` prefers a URL stored by `cachePicture`
 * and otherwise builds one from the id. Equality and hashing both use id and name together.
 */
package com.m039.kula.library.model;

import android.os.Bundle;
import android.util.Log;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@JsonIgnoreProperties(ignoreUnknown = true)
public class User {

    /**
     * Static and shared by every `User` and `Like` in the process. It has no eviction or
     * synchronization, and entries live until the class is unloaded.
     */
    public static Map<String, String> pictureCache = new HashMap<>();

    /**
     * A later call for the same id replaces the earlier URL.
     */
    public static void cachePicture(String id, String url) {
        pictureCache.put(id, url);
    }

    /**
     * Passes "me" and an empty `Bundle` to `facebook.a`, converts the result with `com.a.a.c.a`,
     * then reads `name` before `id`. On any `Throwable` the partly filled object is still
     * returned: if `name` was read but `id` failed, the name is set and the id stays "". This
     * method never returns null.
     */
    public static User fetchCurrentUser(com.a.a.a_2 facebook) {
        User me = new User();

        try {
            JSONObject userJSON = com.a.a.c.a(
                    facebook.a("me", new Bundle())
            );

            me.userName = userJSON.getString("name");
            me.userId = userJSON.getString("id");
        } catch (Throwable exception) {
            Log.wtf("kula", "User: ", exception);
        }

        return me;
    }

    /**
     * A cached URL wins. On a miss the URL is built from the fixed base plus `userId` plus a
     * picture suffix, and it is not stored back into the cache.
     */
    public String getPictureUrl() {
        String url = pictureCache.get(userId);

        if (url == null)
            url = "https://graph.facebook.com/" + userId + "/picture";

        return url;
    }

    @Override
    public String toString() {
        return String.format("User {id: %s, name: %s}",
                userId, userName
        );
    }

    @Override
    public boolean equals(Object object) {
        // `instanceof` lets a `Like` equal a `User` with the same id and name. This expects
        // `userId` and `userName` to be non-null on this object.
        if (this == object)
            return true;

        if (! (object instanceof User))
            return false;

        User user = (User) object;

	    if (! userId.equals(user.userId))
            return false;

	    return userName.equals(user.userName);

    }

    @Override
    public int hashCode() {
        // Null-tolerant and built from the same two fields `equals` compares, so equal users hash
        // alike.
        int result = userId != null ? userId.hashCode() : 0;
        result = 31 * result + (userName != null ? userName.hashCode() : 0);
        return result;
    }

    @JsonProperty("id")
    public String userId = "";

    @JsonProperty("name")
    public String userName = "";

}
