/*
 * Robolectric tests, run under HostRunner, that open the app's screens with the extras the app
 * itself supplies and inflate every layout in R.layout. Each failure is collected as text in
 * `failed`, so one test run reports every broken screen or layout at once instead of stopping at
 * the first. everyScreenOpens walks from the start screen to the cover and the head, then to the
 * article. After that it opens a fixed array of intents, the category and request demos and the
 * gallery, passing each one through open. everyLayoutInflates reflects each layout id and inflates
 * it into a fresh BaseArticleActivity. Both tests end by comparing the list's text with "[]", so
 * the assertion message names every failure.
 */
package com.m039.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.m039.base.library.R;
import com.m039.base.library.activity.*;
import com.m039.base.library.item.CategoryUtils;
import com.m039.base.library.item.ContentArticleEntity;
import com.m039.base.library.item.CoverUtils;
import com.m039.base.library.item.SettingsNode;
import com.m039.base.library.widget.preview.PreviewView;
import com.m039.brand.activity.BrandCoverActivity;
import com.m039.brand.activity.BrandHeadActivity;
import com.m039.brand.activity.BrandPinActivity;
import com.m039.host.AppHost;
import com.m039.host.HostRunner;
import com.m039.kula.library.activity.SectionActivity;
import com.m039.kula.library.activity.SectionSearchActivity;
import com.m039.kula.library.activity.YoutubeVideoActivity;
import com.konstantinivanov.androidimagegallerylibrary.activities.GalleryPagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Every screen opens with the extras the app gives it; every layout inflates. */
@RunWith(HostRunner.class)
public class ScreensTest {

    /**
     * One entry per failure, written as "ShortClassName: throwable" or as a layout field name.
     * JUnit builds a new test instance for each test method, so the two tests never see each
     * other's entries. An empty list prints as "[]", which is what both final assertions expect.
     */
    private final List<String> failed = new ArrayList<>();

    /** Opens the screen; records it as failed when it throws or finishes at once. */
    private Activity open(AppHost host, Intent intent) {
        // A null intent means the step before started nothing, because getNextStartedActivity
        // returned null. That step is recorded as a failure and null is returned, so callers must
        // check the result before using it.
        if (intent == null) {
            failed.add("a screen that was never started");
            return null;
        }
        // Every intent passed here names its class, so the component's short class name can label
        // the entry.
        String name = intent.getComponent().getShortClassName();
        try {
            // Catching Throwable rather than Exception records errors as well as exceptions thrown
            // during the screen's startup, and the walk then continues with the next screen.
            Activity a = host.launch(intent);
            // A screen that finishes itself during launch counts as failed even though launch
            // returned. The activity is still returned so that later steps can use it.
            if (a.isFinishing()) {
                failed.add(name + ": finished at start");
            }
            return a;
        } catch (Throwable t) {
            failed.add(name + ": " + t);
            t.printStackTrace();
            return null;
        }
    }

    /** Clicks the view and returns the activity that the click started (null if none). */
    private static Intent clickStarts(AppHost host, Activity a, View v) {
        // performClick runs the click listener synchronously. The pump then lets work the listener
        // posted run. After that, getNextStartedActivity takes the started intent off the
        // activity's shadow queue, so a second call would not return the same intent.
        v.performClick();
        host.pump();
        return shadowOf(a).getNextStartedActivity();
    }

    /** A single tap (the previews listen for a confirmed single tap). */
    private static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        // DOWN and UP land at (5, 5), 50 ms apart. A gesture detector confirms a single tap only
        // after the double-tap timeout passes with no second tap. Idling the main looper for that
        // timeout plus 50 ms lets the confirmation fire.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 50));
    }

    @Test
    public void everyScreenOpens() {
        AppHost.server();
        AppHost host = new AppHost();
        // start launches the first screen and follow opens the screen it started. The assertion
        // pins that this path reaches the cover before anything else runs.
        Activity zero = host.start();
        Activity cover = host.follow(zero);
        assertEquals(BrandCoverActivity.class, cover.getClass());

        // The cover screen opens the head with the sections (BrandCoverActivity's cover tap).
        BaseHeadActivity.startSectionsActivity(cover, null, BrandHeadActivity.class);
        // The start is read from the application's shadow, not the cover's. If the head did not
        // open, assertNotNull stops here and prints the failures so far, since every later step
        // uses the head.
        Activity head = open(host, shadowOf(host.app).getNextStartedActivity());
        assertNotNull(failed.toString(), head);

        // The article: a tap on a content preview of the head screen (BasePageFragment).
        PreviewView preview = findContentPreview(head.getWindow().getDecorView());
        assertNotNull("no content preview on the head screen", preview);
        tap(preview);
        // Opens whatever the tap started on the head. If the tap started nothing, open records "a
        // screen that was never started".
        open(host, shadowOf(head).getNextStartedActivity());
        // The right slider handle is clicked on the head, and the screen its click starts is
        // opened the same way.
        open(host, clickStarts(host, head, head.findViewById(R.id.right_slider_handle)));

        // Intents built with the extra keys each screen reads. The cover or the head is used as
        // the context.
        Intent[] intents = {
                new Intent(head, BrandPinActivity.class),
                SettingsActivity.createIntent(cover, -1),
                SettingsActivity.createIntent(head, SettingsNode.kulaId),
                // BaseArticleActivity.openDebugInfo (its button shows only with the debug flag).
                new Intent(head, DebugInfoActivity.class).putExtra("article-entity", preview.getArticleEntity()),
                new Intent(head, ImageViewActivity.class).putExtra(
                        "com.appdev.base.library.activity.extra.url", AppHost.server().baseUrl() + "/img/a1.png"),
                new Intent(head, ShareActivity.class)
                        .putExtra("com.appdev.base.library.activity.extra.link", AppHost.server().baseUrl())
                        .putExtra("com.appdev.base.library.activity.extra.title", "Title"),
                YoutubeVideoActivity.createIntent(head, "vid0001"),
                new Intent(head, SectionActivity.class),
                new Intent(head, SectionSearchActivity.class),
                new Intent(head, CoverActivity.class).putExtra("covers", CoverUtils.loadCovers(head)),
                new Intent(head, CoverDemoActivity.class),
                new Intent(head, CategoryDrawerActivity.class),
                new Intent(head, CategoryDrawerDemoActivity.class).putExtra(
                        "com.m039.base.library.activity.extra.categories", CategoryUtils.generateCategories(head)),
                new Intent(head, ShareDemoActivity.class),
        };
        // Each intent is opened in order. A failure is recorded and the loop goes on, so one
        // broken screen does not hide the rest.
        for (Intent intent : intents) {
            open(host, intent);
        }
        // The category demo opens the category screen for a result.
        Activity categoryDemo = open(host, new Intent(head, CategoryDemoActivity.class));
        // The screen the category demo started is read from the demo's own shadow and opened in
        // turn.
        open(host, shadowOf(categoryDemo).getNextStartedActivity());
        // The request demos: request, then "next" opens the demo screen with the reply.
        for (Class<?> demo : new Class<?>[] {
                CoverRequestDemoActivity.class, CategoryRequestDemoActivity.class, PagerRequestDemoActivity.class }) {
            Activity a = open(host, new Intent(head, demo));
            if (a != null) {
                // The request is clicked and then pumped, so the reply has arrived before "next"
                // is clicked. Clicking "next" first would open the demo screen with no reply to
                // show.
                a.findViewById(R.id.request).performClick();
                host.pump();
                Intent next = clickStarts(host, a, a.findViewById(R.id.go_to_next_activity));
                if (next == null) {
                    // A "next" click that starts nothing is recorded under the demo's simple class
                    // name, because there is no intent to name it by.
                    failed.add(demo.getSimpleName() + ": next opens nothing");
                } else {
                    open(host, next);
                }
            }
        }
        GalleryPagerActivity.a(head, new String[] { AppHost.server().baseUrl() + "/img/a1.png" }, 0);
        // Whatever the line above started through the application is opened here. If nothing was
        // started, open records that.
        open(host, shadowOf(host.app).getNextStartedActivity());
        // Comparing the list's text shows every failure in the message. For example, one failed
        // screen gives "[ShareActivity: java.lang.RuntimeException: ...]".
        assertEquals("screens that fail to open", "[]", failed.toString());
    }

    /**
     * Depth-first, pre-order search for the first PreviewView whose article entity is a
     * ContentArticleEntity. Previews holding any other entity type are passed over. Visibility is
     * not checked, and the method returns null when no view matches.
     */
    private static PreviewView findContentPreview(View v) {
        if (v instanceof PreviewView && ((PreviewView) v).getArticleEntity() instanceof ContentArticleEntity) {
            return (PreviewView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                PreviewView found = findContentPreview(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void everyLayoutInflates() throws Exception {
        // getFields returns the public fields of R.layout. Each one is a static int layout id,
        // which is why f.getInt(null) can read it with no instance.
        for (Field f : R.layout.class.getFields()) {
            // A fresh activity each time (a layout's fragments take their ids in the activity); the
            // article screen is the context that the font-size button needs.
            Activity a = Robolectric.buildActivity(BaseArticleActivity.class).create().get();
            try {
                // attachToRoot is true with a throwaway FrameLayout as parent, so the layout's
                // root attributes are resolved against a real parent.
                LayoutInflater.from(a).inflate(f.getInt(null), new FrameLayout(a), true);
            } catch (Throwable t) {
                t.printStackTrace();
                // The field name identifies the layout that failed.
                failed.add(f.getName() + ": " + t);
            }
        }
        assertEquals("layouts that fail to inflate", "[]", failed.toString());
    }
}
