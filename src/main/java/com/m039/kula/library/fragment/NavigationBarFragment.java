/*
 * Hosts a NavigationBarView and passes it a list of titles plus one click listener through
 * setPath.
 */
package com.m039.kula.library.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.m039.kula.library.resources.Resources;
import com.m039.kula.library.widget.NavigationBarView;

import java.util.List;

/**
 * Navigation bar as Fragment.
 */
public class NavigationBarFragment extends Fragment {

    public static NavigationBarFragment newInstance() {
        return new NavigationBarFragment();
    }

    NavigationBarView navigationBar = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(Resources.Layout.f_navigation_bar, container, false);

        navigationBar = (NavigationBarView) view.findViewById(Resources.Id.navigation_bar);

        return view;
    }

    /**
     * Dropping the reference lets setPath ignore calls made while no view exists.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        navigationBar = null;
    }

    /**
     * Has no effect before onCreateView or after onDestroyView; the path is not kept, so it must
     * be set again once the view is recreated.
     */
    public void setPath(List<String> titles, View.OnClickListener listener) {
        if (navigationBar != null) {
            navigationBar.setPath(titles, listener);
        }
    }

}
