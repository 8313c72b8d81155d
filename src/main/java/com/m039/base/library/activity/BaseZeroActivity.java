/*
 * Starts the init, sections and covers server requests once per activity instance and then waits
 * for their broadcast results before handing off to the cover screen. Init results are written
 * into the content and version stores through a handler. onStart points that handler at a fresh
 * background looper thread, and onStop shuts the thread down. A covers result, whether success or
 * error, goes through openCoverActivity, and so does a start while the service is not running.
 * openCoverActivity launches only when content, covers and sections are all present; otherwise it
 * shows a network or server error message.
 */
package com.m039.base.library.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.m039.base.library.Resources2;
import com.m039.base.library.item.CategoryUtils;
import com.m039.base.library.item.CoverUtils;
import com.m039.base.library.manager.ContentManager;
import com.m039.base.library.manager.VersionManager;
import com.m039.base.library.service.ServerService;
import com.m039.kula.activity.KulaCoverActivity;

import java.util.ArrayList;

public class BaseZeroActivity extends BaseActivity {

    /**
     * Returned by onDrawerClose and passed to KulaCoverActivity.launch along with the loaded
     * covers.
     */
    private static final Class<?> coverActivityClass = KulaCoverActivity.class;

    /**
     * Set once the three requests are sent and kept under the "started" key across recreation, so
     * a recreated activity does not send them again.
     */
    boolean servicesStarted = false;
    /**
     * Starts on the creating thread's looper; onStart replaces it with a handler on a background
     * looper thread, so work posted after that runs on that thread.
     */
    Handler handler = new Handler();

    long createdTime = 0;

    public Class<?> onDrawerClose() {
        return coverActivityClass;
    }

    @Override
    protected void onReceiverSuccess(ServerService.ServerBroadcastReceiver receiver, String action) {

        if (action.equals("com.m039.kula.base_intent_service.action.GET_INIT")) {
            // Results are read from the receiver now, so the posted work uses these captured
            // values rather than touching the receiver later.
            final ArrayList resources = receiver.getResources();
            final ArrayList contentTypes = receiver.getContentTypes();
            final String version = receiver.getVersion();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ContentManager manager = ContentManager.getInstance(BaseZeroActivity.this);

                    // Empty lists are skipped, but the store is saved either way.
                    if (resources.size() > 0)
                        manager.addResources(resources);

                    if (contentTypes.size() > 0)
                        manager.addContentTypes(contentTypes);

                    manager.save(BaseZeroActivity.this);

                    // update app version
                    VersionManager.getInstance(BaseZeroActivity.this).withVersion(version).save(BaseZeroActivity.this);
                }
            });

        } else if (action.equals("com.m039.kula.base_intent_service.action.GET_SECTIONS")) {
            // successful get sections data

        } else if (action.equals("com.m039.kula.base_intent_service.action.GET_COVERS")) {
            // Covers arrived, so try to show them; openCoverActivity still checks that all three
            // kinds of data are present.
            openCoverActivity();
        }

        super.onReceiverSuccess(receiver, action);
    }

    @Override
    protected void onReceiverError(ServerService.ServerBroadcastReceiver receiver, String action) {

        // A failed covers request also tries to open covers, so data stored earlier can still be
        // shown; if that data is not valid, an error message appears instead.
        if (action.equals("com.m039.kula.base_intent_service.action.GET_COVERS")) {
            openCoverActivity();
        }

        super.onReceiverError(receiver, action);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(Resources2.Layouts.a_zero);

        createdTime = System.currentTimeMillis();

        if (savedInstanceState != null) {
            // A missing key reads false, so the requests are sent again.
            servicesStarted = savedInstanceState.getBoolean("started", false);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putBoolean("started", servicesStarted);
    }

    @Override
    public void onStart() {
        if (!servicesStarted) {
            ServerService.getInitIntent(this);
            ServerService.getSectionsRequest(this);
            ServerService.getCoversIntent(this);
            servicesStarted = true;
        }

        // If the service is not running, covers are opened from stored data now instead of waiting
        // for a covers broadcast.
        if (!ServerService.isRunning(this)) {
            openCoverActivity();
        }

        // A new looper thread is made on every start and ended in onStop. Work posted before stop
        // still runs before the thread ends.
        HandlerThread backgroundThread = new HandlerThread("dev-Kula");
        backgroundThread.start();
        handler = new Handler(backgroundThread.getLooper());

        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Quitting the looper ends the thread made in onStart once the work already queued on it
        // has run.
        final Handler stoppingHandler = handler;
        // The handler is captured in a local so the quit reaches this start's thread even if a
        // later onStart has already replaced the field.
        stoppingHandler.post(new Runnable() {
            @Override
            public void run() {
                stoppingHandler.getLooper().quit();
            }
        });
    }

    @Override
    protected boolean onMenuKeyPressed() {
        // Returning false leaves the menu key unhandled here, unlike the category screens, which
        // open settings.
        return false;
    }

    @Override
    public void onDialogClick(Bundle resultCode) {

        // Absent keys read false, so the activity finishes only when the dialog reports both a
        // dismiss and an error; any other click keeps it open.
        boolean dismiss = resultCode.getBoolean("dismiss");
        boolean isError = resultCode.getBoolean("error");

        if (dismiss && isError) {
            finish();
        }
    }

    void openCoverActivity() {
        // When data is missing, isValidData has already shown an error, so nothing is launched.
        if (isValidData()) {
            KulaCoverActivity.launch(this, onDrawerClose(), CoverUtils.loadCovers(this));
            overridePendingTransition(Resources2.Animations.a_base_zero__stop__enter, Resources2.Animations.a_base_zero__stop__exit);
        }
    }

    boolean isValidData() {

        boolean valid = true;

        ContentManager contentManager = ContentManager.getInstance(this);

        // Any one of the three checks failing makes the data invalid.
        if (!contentManager.isLoaded(this) ||
                !CoverUtils.hasCovers(this) ||
                !CategoryUtils.hasSections(this)) {

            // Logs all three results so the failing one can be seen; each check is called again
            // for the message.
            Log.wtf("dev-Kula",
                String.format(
                    "valid: cnst [%s], covers [%s], sections [%s]",
                    contentManager.isLoaded(this),
                    CoverUtils.hasCovers(this),
                    CategoryUtils.hasSections(this)
                )
            );

            // errorIdValid, not a special value of errorId, tells whether checkNetwork supplied a
            // message.
            int errorId = -1;
            boolean errorIdValid = false;

            // a network problem gives its own message, otherwise the server response is blamed
            try {
                checkNetwork();
            } catch (ResourceIdException e) {
                errorId = e.getResourceId();
                errorIdValid = true;
            }

            if (errorIdValid) {
                showErrorMessageRes(errorId);
            } else {
                showErrorMessageRes(Resources2.Strings.e_unknown_server_response);
            }

            valid = false;
        }

        return valid;
    }

    void checkNetwork() {
        ConnectivityManager connMgr =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means none is available; a non-null one that is not yet connected,
        // such as one still connecting, gets the second message.
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

        if (networkInfo == null) {
            throw new ResourceIdException(Resources2.Strings.e_network_unreachable);
        }

        if (!networkInfo.isConnected()) {
            throw new ResourceIdException(Resources2.Strings.e_network_no_connected);
        }
    }

    /**
     * An inner, non-static class, so its constructor can call the activity's getString to resolve
     * the message text; toString returns that text instead of the default class-name form.
     */
    class ResourceIdException extends RuntimeException {

        String message;
        int resourceId;

        ResourceIdException(int resourceId) {
            this.message = getString(resourceId);
            this.resourceId = resourceId;
        }

        int getResourceId() {
            return this.resourceId;
        }

        @Override
        public String toString() {
            return message;
        }
    }
}
