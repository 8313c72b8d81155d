package com.m039.kula.library.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.m039.kula.library.fragment.NavigationBarFragment;
import com.m039.kula.library.fragment.SearchFragment;
import com.m039.kula.library.fragment.SectionFragment;
import com.m039.kula.library.resources.Resources;

/**
 * Hosts the navigation bar, section and search fragments, and passes the type filter from the
 * launching intent to the search fragment.
 */
public class SectionActivity extends Activity {

    View rootView = null;

    int typeFilter = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(Resources.Layout.a_section);

        {
            Intent intent = getIntent();
            if (intent != null) {
                // Falls back to 1 when the extra is absent or there is no intent.
                typeFilter = intent.getIntExtra("extra.type_filter", typeFilter);
            }
        }

        restoreState(savedInstanceState);
        addFragments(savedInstanceState);
    }

    private void restoreState(Bundle savedInstanceState) {
    }

    private void addFragments(Bundle savedInstanceState) {

        // Fragments are added only on first creation; after recreation the FragmentManager
        // restores them, and adding again would stack duplicates in each container.
        if (savedInstanceState == null) {

            NavigationBarFragment navigationBarFragment = NavigationBarFragment.newInstance();
            SectionFragment sectionFragment = SectionFragment.newInstance();
            // typeFilter is already read from the intent here, so the search fragment receives it.
            SearchFragment searchFragment = SearchFragment.newInstance(typeFilter);

            getFragmentManager()
                    .beginTransaction()
                    .add(Resources.Id.navigation_bar, navigationBarFragment)
                    .add(Resources.Id.section, sectionFragment)
                    .add(Resources.Id.search, searchFragment)
                    .commit();

        } else {

            findNavigationBarFragment();
            findSectionFragment();
            findSearchFragment();
        }
    }

    @Override
    public void onBackPressed() {
        SearchFragment searchFragment = findSearchFragment();

        // Back first closes an open search; the default back action runs only when there is no
        // search fragment or it is closed.
        if (searchFragment != null && searchFragment.isOpen()) {
            searchFragment.hide();
        } else {
            super.onBackPressed();
        }
    }

    private NavigationBarFragment findNavigationBarFragment() {
        return (NavigationBarFragment) getFragmentManager()
                .findFragmentById(Resources.Id.navigation_bar);
    }

    private SectionFragment findSectionFragment() {
        return (SectionFragment) getFragmentManager()
                .findFragmentById(Resources.Id.section);
    }

    /**
     * Null when the container holds no fragment.
     */
    private SearchFragment findSearchFragment() {
        return (SearchFragment) getFragmentManager()
                .findFragmentById(Resources.Id.search);
    }
}
