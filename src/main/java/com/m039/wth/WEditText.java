/*
 * An EditText that applies an optional font name from its layout attributes and lets one listener
 * intercept keys before the input method handles them.
 */
package com.m039.wth;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

import com.m039.base.library.Utils;
import com.m039.base.library.resources5.Resources2;

public class WEditText extends EditText {

	KeyPreImeListener keyPreImeListener = null;

	public WEditText(Context context) {
		super(context);
	}

	public WEditText(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray typedArray = context.obtainStyledAttributes(
				attrs,
				Resources2.StyleableIds.WEditText);

		// Index 0 of the WEditText styleable holds the font name; it is null when the attribute is
		// absent, which keeps the default typeface.
		String fontName = typedArray.getString(0);

		typedArray.recycle();

		if (fontName != null) {
			setTypeface(fontName);
		}
	}

	public void setTypeface(String fontName) {
		Utils.setFont(this, fontName);
	}

	public static interface KeyPreImeListener {
		boolean handleKeyPreIme(int keyCode, KeyEvent event);
	}

	public void setOnKeyPreImeListener(KeyPreImeListener keyPreImeListener) {
		this.keyPreImeListener = keyPreImeListener;
	}

	@Override
	public boolean onKeyPreIme(int keyCode, KeyEvent event) {
		// A listener returning true consumes the key; false, or no listener, falls through to the
		// default EditText handling.
		if (keyPreImeListener != null) {
			if (keyPreImeListener.handleKeyPreIme(keyCode, event)) {
				return true;
			}
		}
		return super.onKeyPreIme(keyCode, event);
	}
}
