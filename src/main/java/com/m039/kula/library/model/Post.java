package com.m039.kula.library.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.LinkedList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Post {

    @Override
    public String toString() {
        // Fails with NullPointerException if likes or comments was never set, for example when the
        // key was absent from the bound JSON.
        return String.format("Post {likes[%d]: %s, comments[%d]: %s}",
                likes.count,
                likes.items,
                comments.count,
                comments.items
        );
    }

    public Likes likes;

    public static class Likes {
        public int count;
        public LinkedList<Like> items;
    }

    public Comments comments;

    public static class Comments {
        public int count;
        public List<Comment> items;
    }

}
