/*
 * Fragment that only inflates the section layout; it holds no state and takes no arguments, so
 * newInstance simply constructs it.
 */
package com.m039.kula.library.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.m039.kula.library.resources.Resources;

public class SectionFragment extends Fragment {

    public static SectionFragment newInstance() {
        SectionFragment fragment = new SectionFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(Resources.Layout.f_section, container, false);

        return view;
    }

}
