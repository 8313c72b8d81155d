/*
 * Empty supertype that NetRequest extends; it declares no members.
 */
package com.m039.base.library.net.request;

public class RequestBase {
}
