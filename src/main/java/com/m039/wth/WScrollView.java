/*
 * A ScrollView that forwards each scroll change, after the default handling, to at most one
 * ScrollChangedListener with the new and old left and top offsets. Setting a listener replaces the
 * previous one, and null turns forwarding off.
 */
package com.m039.wth;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class WScrollView extends ScrollView {

	private ScrollChangedListener scrollListener;

	public WScrollView(Context context) {
		super(context);
	}

	public WScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public WScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public static interface ScrollChangedListener {
		void onScrolled(WScrollView scrollView, int l, int t, int oldl,
				int oldt);
	};

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);

		if (scrollListener != null) {
			scrollListener.onScrolled(this, l, t, oldl, oldt);
		}
	}

	public void setOnScrollChangedListener(ScrollChangedListener l) {
		scrollListener = l;
	}
}
