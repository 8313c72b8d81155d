/*
 * Shows the covers passed in the "covers" intent extra through a CoverFragment placed in the
 * layout's cover container. It also wires the settings and pin views, where present, to
 * overridable click handlers that only show a toast here. The extra is required: without it,
 * onCreate throws before any fragment is added.
 */
package com.m039.base.library.activity;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.m039.base.library.fragment.CoverFragment;
import com.m039.base.library.item.CoverEntity;
import com.m039.base.library.resources2.AppResources;

import java.util.List;

public class CoverActivity extends Activity {

    List<CoverEntity> covers = null;
    View logoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.a_cover);
        logoView = findViewById(AppResources.IdRes.logo);
        covers = getIntent().getParcelableArrayListExtra("covers");
        if (covers == null) {
            throw new IllegalArgumentException("covers");
        }

        addCoverFragment();
        setClickListeners();
    }

    void setClickListeners() {
        // A view id missing from the current layout gives null and is skipped, so a layout may
        // leave either button out.
        for (int viewId : new int[] {
                AppResources.IdRes.settings,
                AppResources.IdRes.pin,
            }) {
            View view = findViewById(viewId);
            if (view != null) {
                view.setOnClickListener(clickListener);
            }
        }
    }

    /**
     * Initialized with the instance, before onCreate, so it exists when setClickListeners attaches
     * it; one listener serves both views by checking the id.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == AppResources.IdRes.settings) {
                onSettingsClick(v);
            } else if (id == AppResources.IdRes.pin) {
                onPinClick(v);
            }
        }
    };

    protected void onSettingsClick(View v) {
        Toast.makeText(this, "onSettingsClick", Toast.LENGTH_SHORT).show();
    }

    protected void onPinClick(View v) {
        Toast.makeText(this, "onPinClick", Toast.LENGTH_SHORT).show();
    }

    void addCoverFragment() {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        CoverFragment fragment = null;
        // After recreation the restored fragment is found, so nothing new is added and setEntities
        // is not called.
        if (fragmentManager.findFragmentById(AppResources.IdRes.cover) == null) {
            fragment = CoverFragment.newInstance();
            fragmentTransaction.add(AppResources.IdRes.cover, fragment);
        }

        fragmentTransaction.commit();

        if (fragment != null) {
            // commit is asynchronous, so the entities are given to the fragment object directly
            // rather than after it is attached.
            fragment.setEntities(covers);
        }
    }
}
