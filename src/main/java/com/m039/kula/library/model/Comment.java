/*
 * A plain data record for one comment, filled by Jackson from JSON, plus a static helper that
 * fetches a comment's like count through the `a_2` object. JSON keys with no matching field are
 * skipped. `from` and `message` bind by field name; the other fields bind through their
 * `@JsonProperty` keys.
 */
package com.m039.kula.library.model;

import android.os.Bundle;
import android.util.Log;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.json.JSONObject;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Comment {

    /**
     * Passes the comment's id and an empty `Bundle` to `facebook.a`, hands that result to
     * `com.a.a.c.a`, and reads the int under `like_count` from the returned object. Any
     * `Throwable` is logged and 0 is returned, including a null `comment` or a missing key. So 0
     * can mean either no likes or a failed fetch. The result is only returned; `comment.likeCount`
     * is left unchanged.
     */
    public static int fetchLikeCount(com.a.a.a_2 facebook, Comment comment) {
        int likeCount = 0;

        try {
            JSONObject commentsJSON = com.a.a.c.a(
                    facebook.a(comment.commentId, new Bundle())
            );

            likeCount = commentsJSON.getInt("like_count");
        } catch (Throwable exception) {
            Log.wtf("kula", "User: ", exception);
        }

        return likeCount;
    }

    @Override
    public String toString() {
        // `likeCount` is not printed. A `Boolean` that JSON set to null prints as "null" through
        // `%s`.
        return String.format("Comment {id: %s, from: %s, message: %s, created_time: %s, can_remove: %s, user_likes: %s}",
                commentId, from, message, createdTime, canRemove, userLikes
        );
    }

    @JsonProperty("id")
    public String commentId;
    public User from;
    public String message;

    @JsonProperty("created_time")
    public String createdTime;

    @JsonProperty("can_remove")
    public Boolean canRemove = false;

    @JsonProperty("user_likes")
    public Boolean userLikes = false;

    @JsonProperty("like_count")
    public int likeCount;
}
