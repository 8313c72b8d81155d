// Stand-in for the obfuscated OAuth client library (not served by any registry): the OAuth 2.0
// provider description (authorize URL built from the configuration) that InstagramApi extends.
package org.a.a.a;

public abstract class c extends a_2 {

    /** The URL where the user authorizes this application, built from the configuration. */
    public abstract String a(org.a.d.a_2 config);
}
