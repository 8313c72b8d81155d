/*
 * Adds crash forwarding after the base startup: each Throwable passed to CrashUtil's listener is
 * handed to a HockeyApp library call with a null second argument.
 */
package com.m039.base.library.app;

import com.m039.base.library.report.CrashUtil;

import net.hockeyapp.android.d_2;

public class BaseApplication extends KApplication {

    @Override
    public void onCreate() {
        super.onCreate();

        CrashUtil.setListener(new CrashUtil.CrashListener() {
            @Override
            public void onException(Throwable e) {
                d_2.a(e, null);
            }
        });
    }
}
