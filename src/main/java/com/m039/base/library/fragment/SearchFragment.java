/*
 * A collapsible search field. The search button expands it: the edit text fades in and then takes
 * focus with the keyboard, while ControlsHider fades out other controls. A non-empty submission,
 * the back key, or a touch outside the fragment's view collapses it and reverses those steps.
 * searchState.expanded guards both transitions, so repeated expand or collapse calls do nothing.
 * Queries go to the host activity if it implements SearchQueryListener, and the host may choose
 * which controls to hide through SearchOffsetProvider.
 */
package com.m039.base.library.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import com.m039.base.library.Utils;
import com.m039.base.library.Resources2;
import com.m039.base.library.ToastUtils;
import com.m039.base.library.activity.KActivity;
import com.m039.base.library.widget.ControlsHider;
import com.m039.wth.WEditText;

public class SearchFragment extends BaseFragment implements KActivity.TouchEventListener {

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    public static interface SearchQueryListener {
        public void onSearchQuery(String query);
    }

    public static interface SearchOffsetProvider {
        public int getOffset();
    }

    //--------------------------------------------------------------------------
    // View management
    //--------------------------------------------------------------------------

    WEditText editText;
    View searchButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(Resources2.Layouts.f_search, container, false);

        editText = (WEditText) view.findViewById(Resources2.Ids.edit);
        searchButton = view.findViewById(Resources2.Ids.search_button);

        if (editText != null) {
            editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    boolean result = false;

                    // Submission happens on the IME search action or on Enter key-down. Enter
                    // key-up is not matched, so a single press cannot submit twice.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                            (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                                    && event.getAction() == KeyEvent.ACTION_DOWN)) {

                        String query = editText.getText().toString();

                        // An empty query shows a toast and keeps the field open. Either branch
                        // returns true, so the editor consumes the action.
                        if (TextUtils.isEmpty(query)) {
                            Toast toast = ToastUtils.createToast(v.getContext(), Resources2.Strings.head__search__edit_no_text, Toast.LENGTH_SHORT);
                            toast.show();
                        } else {
                            notifyQuery(query);
                            collapse();
                        }

                        result = true;
                    }

                    return result;
                }
            });

            editText.setOnKeyPreImeListener(new WEditText.KeyPreImeListener() {

                @Override
                public boolean handleKeyPreIme(int keyCode, KeyEvent event) {
                    // Only the back key collapses the field and is consumed; other keys pass on.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        collapse();
                        return true;
                    }
                    return false;
                }
            });
        }

        if (searchButton != null) {
            searchButton.setOnClickListener(new SearchButtonClickListener());
        }

        // Each new view starts collapsed: the field hidden, as collapse leaves it.
        searchState.expanded = false;
        if (editText != null) {
            editText.setVisibility(View.INVISIBLE);
        }

        Activity activity = getActivity();
        // The host's getOffset value is handed to ControlsHider as a resource id, so it must name
        // a resource that ControlsHider can resolve into the controls to hide.
        if (activity instanceof SearchOffsetProvider) {
            final SearchOffsetProvider offsetProvider = (SearchOffsetProvider) activity;
            controlsHider.setControlsFromResource(activity, new ControlsHider.ResourceIdProvider() {

                @Override
                public int getResourceId() {
                    return offsetProvider.getOffset();
                }
            });
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        editText = null;
        searchButton = null;

        searchState.expanded = false;
        // The hidden controls belong to the old view, so they are dropped here and set again by
        // the next onCreateView.
        controlsHider.clearControls();
    }

    //--------------------------------------------------------------------------
    // Search expand/collapse methods + controls hiding
    //--------------------------------------------------------------------------

    class SearchButtonClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // The button stays selected while the field is expanded, so tapping it again does not
            // start another expand.
            if (!view.isSelected()) {
                expand();
            }
        }
    }

    ControlsHider controlsHider = new ControlsHider();

    static class SearchState {
        boolean expanded = false;
    }
    SearchState searchState = new SearchState();

    private void expand() {
        if (!searchState.expanded) {

            // Visual state changes first, and the flag is set last, so a second call during the
            // fade sees expanded and returns.
            if (searchButton != null) {
                searchButton.setSelected(true);
            }

            fadeInEditText();
            controlsHider.fadeOut();

            searchState.expanded = true;
        }
    }

    private void collapse() {
        if (searchState.expanded) {
            if (searchButton != null) {
                searchButton.setSelected(false);
            }

            fadeOutEditText();
            controlsHider.fadeIn();

            // The keyboard is hidden as part of collapsing, including when collapse comes from a
            // back key handled before the IME.
            Utils.hideSoftInput(editText);

            searchState.expanded = false;
        }
    }

    private void fadeOutEditText() {
        if (editText != null) {
            // Visibility and alpha are reset before the fade, so the fade-out always starts from
            // fully visible, even when a fade-in was still running.
            editText.setVisibility(View.VISIBLE);
            editText.clearFocus();
            editText.setAlpha(1.0f);
            editText
                    .animate()
                    .setListener(new AnimatorListenerAdapter() {

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            onFadeOutEnd();
                            // The view may be destroyed before the 500 ms fade ends, so the field
                            // is checked again before it is hidden.
                            if (editText != null) {
                                editText.setVisibility(View.INVISIBLE);
                            }
                            animation.removeListener(this);
                        }
                    })
                    .setDuration(500)
                    .alpha(0.0f);
        }
    }

    private void onFadeOutEnd() {
    }

    private void fadeInEditText() {
        if (editText != null) {
            editText.setVisibility(View.VISIBLE);
            editText.setAlpha(0.0f);
            editText
                    .animate()
                    .setDuration(500)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Focus and the keyboard come only after the fade-in finishes, so the
                            // keyboard never opens over a field that is still transparent.
                            focusEditText();
                            animation.removeListener(this);
                        }
                    })
                    .alpha(1.0f);
        }
    }

    private void focusEditText() {
        if (editText == null) {
            return;
        }
        editText.requestFocus();
        Utils.showSoftInput(editText);
    }

    //--------------------------------------------------------------------------
    // Touch events
    //--------------------------------------------------------------------------

    @Override
    public boolean onTouch(MotionEvent ev) {
        boolean intercept = false;

        // Only ACTION_DOWN while expanded is considered. The fragment's root bounds are shifted by
        // its window location; for example, a 480x80 view at (0,100) gives the rect
        // (0,100,480,180). A touch at y=300 falls outside it, collapses the search and is
        // intercepted, while a touch inside is only logged.
        if (searchState.expanded) {
            int actionEv = ev.getAction();
            if (actionEv == MotionEvent.ACTION_DOWN) {
                int x = (int) ev.getX();
                int y = (int) ev.getY();

                String log = "onInterceptAllTouchEvents: ev action = " + actionEv;
                log += " x = " + x;
                log += " y = " + y;

                View view = getView();
                if (view != null) {
                    hitRect.set(0, 0, view.getWidth(), view.getHeight());
                    view.getLocationInWindow(location);

                    hitRect.left += location[0];
                    hitRect.right += location[0];
                    hitRect.top += location[1];
                    hitRect.bottom += location[1];

                    log += " rect = " + hitRect;
                    boolean tmp = hitRect.contains(x, y);
                    log += " conatins = " + tmp;

                    if (!tmp) {
                        collapse();
                        intercept= true;
                    } else {
                        Log.d("appdev-BaseFragment", log);
                    }
                }
            }
        }

        return intercept;
    }

    /**
     * These are reused on every touch so that no array or Rect is allocated per event.
     */
    private int location[] = new int[2];
    private Rect hitRect = new Rect();

    //--------------------------------------------------------------------------
    // Extra methods
    //--------------------------------------------------------------------------

    private void notifyQuery(String query) {
        Activity activity = getActivity();
        if (activity instanceof SearchQueryListener) {
            ((SearchQueryListener) activity).onSearchQuery(query);
        }
    }
}
