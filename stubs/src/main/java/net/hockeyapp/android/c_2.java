// Stand-in for the obfuscated HockeyApp SDK (not served by any registry): the listener that tells
// the update check whether it may run.
package net.hockeyapp.android;

public abstract class c_2 {

    /** True when the update check may run. */
    public abstract boolean a();
}
