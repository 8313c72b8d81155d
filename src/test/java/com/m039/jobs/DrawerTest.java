package com.m039.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.JsonReader;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.m039.base.library.R;
import com.m039.base.library.activity.CategoryDrawerDemoActivity;
import com.m039.base.library.activity.CategoryRequestDemoActivity;
import com.m039.base.library.fragment.BaseCategoryDrawerFragment;
import com.m039.base.library.item.CategoryUtils;
import com.m039.base.library.net.response.payload.SectionsResponse;
import com.m039.base.library.operation.database.SectionsDbResponse;
import com.m039.base.library.server.ServerDbHandler;
import com.m039.base.library.widget.CategoryDrawerFrameLayout;
import com.m039.host.AppHost;
import com.m039.host.HostRunner;

import it.sephiroth.android.library.widget.HListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.StringReader;
import java.time.Duration;

/**
 * Issue 14: the category drawer in each mode of CategoryDrawerFrameLayout's `mode` attribute,
 * hosted by CategoryDrawerDemoActivity, with the sections that its demo chain
 * (CategoryRequestDemoActivity's request) stores.
 */
@RunWith(HostRunner.class)
public class DrawerTest {

    private final AppHost host = new AppHost();

    /** The mode's list of the drawer (not a list nested in a row). */
    private static ListView panel(View v, int id) {
        if (v.getId() == id) {
            return (ListView) v;
        }
        if (v instanceof ViewGroup && !(v instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = panel(((ViewGroup) v).getChildAt(i), id);
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }

    private void tap(ListView list, int position) {
        View row = list.getChildAt(position);
        if (row == null) {
            // A list nested in a row is not laid out: its row as the adapter makes it.
            row = list.getAdapter().getView(position, null, list);
        }
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        idle(1000);
    }

    private void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        host.pump();
    }

    private BaseCategoryDrawerFragment drawer(Activity a) {
        return (BaseCategoryDrawerFragment) a.getFragmentManager().findFragmentById(R.id.category);
    }

    /** The drawer's selection and the checked rows of the mode's two lists. */
    private static String state(BaseCategoryDrawerFragment drawer, Object[] m) {
        String s = String.valueOf(drawer.getSelectedCategories());
        for (int i = 1; i <= 2; i++) {
            if ((Integer) m[i] != 0) {
                s += " " + panel(drawer.getView(), (Integer) m[i]).getCheckedItemPosition();
            }
        }
        return s;
    }

    /** Each mode: opens, shows the tree's 4 top sections, reports a choice, keeps it on recreation. */
    @Test
    public void everyModeOpensShowsTheTreeSelectsAndKeepsTheSelection() {
        AppHost.server();
        Activity request = host.launch(new Intent(host.app, CategoryRequestDemoActivity.class));
        request.findViewById(R.id.request).performClick();
        host.pump();

        // mode, first list, second list (the choice's children), reported at once
        Object[][] modes = {
                {"one_panel", R.id.list, 0, true},
                {"two_panel", R.id.list, R.id.aux_list, false},
                {"animated_two_panel", R.id.list, R.id.aux_list, true},
                {"three_panel", R.id.list, R.id.second_list, null},
                {"multi_panel", R.id.list_1, R.id.list_2, true},
                {"multi_panel_psychology", R.id.list_1, R.id.list_2, true},
        };
        for (Object[] m : modes) {
            String mode = (String) m[0];
            ActivityController<CategoryDrawerDemoActivity> c =
                    Robolectric.buildActivity(CategoryDrawerDemoActivity.class).setup();
            Activity a = c.get();
            if (!mode.equals("one_panel")) {
                attach(a, mode);
            }
            idle(100);
            assertFalse(mode, drawer(a).isDrawerOpen());
            a.findViewById(R.id.handler).performClick();
            idle(1000);
            assertTrue(mode + " opens", drawer(a).isDrawerOpen());

            ListView first = panel(drawer(a).getView(), (Integer) m[1]);
            assertEquals(mode + " shows the top sections", 4, first.getAdapter().getCount());

            ShadowToast.reset();
            String chosen;
            if ((Integer) m[2] == 0) {
                first.getChildAt(1).performClick();
                idle(1000);
                chosen = "Business";
            } else {
                tap(first, 1);
                // Psychology shows the children in the list nested in the tapped row.
                ListView second = mode.endsWith("psychology")
                        ? (ListView) first.getChildAt(1).findViewById(R.id.list_2)
                        : panel(drawer(a).getView(), (Integer) m[2]);
                assertEquals(mode + " shows the children", 2, second.getAdapter().getCount());
                tap(second, 1);
                chosen = "Technology";
            }
            if (m[3] == null) {
                // A two-level tree: the second list's leaf only answers with the toast.
                assertEquals(mode, "onSrcClick", String.valueOf(ShadowToast.getTextOfLatestToast()));
            } else if ((Boolean) m[3]) {
                String toast = String.valueOf(ShadowToast.getTextOfLatestToast());
                assertTrue(mode + " reports " + toast, toast.startsWith("onCategoriesClick: [") && toast.contains(chosen));
                assertFalse(mode + " closes", drawer(a).isDrawerOpen());
            } else {
                String selected = String.valueOf(drawer(a).getSelectedCategories());
                assertTrue(mode + " selects " + selected, selected.contains(chosen));
            }

            String before = state(drawer(a), m);
            c.recreate();
            idle(1000);
            assertEquals(mode + " keeps the selection", before, state(drawer(c.get()), m));
        }
    }

    /**
     * What CategoryDrawerActivity does with a_category_drawer, for a drawer whose attributes
     * choose another mode.
     */
    private static void attach(Activity a, String mode) {
        CategoryDrawerFrameLayout frame = new CategoryDrawerFrameLayout(a,
                Robolectric.buildAttributeSet().addAttribute(R.attr.mode, mode).build());
        frame.setId(R.id.category);
        a.setContentView(frame);
        a.getFragmentManager().beginTransaction()
                .replace(R.id.category, BaseCategoryDrawerFragment.createForView(a, frame)).commit();
    }

    /** A brand's drawer (its own layout under the qualifier), stored sections, opened. */
    private ActivityController<CategoryDrawerDemoActivity> opened(String mode, String brandSections) throws Exception {
        AppHost.server();
        host.launch(new Intent(host.app, CategoryRequestDemoActivity.class)).findViewById(R.id.request).performClick();
        host.pump();
        if (brandSections != null) {
            // Stored as the app stores the sections answer of that brand's server.
            SectionsResponse r = new SectionsResponse();
            JsonReader json = new JsonReader(new StringReader("{'success':1,'data':{'sections':[" + brandSections + "]}}"));
            json.setLenient(true);
            r.parse(json);
            assertTrue(new SectionsDbResponse().save(ServerDbHandler.getInstance(host.app), r));
        }
        ActivityController<CategoryDrawerDemoActivity> c =
                Robolectric.buildActivity(CategoryDrawerDemoActivity.class).setup();
        Activity a = c.get();
        attach(a, mode);
        idle(100);
        a.findViewById(R.id.handler).performClick();
        idle(1000);
        assertTrue(mode + " opens", drawer(a).isDrawerOpen());
        ShadowToast.reset();
        return c;
    }

    /** Maxim: the "sections" node's rows; a row is reported alone, kept on recreation, read again. */
    @Test
    @Config(qualifiers = "mcc003")
    public void maximListsSectionsReportsTheRowAndKeepsItChecked() throws Exception {
        // Maxim's tree: the node "sections" under the root, its list under it.
        ActivityController<CategoryDrawerDemoActivity> c = opened("maxim", "{'id':'sections','parent_id':'root'},"
                + "{'id':'m_cars','title':'Cars','parent_id':'sections'},"
                + "{'id':'m_style','title':'Style','parent_id':'sections','position_place':1}");
        ListView list = (ListView) drawer(c.get()).getView().findViewById(R.id.list);
        assertEquals("the \"sections\" node's rows", 2, list.getAdapter().getCount());
        tap(list, 1);
        String selected = String.valueOf(drawer(c.get()).getSelectedCategories());
        assertTrue(selected, selected.contains("Style"));
        assertEquals("onCategoriesClick: " + selected, String.valueOf(ShadowToast.getTextOfLatestToast()));

        c.recreate();
        idle(1000);
        assertEquals(selected, String.valueOf(drawer(c.get()).getSelectedCategories()));
        c.get().findViewById(R.id.read).performClick();
        idle(100);
        assertEquals("onCategoriesClick: " + selected, String.valueOf(ShadowToast.getTextOfLatestToast()));
    }

    /** Marie Claire: the strip shows the category list; a tapped category is selected, reported and kept on recreation. */
    @Test
    @Config(qualifiers = "mcc004")
    public void marieClaireStripShowsCategoriesAndReportsTheTappedOne() throws Exception {
        ActivityController<CategoryDrawerDemoActivity> c = opened("marie_claire", null);
        Activity a = c.get();
        HListView strip = (HListView) drawer(a).getView().findViewById(R.id.list);
        assertEquals(CategoryUtils.generateCategories(a).size(), strip.getAdapter().getCount());
        strip.getChildAt(1).performClick();
        idle(100);
        String selected = String.valueOf(drawer(a).getSelectedCategories());
        assertEquals("[" + strip.getAdapter().getItem(1) + "]", selected);
        assertEquals("onCategoriesClick: " + selected, String.valueOf(ShadowToast.getTextOfLatestToast()));

        c.recreate();
        idle(1000);
        assertEquals(selected, String.valueOf(drawer(c.get()).getSelectedCategories()));
    }
}
