/*
 * Shows a share screen: a header row of network and email buttons with an arrow indicator, a body
 * with a message field, account info and a share button, and a footer with a link and an info
 * image. Tapping a network button with no stored account opens settings; otherwise that button's
 * TransitionDrawable runs forward while every other one reverses, and the arrow and account info
 * follow. Each button's selection is held in a TransitionState view tag, and the share button
 * reads these tags to find its target. Email builds an ACTION_SEND chooser, while a network share
 * runs ShareWorker on a background thread and reports back through a toast on the UI thread.
 * onCreateView must run before the public setters; until then they find no views.
 */
package com.m039.base.library.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.m039.base.library.AccountPrefs;
import com.m039.base.library.AppUtils;
import com.m039.base.library.ToastUtils;
import com.m039.base.library.Utils;
import com.m039.base.library.activity.SettingsActivity;
import com.m039.base.library.cache.CacheUtils;
import com.m039.base.library.drawing.EditLinesDrawable;
import com.m039.base.library.item.AccountResource;
import com.m039.base.library.item.KContent;
import com.m039.base.library.item.SettingsScreen;
import com.m039.base.library.resources4.ResourceIds;
import com.m039.base.library.widget.ArrowIndicator;
import com.m039.base.library.widget.InfoRelativeLayout;
import com.m039.base.library.worker.ShareWorker;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

public class ShareFragment extends Fragment {

    /**
     * Header buttons in the order scanned by initButtons, updateButtons and the share button's
     * active-button search, which stops at the first transitioned one. Email has no network id, so
     * network lookups return null for it.
     */
    static int[] shareButtonIds = {
        ResourceIds.Id.facebook,
        ResourceIds.Id.twitter,
        ResourceIds.Id.vkontakte,
        ResourceIds.Id.email,
    };

    /**
     * Maps a network id to its header button id; email has no entry. autoSelectNetwork walks this
     * map's keys, so HashMap iteration order decides which stored account is picked first.
     */
    static Map<Integer, Integer> networkButtonIds = new HashMap<Integer, Integer>() {{
        put(1, ResourceIds.Id.facebook);
        put(3, ResourceIds.Id.twitter);
        put(2, ResourceIds.Id.vkontakte);
    }};

    /**
     * Maps a network id to the static id that openSettings hands to SettingsActivity.createIntent.
     */
    static Map<Integer, Integer> networkTypeIds = new HashMap<Integer, Integer>() {{
        put(1, SettingsScreen.fbStaticId);
        put(3, SettingsScreen.twStaticId);
        put(2, SettingsScreen.vkStaticId);
    }};

    /**
     * Filled only by the static block below. A lookup with the email id or -1 returns null, which
     * keeps those ids out of account handling.
     */
    @SuppressLint("UseSparseArrays")
    static Map<Integer, Integer> buttonNetworks = new HashMap<>();

    // button id -> network id, the inverse of networkButtonIds
    static {
        for (Map.Entry<Integer, Integer> entry : networkButtonIds.entrySet()) {
            buttonNetworks.put(entry.getValue(), entry.getKey());
        }
    }

    View rootView;
    View headerView;
    View bodyView;
    View footerView;

    ArrowIndicator arrowIndicator;
    EditText editText;
    InfoRelativeLayout infoLayout;

    View shareButton;

    ImageView userPicView;
    TextView userNameView;
    TextView socialNetworkView;

    TextView linkView;
    TextView linkInfoView;

    ImageView browserButton;
    /**
     * A null link hides the footer link views. Both the email text and ShareWorker receive the
     * link as it is, null included.
     */
    String link = null;

    /**
     * One listener is shared by every header button, so the selection logic depends only on the
     * clicked view's id.
     */
    View.OnClickListener buttonClickListener = new View.OnClickListener() {
        // Transition length in milliseconds, used for both the forward and the reverse run.
        int duration = 500;

        @Override
        public void onClick(View v) {
            int id = v.getId();

            // Email skips the account check. A network button with no stored account name only
            // opens settings, so the current selection, arrow and info stay as they were.
            if (id != ResourceIds.Id.email &&
                !hasAccount(id)) {
                openSettings(id);
            } else {
                // updateButtons runs first so the TransitionState flags already match the new
                // selection if a share is triggered next.
                updateButtons(v);
                moveArrow(v);
                updateAccountInfo(v);

                Utils.hideSoftInput(editText);

                int buttonId = v.getId();
                if (infoLayout != null) {
                    if (buttonId == ResourceIds.Id.email) {
                        infoLayout.hide();
                    } else {
                        infoLayout.show();
                    }
                }
            }
        }

        // Returns false for any id missing from buttonNetworks, so an unmapped button is treated
        // like one with no account.
        boolean hasAccount(int buttonId)  {
            Integer networkId = buttonNetworks.get(buttonId);
            if (networkId == null) {
                return false;
            }

            return AccountPrefs.hasAccountName(getActivity(), networkId);
        }

        void openSettings(int buttonId) {
            Integer networkId = buttonNetworks.get(buttonId);
            // When networkId is null, HashMap.get(null) finds nothing and no settings screen is
            // started.
            Integer buttonTypeId = networkTypeIds.get(networkId);
            if (buttonTypeId != null) {
                startActivity(SettingsActivity.createIntent(getActivity(), buttonTypeId));
            }
        }

        void updateAccountInfo(View view) {
            // Email returns here, so the previous account name and picture stay in their views;
            // the onClick caller hides infoLayout for email instead.
            Integer networkId = buttonNetworks.get(view.getId());
            if (networkId == null) {
                return;
            }

            String text = AccountPrefs.getAccountName(getActivity(), networkId);
            setUserName(text);

            setSocialNetwork(networkId);
            setUserPic(AccountPrefs.getAccountUserPic(getActivity(), networkId));
        }

        // Matches by reference, so exactly one button ends up selected when the clicked view is
        // one of the header buttons.
        void updateButtons(View view) {
            for (int id : shareButtonIds) {
                View buttonView = headerView.findViewById(id);
                if (buttonView == null) {
                    continue;
                }

                if (buttonView == view) {
                    // The cast relies on every header button being an ImageView whose drawable is
                    // a TransitionDrawable, and on initButtons having set its TransitionState tag.
                    selectButton((ImageView) buttonView);
                } else {
                    deselectButton((ImageView) buttonView);
                }
            }
        }

        void moveArrow(View view) {
            if (arrowIndicator == null) {
                return;
            }

            int[] viewRect = new int[2];
            int[] indicatorRect = new int[2];

            view.getLocationOnScreen(viewRect);
            arrowIndicator.getLocationOnScreen(indicatorRect);

            // Offset of the button's left edge from the indicator's left edge, then aimed at the
            // button centre. Example: button at screen x 300, width 80, indicator at x 20 gives
            // 280 + 40 = 320.
            int x = viewRect[0] - indicatorRect[0];
            arrowIndicator.animateThumbTo(x + view.getWidth() / 2);
        }

        void selectButton(ImageView imageView) {
            // Starting the transition only when not already transitioned means a repeated tap on
            // the selected button does not replay the animation.
            TransitionState state = (TransitionState) imageView.getTag(ResourceIds.Id.transition_state);
            if (!state.transitioned) {
                TransitionDrawable drawable = (TransitionDrawable) imageView.getDrawable();

                Resources resources = getResources();
                if (resources != null) {
                    drawable.setCrossFadeEnabled(resources.getBoolean(ResourceIds.Bool.share__buttons__cross_fade_enabled));
                }

                drawable.startTransition(duration);
            }
            state.transitioned = true;
        }

        void deselectButton(ImageView imageView) {
            TransitionState state = (TransitionState) imageView.getTag(ResourceIds.Id.transition_state);
            // Reverses only a button that was forward, so unselected buttons are left untouched on
            // each click.
            if (state.transitioned) {
                TransitionDrawable drawable = (TransitionDrawable) imageView.getDrawable();

                Resources resources = getResources();
                if (resources != null) {
                    drawable.setCrossFadeEnabled(resources.getBoolean(ResourceIds.Bool.share__buttons__cross_fade_enabled));
                }

                drawable.reverseTransition(duration);
            }
            state.transitioned = false;
        }
    };

    View.OnClickListener browserClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AppUtils.openUrl(getActivity(), link);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment returns the view itself.
        rootView = inflater.inflate(ResourceIds.Layout.f_share, container, false);

        headerView = rootView.findViewById(ResourceIds.Id.header);
        bodyView = rootView.findViewById(ResourceIds.Id.body);
        footerView = rootView.findViewById(ResourceIds.Id.footer);

        // The init calls must finish before autoSelectNetwork, because its delayed performClick
        // needs the listeners and TransitionState tags in place.
        initButtons();
        initBody();
        initFooter();

        autoSelectNetwork();

        View backButton = rootView.findViewById(ResourceIds.Id.common__back_button);
        if (backButton != null) {
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                }
            });
        }

        return rootView;
    }

    void initButtons() {
        for (int id : shareButtonIds) {
            View buttonView = headerView.findViewById(id);
            if (buttonView == null) {
                continue;
            }

            // Every header button found gets a tag here; selectButton, deselectButton and the
            // share search cast this tag without a null check.
            buttonView.setTag(ResourceIds.Id.transition_state, new TransitionState());
            buttonView.setVisibility(View.VISIBLE);
            buttonView.setOnClickListener(buttonClickListener);
        }

        // May be null; moveArrow then does nothing.
        arrowIndicator = headerView.findViewById(ResourceIds.Id.arrow_indicator);
    }

    void initBody() {
        editText = bodyView.findViewById(ResourceIds.Id.edit);
        if (editText != null) {
            Drawable background = editText.getBackground();
            // The lined drawable is attached only when the layout gives the field no background of
            // its own.
            if (background == null) {
                EditLinesDrawable linesDrawable = new EditLinesDrawable();
                linesDrawable.attachToEditText(editText);

                //noinspection deprecation
                editText.setBackgroundDrawable(linesDrawable);
            }

            editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // The keyboard Done action acts as a tap on the share button. When there is no
                    // share button the event is still reported as handled.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        return shareButton != null ? shareButton.performClick() : true;
                    }

                    return false;
                }
            });
        }

        infoLayout = bodyView.findViewById(ResourceIds.Id.info);

        userNameView = bodyView.findViewById(ResourceIds.Id.user_name);
        socialNetworkView = bodyView.findViewById(ResourceIds.Id.social_network);
        userPicView = bodyView.findViewById(ResourceIds.Id.user_pic);

        shareButton = bodyView.findViewById(ResourceIds.Id.share);
        if (shareButton != null) {
            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Assumes editText was found in initBody; an empty message shows a toast and
                    // sends nothing.
                    Editable editable = editText.getText();
                    if (editable.length() <= 0) {
                        showToast(ResourceIds.String.share_fragment__no_text_in_edit_view);
                        return;
                    }

                    // Stays -1 when no button is selected; buttonNetworks then has no entry for
                    // it, and the click ends silently after the email check.
                    int activeButtonId = -1;
                    for (int id : shareButtonIds) {
                        View buttonView = headerView.findViewById(id);
                        if (buttonView == null) {
                            continue;
                        }
                        TransitionState state = (TransitionState) buttonView.getTag(ResourceIds.Id.transition_state);
                        if (state.transitioned) {
                            activeButtonId = id;
                            break;
                        }
                    }

                    final String message = editable.toString();

                    if (activeButtonId == ResourceIds.Id.email) {
                        String subject = getString(ResourceIds.String.share_fragment__intent_extra_subject);
                        String title = getString(ResourceIds.String.share_fragment__intent_share_title);

                        Intent emailIntent = new Intent(Intent.ACTION_SEND);

                        emailIntent.setType("text/plain");

                        emailIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

                        String emailMessage;
                        // Here the message is never empty because of the length check above. With
                        // message "Hi" and a link "url", the email text becomes "Hi url"; with a
                        // null link it is just "Hi".
                        if (message == null || message.isEmpty()) {
                            emailMessage = link;
                        } else {
                            emailMessage = link == null ? message : message + " " + link;
                        }

                        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                        emailIntent.putExtra(Intent.EXTRA_TEXT, emailMessage);
                        startActivity(Intent.createChooser(emailIntent, title));

                        return;
                    }

                    final Integer networkId = buttonNetworks.get(activeButtonId);
                    if (networkId == null) {
                        return;
                    }

                    String text = getString(ResourceIds.String.share_fragment__post_sharing);
                    // The progress dialog is created before the thread starts and is dismissed in
                    // the UI runnable whether or not the share succeeded.
                    final ProgressDialogFragment progressDialogFragment =
                            ProgressDialogFragment.newInstanceForActivity(
                                    getActivity(), text, true);

                    // Captured once on the UI thread so the worker, the token lookups and
                    // runOnUiThread all use this same Activity.
                    final Activity activity = getActivity();

                    // share() runs on this background thread; its result is posted back through
                    // runOnUiThread because toasts and dismiss must happen on the UI thread.
                    new Thread() {
                        @Override
                        public void run() {
                            ShareWorker worker = new ShareWorker(activity, networkId);
                            worker.setMessage(message);
                            worker.setLink(link);
                            // Both the token and the secret token come from AccountPrefs for the
                            // selected network.
                            worker.setAccessToken(
                                    AccountPrefs.getAccountToken(activity, networkId),
                                    AccountPrefs.getAccountSecretToken(activity, networkId));

                            final boolean success = worker.share();

                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (success) {
                                        ToastUtils.createToast(activity, ResourceIds.String.share_fragment__sharing_successed, Toast.LENGTH_SHORT).show();
                                    } else {
                                        ToastUtils.createToast(activity, ResourceIds.String.share_fragment__sharing_failed, Toast.LENGTH_SHORT).show();
                                    }

                                    progressDialogFragment.dismiss();
                                }
                            });
                        }
                    }.start();
                }
            });
        }
    }

    void initFooter() {
        linkView = footerView.findViewById(ResourceIds.Id.link);
        linkInfoView = footerView.findViewById(ResourceIds.Id.link_info);

        browserButton = footerView.findViewById(ResourceIds.Id.browser);
        if (browserButton != null) {
            browserButton.setOnClickListener(browserClickListener);
        }
    }

    /**
     * Before onCreateView the view fields are null, so only the field is stored and no visibility
     * changes. getString here also needs the fragment attached.
     */
    public void setLink(String link) {
        this.link = link;

        if (this.link != null) {
            if (browserButton != null) {
                browserButton.setVisibility(View.VISIBLE);
            }

            if (linkView != null) {
                // The link is passed as a format argument to the link text resource.
                String text = getString(ResourceIds.String.share_fragment__link__text, this.link);
                linkView.setText(text);
                linkView.setVisibility(View.VISIBLE);
            }

            if (linkInfoView != null) {
                linkInfoView.setVisibility(View.VISIBLE);
            }
        } else {
            if (browserButton != null) {
                browserButton.setVisibility(View.GONE);
            }

            if (linkView != null) {
                linkView.setVisibility(View.GONE);
            }

            if (linkInfoView != null) {
                linkInfoView.setVisibility(View.GONE);
            }
        }
    }

    public void setEditText(String text) {
        if (editText != null) {
            editText.setText(text);
            // Places the cursor after the new text.
            editText.setSelection(editText.getText().length());
        }
    }

    public void setInfoTitle(String title) {
        if (footerView == null) {
            return;
        }

        // The title is looked up only in the footer; a missing or non-TextView view is ignored.
        final View view = footerView.findViewById(ResourceIds.Id.info_title);

        if (view instanceof TextView) {
            ((TextView) view).setText(title);
        }
    }

    /**
     * Searches the whole fragment view and returns while the fragment has no view or Activity. A
     * null or empty URL hides the image view.
     */
    public void setInfoImage(String imageUrl) {
        Activity activity = getActivity();
        View rootView = getView();

        if (rootView == null || activity == null) {
            return;
        }

        View dataView = rootView.findViewById(ResourceIds.Id.info_image);
        if (dataView == null) {
            return;
        }

        if (!TextUtils.isEmpty(imageUrl)) {
            dataView.setVisibility(View.VISIBLE);

            if (dataView instanceof ImageView) {
                final ImageView imageView = (ImageView) dataView;

                //noinspection ConstantConditions
                Picasso.with(activity)
                        .load(imageUrl)
                        .centerCrop()
                        .fit()
                        .into(imageView);
            }
        } else {
            dataView.setVisibility(View.GONE);
        }
    }

    public void setTitle(String title) {
        int viewId = ResourceIds.Id.title;
        View viewForSet = null;

        if (bodyView != null) {
            viewForSet = bodyView.findViewById(viewId);
        }

        if (viewForSet instanceof TextView) {
            ((TextView) viewForSet).setText(title);
        }
    }

    public void setAuthor(String author) {
        int viewId = ResourceIds.Id.author;
        View viewForSet = null;

        if (bodyView != null) {
            viewForSet = bodyView.findViewById(viewId);
        }

        if (viewForSet instanceof TextView) {
            ((TextView) viewForSet).setText(author);
        }
    }

    /**
     * The date is written to a date view in the body and, if present, to one in the footer.
     */
    public void setDate(String date) {
        int viewId = ResourceIds.Id.date;
        View viewForSet = null;

        if (bodyView != null) {
            viewForSet = bodyView.findViewById(viewId);
        }

        if (viewForSet instanceof TextView) {
            ((TextView) viewForSet).setText(date);
        }

        if (footerView != null) {
            viewForSet = footerView.findViewById(viewId);

            if (viewForSet instanceof TextView) {
                ((TextView) viewForSet).setText(date);
            }
        }
    }

    public void setPublisherData(KContent.KPublisherData publisherData) {
        View view = getView();

        if (view == null || publisherData == null) {
            return;
        }

        // Each row pairs a publisher data index with the text view that shows it; the three
        // indexes 0 to 2 map to three fields.
        int[][] viewIdAndDataIndex = new int[][] {
            {0, ResourceIds.Id.publisher_data__text_field_0},
            {1, ResourceIds.Id.publisher_data__text_field_1},
            {2, ResourceIds.Id.publisher_data__text_field_2},
        };

        for (int[] ids : viewIdAndDataIndex) {
            final int dataIndex = ids[0];
            final int id = ids[1];
            final String value = publisherData.getTextField(dataIndex);

            View viewForSet = view.findViewById(id);
            if (viewForSet instanceof TextView) {
                ((TextView) viewForSet).setText(value);
            }
        }
    }

    /**
     * Called from onStop so any pending Picasso load for the footer info image is cancelled once
     * the fragment stops.
     */
    private void cancelImageLoad() {
        Activity activity = getActivity();

        if (footerView == null || activity == null) {
            return;
        }

        View view = footerView.findViewById(ResourceIds.Id.info_image);

        if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            Picasso.with(activity).cancelRequest(imageView);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        cancelImageLoad();
    }

    /**
     * Picks the first network, in networkButtonIds key order, that has a stored account name, and
     * falls back to email when there is none.
     */
    private void autoSelectNetwork() {
        Activity activity = getActivity();
        for (Integer networkId : networkButtonIds.keySet()) {
            if (AccountPrefs.hasAccountName(activity, networkId)) {
                clickButtonAfterLayout(networkId);
                return;
            }
        }

        clickEmailAfterLayout();
    }

    /**
     * The click is deferred until the button has been laid out so that moveArrow can read real
     * screen positions. requestLayout makes sure a layout pass happens, and the listener removes
     * itself so the click is posted only once, 300 ms later.
     */
    private void clickEmailAfterLayout() {
        final View emailButton = headerView.findViewById(ResourceIds.Id.email);
        if (emailButton != null) {
            final ViewTreeObserver viewTreeObserver = emailButton.getViewTreeObserver();
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {

                    // click once the button is laid out, after a short delay

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            emailButton.performClick();
                        }
                    }, 300);

                    emailButton.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            });
            emailButton.requestLayout();
        }
    }

    /**
     * An unknown network id or a button absent from the header falls back to selecting email,
     * using the same deferred click.
     */
    public void clickButtonAfterLayout(int networkId) {
        Integer buttonId = networkButtonIds.get(networkId);
        if (buttonId != null) {
            final View helpBox = headerView.findViewById(buttonId);
            if (helpBox == null) {
                clickEmailAfterLayout();
                return;
            }
            final ViewTreeObserver viewTreeObserver = helpBox.getViewTreeObserver();
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {

                    // click once the button is laid out, after a short delay

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            helpBox.performClick();
                        }
                    }, 300);

                    helpBox.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            });
            helpBox.requestLayout();
        } else {
            clickEmailAfterLayout();
        }
    }

    /**
     * Delegates loading the URL into userPicView to CacheUtils.
     */
    void setUserPic(String imageUrl) {
         CacheUtils.loadInto(getActivity(), userPicView, imageUrl);
    }

    void setUserName(String username) {
        if (userNameView != null) {
            userNameView.setText(username);
        }
    }

    /**
     * Shows the capitalized name from AccountResource. An unknown network leaves the previous text
     * in place.
     */
    void setSocialNetwork(int network) {
        if (socialNetworkView != null) {
            AccountResource accountResource = AccountResource.getInstance(network);
            if (accountResource != null) {
                String name = Utils.capitalize(accountResource.getName(getResources()));
                socialNetworkView.setText(name);
            }
        }
    }

    void showToast(int resId) {
        Toast toast = ToastUtils.createToast(getActivity(), resId, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Per-button selection flag stored as a view tag; true means the button's transition was last
     * run forward.
     */
    static class TransitionState {
        boolean transitioned = false;
    }
}
