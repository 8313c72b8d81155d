/*
 * An ImageView that can reshape its image: shape 1 clips it to a centred circle, shape 2 erases
 * its two bottom corners into quarter-circle curves, and any other value draws normally. The
 * corner radius is static and read from a dimension resource, so each construction overwrites it
 * for all instances.
 */
package com.m039.wth;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Path.Direction;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.m039.base.library.resources5.Resources2;

public class WImageView extends ImageView {

	static float radius = 0;
	static Paint keep = new Paint(Paint.ANTI_ALIAS_FLAG);
	static Paint cut = new Paint(Paint.ANTI_ALIAS_FLAG);

	static {
		keep.setStyle(Style.FILL);
		keep.setColor(Color.RED);
		keep.setStrokeWidth(0);
		keep.setAlpha(255);
		keep.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
	}

	static {
		cut.setStyle(Style.FILL);
		cut.setColor(Color.RED);
		cut.setStrokeWidth(0);
		cut.setAlpha(255);
		cut.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
	}

	public WImageView(Context context) {
		super(context);
		radius = getResources().getDimension(
				Resources2.DimenIds.wimage_radius);
	}

	public WImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		radius = getResources().getDimension(
				Resources2.DimenIds.wimage_radius);

		TypedArray typedArray = context
				.obtainStyledAttributes(
						attrs,
						Resources2.StyleableIds.WImageView);

		// Index 0 of the WImageView styleable picks the shape; when the attribute is absent it
		// gives 0, the plain drawing.
		shape = typedArray.getInteger(0, 0);

		typedArray.recycle();
	}

	int shape = 0;

	@Override
	protected void onDraw(Canvas canvas) {

		float canvasWidth = getWidth();
		float canvasHeight = getHeight();

		if (shape == 1) {
			Path path = new Path();

			int left = 0;
			int top = 0;
			int right = getWidth();
			int bottom = getHeight();

			// Radius is the smaller half-side: a 200x100 view gets radius 50, so the circle fits
			// inside the view.
			path.addCircle(
					(left + right) / 2,
					(bottom + top) / 2,
					Math.min((right - left) / 2, (bottom - top) / 2),
					Direction.CW);

			// HAS_ALPHA | FULL_COLOR layer flags
			canvas.saveLayer(0, 0, canvasWidth, canvasHeight, null, 12);

			canvas.clipPath(path);

			super.onDraw(canvas);

			canvas.restore();
		} else if (shape == 2) {
			Path clipPath = new Path();

			int left = 0;
			int top = 0;
			int right = getWidth();
			int bottom = getHeight();

			float r = WImageView.radius;

			RectF box = new RectF();

			box.set(left, bottom - r * 2, left + r * 2, bottom);

			// With forceMoveTo the arc starts a new contour: the quarter from 90° (bottom) to 180°
			// (left) of the 2r box in the bottom-left corner, and lineTo the corner then close
			// encloses the sliver outside the curve. With r = 10 on a 100x50 view the arc runs
			// from (10,50) to (0,40).
			clipPath.arcTo(box, 90, 90, true);
			clipPath.lineTo(left, bottom);

			clipPath.close();

			box.set(right - r * 2, bottom - r * 2, right, bottom);

			// Mirror image at the bottom-right: 0° to 90° runs from the box's right point to its
			// bottom point.
			clipPath.addArc(box, 0, 90);
			clipPath.lineTo(right, bottom);

			clipPath.close();

			// HAS_ALPHA | FULL_COLOR layer flags
			int saveFlags = 12;

			canvas.saveLayer(0, bottom - radius, canvasWidth, canvasHeight,
					null, saveFlags);

			super.onDraw(canvas);

			// The cut paint uses DST_OUT, so filling both slivers clears the image pixels beneath
			// them in the layer.
			canvas.drawPath(clipPath, cut);

			canvas.restore();
		} else {
			super.onDraw(canvas);
		}
	}
}
