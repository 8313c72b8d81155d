/*
 * Provides the shared base for category drawer fragments. A static factory picks the concrete
 * subclass from the panel mode in a CategoryDrawerFrameLayout's config, and each instance builds a
 * CategoryDrawerView from the config kept in its arguments Bundle. Once the view exists, the
 * category tree is loaded on a background thread and passed to onNodesLoaded on the UI thread,
 * which subclasses override. The drawerView field is set in onCreateView and cleared in
 * onDestroyView, and the open, close and category-info methods do nothing while it is null. A
 * nested ArrayAdapter draws CategoryNode rows with Picasso thumbnails, and static helpers turn
 * chosen nodes into Category lists sent to a context that implements CategoriesListener.
 */
package com.m039.base.library.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.m039.base.library.fragment.custom.MarieClaireCategoryDrawerFragment;
import com.m039.base.library.fragment.custom.MaximCategoryDrawerFragment;
import com.m039.base.library.item.Category;
import com.m039.base.library.item.CategoryNode;
import com.m039.base.library.item.CategoryUtils;
import com.m039.base.library.item.KSection;
import com.m039.base.library.report.CrashUtil;
import com.m039.base.library.resources.ResourceIds;
import com.m039.base.library.util.AdapterViewHelper;
import com.m039.base.library.util.CenterCropToPointTransformation;
import com.m039.base.library.util.FaceCenters;
import com.m039.base.library.widget.CategoryDrawerFrameLayout;
import com.m039.base.library.widget.CategoryDrawerView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Base class for category drawers
 */
public abstract class BaseCategoryDrawerFragment
        extends Fragment {

    /**
     * Interface for 'selection' events
     */
    public interface CategoriesListener {
        /**
         * Receives the chosen categories; notifyCategoriesSelected passes an empty list here when
         * it was given a null array.
         */
        public void onCategoriesSelected(ArrayList<Category> categories);
    }

    /**
     * Implemented by the host activity to hear about closes made through closeIfOpen; it is called
     * before the drawer itself is closed.
     */
    public interface DrawerCloseListener {
        void onDrawerClose();
    }

    /**
     * Implemented by item views of the adapter that react to how far the drawer is open; getView
     * only calls setOpened, never open or close.
     */
    public interface OpenableView {

        /**
         * Applied offset from 0 to 1
         */
        void setOpened(float offset);

        void open();

        void close();
    }

    /**
     * Basic adapter for category nodes
     */
    public static abstract class CategoryNodeAdapter
        extends ArrayAdapter<CategoryNode> {

        /**
         * Stored on each item view under the holder tag id, so recycled rows skip the view
         * lookups; titleView and thumbView are null when the layout lacks those ids, and
         * childViews is null when the inflated root is not a ViewGroup.
         */
        static class ViewHolder {
            TextView titleView;
            ImageView thumbView;
            List<View> childViews = null;
        }

        /**
         * Views carrying this tag string are made INVISIBLE for leaf nodes and VISIBLE for nodes
         * with children; INVISIBLE keeps their space, so the row layout does not shift.
         */
        static String invisibleTag = "invisible_on_category_node_childs_empty";

        /**
         * Minimum Picasso target size in pixels, shared by every adapter instance because the
         * fields are static; -1 means not loaded yet, and loadDimensions fills both from dimension
         * resources on the first getView.
         */
        static int minPicassoWidth = -1;
        static int minPicassoHeight = -1;

        /**
         * Fraction passed to {@link OpenableView} items.
         * Set negative value to skip this feature.
         */
        float openedFraction = -1f;

        /**
         * Passes 0 as the layout resource because getView is overridden and inflates
         * getLayoutResId itself.
         */
        public CategoryNodeAdapter(Context context, List<CategoryNode> objects) {
            super(context, 0, objects);
        }

        /**
         * Takes effect as each row is next bound in getView; values outside 0..1 turn the
         * setOpened call off.
         */
        public void setOpenedFraction(float x) {
            openedFraction = x;
        }

        /**
         * Only rows whose node data is a KSection get title, thumbnail and child visibility bound;
         * rows with other data are returned as created or recycled, with only the opened fraction
         * applied.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            loadDimensions();
            View view = convertView;

            if (convertView == null) {
                view = createItemView(parent);
            }

            CategoryNode item = getItem(position);
            Object data = item.getData();

            if (data instanceof KSection) {
                KSection section = (KSection) data;

                // A recycled convertView comes from this adapter's createItemView, so the holder
                // tag is present on it.
                ViewHolder holder = (ViewHolder) view.getTag(ResourceIds.IdRes.holder);

                if (holder.titleView != null) {
                    holder.titleView.setText(section.mTitle);
                }
                if (holder.thumbView != null) {
                    if (TextUtils.isEmpty(section.mThumb)) {
                        /**
                         * In case it's recycled view
                         */
                        Picasso.with(getContext()).cancelRequest(holder.thumbView);
                        holder.thumbView.setImageDrawable(null);
                    } else {
                        // Before layout the view reports a width and height of 0, so the resource
                        // minimum is used instead; for example, a 0x0 view with minimums of 120x90
                        // is requested at 120x90, while a laid-out 300x200 view keeps 300x200.
                        int width  = Math.max(holder.thumbView.getWidth(), minPicassoWidth);
                        int height = Math.max(holder.thumbView.getHeight(), minPicassoHeight);

                        RequestCreator rc = Picasso.with(getContext()).load(section.mThumb);

                        // When either size is not positive, the image loads with no resize or crop
                        // at all.
                        if (width > 0 && height > 0) {
                            // A face center found in the thumb info crops around that point;
                            // without one, the crop falls back to a plain center crop at the same
                            // size.
                            PointF center = FaceCenters.getCenter(section.getThumbInfo());
                            if (center != null) {
                                rc.transform(new CenterCropToPointTransformation(width, height, center));
                            } else {
                                rc.resize(width, height);
                                rc.centerCrop();
                            }
                        }

                        rc.into(holder.thumbView);
                    }
                }

                // Leaf nodes have no children, so the tagged indicator views are hidden; nodes
                // with children show them again, which matters for recycled rows.
                if (holder.childViews != null) {
                    if (item.isLeaf()) {
                        for (View childView: holder.childViews) {
                            childView.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        for (View childView: holder.childViews) {
                            childView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            /**
             * Passes the opened fraction to items that support it.
             */
            if (view instanceof OpenableView) {
                // The default of -1 skips this, so rows keep whatever openness they already had.
                if (openedFraction >= 0f && openedFraction <= 1f) {
                    ((OpenableView) view).setOpened(openedFraction);
                }
            }

            return view;
        }

        /**
         * Inflates with attachToRoot false so the list can add the row itself; the tagged views
         * are collected once here and reused on every bind of this row.
         */
        View createItemView(ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);

            View view = inflater.inflate(getLayoutResId(), parent, false);

            ViewHolder holder = new ViewHolder();
            holder.titleView = (TextView) view.findViewById(ResourceIds.IdRes.title);
            holder.thumbView = (ImageView) view.findViewById(ResourceIds.IdRes.thumb);

            if (view instanceof ViewGroup) {
                holder.childViews = new ArrayList<>();
                collectTaggedViews((ViewGroup) view, holder.childViews);
            }

            view.setTag(ResourceIds.IdRes.holder, holder);

            return view;
        }

        /**
         * Walks the view tree depth first, adding each view whose tag equals invisibleTag,
         * starting with the root passed in.
         */
        private static void collectTaggedViews(ViewGroup source, List<View> output) {
            if (invisibleTag.equals(source.getTag())) {
                output.add(source);
            }
            int childCount = source.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = source.getChildAt(i);
                if (invisibleTag.equals(child.getTag())) {
                    output.add(child);
                }
                if (child instanceof ViewGroup) {
                    collectTaggedViews((ViewGroup) child, output);
                }
            }
        }

        /**
         * Here we load dimensions for picasso
         */
        void loadDimensions() {
            // If either value is still -1, both are reloaded; after that the static values persist
            // for every adapter in the process.
            if (minPicassoWidth == -1
                    || minPicassoHeight == -1) {
                Resources resources = getContext().getResources();

                minPicassoWidth = resources.getDimensionPixelSize(
                        ResourceIds.DimenRes.e_category__picasso__min_width);
                minPicassoHeight = resources.getDimensionPixelSize(
                        ResourceIds.DimenRes.e_category__picasso__min_height);
            }
        }

        /**
         * Returns layout resource id which will be used for a single item
         */
        abstract int getLayoutResId();
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; every method here that uses it checks for
     * null, so calls outside that window do nothing.
     */
    protected CategoryDrawerView drawerView = null;

    /**
     * <p>
     *     Use it to create fragment for specified view
     * </p>
     *
     * @param context context used to build the category tree.
     * @param view must be an instance of {@link CategoryDrawerFrameLayout}, method gets
     *             needed config from it.
     *
     * @return null, if the panel mode is not supported
     */
    public static Fragment createForView(Context context, View view) {
        // Any other view type throws, so the documented null return only happens for a panel mode
        // not matched below.
        if (!(view instanceof CategoryDrawerFrameLayout)) {
            throw new RuntimeException("Hey developer, CategoryDrawerFrameLayout supported!");
        }

        CategoryDrawerFrameLayout drawer = (CategoryDrawerFrameLayout) view;
        CategoryDrawerView.Config config = drawer.getConfig();

        CategoryDrawerView.Config.PanelMode panelMode = config.getPanelMode();

        // The one-panel mode and the last mode listed also get a category list built from the
        // context at creation time; the other modes receive only the config.
        if (panelMode == CategoryDrawerView.Config.PanelMode.ONE_PANEL) {
            return OnePanelCategoryDrawerFragment.newInstance(
                    config,
                    CategoryUtils.generateCategories(context)
            );
        } else if (panelMode == CategoryDrawerView.Config.PanelMode.TWO_PANEL) {
            return TwoPanelCategoryDrawerFragment.create(config);
        } else if (panelMode == CategoryDrawerView.Config.PanelMode.ANIMATED_TWO_PANEL) {
            return AnimatedTwoPanelCategoryDrawerFragment.setConfig(config);
        } else if (panelMode == CategoryDrawerView.Config.PanelMode.THREE_PANEL) {
            return ThreePanelCategoryDrawerFragment.setConfig(config);
        } else if (panelMode == CategoryDrawerView.Config.PanelMode.MULTI_PANEL) {
            return MultiPanelCategoryDrawerFragment.setConfig(config);
        } else if (panelMode == CategoryDrawerView.Config.PanelMode.MULTI_PANEL_PSYCHOLOGY) {
            return MultiPanelPsyCategoryDrawerFragment.newInstance(config);
        } else if (panelMode == CategoryDrawerView.Config.PanelMode.MAXIM) {
            return MaximCategoryDrawerFragment.setConfig(config);
        } else if (panelMode == CategoryDrawerView.Config.PanelMode.MARIE_CLAIRE) {
            return MarieClaireCategoryDrawerFragment.newInstance(
                    config,
                    CategoryUtils.generateCategories(context)
            );
        }

        return null;
    }

    /**
     * Replaces any existing arguments with a new Bundle holding only the config, under the same
     * key that getConfig2 reads; setArguments must run before the fragment is added.
     */
    public static Bundle putConfigArguments(Fragment fragment, CategoryDrawerView.Config config) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("com.m039.base.library.fragment.extra.config", config);
        fragment.setArguments(arguments);
        return arguments;
    }

    /**
     * Writes into the existing arguments Bundle, so the fragment must already have arguments, for
     * example from putConfigArguments.
     */
    private void setConfig(CategoryDrawerView.Config config) {
        Bundle arguments = getArguments();
        arguments.putParcelable("com.m039.base.library.fragment.extra.config", config);
    }

    /**
     * Expects an arguments Bundle; returns null when it lacks the config key, and onCreateView
     * uses that null to take the config from the container instead.
     */
    public CategoryDrawerView.Config getConfig2() {
        Bundle arguments = getArguments();
        return arguments.getParcelable("com.m039.base.library.fragment.extra.config");
    }

    /**
     * @return true - if drawer was open
     */
    public boolean closeIfOpen() {
        // The activity is told before closeDrawer runs, so its listener is called while the drawer
        // is still open.
        if (isDrawerOpen()) {
            Activity parentActivity = getActivity();

            if (parentActivity instanceof DrawerCloseListener) {
                ((DrawerCloseListener) parentActivity).onDrawerClose();
            }

            closeDrawer();

            return true;
        }

        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fragment without a config takes it from the container it is inflated into, but only
        // when that container is a CategoryDrawerFrameLayout.
        if ((container instanceof CategoryDrawerFrameLayout)
                && getConfig2() == null) {
            setConfig(((CategoryDrawerFrameLayout) container).getConfig());
        }

        Activity parentActivity = getActivity();

         CategoryDrawerView drawer = new CategoryDrawerView(
                parentActivity
        );
        drawer.setId(ResourceIds.IdRes.drawer);
        drawer.setHandlerView(ResourceIds.LayoutRes.f_category_drawer__handler);
        drawer.setDrawerView(ResourceIds.LayoutRes.f_category_drawer__drawer);
        drawer.setShadowView(ResourceIds.LayoutRes.f_category_drawer__shadow);

        // Called after the handler, drawer and shadow layout ids are set, so the drawer is created
        // with them.
        drawer.setConfigAndCreate(getConfig2());

        // Restores the category info text that onSaveInstanceState stored under the same key.
        if (savedInstanceState != null) {
            drawer.setCategoryInfo(savedInstanceState.getString("com.m039.base.library.fragment.extra.category_info"));
        }

        // Runs after setConfigAndCreate, so the head menu can be looked up inside the created
        // drawer.
        setupHeadMenuTouchDelegate(drawer);

        drawerView = drawer;

        return drawer;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The category tree is built off the UI thread and delivered back through runOnUiThread;
        // nothing is delivered if the fragment has no activity when the thread starts.
        new Thread() {
            @Override
            public void run() {
                final Activity parentActivity1 = getActivity();
                if (parentActivity1 != null) {
                    final CategoryNode node = CategoryUtils.getCategoryTree(parentActivity1);
                    parentActivity1.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onNodesLoaded(node);
                        }
                    });
                }
            }
        }.start();
    }

    /**
     * Hook for subclasses, called on the UI thread with the loaded tree; the base class does
     * nothing with it.
     */
    protected void onNodesLoaded(CategoryNode rootNode) {
        // nothing there
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Skipped once the view has been destroyed, so no category info is saved in that case.
        if (drawerView != null) {
            outState.putString("com.m039.base.library.fragment.extra.category_info", drawerView.getCategoryInfo());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        drawerView = null;
    }

    public boolean isDrawerOpen() {
        return drawerView != null ? drawerView.isOpen() : false;
    }

    public void closeDrawer() {
        if (drawerView != null) {
            drawerView.close();
        }
    }

    /**
     * Returns an empty list instead of null when the subclass reports no nodes.
     */
    public ArrayList<Category> getSelectedCategories() {
        CategoryNode[] selectedCategoryNodes = getSelectedCategoryNodes();

        return selectedCategoryNodes == null ?
                new ArrayList<Category>() :
                CategoryUtils.categoriesFromNodes(selectedCategoryNodes);
    }

    /**
     * The default reports a message to the crash reporter and yields no nodes, so subclasses are
     * expected to override this method or getSelectedCategories.
     */
    protected CategoryNode[] getSelectedCategoryNodes() {
        CrashUtil.reportMessage("You should override getSelectedCategoryNodes or getSelectedCategories");
        return new CategoryNode[0];
    }

    public void setCategoryInfo(CharSequence text) {
        if (drawerView != null) {
            drawerView.setCategoryInfo(text);
        }
    }

    public void resetCategoryInfo() {
        setCategoryInfo(getString(ResourceIds.StringRes.category__category_info__default));
    }

    /**
     * Enlarges the touch area of the 'head menu'
     */
    private void setupHeadMenuTouchDelegate(View drawer) {
        // Does nothing when the created drawer has no head menu view.
        View headMenu = drawer.findViewById(ResourceIds.IdRes.head_menu);

        if (headMenu != null) {
            final ViewGroup container = (ViewGroup) headMenu.getParent();
            final View finalHeadMenu = headMenu;
            // Posted so the hit rect is read after layout; before layout, getHitRect would give an
            // empty rect.
            container.post(new Runnable() {
                @Override
                public void run() {
                    Rect hitRect = new Rect();
                    finalHeadMenu.getHitRect(hitRect);
                    // For example, a 40x40 menu at (10,10) with an increment of 12 gets a delegate
                    // rect from (-2,-2) to (62,62), a 64x64 area whose touches go to the menu.
                    int inc = getHitRectInc();
                    hitRect.top -= inc;
                    hitRect.left -= inc;
                    hitRect.bottom += inc;
                    hitRect.right += inc;
                    TouchDelegate touchDelegate = new TouchDelegate(hitRect, finalHeadMenu);
                    // The delegate is set on the menu's direct parent and replaces any delegate
                    // that parent had, since a view holds only one.
                    container.setTouchDelegate(touchDelegate);
                }

                int getHitRectInc() {
                    return finalHeadMenu
                            .getContext()
                            .getResources()
                            .getDimensionPixelSize(ResourceIds.DimenRes.category__head_menu__hit_rect_inc_delta);
                }
            });
        }
    }

    /** The name of the node checked in the list, or null with no list or nothing checked. */
    protected static String checkedName(ListView listView) {
        if (listView != null) {
            final int position = listView.getCheckedItemPosition();
            if (position != ListView.INVALID_POSITION) {
                final CategoryNode node = (CategoryNode) listView.getItemAtPosition(position);
                if (node != null) {
                    return node.getName();
                }
            }
        }
        return null;
    }

    protected static void selectItemAt(Activity activity, AdapterView<?> view, int position) {
        Object selected = view.getItemAtPosition(position);
        notifySelected(activity, selected);
    }

    /**
     * A CategoryNode is copied into a new Category and the call recurses once into the Category
     * branch; any other type, including null, is ignored.
     */
    public static void notifySelected(Context context, Object category) {
        if (category instanceof CategoryNode) {
            Category transform = new Category();
            transform.copyFrom((CategoryNode) category);
            notifySelected(context, transform);
        } else if (category instanceof Category) {
            notifyCategoriesSelected(context, new Category[] {(Category) category});
        }
    }

    /**
     * Copies each node into a new Category; nothing happens unless the context implements
     * CategoriesListener.
     */
    public static void notifyNodesSelected(Context context, CategoryNode[] data) {
        if (context instanceof CategoriesListener) {
            ArrayList<Category> categories = new ArrayList<>();
            for (CategoryNode node: data) {
                Category category = new Category();
                category.copyFrom(node);
                categories.add(category);
            }
            ((CategoriesListener) context).onCategoriesSelected(categories);
        }
    }

    /**
     * Null data still notifies the listener, with an empty list.
     */
    public static void notifyCategoriesSelected(Context context, Category[] data) {
        if (context instanceof CategoriesListener) {
            ArrayList<Category> list = new ArrayList<>();
            if (data != null) {
                list.addAll(Arrays.asList(data));
            }
            ((CategoriesListener) context).onCategoriesSelected(list);
        }
    }

    /**
     * Shorthand for
     * 1) casting to adapter
     * 2) calling getPosition(object).
     */
    protected static int positionOf(Object view, CategoryNode object) {
        // Returns -1, as ArrayAdapter.getPosition does for a missing item, when either argument is
        // null or the adapter is not a CategoryNodeAdapter.
        if (view == null) {
            return -1;
        }

        if (object == null) {
            return -1;
        }

        int position = -1;

        ListAdapter adapter = AdapterViewHelper.getAdapter2(view);

        if (adapter instanceof CategoryNodeAdapter) {
            position = ((CategoryNodeAdapter) adapter).getPosition(object);
        }

        return position;
    }
}
