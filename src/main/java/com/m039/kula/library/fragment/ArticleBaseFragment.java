/*
 * Empty shared base of the body and video fragments.
 */
package com.m039.kula.library.fragment;

import android.app.Fragment;

public class ArticleBaseFragment extends Fragment {



}
