/*
 * Factory base for video fragments: type 0 gives VideoNativeFragment, type 1 gives
 * VideoWebFragment and any other value gives null; createDefault picks the web variant.
 */
package com.m039.kula.library.fragment;

public class VideoBaseFragment extends ArticleBaseFragment {

    public static VideoBaseFragment createDefault() {
        return create(1/* web */);
    }

    public static VideoBaseFragment create(int type) {
        VideoBaseFragment fragment = null;

        switch (type) {
            case 0/* native */:
                fragment = new VideoNativeFragment();
                break;
            case 1/* web */:
                fragment = new VideoWebFragment();
                break;
            default:
                break;
        }

        return fragment;
    }

}
