/*
 * A HorizontalScrollView that reports each scroll change twice: the raw offsets go to an optional
 * ScrollChangedListener, then a fraction of the scrollable width goes to an optional
 * ScrollPositionListener. Each slot holds one listener, and setting a new one replaces the old.
 */
package com.m039.wth;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.HorizontalScrollView;

public class WHorizontalScrollView extends HorizontalScrollView {

	private ScrollChangedListener scrollListener = null;
	private ScrollPositionListener positionListener = null;

	public WHorizontalScrollView(Context context) {
		super(context);
	}

	public WHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public WHorizontalScrollView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public static interface ScrollChangedListener {
		void onScrolled(WHorizontalScrollView scrollView, int l, int t, int oldl,
				int oldt);
	};

	public void setOnScrollChangedListener(ScrollChangedListener l) {
		scrollListener = l;
	}

	public static interface ScrollPositionListener {
		void onPositionChanged(WHorizontalScrollView scrollView, float position);
	};

	public void setOnScrollPositionChangedListener(ScrollPositionListener l) {
		positionListener = l;
	}

	final static String TAG = "m039-WHorizontalScrollView";

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		Log.d(TAG, String.format("onScrollChanged: l %s, t %s, range %s", l, t,
				computeHorizontalScrollRange()));

		if (scrollListener != null) {
			scrollListener.onScrolled(this, l, t, oldl, oldt);
		}

		int childCount = getChildCount();
		// With no child there is no content width, so no position is reported.
		if (childCount >= 1) {
			View last = getChildAt(childCount - 1);

			// The divisor is the last child's right edge minus the view width, which is the
			// farthest scroll offset: a 1000 px child in a 400 px view gives 600, so l = 300
			// yields 0.5.
			float p = (float)l / (last.getRight() - getWidth());

			notifyScrollPosition(p);
		}
	}

	protected void notifyScrollPosition(float position) {
		Log.d(TAG, String.format("onScrollPositionChanged: p %s", position));

		if (positionListener != null) {
			positionListener.onPositionChanged(this, position);
		}
	}
}
