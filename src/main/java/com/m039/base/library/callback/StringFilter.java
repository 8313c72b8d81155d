/*
 * Single-method callback that receives one string and answers with a boolean.
 */
package com.m039.base.library.callback;

public interface StringFilter {
    boolean accept(String filterString);
}
