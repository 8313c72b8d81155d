/*
 * Shows a user's picture in an inflated ImageView, fetching it on background handlers and applying
 * the result on the main thread. setUser starts a lookup that tries three sources in order: a
 * static map of weak references shared by all instances, storage read through BaseCache.readCache,
 * and finally BaseCache.download on the network handler. Every step is wrapped in a LoadTask that
 * remembers the position the view had when the load began, so a view that has since been rebound
 * to another position ignores the stale result. The network handler, image handler and user must
 * all be set before a load can start.
 */
package com.m039.kula.library.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.m039.base.library.cache.BaseCache;
import com.m039.base.library.cache.BitmapCache;
import com.m039.kula.library.model.User;
import com.m039.kula.library.resources2.AppResources;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class UserPic extends FrameLayout {
    /**
     * Shared by every instance and keyed by picture URL plus cache tag; weak references let
     * bitmaps be reclaimed, so a hit is never guaranteed, and access is synchronized because tasks
     * on the image and network handlers both touch it.
     */
    static Map<String, WeakReference<Bitmap>> memoryCache = new HashMap<>();

    ImageView iconView;

    /**
     * Gates both the static map and the BitmapCache memory layer; when false, setIcon also
     * recycles the bitmap it replaces.
     */
    public boolean useMemoryCache = false;
    public boolean animateMemory = false;
    public boolean animateStorage = false;
    public boolean animateDownload = true;

    /**
     * Milliseconds before a pending load hides the old picture; a bitmap found sooner cancels the
     * hide.
     */
    public long delay = 20;

    Handler networkHandler = null;
    Handler imageHandler = null;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the view, and every view change goes through it.
     */
    Handler mainHandler = new Handler();

    User user = null;
    // -2 stands for "any position"
    int position = -2;

    BitmapCache.BitmapTransformer decodeListener = null;

    /**
     * Appended to the URL in the memory key and handed to BitmapCache, so different transformed
     * variants of one picture are cached apart.
     */
    String cacheTag = "";

    public UserPic(Context context) {
        super(context);

        init();
    }

    public UserPic(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    void init() {
        inflate(getContext(),
                AppResources.LayoutRes.facebook_user_pic, this);

        iconView = (ImageView) findViewById(AppResources.IdRes.icon);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setNetworkHandler(Handler networkHandler) {
        this.networkHandler = networkHandler;
    }

    public void setImageHandler(Handler imageHandler) {
        this.imageHandler = imageHandler;
    }

    /**
     * Starts loading at once, so position, handlers, cache tag and transformer must be set before
     * this call.
     */
    public void setUser(User user) {
        this.user = user;

        startLoad();
    }

    /**
     * Reads the current size, which is 0 before layout; a 120 by 80 view gives
     * "120.000000x80.000000_circle", and the English locale keeps the decimal point from turning
     * into a comma.
     */
    public void useCircleCacheTag() {
        final float width = getWidth();
        final float height = getHeight();

        setCacheTag(String.format(Locale.ENGLISH, "%fx%f_circle", width, height));
    }

    public void useRectangleCacheTag() {
        final float width = getWidth();
        final float height = getHeight();

        setCacheTag(String.format(Locale.ENGLISH, "%fx%f_rectangle", width, height));
    }

    public void setOnDecodeBitmapListener(BitmapCache.BitmapTransformer listener) {
        decodeListener = listener;
    }

    public void setCacheTag(String cacheTag) {
        this.cacheTag = cacheTag;
    }

    public String getCacheTag() {
        return cacheTag;
    }

    /**
     * Captures the view's position when created so that run can drop work whose view has since
     * been reused for another row.
     */
    abstract class LoadTask implements Runnable {
        int requestPosition;

        public LoadTask(int position) {
            requestPosition = position;
        }

        @Override
        public void run() {
            if (isValid()) {
                Log.d("m039-UserPic", "valide");

                onValid();
            } else {
                Log.d("m039-UserPic", "invalide");

                onInvalid();
            }
        }

        void onInvalid() {
        }

        /**
         * A task made for position 3 becomes invalid once the view is set to 7; a task made with
         * -2 always passes.
         */
        boolean isValid() {
            return requestPosition == position
                    || requestPosition == -2;
        }

        abstract void onValid();
    }

    /**
     * Returns null when the memory cache is off, the key is absent, or the weak referent was
     * collected.
     */
    static Bitmap getMemoryBitmap(UserPic userPic, String key) {
        if (!userPic.useMemoryCache) {
            return null;
        }

        WeakReference<Bitmap> reference;
        synchronized (memoryCache) {
            reference = memoryCache.get(key);
        }
        return reference == null ? null : reference.get();
    }

    /**
     * Does nothing when the memory cache is off; a later put for the same key replaces the earlier
     * reference.
     */
    static void putMemoryBitmap(UserPic userPic, String key, Bitmap bitmap) {
        if (userPic.useMemoryCache) {
            synchronized (memoryCache) {
                memoryCache.put(key, new WeakReference<>(bitmap));
            }
        }
    }

    ObjectAnimator fadeAnimator = null;

    /**
     * Ending any running animator first keeps two animators from fighting over alpha; visibility
     * is restored on start because the hide task may have made the icon invisible.
     */
    void fadeIn() {
        completeFade();

        fadeAnimator = ObjectAnimator.ofFloat(iconView, "alpha", 0, 1);

        fadeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                iconView.setVisibility(View.VISIBLE);
            }
        });
        fadeAnimator.start();
    }

    /**
     * With no animator yet, only visibility is restored; otherwise ending the last animator jumps
     * alpha to its final value of 1.
     */
    void completeFade() {
        if (fadeAnimator == null) {
            iconView.setVisibility(View.VISIBLE);
        } else {
            fadeAnimator.end();
        }
    }
    void startLoad() {
        if (networkHandler == null) {
            Log.wtf("m039-UserPic", "Set the network handler to be able to download the user-pic!");
        } else if (imageHandler == null) {
            Log.wtf("m039-UserPic", "Set the image handler to be able to download the user-pic!");
        } else if (user == null) {
            Log.wtf("m039-UserPic", "You forget to set the user!");
        } else {
            // Snapshot of the position for every task in this load, compared later against the
            // live field.
            final int pos = position;

            // Hides the previous picture after the delay so a reused view does not keep showing
            // another user's picture while loading; each found result removes it first.
            final LoadTask hideTask = new LoadTask(pos) {
                @Override
                void onValid() {
                    iconView.setVisibility(View.INVISIBLE);
                }
            };

            // Views with position -2 are never hidden while loading.
            if (position != -2) {
                mainHandler.postDelayed(hideTask, delay);
            }

            imageHandler.post(new LoadTask(pos) {
                @Override
                void onValid() {
                    final String cacheTag = getCacheTag();
                    final BitmapCache cache = new BitmapCache(getContext(), cacheTag, imageHandler);
                    cache.setMemoryEnabled(useMemoryCache);
                    cache.setTransformer(decodeListener);

                    final String url = user.getPictureUrl();

                    // The same key is used when writing storage and download results back, so the
                    // next load for this URL and tag can hit memory.
                    final Bitmap memoryBitmap = getMemoryBitmap(UserPic.this, url + cacheTag);

                    if (memoryBitmap != null) {
                        Log.d("m039-UserPic", String.format("memoryBitmap is not null"));

                        mainHandler.removeCallbacks(hideTask);
                        // Posted to the main thread because the view may only be changed there,
                        // and wrapped in a LoadTask so the position is checked again after the
                        // thread switch.
                        mainHandler.postDelayed(new LoadTask(requestPosition) {
                            @Override
                            void onValid() {
                                Log.d("m039-UserPic", String.format("memory bitmap:\n  %s\n  %s", user, url));

                                setIcon(memoryBitmap);

                                if (animateMemory) {
                                    fadeIn();
                                } else {
                                    completeFade();
                                }
                            }
                        }, 0);
                    } else {
                        // A storage hit is copied into the memory map before display.
                        final Bitmap storageBitmap = (Bitmap) BaseCache.readCache(url, cache);

                        if (storageBitmap != null) {
                            Log.d("m039-UserPic", String.format("storageBitmap is not null"));

                            putMemoryBitmap(UserPic.this, url + cacheTag, storageBitmap);

                            mainHandler.removeCallbacks(hideTask);
                            mainHandler.postDelayed(new LoadTask(requestPosition) {
                                @Override
                                void onValid() {
                                    Log.d("m039-UserPic", String.format("storage bitmap:\n  %s\n  %s", user, user.getPictureUrl()));

                                    setIcon(storageBitmap);

                                    if (animateStorage) {
                                        fadeIn();
                                    } else {
                                        completeFade();
                                    }
                                }
                            }, 0);
                        } else {
                            networkHandler.post(new LoadTask(requestPosition) {
                                @Override
                                void onValid() {
                                    final Bitmap bitmap = (Bitmap) BaseCache.download(url, cache);

                                    Log.d("m039-UserPic", String.format("downloaded bitmap:\n  %s\n  %s", user, url));
                                    if (bitmap != null) {
                                        putMemoryBitmap(UserPic.this, url + cacheTag, bitmap);
                                    } else {
                                        // A failed download still stores a transparent 10 by 10
                                        // bitmap under the key, so later loads find it in memory
                                        // instead of downloading again, while this load shows no
                                        // image because setIcon receives null.
                                        final Bitmap noImage = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);

                                        putMemoryBitmap(UserPic.this, url + cacheTag, noImage);
                                    }

                                    mainHandler.removeCallbacks(hideTask);
                                    mainHandler.postDelayed(new LoadTask(requestPosition) {
                                        @Override
                                        void onValid() {
                                            setIcon(bitmap);

                                            if (animateDownload) {
                                                fadeIn();
                                            } else {
                                                completeFade();
                                            }
                                        }
                                    }, 0);
                                }

                                @Override
                                void onInvalid() {
                                    // The request is stale, so its pending hide is dropped.
                                    mainHandler.removeCallbacks(hideTask);
                                }
                            });
                        }
                    }
                }

                @Override
                void onInvalid() {
                    mainHandler.removeCallbacks(hideTask);
                }
            });
        }
    }

    /**
     * When the memory cache is off, the replaced bitmap is not shared through the map, so it is
     * recycled after the swap, on the image handler when one is set or inline otherwise.
     */
    public void setIcon(Bitmap bitmap) {
        Bitmap bitmapFromView = null;

        if (!useMemoryCache) {
            bitmapFromView = getBitmapFromView(iconView);
        }

        iconView.setImageBitmap(bitmap);

        if (bitmapFromView != null) {
            final Bitmap toRecycle = bitmapFromView;
            final Runnable recyclerTask = new Runnable() {
                @Override
                public void run() {
                    toRecycle.recycle();
                }
            };

            if (imageHandler != null) {
                imageHandler.post(recyclerTask);
            } else {
                recyclerTask.run();
            }
        }
    }

    /**
     * Returns null when the view has no drawable or it is not a BitmapDrawable, which makes
     * setIcon skip recycling.
     */
    public static Bitmap getBitmapFromView(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();

        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        return null;
    }
}
