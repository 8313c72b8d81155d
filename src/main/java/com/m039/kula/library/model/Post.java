/*
 * Jackson model of a post with two nested containers, each holding a `count` and a `data` list:
 * likers and comments. Unknown keys are skipped at both levels.
 */
package com.m039.kula.library.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.LinkedList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Post {

    @Override
    public String toString() {
        // Reads `likes` and `comments` directly, so both must be non-null; a post whose JSON lacks
        // either throws `NullPointerException` here.
        return String.format("Post {likes[%d]: %s, comments[%d]: %s}",
                likes.count,
                likes.items,
                comments.count,
                comments.items
        );
    }

    public Likes likes;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Likes {
        /**
         * Taken as given from the JSON and never derived from `items.size()`, so the two can
         * differ.
         */
        public int count;
        /**
         * The concrete `LinkedList` type tells Jackson which list class to build for the `data`
         * array.
         */
        @JsonProperty("data")
        public LinkedList<Like> items;
    }

    public Comments comments;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Comments {
        public int count;
        @JsonProperty("data")
        public List<Comment> items;
    }

}
