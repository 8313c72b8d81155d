/*
 * Empty common base type for response classes, holding no state or behavior.
 */
package com.m039.base.library.net.response;

public class ResponseBase {
}
