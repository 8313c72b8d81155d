/*
 * A TextView whose layout attributes choose a font and three text rewrites applied on every
 * setText: spaces become line breaks, the first character is upper-cased, and max lines shrink to
 * what fits the view's height. A tag of "gone_on_empty" also hides the view for empty text, and
 * measuring retries once after a failure.
 */
package com.m039.wth;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.m039.base.library.Utils;
import com.m039.base.library.resources5.Resources2;

import java.util.ArrayList;
import java.util.List;

public class WTextView extends TextView {

	boolean fitToHeight = false;
	boolean capitalizeFirst = false;
	boolean wrapWordsOnNewline = false;

	public WTextView(Context context) {
		super(context);
	}

	public WTextView(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray typedArray = context.obtainStyledAttributes(
				attrs,
				Resources2.StyleableIds.WTextView);

		String fontName = typedArray.getString(0);
		// Indices 1 to 3 of the WTextView styleable hold the three flags, each false when absent.
		fitToHeight = typedArray.getBoolean(1, false);
		capitalizeFirst = typedArray.getBoolean(2, false);
		wrapWordsOnNewline = typedArray.getBoolean(3, false);

		typedArray.recycle();

		Log.d("m039-WTextView", "WTextView: fontName = " + fontName);

		if (fontName != null) {
			setTypeface(fontName);
		}
	}

	String fontName = "";

	public void setTypeface(String fontName) {
		Utils.setFont(this, fontName);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);

		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);

		try {
			super.onMeasure(MeasureSpec.makeMeasureSpec(width, widthMode),
					MeasureSpec.makeMeasureSpec(height, heightMode));
		} catch (Exception e) {
			Log.d("m039-WTextView", "text: " + getText());
			Log.d("m039-WTextView", String.format("w %d h %d", width, height));

			// Resetting to a plain String drops any spans. Because this runs through the
			// overridden setText, the rewrites are applied again. A second failure below is not
			// caught.
			setText(getText().toString());

			Utils.logLines("m039-WTextView", Log.getStackTraceString(e));

			super.onMeasure(MeasureSpec.makeMeasureSpec(width, widthMode),
					MeasureSpec.makeMeasureSpec(height, heightMode));
		}
	}

	Handler handler = new Handler();

	@Override
	public void setText(final CharSequence text, final BufferType type) {
		if ("gone_on_empty".equals(getTag())) {
			if (TextUtils.isEmpty(text)) {
				setVisibility(View.GONE);
			} else {
				setVisibility(View.VISIBLE);
			}
		}

		CharSequence setText = text;

		if (wrapWordsOnNewline && setText != null) {
			setText = setText.toString().replaceAll(" ", "\n");
		}

		if (fitToHeight) {
			// lift the limit until the laid out height is known
			setMaxLines(500);

			// Each call registers another one-shot listener. After the next layout it sets max
			// lines to the whole lines that fit the height, so 100 px over a 24 px line height
			// gives 4, and then it removes itself.
			getViewTreeObserver().addOnGlobalLayoutListener(
					new ViewTreeObserver.OnGlobalLayoutListener() {
						@Override
						public void onGlobalLayout() {
							int lines = getHeight() / getLineHeight();
							setMaxLines(lines);

							getViewTreeObserver().removeGlobalOnLayoutListener(
									this);
						}
					});
		}

		if (capitalizeFirst && setText != null && setText.length() > 0) {
			StringBuilder sb = new StringBuilder(setText);

			// Only the first character changes, but the StringBuilder copy holds characters only,
			// so any spans in the text are lost.
			sb.setCharAt(0, Character.toUpperCase(sb.charAt(0)));

			super.setText(sb, type);
		} else {
			super.setText(setText, type);
		}
	}

	List<Bitmap> mImages = new ArrayList<Bitmap>();

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		Log.d("m039-WTextView", "onDetachedFromWindow: mImages["
				+ mImages.size() + "]");

		// Bitmaps are recycled and the list is emptied, so a later detach does not recycle them
		// twice.
		for (Bitmap image : mImages) {
			image.recycle();
		}

		mImages.clear();
	}

}
