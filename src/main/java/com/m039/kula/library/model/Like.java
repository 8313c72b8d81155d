/*
 * A liker record that reuses `User`'s id and name fields, `equals` and `hashCode`, and changes
 * only the label in `toString`.
 */
package com.m039.kula.library.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Like extends User {

    @Override
    public String toString() {
        return String.format("Like {id: %s, name: %s}",
                userId, userName
        );
    }

}
