/*
 * Draws a repeated pattern drawable under each text line of an EditText, like ruled paper.
 * attachToEditText must be called first: it copies the view's top padding and line height and
 * loads the pattern, and draw does nothing until the pattern is set. draw steps down from the top
 * padding one line height at a time and paints the pattern only where that position falls inside
 * the canvas clip, so partial redraws touch only the rows being updated.
 */
package com.m039.base.library.drawing;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.EditText;

import com.m039.base.library.AppUtils;
import com.m039.base.library.resources4.ResourceIds;

public class EditLinesDrawable extends Drawable {
    static Paint linePaint;

    static {
        EditLinesDrawable.linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    int paddingTop = 0;
    int lineHeight = 10;
    Drawable patternDrawable = null;

    public EditLinesDrawable() {
        linePaint.setColor(Color.LTGRAY);
    }

    @Override
    public int getOpacity() {
        int opacity = PixelFormat.TRANSLUCENT;
        Log.d("m039-ShareEditDrawable", "opacity " + opacity);
        return opacity;
    }

    public void attachToEditText(EditText editText) {
        // Line positions are counted from below the compound padding so the first rule lines up
        // with the first row of text.
        paddingTop = editText.getCompoundPaddingTop();
        lineHeight = editText.getLineHeight();
        patternDrawable = AppUtils.getDrawableWithBounds(editText.getResources(), ResourceIds.Drawable2.share__pattern_bg);
    }

    @Override
    public void draw(Canvas canvas) {
        if (patternDrawable == null)
            return;

        int height = canvas.getHeight();
        int width = canvas.getWidth();

        // Number of rules that fit below the padding, e.g. height 300, padding 20 and line height
        // 40 give (300 - 20) / 40 = 7.
        int iterations = (height - paddingTop) / lineHeight;

        Rect bounds = canvas.getClipBounds();

        canvas.save();

        int y = paddingTop;
        int bHeight = patternDrawable.getIntrinsicHeight();
        for (int i = 0; i < iterations; ++i) {
            y += lineHeight;
            // Both comparisons are strict, so a rule lying exactly on the top or bottom edge of
            // the clip is not drawn.
            if (y > bounds.top  && y < bounds.bottom) {
                // Each rule spans the full canvas width and takes the pattern's own intrinsic
                // height, starting at the bottom of its text row.
                patternDrawable.setBounds(0, y, width, y + bHeight);
                patternDrawable.draw(canvas);
                Log.d("m039-ShareEditDrawable", "drawLine i " + i);
            }
        }

        canvas.restore();

        Log.d("m039-ShareEditDrawable", "draw, bounds " + canvas.getClipBounds());
    }

    @Override
    public void setAlpha(int alpha) {
        Log.d("m039-ShareEditDrawable", "alpha " + alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        Log.d("m039-ShareEditDrawable", "color-filter " + colorFilter);
    }
}
