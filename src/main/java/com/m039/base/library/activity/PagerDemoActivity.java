/*
 * Shows a list of pages in a fragment. The pages come from the launch intent, as put there by
 * createIntent. When none are present they come instead from a JSON file bundled as a raw
 * resource. The fragment is added only on first creation.
 */
package com.m039.base.library.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;

import com.m039.base.library.Utils;
import com.m039.base.library.fragment.PageFragment;
import com.m039.base.library.item.PageEntity;
import com.m039.base.library.resources3.AppResources;

import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PagerDemoActivity extends Activity
{
    public static Intent createIntent(Context context, ArrayList<PageEntity> pages) {
        Intent intent = new Intent(context, PagerDemoActivity.class);
        // Read back in onCreate under the same key.
        intent.putExtra("com.appdev.base.library.activity.extra.pages", pages);

        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.Layout.a_pager_demo);

        ArrayList<PageEntity> pages = null;

        Intent intent = getIntent();
        if (intent != null) {
            pages = intent.getParcelableArrayListExtra("com.appdev.base.library.activity.extra.pages");
        }

        // Covers both a missing intent and an intent without the extra.
        if (pages == null) {
            pages = PageEntity.fromJson(loadTestContent());
        }

        // On recreation the fragment manager restores the fragment already added, so adding it
        // again would stack a second one.
        if (savedInstanceState == null) {
            getFragmentManager()
                    .beginTransaction()
                    .add(AppResources.Id.page, PageFragment.newInstance(pages))
                    .commit();
        }
    }

    JSONObject loadTestContent()
    {
        Resources res = getResources();
        // The raw stream is read into one string before parsing.
        InputStream rawContent = res.openRawResource(AppResources.Raw.content);
        String rawData = Utils.streamToString(rawContent);

        JSONObject json = null;
        try {
            json = new JSONObject(rawData);
            // Only the object under "data" is returned; optJSONObject yields null when that key is
            // absent or not an object.
            json = json.optJSONObject("data");
        } catch (JSONException e) {
            // A parse failure is logged and null is returned, and onCreate passes that on to
            // fromJson as is.
            Log.wtf("appdev", "getTestContentData", e);
        }
        return json;
    }
}
