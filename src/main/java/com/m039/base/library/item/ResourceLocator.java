/*
 * Resolves Android resource ids from a name, a resource type and a prefix supplied by the
 * subclass. The app package is found once and cached in a static field. initialize triggers
 * AccountResource registration and must run before any account lookup.
 */
package com.m039.base.library.item;

import android.content.Context;
import android.content.res.Resources;

import com.m039.base.library.resources5.Resources2;

public class ResourceLocator {

    /**
     * Shared by every locator. It is filled the first time a non-null Resources is given, from the
     * package that owns Resources2.ViewIds.kula.
     */
    static String packageName = null;

    protected int getStringResId(Resources resources, String name) {
        return lookupResourceId(resources, "string", name);
    }

    protected int getDrawableResId(Resources resources, String name) {
        return lookupResourceId(resources, "drawable", name);
    }

    protected int getIdResId(Resources resources, String name) {
        return lookupResourceId(resources, "id", name);
    }

    /**
     * For example, the AccountResource prefix with "fb" and type "id" looks up
     * "account_resource__fb". getIdentifier returns 0 when nothing matches.
     */
    protected int lookupResourceId(Resources resources, String type, String name) {
        return resources.getIdentifier(getPrefix() + name, type, getPackageName(resources));
    }

    protected String getPackageName(Resources resources) {
        if (packageName == null) {
            if (resources != null) {
                packageName = resources.getResourcePackageName(Resources2.ViewIds.kula);
            }
        }

        return packageName;
    }

    /**
     * Subclasses override this to namespace their names.
     */
    protected String getPrefix() {
        return "";
    }

    public static void initialize(Context context) {
        Resources resources = context.getResources();
        AccountResource.initAll(resources);
    }
}
