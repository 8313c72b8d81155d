/*
 * Maps account names to integer type codes 0 to 4 and keeps one AccountResource per account, each
 * holding the id, string and drawable resource ids found under the "account_resource__" prefix.
 * initAll, reached through ResourceLocator.initialize, fills the static INSTANCES registry and
 * must run before getInstance, which throws while the registry is empty. Each instance is keyed by
 * its id resource, and getInstance turns a type code into that id before the lookup.
 */
package com.m039.base.library.item;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.m039.base.library.resources5.Resources2;

import java.util.HashMap;
import java.util.Locale;

public class AccountResource extends ResourceLocator {

    /**
     * Every type code that fromName can return.
     */
    public static final int[] RESOURCE_TYPES = {
            0,
            1,
            2,
            3,
            4,
    };

    /**
     * The same codes without 0, the code fromName gives to names containing "kula".
     */
    public static final int[] ACCOUNT_TYPES = {
            1,
            2,
            3,
            4,
    };

    private int resourceId;
    private int nameResId;
    private int drawableResId;

    /**
     * Returns -1 for a null resource or a null name. This is the null-tolerant entry point, since
     * fromName itself needs a non-null name.
     */
    public static int fromResource(KResource resource) {
        int type = -1;

        if (resource != null) {
            String name = resource.getName();
            if (name != null) {
                type = fromName(name);
            }
        }

        return type;
    }

    /**
     * Tests lowercase substrings in a fixed order, and the first match wins. For example,
     * "Facebook Page" becomes "facebook page", which matches "facebook" and gives 1. A name with
     * none of the substrings gives -1.
     */
    public static int fromName(String name) {
        int type = -1;

        String lname = name.toLowerCase(Locale.ENGLISH);

        if (lname.contains("kula")) {
            type = 0;
        } else if (lname.contains("facebook")) {
            type = 1;
        } else if (lname.contains("vkontakte")) {
            type = 2;
        } else if (lname.contains("twitter")) {
            type = 3;
        } else if (lname.contains("instagram")) {
            type = 4;
        }

        return type;
    }

    /**
     * Returns null when no instance is registered under the resolved id.
     */
    public static AccountResource getInstance(int type) {
        if (INSTANCES.size() == 0) {
            throw new IllegalStateException("You forgot to set KApplication as main application class.");
        }

        int id;

        // Map the account type to the view id the instance was registered under
        if (type == 1) {
            id = Resources2.ViewIds.account_resource__fb;
        } else if (type == 2) {
            id = Resources2.ViewIds.account_resource__vk;
        } else if (type == 3) {
            id = Resources2.ViewIds.account_resource__tw;
        } else if (type == 0) {
            id = Resources2.ViewIds.account_resource__kula;
        } else if (type == 4) {
            id = Resources2.ViewIds.account_resource__instagram;
        } else {
            // Any other value is taken as a registered id itself, so a caller holding the id
            // resource can pass it straight through.
            id = type;
        }

        return INSTANCES.get(id);
    }

    @Override
    protected String getPrefix() {
        return "account_resource__";
    }

    /**
     * Resolves three resources named getPrefix() + name, for example "account_resource__fb" for
     * "fb". A missing resource comes back as 0 from getIdentifier.
     */
    protected AccountResource(Resources resources, String name) {

        resourceId = getIdResId(resources, name);
        nameResId = getStringResId(resources, name);
        drawableResId = getDrawableResId(resources, name);

        Log.d("m039-AccountResource", toString());
    }

    public String getName(Resources resources) {
        return resources.getString(nameResId);
    }

    public int getNameResId() {
        return nameResId;
    }

    public Drawable getDrawable(Resources resources) {
        return resources.getDrawable(drawableResId);
    }

    public int getDrawableId() {
        return drawableResId;
    }

    @Override
    public String toString() {
        return String.format("AccountResource [%s] constructor, id: %s, name: %s, drawable: %s",
                hashCode(), resourceId, nameResId, drawableResId);
    }

    /**
     * Keyed by resourceId. Registering a second instance under the same id replaces the first.
     */
    public static HashMap<Integer, AccountResource> INSTANCES = new HashMap<>();

    /**
     * The five names must match the view ids that getInstance maps the type codes to.
     */
    protected static void initAll(Resources resources) {
        Log.d("m039-AccountResource", "kula.id = " + Resources2.ViewIds.kula);
        register(resources, "kula");
        register(resources, "fb");
        register(resources, "vk");
        register(resources, "tw");
        register(resources, "instagram");
    }

    static void register(Resources resources, String name) {
        AccountResource accountResource = new AccountResource(resources, name);
        INSTANCES.put(accountResource.resourceId, accountResource);
    }
}
