/*
 * Empty Fragment subclass that adds nothing beyond the framework Fragment.
 */
package com.m039.base.library.fragment;

import android.app.Fragment;

public class BaseFragment extends Fragment {
}
