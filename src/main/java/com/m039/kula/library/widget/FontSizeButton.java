/*
 * Text button that opens a popup with a seek bar and a reset button for choosing the article font
 * size. Each touch down toggles the button's selected state, and any touch shows the popup if it
 * is not already showing. The popup is built on the first touch and then reused. Seek bar changes
 * are debounced through a handler: each change cancels the pending task and posts it again 100 ms
 * later. That task stores the progress and the derived text size in the default shared preferences
 * and then calls the host's listener. The context must be an Activity that implements
 * OnFontSizeChangeListener.
 */
package com.m039.kula.library.widget;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import com.m039.kula.library.resources.Resources2;
import com.m039.wth.WTextView;

public class FontSizeButton extends WTextView {

    /**
     * The hosting context implements this and receives the text size computed in
     * applyProgressTask.
     */
    public interface OnFontSizeChangeListener {

        void onFontSizeChanged(int textSize);

    }

    /* *********************************************
     *
     * constructors
     *
     **********************************************/

    public FontSizeButton(Context context) {
        super(context);
        // Failing at construction means the cast to the listener in applyProgressTask cannot fail
        // later.
        if (!(getContext() instanceof OnFontSizeChangeListener)) {
            throw new IllegalStateException("activity is not instance of onChange");
        }
    }

    public FontSizeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!(getContext() instanceof OnFontSizeChangeListener)) {
            throw new IllegalStateException("activity is not instance of onChange");
        }
    }

    /* *********************************************
     *
     * overriding
     *
     **********************************************/

    PopupWindow popupWindow = null;
    SeekBar seekBar;
    Handler handler2 = new Handler();

    Runnable applyProgressTask = new Runnable() {

        @Override
        public void run() {
            int progress = seekBar.getProgress();

            SharedPreferences.Editor editor = PreferenceManager
                    .getDefaultSharedPreferences(getContext())
                    .edit();
            editor.putInt("seekBar", progress);

            // The mapping is linear: progress 0 gives 10, and the default 50 gives 50*2+10 = 110.
            int textSize = (progress * 2) + 10;
            editor.putInt("textSize", textSize);
            // commit writes synchronously before the listener is called, so anything that reads
            // the preferences in the callback sees the new values.
            editor.commit();

            ((OnFontSizeChangeListener) getContext()).onFontSizeChanged(textSize);
        }

    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the down event toggles selection. The popup logic below still runs for every event,
        // but it shows the window only when it is not already showing.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            setSelected(!isSelected());
        }

        int seekbarHeight = (int) getResources().getDimension(Resources2.Dimens.article__fontsize__seekbar_height);
        int seekbarWidth = (int) getResources().getDimension(Resources2.Dimens.article__fontsize__seekbar_width);
        final Activity activity = (Activity) getContext();
        // This default is used when no "seekBar" value is stored and also by the reset button.
        final int defaultProgress = 50;

        int progress = PreferenceManager
                .getDefaultSharedPreferences(activity)
                .getInt("seekBar", defaultProgress);

        // The window is built once. Later touches reuse it, so the stored progress read above is
        // only applied during this first build.
        if (popupWindow == null) {

            final ImageView resetButton = new ImageView(activity);
            resetButton.setImageDrawable(getResources().getDrawable(Resources2.Drawables.article__fontsize__to_default_button));
            resetButton.setScaleType(ImageView.ScaleType.CENTER);
            resetButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // setProgress fires onProgressChanged when the value actually changes, and
                    // that also posts the task. Removing and reposting here still leaves a single
                    // pending run.
                    seekBar.setProgress(defaultProgress);
                    handler2.removeCallbacks(applyProgressTask);
                    handler2.postDelayed(applyProgressTask, 100);
                    // Selected and not clickable means the control is already at the default,
                    // which is the same state onProgressChanged sets for the default value.
                    resetButton.setSelected(true);
                    resetButton.setClickable(false);
                }

            });

            LinearLayout list = new LinearLayout(activity);
            list.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            list.setOrientation(LinearLayout.VERTICAL);
            list.setBackgroundResource(Resources2.Drawables.article__fontsize__bg);
            seekBar = (SeekBar) activity.getLayoutInflater().inflate(Resources2.Layouts.i_article__fontsize__seekbar, null);

            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                    // Each change restarts the 100 ms delay, so a drag commits only after the
                    // movement pauses.
                    handler2.removeCallbacks(applyProgressTask);
                    handler2.postDelayed(applyProgressTask, 100);
                    // Both branches below overwrite this selection.
                    resetButton.setSelected(true);

                    if (progress == defaultProgress) {
                        resetButton.setClickable(false);
                        resetButton.setSelected(true);
                    } else {
                        resetButton.setClickable(true);
                        resetButton.setSelected(false);
                    }
                }

            });
            // This runs after the listener is attached, so if the restored value differs from the
            // current one it posts the task and sets the reset button's state.
            seekBar.setProgress(progress);

            // The seek bar's layout width is seekbarHeight and its height is seekbarWidth. The
            // margin is half their difference, for example 300 and 40 give 130.
            int margin = (seekbarHeight - seekbarWidth) / 2;
            LinearLayout.LayoutParams seekBarLP = new LinearLayout.LayoutParams(seekbarHeight, seekbarWidth);
            seekBarLP.setMargins(0, margin, 0, 0);
            list.addView(seekBar, seekBarLP);

            LinearLayout.LayoutParams resetButtonLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            resetButtonLP.setMargins(0, margin, 0, 0);
            list.addView(resetButton, resetButtonLP);

            popupWindow = new PopupWindow(this);
            popupWindow.setContentView(list);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // A background drawable is set together with outside-touchable, so that a touch
            // outside the window can dismiss it.
            popupWindow.setOutsideTouchable(true);

            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    // Dismissing the popup clears the selection that the touch down set.
                    setSelected(false);
                }

            });
        }

        if (popupWindow.isShowing() == false) {
            // findViewById searches this view and its descendants, so the anchor with this id must
            // be this view or a child of it.
            View parent = findViewById(Resources2.Ids.fontsize);
            // This centers the popup under the anchor: an anchor 200 wide and a seek bar width of
            // 40 give an x offset of 80.
            int xoffset = (parent.getWidth() - seekbarWidth) / 2;
            int yoffset = 0;
            popupWindow.showAsDropDown(parent, xoffset, yoffset);
            // The window is resized after it is shown, so it is seekbarWidth wide and as tall as
            // its content.
            popupWindow.update(seekbarWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        }

        return super.onTouchEvent(event);
    }

}
