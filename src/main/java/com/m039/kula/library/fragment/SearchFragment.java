/*
 * Search panel that slides between an open and a closed position. onCreate restores the open flag,
 * reads the type filter from the arguments, loads the shared action list and inflates the show and
 * hide animators, whose end listeners set open and call updateEditState. onCreateView builds the
 * edit field, one icon per action, the bottom bar and the list, then aims both animators at the
 * root FractionFrameLayout. show and hide drive the animators, and onDestroyView cancels them and
 * drops every view reference.
 */
package com.m039.kula.library.fragment;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.Fragment;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.m039.kula.library.SectionListView;
import com.m039.kula.library.resources.Resources;
import com.m039.kula.library.widget.FractionFrameLayout;

import java.util.List;

public class SearchFragment extends Fragment {

    /**
     * Pairs a view id with a background drawable for one action icon; -1 marks an entry that was
     * not a resource.
     */
    static class ActionInfo {
        int viewId;
        int drawableRes;
    }

    /**
     * Static, so the typed arrays are read once per process and shared by every instance; a failed
     * load caches an empty array.
     */
    static ActionInfo[] actions = null;

    static public SearchFragment newInstance(int typeFilter) {
        SearchFragment fragment = new SearchFragment();

        Bundle args = new Bundle();
        args.putInt("extra.type_filter", typeFilter);

        fragment.setArguments(args);

        return fragment;
    }

    View editView = null;
    SectionListView listView = null;
    View emptyView = null;

    FractionFrameLayout rootLayout = null;
    ViewGroup actionsContainer = null;
    ViewGroup bottomContainer = null;

    Animator showAnimator = null;
    Animator hideAnimator = null;

    /**
     * Whether the panel is open. Within this class it is restored from saved state, changed by the
     * animators' end listeners and saved in onSaveInstanceState.
     */
    public boolean open = true;
    /**
     * Only 0 shows the bottom container; 1 is used when the arguments carry no value.
     */
    public int typeFilter = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            open = savedInstanceState.getBoolean("open", open);
        }

        readTypeFilter(savedInstanceState);

        loadActions(savedInstanceState);

        Activity activity = getActivity();
        if (activity != null) {
            showAnimator = AnimatorInflater.loadAnimator(activity,
                    Resources.Fraction.fraction__down_up);
            showAnimator.addListener(new AnimatorListenerAdapter() {
                public void onAnimationEnd(Animator animation) {
                    open = true;
                    updateEditState();
                }
            });

            hideAnimator = AnimatorInflater.loadAnimator(activity,
                    Resources.Fraction.fraction__up_down);
            if (hideAnimator != null) {
                hideAnimator.addListener(new AnimatorListenerAdapter() {
                    public void onAnimationEnd(Animator animation) {
                        open = false;
                        updateEditState();
                    }
                });
            }
        }
    }

    /**
     * A value in the arguments replaces the default; the saved state passed in is not read.
     */
    private void readTypeFilter(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            typeFilter = args.getInt("extra.type_filter",
                    typeFilter);
        }
    }

    /**
     * Both arrays must exist and have equal length, and entries pair by index: three ids with
     * three drawables give three actions, while three ids with two drawables give none. Each
     * TypedArray is recycled on both paths.
     */
    private void loadActions(Bundle savedInstanceState) {
        if (actions == null) {
            TypedArray typedArray1 = getResources()
                    .obtainTypedArray(Resources.Xml.search__actions__id);
            TypedArray typedArray2 = getResources()
                    .obtainTypedArray(Resources.Xml.search__actions__drawable);

            if (typedArray1 == null || typedArray2 == null
                    || typedArray1.length() != typedArray2.length()) {
                if (typedArray1 != null) {
                    typedArray1.recycle();
                }
                if (typedArray2 != null) {
                    typedArray2.recycle();
                }

                Log.wtf("kula-SearchFragment", "Didn't find search__actions__id or search__actions__drawable");

                actions = new ActionInfo[0];
            } else {
                final int N = typedArray1.length();
                actions = new ActionInfo[N];

                ActionInfo action = null;
                for (int i = 0; i < N; i++) {
                    action = new ActionInfo();
                    action.viewId = typedArray1.getResourceId(i, -1);
                    action.drawableRes = typedArray2.getResourceId(i, -1);
                    actions[i] = action;
                }

                typedArray1.recycle();
                typedArray2.recycle();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(Resources.Layout.f_search, container, false);

        editView = view.findViewById(Resources.Id.edit);

        updateEditState();

        actionsContainer = (ViewGroup) view.findViewById(Resources.Id.actions);
        if (actionsContainer != null) {
            ImageView imageView = null;
            // Each icon gets the action's id and background and carries its ActionInfo as tag.
            for (ActionInfo action : actions) {
                imageView = (ImageView) inflater.inflate(Resources.Layout.e_search__action,
                        actionsContainer, false);
                imageView.setId(action.viewId);
                imageView.setBackgroundResource(action.drawableRes);
                imageView.setTag(action);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

                actionsContainer.addView(imageView);
            }
        }

        bottomContainer = (ViewGroup) view.findViewById(Resources.Id.bottom);

        if (bottomContainer != null) {
            switch (typeFilter) {
                case 0:
                    bottomContainer.setVisibility(View.VISIBLE);
                    break;

                default:
                    bottomContainer.setVisibility(View.GONE);
                    break;
            }
        }

        listView = (SectionListView) view.findViewById(Resources.Id.list);

        if (listView != null) {
        }

        emptyView = view.findViewById(Resources.Id.empty);

        if (emptyView != null) {
        }

        // The y offset is the edit field's height in pixels. An open panel starts at fraction 0
        // and a closed one at 1, so a restored state is shown without animation.
        if (view instanceof FractionFrameLayout) {
            int offset = getResources()
                    .getDimensionPixelOffset(Resources.Dimen.search__edit__height);

            rootLayout = (FractionFrameLayout) view;
            rootLayout.setYOffset(offset);

            if (open) {
                rootLayout.setYFraction(0.0f);
            } else {
                rootLayout.setYFraction(1.0f);
            }

            if (hideAnimator != null) {
                hideAnimator.setTarget(rootLayout);
            }

            if (showAnimator != null) {
                showAnimator.setTarget(rootLayout);
            }
        }

        return view;
    }

    /**
     * The animators are created in onCreate and outlive the view, so they are cancelled and their
     * targets cleared to keep them from holding the destroyed layout.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        Animator[] as = {hideAnimator, showAnimator};
        for (Animator a : as) {
            if (a != null) {
                a.cancel();
                a.setTarget(null);
            }
        }

        bottomContainer = null;

        editView = null;
        rootLayout = null;
        actionsContainer = null;
        listView = null;
        emptyView = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putBoolean("open", open);
    }

    /**
     * When open, the edit field is focusable, takes focus and has no click listener; when closed,
     * it is not focusable and a click on it calls show.
     */
    private void updateEditState() {
        if (editView != null) {
            editView.setFocusable(open);
            editView.setFocusableInTouchMode(open);

            if (open) {
                editView.requestFocus();
            }

            if (open) {
                editView.setOnClickListener(null);
            } else {
                editView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (open) {
                            hide();
                        } else {
                            show();
                        }
                    }
                });
            }
        }
    }

    /**
     * Ignored while no view exists; each call replaces the adapter with one plain text row per
     * title.
     */
    public void setSections(List<String> titles, AdapterView.OnItemClickListener listener) {
        if (listView != null) {
            listView.setAdapter(new ArrayAdapter<>(getActivity(),
                    android.R.layout.simple_list_item_1, titles));
            listView.setOnItemClickListener(listener);
        }
    }

    public boolean isOpen() {
        return open;
    }

    /**
     * If show is running, cancelling it fires its end listener and sets open to true before hide
     * starts; open becomes false only when the hide animation ends.
     */
    public void hide() {

        if (showAnimator != null) {
            showAnimator.cancel();
        }

        if (hideAnimator != null) {
            hideAnimator.start();
        }
    }

    /**
     * Cancelling a running hide right after show starts fires its end listener and sets open to
     * false first; open becomes true only when the show animation ends.
     */
    public void show() {
        if (showAnimator != null) {
            showAnimator.start();
        }

        if (hideAnimator != null) {
            hideAnimator.cancel();
        }
    }

}
