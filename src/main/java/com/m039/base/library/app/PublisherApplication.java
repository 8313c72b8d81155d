/*
 * Turns on AppInfo.debugFlag before the base startup reads it, which enables Picasso debugging.
 */
package com.m039.base.library.app;

import com.m039.base.library.AppInfo;

public class PublisherApplication extends BaseApplication {
    @Override
    public void onCreate() {
        AppInfo.debugFlag = true;
        super.onCreate();
    }
}
