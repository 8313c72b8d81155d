package com.m039.host;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start under Robolectric (README: the start command). Starts the content-server
 * stand-in, launches the manifest's launcher activity through the real Application, follows each
 * screen the app opens by itself, and saves a screenshot of each under target/screens/.
 */
@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() {
        AppHost.server();
        AppHost host = new AppHost();
        Activity activity = host.start();
        while (activity != null) {
            System.out.println("Screen: " + activity.getClass().getName());
            System.out.println("  shows: " + host.screenshot(activity));
            activity = host.follow(activity);
        }
    }
}
