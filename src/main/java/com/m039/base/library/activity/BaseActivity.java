/*
 * Base activity that gives its subclasses shared selection state, server-result handling, progress
 * dialogs, PIN handling and settings navigation. onCreate starts crash reporting, installs a
 * response cache and hands the saved bundle to the KulaStateManager singleton, and
 * onSaveInstanceState writes that state and the PIN manager back out. Server results arrive
 * through serverListener or through serverReceiver, which is registered only between onStart and
 * onStop. Each route calls an overridable hook that by default dismisses the dialog held by
 * ProgressHelper. Category selections are built into a SectionEntity tree, and its top-level
 * children are stored in the shared state.
 */
package com.m039.base.library.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.m039.base.library.R;
import com.m039.base.library.ToastUtils;
import com.m039.base.library.Utils;
import com.m039.base.library.app.KApplication;
import com.m039.base.library.fragment.AlertDialogFragment;
import com.m039.base.library.fragment.ProgressDialogFragment;
import com.m039.base.library.item.Category;
import com.m039.base.library.item.KSection;
import com.m039.base.library.item.SettingsNode;
import com.m039.base.library.manager.KulaStateManager;
import com.m039.base.library.manager.PinManager;
import com.m039.base.library.report.CrashUtil;
import com.m039.base.library.service.BaseIntentService;
import com.m039.base.library.service.ServerService;
import com.m039.base.library.widget.PinView;
import com.m039.brand.activity.BrandPinActivity;
import com.m039.kula.library.item.SectionEntity;

import java.util.ArrayList;

import net.hockeyapp.android.c_2;
import net.hockeyapp.android.i;

public class BaseActivity extends KActivity implements AlertDialogFragment.DialogClickListener, PinView.NotAuthorizedListener, PinView.PinClickListener {

    /**
     * When true, onBackPressed drops the press instead of finishing. The field is package-private,
     * so code outside this class must set it.
     */
    boolean backBlocked = false;

    @Override
    public void onBackPressed() {
        if (backBlocked == false) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        HockeyHelper.initHockeyCrashes(this);

        initLibrary();

        // The saved bundle goes to the shared state singleton after super.onCreate, so the
        // selected sections survive recreation. saveState in onSaveInstanceState writes the
        // matching data.
        KulaStateManager.getInstance().onCreate(savedInstanceState);

        onDrawerClose();
    }

    private void onDrawerClose() {

        getResources().getBoolean(R.bool.crashlytics_enable);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.base_activity, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Any item other than settings returns false without being passed to super.
        boolean handled = false;

        if (item.getItemId() == R.id.settings) {

            SettingsActivity.start(this);

            handled = true;
        }

        return handled;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);

        KulaStateManager.getInstance().saveState(outState);
        // PIN state is persisted at the same point as the shared state, so both are saved together
        // before the activity can be killed.
        PinManager.getInstance(this).saveIfChanged(this);
    }

    void initLibrary() {

        Utils.installResponseCache((Context) this);
    }

    @Override
    public void setContentView(int layoutResId) {

        super.setContentView(layoutResId);
    }

    @Override
    public void setContentView(View view) {

        super.setContentView(view);
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    @Override
    protected void onResume() {

        super.onResume();

        HockeyHelper.initHockeyUpdates(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {

        super.onStart();

        // The receiver is registered here and unregistered in onStop, so the onReceiver hooks run
        // only while the activity is started. Moving either call alone would unbalance the pair.
        serverReceiver.register(this);
    }

    @Override
    public void onStop() {

        super.onStop();

        serverReceiver.unregister(this);
    }

    void showErrorMessageRes(int messageId) {

        this.showErrorMessage(getString(messageId));
    }

    void showErrorMessage(String message) {

        AlertDialogFragment alert = AlertDialogFragment.newInstance("message", message);
        // The error flag is added to the arguments bundle created by newInstance, so the fragment
        // can tell an error from a plain message.
        alert.getArguments().putBoolean("error", true);

        alert.show(getFragmentManager(), "dialog");
    }

    /**
     * Left empty; subclasses override it to react to dialog buttons.
     */
    @Override
    public void onDialogClick(Bundle extras) {

    }

    public void setSettingFlag(boolean value) {

        KulaStateManager.getInstance().getState().setSettingFlag(value);

    }

    public void setSelectedCategories(ArrayList<Category> mCategories) {

        Log.d("m039-Kula", "setSelectedCategories: categories = " + mCategories);

        if (mCategories == null) {

            setSectionEntities((ArrayList<SectionEntity>)null);

        } else {

            //TODO: Завернуть в IF SectionEntity.buildTree.
            if (KApplication.brandEnabled) {
                // With branding on, every category is given the parent id "root" before the tree
                // is built, replacing whatever parent ids they had.
                for (KSection section : mCategories) {
                    section.setParentId("root");
                }
            }
            SectionEntity sectionEntity = SectionEntity.buildTree(mCategories);
            // Only the children of the built node are stored, not the node itself.
            setSectionEntities(sectionEntity.mChilds);
        }
    }

    public void setSectionEntities(ArrayList<SectionEntity> entities) {

        // A null list is replaced by an empty one through a single recursive call, so this path
        // never stores null in the shared state.
        if (entities != null) {
            KulaStateManager.getInstance().getState().setSelectedSections(entities);
        } else {
            setSectionEntities(new ArrayList<SectionEntity>());
        }
    }

    public ArrayList<SectionEntity> getSectionEntities() {

        ArrayList<SectionEntity> entities;

        entities = KulaStateManager.getInstance().getState().getSelectedSections();

        return entities;
    }

    public void setLastSelection(String selection) {

        KulaStateManager.getInstance().getState().setSelectedSectionId(selection);
    }

    public void onClick(View v) {
    }

    /**
     * Static dispatcher for views. A view whose context is not a BaseActivity has its click
     * dropped silently; otherwise the owning activity's onClick receives it.
     */
    public static void performClick(View v) {

        Context context = v.getContext();

        if (context instanceof BaseActivity) {

            BaseActivity activity = (BaseActivity) context;

            activity.onClick(v);
        }
    }

    public static class HockeyHelper {

        public static String getHockeyApiKey(Context context) {
            return context.getString(R.string.hockey_app_api_key);
        }

        public static void initHockeyUpdates(Activity activity) {

            if (activity != null) {
                // Passes the activity, the API key from resources, and a callback whose a()
                // reports CrashUtil.enabled at the moment it is called.
                net.hockeyapp.android.b_2.a(activity, BaseActivity.HockeyHelper.getHockeyApiKey(activity), new c_2() {
                    @Override
                    public boolean a() {
                        return CrashUtil.enabled;
                    }
                });
            }
        }

        public static void initHockeyCrashes(Activity activity) {

            if (activity != null) {
                i.a(activity, BaseActivity.HockeyHelper.getHockeyApiKey(activity));
            }
        }
    }

    //
    // Service.
    //

    protected ServerService.ServerCallback serverListener = new ServerService.ServerCallback() {

        @Override
        public void onSuccess() {

            // The service tag is the action of the callback's result, so subclasses can tell which
            // request finished.
            String serviceTag = getResult().getAction();

            onServiceSuccess(this, serviceTag);
        }

        @Override
        public void onError() {

            String serviceTag = getResult().getAction();

            onServiceError(this, serviceTag);
        }
    };

    protected ServerService.ServerBroadcastReceiver serverReceiver = new ServerService.ServerBroadcastReceiver() {

        @Override
        public void onSuccess(Context context) {

            String serviceTag = getAction();

            onReceiverSuccess(this, serviceTag);

            // The result is reset only after the hook runs, so the hook can still read the action,
            // error code and error text. The next broadcast then starts from a cleared result.
            resetResult();
        }

        @Override
        public void onError(Context context) {

            String serviceTag = getAction();

            onReceiverError(this, serviceTag);

            // Same order as onSuccess: handle the error first, then clear the result.
            resetResult();
        }

        void resetResult() {

            BaseIntentService.IntentResult intentResult = getResult();

            if (intentResult != null) {
                intentResult.reset();
            }
        }
    };

    protected void onServiceSuccess(ServerService.ServerCallback callback, String serviceTag) {

        getProgressHelper().dismiss();
    }

    protected void onServiceError(ServerService.ServerCallback callback, String serviceTag) {

        getProgressHelper().dismiss();
    }

    protected void onReceiverSuccess(ServerService.ServerBroadcastReceiver serverReceiver, String serviceTag) {

        getProgressHelper().dismiss();
    }

    protected void onReceiverError(ServerService.ServerBroadcastReceiver serverReceiver, String serviceTag) {

        // Only network and database errors are shown to the user.
        if (serverReceiver.getErrorCode().equals("com.m039.kula.base_intent_service.error_code.NET_ERROR") ||
                serverReceiver.getErrorCode().equals("com.m039.kula.base_intent_service.error_code.DB_ERROR")) {

            // Any other error code only dismisses the progress dialog below, without telling the
            // user.
            ToastUtils.createToast(this, serverReceiver.getErrorText(), Toast.LENGTH_SHORT).show();
        }

        getProgressHelper().dismiss();
    }

    //
    // Progress.
    //

    ProgressHelper progressHelper = new ProgressHelper();

    public ProgressHelper getProgressHelper() {
        return progressHelper;
    }

    /**
     * Inner class bound to the activity, so it uses the activity's strings and fragment manager.
     * It holds at most one progress dialog at a time.
     */
    public class ProgressHelper {

        ProgressDialogFragment dialog = null;
        String message = null;
        Intent serviceIntent = null;

        public ProgressHelper setMessageRes(int messageId) {

            message = getString(messageId);

            return this;
        }

        public void dismiss() {

            if (dialog != null) {
                dialog.dismiss();
            }

            // The reference is cleared even when no dialog existed, so calling dismiss twice is
            // harmless.
            dialog = null;
        }

        public void show2() {

            // The current dialog is dismissed first, so repeated calls replace it instead of
            // stacking dialogs under the same tag.
            dismiss();

            // A null message is shown as an empty string. The final false is passed to the
            // fragment factory unchanged.
            dialog = ProgressDialogFragment.newInstanceForActivity(BaseActivity.this, message == null ? "" : message, false);

            if (serviceIntent != null) {
                // When a service intent is set, it travels with the dialog under
                // "started-service".
                dialog.getArguments().putParcelable("started-service", serviceIntent);
            }

            dialog.show(getFragmentManager(), "dialog-tag");
        }
    }

    @Override
    public void onNotAuthorized(PinView pinView) {

        // Sends the user to the settings screen at the kulaId node and shows a toast explaining
        // why.
        Intent intent = SettingsActivity.createIntent(this, SettingsNode.kulaId);

        ToastUtils.createToast(this, R.string.pin__on_not_authorized, Toast.LENGTH_SHORT).show();

        startActivity(intent);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        boolean handled = false;

        // The hardware menu key opens settings and consumes the event. Every other key goes to
        // super.
        if (keyCode == KeyEvent.KEYCODE_MENU) {

            SettingsActivity.start(this);

            handled = true;

        } else {
            handled = super.onKeyUp(keyCode, event);
        }

        return handled;
    }

    @Override
    protected boolean onMenuKeyPressed() {
        // Returning false leaves menu-key handling to onKeyUp above.
        return false;
    }

    @Override
    public void onPinClick(PinView pinView) {

        int pinType = pinView.getPinType();

        // Pin type 1 opens the PIN activity with custom enter and exit animations. Type 0 toggles
        // the pin in place. Any other value does nothing.
        if (pinType == 1) {
            startActivity(new Intent(this, getPinActivityClass()));
            overridePendingTransition(R.anim.a_base_pin__start__enter, R.anim.a_base_pin__start__exit);
        } else if (pinType == 0) {
            pinView.togglePin();
        }
    }

    protected Class<?> getPinActivityClass() {
        // The branding flag picks which PIN activity onPinClick starts. Subclasses may override
        // this to supply another activity.
        return KApplication.brandEnabled ? BrandPinActivity.class : BasePinActivity.class;
    }
}
