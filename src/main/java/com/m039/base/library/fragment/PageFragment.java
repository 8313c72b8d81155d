/*
 * Shows a sequence of PageEntity pages in a ViewPager, taking them from a list passed in the
 * arguments or, when that list is absent, from a cursor loaded from a content URI. reload()
 * restarts the loader. Each delivered cursor goes through updateData, which fills a fresh LruCache
 * on a worker thread and then, on the UI thread, swaps in the new cursor and cache, refreshes the
 * adapter, moves the pager and closes the old cursor. PageAdapter reads every page through
 * getPageEntity2. A page-change listener forwards events, reports flips near the end to the
 * activity and fades overlay controls. onDestroyView detaches listeners and closes the cursor.
 */
package com.m039.base.library.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.Fragment;
import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.m039.base.library.AppInfo;
import com.m039.base.library.CollectionUtils;
import com.m039.base.library.adapter.RecyclingPageAdapter;
import com.m039.base.library.item.ArticleEntity;
import com.m039.base.library.item.PageEntity;
import com.m039.base.library.provider.PageContentProvider;
import com.m039.base.library.resources3.R;
import com.m039.base.library.util.AnalyticsTracker;
import com.m039.base.library.widget.AnimatedViewPager;
import com.m039.base.library.widget.ControlsHider;
import com.m039.base.library.widget.PageView;
import com.m039.base.library.widget.SeekPagingBar;
import com.m039.base.library.widget.SeekPagingLabel;
import com.m039.base.library.widget.preview.PreviewView;

import java.util.ArrayList;
import java.util.Collection;

public class PageFragment extends Fragment implements PageView.PreviewClickListener,
                                                             PageView.PreviewLongClickListener,
                                                             PageView.ArticleEntityViewListener {

    /**
     * Implemented by the host activity to add its own views to the set the overlay controller
     * fades in and out.
     */
    public interface ExtraViewsProvider {
        Collection<View> getExtraViews();
    }

    /**
     * Passed to the activity on every page selection; last is true when the selected page is the
     * final one.
     */
    public static class PageFlipInfo {
        public boolean getLast() {
            return last;
        }

        public boolean last = false;
    }

    /**
     * Implemented by the host activity to be told of each page selection, with a flag for reaching
     * the end.
     */
    public interface PageFlipListener {
        public void onPageFlip(PageFlipInfo flipInfo);
    }

    /**
     * Static, so it is shared by every instance; onCreate overwrites it from resources, and it
     * sets both the pager's offscreen limit and how many pages updateData preloads.
     */
    public static int offscreenPageLimit = 2;

    private static final String TAG = "demo-PageFragment";

    ViewPager pager = null;
    ProgressBar progressBar = null;
    Cursor cursor = null;

    SeekPagingBar seekPagingBar = null;
    SeekPagingLabel seekPagingLabel = null;

    /**
     * Position restored from saved state in onCreate; the adapter's notifyDataSetChanged applies
     * it once and then resets it to -1.
     */
    int pendingPosition = -1;

    /**
     * Position requested through setPendingPosition; it is applied only by the next
     * updateData(false), which runs after a load finishes.
     */
    PositionState positionState = new PositionState();
    CursorState cursorState = new CursorState();

    /**
     * Holds up to 10 entities read from the cursor, keyed by position; updateData replaces it
     * together with the cursor.
     */
    LruCache<Integer, PageEntity> pageCache = new LruCache<Integer, PageEntity>(10);

    ArrayList<PageEntity> pages = null;
    Uri uri = null;

    private ControlsHider overlayController = new ControlsHider();
    ViewPager.OnPageChangeListener externalPageListener = null;

    /**
     * Stores the latest progress and moves the pager only when the user releases the thumb, so
     * dragging does not flip through every page on the way.
     */
    SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
        int progress;

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            this.progress = progress;
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (pager != null) {
                pager.setCurrentItem(progress);
            }
        }
    };

    /**
     * Supplies the seek label text: the relative time of the first preview's article on the page
     * at the given position.
     */
    SeekPagingLabel.LabelTextFormatter labelTextProvider = new SeekPagingLabel.LabelTextFormatter() {
        PageEntity scratchEntity = new PageEntity();

        ArticleEntity articleAt(int position) {
            if (position >= 0) {
                // The shared scratch entity is refilled in place on each call in cursor mode, so
                // the result is valid only until the next lookup.
                PageEntity pageEntity = getPageEntity2(position, scratchEntity);
                if (pageEntity != null && pageEntity.getPreviewCount() > 0) {
                    return ((PageEntity.PreviewEntity) pageEntity.getPreviews().get(0)).getArticle();
                }
            }
            return null;
        }

        @Override
        public void format(TextView textView, int position) {
            Activity activity = getActivity();
            ArticleEntity entity = articleAt(position);
            if (entity != null && activity != null) {
                String text = entity.getRelativeTime(activity);
                // An empty time string leaves the label's previous text unchanged.
                if (!TextUtils.isEmpty(text)) {
                    textView.setText(text);
                }
            }
        }
    };

    private int currentPosition;

    /**
     * Fades the bar out over 1000 ms and makes it invisible at the end; in list mode progressBar
     * is null and nothing happens.
     */
    private void hideProgressBar() {
        if (progressBar != null) {
            if (progressBar.getVisibility() != View.INVISIBLE) {
                progressBar.animate().alpha(0).setDuration(1000).setListener(
                        new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                progressBar.setVisibility(View.INVISIBLE);
                            }
                        });
            }
        }
    }

    ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        // With offset 1 and 10 pages, position > 10 - 1 - 1 = 8 holds only at position 9, so last
        // is set only on the final page.
        int flipOffset = 1;
        PageEntity tempEntity = new PageEntity();

        @Override
        public void onPageScrollStateChanged(int i) {
            if (externalPageListener != null) {
                externalPageListener.onPageScrollStateChanged(i);
            }
        }

        @Override
        public void onPageScrolled(int i, float f, int i2) {
            if (externalPageListener != null) {
                externalPageListener.onPageScrolled(i, f, i2);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // The subclass hook runs first, then analytics, the external listener, the activity
            // flip callback and the overlay update.
            PageFragment.this.onPageSelected(position);

            AnalyticsTracker.getInstance().sendEvent("User Interactions", "Flipping in grids", "Interaction");

            if (externalPageListener != null) {
                externalPageListener.onPageSelected(position);
            }

            PageFlipInfo info = new PageFlipInfo();

            Activity activity = getActivity();
            // The flip info is delivered only to activities that implement PageFlipListener.
            if (activity instanceof PageFlipListener) {
                if (position > getPageCount() - flipOffset - 1) {
                    info.last = true;
                }
                ((PageFlipListener) activity).onPageFlip(info);
            }

            updateOverlay(position);

            // Recorded after the callbacks; updateData uses it as the start of the range it
            // preloads.
            currentPosition = position;
        }

        // Pages with an ad preview hide the overlay controls; all other pages, and positions with
        // no entity, show them.
        void updateOverlay(int position) {
            PageEntity entity = getPageEntity2(position, tempEntity);
            if (entity != null) {
                if (entity.hasAdPreview()) {
                    overlayController.fadeOut();
                } else {
                    overlayController.fadeIn();
                }
            } else {
                overlayController.fadeIn();
            }
        }
    };

    /**
     * Callbacks for loader 0; both delivery and reset store the cursor (null on reset) and then
     * run updateData(false).
     */
    LoaderManager.LoaderCallbacks<Cursor> loaderCallbacks = new LoaderManager.LoaderCallbacks<Cursor>() {
        @Override
        public android.content.Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
            Activity activity = getActivity();
            if (activity != null) {
                return new CursorLoader(activity, uri, null,
                        "key = ?", new String[] { "NULL"},
                        null);
            }
            return null;
        }

        @Override
        public void onLoadFinished(android.content.Loader<Cursor> loader, Cursor cursor) {
            updateCursor(cursor);
            updateData(false);
        }

        @Override
        public void onLoaderReset(android.content.Loader<Cursor> loader) {
            updateCursor(null);
            updateData(false);
        }
    };

    Handler handler = new Handler();

    /**
     * Scratch entity reused by getLastPageEntity, so the returned object is overwritten on the
     * next call.
     */
    PageEntity lastEntity = new PageEntity();

    /**
     * With a null scratch entity, a cache hit is returned without touching the cursor; on a miss a
     * new entity is cached before it is filled. With a scratch entity, the cache is skipped and
     * the scratch is refilled. Returns null when the cursor is null or closed.
     */
    private static PageEntity loadPageEntity(Cursor cursor, LruCache<Integer, PageEntity> cache,
                                             int position, PageEntity scrathEntity) {
        PageEntity pageEntity = null;

        if (cursor != null) {
            // Locking the cursor keeps the move and read atomic against the worker thread in
            // updateData and against the close in onDestroyView, which takes the same lock.
            synchronized (cursor) {
                if (!cursor.isClosed()) {
                    if (scrathEntity == null) {
                        if (cache != null) {
                            pageEntity = cache.get(position);
                            if (pageEntity != null) {
                                Log.d(TAG, String.format(
                                        "getPageEntity: cache [ %s | %s | + ]",
                                        cache, position));

                                return pageEntity;
                            } else {
                                Log.d(TAG, String.format(
                                        "getPageEntity: cache [ %s | %s | - ]",
                                        cache, position));
                            }
                        }

                        if (pageEntity == null) {
                            pageEntity = new PageEntity();
                            if (cache != null) {
                                cache.put(position, pageEntity);
                            }
                        }
                    } else {
                        pageEntity = scrathEntity;
                    }

                    // If the move fails, the entity is returned as it was: empty when new, or
                    // holding its previous contents when it is a scratch entity.
                    if (cursor.moveToPosition(position)) {
                        PageContentProvider.PageItemAccessor.readItem(cursor, pageEntity, null);
                    }
                }
            }
        }

        return pageEntity;
    }

    /**
     * The list wins over the cursor; with neither, the count is 0.
     */
    public int getPageCount() {
        return pages != null ? pages.size() :
                cursor != null ? cursor.getCount() : 0;
    }

    public PageEntity getLastPageEntity() {
        int lastIdx = getPageCount();
        // With 5 pages this reads index 4 into lastEntity; with 0 pages it returns null without
        // reading.
        return lastIdx == 0 ? null : getPageEntity2(lastIdx - 1, lastEntity);
    }

    /**
     * In list mode the list element itself is returned and the scratch entity is ignored; position
     * must lie within 0 to getPageCount() - 1.
     */
    protected PageEntity getPageEntity2(int position, PageEntity scratchEntity) {
        return pages != null ? pages.get(position) : cursor != null ?
                loadPageEntity(cursor, pageCache, position, scratchEntity) : null;
    }

    /**
     * Stores a copy of the pages as a parcelable list in the arguments; onCreate reads it under
     * the same key.
     */
    public static PageFragment newInstance(Collection<PageEntity> pages) {
        PageFragment f = new PageFragment();

        Bundle args = new Bundle();
        args.putParcelableArrayList("pages", CollectionUtils.toArrayList(pages));
        f.setArguments(args);

        return f;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        Resources resources = activity.getResources();

        // These sizes are written to static PreviewView fields, so they apply to every preview in
        // the process.
        int preview__bottom_space__height = resources.getDimensionPixelSize(R.dimen.preview__bottom_space__height);
        if (preview__bottom_space__height >= 0) {
            PreviewView.setBottomSpacePadding(preview__bottom_space__height);
        }

        int preview__top_space__height = resources.getDimensionPixelSize(R.dimen.preview__top_space__height);
        if (preview__top_space__height >= 0) {
            PreviewView.setTopSpacePadding(preview__top_space__height);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        currentPosition = 0;

        Bundle args = getArguments();
        // A URI under this key switches the fragment to cursor mode; it also decides whether a
        // progress bar is added in onCreateView.
        uri = args.getParcelable("com.m039.base.library.fragment.extra.uri");
        pages = args.getParcelableArrayList("pages");
        // Removing the list from the arguments after reading it means a recreated fragment finds
        // null there and keeps the list only through setPages.
        getArguments().putParcelableArrayList("pages", null);

        if (savedInstanceState != null) {
            // The position saved by onSaveInstanceState; it is -1 when the view did not exist at
            // save time.
            pendingPosition = savedInstanceState.getInt("extra.last_position", -1);
        }

        offscreenPageLimit = getResources().getInteger(R.integer.page_fragment__offscreen_page_limit);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Reapplies the list on every start; in cursor mode pages is null and the call does
        // nothing.
        setPages(pages);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("extra.last_position", pager != null ? pager.getCurrentItem() : -1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.f_page, container, false);

        // ViewPager
        pager = (ViewPager) v.findViewById(R.id.pager);
        // The layout may lack a pager; each later use checks for null.
        if (pager != null) {
            pager.setOffscreenPageLimit(offscreenPageLimit);
            pager.setOnPageChangeListener(pageChangeListener);
            pager.setAdapter(new PageAdapter());

            // Spinner
            if (pager instanceof AnimatedViewPager && AppInfo.debugFlag) {
                // The debug spinner is added only when the pager is an AnimatedViewPager and the
                // debug flag is set.
                Spinner animatedViewPagerSpinner = (Spinner) inflater.inflate(R.layout.i_page__animated_view_pager__spinner,
                        (ViewGroup) v,
                        false);

                ((ViewGroup) v).addView(animatedViewPagerSpinner);

                ((AnimatedViewPager) pager).setSpinner(animatedViewPagerSpinner);
            }
        }

        // SeekPagingBar and SeekPagingLabel
        seekPagingBar = (SeekPagingBar) v.findViewById(R.id.seek_paging_bar);
        seekPagingLabel = (SeekPagingLabel) v.findViewById(R.id.seek_paging_label);

        // The label is bound only when both widgets exist in the layout.
        if (seekPagingBar != null && seekPagingLabel != null) {
            seekPagingLabel.bindToBar(seekPagingBar);
        }

        if (seekPagingBar != null) {
            seekPagingBar.addSeekBarListener(seekListener);
            seekPagingBar.attachToViewPager(pager);
            seekPagingBar.setOnPageChangeListener(pageChangeListener);

            // Kept hidden until updateSeekPagingBar shows it with a valid count and position.
            seekPagingBar.setVisibility(View.INVISIBLE);
        }

        if (seekPagingLabel != null) {
            seekPagingLabel.setOnProgressChangedListener(labelTextProvider);
        }

        // Collect the views the overlay controller toggles
        Activity activity = getActivity();
        // Overlay controls are registered only when the activity supplies extra views; otherwise
        // the controller gets no views from here.
        if (activity instanceof ExtraViewsProvider) {
            final ExtraViewsProvider provider = (ExtraViewsProvider) activity;
            final View rootView = v;

            overlayController.setControlsFromViews(
                    new ControlsHider.ViewProvider() {
                        @Override
                        public Collection<View> getViews() {
                            // Refresh and pin views
                            ArrayList<View> hiddenViews = new ArrayList<View>();
                            // The list is built from the root view inside the callback, so the
                            // lookups happen whenever the controller asks for its views.
                            hiddenViews.add(rootView.findViewById(R.id.refresh));
                            hiddenViews.add(rootView.findViewById(R.id.pin));

                            // Pager views
                            hiddenViews.add(rootView.findViewById(R.id.seek_paging_bar));

                            // Extra
                            hiddenViews.addAll(provider.getExtraViews());

                            return hiddenViews;
                        }
                    });
        }

        // ProgressBar
        if (uri != null) {
            // In cursor mode the content is wrapped in a FrameLayout so the progress bar can sit
            // on top of it until the first data arrives.
            FrameLayout frameLayout = new FrameLayout(getActivity());
            progressBar = (ProgressBar) inflater.inflate(R.layout.i_page__progress_bar, frameLayout, false);

            frameLayout.addView(v);
            frameLayout.addView(progressBar);

            v = frameLayout;
        }

        return v;
    }

    /**
     * Does not move the pager at once; the position waits in positionState until the next load
     * finishes.
     */
    public void setPendingPosition(int position) {
        positionState.setPosition(position);
    }

    public void setPages(ArrayList<PageEntity> pages) {
        // A null list is ignored, so an existing list is never cleared this way.
        if (pages != null) {
            hideProgressBar();
            this.pages = pages;

            PageAdapter adapter = getPagerAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Pager adapter that recycles PageView instances and fills them from getPageEntity2.
     */
    class PageAdapter extends RecyclingPageAdapter {

        @Override
        public int getCount() {
            return getPageCount();
        }

        @Override
        public View instantiateView(int position, View convertView, ViewGroup container) {
            Log.d(TAG, "getView: position = " + position);

            PageView view;
            if (convertView == null) {
                view = new PageView(container.getContext());
            } else {
                view = (PageView) convertView;
            }

            // Passing the view's current entity as scratch makes cursor mode refill it in place;
            // if the view carries none (null), the lookup goes through the cache instead.
            PageEntity pageEntity = getPageEntity2(position, view.getPageEntity());
            if (pageEntity != null) {
                view.setOnPreviewClickListener(PageFragment.this);
                view.setOnPreviewLongClickListener(PageFragment.this);
                view.setOnPreviewSetArticleEntityViewListener(PageFragment.this);

                view.setPageEntity(pageEntity);
            } else {
                view.setOnPreviewClickListener(null);
                view.setOnPreviewLongClickListener(null);
                view.setOnPreviewSetArticleEntityViewListener(null);

                view.setPageEntity(null);
            }

            return view;
        }

        @Override
        public void updateChildPositions(ViewGroup container) {
            super.updateChildPositions(container);
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();

            // The restored position is applied once after the first data change, then cleared so
            // later refreshes keep the user's place.
            if (pendingPosition != -1) {
                if (pager != null) {
                    pager.setCurrentItem(pendingPosition);
                }
                pendingPosition = -1;
            }

            updateSeekPagingBar();
        }
    }

    /**
     * Restarts loader 0; the new cursor arrives through loaderCallbacks, which then run
     * updateData(false).
     */
    public void reload() {
        updateData(true);
    }

    private PageAdapter getPagerAdapter() {
        return pager != null && pager.getAdapter() != null ? (PageAdapter)pager.getAdapter() : null;
    }

    /**
     * No-op hook called on each page selection and, from updateData, when a data swap leaves the
     * pager on the expected page.
     */
    protected void onPageSelected(int position) {

    }

    public void setExternalPageListener(ViewPager.OnPageChangeListener externalPageListener) {
        this.externalPageListener = externalPageListener;
    }

    /**
     * No-op hooks for subclasses; the long click returns false, so it does not consume the event.
     */
    @Override
    public void onPreviewClick(PreviewView previewView, ArticleEntity articleEntity) {

    }

    @Override
    public boolean onPreviewLongClick(PreviewView previewView, ArticleEntity articleEntity) {
        return false;
    }

    @Override
    public void onBind(PreviewView previewView, ArticleEntity article) {

    }

    /**
     * Separates a position that was set from the default -1 value; reset after each updateData
     * consumes it.
     */
    static class PositionState {
        int position = -1;
        boolean hasPosition = false;

        void reset() {
            position = -1;
            hasPosition = false;
        }

        boolean hasPosition() {
            return hasPosition;
        }

        void setPosition(int position) {
            this.position = position;
            this.hasPosition = true;
        }
    }

    /**
     * loaded distinguishes a delivered null cursor (loader reset) from no delivery; updateData
     * reads it and then resets it.
     */
    static class CursorState {
        Cursor cursor = null;
        boolean loaded = false;

        void reset() {
            cursor = null;
            loaded = false;
        }

        boolean isLoaded() {
            return loaded;
        }

        void setCursor(Cursor cursor) {
            this.cursor = cursor;
            this.loaded = true;
        }
    }

    private void updateCursor(Cursor cursor) {
        cursorState.setCursor(cursor);
    }

    /**
     * With reloadData true it only restarts the loader. Otherwise it snapshots and resets the
     * pending cursor and position, preloads pages on a new thread, and applies the result on the
     * UI thread. It does nothing without an activity.
     */
    private void updateData(boolean reloadData) {

        final Cursor newCursor =
                cursorState.isLoaded() ? cursorState.cursor : null;
        final int newPosition =
                positionState.hasPosition() ? positionState.position : -1;

        Log.d(TAG, String.format(
                "notifyDataSetChanged [%s]: newCursor = %s, newPosition = %s",
                reloadData, newCursor, newPosition));

        if (reloadData) {
            getLoaderManager().restartLoader(0, null, loaderCallbacks);
        } else {
            final Activity activity = getActivity();
            if (activity != null) {
                cursorState.reset();
                positionState.reset();

                new Thread() {
                    @Override
                    public void run() {
                        // Fill up cache before updating display
                        LruCache<Integer, PageEntity> newPageCache = null;
                        // A null cursor, for example after a loader reset, skips preloading, and
                        // the UI step keeps the old cursor.
                        if (newCursor != null) {
                            newPageCache = new LruCache<Integer, PageEntity>(10);

                            int position = currentPosition;
                            int count = newCursor.getCount();

                            // Load nearby items for adapter.

                            // [current, current + 1 + limit)
                            for (int i = position; i < position + 1 + offscreenPageLimit && i < count; ++i) {
                                loadPageEntity(newCursor, newPageCache, i, null);
                            }

                            // Load to the cache pages for the new position.
                            if (newPosition != -1) {
                                // With a pending position 7 under the same numbers, pages 7, 8 and
                                // 9 are added, so both the old and the target pages are ready.
                                for (int i = newPosition; i < newPosition + 1 + offscreenPageLimit && i < count; ++i) {
                                    loadPageEntity(newCursor, newPageCache, i, null);
                                }
                            }
                        }

                        final Cursor usedNewCursor = newCursor;
                        final int usedNewPosition = newPosition;
                        final LruCache<Integer, PageEntity> usedCache = newPageCache;

                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideProgressBar();

                                Cursor oldCursor = null;
                                LruCache<Integer, PageEntity> oldPageCache = null;

                                // The cursor and cache are swapped together on the UI thread, so
                                // the adapter never reads a cache built for another cursor.
                                if (usedNewCursor != null) {
                                    oldCursor = cursor;
                                    oldPageCache = pageCache;

                                    cursor = usedNewCursor;
                                    pageCache = usedCache;
                                }

                                PageAdapter adapter = getPagerAdapter();
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }

                                // When the pager already sits on the target page, or on page 0
                                // with no target, setCurrentItem would not report a selection, so
                                // the hook is called directly; the listener's analytics and
                                // overlay steps do not run here.
                                if (pager != null &&
                                        (pager.getCurrentItem() == newPosition || (pager.getCurrentItem() == 0 && newPosition == -1))) {
                                    onPageSelected(newPosition == -1 ? 0 : newPosition);
                                }

                                if (usedNewPosition != -1 && pager != null) {
                                    pager.setCurrentItem(usedNewPosition);
                                    updateSeekPagingBar();
                                }

                                // The old cursor is closed only after the adapter has moved to the
                                // new one, and not when the loader delivered the same object
                                // again.
                                if (oldCursor != null && oldCursor != usedNewCursor) {
                                    oldCursor.close();
                                }

                                if (oldPageCache != null) {
                                    oldPageCache.evictAll();
                                }

                                if (adapter != null) {
                                    adapter.updateChildPositions(pager);
                                }
                            }
                        });
                    }
                }.start();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Destroying loader 0 stops further cursor deliveries to this fragment.
        getLoaderManager().destroyLoader(0);
        if (pager != null) {
            for (int i = 0, count = pager.getChildCount(); i < count; ++i) {
                View view = pager.getChildAt(i);
                // Clears the listeners on each remaining PageView so the views no longer call back
                // into this fragment.
                if (view instanceof PageView) {

                    PageView pageView = (PageView)view;
                    pageView.setOnPreviewClickListener(null);
                    pageView.setOnPreviewLongClickListener(null);
                    pageView.setOnPreviewSetArticleEntityViewListener(null);
                }
            }

            pager.setOnPageChangeListener(null);
            pager.setAdapter(null);
            pager.removeAllViews();
        }

        if (seekPagingBar != null) {
            seekPagingBar.setOnPageChangeListener(null);
        }

        // The views are nulled so that a delayed seek-bar update or the UI-thread step of
        // updateData finds nothing to touch.
        pager = null;
        seekPagingBar = null;
        seekPagingLabel = null;

        overlayController.clearControls();

        // Drops any delayed seek-bar update still queued.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        if (cursor != null) {
            // Closing under the cursor lock means a concurrent loadPageEntity either finishes its
            // read first or then sees the cursor closed and skips it.
            synchronized (cursor) {
                cursor.close();
            }
            cursor = null;
        }
    }

    /**
     * Debounced: each call cancels the previous one, and the bar is updated 200 ms later with the
     * count and position taken at call time.
     */
    void updateSeekPagingBar() {
        Log.d(TAG, "updateSeekPagingBar");

        if (seekPagingBar != null && pager != null) {
            final int count = pager.getAdapter().getCount();
            final int position = pager.getCurrentItem();

            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    // The field is read when the runnable runs, so after onDestroyView the bar is
                    // null and the update is skipped.
                    SeekPagingBar bar = seekPagingBar;
                    if (bar != null) {
                        bar.setPageCount(count);
                        bar.setSelectedPage(position);
                        bar.setVisibility(View.VISIBLE);
                    }
                }
            }, 200);
        }
    }
}
