/*
 * Shows the stored pins in a list, with a header progress indicator and an info message when there
 * are none. onStart binds to the pin service, and once it is bound a dispatch task is posted to
 * it: onDispatch queries PinContentProvider and onDispatchPosted switches between the list and the
 * info view. Three inner controllers find their child views through the header and body fields on
 * every call. Once the view is destroyed those fields are null, so the controllers do nothing.
 * Item clicks and adapter actions are passed to the host activity when it implements the listener
 * interfaces. Dismissing an item removes it from the provider and reloads at once.
 */
package com.m039.base.library.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.ComponentName;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.m039.base.library.adapter.PinCursorAdapter;
import com.m039.base.library.item.PinEntity;
import com.m039.base.library.provider.PinContentProvider;
import com.m039.base.library.res.ResourceIds.LayoutIds;
import com.m039.base.library.res.ResourceIds.StringIds;
import com.m039.base.library.res.ResourceIds.ViewIds;
import com.m039.base.library.service.BaseItemBoundService.BoundConnection;
import com.m039.base.library.service.BaseItemBoundService.LocalBinder;
import com.m039.base.library.service.BaseItemBoundService.PostDispatchCallback;
import com.m039.base.library.service.BaseItemBoundService.BindHelper;
import com.m039.base.library.service.PinBoundService;
import com.m039.base.library.service.PinBoundService.PinBoundServiceBinder;

public class PinFragment extends Fragment {

    /**
     * These root groups are set in onCreateView and cleared in onDestroyView, and the controllers
     * reach every child view only through them. The null checks in each controller make calls made
     * while no view exists harmless.
     */
    private ViewGroup headerView = null;
    private ViewGroup bodyView = null;
    private ViewGroup infoView = null;

    private PinProgressController progressController = new PinProgressController();
    private PinListController listController = new PinListController();
    private PinInfoController infoController = new PinInfoController();

    public static PinFragment newInstance() {
        PinFragment fragment = new PinFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.f_pin, container, false);

        headerView = (ViewGroup) view.findViewById(ViewIds.header);
        bodyView = (ViewGroup) view.findViewById(ViewIds.body);
        // bodyView must be assigned before listController.findListView() runs below, because that
        // method searches for the list inside bodyView and returns null while the field is unset.
        infoView = (ViewGroup) bodyView.findViewById(ViewIds.info);

        final ListView listView = listController.findListView();
        if (listView != null) {
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A click reaches the host only if the host implements PinItemClickListener
                    // and the adapter is a PinCursorAdapter. The pin at the clicked position is
                    // read into a fresh PinEntity and passed along with the raw click arguments.
                    Activity activity = getActivity();

                    if (activity instanceof PinItemClickListener) {
                        if (parent != null) {
                            if (parent.getAdapter() instanceof PinCursorAdapter) {
                                PinCursorAdapter adapter = (PinCursorAdapter) parent.getAdapter();
                                PinEntity pin = new PinEntity();
                                adapter.readPinAt(position, pin);

                                ((PinItemClickListener) activity).onPinItemClick(parent, view, position, id, pin);
                            }
                        }
                    }
                }
            });
        }

        View backButton = view.findViewById(ViewIds.common__back_button);
        if (backButton != null) {
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                }
            });
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The listener and adapter are detached before bodyView is cleared below, because
        // findListView returns null once that field is null.
        final ListView listView = listController.findListView();
        if (listView != null) {
            listView.setOnItemClickListener(null);
            PinCursorAdapter.detachFrom(listView);
        }

        headerView = null;
        bodyView = null;
        infoView = null;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Binding here is paired with unbinding in onStop. The first pin load is started from
        // onServiceBound, not from this method.
        BindHelper.bindService(getActivity(), serviceConnection);
    }

    @Override
    public void onStop() {
        super.onStop();

        BindHelper.unbindIfBound(getActivity(), serviceConnection);
        // Dropping the reference makes reloadPins(false) skip posting from onStop until the
        // service binds again.
        boundService = null;
    }

    //--------------------------------------------------------------------------
    // Bounded service
    //--------------------------------------------------------------------------

    PinBoundService boundService = null;

    private BoundConnection<?,?> serviceConnection = new PinBoundServiceBinder() {

        @Override
        public void onServiceBound(ComponentName className, LocalBinder binder, PinBoundService service) {
            // The service is stored before reload, because loadPins posts its task through
            // boundService.
            boundService = service;
            reload();
        }

        private void reload() {
            loadPins();
        }
    };

    private void loadPins() {
        reloadPins(false);
    }

    /**
     * Pins load in one of two ways. With false, a bound service is required: the header progress
     * is shown and the task goes to postDispatchTask, which drives onDispatch and then
     * onDispatchPosted. With true, both steps run directly on the calling thread against the
     * activity and no progress is shown; item dismissal uses this path. If the service or activity
     * it needs is missing, nothing happens.
     */
    private void reloadPins(boolean postingAllowed) {
        PostDispatchCallback dispatchTask = new PostDispatchCallback() {
            // onDispatch writes these fields and onDispatchPosted reads them, so the two must run
            // in that order on the same task object.
            boolean empty = true;
            Cursor cursor = null;

            @Override
            public void onDispatch(Context context) {
                empty = PinContentProvider.itemHandler.isEmpty(context);
                // The provider is queried only when it is not empty, so an empty store produces a
                // null cursor that never reaches the adapter.
                if (!empty) {
                    cursor = PinContentProvider.itemHandler.query(context);
                } else {
                    cursor = null;
                }
            }

            @Override
            public void onDispatchPosted(Context context) {
                progressController.hideLoading();

                // An empty store hides the list and shows the no-pins text. Otherwise the list is
                // shown, receives the new cursor, and the info view is hidden.
                if (empty) {
                    listController.hideList();
                    infoController.showInfo();
                    infoController.setText(StringIds.pin__no_pins);
                } else {
                    listController.showList();
                    listController.updateCursor(cursor);
                    infoController.hideInfo();
                }
            }
        };

        if (postingAllowed) {
            Activity activity = getActivity();
            if (activity != null) {
                dispatchTask.onDispatch(activity);
                dispatchTask.onDispatchPosted(activity);
            }
        } else {
            if (boundService != null) {
                progressController.showLoading();
                boundService.postDispatchTask(dispatchTask);
            }
        }
    }

    //--------------------------------------------------------------------------
    // Listeners
    //--------------------------------------------------------------------------

    public interface PinItemClickListener {

        /**
         * The pin passed here has already been read from the adapter at the given position.
         */
        void onPinItemClick(AdapterView<?> parent, View view, int position,
                            long id, PinEntity pin);
    }

    public interface PinActionListener {

        /**
         * The adapter's onShare callback is delivered here.
         */
        void onPinClick(PinEntity pin);
        /**
         * The adapter's onDelete callback is delivered here.
         */
        void onPinLongClick(PinEntity pin);
    }

    //--------------------------------------------------------------------------
    // Controllers
    //--------------------------------------------------------------------------

    class PinInfoController {
        void showInfo() {
            if (infoView != null) {
                infoView.setVisibility(View.VISIBLE);
            }
        }

        void hideInfo() {
            if (infoView != null) {
                // INVISIBLE rather than GONE, so the info area keeps its layout space while
                // hidden.
                infoView.setVisibility(View.INVISIBLE);
            }
        }

        void setText(int resId) {
            TextView textView = findTextView();
            if (textView != null) {
                textView.setText(resId);
            }
        }

        TextView findTextView() {
            return infoView != null
                    ? (TextView) infoView.findViewById(ViewIds.text)
                    : null;
        }
    }

    class PinListController {
        void showList() {
            ListView listView = findListView();
            if (listView != null) {
                listView.setVisibility(View.VISIBLE);
            }
        }

        void hideList() {
            ListView listView = findListView();
            if (listView != null) {
                listView.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * The first call that finds a list creates an adapter over the cursor and attaches it.
         * Later calls hand the cursor to the existing adapter through changeCursor. When the list
         * no longer exists, the cursor is closed here because nothing else receives it.
         */
        void updateCursor(Cursor cursor) {
            final ListView listView = findListView();
            if (listView != null) {
                PinCursorAdapter adapter = (PinCursorAdapter) listView.getAdapter();
                if (adapter != null) {
                    adapter.changeCursor(cursor);
                } else {
                    PinCursorAdapter.attachTo(listView, new PinCursorAdapter(listView.getContext(), cursor) {
                        @Override
                        protected void onShare(PinEntity pin) {
                            // The activity is looked up on each callback, so actions go to
                            // whichever activity the fragment is attached to at that moment.
                            Activity activity = getActivity();
                            if (activity instanceof PinActionListener) {
                                ((PinActionListener) activity).onPinClick(pin);
                            }
                        }

                        @Override
                        protected void onDelete(PinEntity pin) {
                            Activity activity = getActivity();
                            if (activity instanceof PinActionListener) {
                                ((PinActionListener) activity).onPinLongClick(pin);
                            }
                        }

                        // One PinEntity is reused for every dismissal; readItem overwrites it from
                        // the cursor's current row before its key is used.
                        final PinEntity pinEntity = new PinEntity();

                        @Override
                        protected void onItemDismiss(Context context, Cursor cursor) {
                            PinContentProvider.itemHandler.readItem(cursor, pinEntity);
                            PinContentProvider.itemHandler.remove(context, pinEntity.getKey());
                            // true makes the query and view update run immediately on this thread
                            // instead of going through the bound service.
                            reloadPins(true);
                        }
                    });
                }
            } else if (cursor != null) {
                cursor.close();
            }
        }

        ListView findListView() {
            return bodyView != null
                    ? (ListView) bodyView.findViewById(ViewIds.list)
                    : null;
        }
    }

    class PinProgressController {
        /**
         * The logo and the progress bar take turns: loading hides the logo and shows the bar, and
         * hideLoading reverses both.
         */
        void showLoading() {
            View headImageView = findHeadLogo();
            if (headImageView != null) {
                headImageView.setVisibility(View.INVISIBLE);
            }

            View progressBar = findProgressBar();
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        void hideLoading() {
            View headImageView = findHeadLogo();
            if (headImageView != null) {
                headImageView.setVisibility(View.VISIBLE);
            }

            View progressBar = findProgressBar();
            if (progressBar != null) {
                progressBar.setVisibility(View.INVISIBLE);
            }
        }

        ProgressBar findProgressBar() {
            return headerView != null
                    ? (ProgressBar) headerView.findViewById(ViewIds.progress_bar)
                    : null;
        }

        View findHeadLogo() {
            return headerView != null
                    ? headerView.findViewById(ViewIds.head_logo)
                    : null;
        }
    }
}
