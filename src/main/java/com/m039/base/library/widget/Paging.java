/*
 * Draws a row of small circles with one big circle laid over it, as a page indicator whose circle
 * count and big-circle position can both be animated. Paging holds the public state and two
 * CircleAnimator instances. onDraw asks CircleRow to draw the small circles and then to place the
 * big circle at the animated position. CircleRow reads the animated count on every frame, and each
 * animation step calls setValue, which posts an invalidate, so the row is redrawn as the count or
 * position changes. Circle sizes come from the loaded drawables' bounds, with fixed fallbacks when
 * a drawable is null.
 */
package com.m039.base.library.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.m039.base.library.AppUtils;
import com.m039.base.library.paging.R;

public class Paging extends View {

    /**
     * Last requested count; the count actually drawn is countAnimator's value, which can lie
     * between two integers during an animation.
     */
    int circleCount = 10;
    int circleCountMax = 100;
    int circleCountMin = 1;
    /**
     * Last requested position, stored unclamped; drawAt clamps the animated value into 0..count-1
     * when drawing.
     */
    float circlePosition = 0;
    /**
     * Milliseconds, returned by positionAnimator's getDuration override when an animation starts.
     */
    long circlePositionAnimateDuration = 800;
    long circleCountAnimateDuration = 600;

    Drawable smallCircleDrawable = null;
    Drawable bigCircleDrawable = null;

    CircleShape bigCircle;
    CircleShape smallCircle;
    CircleRow circleRow;
    CircleAnimator positionAnimator;
    CircleAnimator countAnimator;

    /**
     * Base for the drawn pieces; a shape draws at the canvas origin, so callers translate the
     * canvas first and use the sizes to centre it.
     */
    class Shape {

        void draw(Canvas canvas) {}
        float getWidth() { return 0; }
        float getHeight() { return 0; }
    }

    class SmallCircle extends CircleShape {

        SmallCircle() {
            getPaint().setColor(Color.GREEN);
        }

        Drawable getDrawable() { return smallCircleDrawable; }

        /**
         * Without a drawable the small circle is 10 wide, against the 50 of a plain CircleShape,
         * so the spacing formulas still give a positive gap of (50 - 10) / 2 = 20.
         */
        float getWidth() {
            return getDrawable() == null ? 10 : super.getWidth();
        }

        float getHeight() {
            return getDrawable() == null ? 10 : super.getHeight();
        }
    }

    class BigCircle extends CircleShape {

        /**
         * Has no size fallback of its own and uses CircleShape's 50 when no drawable is loaded.
         */
        Drawable getDrawable() { return bigCircleDrawable; }
    }

    /**
     * Lays out the small circles across the view. The row width is the view width minus the
     * big-small width difference, so a big circle centred over either end circle still fits inside
     * the view: at the last position it spans from W - big to W.
     */
    class CircleRow extends Shape {
        /**
         * Separate instances from Paging's own fields, but they read the same drawables through
         * the outer class, so they report the same sizes.
         */
        CircleShape smallCircle = new SmallCircle();
        CircleShape bigCircle = new BigCircle();

        float getAnimatedCircleCount() {
            // Reads the animated value, not circleCount, so the layout follows the count
            // animation; countAnimator must exist before the first draw, which both constructors
            // ensure.
            return Paging.this.countAnimator.value.getValue();
        }

        float getSpacing() {
            return Paging.this.getCircleSpacing();
        }

        float getOffset() {
            return Paging.this.getCircleStart();
        }

        // region getWidth
        float getWidth() {
            // Example with no drawables and a view 300 wide: spacing and offset are both 20, so
            // the row width is 260.
            return Paging.this.getWidth() - (getSpacing() + getOffset());
        }
        // endregion getWidth

        float getHeight() {
            return this.bigCircle.getHeight();
        }

        float getStep() {
            float circlesCount = getAnimatedCircleCount();

            // Distance between neighbouring small circles. Continuing the example with 3 circles:
            // (260 - 10) / 2 = 125. A count of 1 divides by zero and gives an infinite float;
            // drawAt avoids calling this for counts up to 2, and draw's loop runs zero times at a
            // count of 1.
            return (getWidth() - smallCircle.getWidth()) / (circlesCount - 1);
        }

        /**
         * Places a shape at a fractional position along the row, where 0 is the first small circle
         * and count - 1 the last.
         */
        void drawAt(Canvas canvas, Shape circle, float position) {
            float delta = 0;

            float pW = Paging.this.getWidth();
            float pH = Paging.this.getHeight();
            float circlesCount = getAnimatedCircleCount();
            float x;

            if (position < 0) {
                position = 0;
            } else if (position > circlesCount - 1) {
                position = circlesCount - 1;
            }

            canvas.save();

            // Only a shape whose width differs from the big circle gets the row's left inset. For
            // a small circle delta equals the spacing, matching where draw starts. The big circle
            // starts at 0, so its centre lines up with the small circle under it (big / 2 =
            // spacing + small / 2).
            if (circle.getWidth() != bigCircle.getWidth()) {
                delta = getSpacing() - (circle.getWidth() - smallCircle.getWidth()) / 2;
            }

            // For two circles or fewer the step is not used. At a count of 2 the third term
            // vanishes and x is (width - small) * position, the same as one full step. At a count
            // of 1 the position is clamped to 0 and the third term centres the shape in the view.
            // Counts between 1 and 2 during an animation slide between these two layouts.
            if (circlesCount <= 2) {
                x = getWidth() - smallCircle.getWidth();
                x = x * position + delta;
                x += (pW / 2 - circle.getWidth() / 2) * (2 - circlesCount);
            } else {
                // Example with the step of 125: position 1.5 puts the big circle at x = 187.5,
                // halfway between the second and third small circles.
                x = getStep() * position + delta;
            }

            canvas.translate(x, pH / 2 - circle.getHeight() / 2);
            circle.draw(canvas);

            canvas.restore();
        }

        /**
         * Draws the first small circle and then steps right once per remaining circle. Only the
         * integer part of the animated count is drawn while the step changes smoothly; for a count
         * of 3.5, three circles are drawn 250 / 2.5 = 100 apart.
         */
        void draw(Canvas canvas) {
            float pW = Paging.this.getWidth();
            float pH = Paging.this.getHeight();
            float circlesCount = getAnimatedCircleCount();
            int circlesCountInt;
            float step;
            float delta = getSpacing();

            canvas.save();
            // Same centring rule as drawAt for counts of two or less: at 1 the first circle sits
            // at the view centre, and from 2 upward it starts at the spacing.
            canvas.translate(circlesCount <= 2 ? delta + (pW / 2 - smallCircle.getWidth() / 2 - delta) * (2 - circlesCount) : delta, pH / 2 - smallCircle.getHeight() / 2);
            smallCircle.draw(canvas);

            // Truncation drops the fraction of an in-between count, so a new circle appears only
            // when the animated count reaches the next whole number.
            circlesCountInt = (int) (circlesCount - 1);
            step = getStep();
            for (int i = 0; i < circlesCountInt; i++) {
                canvas.translate(step, 0);
                smallCircle.draw(canvas);
            }

            canvas.restore();

            Log.d("demo-Paging", String.format("onDraw, pW=%s pH=%s w=%s h=%s", pW, pH, getWidth(), getHeight()));
        }
    }

    class CircleShape extends Shape {
        /**
         * The colour is used only when no drawable is set and the circle is painted directly.
         */
        Paint paint = new Paint();

        CircleShape() {
            paint.setColor(Color.BLUE);
        }

        Paint getPaint() { return paint; }

        float getWidth() {
            Drawable drawable = getDrawable();

            // The size is taken from the drawable's bounds, so a drawable whose bounds were never
            // set measures as zero; without a drawable it falls back to 50.
            return (drawable != null ? drawable.getBounds().width() : 50);
        }

        float getHeight() {
            Drawable drawable = getDrawable();

            return (drawable != null ? drawable.getBounds().height() : 50);
        }

        float getRadius() {
            return Math.min(getWidth() / 2, getHeight() / 2);
        }

        Drawable getDrawable() { return null; }

        void draw(Canvas canvas) {
            Drawable drawable = getDrawable();

            // A drawable draws within its own bounds on the translated canvas; the fallback circle
            // is centred in the width-by-height box.
            if (drawable != null) {
                drawable.draw(canvas);
            } else {
                canvas.drawCircle(getWidth() / 2, getHeight() / 2, getRadius(), getPaint());
            }
        }
    }

    /**
     * Holds one animated number. ObjectAnimator with the property name "value" drives it through
     * the public setValue, and each call posts an invalidate so every frame is redrawn.
     */
    class AnimatedValue extends AnimatorListenerAdapter {
        float oldValue;
        float targetValue;
        float value;

        public void setValue(float value) {
            this.value = value;

            Paging.this.postInvalidate();
        }

        public float getValue() {
            return value;
        }

        public void setTargetValue(float valueNew) {
            this.targetValue = valueNew;
        }

        public float getTargetValue() {
            return targetValue;
        }

        public float getOldValue() {
            return oldValue;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            Log.d("demo-Paging", String.format("getValueOld: %s, getValue: %s", getOldValue(), getValue()));
        }
    }

    /**
     * One reusable ObjectAnimator per animated property. The value starts at 0. The constructors
     * start the animated count at circleCount.
     */
    class CircleAnimator {
        AnimatedValue value = new AnimatedValue();
        ObjectAnimator animator = new ObjectAnimator();

        long getDuration() {
            return 500;
        }

        /**
         * Cancels any running animation first and restarts from the current, possibly
         * mid-animation, value, so a new request continues from where the shape is instead of
         * jumping.
         */
        private void startAnimation() {
            if (animator != null) {
                animator.cancel();
            }

            float oldValue = value.getValue();
            float targetValue = value.getTargetValue();

            // When the value already equals the target, nothing is started and no listener fires.
            if (oldValue != targetValue) {
                animator.setTarget(value);
                animator.setPropertyName("value");
                animator.setFloatValues(oldValue, targetValue);
                animator.setDuration(getDuration());
                // Removing before adding keeps the listener attached only once, even though the
                // same animator is reused for every request.
                animator.removeListener(value);
                animator.addListener(value);
                // Each animation waits 200 ms before it starts moving.
                animator.setStartDelay(200);
                animator.start();
            }
        }

        /**
         * Snaps to oldValue only when idle; while an animation runs, the current value is kept as
         * the new starting point. Without animate the value jumps straight to newValue.
         */
        void animate(float oldValue, float newValue, boolean animate) {
            if (!animator.isRunning()) {
                this.value.setValue(oldValue);
            }
            this.value.setTargetValue(newValue);
            if (animate) {
                startAnimation();
            } else {
                this.value.setValue(newValue);
            }
        }
    }

    public Paging(Context context) {
        super(context);

        setSmallCircleResource(R.drawable.small_circle);
        setBigCircleResource(R.drawable.big_circle);

        bigCircle = new BigCircle();
        smallCircle = new SmallCircle();
        circleRow = new CircleRow();

        {
            // The anonymous subclass reads its duration from the view each time an animation
            // starts, so a changed duration applies to the next animation.
            positionAnimator = new CircleAnimator() {
                @Override
                long getDuration() {
                    return getCirclePositionAnimateDuration();
                }
            };
        }

        {
            countAnimator = new CircleAnimator() {
                @Override
                long getDuration() {
                    return getCircleCountAnimateDuration();
                }
            };
        }

        // Written straight to the field so the first draw shows the initial count without an
        // animation.
        countAnimator.value.value = circleCount;
    }

    /**
     * Same setup as the one-argument constructor; attrs are passed only to View.
     */
    public Paging(Context context, AttributeSet attrs) {
        super(context, attrs);

        setSmallCircleResource(R.drawable.small_circle);
        setBigCircleResource(R.drawable.big_circle);

        bigCircle = new BigCircle();
        smallCircle = new SmallCircle();
        circleRow = new CircleRow();

        {
            positionAnimator = new CircleAnimator() {
                @Override
                long getDuration() {
                    return getCirclePositionAnimateDuration();
                }
            };
        }

        {
            countAnimator = new CircleAnimator() {
                @Override
                long getDuration() {
                    return getCircleCountAnimateDuration();
                }
            };
        }

        countAnimator.value.value = circleCount;
    }

    // region circle count
    public void setCircleCount(int value) {
        setCircleCount(value, false);
    }

    /**
     * Clamps to max first and then to min, so if min exceeds max the min wins. With the defaults,
     * 150 becomes 100 and 0 becomes 1. The animation starts from the previous integer count, or
     * from the current animated value if one is running.
     */
    public void setCircleCount(int value, boolean animate) {
        float oldValue = circleCount;

        this.circleCount = value;
        if (this.circleCount > getCircleCountMax()) {
            this.circleCount = getCircleCountMax();
        }
        if (this.circleCount <= getCircleCountMin()) {
            this.circleCount = getCircleCountMin();
        }

        float newValue = this.circleCount;

        countAnimator.animate(oldValue, newValue, animate);
    }

    public int getCircleCount() {
        return this.circleCount;
    }
    // endregion circle count

    public void setCircleCountMax(int value) {
        this.circleCountMax = value;
    }

    public int getCircleCountMax() {
        return this.circleCountMax;
    }

    public void setCircleCountMin(int value) {
        this.circleCountMin = value;
    }

    public int getCircleCountMin() {
        return this.circleCountMin;
    }

    public void setCirclePosition(float value) {
        setCirclePosition(value, false);
    }

    /**
     * Stored unclamped; drawAt clamps it into the row when drawing.
     */
    public void setCirclePosition(float value, boolean animate) {
        float oldValue = circlePosition;
        this.circlePosition = value;
        float newValue = circlePosition;

        positionAnimator.animate(oldValue, newValue, animate);

        Log.d("demo-Paging", String.format("setCirclePosition, p:%s a:%s", value, animate));
    }

    public float getCirclePosition() {
        return this.circlePosition;
    }

    public long getCirclePositionAnimateDuration() {
        return circlePositionAnimateDuration;
    }

    public void setCirclePositionAnimateDuration(long value) {
        this.circlePositionAnimateDuration = value;
    }

    /**
     *
     * @return animation duration in milliseconds
     */
    public long getCircleCountAnimateDuration() {
        return circleCountAnimateDuration;
    }

    /**
     *
     * @param valueMilliseconds sets animation duration in milliseconds
     */
    public void setCircleCountAnimateDuration(long valueMilliseconds) {
        this.circleCountAnimateDuration = valueMilliseconds;
    }

    /**
     * The drawable is read on every size query and draw, so replacing it changes circle sizes and
     * spacing; a redraw is requested only when loading returned a drawable.
     */
    public void setSmallCircleResource(int resId) {
        smallCircleDrawable = loadDrawable(resId);

        if (smallCircleDrawable != null) {
            postInvalidate();
        }
    }

    public void setBigCircleResource(int resId) {
        bigCircleDrawable = loadDrawable(resId);

        if (bigCircleDrawable != null) {
            postInvalidate();
        }
    }

    public Drawable getBigCircleDrawable() {
        return this.bigCircleDrawable;
    }

    public Drawable getSmallCircleDrawable() {
        return this.smallCircleDrawable;
    }

    /**
     * CircleShape takes its sizes from getBounds of the drawable returned here.
     */
    Drawable loadDrawable(int resId) {
        return AppUtils.getDrawableWithBounds(getResources(), resId);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The row is drawn first so the big circle is painted over the small ones.
        circleRow.draw(canvas);

        circleRow.drawAt(canvas, this.bigCircle, positionAnimator.value.getValue());

        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each spec is rebuilt from its own size and mode, giving the same specs as were passed
        // in, so View's default measuring applies.
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);

        super.onMeasure(
            MeasureSpec.makeMeasureSpec(w, wMode),
            MeasureSpec.makeMeasureSpec(h, hMode));
    }

    // half of the width difference between the big and the small circle
    float getCircleSpacing() {
        // With the fallback sizes this is (50 - 10) / 2 = 20; it turns negative if the small
        // drawable is wider than the big one.
        return (bigCircle.getWidth() - smallCircle.getWidth()) / 2;
    }

    float getCircleStart() {
        // Used as the row's offset, so the row width loses the spacing twice, once for each end.
        return getCircleSpacing();
    }
}
