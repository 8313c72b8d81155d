// Stand-in for the obfuscated string helpers of a commons library (not served by any registry under
// this name): join.
package org.apache.commons.b;

import java.util.Iterator;

public class b_2 {

    /** Joins the items' strings with the separator; a null item gives "", null items give null. */
    public static String a(Iterable<?> items, String separator) {
        if (items == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (Iterator<?> it = items.iterator(); it.hasNext(); ) {
            Object item = it.next();
            if (item != null) {
                sb.append(item);
            }
            if (it.hasNext() && separator != null) {
                sb.append(separator);
            }
        }
        return sb.toString();
    }
}
