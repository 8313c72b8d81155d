/*
 * Cover screen that shows the covers passed in its intent and, on a cover tap, loads content from
 * the server service and then opens the sections head screen. onStart binds the page service and
 * asks the server service for content, and onReceiverSuccess stores the page entities through the
 * page accessor and keeps the sections. The busy flag blocks further taps while a request or
 * launch is in flight, and contentLoaded decides whether a tap can open the head screen at once.
 * Errors, a missing page service and each onStart clear busy so the user can tap again. On
 * creation it may also show a version update prompt and a reinstall dialog.
 */
package com.m039.brand.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.m039.base.library.AppUtils;
import com.m039.base.library.Resources2;
import com.m039.base.library.ToastUtils;
import com.m039.base.library.activity.BaseActivity;
import com.m039.base.library.activity.BaseHeadActivity;
import com.m039.base.library.activity.SettingsActivity;
import com.m039.base.library.fragment.ConfirmDialogFragment;
import com.m039.base.library.fragment.CoverFragment;
import com.m039.base.library.fragment.ReinstallDialogFragment;
import com.m039.base.library.item.CoverEntity;
import com.m039.base.library.manager.VersionManager;
import com.m039.base.library.provider.BaseItemContentProvider;
import com.m039.base.library.provider.PageContentProvider;
import com.m039.base.library.service.BaseItemBoundService;
import com.m039.base.library.service.PageBoundService;
import com.m039.base.library.service.ServerService;
import com.m039.base.library.util.AnalyticsTracker;
import com.m039.kula.library.item.SectionEntity;

import java.util.ArrayList;
import java.util.List;

public class BrandCoverActivity extends BaseActivity {
    /**
     * Page item accessor used to replace the stored page items with the entities from a content
     * response.
     */
    public static final BaseItemContentProvider.ItemAccessor logger = new PageContentProvider.PageItemAccessor("BrandCoverActivity");
    
    ImageView coverImage = null;
    View settingsView = null;
    View coverView = null;
    
    ArrayList<SectionEntity> sections = null;
    List<CoverEntity> covers = null;
    
    /**
     * Volatile because it is written in a page service dispatch callback and read in click and
     * receiver callbacks.
     */
    volatile boolean contentLoaded = false;
    /**
     * True from a cover tap until the head screen is launched or the request fails; while true,
     * further cover taps are ignored.
     */
    volatile boolean busy = false;
    
    View.OnClickListener coverClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!busy) {
                busy = true;
                if (contentLoaded) {
                    openHeadActivity();
                } else {
                    // Content is not ready: show progress, start the server service and queue the
                    // sections request; onReceiverSuccess then completes the tap by opening the
                    // head screen.
                    getProgressHelper()
                        .setMessageRes(Resources2.Strings.loading)
                        .show2();
                    startServerService();
                    postServerStart();
                }
            }
        }
    };
    
    View.OnClickListener settingsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            AnalyticsTracker.getInstance().sendEvent("User Interactions", "Settings pressed", "Interaction");
            startActivity(SettingsActivity.createIntent(BrandCoverActivity.this, -1));
        }
    };
    
    PageBoundService pageService = null;
    
    /**
     * Keeps the bound page service in pageService; onStop clears it after unbinding.
     */
    private BaseItemBoundService.BoundConnection<?, ?> serviceConnection = new PageBoundService.PageBoundServiceBinder() {
        @Override
        public void onServiceBound(ComponentName name, BaseItemBoundService.LocalBinder binder, PageBoundService service) {
            pageService = service;
        }
    };
    
    @Override
    protected void onReceiverSuccess(ServerService.ServerBroadcastReceiver receiver, String action) {
        if (action.equals("com.m039.kula.base_intent_service.action.GET_CONTENT")) {
            final ArrayList entities = receiver.getPageEntities();
            sections = receiver.getSectionEntities();
            if (pageService != null) {
                // Entities are stored inside the page service's dispatch task, and only the first
                // response is stored because contentLoaded is set there.
                pageService.postDispatchTask(new BaseItemBoundService.DispatchCallback() {
                    @Override
                    public void onDispatch(Context context) {
                        if (!contentLoaded) {
                            logger.replace(context, entities);
                            contentLoaded = true;
                        }
                    }
                });
                // A waiting tap is completed here; returning skips the dismiss below because
                // openHeadActivity dismisses the progress when its attach task runs.
                if (busy) {
                    openHeadActivity();
                    return;
                }
            } else {
                // Without a bound service the response cannot be stored, so the waiting tap is
                // released.
                busy = false;
            }
        }
        getProgressHelper().dismiss();
    }
    
    @Override
    protected void onReceiverError(ServerService.ServerBroadcastReceiver receiver, String action) {
        // Only network and database errors are shown to the user, and only when a tap is waiting.
        if (receiver.getErrorCode().equals("com.m039.kula.base_intent_service.error_code.NET_ERROR") ||
            receiver.getErrorCode().equals("com.m039.kula.base_intent_service.error_code.DB_ERROR")) {
            if (busy) {
                ToastUtils.createToast(BrandCoverActivity.this,
                        receiver.getErrorText(), Toast.LENGTH_SHORT).show();
                busy = false;
            }
        }
        getProgressHelper().dismiss();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(Resources2.Layouts.a_cover);
        
        coverView = findViewById(Resources2.Ids.cover);        
        settingsView = findViewById(Resources2.Ids.settings);
        
        // The covers extra is required; without it creation fails with IllegalArgumentException.
        covers = getIntent().getParcelableArrayListExtra("covers");
        
        if (covers == null) {
            throw new IllegalArgumentException("covers");
        }
        
        // Must follow reading covers, which a newly created cover fragment receives.
        attachCoverFragment();
        
        // Both views are optional in the layout; listeners are set only on those present.
        if (coverView != null) {
            coverView.setOnClickListener(coverClickListener);
        }
        
        if (settingsView != null) {
            settingsView.setOnClickListener(settingsClickListener);
        }
        
        setSettingFlag(true);
        
        checkVersion();

        showReinstallDialog();
    }
    
    void checkVersion() {
        VersionManager vm = VersionManager.getInstance(this);
        
        // Prompts only when a version was stored before, an update is reported and dismissals
        // are left.
        if (vm.hasStoredVersion() && vm.isUpdateAvailable() && vm.canPrompt()) {
            ConfirmDialogFragment fragment = new ConfirmDialogFragment();
            fragment.setPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtils.rateApp(view.getContext());
                }
            });
            fragment.setNegativeListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VersionManager.getInstance(view.getContext()).dismiss(view.getContext());
                }
            });
            ConfirmDialogFragment
                .createDialog(this,
                        fragment,
                        Resources2.Strings.version__update_alert__title,
                        Resources2.Strings.version__update_alert__message,
                        Resources2.Strings.version__update_alert__positive,
                        Resources2.Strings.version__update_alert__negative)
                    .show(getFragmentManager(), "version-dialog");
        }
    }
    
    void showReinstallDialog() {
        ReinstallDialogFragment.showIfReinstalled(this);
    }
    
    /**
     * Does nothing when no page service is bound. The head screen starts from an attach task
     * posted to the service, which onReceiverSuccess posts right after the dispatch task that
     * stores the entities; busy is cleared when it runs.
     */
    private void openHeadActivity() {
        if (pageService != null) {
            pageService.postAttachTask(new BaseItemBoundService.PostAttachCallback() {
                @Override
                public void onAttachPosted(Context context) {
                    getProgressHelper().dismiss();                    
                    BaseHeadActivity.startSectionsActivity(BrandCoverActivity.this, sections, BrandHeadActivity.class);
                    busy = false;
                }

                @Override
                public void onAttach(Context context, BaseItemContentProvider.ItemAccessor accessor) {
                    // nothing
                }
            });
        }
    }
    
    void attachCoverFragment() {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        CoverFragment coverFragment = null;
        // A fragment already in the container, such as one restored after recreation, is kept and
        // not given the covers again; the transaction is committed even when it is empty.
        if (fragmentManager.findFragmentById(Resources2.Ids.cover) == null) {
            coverFragment = CoverFragment.newInstance();
            fragmentTransaction.add(Resources2.Ids.cover, coverFragment);
        }
        if (coverFragment != null) {
            coverFragment.setEntities(covers);
        }
        fragmentTransaction.commit();    
    }
    
    void startServerService() {
        // Called from onStart while content is not loaded and from a cover tap.
        ServerService.getRootIntent(this);
    }
    
    void postServerStart() {
        // The Handler uses the current thread's looper, so the sections request runs after the
        // current callback returns and after startServerService.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                ServerService.getSectionsRequest(BrandCoverActivity.this);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Clears any tap left in flight before the screen was stopped, so the cover responds
        // again.
        busy = false;
        BaseItemBoundService.BindHelper.bindService(this, serviceConnection);

        // Content is requested again on every start until a response has been stored.
        if (!contentLoaded) {
            startServerService();
        }
    }
    
    @Override
    public void onStop() {
        super.onStop();
        BaseItemBoundService.BindHelper.unbindIfBound(this, serviceConnection);
        // Cleared so openHeadActivity and onReceiverSuccess see no service while unbound.
        pageService = null;
    }
}
