// Stand-in for the obfuscated OAuth client library (not served by any registry): the common base
// of the provider descriptions that the project's api classes extend. Nothing here touches the network.
package org.a.a.a;

/**
 * A provider description: the endpoints of one OAuth provider. {@link org.a.e.c} is built from
 * one of these and an {@link org.a.d.a_2} configuration.
 */
public abstract class a_2 {

    /** The access-token endpoint. */
    public abstract String a();
}
