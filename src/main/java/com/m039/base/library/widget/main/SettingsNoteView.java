/*
 * Builds a feedback form with an email field, a note field, a send button and a screenshot
 * attachment, and sends the note through one of two channels chosen by the mode that a settings
 * node sets. On construction it inflates the layout, wires the send and delete listeners and asks
 * ScreenshotUtil for a screenshot. When a non-null bitmap arrives, it is posted to the UI thread,
 * put in the attachment and, in ideaId mode, faded in. Showing and hiding share one ObjectAnimator
 * driving screenshotVisibilityProperty, which keeps the attachment alpha and the note field's
 * bottom margin in step. createView reuses or creates the view and sets its mode, hint and
 * screenshot state from the node.
 */
package com.m039.base.library.widget.main;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Property;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.m039.base.library.ToastUtils;
import com.m039.base.library.fragment.ProgressDialogFragment;
import com.m039.base.library.item.SettingsNode;
import com.m039.base.library.item.settings.SettingsBaseNode;
import com.m039.base.library.report.AcraUtil;
import com.m039.base.library.report.ScreenshotUtil;
import com.m039.base.library.service.BaseIntentService;
import com.m039.base.library.widget.ScreenshotAttachmentView;
import com.m039.base.library.worker.Batman;
import com.m039.kula.library.resources4.AppResources;

public class SettingsNoteView extends RelativeLayout {

    /**
     * Looked up after inflation and null when the layout has no matching id, so each use checks
     * for null first.
     */
    EditText emailField = null;
    EditText noteTextField = null;
    TextView sendButton = null;

    ScreenshotAttachmentView screenshotView = null;

    /**
     * The send button compares this with SettingsNode.ideaId and SettingsNode.bugId at click time;
     * any other value makes a click do nothing. It is changed through setTag(int).
     */
    int mode = SettingsNode.ideaId;
    /**
     * Becomes true only once a non-null screenshot bitmap has arrived; until then showScreenshot
     * and hideScreenshot do nothing.
     */
    volatile Boolean hasScreenshot = false;
    /**
     * Current animated value, from 0 (hidden) to 1 (shown). The send button treats any value above
     * 0 as the user wanting the screenshot included.
     */
    volatile float screenshotAlpha = 0.0f;
    /**
     * Loaded from resources by the first instance constructed and then shared by every later one;
     * -1 means not loaded yet.
     */
    static int screenshotMarginBottom = -1;
    static long visibilityDuration = -1;
    /**
     * Delay in milliseconds before each show or hide animation begins.
     */
    static long startDelay = 300;
    /**
     * One animator reused by showScreenshot and hideScreenshot; each call cancels it before
     * retargeting, so a newer call replaces a running fade.
     */
    ObjectAnimator animator;

    /** Animates the screenshot attachment's alpha and the note field's bottom margin together. */
    public static Property<SettingsNoteView, Float> screenshotVisibilityProperty = new Property<SettingsNoteView, Float>(Float.class, "screenshotAttachmentVisibility") {
        @Override
        public void set(SettingsNoteView object, Float value) { applyAlpha(object, value); }

        @Override
        public Float get(SettingsNoteView object) { return readAlpha(object); }

        // Sets the attachment alpha and switches it to INVISIBLE at 0 or below and to VISIBLE
        // above 0, changing visibility only when it differs. The note field's bottom margin scales
        // with the value: a 40 px margin resource at value 0.5 gives 20 px, and requestLayout
        // applies it. The value is stored last so that get returns what was applied.
        public void applyAlpha(final SettingsNoteView object, Float value) {
            Log.d("jdoe-SettingsNoteView", "property.set: " + value);
            int visibility;
            if (object.screenshotView != null) {
                object.screenshotView.setAlpha(value);
                visibility = object.screenshotView.getVisibility();

                if (value <= 0.0f && visibility != View.INVISIBLE) {
                    object.screenshotView.setVisibility(View.INVISIBLE);
                } else if (value > 0.0f && visibility != View.VISIBLE) {
                    object.screenshotView.setVisibility(View.VISIBLE);
                }
            }

            if (object.noteTextField != null) {
                ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) object.noteTextField.getLayoutParams();
                p.bottomMargin = (int) (screenshotMarginBottom * value);
                object.noteTextField.requestLayout();
            }

            object.screenshotAlpha = value;
        }

        // Returns the stored value rather than the view's alpha, so it also works when
        // screenshotView is null.
        public Float readAlpha(final SettingsNoteView object) {
            return object.screenshotAlpha;
        }
    };

    /**
     * Used by createView. Loads the shared resources once, inflates the layout into this view,
     * then wires each child that is found.
     */
    public SettingsNoteView(Context context) {
        super(context);

        Resources res = getResources();
        if (screenshotMarginBottom == -1) {
            screenshotMarginBottom = res.getDimensionPixelSize(AppResources.DimenRes.v_settings_note__screenshot_attachment__margin_bottom);
        }

        if (visibilityDuration == -1) {
            visibilityDuration = res.getInteger(AppResources.IntegerRes.v_settings_note__screenshot_attachment__visibility_animation_duration);
        }

        inflate(getContext(), AppResources.LayoutRes.v_settings_note, this);

        emailField = (EditText)findViewById(AppResources.IdRes.email);
        if (emailField != null) {
            // Down navigation moves focus from the email field to the note field.
            emailField.setNextFocusDownId(AppResources.IdRes.note_text);
        }

        noteTextField = (EditText)findViewById(AppResources.IdRes.note_text);
        if (noteTextField != null) {
        }

        sendButton = (TextView)findViewById(AppResources.IdRes.send);
        if (sendButton != null) {
            sendButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // A missing field or null text is read as an empty string, so in either mode
                    // an absent note field leads to the nothing-to-send toast.
                    final String email = (emailField != null && emailField.getText() != null) ? emailField.getText().toString() : "";
                    final String note = (noteTextField != null && noteTextField.getText() != null) ? noteTextField.getText().toString() : "";
                    // Captured at click time: a screenshot counts as wanted only if the attachment
                    // is at least partly faded in.
                    final boolean wantScreenshot = screenshotAlpha > 0;
                    final Context c = v.getContext();
                    // In ideaId mode the note goes through AcraUtil.sendBugReport once
                    // ScreenshotUtil.uploadScreenshot reports a file name. In bugId mode it goes
                    // through Batman.dispatch on an AsyncTask. In both modes an empty note only
                    // shows a toast.
                    if (mode == SettingsNode.ideaId) {
                        if (note.isEmpty()) {
                            ToastUtils.createToast(getContext(), AppResources.StringRes.settings__note__nothing_to_send, Toast.LENGTH_SHORT).show();
                        } else {
                            // The dialog is dismissed once sending finishes, whether it succeeded
                            // or failed.
                            final ProgressDialogFragment dialog = ProgressDialogFragment.newInstanceFromResource(
                                    c,
                                    AppResources.StringRes.settings__note__bug__sending,
                                    true
                            );
                            // The upload runs whatever wantScreenshot is; when no screenshot is
                            // wanted, the file name is replaced by a fixed text before the report
                            // is sent.
                            ScreenshotUtil.uploadScreenshot(new ScreenshotUtil.UploadCallback() {
                                @Override
                                public void onUploaded(final String screenshotFileName) {
                                    final int textId;
                                    if (AcraUtil.sendBugReport(
                                        email,
                                        note,
                                        wantScreenshot ? screenshotFileName : "user didn't want to include screenshot"
                                    )) {
                                        textId = AppResources.StringRes.settings__note__bug__send_success;
                                    } else {
                                        textId = AppResources.StringRes.settings__note__bug__send_fail;
                                    }
                                    // post runs the dismiss and the toast on this view's UI
                                    // thread, whatever thread onUploaded is called on.
                                    post(new Runnable() {
                                        @Override
                                        public void run() {
                                            dialog.dismiss();
                                            ToastUtils.createToast(getContext(), textId, Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                            });
                        }
                    } else if (mode == SettingsNode.bugId) {
                        if (note.isEmpty()) {
                            ToastUtils.createToast(getContext(), AppResources.StringRes.settings__note__nothing_to_send, Toast.LENGTH_SHORT).show();
                        } else {
                            final ProgressDialogFragment dialog = ProgressDialogFragment.newInstanceFromResource(
                                    c,
                                    AppResources.StringRes.settings__note__idea__sending,
                                    true
                            );
                            // doInBackground runs off the UI thread and returns the string
                            // resource id of the result message; onPostExecute then dismisses the
                            // dialog and shows that message on the UI thread.
                            new AsyncTask<Void, Void, Integer>() {
                                @Override
                                protected Integer doInBackground(Void... params) {
                                    Batman b = new Batman(getContext());

                                    // Starts from the bundle made by createTokenBundle and adds
                                    // the email, subject and message keys before dispatching the
                                    // "feedback" action.
                                    Bundle data = BaseIntentService.createTokenBundle(getContext());
                                    data.putString("email", email);
                                    data.putString("subject", "Android idea");
                                    data.putString("message", note);
                                    Boolean result = b.dispatch("feedback", data);
                                    return result ? AppResources.StringRes.settings__note__idea__send_success : AppResources.StringRes.settings__note__idea__send_fail;
                                }

                                @Override
                                protected void onProgressUpdate(Void... values) {
                                }

                                @Override
                                protected void onPostExecute(Integer result) {
                                    dialog.dismiss();
                                    // The resource id chosen in doInBackground is unboxed here to
                                    // pick the toast text.
                                    ToastUtils.createToast(getContext(), (int) result, Toast.LENGTH_SHORT).show();
                                }
                            }.execute();
                        }
                    }
                }
            });
        }

        // Starts INVISIBLE, so it stays hidden until a screenshot arrives and is faded in.
        screenshotView = (ScreenshotAttachmentView)findViewById(AppResources.IdRes.screenshot_attachment);
        if (screenshotView != null) {
            screenshotView.setVisibility(INVISIBLE);

            // The delete control fades the attachment out; since screenshotAlpha then drops to 0,
            // later sends no longer include the screenshot.
            screenshotView.setOnSctochDeleteClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideScreenshot();
                }
            });

            screenshotView.setOnImageClickListener(new OnClickListener() {
                @Override
                public void onClick(final View v) {
                }
            });

            // The callback may run on any thread, so the handling is posted to this view. A null
            // bitmap leaves hasScreenshot false. screenshotAlpha is reset to 0 so that
            // showScreenshot's check passes and the fade starts from hidden. In bugId mode the
            // image is loaded but stays hidden.
            ScreenshotUtil.getScreenshot(new ScreenshotUtil.ScreenshotCallback() {
                @Override
                public void onScreenshot(final Bitmap bitmap) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            Log.d("jdoe-SettingsNoteView", "onGetScreenshot: bitmap = " + bitmap);
                            if (bitmap != null) {
                                hasScreenshot = true;
                                screenshotAlpha = 0.0f;
                                screenshotView.getImage().setImageBitmap(bitmap);
                                if (mode == SettingsNode.ideaId) {
                                    showScreenshot();
                                }
                            }
                        }
                    });
                }
            });
        }

        // Created empty; target, property, values and timing are set on each show or hide.
        animator = new ObjectAnimator();
    }

    /**
     * Layout-inflation constructor; it runs the same setup steps as the one-argument constructor,
     * so the two have to be kept in step.
     */
    public SettingsNoteView(Context context, AttributeSet attrs) {
        super(context, attrs);

        Resources res = getResources();
        if (screenshotMarginBottom == -1) {
            screenshotMarginBottom = res.getDimensionPixelSize(AppResources.DimenRes.v_settings_note__screenshot_attachment__margin_bottom);
        }

        if (visibilityDuration == -1) {
            visibilityDuration = res.getInteger(AppResources.IntegerRes.v_settings_note__screenshot_attachment__visibility_animation_duration);
        }

        inflate(getContext(), AppResources.LayoutRes.v_settings_note, this);

        emailField = (EditText)findViewById(AppResources.IdRes.email);
        if (emailField != null) {
            emailField.setNextFocusDownId(AppResources.IdRes.note_text);
        }

        noteTextField = (EditText)findViewById(AppResources.IdRes.note_text);
        if (noteTextField != null) {
        }

        sendButton = (TextView)findViewById(AppResources.IdRes.send);
        if (sendButton != null) {
            sendButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(final View v) {
                    final String email = (emailField != null && emailField.getText() != null) ? emailField.getText().toString() : "";
                    final String note = (noteTextField != null && noteTextField.getText() != null) ? noteTextField.getText().toString() : "";
                    // As above, the screenshot is included only if the attachment is at least
                    // partly visible when the button is clicked.
                    final boolean wantScreenshot = screenshotAlpha > 0;
                    final Context c = v.getContext();
                    if (mode == SettingsNode.ideaId) {
                        if (note.isEmpty()) {
                            ToastUtils.createToast(getContext(), AppResources.StringRes.settings__note__nothing_to_send, Toast.LENGTH_SHORT).show();
                        } else {
                            final ProgressDialogFragment dialog = ProgressDialogFragment.newInstanceFromResource(
                                    c,
                                    AppResources.StringRes.settings__note__bug__sending,
                                    true
                            );
                            ScreenshotUtil.uploadScreenshot(new ScreenshotUtil.UploadCallback() {
                                @Override
                                public void onUploaded(final String screenshotFileName) {
                                    final int textId;
                                    if (AcraUtil.sendBugReport(
                                        email,
                                        note,
                                        wantScreenshot ? screenshotFileName : "user didn't want to include screenshot"
                                    )) {
                                        textId = AppResources.StringRes.settings__note__bug__send_success;
                                    } else {
                                        textId = AppResources.StringRes.settings__note__bug__send_fail;
                                    }
                                    // Dismissing and toasting are posted to the UI thread, as in
                                    // the first constructor.
                                    post(new Runnable() {
                                        @Override
                                        public void run() {
                                            dialog.dismiss();
                                            ToastUtils.createToast(getContext(), textId, Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                            });
                        }
                    } else if (mode == SettingsNode.bugId) {
                        if (note.isEmpty()) {
                            ToastUtils.createToast(getContext(), AppResources.StringRes.settings__note__nothing_to_send, Toast.LENGTH_SHORT).show();
                        } else {
                            final ProgressDialogFragment dialog = ProgressDialogFragment.newInstanceFromResource(
                                    c,
                                    AppResources.StringRes.settings__note__idea__sending,
                                    true
                            );
                            new AsyncTask<Void, Void, Integer>() {
                                @Override
                                protected Integer doInBackground(Void... params) {
                                    Batman b = new Batman(getContext());

                                    Bundle data = BaseIntentService.createTokenBundle(getContext());
                                    data.putString("email", email);
                                    data.putString("subject", "Android idea");
                                    data.putString("message", note);
                                    Boolean result = b.dispatch("feedback", data);
                                    return result ? AppResources.StringRes.settings__note__idea__send_success : AppResources.StringRes.settings__note__idea__send_fail;
                                }

                                @Override
                                protected void onProgressUpdate(Void... values) {
                                }

                                @Override
                                protected void onPostExecute(Integer result) {
                                    dialog.dismiss();
                                    ToastUtils.createToast(getContext(), (int) result, Toast.LENGTH_SHORT).show();
                                }
                            }.execute();
                        }
                    }
                }
            });
        }

        screenshotView = (ScreenshotAttachmentView)findViewById(AppResources.IdRes.screenshot_attachment);
        if (screenshotView != null) {
            screenshotView.setVisibility(INVISIBLE);

            screenshotView.setOnSctochDeleteClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideScreenshot();
                }
            });

            screenshotView.setOnImageClickListener(new OnClickListener() {
                @Override
                public void onClick(final View v) {
                }
            });

            // Handles the bitmap in the same way as the first constructor: only a non-null bitmap
            // enables showing, and ideaId mode fades it in.
            ScreenshotUtil.getScreenshot(new ScreenshotUtil.ScreenshotCallback() {
                @Override
                public void onScreenshot(final Bitmap bitmap) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            Log.d("jdoe-SettingsNoteView", "onGetScreenshot: bitmap = " + bitmap);
                            if (bitmap != null) {
                                hasScreenshot = true;
                                screenshotAlpha = 0.0f;
                                screenshotView.getImage().setImageBitmap(bitmap);
                                if (mode == SettingsNode.ideaId) {
                                    showScreenshot();
                                }
                            }
                        }
                    });
                }
            });
        }

        animator = new ObjectAnimator();
    }

    /**
     * Overloads View.setTag(Object): an int argument picks this method, which stores the mode and
     * sets no view tag.
     */
    public void setTag(int mode) {
        this.mode = mode;
    }

    /**
     * Fades from 1 to 0 over visibilityDuration after startDelay, but only when a screenshot
     * exists and is fully shown (value at least 1). While a fade is running the value lies between
     * 0 and 1, so the call is ignored.
     */
    void hideScreenshot() {
        if (hasScreenshot && screenshotVisibilityProperty.get(this) >= 1) {
            ObjectAnimator a = animator;
            a.cancel();
            a.setTarget(this);
            a.setProperty(screenshotVisibilityProperty);
            a.setFloatValues(1.0f, 0.0f);
            a.setDuration(visibilityDuration);
            a.setStartDelay(startDelay);
            a.start();
        }
    }

    /**
     * Fades from 0 to 1 over visibilityDuration after startDelay, but only when a screenshot
     * exists and is fully hidden (value at most 0). Calls made during a running fade are ignored.
     */
    void showScreenshot() {
        if (hasScreenshot && screenshotVisibilityProperty.get(this) <= 0) {
            ObjectAnimator a = animator;
            a.cancel();
            a.setTarget(this);
            a.setProperty(screenshotVisibilityProperty);
            a.setFloatValues(0.0f, 1.0f);
            a.setDuration(visibilityDuration);
            a.setStartDelay(startDelay);
            a.start();
        }
    }

    /**
     * Reuses view when it is already a SettingsNoteView, so a recycled view keeps its text and
     * screenshot. Otherwise it builds a new one, which starts a new screenshot request.
     */
    public static View createView(SettingsBaseNode node, View view, ViewGroup parent, Bundle extra) {
        SettingsNoteView result;
        if (view instanceof SettingsNoteView) {
            result = (SettingsNoteView)view;
        } else {
            result = new SettingsNoteView(parent.getContext());
        }
        int id = node.getValueId();
        // The node value id becomes the mode, and the send button reads it when clicked.
        result.setTag(id);

        // ideaId fades the screenshot in and bugId fades it out. Before a screenshot arrives both
        // calls do nothing, and the screenshot callback fades it in later if the mode is ideaId.
        // Any other id only changes the hint.
        if (id == SettingsNode.ideaId) {
            if (result.noteTextField != null) {
                result.noteTextField.setHint(AppResources.StringRes.settings__note__text__bug__hint);
            }
            result.showScreenshot();
        } else if (id == SettingsNode.bugId) {
            if (result.noteTextField != null) {
                result.noteTextField.setHint(AppResources.StringRes.settings__note__text__idea__hint);
            }
            result.hideScreenshot();
        } else {
            if (result.noteTextField != null) {
                result.noteTextField.setHint(AppResources.StringRes.settings__note__text__hint);
            }
        }

        if (result.emailField != null) {
            // Focus starts in the email field each time the view is bound.
            result.emailField.requestFocus();
        }

        // The node's title id (its type) is set to noteId each time it is bound here.
        node.setTitleId(SettingsNode.noteId);

        return result;
    }
}
