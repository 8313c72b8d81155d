/*
 * Hosts three input panels, for login, registration and password reset, inflated from one layout,
 * and turns button clicks or the IME done action into a network request. Each request type builds
 * a Bundle from a token bundle plus its form fields. A shared click handler posts the dispatch to
 * a worker Handler taken from the parent AuthView, then posts the outcome back to this view's UI
 * thread. On success the response's session fields are merged into that Bundle and handed to the
 * callback from the parent's getListener(0); on failure a red toast shows the resolved error text.
 * Panel switches animate between login and the other two panels, then move focus after a short
 * delay.
 */
package com.m039.base.library.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.m039.base.library.OAuthCallback;
import com.m039.base.library.ToastUtils;
import com.m039.base.library.Utils;
import com.m039.base.library.service.BaseIntentService;
import com.m039.base.library.worker.Batman;
import com.m039.kula.library.resources4.AppResources;
import com.m039.wth.AnimatedRelativeLayout;

public class KulaAuthView extends AnimatedRelativeLayout {

    /**
     * One listener instance per request type is shared by that panel's submit button and its IME
     * wrapper below, so a tap and the done action take the same path.
     */
    View.OnClickListener loginListener = new LoginRequest();
    View.OnClickListener registerListener = new RegisterRequest();
    View.OnClickListener resetListener = new ForgotRequest();

    /**
     * Field initializers run before either constructor's body, so these wrappers already hold
     * their delegates when the constructors attach them.
     */
    TextView.OnEditorActionListener loginEditorListener = new ImeSubmitListener(loginListener);
    TextView.OnEditorActionListener registerEditorListener = new ImeSubmitListener(registerListener);
    TextView.OnEditorActionListener resetEditorListener = new ImeSubmitListener(resetListener);

    /**
     * Returns the parent AuthView's worker Handler, or null when the view has no parent or a
     * parent of any other type; onClick then logs and sends nothing.
     */
    Handler getNetworkHandler() {
        ViewParent parent = getParent();
        return parent instanceof AuthView ? ((AuthView) parent).workerHandler : null;
    }

    /**
     * Called on the worker thread when the request runs, not at click time; a null result drops
     * the request without any message to the user.
     */
    OAuthCallback getOnCompleteListener() {
        ViewParent parent = getParent();
        return parent instanceof AuthView ? ((AuthView) parent).getListener(0) : null;
    }

    /**
     * Sends only the username typed in the forgot panel; on success it shows a toast and returns
     * to the login panel instead of notifying the callback.
     */
    class ForgotRequest extends AuthRequest {

        ForgotRequest() {
        }

        @Override
        String endpoint() {
            return "user/reset-password";
        }

        @Override
        Bundle buildParams() {
            // The token bundle is the base of every request, and the form values are added on top
            // of it.
            Bundle params = BaseIntentService.createTokenBundle(KulaAuthView.this.getContext());

            String username = ((TextView)forgotPanel.findViewById(AppResources.IdRes.name)).getText().toString();
            params.putString("username", username);

            return params;
        }

        @Override
        void addSessionExtras(Batman.Data data, Bundle params) {
            // super still copies the response's session fields into params, even though onClick
            // skips onAuthSucceeded for this endpoint.
            super.addSessionExtras(data, params);

            ToastUtils.createToast(KulaAuthView.this.getContext(),
                AppResources.StringRes.kula_auth__on_forgot_success, 0).show();

            // Clicking the back button reuses its animation and delayed focus instead of repeating
            // them here; the null check covers a layout without that button.
            View backButton = forgotPanel.findViewById(AppResources.IdRes.back_to_login);
            /* switch panel */
            if (backButton != null) {
                backButton.performClick();
            }
        }
    }

    /**
     * Reads name, email and password from the register panel; its result reaches the callback
     * through the shared success path in AuthRequest.
     */
    class RegisterRequest extends AuthRequest {

        @Override
        String endpoint() {
            return "auth/register";
        }

        @Override
        Bundle buildParams() {
            Bundle params = BaseIntentService.createTokenBundle(KulaAuthView.this.getContext());

            String username = ((TextView)registerPanel.findViewById(AppResources.IdRes.name)).getText().toString();
            String email    = ((TextView)registerPanel.findViewById(AppResources.IdRes.email)).getText().toString();
            String password = ((TextView)registerPanel.findViewById(AppResources.IdRes.password)).getText().toString();

            params.putString("username", username);
            params.putString("email",    email);
            params.putString("password", password);

            return params;
        }
    }

    /**
     * Uses the login panel's own field ids, which differ from the name and password ids on the
     * register panel.
     */
    class LoginRequest extends AuthRequest {

        @Override
        String endpoint() {
            return "auth/login";
        }

        @Override
        Bundle buildParams() {
            Bundle params = BaseIntentService.createTokenBundle(KulaAuthView.this.getContext());

            String username = ((TextView)loginPanel.findViewById(AppResources.IdRes.login_edit)).getText().toString();
            String password = ((TextView)loginPanel.findViewById(AppResources.IdRes.password_edit)).getText().toString();

            params.putString("username", username);
            params.putString("password", password);

            return params;
        }
    }

    /**
     * Template for the three requests: subclasses supply the endpoint and the parameters, and
     * onClick runs the shared threading and result handling.
     */
    abstract class AuthRequest implements OnClickListener {

        @Override
        public void onClick(View v) {
            Handler networkHandler = getNetworkHandler();
            // Batman and params are built on the UI thread before posting, so the form text is
            // read once at click time and later edits don't change the request.
            final Batman batman = new Batman(getContext());
            final Bundle params = buildParams();

            if (networkHandler != null) {
                networkHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        final OAuthCallback onCompleteListener = getOnCompleteListener();

                        if (onCompleteListener != null) {
                            // Captured for the UI-thread check below; the string there must match
                            // ForgotRequest.endpoint() exactly, or onAuthSucceeded fires after a
                            // reset.
                            final String endpointName = endpoint();

                            // dispatch runs on the worker Handler's thread and its boolean picks
                            // the branch; both branches go back through View.post so the toast and
                            // the callback run on the UI thread.
                            if (batman.dispatch(endpoint(), params)) {
                                post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // When getData() is non-null, params gains token, username
                                        // and socialTokens before the callback runs, and the typed
                                        // username is replaced by the response's value.
                                        addSessionExtras(batman.getData(), params);
                                        if (!endpointName.equals("user/reset-password")) {
                                            onCompleteListener.onAuthSucceeded(params);
                                        }
                                    }
                                });
                            } else {
                                post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The resolved error text is wrapped in a red font tag and
                                        // parsed with Html.fromHtml so the toast shows it in red.
                                        ToastUtils.createToast(getContext(),
                                                Html.fromHtml("<font color='#FF0000'>" + BaseIntentService.resolveErrorText(getContext(), 0, batman.getData()) + "</font>"),
                                                0)
                                                .show();
                                    }
                                });
                            }
                        }
                    }
                });
            } else {
                // Without a worker Handler no request is sent, but the keyboard is still hidden
                // below.
                Log.wtf("m039-KulaAuthView", "network is null");
            }

            // Runs for all three request types, always passing the login field, and runs right
            // after posting without waiting for the result.
            Utils.hideSoftInput((EditText) loginPanel.findViewById(AppResources.IdRes.login_edit));
        }

        /**
         * Copies the response's token, username and socialTokens into params; a null response or
         * Bundle leaves params unchanged. Overrides must call super to keep these fields.
         */
        void addSessionExtras(Batman.Data data, Bundle params) {
            if (data == null || params == null) {
                return;
            }

            params.putString("token", data.token);
            params.putString("username", data.username);
            params.putParcelableArrayList("socialTokens", data.socialTokens);
        }

        abstract String endpoint();

        // bundle with the params for the endpoint call
        abstract Bundle buildParams();
    }

    /**
     * Forwards only IME_ACTION_DONE to the wrapped click listener, passing the edited TextView as
     * the clicked view; returning false for other actions leaves them to the default handling.
     */
    class ImeSubmitListener implements TextView.OnEditorActionListener {

        View.OnClickListener delegate;

        ImeSubmitListener(View.OnClickListener delegate) {
            this.delegate = delegate;
        }

        // submits on the IME done action
        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            boolean isEnter = (actionId == EditorInfo.IME_ACTION_DONE);
            if (isEnter) {
                delegate.onClick(textView);
            }

            return isEnter;
        }
    }

    /**
     * Assigned once in the constructor from the inflated layout; every handler in this class
     * assumes all three are non-null.
     */
    ViewGroup loginPanel;
    ViewGroup registerPanel;
    ViewGroup forgotPanel;

    /**
     * Inflates the layout into this view, then wires panel switching, submit buttons and IME
     * submission; a layout missing any of the looked-up ids throws a NullPointerException here.
     */
    public KulaAuthView(Context context) {
        super(context);

        // Must run before the findViewById calls, which search the children this inflation adds.
        inflate(getContext(), AppResources.LayoutRes.kula_auth, this);

        registerPanel   =  (ViewGroup)findViewById(AppResources.IdRes.register_state);
        loginPanel      =  (ViewGroup)findViewById(AppResources.IdRes.login_state);
        forgotPanel      =  (ViewGroup)findViewById(AppResources.IdRes.forgot_state);

        /* switch panels when appropriate button is clicked */
        {
            loginPanel.findViewById(AppResources.IdRes.register).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The forgot panel is hidden first so only the register and login panels take
                    // part in the transition.
                    forgotPanel.setVisibility(View.INVISIBLE);
                    registerPanel.setVisibility(View.VISIBLE);
                    loginPanel.setVisibility(View.VISIBLE);

                    // Forward switches pass the target panel, then login, then false; the back
                    // handlers pass login first and true.
                    animateTransition(registerPanel, loginPanel, false);

                    // Focus is deferred by 50 ms through the view's message queue rather than
                    // requested during the click.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            focusFirstField(registerPanel);
                        }
                    }, 50L);
                }
            });
            loginPanel.findViewById(AppResources.IdRes.forgot).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    forgotPanel.setVisibility(VISIBLE);
                    registerPanel.setVisibility(INVISIBLE);
                    loginPanel.setVisibility(View.VISIBLE);

                    animateTransition(forgotPanel, loginPanel, false);

                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // focusFirstField returns false for the forgot panel without moving
                            // focus, so this call leaves focus where it was.
                            focusFirstField(forgotPanel);
                        }
                    }, 50L);
                }
            });
            registerPanel.findViewById(AppResources.IdRes.back_to_login).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the forward handlers, this one sets no visibility before animating
                    // back.
                    animateTransition(loginPanel, registerPanel, true);

                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            focusFirstField(loginPanel);
                        }
                    }, 50L);
                }
            });
            forgotPanel.findViewById(AppResources.IdRes.back_to_login).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    animateTransition(loginPanel, forgotPanel, true);

                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            focusFirstField(loginPanel);
                        }
                    }, 50L);
                }
            });
        }

        /* send auth requests when auth buttons are clicked */
        {
            // On the register panel the register id is the submit button, while on the login panel
            // the same id opens the register panel.
            loginPanel.findViewById(AppResources.IdRes.login_button).setOnClickListener(loginListener);
            registerPanel.findViewById(AppResources.IdRes.register).setOnClickListener(registerListener);
            forgotPanel.findViewById(AppResources.IdRes.reset).setOnClickListener(resetListener);
        }

        /* ENTER on IME make auth*/
        {
            // Only one field per panel submits on Done: the login and register password fields and
            // the forgot panel's name field.
            EditText edit = (EditText) loginPanel.findViewById(AppResources.IdRes.password_edit);
            edit.setOnEditorActionListener(loginEditorListener);

            edit = (EditText) registerPanel.findViewById(AppResources.IdRes.password);
            edit.setOnEditorActionListener(registerEditorListener);

            edit = (EditText) forgotPanel.findViewById(AppResources.IdRes.name);
            edit.setOnEditorActionListener(resetEditorListener);
        }
    }

    /**
     * Does the same wiring as the single-argument constructor; this form is the one used when the
     * view is inflated from XML with attributes.
     */
    public KulaAuthView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(getContext(), AppResources.LayoutRes.kula_auth, this);

        registerPanel   =  (ViewGroup)findViewById(AppResources.IdRes.register_state);
        loginPanel      =  (ViewGroup)findViewById(AppResources.IdRes.login_state);
        forgotPanel      =  (ViewGroup)findViewById(AppResources.IdRes.forgot_state);

        /* switch panels when appropriate button is clicked */
        {
            loginPanel.findViewById(AppResources.IdRes.register).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    forgotPanel.setVisibility(View.INVISIBLE);
                    registerPanel.setVisibility(View.VISIBLE);
                    loginPanel.setVisibility(View.VISIBLE);

                    animateTransition(registerPanel, loginPanel, false);

                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            focusFirstField(registerPanel);
                        }
                    }, 50L);
                }
            });
            loginPanel.findViewById(AppResources.IdRes.forgot).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    forgotPanel.setVisibility(VISIBLE);
                    registerPanel.setVisibility(INVISIBLE);
                    loginPanel.setVisibility(View.VISIBLE);

                    animateTransition(forgotPanel, loginPanel, false);

                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            focusFirstField(forgotPanel);
                        }
                    }, 50L);
                }
            });
            registerPanel.findViewById(AppResources.IdRes.back_to_login).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    animateTransition(loginPanel, registerPanel, true);

                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            focusFirstField(loginPanel);
                        }
                    }, 50L);
                }
            });
            forgotPanel.findViewById(AppResources.IdRes.back_to_login).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    animateTransition(loginPanel, forgotPanel, true);

                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            focusFirstField(loginPanel);
                        }
                    }, 50L);
                }
            });
        }

        /* send auth requests when auth buttons are clicked */
        {
            loginPanel.findViewById(AppResources.IdRes.login_button).setOnClickListener(loginListener);
            registerPanel.findViewById(AppResources.IdRes.register).setOnClickListener(registerListener);
            forgotPanel.findViewById(AppResources.IdRes.reset).setOnClickListener(resetListener);
        }

        /* ENTER on IME make auth*/
        {
            EditText edit = (EditText) loginPanel.findViewById(AppResources.IdRes.password_edit);
            edit.setOnEditorActionListener(loginEditorListener);

            edit = (EditText) registerPanel.findViewById(AppResources.IdRes.password);
            edit.setOnEditorActionListener(registerEditorListener);

            edit = (EditText) forgotPanel.findViewById(AppResources.IdRes.name);
            edit.setOnEditorActionListener(resetEditorListener);
        }
    }

    /**
     * Hides the other two panels without animation and resets login to fully opaque and
     * untranslated, so a faded or shifted panel left by an animation shows normally.
     */
    public void showLoginState() {
        focusFirstField(loginPanel);

        registerPanel.setVisibility(View.INVISIBLE);
        forgotPanel.setVisibility(View.INVISIBLE);

        loginPanel.setAlpha(1.0f);
        loginPanel.setTranslationX(0.0f);
        loginPanel.setVisibility(View.VISIBLE);
    }

    /**
     * Only the login and register panels are cleared; text in the forgot panel stays.
     */
    public void clearAllInputs() {
        clearEditTexts(loginPanel);
        clearEditTexts(registerPanel);
    }

    /**
     * Compares by identity against the panel fields; any other group, including the forgot panel,
     * returns false without moving focus. Otherwise the result is requestFocus's own boolean.
     */
    boolean focusFirstField(ViewGroup u) {
        if (u == registerPanel) {
            return registerPanel.findViewById(AppResources.IdRes.name).requestFocus();
        } else if (u == loginPanel) {
            return loginPanel.findViewById(AppResources.IdRes.login_edit).requestFocus();
        }

        return false;
    }

    /**
     * Depth-first walk that clears every EditText under vg, including those in nested groups;
     * fields that are already empty are skipped, so no text-change callbacks fire for them.
     */
    void clearEditTexts(ViewGroup vg) {
        int childCount = vg.getChildCount();

        for (int i = 0; i < childCount; ++i) {
            View child = vg.getChildAt(i);

            if(child instanceof EditText) {
                EditText editText = (EditText)child;
                final String editString = editText.getText().toString();
                if (!editString.isEmpty()) {
                    editText.setText("");
                }
            } else if (child instanceof ViewGroup) {
                clearEditTexts((ViewGroup)child);
            }
        }
    }
}
