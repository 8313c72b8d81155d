/*
 * Configures the item provider for pages. onCreate stores the authority, the package name plus
 * .provider.PageContentProvider, in static fields before the base class builds its matcher. The
 * database is named PageContentProvider and uses the default base_item table, with a version that
 * follows the app version code.
 */
package com.m039.base.library.provider;

import android.content.Context;
import android.net.Uri;

import com.m039.base.library.app.KApplication;

public class PageContentProvider extends BaseItemContentProvider {

    public static class PageUris extends BaseItemContentProvider.ItemUris {

        public static class PageUriCache extends BaseItemContentProvider.ItemUris.UriCache {

            public static Uri uri;

        };

    }

    /**
     * Replaced by a fresh default-key accessor each time setAuthority runs, and null before that.
     */
    public static PageItemAccessor itemHandler;

    public static String authority = null;

    protected DbHandler handler = new DbHandler() {
        @Override
        public String name() {
            return "PageContentProvider";
        }

        @Override
        public int version() {
            // Version is the app version code plus one, so code 41 gives 42.
            return KApplication.appVersionCode + 1;
        }
    };

    static void initAuthority(Context context) {
        setAuthority(context.getPackageName() + ".provider.PageContentProvider");
    }

    /**
     * The authority is stored before the accessor is built, because PageItemAccessor reads the
     * static field in its constructor.
     */
    static void setAuthority(final String authority) {
        PageContentProvider.authority = authority;
        PageUris.PageUriCache.uri = PageUris.PageUriCache.uriFor(authority);
        itemHandler = new PageItemAccessor();
    }

    @Override
    public boolean onCreate() {
        // Must come before super.onCreate, which calls authority() through ensureMatcher and would
        // otherwise throw.
        initAuthority(getContext());
        return super.onCreate();
    }

    @Override
    public String authority() {
        if (authority == null) {
            throw new RuntimeException("Authority is NULL");
        }
        return authority;
    }

    @Override
    public DbHandler dbHandler() {
        return handler;
    }

    public static class PageItemAccessor extends BaseItemContentProvider.ItemAccessor {

        /**
         * Reads the static authority at construction, so an accessor built before setAuthority
         * keeps a null authority.
         */
        public PageItemAccessor() {
            super(PageContentProvider.authority);
        }

        public PageItemAccessor(final String key) {
            super(PageContentProvider.authority, key);
        }

    }

}
