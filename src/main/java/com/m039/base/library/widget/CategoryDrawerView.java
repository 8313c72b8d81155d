/*
 * Builds a side drawer on top of an optional content layout. A Config chooses the edge, overlay
 * mode, size and default state, and setConfigAndCreate inflates the drawer, handler and shadow
 * layouts into a LinearLayout panel. The first global layout pass then measures how far the panel
 * must travel. Every position change goes through moveTo, which applies end states at once and
 * queues intermediate ones on moveHandler; applyPosition then notifies the listener, translates
 * the panel and resizes the shadow. open and close run an ObjectAnimator over VISIBILITY_PROPERTY,
 * whose setter feeds each frame into updateOpenFraction, and the open flag survives recreation
 * through a Bundle that the next layout pass reads.
 */
package com.m039.base.library.widget;

import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Property;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.m039.base.library.resources.ResourceIds;
import com.m039.base.library.util.AnalyticsTracker;
import com.m039.base.library.widget.CategoryDrawerView.Config.Edge;
import com.m039.base.library.widget.CategoryDrawerView.Config.PanelRole;
import com.m039.base.library.widget.CategoryDrawerView.Config.ViewStateListener;

import java.lang.ref.WeakReference;

/**
 * Custom view with drawer.
 */
public class CategoryDrawerView extends FrameLayout {

    private static final String TAG = "example-CategoryDrawerView";

    /**
     * Fluent wrapper around one Config; build() hands the instance over and clears the field, so
     * each builder produces a single Config and is not reused after build().
     */
    public static class ConfigBuilder {

        Config config = new Config();

        public ConfigBuilder setSide(Config.Edge side) {
            config.setSide(side);
            return this;
        }

        public ConfigBuilder setAnchor(Config.Anchor anchor) {
            config.setAnchor(anchor);
            return this;
        }

        public ConfigBuilder setOverlay(boolean enabled) {
            config.setOverlay(enabled);
            return this;
        }

        public ConfigBuilder setOpenByDefault(boolean open) {
            config.setOpenByDefault(open);
            return this;
        }

        public ConfigBuilder setSpacingEnabled(boolean enabled) {
            config.setSpacingEnabled(enabled);
            return this;
        }

        public ConfigBuilder setSizeFraction(float sizeFraction) {
            config.setSizeFraction(sizeFraction);
            return this;
        }

        public ConfigBuilder setShadowAlpha(float alpha) {
            config.setShadowAlpha(alpha);
            return this;
        }

        public ConfigBuilder setPanelMode(Config.PanelMode panelMode) {
            config.setPanelMode(panelMode);
            return this;
        }

        public Config build() {
            final Config resultConfig = config;
            config = null;
            return resultConfig;
        }

    }

    /**
     * Drawer settings that can be written to a Parcel; the defaults are LEFT edge, BELOVE anchor,
     * no overlay, closed, no spacing, no size fraction and shadow alpha 0.3.
     */
    public static class Config implements Parcelable {

        /**
         * Called by notifyListener on every applied position, once per role, with a fraction from
         * 0 (closed) to 1 (open).
         */
        public interface ViewStateListener {

            void onStateChanged(View view, PanelRole panelRole, float openFraction);

        }

        /**
         * Tells a listener which of the drawer, handler or shadow views a callback concerns.
         */
        public enum PanelRole {
            DRAWER, HANDLER, SHADOW;
        }

        public enum PanelMode {
            ONE_PANEL,
            TWO_PANEL,
            ANIMATED_TWO_PANEL,
            THREE_PANEL,
            MULTI_PANEL,
            MULTI_PANEL_PSYCHOLOGY,
            MAXIM,
            MARIE_CLAIRE;
        }

        public enum Anchor {
            ABOVE, BELOVE
        }

        public enum Edge {
            BOTTOM, TOP, LEFT, RIGHT
        }

        Edge side = Edge.LEFT;

        Anchor anchor = Anchor.BELOVE;

        /**
         * Not written to the Parcel and has no builder setter; when null, notifyListener falls
         * back to defaultListener.
         */
        ViewStateListener listener = null;

        /**
         * -1 means unset, and the layout pass then uses the drawer's measured size; otherwise the
         * panel takes this share of the parent, e.g. 0.4 of 1000 px gives 400 px.
         */
        float sizeFraction = -1f;
        /**
         * Alpha of the shadow background at full open; defaultListener scales it by the open
         * fraction.
         */
        float shadowAlpha = 0.3f;

        boolean overlay = false;

        boolean openByDefault = false;
        /**
         * When false, moveTo zeroes the offset, so drawerOffset has no effect on the RIGHT-edge
         * translation.
         */
        boolean spacing = false;

        PanelMode panelMode = PanelMode.ONE_PANEL;

        private Config() {
            // disallow
        }

        public void setSide(Edge side) {
            this.side = side;
        }

        public void setAnchor(Anchor anchor) {
            this.anchor = anchor;
        }

        public void setOverlay(boolean isEnabled) {
            this.overlay = isEnabled;
        }

        public void setOpenByDefault(boolean open) {
            openByDefault = open;
        }

        public void setSpacingEnabled(boolean enabled) {
            spacing = enabled;
        }

        public void setSizeFraction(float sizeFraction) {
            this.sizeFraction = sizeFraction;
        }

        public void setShadowAlpha(float alpha) {
            shadowAlpha = alpha;
        }

        public void setPanelMode(PanelMode panelMode) {
            this.panelMode = panelMode;
        }

        public PanelMode getPanelMode() {
            return panelMode;
        }

        /**
         * The default anchor is BELOVE, so a built Config passes only after setAnchor(ABOVE).
         */
        public static boolean isValid(Config config) {
            return config != null && config.anchor == Anchor.ABOVE; // We won't support another one "anchor"-kit
        }

        /**
         * Fields must be read in exactly the order writeToParcel writes them; the listener is not
         * stored, so an unparcelled Config has a null listener.
         */
        private Config(Parcel in) {
            side = Edge.valueOf(in.readString());
            anchor = Anchor.valueOf(in.readString());
            panelMode = PanelMode.valueOf(in.readString());

            sizeFraction = in.readFloat();
            shadowAlpha = in.readFloat();

            overlay = in.readInt() !=0;
            openByDefault = in.readInt() !=0;
            spacing = in.readInt() !=0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(side.name());
            dest.writeString(anchor.name());
            dest.writeString(panelMode.name());

            dest.writeFloat(sizeFraction);
            dest.writeFloat(shadowAlpha);

            dest.writeInt(overlay ? 1 : 0);
            dest.writeInt(openByDefault ? 1 : 0);
            dest.writeInt(spacing ? 1 : 0);
        }

        public static final Parcelable.Creator<Config> CREATOR = new Parcelable.Creator<Config>() {
            public Config createFromParcel(Parcel in) {
                return new Config(in);
            }

            public Config[] newArray(int size) {
                return new Config[size];
            }
        };

    }

    /**
     * Parent size minus panel size, set by the first layout pass only when sizeFraction is set and
     * overlay is on; otherwise it is 0. moveTo uses it as the extra RIGHT-edge shift when spacing
     * is enabled.
     */
    public int drawerOffset;

    /**
     * This default does not pass Config.isValid, so the drawer views exist only after
     * setConfigAndCreate receives a valid config.
     */
    Config config = new ConfigBuilder().build();

    // views

    View placeholderView = null;

    View handlerView = null;

    View drawerView = null;

    View shadowView = null;

    ViewGroup panelContainer = null;

    ViewGroup rootLayout = null;

    /**
     * Zero means unset; buildViews skips a zero content layout but always inflates the drawer,
     * handler and shadow layouts.
     */
    int contentLayoutRes = 0;

    int handlerLayoutRes = 0;

    int drawerLayoutRes = 0;

    int shadowLayoutRes = 0;

    /**
     * Last fraction handed to moveTo; it starts at the smallest positive float, so isOpen reports
     * false before the first move.
     */
    float openFraction = Float.MIN_VALUE;

    /**
     * Applies queued intermediate positions. It reads openFraction at delivery time, not from the
     * message, so when several messages are queued each one applies the newest fraction with its
     * own sizes. The no-argument constructor binds it to the Looper of the thread that creates the
     * view.
     */
    Handler moveHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            applyPosition(openFraction, msg.arg1, msg.arg2);
        }

    };

    /**
     * Shared by open and close, which set its target and property on every start; the click
     * listeners check isRunning to ignore taps while it runs.
     */
    ObjectAnimator animator = new ObjectAnimator();

    // constructors/initializing

    public CategoryDrawerView(Context context) {
        super(context);
        // Plain linear float interpolation: at fraction 0.25 from 0 to 1 the property receives
        // 0.25, which its setter turns into a drawer position.
        animator.setEvaluator(new TypeEvaluator() {
            public Float interpolate(float fraction, Float startValue, Float endValue) {
                return startValue + fraction * (endValue - startValue);
            }
            public Object evaluate(float fraction, Object startValue, Object endValue) {
                return interpolate(fraction, (Float) startValue, (Float) endValue);
            }
        });
    }

    /**
     * Fallback listener that reacts only to the SHADOW role. It fades the arrow and background
     * children of the shadow view, caching them through weak references that are reset whenever a
     * different shadow view arrives.
     */
    ViewStateListener defaultListener = new ViewStateListener() {

        WeakReference<View> shadowRef = null;
        WeakReference<View> arrowRef = null;
        WeakReference<View> backgroundRef = null;

        @Override
        public void onStateChanged(View view, PanelRole panelRole, float openFraction) {
            if(panelRole == PanelRole.SHADOW) {
                if(shadowRef == null || shadowRef.get() != view) {
                    shadowRef = new WeakReference<>(view);
                    arrowRef = null;
                    backgroundRef = null;
                }

                View arrow = arrowRef != null ? arrowRef.get() : null;
                // A failed lookup stores a reference to null, so a missing child is searched for
                // again on the next call.
                if(arrow == null) {
                    arrow = view.findViewById(ResourceIds.IdRes.arrow);
                    arrowRef = new WeakReference<>(arrow);
                }

                View background = backgroundRef != null ? backgroundRef.get() : null;
                if(background == null) {
                    background = view.findViewById(ResourceIds.IdRes.background);
                    backgroundRef = new WeakReference<>(background);
                }

                if(arrow != null) arrow.setAlpha(openFraction);
                // Background alpha is capped by shadowAlpha, e.g. 0.3 at half open gives 0.15,
                // while the arrow simply follows the fraction.
                if(background != null) background.setAlpha(config.shadowAlpha * openFraction);
            }
        }

    };

    public CategoryDrawerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        animator.setEvaluator(new TypeEvaluator() {
            public Float interpolate(float fraction, Float startValue, Float endValue) {
                return startValue + fraction * (endValue - startValue);
            }
            public Object evaluate(float fraction, Object startValue, Object endValue) {
                return interpolate(fraction, (Float) startValue, (Float) endValue);
            }
        });
    }

    /**
     * Set view config for the panel and build the views.
     *
     * <p>The config holds the side, the anchor and some extras
     * such as size fraction and spacing. Only configs with the
     * <code>ABOVE</code> anchor are supported.
     * If side is <code>top</code> or <code>left</code> and the drawer height is <code>MATCH_PARENT</code>,
     * the panel height will be <code>MATCH_PARENT</code> too; for other sides the same goes for width.</p>
     *
     * @param config Custom config
     */
    public void setConfigAndCreate(Config config) {
        // An unsupported config is only logged; the previous config and views stay as they were.
        if (Config.isValid(config)) {
            this.config = config;
            buildViews();
        } else {
            Log.wtf(TAG, String.format("Config (%s) is not supported", config));
        }
    }

    /**
     * Set layout resource for the drawer view.
     *
     * <p>It is used on the next call of
     * {@link #setConfigAndCreate(CategoryDrawerView.Config)}.</p>
     *
     * @param layoutId Resource layout
     */
    public void setDrawerView(int layoutId) {
        drawerLayoutRes = layoutId;
    }

    /**
     * Set layout resource for the handler view.
     *
     * <p>If the layout contains a view with the <code>handler</code> id,
     * that view toggles the drawer; otherwise the whole inflated view does.
     * It is used on the next call of
     * {@link #setConfigAndCreate(CategoryDrawerView.Config)}.</p>
     *
     * @param layoutId Resource layout
     */
    public void setHandlerView(int layoutId) {
        handlerLayoutRes = layoutId;
    }

    /**
     * Set layout resource for the shadow view.
     *
     * <p>It is used on the next call of
     * {@link #setConfigAndCreate(CategoryDrawerView.Config)}.</p>
     *
     * @param layoutId Resource layout
     */
    public void setShadowView(int layoutId) {
        shadowLayoutRes = layoutId;
    }

    /**
     * Set resource id for content view.
     *
     * @param layoutId Resource layout
     */
    public void setContentView(int layoutId) {
        contentLayoutRes = layoutId;
    }

    /**
     * Get prepared drawer view.
     *
     * <p>This method will returns prepared,
     * inflated view.</p>
     *
     * @return Drawer view
     */
    public View getDrawerView() {
        // Returns null before buildViews; for a CategorySwipeView root it returns that view's
        // first child.
        return drawerView instanceof CategorySwipeView ? ((ViewGroup) drawerView).getChildAt(0) : drawerView;
    }

    /**
     * Run only after the layout resources are set: the drawer, handler and shadow layouts are
     * inflated unconditionally.
     */
    private void buildViews() {
        // Rebuilding discards every child, content included, and the content is inflated again
        // below.
        removeAllViews();

        final Context context = getContext();
        final LayoutInflater layoutInflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflate the content layout, if one is set.
        if (contentLayoutRes != 0) {
            // Inflated first so the content sits under the shadow and panel, which are added last
            // and so are drawn on top in this FrameLayout.
            layoutInflater.inflate(contentLayoutRes, this, true);
        }

        final LinearLayout panelLayout = createPanelLayout(context);

        // wrappers
        final FrameLayout handlerWrapper = createWrapper(context);
        final FrameLayout shadowWrapper = createWrapper(context);

        // Inflated against a parent without attaching, so each root gets that parent's layout
        // params. The drawer gets LinearLayout params, and the handler and shadow get FrameLayout
        // params, which updateShadowMargin relies on when it casts.
        drawerView = layoutInflater.inflate(drawerLayoutRes, panelLayout, false);
        handlerView = layoutInflater.inflate(handlerLayoutRes, handlerWrapper, false);
        shadowView = layoutInflater.inflate(shadowLayoutRes, shadowWrapper, false);

        // preferences

        drawerView.setClickable(true);
        setOnHandlerViewClickListener(handlerView);
        shadowView.setOnClickListener(new ShadowClickListener());

        if (drawerView instanceof CategorySwipeView) {
            ((CategorySwipeView) drawerView).setDrawerView(this);
            ((CategorySwipeView) drawerView).setHandlerView(handlerView);
            ((CategorySwipeView) drawerView).setShadowView(shadowView);
        }

        // adding everything to the containers

        handlerWrapper.addView(handlerView);

        // Applying sizes from the drawerlayout,
        // where parent dimension 'WRAP-CONTENT'.
        if (config.side == Edge.TOP || config.side == Edge.LEFT) {
            // Only the cross axis is copied: a MATCH_PARENT drawer height stretches the panel for
            // TOP and LEFT, and a MATCH_PARENT width does so for BOTTOM and RIGHT.
            if (drawerView.getLayoutParams().height == ViewGroup.LayoutParams.MATCH_PARENT) {
                panelLayout.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        } else {
            if (drawerView.getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT) {
                panelLayout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }

        // Depends of side, we add a `handler wrapper` in right place

        if (config.side == Edge.TOP || config.side == Edge.LEFT) {
            // For TOP and LEFT the drawer comes first, so the handler trails it toward the
            // interior; for BOTTOM and RIGHT the order flips. In overlay mode the handler wrapper
            // is added to this view instead, fills it and does not move with the panel.
            panelLayout.addView(drawerView);
            if (!config.overlay) {
                panelLayout.addView(handlerWrapper);
            } else {
                addView(handlerWrapper);
            }
        } else {
            if (!config.overlay) {
                panelLayout.addView(handlerWrapper);
            } else {
                addView(handlerWrapper);
            }
            panelLayout.addView(drawerView);
        }

        // postpone height changing
        panelContainer = panelLayout;
        // Sizes exist only after layout, so the travel distance and starting position are computed
        // in a one-shot global layout listener that removes itself at the end.
        panelLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                drawerOffset = 0;
                final boolean verticalPanel = config.side == Edge.TOP || config.side == Edge.BOTTOM;
                int positionToMove;

                // Example: width 1000 and fraction 0.4 give a 400 px panel and drawerOffset 600.
                // Without overlay, a 48 px handler cuts travel to 352 so it stays visible when
                // closed, and drawerOffset returns to 0.
                if(config.sizeFraction != -1f) {
                    final ViewGroup.LayoutParams lp = panelContainer.getLayoutParams();

                    if ( verticalPanel ) {
                        final int parentH = getHeight();
                        positionToMove = (int) (parentH * config.sizeFraction);

                        lp.height = positionToMove;
                        drawerOffset = parentH - positionToMove;
                    } else {
                        final int parentW = getWidth();
                        positionToMove = (int) (parentW * config.sizeFraction);

                        lp.width = positionToMove;
                        drawerOffset = parentW - positionToMove;
                    }

                    panelContainer.requestLayout();
                    if ( !config.overlay ) {
                        // keep the handler visible when closed
                        if ( verticalPanel ) {
                            positionToMove -= handlerView.getHeight();
                        } else {
                            positionToMove -= handlerView.getWidth();
                        }

                        drawerOffset = 0;
                    }
                } else {
                    // Without a fraction the panel travels by the drawer's measured size, which
                    // hides the drawer while a non-overlay handler stays on screen.
                    if ( verticalPanel ) {
                        positionToMove = drawerView.getHeight();
                    } else {
                        positionToMove = drawerView.getWidth();
                    }
                }

                // A restored state takes precedence over openByDefault; both end values go through
                // moveTo's immediate path.
                final boolean isOpen = restoredState != null ? restoredState.open : config.openByDefault;
                if (isOpen) {
                    moveTo(1f, positionToMove, drawerOffset);
                } else {
                    moveTo(0f, positionToMove, drawerOffset);
                }

                panelLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }

        });

        // The shadow is added before the panel so the panel is drawn over it.
        addView(shadowView);
        addView(panelLayout);
    }

    private void setOnHandlerViewClickListener(View root) {
        // You can define a "handler" resource id -
        // in this case - this tiny view will be used as button,
        // for open/close drawer action.
        final View handler = root.findViewById(ResourceIds.IdRes.handler);
        if (handler != null) {
            root = handler;
        }
        root.setOnClickListener(new HandlerClickListener());
    }

    /**
     * TOP and BOTTOM get a full-width, content-height vertical strip; LEFT and RIGHT get a
     * full-height, content-width horizontal one.
     */
    private LinearLayout createPanelLayout(Context context) {
        final LinearLayout panelLayout = new LinearLayout(context);
        FrameLayout.LayoutParams lp;
        int orientation;

        if (config.side == Edge.TOP || config.side == Edge.BOTTOM) {
            lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            orientation = LinearLayout.VERTICAL;
        } else {
            lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            orientation = LinearLayout.HORIZONTAL;
        }

        panelLayout.setLayoutParams(lp);
        panelLayout.setOrientation(orientation);

        return panelLayout;
    }

    private FrameLayout createWrapper(Context context) {
        final FrameLayout wrapper = new FrameLayout(context);
        FrameLayout.LayoutParams lp;

        // In overlay mode the wrapper fills the whole view; otherwise it is a strip along the
        // panel's long side.
        if (config.overlay) {
            lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            if (config.side == Edge.TOP || config.side == Edge.BOTTOM) {
                lp = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                lp = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }

        wrapper.setLayoutParams(new FrameLayout.LayoutParams(lp));
        return wrapper;
    }

    /**
     * Exact comparison: only a move that ended at exactly 1 counts, so a drawer stopped at 0.99
     * reports closed and toggle opens it.
     */
    public boolean isOpen() {
        return openFraction == 1f;
    }

    /**
     * Called for each animator frame. The distance is the drawer's current measured size and the
     * offset is the remaining parent space, e.g. 1000 − 400 = 600, recomputed here rather than
     * taken from the layout pass.
     */
    void updateOpenFraction(float newOpenFraction) {
        final int move;
        if (config.side == Edge.TOP || config.side == Edge.BOTTOM) {
            final int panelSize = drawerView.getHeight();
            move = getHeight() - panelSize;
            moveTo(newOpenFraction, panelSize, move);
        } else {
            final int panelSize = drawerView.getWidth();
            move = getWidth() - panelSize;
            moveTo(newOpenFraction, panelSize, move);
        }
    }

    /**
     * Move the drawer to the given open fraction.
     *
     * @param newOpenFraction open/closed fraction
     * @param panelSizeOrOffset distance the panel moves between closed and open
     * @param offset extra translation for the right side, used only when spacing is enabled
     */
    void moveTo(float newOpenFraction, int panelSizeOrOffset, int offset) {
        Log.d(TAG, String.format("move: px = %s, v = %s, sp = %s", panelSizeOrOffset, newOpenFraction, offset));

        if (!config.spacing) {
            offset = 0;
        }

        openFraction = newOpenFraction;

        // End positions are applied immediately; intermediate ones go through the handler.

        if (newOpenFraction <= 0f || newOpenFraction >= 1f) {
            // End positions also drop queued intermediate messages, so a late frame cannot
            // overwrite the final state.
            moveHandler.removeMessages(0);
            applyPosition(newOpenFraction, panelSizeOrOffset, offset);
        } else {
            // Message.obtain takes a pooled message with what 0, the same code that removeMessages
            // clears.
            final Message message = Message.obtain(moveHandler, 0);
            message.arg1 = panelSizeOrOffset;
            message.arg2 = offset;
            moveHandler.sendMessage(message);
        }
    }

    void applyPosition(final float newOpenFraction, final int panelSizeOrOffset, final int offset) {
        notifyListener(newOpenFraction);
        translatePanel(newOpenFraction, panelSizeOrOffset, offset);
        updateShadowMargin(newOpenFraction, panelSizeOrOffset);
    }

    private void notifyListener(float newOpenFraction) {
        ViewStateListener listener = this.config.listener;
        if (listener == null) {
            listener = defaultListener;
        }

        listener.onStateChanged(drawerView, PanelRole.DRAWER, newOpenFraction);

        // In overlay mode the handler does not move with the panel, so it gets no HANDLER
        // callbacks.
        if (!config.overlay) {
            listener.onStateChanged(handlerView, PanelRole.HANDLER, newOpenFraction);
        }
        listener.onStateChanged(shadowView, PanelRole.SHADOW, newOpenFraction);
    }

    /**
     * The panel is shifted off its edge by the closed share of the distance: LEFT with 400 px at
     * 0.25 open gives translationX −300, and RIGHT adds the offset, e.g. 600 + 400 × 0.75 = 900.
     */
    private void translatePanel(float newOpenFraction, int panelSizeOrOffset, int offset) {
        float notOpenFraction = 1f - newOpenFraction;
        if (config.side == Edge.TOP) {
            panelContainer.setTranslationY(-panelSizeOrOffset * notOpenFraction);
        } else if (config.side == Edge.BOTTOM) {
            panelContainer.setTranslationY(panelSizeOrOffset * notOpenFraction);
        } else if (config.side == Edge.LEFT) {
            panelContainer.setTranslationX(-panelSizeOrOffset * notOpenFraction);
        } else {
            panelContainer.setTranslationX(offset + panelSizeOrOffset * notOpenFraction);
        }
    }

    /**
     * The shadow's margin on the drawer side grows with the fraction, e.g. 400 px at 0.5 open
     * gives a 200 px margin.
     */
    private void updateShadowMargin(float newOpenFraction, int panelSize) {
        // Change shadow view margin
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) shadowView.getLayoutParams();
        if (config.side == Edge.TOP) {
            lp.topMargin = (int) (panelSize * newOpenFraction);
        } else if (config.side == Edge.BOTTOM) {
            lp.bottomMargin = (int) (panelSize * newOpenFraction);
        } else if (config.side == Edge.LEFT) {
            lp.leftMargin = (int) (panelSize * newOpenFraction);
        } else {
            lp.rightMargin = (int) (panelSize * newOpenFraction);
        }
        shadowView.requestLayout();

        // change view visibility

        final int currentVisibility = shadowView.getVisibility();

        // Fully closed hides the shadow and stops it taking taps. It becomes clickable only at
        // full open, and intermediate fractions keep its previous clickability; the visibility
        // checks skip redundant calls on each frame.
        if (newOpenFraction <= 0f) {
            shadowView.setClickable(false);
            if (currentVisibility != View.INVISIBLE) {
                shadowView.setVisibility(View.INVISIBLE);
            }
        } else {
            if (newOpenFraction >= 1.0f) {
                shadowView.setClickable(true);
            }
            if (currentVisibility != View.VISIBLE) {
                shadowView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Open panel programmatically.
     */
    public void open() {
        // Logs an analytics event on every call, including toggles from the handler.
        AnalyticsTracker.getInstance().sendEvent("User Interactions", "Open sections menu", "Interaction");

        if (animator != null) {
            animator.cancel();
        }

        // Always animates from 0 to 1 over 500 ms whatever the current fraction, so a half-open
        // drawer first jumps to closed.
        animator.setTarget(this);
        animator.setProperty(VISIBILITY_PROPERTY);
        animator.setFloatValues(0f, 1f);
        animator.setDuration(500);
        animator.start();
    }

    /**
     * Close panel programmatically.
     */
    public void close() {
        if (animator != null) {
            animator.cancel();
        }

        animator.setTarget(this);
        animator.setProperty(VISIBILITY_PROPERTY);
        // Mirrors open: it always starts from fully open.
        animator.setFloatValues(1f, 0f);
        animator.setDuration(500);
        animator.start();
    }

    /**
     * Toggle current open/close state of the panel.
     */
    public void toggle() {
        if (isOpen()) {
            close();
        } else {
            open();
        }
    }

    /**
     * Static and shared by all instances, and it holds no state: setting a value moves that view's
     * drawer through updateOpenFraction, and reading returns its openFraction.
     */
    public static Property<CategoryDrawerView, Float> VISIBILITY_PROPERTY =
            new Property<CategoryDrawerView, Float>(Float.class, "handlerVisibility") {

        @Override
        public void set(CategoryDrawerView object, Float value) {
            writeOpenFraction(object, value);
        }

        @Override
        public Float get(CategoryDrawerView object) {
            return readOpenFraction(object);
        }

        public void writeOpenFraction(CategoryDrawerView view, Float value) {
            view.updateOpenFraction(value);
        }

        public Float readOpenFraction(CategoryDrawerView view) {
            return view.openFraction;
        }

    };

    public void setCategoryInfo(CharSequence info) {
        // Searches the whole hierarchy, content and drawer included, and uses the first view with
        // that id; does nothing when none exists.
        TextView textView = (TextView) findViewById(ResourceIds.IdRes.category_info);
        if (textView != null) {
            textView.setText(info);
        }
    }

    public String getCategoryInfo() {
        TextView textView = (TextView) findViewById(ResourceIds.IdRes.category_info);
        if (textView != null) {
            return textView.getText().toString();
        }
        // Returns an empty string, not null, when the view is missing.
        return "";
    }

    // extras

    class HandlerClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            // Taps during an animation are ignored, so a running open or close is not restarted.
            if (animator.isRunning()) {
                return;
            }

            toggle();
        }

    }

    class ShadowClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            if (animator.isRunning()) {
                return;
            }

            // The shadow only closes; a tap on it never opens the drawer.
            if (isOpen()) {
                close();
            }
        }

    }

    /**
     * A null open flag means nothing was restored; only the open flag is kept.
     */
    static class SavedState {
        Boolean open = null;
    }

    /**
     * Set by onRestoreInstanceState and read once by the layout listener in buildViews.
     */
    SavedState restoredState = null;

    private static final String EXTRA_IS_OPEN = "com.example.base.library.widget.extra.is_open";
    private static final String EXTRA_SUPER_STATE = "com.example.base.library.widget.extra.super_state";

    /**
     * Wraps the superclass state in a Bundle next to the open flag; onRestoreInstanceState unwraps
     * it before calling super.
     */
    @Override
    protected Parcelable onSaveInstanceState() {
        final Bundle bundle = new Bundle();
        bundle.putBoolean(EXTRA_IS_OPEN, isOpen());
        bundle.putParcelable(EXTRA_SUPER_STATE, super.onSaveInstanceState());

        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // A state that is not a Bundle goes to super unchanged and leaves restoredState as it was.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            restoredState = new SavedState();
            restoredState.open = bundle.getBoolean(EXTRA_IS_OPEN);
            state = bundle.getParcelable(EXTRA_SUPER_STATE);
        }

        super.onRestoreInstanceState(state);
    }

}
