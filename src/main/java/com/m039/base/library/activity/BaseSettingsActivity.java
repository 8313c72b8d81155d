/*
 * Logs onStart and onStop, then passes each to SettingsActivity unchanged.
 */
package com.m039.base.library.activity;

import android.util.Log;

public class BaseSettingsActivity extends SettingsActivity {

	@Override
	public void onStart() {
		Log.d("BaseSettingsActivity", "onstart");
		super.onStart();
	}

	@Override
	public void onStop() {
		Log.d("BaseSettingsActivity", "onstop");
		super.onStop();
	}
}
