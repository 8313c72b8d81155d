/*
 * Base activity for this program's screens. It applies a locale named in resources, initialises
 * one more SDK when its key resource is set, and ties an analytics session to onStart and onStop.
 * It routes the menu key to an overridable hook and, after each setContentView, wires any view
 * with the common back-button id to onBackPressed. Subclasses call super.onCreate before setting
 * their content, so the forced locale is in effect when their layouts load.
 */
package com.m039.base.library.activity;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.m039.base.library.resources5.Resources2;
import com.m039.base.library.util.ResourceUtils;

import java.util.Locale;

public class KActivity
    extends Activity
{
    public static interface TouchEventListener
    {
        public boolean onTouch(MotionEvent event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Only the key-up of the menu key is intercepted; every other key keeps the default
        // handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                return onMenuKeyPressed();

            default:
                return super.onKeyUp(keyCode, event);
        }
    }

    /**
     * Hook for subclasses: returning true consumes the menu key, while this default false leaves
     * it to the framework.
     */
    protected boolean onMenuKeyPressed() {
        // override
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Resources resources = getBaseContext().getResources();

        String localeToForce = resources.getString(Resources2.StringIds.locale_to_force);

        // An empty or invalid value leaves the device locale untouched.
        if (ResourceUtils.isValidString(localeToForce)) {
            final Locale locale = new Locale(localeToForce);
            // Both the default Locale and the resources configuration are set, so locale-dependent
            // formatting and resource lookup agree.
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }

        initDistimo();
    }

    void initDistimo() {
        String key = getString(Resources2.StringIds.distimo_api_key);
        // Skipped when no valid key is configured.
        if (ResourceUtils.isValidString(key)) {
            com.distimo.sdk.DistimoSDK.onCreate(this, key);
        }
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();

        // onContentChanged runs after setContentView, so any layout with this id gets a working
        // back button without per-screen code. Going through onBackPressed keeps the exit
        // transitions that subclasses add there.
        View backButton = findViewById(Resources2.ViewIds.common__back_button);
        if (backButton != null) {
            backButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Paired with the end of the session in onStop, so each visible period is one session.
        com.flurry.android.FlurryAgent.onStartSession(this, getString(Resources2.StringIds.flury_project_api_key));
    }

    @Override
    public void onStop()
    {
        super.onStop();
        com.flurry.android.FlurryAgent.onEndSession(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    public void onLowMemory()
    {
        super.onLowMemory();

        Log.d("appdev-KActivity", "onLowMemory");
    }
}
