/*
 * Runs a ViewPager adapter whose page objects are the page views themselves and keeps detached
 * pages in a pool for reuse. destroyItem detaches a page, notifies it through onRecycle and pools
 * it. instantiateItem takes the newest pooled page, notifies it through onObtain and hands it to
 * the subclass's instantiateView to be filled for the new position. Each attached page carries its
 * position as a view tag, which getItemPosition returns and updateChildPositions uses to refill
 * pages in place.
 */
package com.m039.base.library.adapter;

import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.m039.base.library.resources3.AppResources;
import com.m039.base.library.widget.preview.PreviewView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public abstract class RecyclingPageAdapter extends PagerAdapter {
    /**
     * Pool of detached pages, held weakly so the garbage collector can still reclaim them, and
     * used as a stack.
     */
    ArrayList<WeakReference<View>> views = new ArrayList();

    @Override
    public boolean isViewFromObject(View view, Object object) {
        final boolean b = view == object;
        logDebug("isViewFromObject : %s", b);
        return b;
    }

    void recycleView(View view) {
        if (view instanceof PreviewView.ViewPool.Recyclable) {
            ((PreviewView.ViewPool.Recyclable) view).onRecycle();
        }

        views.add(new WeakReference<View>(view));
    }

    /**
     * Pops the newest page. A cleared reference is dropped and the next one is tried, so a pool of
     * [A, cleared B] returns A and is left empty. Returns null when the pool is empty.
     */
    View takeReserveView() {
        int itemCount = views.size();
        if (itemCount > 0) {
            WeakReference<View> ref = views.get(itemCount - 1);
            views.remove(itemCount - 1);

            View v = ref.get();
            if (v != null) {
                if (v instanceof PreviewView.ViewPool.Recyclable) {
                    ((PreviewView.ViewPool.Recyclable) v).onObtain();
                }
            } else {
                // reference was cleared, try the next one
                v = takeReserveView();
            }
            return v;
        }

        return null;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String logStr = String.format("container %s, position %s", container, position);

        View v = takeReserveView();

        if (v == null) {
            logStr += "\n  no reserve";
            v = instantiateView(position, null, container);

        } else {
            logStr += "\n  taken from reserve";
            v = instantiateView(position, v, container);
        }

        logStr += "\n  result = " + v;

        // The subclass may already have attached the view, and adding a view that already has a
        // parent throws IllegalStateException.
        if (v.getParent() == null) {
            container.addView(v);
        }

        logDebug("instantiateItem : %s", logStr);

        if (v != null) {
            v.setTag(AppResources.Id.position, position);
        }
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        String logStr = String.format("destroyItem : container %s, position %s, object %s ",
                container,
                position, object);

        if (object instanceof View) {
            View v = (View) object;

            ViewGroup parent = (ViewGroup) v.getParent();
            if (parent != null)
                parent.removeView(v);

            recycleView(v);

            // Clearing the tag makes getItemPosition fall back to the default for this pooled
            // view.
            v.setTag(AppResources.Id.position, null);
        }

        logDebug("destroyItem: %s", logStr);
    }

    @Override
    public int getItemPosition(Object object) {
        Integer itPos = null;

        if (object instanceof View) {
            itPos = (Integer) ((View) object).getTag(AppResources.Id.position);
        }

        // Untagged objects get PagerAdapter's default, POSITION_UNCHANGED.
        if (itPos == null)
            itPos = super.getItemPosition(object);

        logDebug("getItemPosition: position %s, object %s", itPos, object);
        return itPos;
    }

    public abstract View instantiateView(int position, View reserve, ViewGroup parent);

    /**
     * Rebinds the attached children at their stored positions.
     *
     * @param itemsRoot
     */
    public void updateChildPositions(ViewGroup itemsRoot) {
        if (itemsRoot != null) {
            int childCount = itemsRoot.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = itemsRoot.getChildAt(i);
                int position = getItemPosition(child);
                // Children without a stored position get a negative value and are skipped.
                if (position >= 0)
                    instantiateView(position, child, itemsRoot);
            }
        }

        // Calls the parent method directly, so the logging override is not involved.
        super.notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        logDebug("notifyDataSetChanged");
        super.notifyDataSetChanged();
    }

    void logDebug(final String msgFormat, final Object... args) {
        Log.d("m039-BasePageAdapter", String.format("PageViewAdapter | " + msgFormat, args));
    }
}
