/*
 * Toggles and shows whether a PinEntity is pinned, keeping the selected state in step with either
 * a local content provider or a remote request service. A click passes an authorization check,
 * which is skipped in offline mode, and then goes to the first registered click handler; by
 * default it toggles the pin (type 0) or shows a menu toast (type 1). An online toggle flips the
 * selected state at once, disables clicks and starts PinService, and pinServiceConnection
 * re-enables clicks and reverts the state on error. An offline toggle posts a task to the bound
 * service that writes the provider and then re-reads it to set the selected state. setPinEntity
 * must come before any click or toggle.
 */
package com.m039.base.library.widget;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.m039.base.library.AccountPrefs;
import com.m039.base.library.ToastUtils;
import com.m039.base.library.item.PinEntity;
import com.m039.base.library.manager.PinManager;
import com.m039.base.library.res.ResourceIds;
import com.m039.base.library.provider.PinContentProvider;
import com.m039.base.library.service.BaseItemBoundService;
import com.m039.base.library.service.PinBoundService;
import com.m039.base.library.service.PinService;
import com.m039.base.library.util.AnalyticsTracker;

import java.util.ArrayList;

/**
 * A view to pin or unpin a {@link PinEntity}.
 *
 * In offline mode the pin is stored through {@link PinBoundService}, which is bound with
 * {@link #bindService()} and unbound with {@link #unbindService()}. Otherwise requests are
 * sent to {@link PinService}.
 *
 * The selected state of the view shows whether the entity is pinned.
 */
public class PinView extends ImageView implements View.OnClickListener {

    /**
     * Static, so the first view created reads the resource flag and every later view in the
     * process reuses it; null only means not yet read.
     */
    private static Boolean offlineMode = null;
    /**
     * 0 toggles the pin on click and 1 shows a menu message; with any other value a click does
     * nothing.
     */
    private int pinType = 0;
    private PinEntity pinEntity = null;
    /**
     * External click listener, kept here because setOnClickListener is overridden; it runs only
     * after the authorization check in onClick.
     */
    View.OnClickListener onClickListener;
    /**
     * Set when the bound service connects and cleared by unbindService; offline saves and deletes
     * do nothing while it is null.
     */
    PinBoundService pinBoundService;
    private BaseItemBoundService.BoundConnection<?, ?> boundServiceConnection;
    /**
     * Receives the results of requests started by savePinViaService and deletePinViaService.
     */
    protected PinService.PinServiceCallback pinServiceConnection;
    /**
     * Offline tasks posted to the bound service; each makes its provider change in onDispatch and
     * reacts to the outcome in onDispatchPosted.
     */
    BaseItemBoundService.PostDispatchCallback deleteRunnable;
    BaseItemBoundService.PostDispatchCallback sendRunnable;
    NotAuthorizedListener notAuthorizedListener;
    PinClickListener pinClickListener;
    ServiceListener serviceListener;

    public interface NotAuthorizedListener {
        void onNotAuthorized(PinView pinView);
    }

    public interface PinClickListener {
        void onPinClick(PinView pinView);
    }

    public interface ServiceListener {
        void onPinSent(PinEntity pinEntity);
        void onPinDeleted(PinEntity pinEntity);
    }

    /**
     * Builds the click routing, the service callbacks and the offline tasks; the attribute
     * constructor does the same and additionally reads the pin type.
     */
    public PinView(Context context) {
        super(context);

        //noinspection ConstantConditions
        if (offlineMode == null) {
            offlineMode = getResources().getBoolean(ResourceIds.BoolIds.pin__offline_mode);
        }

        // Keeps an image that is already set and falls back to the default pin drawable only when
        // there is none.
        if (getDrawable() == null) {
            setImageResource(ResourceIds.DrawableIds.pin__pin);
        }

        // Calls the superclass directly because the override below would only store the listener;
        // this view must stay its own click listener for onClick to run.
        super.setOnClickListener(this);
        onClickListener = null;

        pinBoundService = null;
        boundServiceConnection = new PinBoundService.PinBoundServiceBinder() {

            @Override
            public void onServiceBound(
                ComponentName name,
                BaseItemBoundService.LocalBinder binder,
                PinBoundService service) {

                // pinBoundService stays null until this runs, so offline toggles before the
                // binding completes are dropped.
                pinBoundService = service;

                onBound();
            }

            private void onBound() {
            }
        };

        pinServiceConnection = new PinService.PinServiceCallback() {

            @Override
            public void onSuccess() {
                // The result is expected to be PinExtras, whose action and pin list identify which
                // request finished.
                PinService.PinExtras extras = (PinService.PinExtras) getResult();
                String action = extras.getAction();

                // Results for any other action are ignored.
                if (!action.equals("com.m039.kula.base_intent_service.action.SEND_PINS") &&
                    !action.equals("com.m039.kula.base_intent_service.action.DELETE_PINS")) {
                    return;
                }

                // Acts only when the finished request included this view's current entity, so a
                // result for an earlier or different entity leaves this view untouched; contains
                // relies on PinEntity equality.
                if (pinEntity != null &&
                    extras.getPinArgs().contains(pinEntity)) {

                    // Clicks were disabled when the request was started; this re-enables them.
                    setClickable(true);

                    if (serviceListener != null) {
                        // Anything that passed the action filter and is not a send is a delete.
                        if (action.equals("com.m039.kula.base_intent_service.action.SEND_PINS")) {
                            serviceListener.onPinSent(pinEntity);
                        } else {
                            serviceListener.onPinDeleted(pinEntity);
                        }
                    }
                }
            }

            @Override
            public void onError() {
                PinService.PinExtras extras = (PinService.PinExtras) getResult();
                String action = extras.getAction();

                if (!action.equals("com.m039.kula.base_intent_service.action.SEND_PINS") &&
                    !action.equals("com.m039.kula.base_intent_service.action.DELETE_PINS")) {
                    return;
                }

                if (pinEntity != null &&
                    extras.getPinArgs().contains(pinEntity)) {

                    // The selected state was flipped before the request was sent, so a failed send
                    // is shown as unpinned again and a failed delete as pinned again.
                    setClickable(true);

                    if (action.equals("com.m039.kula.base_intent_service.action.SEND_PINS")) {
                        setSelected(false);
                    } else if (action.equals("com.m039.kula.base_intent_service.action.DELETE_PINS")) {
                        setSelected(true);
                    }

                    showError("Error: " + getResult().getErrorText());
                }
            }

            void showError(String text) {
                ToastUtils.createToast(PinView.this.getContext(), text, Toast.LENGTH_SHORT).show();
            }
        };

        deleteRunnable = new BaseItemBoundService.PostDispatchCallback() {
            // Outcome of the last onDispatch, read by onDispatchPosted; one field reused by every
            // delete of this view.
            boolean deleted = false;

            @Override
            public void onDispatch(Context context) {
                Log.d("demo-PinView", "delete-runnable");
                if (pinEntity == null) {
                    throw new RuntimeException("mPinEntity is null, don't forget to set it");
                }
                // Removes by the entity's key; the returned flag decides both the toast and
                // whether the selected state is re-read.
                deleted = PinContentProvider.itemHandler.remove(context, pinEntity.getKey());
            }

            @Override
            public void onDispatchPosted(Context context) {
                // An offline toggle does not change the selected state up front, so re-reading the
                // provider here is what shows the delete.
                showDeleteResult(true, deleted);

                if (deleted) {
                    updateSelected(true);
                }
            }

        };

        sendRunnable = new BaseItemBoundService.PostDispatchCallback() {
            boolean sent = false;

            @Override
            public void onDispatch(Context context) {
                Log.d("demo-PinView", "send-runnable");
                if (pinEntity == null) {
                    throw new RuntimeException("mPinEntity is null, don't forget to set it");
                }
                // Inserts under the entity's key, with its sort value and the entity itself.
                sent = PinContentProvider.itemHandler.insert(context, pinEntity.getKey(), pinEntity.getSortValue(), pinEntity);
            }

            @Override
            public void onDispatchPosted(Context context) {
                showSendResult(true, sent);

                // Re-reads the provider, so the view becomes selected only if the insert is
                // visible there.
                if (sent) {
                    updateSelected(true);
                }
            }
        };

        notAuthorizedListener = null;
        pinClickListener = null;
        serviceListener = null;
    }

    /**
     * Same setup as the one-argument constructor, plus the pin type read from the layout
     * attributes.
     */
    public PinView(Context context, AttributeSet attrs) {
        super(context, attrs);

        //noinspection ConstantConditions
        if (offlineMode == null) {
            offlineMode = getResources().getBoolean(ResourceIds.BoolIds.pin__offline_mode);
        }

        if (getDrawable() == null) {
            setImageResource(ResourceIds.DrawableIds.pin__pin);
        }

        super.setOnClickListener(this);
        onClickListener = null;

        pinBoundService = null;
        boundServiceConnection = new PinBoundService.PinBoundServiceBinder() {

            @Override
            public void onServiceBound(
                ComponentName name,
                BaseItemBoundService.LocalBinder binder,
                PinBoundService service) {

                pinBoundService = service;

                onBound();
            }

            private void onBound() {
            }
        };

        pinServiceConnection = new PinService.PinServiceCallback() {

            @Override
            public void onSuccess() {
                PinService.PinExtras extras = (PinService.PinExtras) getResult();
                String action = extras.getAction();

                if (!action.equals("com.m039.kula.base_intent_service.action.SEND_PINS") &&
                    !action.equals("com.m039.kula.base_intent_service.action.DELETE_PINS")) {
                    return;
                }

                if (pinEntity != null &&
                    extras.getPinArgs().contains(pinEntity)) {

                    setClickable(true);

                    if (serviceListener != null) {
                        if (action.equals("com.m039.kula.base_intent_service.action.SEND_PINS")) {
                            serviceListener.onPinSent(pinEntity);
                        } else {
                            serviceListener.onPinDeleted(pinEntity);
                        }
                    }
                }
            }

            @Override
            public void onError() {
                PinService.PinExtras extras = (PinService.PinExtras) getResult();
                String action = extras.getAction();

                if (!action.equals("com.m039.kula.base_intent_service.action.SEND_PINS") &&
                    !action.equals("com.m039.kula.base_intent_service.action.DELETE_PINS")) {
                    return;
                }

                if (pinEntity != null &&
                    extras.getPinArgs().contains(pinEntity)) {

                    setClickable(true);

                    if (action.equals("com.m039.kula.base_intent_service.action.SEND_PINS")) {
                        setSelected(false);
                    } else if (action.equals("com.m039.kula.base_intent_service.action.DELETE_PINS")) {
                        setSelected(true);
                    }

                    showError("Error: " + getResult().getErrorText());
                }
            }

            void showError(String text) {
                ToastUtils.createToast(PinView.this.getContext(), text, Toast.LENGTH_SHORT).show();
            }
        };

        deleteRunnable = new BaseItemBoundService.PostDispatchCallback() {
            boolean deleted = false;

            @Override
            public void onDispatch(Context context) {
                Log.d("demo-PinView", "delete-runnable");
                if (pinEntity == null) {
                    throw new RuntimeException("mPinEntity is null, don't forget to set it");
                }
                deleted = PinContentProvider.itemHandler.remove(context, pinEntity.getKey());
            }

            @Override
            public void onDispatchPosted(Context context) {
                showDeleteResult(true, deleted);

                if (deleted) {
                    updateSelected(true);
                }
            }

        };

        sendRunnable = new BaseItemBoundService.PostDispatchCallback() {
            boolean sent = false;

            @Override
            public void onDispatch(Context context) {
                Log.d("demo-PinView", "send-runnable");
                if (pinEntity == null) {
                    throw new RuntimeException("mPinEntity is null, don't forget to set it");
                }
                sent = PinContentProvider.itemHandler.insert(context, pinEntity.getKey(), pinEntity.getSortValue(), pinEntity);
            }

            @Override
            public void onDispatchPosted(Context context) {
                showSendResult(true, sent);

                if (sent) {
                    updateSelected(true);
                }
            }
        };

        notAuthorizedListener = null;
        pinClickListener = null;
        serviceListener = null;

        // Index 0 of the PinView styleable holds the pin type, with 0 (toggle) as the default when
        // the attribute is absent; the array is recycled right after reading.
        TypedArray arr = context.obtainStyledAttributes(attrs, ResourceIds.StyleableIds.PinView);
        pinType = arr.getInt(
            0,
            0);
        arr.recycle();
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // Stores the listener instead of installing it, so clicks still pass through onClick and
        // its authorization check before reaching it.
        this.onClickListener = l;
    }

    /**
     * Binds to {@link PinBoundService} in offline mode to make possible add/remove pin.
     */
    public void bindService() {
        // Does nothing online, where requests go through PinService instead of a bound service.
        if (offlineMode) {
            BaseItemBoundService.BindHelper.bindService(getContext(), boundServiceConnection);
        }
    }

    /**
     * Unbinds from {@link PinBoundService} in offline mode.
     */
    public void unbindService() {
        if (offlineMode) {
            BaseItemBoundService.BindHelper.unbindIfBound(getContext(), boundServiceConnection);
            // Cleared right away so later offline toggles become no-ops instead of using a service
            // that is no longer bound.
            pinBoundService = null;
        }
    }

    @Override
    public void onClick(View v) {

        // Type 0 needs an entity to toggle; type 1 does not check for one.
        if (pinType == 0) {

            if (pinEntity == null) {
                throw new IllegalArgumentException("You forget to set PinEntity. I don't know what to do.");
            }

            // Authorization is asked for only online; offline pins are stored locally and need no
            // account.
            if (!isAuthorized() && !offlineMode) {
                requestAuthorization();
            } else {
                // The first match wins: click listener, pin click listener, the context as a
                // PinClickListener, and only then the built-in toggle, so any registered handler
                // replaces toggling.
                if (onClickListener != null) {
                    onClickListener.onClick(this);
                } else if (pinClickListener != null) {
                    pinClickListener.onPinClick(this);
                } else if (getContext() instanceof PinClickListener) {
                    ((PinClickListener) getContext()).onPinClick(this);
                } else {
                    togglePinState();
                }
            }

        } else if (pinType == 1) {

            // Same routing as type 0, with the menu message as the fallback.
            if (!isAuthorized() && !offlineMode) {
                requestAuthorization();
            } else {
                if (onClickListener != null) {
                    onClickListener.onClick(this);
                } else if (pinClickListener != null) {
                    pinClickListener.onPinClick(this);
                } else if (getContext() instanceof PinClickListener) {
                    ((PinClickListener) getContext()).onPinClick(this);
                } else {
                    showMenuMessage();
                }
            }
        }
    }

    // region getters/setters

    /**
     * Sets new pin entity to pin and updates the selected state.
     *
     * @param pinEntity next pin entity, must not be null
     */
    public void setPinEntity(PinEntity pinEntity) {
        // Throws on null; otherwise the selected state is looked up at once, from the provider in
        // offline mode or from PinManager online.
        this.pinEntity = pinEntity;

        if (this.pinEntity == null) {
            throw new RuntimeException("mPinEntity is null, don't forget to set it");
        }

        updateSelected(offlineMode);
    }

    /**
     * Retrieves a pin entity attached to this pin.
     *
     * @return pin entity that was set from {@link #setPinEntity(PinEntity)}
     */
    public PinEntity getPinEntity() {
        return this.pinEntity;
    }

    /**
     * Retrieve a type of pin.
     *
     * @return current pin type.
     */
    public int getPinType() {
        return pinType;
    }

    /**
     * Sets new type of pin.
     * @param pinType new pin type.
     */
    public void setPinType(int pinType) {
        // Takes effect on the next click; the selected state is left as it is.
        this.pinType = pinType;
    }

    // endregion getters/setters

    public void togglePin() {
        // Toggles directly, without the authorization check and listener routing that onClick
        // applies.
        togglePinState();
    }

    /**
     * Toggles pin's state. if was pinned, then unpin this item, and vice versa.
     */
    protected void togglePinState() {
        // The selected state stands for pinned, so a selected view deletes and an unselected view
        // saves.
        if (isSelected()) {
            deletePin();

            AnalyticsTracker.getInstance().sendEvent(
                "User Actions",
                "Delete pinned article",
                "Action");

            // Online the selected state is flipped at once, and onError flips it back if the
            // request fails; offline it is left for the posted task to set after the provider
            // change.
            if (!offlineMode) {
                setSelected(false);
            }
        } else {
            AnalyticsTracker.getInstance().sendEvent(
                "User Actions",
                "Pin article",
                "Action");

            savePin();

            if (!offlineMode) {
                setSelected(true);
            }
        }
    }

    /**
     * Delete pin.
     */
    void deletePin() {
        // Offline with no bound service, nothing happens and no message is shown.
        if (offlineMode) {
            if (pinBoundService != null) {
                pinBoundService.postDispatchTask(deleteRunnable);
            }
        } else {
            deletePinViaService();
        }
    }

    void deletePinViaService() {
        // Stays disabled until pinServiceConnection receives a result naming this entity, so
        // clicks cannot start a second request in the meantime.
        setClickable(false);

        Context context = getContext();

        Intent intent = new Intent(context, PinService.class);
        intent.setAction("com.m039.kula.base_intent_service.action.DELETE_PINS");
        // The list holds only this view's entity, which the callbacks look for in the result. The
        // ArrayList goes through the Serializable overload of putExtra.
        ArrayList<PinEntity> pins = new ArrayList<PinEntity>();
        pins.add(pinEntity);
        intent.putExtra(
            "com.m039.kula.base_intent_service.extra.PINS_ARG",
            pins);

        // Done before startService, with this view's own callback, whose onSuccess and onError
        // later read the action and pin list set above.
        pinServiceConnection.createMessengerIntent(intent);

        context.startService(intent);
    }

    /**
     * Save a pin.
     */
    void savePin() {
        if (offlineMode) {
            if (pinBoundService != null) {
                pinBoundService.postDispatchTask(sendRunnable);
            }
        } else {
            savePinViaService();
        }
    }

    /**
     * Update current pin selected state
     * @param offline whether to look the pin up in the local content provider
     */
    private void updateSelected(boolean offline) {
        // Offline reads the content provider by the entity's key and requires an entity; online
        // asks PinManager.
        if (offline) {
            if (pinEntity == null) {
                throw new RuntimeException("mPinEntity is null, don't forget to set it");
            }

            if (PinContentProvider.itemHandler.contains(getContext(), pinEntity.getKey())) {
                setSelected(true);
            } else {
                setSelected(false);
            }
        } else {
            if (PinManager.getInstance(getContext()).hasPin(pinEntity)) {
                setSelected(true);
            } else {
                setSelected(false);
            }
        }
    }

    /**
     * Shows a message whether a pin was deleted.
     * @param show whether to show the message
     */
    protected void showDeleteResult(boolean show, boolean deleted) {
        // Both offline tasks pass true, so the message depends only on the outcome of the provider
        // call.
        if (show) {
            int stringRes =
                deleted ?
                    ResourceIds.StringIds.pin__delete__offline__success :
                    ResourceIds.StringIds.pin__delete__offline__fail;

            ToastUtils.showToast(
                    getContext(), stringRes);
        }
    }

    /**
     * Shows a message whether a pin was sent.
     * @param show whether to show the message
     */
    protected void showSendResult(boolean show, boolean sent) {
        // Same as showDeleteResult, with the send strings.
        if (show) {
            int stringRes =
                sent ?
                    ResourceIds.StringIds.pin__send__offline__success :
                    ResourceIds.StringIds.pin__send__offline__fail;

            ToastUtils.showToast(
                    getContext(), stringRes);
        }
    }

    void savePinViaService() {
        // Same request as deletePinViaService, with the send action.
        setClickable(false);

        Context context = getContext();

        Intent intent = new Intent(context, PinService.class);
        intent.setAction("com.m039.kula.base_intent_service.action.SEND_PINS");
        ArrayList<PinEntity> pins = new ArrayList<PinEntity>();
        pins.add(pinEntity);
        intent.putExtra(
            "com.m039.kula.base_intent_service.extra.PINS_ARG",
            pins);

        pinServiceConnection.createMessengerIntent(intent);

        context.startService(intent);
    }

    /**
     * Change this to do your own logic when menu item was pressed
     */
    protected void showMenuMessage() {
        // Fallback for type 1 views when no click handler is registered; subclasses override it.
        ToastUtils.createToast(getContext(), "onMenuClick", Toast.LENGTH_SHORT).show();
    }

    /**
     * Sets a {@link NotAuthorizedListener} which is called when the current user is not
     * authorized.
     */
    public void setOnNotAuthorizedListener(NotAuthorizedListener l) {
        notAuthorizedListener = l;
    }

    /**
     * Request a authorization.
     */
    protected void requestAuthorization() {
        // Same order as the click routing: explicit listener, then the context, then a toast.
        if (notAuthorizedListener != null) {
            notAuthorizedListener.onNotAuthorized(this);
        } else if (getContext() instanceof NotAuthorizedListener) {
            ((NotAuthorizedListener) getContext()).onNotAuthorized(this);
        } else {
            ToastUtils.createToast(getContext(), ResourceIds.StringIds.pin__not_authorized, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sets a {@link ServiceListener} which is called when {@link PinService} has sent or
     * deleted the pin of this view.
     */
    public void setOnServiceListener(ServiceListener l) {
        serviceListener = l;
    }

    /**
     * Checks if user has authorized.
     * @return true if user has authorized, else false.
     */
    boolean isAuthorized() {
        // Authorized means AccountPrefs reports an account name for this context.
        return AccountPrefs.hasAccountName(getContext(), 0);
    }
}
