/*
 * Runs a cover carousel: a background ViewFlipper and an optional info ViewFlipper each hold two
 * children, and new content is written into the idle child before the flipper moves to it. A cycle
 * starts with a delayed request on handler that asks CoverService to download a cover.
 * coverReceiver's onSuccess then fills the idle views, and bitmaps load on the two worker threads
 * of ImageHandlers. The flip task then records the shown entity, queues the next request after
 * flipInterval, and flips. EntityCycler walks entities in order and wraps around. The receiver and
 * the schedule follow the lifecycle: they start in onCreateView or onResume and stop in onPause.
 */
package com.m039.base.library.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.m039.base.library.AppInfo;
import com.m039.base.library.DrawableUtils;
import com.m039.base.library.ImageUtils;
import com.m039.base.library.item.CoverEntity;
import com.m039.base.library.item.KImageInfo;
import com.m039.base.library.net.request.server.ContentRequest;
import com.m039.base.library.resources2.AppResources;
import com.m039.base.library.service.CoverService;
import com.m039.base.library.test.AdTextBinder;
import com.m039.base.library.util.CenterCropToPointTransformation;
import com.m039.base.library.util.FaceCenters;
import com.m039.base.library.widget.CoverFragmentFrameLayout;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class CoverFragment extends Fragment {

    /**
     * Milliseconds between a flip and the next download request. It is 2000 until onCreate
     * replaces it with the cover__flip_interval integer resource; being static, it holds the last
     * value any instance read.
     */
    static int flipInterval = 2 * 1000;

    ViewFlipper infoFlipper;
    ViewFlipper backgroundFlipper;

    /**
     * Finds the shown child and the idle child of each flipper; the idle child is the one that
     * content is loaded into.
     */
    FlipperViews flipperViews = new FlipperViews();

    /**
     * Set in onCreateView so that the first onResume afterwards neither registers coverReceiver
     * again (it already is) nor schedules a flip; each later resume after a pause does both.
     */
    boolean skipResume;

    /**
     * Holds the entity last shown and picks the cover that follows it in entities.
     */
    EntityCycler entityCycler = new EntityCycler();

    /**
     * Read from a CoverFragmentFrameLayout container and sent with every download request; with
     * any other container it stays -1.
     */
    int filter = -1;

    /**
     * Ordered covers to cycle through; saved under "covers" and read back in onCreateView.
     */
    ArrayList<CoverEntity> entities = new ArrayList<>();

    /**
     * Two worker threads that load icon and background bitmaps; they run between onStart and
     * onStop.
     */
    ImageHandlers imageHandlers = new ImageHandlers();

    public static CoverFragment newInstance() {
        return new CoverFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Resources res = getResources();

        flipInterval = res.getInteger(AppResources.IntegerRes.cover__flip_interval);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if( container instanceof CoverFragmentFrameLayout ) {
            filter = ((CoverFragmentFrameLayout) container).getFilter();
        }

        View root = inflater.inflate(AppResources.LayoutRes.f_cover, container, false);

        infoFlipper = (ViewFlipper) root.findViewById(AppResources.IdRes.info_flipper);
        backgroundFlipper = (ViewFlipper) root.findViewById(AppResources.IdRes.background_flipper);

        // Exactly two children per flipper, as FlipperViews.getIdleChild expects: one on screen
        // and one idle to be filled next.
        backgroundFlipper.addView(inflateBackground(inflater, backgroundFlipper));
        backgroundFlipper.addView(inflateBackground(inflater, backgroundFlipper));

        // The layout may have no info flipper; then only backgrounds change and getIdleInfo
        // returns null.
        if( infoFlipper != null ) {
            infoFlipper.addView(inflateInfo(inflater, infoFlipper));
            infoFlipper.addView(inflateInfo(inflater, infoFlipper));
        }

        // Restoring the list also makes its first cover the current entity.
        if( savedInstanceState != null ) {
            setEntities(savedInstanceState.<CoverEntity>getParcelableArrayList("covers"));
        }

        skipResume = true;

        // Registered here because skipResume makes the first onResume skip registration.
        coverReceiver.register(getActivity());

        // With restored covers the current one is requested again at once; with none, no request
        // is made here.
        if( entities.size() > 0 ) {
            cancelScheduled();
            showCurrentCoverDelayed(0);
        }

        return root;
    }

    /**
     * Replaces the contents and makes the first cover current. An empty list leaves the old
     * current entity, which indexOf then cannot find, so EntityCycler.next returns null.
     */
    public void setEntities(List<CoverEntity> entities) {
        this.entities.clear();
        this.entities.addAll(entities);

        if( this.entities.size() > 0 ) {
            entityCycler.setCurrent(this.entities.get(0));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        imageHandlers.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Queued loads are dropped; loads posted while stopped are held until onStart.
        imageHandlers.stop();

        // Only the idle background is cleared, since it is off screen. A transparent ColorDrawable
        // goes in before the old bitmaps are recycled, so the ImageView no longer draws a recycled
        // bitmap.
        ImageView backgroundImage = (ImageView) flipperViews.getIdleBackground().findViewById(AppResources.IdRes.image);

        if( backgroundImage != null ) {
            Drawable drawable = backgroundImage.getDrawable();

            backgroundImage.setImageDrawable(new ColorDrawable(0));

            DrawableUtils.recycleBitmaps(drawable);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if( skipResume ) {
            skipResume = false;
        } else {
            // Registers the receiver again after onPause removed it, and restarts the cycle one
            // flipInterval later with the entity after the current one.
            coverReceiver.register(getActivity());

            cancelScheduled();
            scheduleNextFlip();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // While paused no broadcasts are handled and pending download requests are dropped, so the
        // carousel holds still.
        coverReceiver.unregister(getActivity());

        cancelScheduled();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList("covers", entities);
    }

    /**
     * Bound to the looper of the thread that builds the fragment; it carries only the delayed
     * download requests, all of which cancelScheduled removes.
     */
    Handler handler = new Handler();

    /**
     * Handles the result of each download started through CoverService: onSuccess prepares the
     * idle views for the cover from getCover and then flips, and onError only schedules the next
     * request.
     */
    CoverService.CoverBroadcastReceiver coverReceiver = new CoverService.CoverBroadcastReceiver() {

        // A handler of its own, so cancelScheduled clearing handler leaves a pending flip task in
        // place.
        Handler flipHandler = new Handler();

        @Override
        public void onSuccess(Context context) {
            final View idleInfo = flipperViews.getIdleInfo();
            final View idleBackground = flipperViews.getIdleBackground();

            // Without an idle background nothing can be prepared, and no next request is scheduled
            // in this branch.
            if( idleBackground == null ) {
                Log.wtf("example-BaseBroadcastReceiver", "onReceive: info or bg is null");
            } else {
                final CoverEntity entity = getCover();

                if (entity == null) {
                    Log.wtf("example-BaseBroadcastReceiver", "onReceive: cover is null");
                } else {
                    Log.d("example-BaseBroadcastReceiver", "onReceivrer: cover " + entity.mBackgroundUrl);

                    // The entity tag lets flipIfChanged compare the idle half with the half on
                    // screen.
                    idleBackground.setTag(AppResources.IdRes.cover, entity);

                    // Runs on the main thread once the idle views are ready. Scheduling comes
                    // before flipping, so the next interval starts here whether or not a flip
                    // happens.
                    final Runnable flipTask = new Runnable() {
                        @Override
                        public void run() {
                            entityCycler.setCurrent(entity);

                            scheduleNextFlip();

                            flipIfChanged();
                        }

                        void flipIfChanged() {
                            View currentBackground = flipperViews.getCurrentBackground();
                            View idleBackground = flipperViews.getIdleBackground();

                            CoverEntity currentEntity = (CoverEntity) currentBackground.getTag(AppResources.IdRes.cover);
                            CoverEntity idleEntity = (CoverEntity) idleBackground.getTag(AppResources.IdRes.cover);

                            // Both halves tagged with an equal entity, e.g. a one-cover list,
                            // where nextAfter on index 0 of size 1 gives index 0 again: neither
                            // flipper moves.
                            if( currentEntity != null && currentEntity.equals(idleEntity) ) {
                                // No action.
                            } else {
                                if( infoFlipper != null ) {
                                    infoFlipper.showNext();
                                }

                                flipBackgroundIfNeeded(currentBackground, idleBackground);
                            }
                        }

                        void flipBackgroundIfNeeded(View currentBackground, View idleBackground) {
                            // Both halves showing the default drawable look alike, so in that case
                            // only the info flipper moves.
                            Boolean currentDefault = isDefaultBackground(currentBackground);
                            Boolean idleDefault = isDefaultBackground(idleBackground);

                            // If images are not defaults, then we need to flip.
                            if (currentDefault == null || idleDefault == null || !currentDefault || !idleDefault) {
                                backgroundFlipper.showNext();
                            }
                        }
                    };

                    // Without an info flipper the texts and the icon are skipped and only the
                    // background is prepared.
                    if( idleInfo != null ) {
                        ((TextView)(idleInfo.findViewById(AppResources.IdRes.title)))
                                .setText(entity.getTitle());

                        String subtitle = entity.getSubtitle();
                        View subtitleView = idleInfo.findViewById(AppResources.IdRes.subtitle);

                        if( subtitleView != null ) {
                            // A null or empty subtitle uses GONE, so the view takes no space.
                            if( subtitle == null || subtitle.isEmpty() ) {
                                subtitleView.setVisibility(View.GONE);
                            } else {
                                subtitleView.setVisibility(View.VISIBLE);
                                ((TextView)subtitleView).setText(subtitle);
                            }
                        }

                        // Name, date and icon are looked up inside info_holder when the layout has
                        // one, otherwise in the info view itself.
                        View infoHolder = idleInfo.findViewById(AppResources.IdRes.info_holder);
                        View parent = infoHolder;

                        if( parent == null ) {
                            parent = idleInfo;
                        }

                        View name = parent.findViewById(AppResources.IdRes.name);
                        if (name != null) {
                            ((TextView) name).setText(entity.getName());
                        }

                        // An empty or null date hides the date view; AdTextBinder runs only when a
                        // date is shown.
                        String date = entity.getDate();

                        View dateView = parent.findViewById(AppResources.IdRes.date);
                        if( dateView != null ) {
                            if( date == null || date.isEmpty() ) {
                                dateView.setVisibility(View.GONE);
                            } else {
                                dateView.setVisibility(View.VISIBLE);
                                ((TextView) dateView).setText(date);
                                AdTextBinder.bindAdText((TextView) dateView, entity.getKAdInfo());
                            }
                        }

                        String sectionName = entity.getSectionName();

                        View sectionNameView = idleInfo.findViewById(AppResources.IdRes.section_name);
                        if (sectionNameView != null) {
                            ((TextView) sectionNameView).setText(sectionName);
                        }

                        // Element 0 of the icon URL array is the one that gets loaded.
                        final String[] iconUrls = getIcon();
                        final View icon = parent.findViewById(AppResources.IdRes.icon);

                        if( icon != null ) {
                            // A null icon array hides the icon at once. Otherwise the icon stays
                            // in its previous state until the load succeeds; on IOException it is
                            // hidden.
                            if( iconUrls == null ) {
                                icon.setVisibility(View.GONE);
                            } else {
                                // Posting with override drops any icon load still queued, so only
                                // the newest cover's icon is fetched. Picasso's get blocks this
                                // worker thread, and view changes go back through runOnUiThread.
                                imageHandlers.postIcon(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The fragment may be detached by the time the task runs;
                                        // then nothing is loaded.
                                        final Activity activity = getActivity();

                                        if( activity == null ) {
                                            return;
                                        }

                                        if( iconUrls == null ) {
                                            return;
                                        }

                                        int length = iconUrls.length;
                                        String thumbUrl = length > 0 ? iconUrls[0] : "";
                                        String defaultUrl = length > 1 ? iconUrls[1] : null;

                                        int[] sizes = ContentRequest.getDisplaySize(activity);

                                        try {
                                            final Bitmap bitmap = Picasso.with(activity)
                                                    .load(thumbUrl)
                                                    .config(AppInfo.bitmapConfig)
                                                    .get();

                                            activity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    ((ImageView) icon).setImageBitmap(bitmap);
                                                    icon.setVisibility(View.VISIBLE);
                                                }
                                            });
                                        } catch (IOException e) {
                                            activity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    icon.setVisibility(View.GONE);
                                                }
                                            });
                                        }
                                    }
                                }, true);
                            }
                        }

                        // The holder shows when there is a date or icon URLs; with neither it is
                        // INVISIBLE and keeps its space. An empty date string still counts as
                        // present here, though the date view itself is hidden.
                        if( infoHolder != null ) {
                            if( date != null || iconUrls != null ) {
                                infoHolder.setVisibility(View.VISIBLE);
                            }

                            if( date == null && iconUrls == null ) {
                                infoHolder.setVisibility(View.INVISIBLE);
                            }
                        }

                        // The category counts only when its name view is a TextView; otherwise the
                        // holder becomes INVISIBLE.
                        boolean hasCategory = false;

                        parent = idleInfo.findViewById(AppResources.IdRes.category_holder);
                        if( parent != null ) {
                            String category = entity.getCategoryName();
                            View categoryView = parent.findViewById(AppResources.IdRes.name);

                            if( categoryView != null ) {
                                if( categoryView instanceof TextView ) {
                                    ((TextView) categoryView).setText(category);
                                    categoryView.setVisibility(View.VISIBLE);
                                    hasCategory = true;
                                } else {
                                    categoryView.setVisibility(View.GONE);
                                }
                            }

                            if( hasCategory ) {
                                parent.setVisibility(View.VISIBLE);
                            } else {
                                parent.setVisibility(View.INVISIBLE);
                            }
                        }
                    }

                    // Null background URLs mean the default drawable is shown.
                    final String[] backgroundUrls = getBackground();
                    if( backgroundUrls == null ) {
                        final ImageView imageView = (ImageView) idleBackground.findViewById(AppResources.IdRes.image);

                        // An idle half already on the default is left alone; otherwise its old
                        // bitmap is recycled before the default replaces it.
                        if( !isDefaultBackground(idleBackground) ) {
                            ImageUtils.recycleImageView(imageView);
                            imageView.setImageBitmap(null);
                            imageView.setBackgroundResource(AppResources.DrawableRes.cover__background_default);

                            idleBackground.setTag(AppResources.IdRes.e_cover__background__default, true);
                        }

                        // Nothing to load, but the flip still goes through flipHandler, so it runs
                        // after this onSuccess returns.
                        flipHandler.post(flipTask);
                    } else {
                        final ImageView imageView = (ImageView) idleBackground.findViewById(AppResources.IdRes.image);
                        final KImageInfo kImageInfo = entity == null ? null : entity.getKImageInfo();

                        // Override drops any queued background load, so only the latest cover's
                        // image is fetched.
                        imageHandlers.postBackground(new Runnable() {
                            @Override
                            public void run() {
                                Log.d("example-BaseBroadcastReceiver", "mBackgroundHandler.post: " +
                                                "backgroud = " + Arrays.toString(backgroundUrls));

                                final Activity activity = getActivity();

                                if (activity == null) {
                                    return;
                                }

                                if (backgroundUrls == null) {
                                    return;
                                }

                                int length = backgroundUrls.length;
                                String imageUrl = length > 0 ? backgroundUrls[0] : "";
                                String defaultUrl = length > 1 ? backgroundUrls[1] : null;

                                // When both display dimensions are positive, the image is fitted
                                // to them: cropped around a face center if FaceCenters finds one,
                                // otherwise scaled to fit inside with its aspect ratio. Otherwise
                                // no size is requested.
                                int[] sizes = ContentRequest.getDisplaySize(activity);

                                try {
                                    RequestCreator requestCreator = Picasso.with(activity)
                                            .load(imageUrl)
                                            .config(AppInfo.bitmapConfig);

                                    if (sizes[0] > 0 && sizes[1] > 0) {
                                        PointF center = FaceCenters.getCenter(kImageInfo);
                                        if( center != null ) {
                                            requestCreator.transform(new CenterCropToPointTransformation(sizes[0], sizes[1], center));
                                        } else {
                                            requestCreator.resize(sizes[0], sizes[1]);
                                            requestCreator.centerInside();
                                        }
                                    }

                                    final Bitmap bitmap = requestCreator.get();

                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Marking the half non-default before the flip lets
                                            // flipBackgroundIfNeeded see the new state; background
                                            // resource 0 removes the default drawable behind the
                                            // image.
                                            idleBackground.setTag(AppResources.IdRes.e_cover__background__default, false);
                                            imageView.setBackgroundResource(0);
                                            imageView.setImageDrawable(new BitmapDrawable(bitmap));
                                            flipHandler.post(flipTask);
                                        }
                                    });
                                } catch (IOException e) {
                                    // On failure the entity still becomes current and the next
                                    // request is queued without a flip, so the cycle moves past
                                    // this cover and the old content stays on screen.
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            entityCycler.setCurrent(entity);
                                            scheduleNextFlip();
                                        }
                                    });
                                }
                            }
                        }, true);
                    }
                }
            }
        }

        @Override
        public void onError(Context context) {
            // currentEntity is unchanged, so the next request picks the same entity after it as
            // before; after a failed showNextCoverDelayed request, that is the same cover again.
            scheduleNextFlip();
        }
    };

    /**
     * Relies on each flipper holding exactly two children.
     */
    class FlipperViews {
        View getIdleBackground() {
            return getIdleChild(backgroundFlipper);
        }

        View getCurrentBackground() {
            return getCurrentChild(backgroundFlipper);
        }

        View getIdleInfo() {
            return infoFlipper == null ? null : getIdleChild(infoFlipper);
        }

        /**
         * If child 0 is on screen this returns child 1; otherwise child 0.
         */
        View getIdleChild(ViewFlipper flipper) {
            View child0 = flipper.getChildAt(0);
            View child1 =  flipper.getChildAt(1);

            return child0 != flipper.getCurrentView() ? child0 : child1;
        }

        View getCurrentChild(ViewFlipper flipper) {
            return flipper.getCurrentView();
        }
    }

    class EntityCycler {
        /**
         * Null until setEntities or a flip task sets it.
         */
        CoverEntity currentEntity = null;

        void setCurrent(CoverEntity entity) {
            currentEntity = entity;
        }

        CoverEntity next() {
            return nextAfter(currentEntity);
        }

        /**
         * The position comes from indexOf, which uses equals. With [A, B, C]: after A comes B, and
         * after C the index wraps to 0, giving A. For null or an entity not in the list, indexOf
         * gives -1 and the result is null.
         */
        CoverEntity nextAfter(CoverEntity entity) {
            CoverEntity nextEntity = null;

            int currentIndex = entities.indexOf(entity);
            int count = entities.size();

            if( currentIndex == -1 ) {
                nextEntity = null;
            } else {
                if( currentIndex >= count - 1 ) {
                    currentIndex = 0;
                } else {
                    currentIndex ++;
                }

                Log.d("example-CoverFragment", String.format(
                        "CoverHelper.next: prev-index: %s, index = %s, size %s",
                        entities.indexOf(entity),
                        currentIndex,
                        count));

                nextEntity = entities.get(currentIndex);
            }

            return nextEntity;
        }
    }

    /**
     * Icons and backgrounds each get their own thread, so a slow background load does not hold up
     * an icon. Handlers and held tasks sit in AtomicReference holders.
     */
    static class ImageHandlers {
        AtomicReference<Runnable> backgroundTask = new AtomicReference<>();
        AtomicReference<Runnable> iconTask = new AtomicReference<>();

        AtomicReference<Handler> backgroundHandler = new AtomicReference<>();
        AtomicReference<Handler> iconHandler = new AtomicReference<>();

        void postBackground(Runnable task, boolean overrideTasks) {
            postTo(backgroundHandler, backgroundTask, task, overrideTasks);
        }

        void postIcon(Runnable task, boolean overrideTasks) {
            postTo(iconHandler, iconTask, task, overrideTasks);
        }

        private void postTo(
                AtomicReference<Handler> handler,
                AtomicReference<Runnable> savedTask,
                Runnable task,
                boolean overrideTasks) {

            Handler thisHandler = handler.get();

            // While stopped only the newest task is kept; a later post replaces it, and
            // overrideTasks has no effect.
            if (thisHandler == null) {
                // A "post" was called before the handler was initialized,
                // so the last task is saved until the thread starts.
                savedTask.set(task);
            } else {
                if (overrideTasks) {
                    // Clears everything queued, but not a task that is already running.
                    thisHandler.removeCallbacksAndMessages(null);
                }

                thisHandler.post(task);
            }
        }

        /**
         * Each call creates two new HandlerThreads.
         */
        void start() {
            startThread(iconHandler, iconTask, "CoverFragment:iconImageHandler");
            startThread(backgroundHandler, backgroundTask, "CoverFragment:backgroundImageHandler");
        }

        private void startThread(
                AtomicReference<Handler> handler,
                AtomicReference<Runnable> savedTask,
                String threadName) {

            HandlerThread thread = new HandlerThread(threadName);
            thread.start();
            // getLooper waits until the new thread has prepared its looper.
            Handler handlerThread = new Handler(thread.getLooper());
            handler.set(handlerThread);

            // A "post" was called before a handlers was initialized.
            Runnable task = savedTask.get();
            if (task != null) {
                // The held task runs first on the new thread, then the slot is cleared.
                handlerThread.post(task);
                savedTask.set(null);
            }
        }

        void stop() {
            stopThread(iconHandler);
            stopThread(backgroundHandler);
        }

        private void stopThread(AtomicReference<Handler> handlerRef) {
            Handler handler = handlerRef.get();

            if (handler != null) {
                // Queued tasks are dropped before the looper quits; once the reference is null,
                // later posts are held by postTo.
                handler.removeCallbacksAndMessages(null);
                Looper looper = handler.getLooper();
                looper.quit();
                handlerRef.set(null);
            }
        }
    }

    /**
     * Requests the current entity again after the delay; onCreateView uses this with 0 to show a
     * restored cover.
     */
    void showCurrentCoverDelayed(long delay) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                CoverService.startDownloadCover(getActivity(), entityCycler.currentEntity, filter);
            }
        }, delay);
    }

    /**
     * The delay is flipInterval, so requests follow one another at that pace.
     */
    void scheduleNextFlip() {
        showNextCoverDelayed(flipInterval);
    }

    void showNextCoverDelayed(long delay) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skipped if the fragment is detached when the delay ends.
                if (getActivity() != null ) {
                    CoverService.startDownloadCover(getActivity(), entityCycler.next(), filter);
                }
            }
        }, delay);
    }

    /**
     * Removes only the download requests on handler; flip tasks on flipHandler and loads on
     * ImageHandlers are not affected.
     */
    void cancelScheduled() {
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * True only when the view carries a TRUE default tag; a null view or a missing tag gives
     * false.
     */
    public static boolean isDefaultBackground(View backgroundView) {
        Boolean isDefault = null;

        if( backgroundView != null ) {
            isDefault = (Boolean) backgroundView.getTag(AppResources.IdRes.e_cover__background__default);
        }

        return isDefault != null ? isDefault : false;
    }

    static View inflateInfo(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(AppResources.LayoutRes.e_cover__info, container, false);
    }

    /**
     * Each new half starts tagged default with the default drawable. Two fresh halves therefore
     * count as default, and the background does not flip until a real image arrives.
     */
    static View inflateBackground(LayoutInflater inflater, ViewGroup container) {
        View enclosure = inflater.inflate(AppResources.LayoutRes.e_cover__background, container, false);

        View imageView = enclosure.findViewById(AppResources.IdRes.image);
        if( imageView != null ) {
            imageView.setBackgroundResource(AppResources.DrawableRes.cover__background_default);
        }

        enclosure.setTag(AppResources.IdRes.e_cover__background__default, true);

        return enclosure;
    }
}
