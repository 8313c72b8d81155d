/*
 * Lists the user's pins, loaded one page ("set") at a time from a background service whose replies
 * arrive through a broadcast receiver. When the offline-mode flag in resources is set, the screen
 * instead hosts a pin fragment, and the list, receiver and loader go unused. Otherwise onStart
 * registers the receiver and asks the PinLoader to load. Set 0 replaces the list and later sets
 * append to it; the loader then moves the page index and shows the list, a no-pins message, or a
 * retry message with an offline option. Scrolling to the list's end asks the loader for the next
 * set.
 */
package com.m039.base.library.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.m039.base.library.ToastUtils;
import com.m039.base.library.adapter.PinAdapter;
import com.m039.base.library.fragment.PinFragment;
import com.m039.base.library.item.PinEntity;
import com.m039.base.library.manager.PinManager;
import com.m039.base.library.res.ResourceIds;
import com.m039.base.library.service.PinService;
import com.m039.base.library.util.AnalyticsTracker;
import com.m039.base.library.widget.ScrollEndListener;

import java.util.ArrayList;
import java.util.List;

public class PinActivity
    extends KActivity
        implements
            PinFragment.PinActionListener,
            PinFragment.PinItemClickListener
{
    ListView listView = null;
    ProgressBar progressBar = null;
    ProgressBar footerProgressBar = null;
    /**
     * Backing list shared with the adapter: replies replace or extend it in place and then notify
     * the adapter, so the adapter must keep this same instance.
     */
    ArrayList<PinEntity> pins = new ArrayList<PinEntity>();
    PinAdapter adapter;
    View headLogo = null;
    TextView centeredText = null;
    TextView offlineButton = null;

    /**
     * Handles results broadcast by the pin service; registered only between onStart and onStop,
     * and only outside offline mode.
     */
    PinService.PinBroadcastReceiver receiver = new PinService.PinBroadcastReceiver() {
        @Override
        public void onSuccess(Context context) {
            Handler handler = new Handler();
            String action = getAction();

            // Only the get-pins action is handled; a delete reply is accepted and ignored.
            if (action.equals("com.m039.kula.base_intent_service.action.GET_PINS")) {

                final int set = getSet();
                final List<PinEntity> pins = getPins();

                // Set 0 is the first page, so it replaces whatever is shown, and any other set is
                // appended. Example: replies for sets 0, 1 and 2 of 10 pins each leave 30 pins, in
                // that order.
                if (set == 0) {
                    replacePins(pins);
                } else {
                    appendPins(pins);
                }

                // A null or empty list marks the set as empty: for set 0 that means no pins, for
                // later sets the end of the list.
                final boolean empty = pins == null || pins.size() <= 0;

                // The adapter refresh and the loader's state change are posted through a handler
                // bound to the thread that created it, after the list itself has already changed.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        refreshAdapter();
                        state.onPinsLoaded(set, empty);
                    }
                });
            } else if (action.equals("com.m039.kula.base_intent_service.action.DELETE_PINS")) {
            }
        }

        @Override
        public void onError(Context context) {
            String errorCode = getErrorCode();
            Log.d("appdev-BaseBroadcastReceiver", "code: " + errorCode);
            // An error code equal to "appdev_1" is treated as no connection, which falls back to
            // offline pins; any other code, or none, is a plain failure.
            state.onRequestFinished(getSet(), errorCode != null && errorCode.equals("appdev_1"));
        }
    };

    /**
     * Fires when the list is scrolled to its end; the loader then requests the next set unless the
     * end was already reached.
     */
    ScrollEndListener scrollListener = new ScrollEndListener() {

        @Override
        protected void onEndReached() {
            state.load();
        }
    };

    protected void onListItemClick(ListView l, View v, int position, long id) {
        // noop
    };

    protected void onPinItemClick(ListView l, View v, int position, long id, PinEntity pinEntity) {
        // noop
    }

    /**
     * Retry reloads from the loader's current page index and shows the list again while the
     * progress bar runs.
     */
    View.OnClickListener retryClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            state.load();
            showProgress();
            showListAndHideMessage();
        }
    };

    View.OnClickListener offlineClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // A toast reports that no stored offline pins exist; otherwise the list now shows
            // them.
            if (!state.loadOfflinePins()) {
                ToastUtils.createToast(PinActivity.this, getString(ResourceIds.StringIds.pin__error__no_offline_pins),
                        Toast.LENGTH_SHORT)
                        .show();
            }
        }
    };

    @Override
    public void onPinItemClick(AdapterView<?> parent, View v, int position,
            long id, PinEntity pinEntity) {
        // The fragment's parent view is cast to ListView so the list-based hook can be reused.
        onPinItemClick((ListView) parent, v, position, id, pinEntity);
    }

    @Override
    public void onPinClick(PinEntity pinEntity) {
        AnalyticsTracker.getInstance().sendEvent(
                "User Actions", "Share article", "Action");
    }

    @Override
    public void onPinLongClick(PinEntity pinEntity) {
        AnalyticsTracker.getInstance().sendEvent(
                "User Actions", "Delete pinned article", "Action");
    }

    /**
     * Tracks paging. pageIndex is the next set to request, starting at 0; pinsLoaded turns true
     * once set 0 arrived with pins; endReached stops paging after an empty later set.
     */
    class PinLoader
    {
        int pageIndex;
        boolean pinsLoaded;
        boolean endReached;

        PinLoader() {
            pinsLoaded = false;
            endReached = false;
        }

        void load() {
            // Index 0 means no first page with pins has arrived yet, so the initial request goes
            // out; otherwise the next set is requested.
            if (pageIndex == 0) {
                requestInitialPins();
            } else {
                requestNextPage();
            }
        }

        /**
         * Chooses how a failed request is shown. No connection falls back to stored pins, with
         * retry shown only if none are stored, and a failed set 0 shows retry. A failed later set
         * hides the footer spinner and re-arms the scroll listener; pageIndex did not move, so the
         * next scroll to the end asks for the same set again.
         */
        void onRequestFinished(int set, boolean noConnection) {
            hideProgress();

            boolean hasError = false;

            if (noConnection) {
                if (!loadOfflinePins()) {
                    hasError = true;
                }
            } else if (set == 0) {
                hasError = true;
            } else {
                hideFooterProgress();
                scrollListener.reset();
            }

            if (hasError) {
                showRetry();
            }
        }

        boolean loadOfflinePins() {
            hideProgress();

            boolean hasPins;

            // Offline pins come from the shared pin manager and replace the list wholesale; an
            // empty or null store returns false and changes nothing beyond hiding progress.
            final PinManager mgr = PinManager.getInstance(PinActivity.this);
            if (mgr.pins != null && mgr.pins.size() > 0) {
                hasPins = true;

                replacePins(mgr.pins);
                refreshAdapter();
                // Offline pins are not paged, so end-of-list scrolling is suppressed.
                scrollListener.suppress();
                restoreList();
            } else {
                hasPins = false;
            }

            return hasPins;
        }

        void onPinsLoaded(int set, boolean empty) {
            if (set == 0) {

                // An empty first set shows the no-pins message and leaves pageIndex at 0, so the
                // next load asks for the first page again.
                if (empty) {
                    showNoPins();
                } else {
                    showList();
                    markPageLoaded(set);
                }

            } else {

                // Later sets only move the page index on, since the list is already visible.
                onPageLoaded(set, empty);

            }

            hideProgress();
        }

        void requestInitialPins() {
            // Guard against asking for the first page again once it has arrived.
            if (!pinsLoaded) {
                showProgress();
                PinService.getPins(PinActivity.this);
            }
        }

        void markPageLoaded(int oldPageIndex) {
            // Example: set 0 arrives with pins, so pageIndex becomes 1 and the next request is for
            // set 1.
            pageIndex = oldPageIndex + 1;
            pinsLoaded = true;
            // The first set starts the list over, whatever an earlier set's reply said of its end.
            endReached = false;
        }

        void requestNextPage() {
            // Once an empty set has been seen, scrolling to the end sends no more requests.
            if (!endReached) {
                showFooterProgress();
                showProgress();
                PinService.getPinsForSet(PinActivity.this, pageIndex);
            }
        }

        void onPageLoaded(int oldPageIndex, boolean empty) {
            // Example: set 2 comes back empty, so pageIndex becomes 3, endReached turns true and
            // the footer spinner is hidden for good. A non-empty set instead re-arms the scroll
            // listener for the next end.
            endReached = empty;
            pageIndex = oldPageIndex + 1;
            if (!endReached) {
                scrollListener.reset();
            } else {
                hideFooterProgress();
            }
        }
    }

    PinLoader state = new PinLoader();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(ResourceIds.LayoutIds.a_pin);

        // The resource flag picks one of two modes for the screen's lifetime; onStart and onStop
        // read it again so they act on the same mode.
        if (getResources().getBoolean(ResourceIds.BoolIds.pin__offline_mode)) {

            if (savedInstanceState == null) {
                // Added only on first creation; after that the fragment manager restores it.
                getFragmentManager()
                    .beginTransaction()
                        .add(ResourceIds.ViewIds.pin, PinFragment.newInstance())
                    .commit();
            }

        } else {

            adapter = new PinAdapter(this, pins);
            LayoutInflater inflater = getLayoutInflater();

            listView = (ListView) findViewById(ResourceIds.ViewIds.list);
            if (listView != null) {
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
                        onListItemClick(listView, view, position, id);
                        // The position is mapped to the adapter item; the footer was added as not
                        // selectable.
                        onPinItemClick(listView, view, position, id, adapter.getItem(position));
                    }
                });
                listView.setOnScrollListener(scrollListener);
                // The footer holds the spinner shown while a later set loads; it is added before
                // setAdapter.
                listView.addFooterView(
                    inflater.inflate(ResourceIds.LayoutIds.a_pin_list_footer, listView, false), null, false);
                listView.setAdapter(adapter);
            }

            progressBar = (ProgressBar) findViewById(ResourceIds.ViewIds.progress_bar);
            // The footer spinner is looked up inside the list, where the footer was inflated.
            footerProgressBar = listView != null
                    ? (ProgressBar) listView.findViewById(ResourceIds.ViewIds.footer_pb) : null;
            headLogo = findViewById(ResourceIds.ViewIds.head_logo);
            centeredText = (TextView) findViewById(ResourceIds.ViewIds.centered_text);

            if (centeredText != null) {
                // The centered text is the retry control, and it is clickable only while it shows
                // the retry message.
                centeredText.setOnClickListener(retryClickListener);
            }

            offlineButton = (TextView) findViewById(ResourceIds.ViewIds.read_offline);

            if (offlineButton != null) {
                offlineButton.setOnClickListener(offlineClickListener);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        listView = null;
        progressBar = null;
        footerProgressBar = null;
        pins = null;
        adapter = null;
        headLogo = null;
        centeredText = null;
        offlineButton = null;
    }

    /**
     * The progress bar and the head logo share one spot: whenever one is shown the other is
     * hidden.
     */
    void showProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        if (headLogo != null) {
            headLogo.setVisibility(View.INVISIBLE);
        }
    }

    void hideProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.INVISIBLE);
        }
        if (headLogo != null) {
            headLogo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Unlike showRetry, this message is not clickable and offers no offline option.
     */
    void showNoPins() {
        if (centeredText != null) {
            centeredText.setText(ResourceIds.StringIds.pin__no_pins);
            centeredText.setClickable(false);
        }
        if (listView != null) {
            listView.setVisibility(View.INVISIBLE);
        }
        if (centeredText != null) {
            centeredText.setVisibility(View.VISIBLE);
        }
        if (offlineButton != null) {
            offlineButton.setVisibility(View.GONE);
        }
    }

    void showList() {
        if (listView != null) {
            listView.setVisibility(View.VISIBLE);
        }
        if (centeredText != null) {
            centeredText.setVisibility(View.INVISIBLE);
        }
        if (offlineButton != null) {
            offlineButton.setVisibility(View.GONE);
        }
    }

    void showRetry() {
        if (centeredText != null) {
            centeredText.setText(ResourceIds.StringIds.pin__try_again);
            centeredText.setClickable(true);
        }
        if (listView != null) {
            listView.setVisibility(View.INVISIBLE);
        }
        if (centeredText != null) {
            centeredText.setVisibility(View.VISIBLE);
        }
        if (offlineButton != null) {
            offlineButton.setVisibility(View.VISIBLE);
        }
    }

    void showListAndHideMessage() {
        if (listView != null) {
            listView.setVisibility(View.VISIBLE);
        }
        if (centeredText != null) {
            centeredText.setVisibility(View.INVISIBLE);
        }
        if (offlineButton != null) {
            offlineButton.setVisibility(View.GONE);
        }
    }

    void restoreList() {
        showListAndHideMessage();
    }

    void showFooterProgress() {
        if (footerProgressBar != null) {
            footerProgressBar.setVisibility(View.VISIBLE);
        }
    }

    void hideFooterProgress() {
        if (footerProgressBar != null) {
            footerProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Registration and loading happen only outside offline mode, and each start calls load
        // again with the loader's current page index.
        if (!getResources().getBoolean(ResourceIds.BoolIds.pin__offline_mode)) {
            receiver.register(this);

            state.load();
        }
    }

    @Override
    public void onStop()
    {
        super.onStop();
        if (!getResources().getBoolean(ResourceIds.BoolIds.pin__offline_mode)) {
            // Matches the registration in onStart, so no broadcasts arrive while the screen is
            // stopped.
            receiver.unregister(this);
        }
    }

    void replacePins(List<PinEntity> newPins) {
        // A null list only clears the pins.
        pins.clear();
        if (newPins != null) {
            pins.addAll(newPins);
        }
    }

    void appendPins(List<PinEntity> newPins) {
        if (newPins != null) {
            pins.addAll(newPins);
        }
    }

    void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected boolean onMenuKeyPressed() {
        SettingsActivity.start(this);
        return true;
    }
}
