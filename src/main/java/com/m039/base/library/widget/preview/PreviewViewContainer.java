/*
 * Keeps exactly one preview child inside a container, chosen by three type values: the view type,
 * the content type and, for text content, the content text type. On each bind the container asks
 * its ContainerInflater to fill it. The inflater compares the current child with the wanted types,
 * moves a child that does not fit into the shared static view pool under a string key, then takes
 * a pooled view for the wanted key or inflates a new layout. The child then gets the article
 * entity and is bound. The pool keys made by currentKey and keyOf must agree, or recycled views
 * are never found again.
 */
package com.m039.base.library.widget.preview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.m039.base.library.report.CrashUtil;
import com.m039.base.library.res.R;
import com.m039.base.library.widget.preview.content.ImagePreviewView;
import com.m039.base.library.widget.preview.content.VideoPreviewView;
import com.m039.base.library.widget.preview.content.text.ImageAndTextFullscreenPreviewView;
import com.m039.base.library.widget.preview.content.text.ImageAndTextPreviewView;
import com.m039.base.library.widget.preview.content.text.StatusPreviewView;
import com.m039.base.library.widget.preview.content.text.TextPreviewView;
import com.m039.base.library.widget.preview.featured.FeaturedImagePreviewView;
import com.m039.base.library.widget.preview.featured.FeaturedVideoPreviewView;
import com.m039.base.library.widget.preview.featured.text.FeaturedImageAndTextFullscreenPreviewView;
import com.m039.base.library.widget.preview.featured.text.FeaturedImageAndTextPreviewView;
import com.m039.base.library.widget.preview.featured.text.FeaturedStatusPreviewView;
import com.m039.base.library.widget.preview.featured.text.FeaturedTextPreviewView;

/**
 * A {@link PreviewView} that holds a single child preview chosen by the view type, the content type
 * and the content text type.
 *
 * The child is picked by a {@link ContainerInflater} (see {@link #createContainerInflater()}).
 * Children that don't fit the current types are put into {@link PreviewView.ViewPool} and reused
 * later to avoid expensive view inflations.
 *
 * Use {@link ContainerInflater#fill(PreviewView)} to fill {@link PreviewViewContainer}.
 *
 * @see PreviewViewContainer.ViewFiller
 * @see PreviewViewContainer.ContainerInflater
 * @see PreviewViewContainer#getPreviewContainer()
 * @see PreviewViewContainer#getFirstChild(PreviewView)
 */
public class PreviewViewContainer extends PreviewView {
    PreviewView previewContainer = null;
    /**
     * Created on first use by getContainerInflater and then kept for the life of this container,
     * so each bind reuses the same inflater.
     */
    private ContainerInflater containerInflater = null;

    public PreviewViewContainer(Context context) {
        super(context);
    }

    public PreviewViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected PreviewView getPreviewContainer() {
        return previewContainer;
    }

    /**
     * Looks only at index 0, because fill keeps at most one child. The cast assumes that child is
     * a PreviewView and throws ClassCastException for any other view, so callers rely on fill
     * having added a preview.
     */
    protected PreviewView getFirstChild(PreviewView previewContainer) {
        if (previewContainer == null || previewContainer.getChildCount() < 1) {
            return null;
        }
        return (PreviewView) previewContainer.getChildAt(0);
    }

    /**
     * fillView must run first: it may swap or inflate the child, and only after that does
     * getFirstChild see the view that fits the current types.
     */
    @Override
    protected void bindContent() {
        fillView(this);
        PreviewView view = getFirstChild(this);
        if (view != null) {
            // The entity is handed over before bindContent so the child binds the same article as
            // this container.
            view.setArticleEntity(articleEntity);
            view.bindContent();
        } else {
            // Reached when fill could neither reuse nor inflate a child, for example when no
            // layout exists for the current type combination.
            CrashUtil.reportMessage("preview is null");
        }
    }

    /**
     * Only detaches a child that no longer fits the current types and pools it; it adds nothing.
     * The container stays empty until the next bindContent, whose fill then takes a view from the
     * pool or inflates one.
     */
    public void refreshLayout() {
        ContainerInflater inflater = getContainerInflater();
        View view = getChildAt(0);
        if (view != null) {
            if (view instanceof PreviewView) {
                PreviewView previewView = (PreviewView) view;
                // A true result means the child must be replaced, as in fill; a fitting child
                // stays attached.
                if (inflater.matchesType(previewView)) {
                    removeViewAt(0);
                    // The key comes from the child's own class, not from the current types, so the
                    // view is filed under the slot that later asks for that kind of view.
                    viewPool.recycle(inflater.keyOf(previewView), previewView);
                }
            } else {
                CrashUtil.reportMessage("first is not BasePreviewView");
            }
        }
    }

    /**
     * Lazy creation lets a subclass override createContainerInflater and have its inflater used on
     * the first fill.
     */
    private ContainerInflater getContainerInflater() {
        if (containerInflater == null) {
            containerInflater = createContainerInflater();
        }
        return containerInflater;
    }

    protected void fillView(PreviewView root) {
        getContainerInflater().fill(root);
    }

    /**
     * Overridable factory; an override that returns another ViewFiller logic changes how children
     * are matched, keyed and inflated for this container.
     */
    protected ContainerInflater createContainerInflater() {
        return new ContainerInflater();
    }

    /**
     * This class is used to generalize all the methods available for getting {@link View} that will be used as a child.
     *
     * @see ViewFiller
     */
    public class ContainerInflater extends ViewFiller {

        /**
         * Returns true when the child's exact class differs from the class wanted for the current
         * types, meaning "replace it". Exact class equality is used, so a subclass never counts as
         * a fit. For example, with view type 0 and content type 2, an ImagePreviewView gives false
         * and stays, while any other class gives true.
         */
        @Override
        protected boolean matchesType(PreviewView previewView) {
            switch (getViewType()) {
                case 0:
                    switch (getContentType()) {
                        case 0:
                            return !previewView.getClass().equals(VideoPreviewView.class);
                        case 2:
                            return !previewView.getClass().equals(ImagePreviewView.class);
                        case 1:
                            switch (getContentTextType()) {
                                case 0:
                                    return !previewView.getClass().equals(StatusPreviewView.class);
                                case 2:
                                    return !previewView.getClass().equals(ImageAndTextPreviewView.class);
                                case 3:
                                    return !previewView.getClass().equals(ImageAndTextFullscreenPreviewView.class);
                                case 1:
                                    return !previewView.getClass().equals(TextPreviewView.class);
                                // An unknown content text type returns false, so whatever child is
                                // attached is kept rather than swapped.
                                default:
                                    return false;
                            }
                        // An unknown content type also keeps the current child.
                        default:
                            return false;
                    }
                case 2:
                    switch (getContentType()) {
                        case 0:
                            return !previewView.getClass().equals(FeaturedVideoPreviewView.class);
                        case 2:
                            return !previewView.getClass().equals(FeaturedImagePreviewView.class);
                        case 1:
                            switch (getContentTextType()) {
                                case 0:
                                    return !previewView.getClass().equals(FeaturedStatusPreviewView.class);
                                case 1:
                                    return !previewView.getClass().equals(FeaturedTextPreviewView.class);
                                case 2:
                                    return !previewView.getClass().equals(FeaturedImageAndTextPreviewView.class);
                                case 3:
                                    return !previewView.getClass().equals(FeaturedImageAndTextFullscreenPreviewView.class);
                                default:
                                    return false;
                            }
                        default:
                            return false;
                    }
                case 1:
                    // View type 1 ignores the content and content text types; only AdPreviewView
                    // fits.
                    return !previewView.getClass().equals(AdPreviewView.class);
                default:
                    // An unknown view type keeps the current child.
                    return false;
            }
        }

        /**
         * Builds the pool key from the current types, joined by colons. Example: view type 2,
         * content type 1 and text type 3 give "2"+":1"+":3" = "2:1:3". View type 0 with content
         * type 2 gives "0:2", because the text type is added only for content type 1. View type 1
         * gives just "1".
         */
        @Override
        protected String currentKey() {
            int viewType = getViewType();
            String key = viewType + "";
            switch (viewType) {
                case 0:
                case 2: {
                    int contentType = getContentType();
                    key += ":" + contentType;
                    switch (contentType) {
                        case 1:
                            key += ":" + getContentTextType();
                            break;
                    }
                    break;
                }
                // The ad key has no content parts, which matches the "1" that keyOf gives an
                // AdPreviewView.
                case 1:
                    break;
            }
            return key;
        }

        /**
         * Called on a view just taken from the pool. It reports when that view is not an instance
         * of the class wanted for the current types. Unlike matchesType it uses instanceof, so a
         * subclass of the wanted class passes.
         */
        @Override
        protected void logMismatch(PreviewView previewView) {
            boolean success = false;
            switch (getViewType()) {
                case 0:
                    switch (getContentType()) {
                        case 0:
                            if (previewView instanceof VideoPreviewView) {
                                success = true;
                            }
                            break;
                        case 2:
                            if (previewView instanceof ImagePreviewView) {
                                success = true;
                            }
                            break;
                        case 1:
                            switch (getContentTextType()) {
                                case 0:
                                    if (previewView instanceof StatusPreviewView) {
                                        success = true;
                                    }
                                    break;
                                case 2:
                                    if (previewView instanceof ImageAndTextPreviewView) {
                                        success = true;
                                    }
                                    break;
                                case 3:
                                    if (previewView instanceof ImageAndTextFullscreenPreviewView) {
                                        success = true;
                                    }
                                    break;
                                case 1:
                                    if (previewView instanceof TextPreviewView) {
                                        success = true;
                                    }
                                    break;
                            }
                            break;
                    }
                    break;
                case 2:
                    switch (getContentType()) {
                        case 0:
                            if (previewView instanceof FeaturedVideoPreviewView) {
                                success = true;
                            }
                            break;
                        case 2:
                            if (previewView instanceof FeaturedImagePreviewView) {
                                success = true;
                            }
                            break;
                        case 1:
                            switch (getContentTextType()) {
                                case 0:
                                    if (previewView instanceof FeaturedStatusPreviewView) {
                                        success = true;
                                    }
                                    break;
                                case 1:
                                    if (previewView instanceof FeaturedTextPreviewView) {
                                        success = true;
                                    }
                                    break;
                                case 2:
                                    if (previewView instanceof FeaturedImageAndTextPreviewView) {
                                        success = true;
                                    }
                                    break;
                                case 3:
                                    if (previewView instanceof FeaturedImageAndTextFullscreenPreviewView) {
                                        success = true;
                                    }
                                    break;
                            }
                            break;
                    }
                    break;
                case 1:
                    if (previewView instanceof AdPreviewView) {
                        success = true;
                    }
                    break;
            }
            // Unknown type values leave success false, so they are reported too, along with the
            // class of the pooled view.
            if (!success) {
                CrashUtil.reportMessage(String.format("viewType: %s, contentType %s, contentTextType %s, class %s",
                        getViewType(), getContentType(), getContentTextType(), previewView.getClass()));
            }
        }

        /**
         * Maps a view's class to the key that currentKey produces for the types that view serves,
         * so a recycled view is found again when those types come back. A class not listed gets
         * the empty key "".
         */
        @Override
        protected String keyOf(PreviewView previewView) {
            String key = "";
            // Featured views come first: the featured video and image views subclass the content
            // ones, and their keys must match currentKey() for view type 2.
            if (previewView instanceof FeaturedVideoPreviewView) {
                key += "" + "2:0";
            } else if (previewView instanceof FeaturedStatusPreviewView) {
                key += "" + "2:1:0";
            } else if (previewView instanceof FeaturedTextPreviewView) {
                key += "" + "2:1:1";
            } else if (previewView instanceof FeaturedImageAndTextPreviewView) {
                key += "" + "2:1:2";
            } else if (previewView instanceof FeaturedImageAndTextFullscreenPreviewView) {
                key += "" + "2:1:3";
            } else if (previewView instanceof FeaturedImagePreviewView) {
                key += "" + "2:2";
            } else if (previewView instanceof VideoPreviewView) {
                key += "" + "0:0";
            } else if (previewView instanceof StatusPreviewView) {
                key += "" + "0:1:0";
            } else if (previewView instanceof TextPreviewView) {
                key += "" + "0:1:1";
            } else if (previewView instanceof ImageAndTextPreviewView) {
                key += "" + "0:1:2";
            } else if (previewView instanceof ImageAndTextFullscreenPreviewView) {
                key += "" + "0:1:3";
            } else if (previewView instanceof ImagePreviewView) {
                key += "" + "0:2";
            } else if (previewView instanceof AdPreviewView) {
                // Adds the int 1 to the string, giving "1", the same key that currentKey returns
                // for view type 1.
                key += "" + 1;
            }
            return key;
        }

        /**
         * Picks the layout for the current types from the same decision tree as matchesType. The
         * container is passed as the parent so the inflated root gets layout params for it, but
         * with attachToRoot false; fill adds the view itself.
         */
        @Override
        protected View inflateLayout(PreviewView view) {
            LayoutInflater inflater = (LayoutInflater) getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // -1 marks "no layout found". It stays -1 for any combination the switches do not
            // cover.
            int layout = -1;
            switch (getViewType()) {
                case 0:
                    switch (getContentType()) {
                        case 0:
                            layout = R.layout.v_preview__content__video;
                            break;
                        case 2:
                            layout = R.layout.v_preview__content__image;
                            break;
                        case 1:
                            switch (getContentTextType()) {
                                case 0:
                                    layout = R.layout.v_preview__content__text__status;
                                    break;
                                case 2:
                                    layout = R.layout.v_preview__content__text__image_and_text;
                                    break;
                                case 3:
                                    layout = R.layout.v_preview__content__text__image_and_text_fullscreen;
                                    break;
                                case 1:
                                    layout = R.layout.v_preview__content__text__text;
                                    break;
                            }
                            break;
                    }
                    break;
                case 2:
                    switch (getContentType()) {
                        case 0:
                            layout = R.layout.v_preview__featured__video;
                            break;
                        case 2:
                            layout = R.layout.v_preview__featured__image;
                            break;
                        case 1:
                            switch (getContentTextType()) {
                                case 0:
                                    layout = R.layout.v_preview__featured__text__status;
                                    break;
                                case 1:
                                    layout = R.layout.v_preview__featured__text__text;
                                    break;
                                case 2:
                                    layout = R.layout.v_preview__featured__text__image_and_text;
                                    break;
                                case 3:
                                    layout = R.layout.v_preview__featured__text__image_and_text_fullscreen;
                                    break;
                            }
                            break;
                    }
                    break;
                case 1:
                    layout = R.layout.v_preview__ad;
                    break;
            }
            if (layout != -1) {
                return inflater.inflate(layout, view, false);
            }
            // A null result makes fill report "Didn't find layout" and leave the container empty.
            return null;
        }


    }

    /**
     * This abstract class is used for generalization
     * logic {@link #fill(PreviewView)} in {@link PreviewViewContainer} .
     * To be used with {@link PreviewView}.
     *
     * Fill method algorithm
     * 1. Checks {@link PreviewView#getChildCount()}
     * 2. Gets {@link PreviewView#getChildAt(int)} with position being 0
     * 3. Checks if it's correct child
     * 4. If it's not a correct child we put it back into {@link PreviewView.ViewPool}
     * 5. Then we fill again
     * 6. If there is no child we add a child
     *
     * The important thing is {@link PreviewView.ViewPool}. We put views into it here and we get them there.
     */
    protected abstract static class ViewFiller {

        /**
         * Use this function to initialize {@link PreviewViewContainer}
         *
         * @param root the container that gets a pooled child or the {@link View} returned by {@link #inflateLayout(PreviewView)}
         */
        public void fill(PreviewView root) {
            // Handles three cases by child count: one child is checked and maybe swapped, zero
            // children get a pooled or new view, and more than one is only reported.
            int childCount = root.getChildCount();
            if (childCount == 1) {
                View firstChild = root.getChildAt(0);
                if (firstChild  instanceof PreviewView) {
                    PreviewView previewView = (PreviewView) firstChild;
                    // When the child must be replaced, it is detached and pooled under its own
                    // key. The recursive call then sees zero children and goes on to the
                    // obtain-or-inflate branch, so the recursion goes only one level deep.
                    if (matchesType(previewView)) {
                        root.removeViewAt(0);
                        // The pool is reached through PreviewView statically, so views recycled by
                        // one container can be obtained by any other container.
                        PreviewView.viewPool.recycle(keyOf(previewView), previewView);
                        fill(root);
                    }
                } else {
                    CrashUtil.reportMessage("first is not BasePreviewView");
                }
            } else if (childCount == 0) {
                // Looks up a view by the key for the current types. It falls back to inflation
                // when nothing is pooled under that key.
                PreviewView previewView = PreviewView.viewPool.obtain(currentKey());
                if (previewView != null) {
                    // Only reports a pooled view of an unexpected class; the view is still added.
                    logMismatch(previewView);
                    root.addView(previewView);
                } else {
                    // Inflation happens only when the pool has nothing for the key. The result may
                    // be a plain View if a layout's root is not a PreviewView, and the next fill
                    // would then report "first is not BasePreviewView".
                    View view = inflateLayout(root);
                    if (view != null) {
                        root.addView(view);
                    } else {
                        CrashUtil.reportMessage("Didn't find layout");
                    }
                }
            } else {
                // With two or more children nothing is removed or added, so the container keeps
                // them as they are.
                CrashUtil.reportMessage("PreviewViewContainer.childCount > 1");
            }
        }

        /**
         *
         * You might want to check what children your container has.
         * @param previewView the first child of the container.
         * @return true if the child doesn't fit the current types and has to be replaced
         */
        protected abstract boolean matchesType(PreviewView previewView);

        /**
         * This function is used to return a key for {@link PreviewView.ViewPool#get(String)}.
         *
         * @return a key for the current types
         */
        protected abstract String currentKey();

        /**
         * Used for debugging. Reports a pooled view that doesn't fit the current types.
         *
         * @param view is an instance of {@link View}
         */
        protected abstract void logMismatch(PreviewView view);

        /**
         * Return the pool key for {@code view}.
         */
        protected abstract String keyOf(PreviewView view);

        /**
         * @param view the container, used as the parent of the inflated layout.
         * @return {@link View} that will be added to {@link PreviewViewContainer}, or null if there is no layout for the current types
         */
        protected abstract View inflateLayout(PreviewView view);
    }
}
