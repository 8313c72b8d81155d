/*
 * Wraps a KSection so that a flat list of sections can become a tree, linked by parent id under a
 * synthetic root, with flags marking the leaves that lie under the "magazine" and "social"
 * sections. Getters delegate to the wrapped section. The parcel form carries the wrapped section,
 * both flags and the child list, recursively.
 */
package com.m039.kula.library.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.m039.base.library.app.KApplication;
import com.m039.base.library.item.KSection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class SectionEntity extends KSection {

    /**
     * Null after the no-argument constructor or a parcel whose presence flag is 0; the delegating
     * getters then throw.
     */
    public KSection mSection = null;
    public Boolean mInMagazine = false;
    public Boolean mInSocial = false;
    public ArrayList<SectionEntity> mChilds = new ArrayList<>();

    public SectionEntity() {
    }

    public SectionEntity(KSection section) {
        mSection = section;
    }

    public boolean addChild(SectionEntity section) {
        return mChilds.add(section);
    }

    public ArrayList<String> getChildNames() {
        return collectChildNames(this, new ArrayList<String>());
    }

    /**
     * Collects leaf keys depth first. For a root with children A (children B and C) and D (no
     * children), the result is [B, C, D]; a section with no children yields its own key.
     */
    static ArrayList<String> collectChildNames(SectionEntity section, ArrayList<String> names) {
        if (section.mChilds.size() == 0) {
            names.add(section.getKey());
        } else {
            for (SectionEntity entity : section.mChilds) {
                if (entity.mChilds.size() == 0) {
                    names.add(entity.getKey());
                } else {
                    collectChildNames(entity, names);
                }
            }
        }
        return names;
    }

    public static SectionEntity buildTree(Collection<? extends KSection> categories) {
        Map<String, SectionEntity> sectionMap = buildSectionMap(categories);
        // Returns null if no entry is stored under "root".
        return sectionMap.get("root");
    }

    @Override
    public String getKey() {
        return mSection.getKey();
    }

    @Override
    public String getTitle() {
        return mSection.getTitle();
    }

    @Override
    public String getCategoryName() {
        return mSection.mCategoryName;
    }

    @Override
    public boolean isSocial() {
        return mSection.isSocial();
    }

    public boolean isSocial2() {
        return isSocial() || mInSocial;
    }

    public String getSectionType() {
        // With brandEnabled every section reports "rss"; otherwise sections that are social
        // themselves or lie under the social section report "social".
        return KApplication.brandEnabled ? "rss" :
                isSocial2() ? "social" : "rss";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order written here must match the private Parcel constructor: presence flag,
        // section, magazine flag, social flag, children. The Boolean fields are unboxed, so they
        // must not be null.
        dest.writeInt(mSection != null ? 1 : 0);
        if (mSection != null) {
            dest.writeParcelable(mSection, flags);
        }
        dest.writeInt(mInMagazine ? 1 : 0);
        dest.writeInt(mInSocial ? 1 : 0);
        dest.writeList(mChilds);
    }

    @Override
    public String toString() {
        return String.format("{ class: '%s', section: '%s' }", SectionEntity.class.getSimpleName(), mSection);
    }

    public static final Parcelable.Creator<SectionEntity> CREATOR = new Parcelable.Creator<SectionEntity>() {
        @Override
        public SectionEntity createFromParcel(Parcel source) {
            return new SectionEntity(source);
        }

        @Override
        public SectionEntity[] newArray(int size) {
            return new SectionEntity[size];
        }
    };

    private SectionEntity(Parcel source) {
        if (source.readInt() == 1) {
            mSection = source.readParcelable(KSection.class.getClassLoader());
        }
        mInMagazine = source.readInt() == 0 ? false : true;
        mInSocial = source.readInt() == 0 ? false : true;
        mChilds.clear();
        source.readList(mChilds, SectionEntity.class.getClassLoader());
    }

    private static Map<String, SectionEntity> buildSectionMap(Collection<? extends KSection> categories) {
        Map<String, SectionEntity> result = new HashMap<>();
        // Every entity is created before any linking, so parents are found whatever order the
        // input has; for a repeated key the last entry wins.
        for (KSection category : categories) {
            result.put(category.getKey(), new SectionEntity(category));
        }

        // root element
        KSection root = KSection.createRoot();
        // Stored after the categories, so it replaces any category with the same key.
        result.put(root.getKey(), new SectionEntity(root));

        for (KSection category : categories) {
            SectionEntity parent = result.get(category.getParentId());
            SectionEntity child = result.get(category.getKey());
            // Sections whose parent id matches no key stay in the map but are left out of the
            // tree.
            if (parent != null) {
                parent.addChild(child);
            }
        }

        SectionEntity magazine = result.get("magazine");
        SectionEntity social = result.get("social");
        if (magazine != null) {
            // Only leaves are marked; if magazine has no children, the magazine entity itself gets
            // the flag.
            for (String childName : magazine.getChildNames()) {
                SectionEntity se = result.get(childName);
                se.mInMagazine = true;
            }
        }
        if (social != null) {
            for (String childName : social.getChildNames()) {
                SectionEntity se = result.get(childName);
                se.mInSocial = true;
            }
        }

        return result;
    }
}
