/*
 * Native video fragment whose view is a plain empty View created for the host activity;
 * onDestroyView only defers to the superclass.
 */
package com.m039.kula.library.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class VideoNativeFragment extends VideoBaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return new View(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
