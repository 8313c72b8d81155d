// Stand-in for the obfuscated OAuth client library (not served by any registry): the HTTP method of
// a request.
package org.a.d;

public enum j {
    GET, POST, PUT, DELETE
}
