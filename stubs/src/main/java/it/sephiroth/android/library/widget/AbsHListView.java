// Stand-in for the HListView library (it.sephiroth.android.library.widget, not served by any
// registry): lays out its adapter's items in a row, scrolls them by dragging, reports item clicks
// and scrolls, and keeps the checked and selected items (android:choiceMode is read from XML).
package it.sephiroth.android.library.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Checkable;
import android.widget.ListAdapter;

import java.util.ArrayList;

/**
 * Lays out the adapter's items in a row and scrolls them only by dragging. In this stub a released
 * drag stops at once, while the library's list, like Android's AbsListView, keeps moving in a
 * fling after a fast release.
 */
public abstract class AbsHListView extends AdapterView<ListAdapter> {

    /** Told when the list scrolls. */
    public interface OnScrollListener {
        int SCROLL_STATE_IDLE = 0;
        /**
         * The library's listener, like AbsListView.OnScrollListener, also defines
         * SCROLL_STATE_FLING; this stub has no such constant and reports only idle and touch
         * scroll.
         */
        int SCROLL_STATE_TOUCH_SCROLL = 1;

        void onScrollStateChanged(AbsHListView view, int scrollState);

        void onScroll(AbsHListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
    }

    private ListAdapter mAdapter;
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            requestLayout();
        }
    };
    /** Width of each item, measured in onMeasure. */
    private int[] mItemWidths = new int[0];
    /** Distance scrolled from the start of the first item, in pixels. */
    private int mScroll;
    private int mFirst;
    private int mChoiceMode;
    private final SparseBooleanArray mCheckStates = new SparseBooleanArray();
    private int mSelectedPosition = INVALID_POSITION;
    private OnScrollListener mOnScrollListener;
    private final ArrayList<View> mScrap = new ArrayList<View>();

    private final int mTouchSlop;
    private float mDownX;
    private float mLastX;
    private boolean mDragging;

    public AbsHListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        if (attrs != null) {
            mChoiceMode = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "choiceMode",
                    AbsListView.CHOICE_MODE_NONE);
        }
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        mScrap.clear();
        mCheckStates.clear();
        mSelectedPosition = INVALID_POSITION;
        mScroll = 0;
        removeAllViewsInLayout();
        requestLayout();
    }

    @Override
    public int getCount() {
        return mAdapter != null ? mAdapter.getCount() : 0;
    }

    @Override
    public int getFirstVisiblePosition() {
        return mFirst;
    }

    @Override
    public int getLastVisiblePosition() {
        return mFirst + getChildCount() - 1;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        mOnScrollListener = listener;
        reportScroll();
    }

    // Choice and selection

    /** AbsListView.CHOICE_MODE_NONE, _SINGLE or _MULTIPLE. */
    public void setChoiceMode(int choiceMode) {
        mChoiceMode = choiceMode;
        mCheckStates.clear();
        updateCheckedChildren();
    }

    public void setItemChecked(int position, boolean value) {
        if (mChoiceMode == AbsListView.CHOICE_MODE_NONE) {
            return;
        }
        if (mChoiceMode == AbsListView.CHOICE_MODE_SINGLE && value) {
            mCheckStates.clear();
        }
        if (value) {
            mCheckStates.put(position, true);
        } else {
            mCheckStates.delete(position);
        }
        updateCheckedChildren();
    }

    /** The checked item in single choice mode, otherwise INVALID_POSITION. */
    public int getCheckedItemPosition() {
        if (mChoiceMode == AbsListView.CHOICE_MODE_SINGLE && mCheckStates.size() == 1) {
            return mCheckStates.keyAt(0);
        }
        return INVALID_POSITION;
    }

    @Override
    public int getSelectedItemPosition() {
        return mSelectedPosition;
    }

    @Override
    public View getSelectedView() {
        return getChildAt(mSelectedPosition - mFirst);
    }

    @Override
    public void setSelection(int position) {
        setSelectionInt(position);
    }

    /** Selects the item and scrolls it into view. */
    public void setSelectionInt(int position) {
        if (position < 0 || position >= getCount()) {
            return;
        }
        mSelectedPosition = position;
        if (position < mItemWidths.length) {
            int left = 0;
            for (int i = 0; i < position; i++) {
                left += mItemWidths[i];
            }
            int inner = getWidth() - getPaddingLeft() - getPaddingRight();
            if (left < mScroll) {
                mScroll = left;
            } else if (left + mItemWidths[position] > mScroll + inner) {
                mScroll = left + mItemWidths[position] - inner;
            }
        }
        requestLayout();
        invalidate();
    }

    @Override
    public boolean performItemClick(View view, int position, long id) {
        if (mChoiceMode == AbsListView.CHOICE_MODE_SINGLE) {
            setItemChecked(position, true);
        } else if (mChoiceMode == AbsListView.CHOICE_MODE_MULTIPLE) {
            setItemChecked(position, !mCheckStates.get(position));
        }
        return super.performItemClick(view, position, id);
    }

    // Measure and layout

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        int total = 0;
        int maxHeight = 0;
        mItemWidths = new int[count];
        for (int pos = 0; pos < count; pos++) {
            View v = obtainView(pos);
            measureItem(v, heightMeasureSpec);
            mItemWidths[pos] = v.getMeasuredWidth();
            total += mItemWidths[pos];
            maxHeight = Math.max(maxHeight, v.getMeasuredHeight());
            recycle(v);
        }
        setMeasuredDimension(
                resolveSize(getPaddingLeft() + total + getPaddingRight(), widthMeasureSpec),
                resolveSize(getPaddingTop() + maxHeight + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutItems();
    }

    private void layoutItems() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            recycle(getChildAt(i));
        }
        removeAllViewsInLayout();

        int count = Math.min(getCount(), mItemWidths.length);
        int inner = getWidth() - getPaddingLeft() - getPaddingRight();
        int total = 0;
        for (int pos = 0; pos < count; pos++) {
            total += mItemWidths[pos];
        }
        mScroll = Math.max(0, Math.min(mScroll, total - inner));

        int heightSpec = MeasureSpec.makeMeasureSpec(getHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        int first = -1;
        int x = getPaddingLeft() - mScroll;
        for (int pos = 0; pos < count && x < getPaddingLeft() + inner; pos++) {
            int w = mItemWidths[pos];
            if (x + w > getPaddingLeft()) {
                if (first < 0) {
                    first = pos;
                }
                View v = obtainView(pos);
                ViewGroup.LayoutParams lp = v.getLayoutParams() != null ? v.getLayoutParams() : generateDefaultLayoutParams();
                addViewInLayout(v, -1, lp, true);
                v.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                        getChildMeasureSpec(heightSpec, 0, lp.height));
                v.layout(x, getPaddingTop(), x + w, getPaddingTop() + v.getMeasuredHeight());
                setChecked(v, pos);
            }
            x += w;
        }
        mFirst = Math.max(first, 0);
        reportScroll();
    }

    private void measureItem(View v, int heightMeasureSpec) {
        ViewGroup.LayoutParams lp = v.getLayoutParams() != null ? v.getLayoutParams() : generateDefaultLayoutParams();
        int widthSpec = lp.width >= 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int height = lp.height == ViewGroup.LayoutParams.MATCH_PARENT ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.height;
        v.measure(widthSpec, getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), height));
    }

    /** A view for the item, reusing a laid-off one when the adapter has one view type. */
    private View obtainView(int pos) {
        View convertView = null;
        if (mAdapter.getViewTypeCount() == 1 && !mScrap.isEmpty()) {
            convertView = mScrap.remove(mScrap.size() - 1);
        }
        return mAdapter.getView(pos, convertView, this);
    }

    private void recycle(View v) {
        if (mAdapter != null && mAdapter.getViewTypeCount() == 1) {
            mScrap.add(v);
        }
    }

    private void setChecked(View v, int pos) {
        if (mChoiceMode != AbsListView.CHOICE_MODE_NONE) {
            if (v instanceof Checkable) {
                ((Checkable) v).setChecked(mCheckStates.get(pos));
            } else {
                v.setActivated(mCheckStates.get(pos));
            }
        }
    }

    private void updateCheckedChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            setChecked(getChildAt(i), mFirst + i);
        }
    }

    private void reportScroll() {
        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll(this, mFirst, getChildCount(), getCount());
        }
    }

    // Touch: drag to scroll, tap to click an item

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    startDrag(ev);
                }
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    startDrag(ev);
                }
                if (mDragging) {
                    mScroll += (int) (mLastX - ev.getX());
                    mLastX = ev.getX();
                    layoutItems();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    // A release after a drag goes straight to idle here, with no fling step in
                    // between as the library has.
                    endDrag();
                } else {
                    clickAt(ev.getX());
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    endDrag();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void startDrag(MotionEvent ev) {
        mDragging = true;
        mLastX = ev.getX();
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (mOnScrollListener != null) {
            mOnScrollListener.onScrollStateChanged(this, OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        }
    }

    private void endDrag() {
        mDragging = false;
        if (mOnScrollListener != null) {
            mOnScrollListener.onScrollStateChanged(this, OnScrollListener.SCROLL_STATE_IDLE);
        }
    }

    /** Clicks the item whose column holds x. */
    private void clickAt(float x) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x >= child.getLeft() && x < child.getRight()) {
                int pos = mFirst + i;
                if (mAdapter.isEnabled(pos)) {
                    performItemClick(child, pos, mAdapter.getItemId(pos));
                }
                return;
            }
        }
    }
}
