/*
 * Shows one content item full screen. onCreate reads the item from the launching intent's extras
 * and picks one of four layout variants by content type, removing the others from the layout. It
 * then attaches body and video fragments for text and video items and binds the text, icons and
 * main image. bindContent runs again whenever the font size changes; for images it can't place
 * directly, it asks ImageService for the image size and scales the image to screen width before
 * revealing the hidden layout. Action buttons and menu items go through ActionClickListener by id,
 * and pin changes come back as the activity result.
 */
package com.m039.base.library.activity;

import android.animation.ObjectAnimator;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.konstantinivanov.androidimagegallerylibrary.activities.GalleryPagerActivity;
import com.m039.base.library.AccountPrefs;
import com.m039.base.library.AppInfo;
import com.m039.base.library.AppUtils;
import com.m039.base.library.ImageUtils;
import com.m039.base.library.R;
import com.m039.base.library.ShareServices;
import com.m039.base.library.Utils;
import com.m039.base.library.ViewUtils;
import com.m039.base.library.analytics.AnalyticsUtil;
import com.m039.base.library.item.ArticleEntity;
import com.m039.base.library.item.ContentArticleEntity;
import com.m039.base.library.item.KAuthor;
import com.m039.base.library.item.KContent;
import com.m039.base.library.item.KContentType;
import com.m039.base.library.item.KSource;
import com.m039.base.library.item.PinEntity;
import com.m039.base.library.service.ImageService;
import com.m039.base.library.service.PinService;
import com.m039.base.library.test.AdTextBinder;
import com.m039.base.library.util.AnalyticsTracker;
import com.m039.base.library.util.ResourceUtils;
import com.m039.base.library.widget.PinView;
import com.m039.kula.library.FacebookFragment;
import com.m039.kula.library.fragment.BodyBaseFragment;
import com.m039.kula.library.fragment.BodyWebFragment;
import com.m039.kula.library.fragment.VideoBaseFragment;
import com.m039.kula.library.parsing.BodyUtil;
import com.m039.kula.library.widget.FontSizeButton;
import com.m039.wth.WScrollView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the font size listener, so a size change can rezoom the web body and rebind every
 * widget.
 */
public class BaseArticleActivity extends BaseActivity implements FontSizeButton.OnFontSizeChangeListener
{
    /**
     * The content item and its type, author and source, filled in onCreate; contentArticle and
     * pinEntity are both built from these four.
     */
    KContent content;
    KContentType contentType;
    KAuthor author;
    KSource source;
    ContentArticleEntity contentArticle;
    PinEntity pinEntity;

    /**
     * The four layout variants; after onCreate only the one chosen by getTypeView stays in the
     * layout.
     */
    View statusTypeView;
    View textTypeView;
    View imageTypeView;
    View videoTypeView;

    /**
     * Widgets looked up inside the chosen type view; each stays null when that layout lacks the
     * id, so the code checks each one for null before use.
     */
    ImageView mainImage = null;
    ImageView sourceIcon = null;
    ImageView authorIcon = null;
    Button videoButton = null;
    /**
     * bindContent gives every view in this list the same subtitle text.
     */
    List<TextView> categoryViews = new ArrayList<>();
    TextView authorView = null;
    TextView dateView = null;
    TextView titleView = null;
    TextView previewView = null;
    TextView sectionView = null;
    /**
     * Either created in onCreate on a fresh start or, after recreation, looked up in the fragment
     * manager by its container id.
     */
    BodyBaseFragment bodyFragment = null;
    TextView quotesView = null;
    FrameLayout bottomLayout = null;
    LinearLayout actionsLayout = null;

    /**
     * Only a BodyWebFragment takes the new zoom; any other body just gets its content and the
     * other widgets rebound by bindContent.
     */
    @Override
    public void onFontSizeChanged(int textSize) {
        if (bodyFragment != null) {
            if (bodyFragment instanceof BodyWebFragment) {
                ((BodyWebFragment) bodyFragment).setTextZoom2(textSize);
            }
        }
        bindContent();
    }

    /**
     * Set to Facebook in onDrawerClose when the source name equals "facebook" ignoring case; it
     * decides whether the comment and like actions and menu items work.
     */
    enum SourceType {
        None,
        Facebook
    }

    SourceType sourceType = SourceType.None;

    /**
     * Static, so every instance of this activity shares the value; it stays NONE until
     * setupParallax reads the resource.
     */
    static ScrollEffect scrollEffect = ScrollEffect.NONE;

    /**
     * MOVING shifts the image by half the scroll offset, STATIC by the full offset, and NONE
     * installs no scroll listener at all.
     */
    enum ScrollEffect {
        MOVING, STATIC, NONE
    }

    // Activity //

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_article);

        AnalyticsTracker.getInstance().sendEvent(
                "User Interactions", "Transition fullscreen mode", "Interaction");

        // A failure while reading the extras logs the error and finishes the activity before any
        // view is touched. Absent extras make args null and count as such a failure.
        try {
            Bundle args =
                    getIntent().getExtras();

            // A ContentArticleEntity stored under "article-entity" takes precedence; without it
            // the four parts come from separate keys. Any other ArticleEntity subclass leaves all
            // four fields null.
            ArticleEntity articleEntity = args.getParcelable("article-entity");
            if (articleEntity == null) {
                content = args.getParcelable("kcontent");
                author = args.getParcelable("kauthor");
                source = args.getParcelable("ksource");
                contentType = args.getParcelable("kcontent-type");
            } else {
                if (articleEntity instanceof ContentArticleEntity) {
                    ContentArticleEntity articleEntity2 = (ContentArticleEntity) articleEntity;
                    content = articleEntity2.mKContent;
                    author = articleEntity2.mKAuthor;
                    source = articleEntity2.mKSource;
                    contentType = articleEntity2.mKContentType;
                }
            }
        } catch (Exception e) {
            Log.wtf("m039-Kula", "onCreate", e);
            finish();
            return;
        }

        // Built even when the fields are null; getTypeView then throws for a missing content type
        // unless the article counts as a status.
        contentArticle = new ContentArticleEntity(content, contentType, author, source);
        pinEntity = PinEntity.create(content, contentType, author, source);

        statusTypeView  = findViewById(R.id.type_status);
        textTypeView    = findViewById(R.id.type_text);
        imageTypeView   = findViewById(R.id.type_image);
        videoTypeView   = findViewById(R.id.type_video);

        // getTypeView throws for types it doesn't know, so an unsupported content type ends
        // onCreate here.
        View tView = getTypeView();

        // Only the status variant shows at once; the others stay invisible until bindContent or
        // the image size callback reveals them.
        if (tView == statusTypeView) {
            tView.setVisibility(View.VISIBLE);
        } else {
            tView.setVisibility(View.INVISIBLE);
        }

        // remove the rest views
        View[] others = new View[] {
                statusTypeView, textTypeView, videoTypeView, imageTypeView
        };

        // Removes every other variant from the chosen view's parent, so all four must share that
        // parent; null variants are skipped.
        for (View it : others) {
            if (it != tView && it != null) {
                ((ViewGroup) tView.getParent()).removeView(it);
            }
        }

        FragmentManager fm = getFragmentManager();
        // New fragments are placed only on a fresh start and only for text and video layouts;
        // after recreation the fragment manager already holds them, so the existing body is looked
        // up instead.
        if (savedInstanceState == null &&
                (tView == textTypeView || tView == videoTypeView)) {
            bodyFragment = BodyBaseFragment.create(content);
            VideoBaseFragment videoFragment = VideoBaseFragment.createDefault();
            fm.beginTransaction()
                    .replace(R.id.f_body, bodyFragment, "m039-BodyBaseFragment")
                    .replace(R.id.f_video, videoFragment, "m039-VideoBaseFragment")
                    .commit();
        } else {
            // Stays null for status and image layouts, because no fragment was placed in f_body
            // for them.
            bodyFragment = (BodyBaseFragment) fm.findFragmentById(R.id.f_body);
        }

        if (bodyFragment != null) {
            bodyFragment.setImageClickListener(new BodyBaseFragment.ImageClickListener() {
                @Override
                public void onImageClick(String url) {
                    // The URL list is rebuilt on each click from the current body parts.
                    // Duplicates are dropped so the index matches the deduplicated array.
                    final String[] IMAGE_URLS = getImageUrls();
                    // Example: parts [a, b, a, c] give [a, b, c]; clicking c gives position 2, and
                    // a URL not in the list gives 0.
                    int position = indexOf(IMAGE_URLS, url);
                    GalleryPagerActivity.a(BaseArticleActivity.this, IMAGE_URLS, position);
                }

                private String[] getImageUrls() {
                    ArrayList<String> result = new ArrayList<>();

                    for (String it : bodyFragment.getBodyParts()) {
                        if (!result.contains(it)) {
                            result.add(it);
                        }
                    }

                    return result.toArray(new String[result.size()]);
                }

                // Returns 0 for null input or no match, so the start position is the first entry
                // whenever the URL isn't found.
                private int indexOf(String[] arr, String value) {
                    if (arr != null && value != null) {
                        for (int a = 0; a < arr.length; a++) {
                            if (value.equals(arr[a])) {
                                return a;
                            }
                        }
                    }
                    return 0;
                }
            });
            bodyFragment.setLinkClickListener(new BodyBaseFragment.LinkClickListener() {
                @Override
                public void onLinkClick(String url) {
                    AppUtils.openUrl(BaseArticleActivity.this, url);
                }
            });
            bodyFragment.setLinkClickListener(new BodyBaseFragment.LinkClickListener() {
                @Override
                public void onLinkClick(String url) {
                    AppUtils.openUrl(BaseArticleActivity.this, url);
                }
            });
            // The zoom stored under "textSize" defaults to 110 when none was saved; only a web
            // body applies it.
            final SharedPreferences sp =
                    PreferenceManager.getDefaultSharedPreferences(BaseArticleActivity.this);
            final int savedTextZoom = sp.getInt("textSize", 110);
            if (bodyFragment instanceof BodyWebFragment) {
                ((BodyWebFragment) bodyFragment).setTextZoom2(savedTextZoom);
            }
        }

        mainImage = (ImageView) tView.findViewById(R.id.image);
        sourceIcon = (ImageView) tView.findViewById(R.id.source_icon);
        authorIcon = (ImageView) tView.findViewById(R.id.author_icon);
        videoButton = (Button) tView.findViewById(R.id.video);
        titleView = (TextView) tView.findViewById(R.id.title);
        previewView = (TextView) tView.findViewById(R.id.preview);
        dateView = (TextView) tView.findViewById(R.id.date);
        authorView = (TextView) tView.findViewById(R.id.who);
        quotesView = (TextView) tView.findViewById(R.id.quotes);
        for (View it : categoryViews) {
            it.setId(View.NO_ID);
        }
        ViewUtils.assignIds(categoryViews, tView, R.id.category_name);
        ViewUtils.assignIdsInActivity(categoryViews, this, R.id.category_name);
        sectionView = (TextView) tView.findViewById(R.id.section_name);

        // Looked up across the whole activity rather than inside the type view.
        bottomLayout = (FrameLayout) findViewById(R.id.bottom);
        actionsLayout = (LinearLayout) findViewById(R.id.actions);

        // Must run before bindContent, because it sets sourceType, which updateSocialButtons
        // inside bindContent reads.
        onDrawerClose();
        setupMediaClicks();

        AnalyticsUtil.sendFullscreenView(contentArticle);
        
        bindContent();

        // Replaces the default opening animation with the article's own enter and exit animations.
        overridePendingTransition(R.anim.a_base_article__start__enter, R.anim.a_base_article__start__exit);

        // Runs last so that getTypeView's result and mainImage are already in place.
        setupParallax();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending Picasso load into mainImage so a finished download doesn't target
        // the destroyed activity.
        if (mainImage != null) {
            Picasso.with(this).cancelRequest(mainImage);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // The pin view's service binding follows the visible lifetime: bound here and released in
        // onStop.
        if (actionsLayout != null) {
            PinView pinView = (PinView) actionsLayout.findViewById(R.id.pin);
            if (pinView != null) {
                pinView.bindService();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (actionsLayout != null) {
            PinView pinView = (PinView) actionsLayout.findViewById(R.id.pin);
            if (pinView != null) {
                pinView.unbindService();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super so the closing animation replaces the default one for the finish that
        // super triggers.
        overridePendingTransition(R.anim.a_base_article__stop__enter, R.anim.a_base_article__stop__exit);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forces the chosen type view to lay out again under the new configuration.
        getTypeView().requestLayout();
    }

    // Options menu //

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item ids reuse the action view ids, so onOptionsItemSelected can pass them to the
        // same handleAction.
        menu.add(0, R.id.browser, 0, R.string.article__menu_browser);
        menu.add(0, R.id.share, 0, R.string.article__menu_share);

        // Comment and like appear only for the Facebook source type; onDrawerClose already set
        // sourceType during onCreate.
        if (sourceType == SourceType.Facebook) {
            menu.add(0, R.id.comment, 0, R.string.article__menu_comment);
            menu.add(0, R.id.like, 0, R.string.article__menu_like);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, even for ids that handleAction matches nothing for.
        actionListener.handleAction(item.getItemId());
        return true;
    }

    // Utils //

    private void setPinResult(PinEntity added, PinEntity removed) {
        // Each call replaces the previous result, so only the latest change is returned. For
        // example, pinning and then unpinning returns the removed entity with a null added one.
        Intent result = new Intent();
        result.putExtra("pin.removed", removed);
        result.putExtra("pin.added", added);
        setResult(RESULT_OK, result);
    }

    /**
     * Wires the action buttons, sets sourceType from the source name, dims actions that can't be
     * used and connects the pin view. The read-in-browser button is wired even without an actions
     * layout.
     */
    void onDrawerClose () {
        if (actionsLayout != null) {
            for (int id : new int[] {R.id.share, R.id.browser, R.id.comment, R.id.like, R.id.debug}) {
                View actionView = actionsLayout.findViewById(id);
                if (actionView != null) {
                    // The debug button is hidden unless AppInfo.debugFlag is set, and only then
                    // gets the shared listener.
                    if (id == R.id.debug && !AppInfo.debugFlag) {
                        actionView.setVisibility(View.GONE);
                    } else {
                        actionView.setOnClickListener(actionListener);
                    }
                }
            }

            // With a null source, or any name other than facebook, like and comment are dimmed to
            // 0.3 alpha and lose their click listeners.
            if (source != null && source.mName.equalsIgnoreCase("facebook")) {
                sourceType = SourceType.Facebook;
            } else {
                int[] actions = new int[] {
                        R.id.like,
                        R.id.comment,
                };
                for (int id : actions) {
                    View actionView = actionsLayout.findViewById(id);
                    if (actionView != null) {
                        actionView.setAlpha(0.3f);
                        actionView.setOnClickListener(null);
                    }
                }
            }

            // Share is disabled when the article has no URL, because shareArticle appends the
            // content URL to the title.
            String url = contentArticle.getUrl();
            if (url == null || url.isEmpty()) {
                View view = findViewById(R.id.share);
                if (view != null) {
                    view.setAlpha(0.3f);
                    view.setOnClickListener(null);
                }
            }

            // update pin widget
            PinView pinView = (PinView) actionsLayout.findViewById(R.id.pin);
            // The pin view gets the entity and reports each send or deletion back through
            // setPinResult.
            if (pinView != null) {
                pinView.setPinEntity(pinEntity);
                pinView.setOnServiceListener(new PinView.ServiceListener() {
                    @Override
                    public void onPinSent(PinEntity pinEntity) {
                        setPinResult(pinEntity, null);
                    }

                    @Override
                    public void onPinDeleted(PinEntity pinEntity) {
                        setPinResult(null, pinEntity);
                    }
                });
            }
        }

        View readInBrowserButton = findViewById(R.id.read_in_browser);
        if (readInBrowserButton != null) {
            readInBrowserButton.setOnClickListener(actionListener);
        }
    }

    void setupMediaClicks () {
        View tView = getTypeView();
        if (videoButton != null) {
            videoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens content.mUrl with ACTION_VIEW, leaving the system to choose the
                    // handler.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(content.mUrl)));
                }
            });
        }
        // Image taps are wired for image and text layouts only, and hand content.mImg on.
        boolean isImageType = tView == imageTypeView || tView == textTypeView;
        if (isImageType && mainImage != null) {
            mainImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GalleryPagerActivity.a(view.getContext(), content.mImg);
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the social buttons on every resume, not only inside bindContent.
        updateSocialButtons();
    }

    // Content //

    View getTypeView() {
        // A status article wins over any type. Otherwise text, text_image and link pick the text
        // layout, image and photo the image layout, and video the video layout; anything else
        // throws.
        View result;
        if (contentArticle.isStatus()) {
            result = statusTypeView;
        } else
        if (contentType == null || contentType.mName == null) {
            // Throws rather than returning null, since callers use the result without checking it.
            throw new RuntimeException(String.format("getTypeView: content null error: %s, %s", content, contentType));
        } else
        if (contentType.mName.equals("text") || contentType.mName.equals("text_image") || contentType.mName.equals("link")) {
            result = textTypeView;
        } else
        if (contentType.mName.equals("image") || contentType.mName.equals("photo")) {
            result = imageTypeView;
        } else
        if (contentType.mName.equals("video")) {
            result = videoTypeView;
        } else {
            throw new RuntimeException(String.format("getTypeView: Didn't find type: %s, content: %s", contentType.mName, content));
        }
        return result;
    }

    void bindContent () {
        // The body info tells whether the body already holds the title and the first image. That
        // decides below whether the preview shows and whether the main image needs sizing.
        BodyUtil.BodyInfo bodyInfo = BodyUtil.parseBodyInfo(contentArticle.getKContent());

        if (bodyFragment != null) {
            bodyFragment.setContent(contentArticle.getKContent());
        }

        if (titleView != null) {
            titleView.setText(content.mTitle);
        }

        if (sectionView != null) {
            sectionView.setText(content.mSectionName);
        }

        if (previewView != null) {
            final String preview = content.mPreview;

            // && binds tighter than ||, so the debug flag alone shows the preview even when it is
            // empty. Example: preview "Intro" shows when containsTitle is false and hides when it
            // is true.
            if (preview != null && !preview.isEmpty() && !bodyInfo.containsTitle
                    || AppInfo.debugFlag) {
                previewView.setVisibility(View.VISIBLE);
                previewView.setText(preview);
            } else {
                previewView.setVisibility(View.GONE);
            }
        }

        if (authorView != null) {
            String contributor = contentArticle.getAuthorName();
            authorView.setText(contributor);
        }

        for (TextView itView : categoryViews) {
            itView.setText(contentArticle.getSubtitleText());
        }

        if (dateView != null) {
            dateView.setText(contentArticle.getRelativeTime(this));
            AdTextBinder.bindAdCaption(dateView, content.getKAdInfo());
        }

        if (quotesView != null) {
            quotesView.setText(R.string.article__quotes__text);
        }

        updateSocialButtons();

        Resources r = getResources();

        if (authorIcon != null) {
            // Boolean resources decide whether the author and source icons are loaded or hidden.
            if (r.getBoolean(R.bool.show_author_icon)) {
                ShareServices.ImageLoader.display(this, authorIcon, author.mImg);
            } else {
                authorIcon.setVisibility(View.GONE);
            }
        }

        if (sourceIcon != null) {
            if (r.getBoolean(R.bool.show_source_icon)) {
                ShareServices.ImageLoader.display(this, sourceIcon, source.mImg);
            } else {
                sourceIcon.setVisibility(View.GONE);
            }
        }

        // There are three cases. A zoomable image loads fit-to-screen at once. When the body's
        // first image matches (outside debug), or there is no main image, the layout is just
        // revealed. Otherwise the image size is fetched first.
        if (mainImage instanceof ImageViewTouch) {
            ((ImageViewTouch) mainImage).setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
            getTypeView().setVisibility(View.VISIBLE);
            Picasso.with(this).load(content.mImg).into(mainImage);
        } else
        if (bodyInfo.firstImageMatches && !AppInfo.debugFlag || mainImage == null) {
            getTypeView().setVisibility(View.VISIBLE);
        } else {
            // We should set dimension of the some views programmatically.

            ImageService.requestDimension(this, content.mImg, new ImageService.DimensionCallback() {
                @Override
                public void onDimension(ImageService.Dimension d) {
                    Log.d("m039-Kula", "onGetDimension: d := " + d);

                    // Both the load callback and a one-second fallback call this; the shown flag
                    // makes the reveal happen only once.
                    final Runnable showTypeViewRunnable = new Runnable() {
                        boolean shown = false;

                        @Override
                        public void run() {
                            if (!shown) {
                                View tView = getTypeView();
                                tView.setVisibility(View.VISIBLE);
                                tView.requestLayout();
                                shown = true;
                            }
                        }
                    };

                    final Runnable r;
                    if (d != null) {
                        final Point screenSize = Utils.getScreenSize(BaseArticleActivity.this);
                        final int screenWidth = screenSize.x;
                        // Keeps the image's aspect ratio at full screen width. For example, an
                        // 800x600 image on a 1080-pixel-wide screen gives 1080 / 800 * 600 = 810.
                        final int screenHeight = (int) ( (float) screenWidth / d.width.intValue() * d.height.intValue() );

                        // In a video layout, video_image takes the height and becomes visible;
                        // otherwise the main image takes it.
                        View videoImage = getTypeView().findViewById(R.id.video_image);
                        if (videoImage != null) {
                            videoImage.getLayoutParams().height = screenHeight;
                            videoImage.setVisibility(View.VISIBLE);
                        } else if (mainImage != null) {
                            mainImage.getLayoutParams().height = screenHeight;
                        }

                        r = new Runnable() {
                            @Override
                            public void run() {
                                if (mainImage != null) {
                                    final long startLoadingTime = System.currentTimeMillis();

                                    Picasso.with(BaseArticleActivity.this)
                                            .load(content.mImg)
                                            .resize(screenWidth, screenHeight)
                                            .centerInside()
                                            .noFade()
                                            .into(mainImage, new Callback() {
                                                @Override
                                                public void onSuccess() {
                                                    // Fades in only when the load took more than 700 ms;
                                                    // faster loads appear without animation.
                                                    if (System.currentTimeMillis() - startLoadingTime > 700) {
                                                        ObjectAnimator.ofFloat(mainImage, "alpha", 0, 1).start();
                                                    }
                                                    runShowTypeView();
                                                }

                                                @Override
                                                public void onError() {
                                                    // A failed load hides the image but still reveals
                                                    // the layout.
                                                    hideMainImage();
                                                    runShowTypeView();
                                                }

                                                void hideMainImage() {
                                                    mainImage.setVisibility(View.GONE);
                                                }

                                                void runShowTypeView() {
                                                    showTypeViewRunnable.run();
                                                }
                                            });

                                    // Reveals the layout after one second even if the load hasn't
                                    // finished; the shown flag stops the later callback from doing
                                    // it again.
                                    mainImage.postDelayed(showTypeViewRunnable, 1000);
                                }
                            }
                        };
                    } else {
                        // Without a size, the layout is revealed directly and no image is loaded.
                        r = showTypeViewRunnable;
                    }

                    // Height changes and the reveal run on the UI thread, whatever thread the size
                    // callback arrives on.
                    runOnUiThread(r);
                }
            });
        }

        bindPublisherData(getTypeView(), contentArticle.getPublisherData());
    }

    void updateSocialButtons() {
        if (sourceType == SourceType.Facebook) {
            onFacebookUpdated();
        }
    }

    void onFacebookUpdated() {
    }

    void setupParallax() {
        View tView = getTypeView();
        // Parallax applies only to the text layout, and only when that layout is a WScrollView.
        if (tView == textTypeView) {
            if (tView instanceof WScrollView) {
                scrollEffect = readScrollEffect();
                if (scrollEffect != ScrollEffect.NONE) {
                    ((WScrollView) tView).setOnScrollChangedListener(new WScrollView.ScrollChangedListener() {
                        @Override
                        public void onScrolled(WScrollView scrollView, int x, int y, int oldX, int oldY) {
                            if (mainImage != null &&
                                    mainImage.getVisibility() == View.VISIBLE &&
                                    y <= mainImage.getHeight()) {
                                if (scrollEffect == ScrollEffect.MOVING) {
                                    mainImage.setTranslationY(y * 0.5f);
                                } else if (scrollEffect == ScrollEffect.STATIC) {
                                    mainImage.setTranslationY(y);
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    private ScrollEffect readScrollEffect() {
        // The resource string "moving" or "static" picks the effect; any other or invalid value
        // gives NONE.
        String effectKey = getString(R.string.article__paralax_effect);
        if (ResourceUtils.isValidString(effectKey)) {
            if ("moving".equals(effectKey)) {
                return ScrollEffect.MOVING;
            } else if ("static".equals(effectKey)) {
                return ScrollEffect.STATIC;
            }
        }
        return ScrollEffect.NONE;
    }

    /**
     * Dispatches by id for clickable action views and options items alike; each check is a
     * separate if, so an id that matches none does nothing.
     */
    class ActionClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            handleAction(view.getId());
        }

        void handleAction(int a) {
            if (a == R.id.share) {
                shareArticle();
            }
            if (a == R.id.comment) {
                commentArticle();
            }
            if (a == R.id.browser || a == R.id.read_in_browser) {
                openInBrowser ();
            }
            if (a == R.id.like) {
                likeArticle();
            }
            if (a == R.id.pin) {
                togglePin();
            }
            if (a == R.id.debug) {
                openDebugInfo();
            }
        }

        void shareArticle () {
            AnalyticsTracker.getInstance().sendEvent(
                    "User Actions", "Share article", "Action");

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The shared text is the title, a space, then the content URL.
            shareIntent.putExtra(Intent.EXTRA_TEXT, contentArticle.getTitle() + " " + contentArticle.getKContent().getUrl());
            startActivity(Intent.createChooser(shareIntent, "Share"));
        }

        void commentArticle () {
            if (sourceType == SourceType.Facebook) {
                // The comment fragment is added over android.R.id.content with a back stack entry,
                // so Back closes it before leaving the article.
                getFragmentManager().beginTransaction()
                        .add(android.R.id.content, FacebookFragment.newInstance(facebook(), content.mOuterId))
                        .addToBackStack(null)
                        .commit();
            }
        }

        /**
         * A Graph client acting for the signed-in Facebook account (account 1).
         */
        com.a.a.a_2 facebook () {
            // A new instance is created on every call.
            return new com.a.a.a_2(AccountPrefs.getAccountToken(BaseArticleActivity.this, 1));
        }

        void likeArticle () {
            if (sourceType == SourceType.Facebook) {
                onLiked();
            }
        }

        void onLiked () {
            final com.a.a.a_2 facebook = facebook();
            // The Graph request goes off the UI thread.
            new Thread() {
                @Override
                public void run() {
                    try {
                        // Posts to the content's outer id followed by "/likes"; failures are only
                        // logged, and no result reaches the UI.
                        facebook.a(content.mOuterId + "/likes", new Bundle(), "POST");
                    } catch (Exception e) {
                        Log.wtf("m039-Kula", "onLiked", e);
                    }
                }
            }.start();
        }

        void openInBrowser () {
            AppUtils.openUrl(BaseArticleActivity.this, content.mUrl);
        }

        void togglePin () {
            View clickedView = findViewById(R.id.pin);
            // The pin view's selected state stands for the pin state; it flips before the service
            // call, so the view changes at once.
            if (clickedView.isSelected()) {
                clickedView.setSelected(false);
                PinService.deletePins(BaseArticleActivity.this, new PinEntity[]{pinEntity});
            } else {
                clickedView.setSelected(true);
                PinService.sendPins(BaseArticleActivity.this, new PinEntity[]{pinEntity});
            }
        }

        void openDebugInfo () {
            Context context = BaseArticleActivity.this;
            // Passes a fresh entity under "article-entity", the key onCreate also reads, so the
            // debug screen gets the same four parts.
            Intent intent = new Intent(context, DebugInfoActivity.class);
            intent.putExtra(
                    "article-entity",
                    new ContentArticleEntity(
                            content,
                            contentType,
                            author,
                            source
                    )
            );
            context.startActivity(intent);
        }
    }

    /**
     * One instance serves the action buttons, the read-in-browser view and the options items.
     */
    final ActionClickListener actionListener = new ActionClickListener();

    void bindPublisherData(View parent, KContent.KPublisherData publisherData) {
        // Fills up to three publisher text fields by index; a view that is missing or isn't a
        // TextView is skipped.
        if (parent != null && publisherData != null) {
            int[][] textFields = new int[][] {
                    {0, R.id.publisher_data__text_field_0},
                    {1, R.id.publisher_data__text_field_1},
                    {2, R.id.publisher_data__text_field_2},
            };

            for (int[] textFieldElem : textFields) {
                int textFieldIndex = textFieldElem[0];
                int textFieldId = textFieldElem[1];

                String text = publisherData.getTextField(textFieldIndex);
                View v = parent.findViewById(textFieldId);

                if (v instanceof TextView) {
                    ((TextView) v).setText(text);
                }
            }
        }
    }
}
