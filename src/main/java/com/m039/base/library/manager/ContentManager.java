/*
 * Keeps an in-memory registry of resources and content types, each indexed several ways, and
 * persists both lists to app files through two LinkedListManager stores that share one version
 * number. getInstance builds the singleton on first use: it upgrades each store, which empties the
 * file when the version has risen, then restores the saved items and indexes them. save writes the
 * current lists back, and initDefaults adds built-in entries when a table looks empty. Callers
 * read through the lookup maps by id, key or name.
 */
package com.m039.base.library.manager;

import android.content.Context;

import com.m039.base.library.item.AccountResource;
import com.m039.base.library.item.KContentType;
import com.m039.base.library.item.KResource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ContentManager {
    /**
     * Raising this value makes both stores discard their saved files on the next first getInstance
     * call, because upgrade compares it with the version kept in preferences.
     */
    static int version = 1;

    static LinkedListManager<KResource> resourceStore = new LinkedListManager<KResource>() {
        @Override
        public String getFileName() {
            return "const_manager_resource";
        }

        @Override
        protected int getVersion() {
            return ContentManager.version;
        }
    };

    static LinkedListManager<KContentType> contentTypeStore = new LinkedListManager<KContentType>() {
        @Override
        public String getFileName() {
            return "const_manager_content_type";
        }

        @Override
        protected int getVersion() {
            return ContentManager.version;
        }
    };

    static ContentManager instance;

    /**
     * Three indexes over the same resources; addResource writes all three, so they stay in step
     * only while entries go through it.
     */
    public Map<Integer, KResource> resourcesById = new HashMap<>();
    public Map<String, KResource> resourcesByName = new HashMap<>();
    public Map<String, KResource> resourcesByLowerName = new HashMap<>();

    public Map<String, KContentType> contentTypesById;
    public Map<String, KContentType> contentTypesByName;

    public static ContentManager getInstance(Context context) {
        if (instance == null) {
            instance = new ContentManager();

            // Upgrade must run before restore, otherwise data written under an older version would
            // be read back before it is cleared.
            resourceStore.upgrade(context);
            contentTypeStore.upgrade(context);

            instance.addResources(resourceStore.restore(context));
            instance.addContentTypes(contentTypeStore.restore(context));
        }

        return instance;
    }

    public void save(Context context) {
        resourceStore.store(context, getResources());
        contentTypeStore.store(context, getContentTypes());
    }

    /**
     * The context is not used; the result is true only when both resource maps and both
     * content-type maps hold at least one entry.
     */
    public boolean isLoaded(Context context) {
        return hasResources() && hasContentTypes();
    }

    public KResource getResourceById(int id) {
        return resourcesById.get(id);
    }

    public KResource getResourceByName(String name) {
        return resourcesByName.get(name);
    }

    public void addResources(Collection<KResource> resources) {
        for (KResource resource : resources) {
            addResource(resource);
        }
    }

    public void addResource(KResource resource) {
        // Lowering with a fixed English locale keeps the key the same whatever the device locale
        // is.
        String name = resource.getName().toLowerCase(Locale.ENGLISH);

        resourcesByLowerName.put(name, resource);
        resourcesByName.put(resource.getKey(), resource);
        // A resource whose id, key or lower-cased name matches an existing one replaces that entry
        // in the matching map.
        resourcesById.put(AccountResource.fromResource(resource), resource);
    }

    /**
     * Built from the lower-name index, so two resources whose names differ only in case come out
     * as one entry, the one added last.
     */
    public List<KResource> getResources() {
        List<KResource> result = new ArrayList<>();

        for (KResource resource : resourcesByLowerName.values()) {
            result.add(resource);
        }

        return result;
    }

    private boolean hasResources() {
        return resourcesByName.size() != 0 && resourcesByLowerName.size() != 0;
    }

    public KContentType getContentTypeByName(String name) {
        // The name is lowered here to match the keys written by addContentType, so the lookup
        // ignores case.
        return contentTypesByName.get(name.toLowerCase(Locale.ENGLISH));
    }

    public KContentType getContentTypeById(String id) {
        return contentTypesById.get(id);
    }

    public void addContentType(KContentType contentType) {
        contentTypesById.put(contentType.getKey(), contentType);

        String name = contentType.getName().toLowerCase(Locale.ENGLISH);
        contentTypesByName.put(name, contentType);
    }

    public void addContentTypes(Collection<KContentType> contentTypes) {
        for (KContentType resource : contentTypes) {
            addContentType(resource);
        }
    }

    public List<KContentType> getContentTypes() {
        List<KContentType> result = new ArrayList<>();

        for (KContentType contentType : contentTypesById.values()) {
            result.add(contentType);
        }

        return result;
    }

    private boolean hasContentTypes() {
        return contentTypesById.size() != 0 && contentTypesByName.size() != 0;
    }

    public static void initDefaults(Context context) {
        ContentManager instance = ContentManager.getInstance(context);

        // The constructor always adds KULA, so a size of one means nothing else was restored and
        // the defaults are added.
        if (instance.resourcesById.size() <= 1) {
            instance.addResource(new KResource("1", "facebook"));
            instance.addResource(new KResource("2", "twitter"));
            instance.addResource(new KResource("3", "vkontakte"));
            instance.addResource(new KResource("4", "instagram"));
            instance.addResource(new KResource("100", "rss"));
        }

        // Content types start empty, so a table holding a single restored type also gets the
        // defaults.
        if (instance.contentTypesById.size() <= 1) {
            instance.addContentType(new KContentType("1", "video"));
            instance.addContentType(new KContentType("2", "image"));
            instance.addContentType(new KContentType("3", "text"));
        }
    }

    /**
     * The resource maps are created by their field initializers before this body runs, so
     * addResource can use them here; the content-type maps are created only afterwards.
     */
    public ContentManager() {
        addResource(KResource.KULA);

        contentTypesById = new HashMap<>();
        contentTypesByName = new HashMap<>();
    }
}
