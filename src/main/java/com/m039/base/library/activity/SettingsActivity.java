/*
 * Opens the settings screen at a given node id and hosts a settings fragment for it. When launched
 * from an activity, createIntent first takes a screenshot of that activity and marks the intent.
 * On first creation, a launch without that mark deletes the stored screenshot.
 */
package com.m039.base.library.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.m039.base.library.fragment.SettingsFragment;
import com.m039.base.library.item.SettingsNode;
import com.m039.base.library.item.SettingsScreen;
import com.m039.base.library.report.ScreenshotUtil;
import com.m039.kula.library.resources4.AppResources;

public class SettingsActivity extends KActivity
{
	public static Intent createIntent(Context context, int idToOpen)
	{
		Intent intent = new Intent(context, SettingsActivity.class);
		intent.putExtra("com.appdev.kula.library.fragment.extra.id_to_open", idToOpen);
		// Only an activity caller has a screen to capture; other contexts get an intent without
		// the screenshot extra.
		if (context instanceof Activity) {
			intent.putExtra("com.appdev.base.library.activity.extra.screenshot", true);

			Activity activity = (Activity) context;
			ScreenshotUtil.takeScreenshot(activity);
		}
		// An existing settings instance is brought forward instead of a new one being stacked.
		intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		return intent;
	}

	public static boolean start(Activity activity)
	{
		boolean started;
		// Returns false and starts nothing when no activity is given.
		if (activity == null) {
			started = false;
		} else {
			final int settingsId = SettingsScreen.settingsId;
			started = true;

			activity.startActivity(createIntent(activity, settingsId));
		}
		return started;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(AppResources.LayoutRes.a_settings);

		Intent intent = getIntent();
		if (savedInstanceState == null) {
			// A screenshot left from an earlier launch is removed when this launch did not take
			// one; recreation leaves whatever is stored.
			if (!intent.getBooleanExtra("com.appdev.base.library.activity.extra.screenshot", false)) {
				ScreenshotUtil.deleteScreenshot();
			}
		}

		// Falls back to the node's settings id when no id was passed.
		int idToOpen = intent.getIntExtra("com.appdev.kula.library.fragment.extra.id_to_open", SettingsNode.settingsId);

		if (savedInstanceState == null) {
			SettingsFragment settingsFragment = SettingsFragment.newInstance(idToOpen);
			getFragmentManager()
					.beginTransaction()
					.add(AppResources.IdRes.settings, settingsFragment, "appdev-SettingsFragment")
					.commit();
		}

		// Fades in over the previous screen, which stays still.
		overridePendingTransition(android.R.anim.fade_in, AppResources.AnimRes.nothing);
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		// Applied after finishing, so the screen fades out over the one below.
		overridePendingTransition(AppResources.AnimRes.nothing, android.R.anim.fade_out);
	}
}
