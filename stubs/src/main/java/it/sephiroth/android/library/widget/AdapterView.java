// Stand-in for the HListView library (it.sephiroth.android.library.widget, not served by any
// registry): the adapter view base with its own item click listener type.
package it.sephiroth.android.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SoundEffectConstants;
import android.view.View;
import android.widget.Adapter;

public abstract class AdapterView<T extends Adapter> extends android.widget.AdapterView<T> {

    /** Told when an item is clicked. */
    public interface OnItemClickListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    private OnItemClickListener mOnItemClickListener;

    public AdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public boolean performItemClick(View view, int position, long id) {
        boolean handled = super.performItemClick(view, position, id);
        if (mOnItemClickListener != null) {
            if (!handled) {
                playSoundEffect(SoundEffectConstants.CLICK);
            }
            mOnItemClickListener.onItemClick(this, view, position, id);
            handled = true;
        }
        return handled;
    }
}
