/*
 * Shows one post's likes and comments and lets the user like the post, add comments, and like,
 * unlike or remove comments, all through the static client `facebook`. onStart starts two looper
 * threads: the network thread (networkHandler) runs the remote calls, and the image thread
 * (imageHandler) runs loadPost and is handed to the adapters and the user picture. Each change to
 * a comment goes through an Action subclass, which blinks a view, runs performRequest on the
 * network thread, then runs onFinished on the UI thread to update the shared `post` model and
 * refresh the lists. Tapping a comment fetches it, shows an options dialog, and
 * pendingView/pendingComment carry the choice to onDialogClick. `post` is saved as JSON across
 * rotation so loadPost does not fetch it again.
 */
package com.m039.kula.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.WrapperListAdapter;

import com.devsmart.android.ui.HorizontalListView;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.m039.base.library.ToastUtils;
import com.m039.base.library.fragment.AlertDialogFragment;
import com.m039.base.library.fragment.ProgressDialogFragment;
import com.m039.kula.library.model.Comment;
import com.m039.kula.library.model.Like;
import com.m039.kula.library.model.Post;
import com.m039.kula.library.model.User;
import com.m039.kula.library.resources2.AppResources;
import com.m039.kula.library.widget.LockableListView;
import com.m039.kula.library.widget.Separator;
import com.m039.kula.library.widget.UserPic;

import org.json.JSONObject;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.LinkedList;

public class FacebookFragment extends Fragment implements AlertDialogFragment.DialogClickListener {

    /**
     * Row of the picture query that loadUserPictures and loadPostUserPictures parse into an array;
     * unknown columns are ignored so extra fields in a row don't fail the whole parse.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class FqlUser {
        public String uid;
        @JsonProperty("pic_square")
        public String picSquare;
    }

    /**
     * Base for the remote comment actions: the constructor builds a blink animator on the given
     * view, and subclasses override the two no-op hooks, performRequest (network thread) and
     * onFinished (UI thread).
     */
    private class Action {
        ObjectAnimator mAnimator = null;

        Action(View view) {
            mAnimator = createBlinkAnimator(view);
        }

        /**
         * Called on the UI thread; networkHandler must already have been created by the thread
         * that onStart starts, since it is used here without a null check.
         */
        public void execute() {
            if (mAnimator != null) {
                mAnimator.start();
            }
            // The request runs on the network thread so the UI thread is not blocked; onFinished
            // and the animator cancel are then sent back to the UI thread because they touch
            // views.
            networkHandler.post(new Runnable() {
                @Override
                public void run() {
                    performRequest();

                    Activity activity = getActivity();
                    // When the fragment is detached getActivity returns null, and then neither
                    // onFinished nor the animator cancel runs.
                    if (activity != null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                onFinished();
                                if (mAnimator != null) {
                                    mAnimator.cancel();
                                }
                            }
                        });
                    }
                }
            });
        }

        void performRequest() {

        }

        void onFinished() {

        }
    }

    class LikeAction extends Action {
        Comment comment;
        boolean success;

        LikeAction(View view, Comment comment) {
            super(view);
            this.comment = comment;
        }

        /**
         * The response starts as "false", so an exception leaves success false; Boolean.valueOf is
         * true only for the text "true", ignoring case.
         */
        void performRequest() {
            String response = "false";
            try {
                response = facebook.a(comment.commentId + "/likes", new Bundle(), "POST");
            } catch (Exception e) {
                Log.wtf("kula", "likeComment", e);
            }
            success = Boolean.valueOf(response);
            // The like count is fetched again here on the network thread so that onFinished only
            // has to redraw the list.
            if (success) {
                // Fetching new like count
                comment.likeCount = Comment.fetchLikeCount(facebook, comment);
            }
        }

        void onFinished() {
            if (success) {
                refreshCommentList();
            } else {
                ToastUtils.createToast(getActivity(), "Failed to execute the action", Toast.LENGTH_SHORT).show();
            }
        }
    }

    class UnlikeAction extends Action {
        Comment comment;
        boolean success;

        UnlikeAction(View view, Comment comment) {
            super(view);
            this.comment = comment;
        }

        /**
         * Same flow as LikeAction.performRequest but with "DELETE" on the likes path; a thrown
         * exception leaves the response at "false".
         */
        void performRequest() {
            String response = "false";
            try {
                response = facebook.a(comment.commentId + "/likes", new Bundle(), "DELETE");
            } catch (Exception e) {
                Log.wtf("kula", "dislikeComment", e);
            }
            success = Boolean.valueOf(response);
            if (success) {
                // Fetching new like count
                comment.likeCount = Comment.fetchLikeCount(facebook, comment);
            }
        }

        void onFinished() {
            if (success) {
                refreshCommentList();
            } else {
                ToastUtils.createToast(getActivity(), "Failed to execute the action", Toast.LENGTH_SHORT).show();
            }
        }
    }

    class AddCommentAction extends Action {
        Comment comment = new Comment();
        String message;
        /**
         * Starts true and is cleared only when the request throws, so a response that parses and
         * has an "id" counts as success.
         */
        boolean success = true;

        AddCommentAction(View view, String message) {
            super(view);
            this.message = message;
            initComment();
        }

        /**
         * Runs in the constructor, on the UI thread, so the local comment already carries the
         * author, text and time before the request; only the id is filled in later by
         * performRequest.
         */
        void initComment() {
            comment.from = currentUser;
            comment.message = message;
            comment.createdTime = CommentAdapter.currentDate();
        }

        @Override
        void performRequest() {
            String jsonId = null;
            Bundle params = new Bundle();
            params.putString("message", comment.message);
            try {
                // The returned text is turned into a JSONObject and its "id" becomes the new
                // comment's id; any failure, including a missing "id", sets success false and
                // returns before the id is assigned.
                String response = facebook.a(postId + "/comments", params, "POST");
                JSONObject json = com.a.a.c.a(response);
                jsonId = json.getString("id");
            } catch (Throwable e) {
                Log.wtf("kula", "dislikeComment", e);
                success = false;
                return ;
            }
            comment.commentId = jsonId;
            Log.d("kula", "request: " + jsonId);
        }

        @Override
        void onFinished() {
            if (success) {
                // The comment is added to the model and the count raised only after the request
                // succeeded, so the list never shows a comment the server refused.
                post.comments.items.add(comment);
                post.comments.count++;
                refreshCommentList();
                // The adapter count includes the header row, so count - 1 is the last comment:
                // with the header and 3 comments the count is 4 and position 3 is selected.
                commentList.setSelection(commentList.getAdapter().getCount() - 1);
                updateCommentCount();
                clearInputAndHideKeyboard();
            } else {
                ToastUtils.createToast(getActivity(), "Failed to execute the action", Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Runs only on success, so text whose post failed stays in the box to be sent again.
         */
        void clearInputAndHideKeyboard() {
            editText.setText("");

            InputMethodManager imm =
                    (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    class RemoveCommentAction extends Action {
        Comment comment;
        boolean success;

        RemoveCommentAction(View view, Comment comment) {
            super(view);
            this.comment = comment;
        }

        void performRequest() {
            // On an exception this returns early with the response still null, leaving success
            // false; Boolean.valueOf(null) is also false.
            String response = null;
            try {
                response = facebook.a(comment.commentId, new Bundle(), "DELETE");
            } catch (Throwable e) {
                Log.wtf("kula", "dislikeComment", e);
                return ;
            }
            success = Boolean.valueOf(response);
        }

        void onFinished() {
            if (success) {
                // Removes the same Comment instance the dialog was opened for; the count is
                // lowered to match, and the separator text is then refreshed.
                post.comments.items.remove(comment);
                post.comments.count--;
                refreshCommentList();
                commentList.setSelection(commentList.getAdapter().getCount() - 1);
                updateCommentCount();
            } else {
                ToastUtils.createToast(getActivity(), "Failed to execute the action", Toast.LENGTH_SHORT).show();
            }
        }
    }

    // data
    static com.a.a.a_2 facebook;

    /**
     * The comments and likes of one post, read and made through the given Graph client.
     */
    public static FacebookFragment newInstance(com.a.a.a_2 client, String postId) {
        // The client can't go into the arguments Bundle, so it is kept in the static field, while
        // postId goes into the arguments so it survives the fragment being recreated.
        facebook = client;

        Bundle args = new Bundle();
        args.putString("postId", postId);

        FacebookFragment fragment = new FacebookFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Static, so the current user is fetched once by the first loadPost and reused by later
     * instances; AddCommentAction and the like button read it as the author.
     */
    static User currentUser = null;
    String postId;

    LockableListView commentList;
    HorizontalListView likeList;
    UserPic userPic;
    Handler networkHandler;
    Handler imageHandler;
    ObjectMapper mapper = new ObjectMapper();
    Separator likeSeparator;
    Separator commentSeparator;

    View footer;
    View likeButton;
    View sendButton;
    /**
     * Set on the network thread when the options dialog is built and cleared in onDialogClick;
     * while either is non-null, further comment taps are ignored.
     */
    View pendingView;
    Comment pendingComment;

    /**
     * The loaded post; restored from JSON after a screen rotation.
     */
    Post post;

    EditText editText;
    ProgressDialogFragment progressDialog = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(AppResources.LayoutRes.f_facebook, container, false);

        commentList = (LockableListView) view.findViewById(AppResources.IdRes.list);
        // Passing false for isSelectable keeps the header from being clicked, so the item listener
        // only gets comment rows; adding a header also makes the list wrap its adapter, which
        // refreshCommentList undoes.
        commentList.addHeaderView(inflater.inflate(AppResources.LayoutRes.header, null, false), null, false);

        likeList = (HorizontalListView) view.findViewById(AppResources.IdRes.like_list);
        likeSeparator = (Separator) view.findViewById(AppResources.IdRes.like_separator);
        commentSeparator = (Separator) view.findViewById(AppResources.IdRes.comment_separator);
        footer = view.findViewById(AppResources.IdRes.footer);
        userPic = (UserPic) footer.findViewById(AppResources.IdRes.user_pic);
        likeButton = likeSeparator.getButton();
        sendButton = view.findViewById(AppResources.IdRes.send_button);

        editText = (EditText) view.findViewById(AppResources.IdRes.edit_text);

        // Getting backup from the screen rotation
        if (savedInstanceState != null) {
            // If parsing fails, post stays null and loadPost fetches the post again.
            try {
                post = mapper.readValue(savedInstanceState.getString("post"), Post.class);
            } catch (IOException e) {
                Log.wtf("kula", "onCreateView", e);
            }
        }

        // The setup calls come after all views are looked up, since each of them uses those
        // fields.
        postId = getArguments().getString("postId");
        setupSendButton();
        setupCommentList();
        setupEditor();
        setupLikeListTouch(view);

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        StringWriter writer = new StringWriter();
        try {
            // A null post is written as JSON null, which reads back as null in onCreateView and so
            // also leads to a fresh fetch.
            mapper.writeValue(writer, post);
        } catch (IOException e) {
            Log.wtf("kula", "onSaveInstance", e);
        }

        outState.putString("post", writer.toString());
    }

    @Override
    public void onStart() {
        super.onStart();

        // The outer thread becomes the network thread and creates networkHandler before it starts
        // the inner thread, so networkHandler is already set when loadPost runs on the inner
        // thread.
        new Thread() {
            @Override
            public void run() {
                Looper.prepare();
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                networkHandler = new Handler();

                new Thread() {
                    @Override
                    public void run() {
                        Looper.prepare();
                        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                        imageHandler = new Handler();

                        // loadPost runs on the image thread before its Looper.loop starts, so any
                        // work posted to imageHandler during loadPost waits in the queue until
                        // loadPost returns.
                        loadPost();

                        Looper.loop();
                    }
                }.start();

                Looper.loop();
            }
        }.start();
    }

    @Override
    public void onStop() {
        super.onStop();

        if (networkHandler != null) {
            // Quitting the loopers ends both threads; the next onStart creates new threads and
            // handlers, and loadPost then reuses post if it is already loaded.
            networkHandler.getLooper().quit();
        }

        if (imageHandler != null) {
            imageHandler.getLooper().quit();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        dismissProgress();
    }

    void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onDialogClick(Bundle result) {
        // The pending pair is copied and cleared first, so a new comment tap can open another
        // dialog whatever the result of this one.
        final View view = pendingView;
        final Comment comment = pendingComment;

        pendingComment = null;
        pendingView = null;

        if (result.getString("type").equals("actions")
                && result.getInt("id") == AppResources.IdRes.action) {
            final String action = result.getString("action");

            if (view != null && comment != null) {
                // The chosen action is matched against the same localized strings setupCommentList
                // used to build the option list.
                if (action.equals(getString(AppResources.StringRes.facebook_fragment__like))) {
                    new LikeAction(view, comment).execute();
                } else if (action.equals(getString(AppResources.StringRes.facebook_fragment__unlike))) {
                    new UnlikeAction(view, comment).execute();
                } else if (action.equals(getString(AppResources.StringRes.facebook_fragment__remove))) {
                    new RemoveCommentAction(view, comment).execute();
                }
            }
        }
    }

    void setupCommentList() {
        commentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                final Comment comment = (Comment) parent.getItemAtPosition(position);
                // Taps that arrive before the network thread exists are dropped.
                if (networkHandler != null) {
                    networkHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (pendingComment == null && pendingView == null) {

                                Comment fullComment = null;
                                try {
                                    // The full comment is fetched for canRemove and userLikes; if
                                    // the fetch or the parse fails, no dialog is shown.
                                    String response = facebook.a(comment.commentId, new Bundle());
                                    fullComment = mapper.readValue(response, Comment.class);
                                } catch (Exception e) {
                                    Log.wtf("kula", "initCommentLv", e);
                                }

                                if (fullComment == null) {
                                    return;
                                }

                                final ArrayList<String> actions = new ArrayList<>();

                                // Options are built in order: remove if allowed, then like or
                                // unlike by the current state; for an own comment already liked
                                // the list is [remove, unlike].
                                if (fullComment.canRemove) {
                                    actions.add(getString(AppResources.StringRes.facebook_fragment__remove));
                                }

                                if (!fullComment.userLikes) {
                                    actions.add(getString(AppResources.StringRes.facebook_fragment__like));
                                } else {
                                    actions.add(getString(AppResources.StringRes.facebook_fragment__unlike));
                                }

                                final AlertDialogFragment fragment = AlertDialogFragment.newInstance(
                                        "actions", getString(AppResources.StringRes.facebook_fragment__pic_up_the_action), actions);

                                // Stored before the dialog is shown so that onDialogClick, called
                                // after the user picks, can find the view to blink and the comment
                                // to act on.
                                pendingView = view;
                                pendingComment = comment;

                                Activity activity = getActivity();
                                if (activity == null) {
                                    return ;
                                }

                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        fragment.show(getFragmentManager(), "dialog");
                                    }
                                });
                            }
                        }
                    });
                }
            }
        });
    }

    void setupEditor() {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // The keyboard's Done action behaves like tapping the send button.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    sendButton.performClick();
                    handled = true;
                }
                return handled;
            }
        });
    }

    void setupSendButton() {
        sendButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String text = editText.getText().toString();

                if (text.length() > 0) {
                    // The footer is the view that blinks while the comment is being sent.
                    new AddCommentAction(footer, text).execute();
                } else {
                    ToastUtils.createToast(getActivity(), "Enter some text",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    void setupLikeButton() {
        // Called from loadPost once post is set; the selected state stands for "current user likes
        // this post" and decides whether a tap sends DELETE or POST.
        if (post.likes.items.contains(currentUser)) {
            likeButton.setSelected(true);
        } else {
            likeButton.setSelected(false);
        }

        likeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                final ObjectAnimator anim = createBlinkAnimator(v);
                anim.start();

                networkHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The selected state is read on the network thread at request time, so
                            // the method reflects the button's state after any earlier tap has
                            // finished.
                            final boolean selected = v.isSelected();

                            String method = selected ? "DELETE" : "POST";
                            String result = facebook.a(postId + "/likes", new Bundle(), method);
                            boolean success = Boolean.valueOf(result);

                            if (success) {
                                // Model and view changes are posted to the button's UI thread
                                // because likes.items backs the like adapter.
                                v.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (selected) {
                                            v.setSelected(false);
                                            removeLike();
                                        } else {
                                            v.setSelected(true);
                                            addLike();
                                        }

                                        updateLikeCount();
                                    }
                                });
                            } else {
                                Log.e("kula", "facebook-request: " + success);
                            }
                        } catch (Exception e) {
                            Log.wtf("kula", "onClick", e);
                        }

                        // Always posted, after the success update if there was one, so the blink
                        // stops whether the request succeeded, failed or threw.
                        v.post(new Runnable() {
                            @Override
                            public void run() {
                                anim.cancel();
                            }
                        });
                    }

                    void addLike() {
                        final Like newLike = new Like();
                        newLike.userId = currentUser.userId;
                        newLike.userName = currentUser.userName;

                        // addFirst needs the LinkedList that loadPost puts in place for an empty
                        // likes list; the new like shows at the start of the horizontal list.
                        post.likes.items.addFirst(newLike);

                        ((LikeAdapter) likeList.getAdapter()).notifyDataSetChanged();

                        post.likes.count++;
                    }

                    void removeLike() {
                        post.likes.items.remove(currentUser);

                        ((LikeAdapter) likeList.getAdapter()).notifyDataSetChanged();

                        post.likes.count--;
                    }
                });
            }
        });
    }

    void setupLikeListTouch(View fragment) {
        View view = fragment.findViewById(AppResources.IdRes.like_list_holder);
        if (view != null) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int action = event.getAction();
                    // A touch that starts on the like strip locks the comment list so its
                    // scrolling doesn't take the gesture; it is unlocked on ACTION_UP.
                    if (action == MotionEvent.ACTION_DOWN) {
                        commentList.setLocked(true);
                    } else if (action == MotionEvent.ACTION_UP) {
                        commentList.setLocked(false);
                    }

                    // Every event is passed to the like list and the touch is consumed here by
                    // returning true.
                    likeList.dispatchTouchEvent(event);
                    return true;
                }
            });
        }
    }

    /**
     * Runs on the image thread; progress creation and dismissal are both posted to the UI thread
     * in that order, so the dialog is created before it is dismissed.
     */
    void loadPost() {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog = ProgressDialogFragment.newInstanceForActivity(
                        activity, "Processing...", true);
            }
        });

        // Done once per process because currentUser is static; its picture query also runs here,
        // on the image thread.
        if (currentUser == null) {
            currentUser = User.fetchCurrentUser(facebook);
            loadUserPictures(currentUser);
        }

        userPic.setNetworkHandler(networkHandler);
        userPic.setImageHandler(imageHandler);

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                userPic.setUser(currentUser);
            }
        });

        try {
            if (post == null) {
                // Skipped when post was restored in onCreateView, so after a rotation only the
                // views are built again.
                String response = facebook.a(postId, new Bundle());

                // A response of "false" means the post can't be read; the activity is closed, and
                // this early return skips the dismissal at the end of the method.
                if (response.equals("false")) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.createToast(activity, "You can't use comments for this post",
                                    Toast.LENGTH_SHORT).show();

                            activity.finish();
                        }
                    });
                    return;
                }

                Post newPost = mapper.readValue(response, Post.class);
                if (newPost == null) {
                    Log.wtf("kula", "No data in post. :(");

                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgress();
                        }
                    });

                    return;
                }

                // Missing comment or like lists are replaced with empty ones so later code can add
                // to them and iterate them without null checks; the likes list is a LinkedList so
                // addLike can use addFirst.
                if (newPost.comments == null || newPost.comments.items == null) {
                    if (newPost.comments == null) {
                        newPost.comments = new Post.Comments();
                    }
                    newPost.comments.items = new ArrayList<>();
                }

                if (newPost.likes == null || newPost.likes.items == null) {
                    if (newPost.likes == null) {
                        newPost.likes = new Post.Likes();
                    }
                    newPost.likes.items = new LinkedList<>();
                }

                // All pictures are fetched in one query before the adapters are built, so rows can
                // find them in User's cache.
                loadPostUserPictures(newPost);

                // Assigned only after the lists are filled in and the pictures are loaded, so the
                // UI never sees a half-built post.
                post = newPost;
            }

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setupLikeButton();
                    likeList.setAdapter(new LikeAdapter(activity, networkHandler, imageHandler, post.likes.items));
                    commentList.setAdapter(new CommentAdapter(activity, networkHandler, imageHandler, post.comments.items));

                    updateLikeCount();
                    updateCommentCount();
                }
            });
        } catch (Exception e) {
            Log.wtf("kula", "process", e);
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissProgress();
            }
        });
    }

    void updateLikeCount() {
        // For a count of 3 this shows "3 likes"; the text is driven by likes.count, which addLike
        // and removeLike keep in step with the list.
        likeSeparator.setText(String.format("%d likes", post.likes.count));
    }

    void updateCommentCount() {
        commentSeparator.setText(String.format("%d comments", post.comments.count));
    }

    void loadUserPictures(User user) {
        Bundle params = new Bundle();
        params.putString("method", "fql.query");
        // Queries one user's uid and square picture and stores each returned row with
        // User.cachePicture; failures are logged only through the final debug line with a null
        // string.
        params.putString("query", "SELECT uid, pic_square FROM user WHERE uid=" + user.userId);

        String jsonString = null;
        try {
            jsonString = facebook.a(params);
            FqlUser[] users = mapper.readValue(jsonString, FqlUser[].class);
            for (FqlUser u : users) {
                User.cachePicture(u.uid, u.picSquare);
            }
        } catch (Exception e) {

        }

        Log.d("kula", "proecessUsers: " + jsonString);
    }

    void loadPostUserPictures(Post post) {
        StringBuilder sb = new StringBuilder();
        for (Like like : post.likes.items) {
            // Each like and each comment author adds a "uid=N or " clause; repeated users add
            // repeated clauses.
            sb.append("uid=" + like.userId + " or ");
        }

        for (Comment comment : post.comments.items) {
            sb.append("uid=" + comment.from.userId + " or ");
        }

        // Removes the last three characters "or ", so "uid=1 or uid=2 or " becomes "uid=1 or uid=2
        // "; nothing is deleted when the builder is empty.
        if (sb.length() >= 3) {
            sb.delete(sb.length() - 3, sb.length());
        }

        Bundle params = new Bundle();
        params.putString("method", "fql.query");
        params.putString("query", "SELECT uid, pic_square FROM user WHERE " + sb);

        String jsonString = null;
        try {
            jsonString = facebook.a(params);
            FqlUser[] users = mapper.readValue(jsonString, FqlUser[].class);
            for (FqlUser u : users) {
                User.cachePicture(u.uid, u.picSquare);
            }
        } catch (Exception e) {

        }

        Log.d("kula", "proecessUsers: " + jsonString);
    }

    ObjectAnimator createBlinkAnimator(final View view) {
        // Fades the view between full and half alpha, 500 ms each way, reversing without end until
        // cancelled.
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.5f);
        anim.setRepeatMode(ValueAnimator.REVERSE);
        anim.setRepeatCount(ValueAnimator.INFINITE);
        anim.setDuration(500);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                // Cancel leaves the view at whatever alpha it had reached, so it is set back to
                // fully opaque here.
                view.setAlpha(1.0f);
            }
        });

        return anim;
    }

    /*
     * Notifies the comment adapter, unwrapping it from the header wrapper if needed.
     */
    void refreshCommentList() {
        // Called on the UI thread from the actions' onFinished after post.comments.items has been
        // changed.
        ListAdapter adapter = commentList.getAdapter();
        ((CommentAdapter)(adapter instanceof WrapperListAdapter ? ((WrapperListAdapter)commentList.getAdapter()).getWrappedAdapter() : commentList.getAdapter())).notifyDataSetChanged();
    }
}
