/*
 * Builds category items from named resources, either internal ones looked up by a naming pattern
 * or external ones copied from a section. newCategory resolves string, drawable and integer
 * resources for a name, falls back to default resources for any that are missing, and caches the
 * resource package in a static field on first use. The name field doubles as a marker: when it
 * holds the external constant, display name and drawables switch to the section title and null.
 * Selection state chooses between two colors, and all extra fields travel through a Parcel after
 * the parent's fields.
 */
package com.m039.base.library.item;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import com.m039.base.library.resources.ResourceIds;
import com.m039.base.library.util.ParcelUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * It's deprecated now.
 */
@Deprecated
public class Category extends KSection {

    private static final String TAG = "m039-Item";
    public static final String EXTERNAL_CATEGORY = "external_category";
    public static final String INTERNAL_CATEGORY = "internal_category";
    public static final String PARENT_ID_DEFAULT = "root";

    /**
     * -1 means not set; newCategory replaces the resource ids and tick value, and the colors only
     * when the category color flag is on.
     */
    public int mIconId = -1;
    public int mBgId = -1;
    public int mNameId = -1;
    public int mTickVisibility = -1;
    public int mColorSelected = -1;
    public int mColorNormal = -1;
    public String mName;
    public boolean mSelected = false;

    /**
     * Resource package name, looked up once from the default category string and reused by every
     * later newCategory call in the process.
     */
    static String mPackageName = null;

    public static Category newCategory(Context context, String categoryName) {

        Resources resources = context.getResources();
        int nameId;
        int iconId;
        int bgId;
        int nameStrId;
        int tickVisibility;

        if (mPackageName == null) {
            mPackageName = resources.getResourcePackageName(ResourceIds.StringRes.category__default);
        }

        // Names follow a fixed pattern: for "sport" the lookups are string category__sport,
        // drawable category__icons__sport and category__bg__sport, integer
        // category__tick__visibility__sport and string category__id__sport; getIdentifier returns
        // 0 when a name is absent.
        nameId = resources.getIdentifier("category__" + categoryName, "string", mPackageName);
        iconId = resources.getIdentifier("category__icons__" + categoryName, "drawable", mPackageName);
        bgId = resources.getIdentifier("category__bg__" + categoryName, "drawable", mPackageName);
        tickVisibility = resources.getIdentifier("category__tick__visibility__" + categoryName, "integer", mPackageName);
        nameStrId = resources.getIdentifier("category__id__" + categoryName, "string", mPackageName);

        // Each missing resource is replaced by its default and logged with Log.wtf, so a
        // misspelled category still yields an item.
        if (iconId == 0) {
            Log.wtf(TAG, "newCategory: use default iconId");
            iconId = ResourceIds.DrawableRes.category__icon__default;
        }

        if (nameId == 0) {
            Log.wtf(TAG, "newCategory: use default nameId");
            nameId = ResourceIds.StringRes.category__default;
        }

        if (bgId == 0) {
            Log.wtf(TAG, "newCategory: use default bgId");
            bgId = ResourceIds.DrawableRes.category__bg__default;
        }

        if (nameStrId == 0) {
            Log.wtf(TAG, "newCategory: use default id");
            nameStrId = ResourceIds.StringRes.category__id__default;
        }

        if (tickVisibility == 0) {
            Log.wtf(TAG, "newCategory: use default tickVisibility");
            tickVisibility = ResourceIds.IntegerRes.category__tick__visibility__default;
        }

        if (iconId == 0 || nameId == 0 || nameStrId == 0 || bgId == 0 || tickVisibility == 0) {
            Log.wtf(TAG, "newCategory: I didn't find the category__" + categoryName);
        }

        Category category = new Category();
        category.setCategoryName(categoryName);
        // The id is the text of the category__id__ string, not the category name itself.
        category.setId(resources.getString(nameStrId));
        category.mNameId = nameId;
        category.mIconId = iconId;
        category.mBgId = bgId;
        // loadName reads mNameId, so it must run after mNameId is set just above.
        category.mName = loadName(context, category);
        // tickVisibility holds a resource id here; getInteger turns it into the value that
        // getTickVisibility tests.
        category.mTickVisibility = resources.getInteger(tickVisibility);
        category.mTitle = INTERNAL_CATEGORY;

        // Colors are only filled when the bool resource enables category colors; otherwise both
        // stay -1 and getColor returns -1.
        if (resources.getBoolean(ResourceIds.BoolRes.category__use_category_color)) {
            if (category.mColorSelected == -1) {
                category.mColorSelected = resources.getColor(ResourceIds.ColorRes.category__name__color_selected);
            }
            if (category.mColorNormal == -1) {
                category.mColorNormal = resources.getColor(ResourceIds.ColorRes.category__name__color);
            }
        }

        return category;
    }

    public static Category [] newCategories(Context context, int stringArray) {
        return newCategories(context, context.getResources().getStringArray(stringArray));
    }

    public static Category [] newCategories(Context context, String [] nameStr) {

        Category[] categories;

        // Output has the same length and order as the names, one newCategory call per entry.
        categories = new Category[nameStr.length];

        for (int i = 0; i < categories.length; i++) {
            categories[i] = newCategory(context, nameStr[i]);
        }

        return categories;
    }

    public static Category[] newCategories(Context context, List<? extends KSection> sections) {

        List<Category> categories;

        categories = new ArrayList<>();
        for (int i = 0; i < sections.size(); i++) {
            KSection section = sections.get(i);
            // Sections keyed "root" are skipped; each key must be non-null since equals is called
            // on it.
            if (!section.getKey().equals(Category.PARENT_ID_DEFAULT)) {
                categories.add(Category.newCategory(context, section.getCategoryName()));
            }
        }

        return categories.toArray(new Category[categories.size()]);
    }

    public static Drawable loadIconDrawable(Context context, Category category) {
        Drawable d;
        d = null;
        // External categories get null; only internal ones resolve mIconId.
        if (!category.isExternal()) {
            d = context.getResources().getDrawable(category.mIconId);
        }
        return d;
    }

    public static Drawable loadBackgroundDrawable(Context context, Category category) {
        Drawable d;
        d = null;
        // The background also needs mBgId to be set, so a category never given one returns null
        // instead of looking up -1.
        if (!category.isExternal() && category.mBgId != -1) {
            d = context.getResources().getDrawable(category.mBgId);
        }
        return d;
    }

    public static String loadName(Context context, Category category) {
        String name;
        name = context.getResources().getString(category.mNameId);
        return name;
    }

    public Drawable getIconDrawable(Context context) {
        return loadIconDrawable(context, this);
    }

    public Drawable getBackgroundDrawable(Context context) {
        return loadBackgroundDrawable(context);
    }

    public Drawable loadBackgroundDrawable(Context context) {
        return loadBackgroundDrawable(context, this);
    }

    @Override
    public String getTitle() {
        return getDisplayName();
    }

    public String getDisplayName() {
        String name;
        // External categories show the section title copied in by copyFrom; internal ones show the
        // name loaded from resources.
        if (isExternal()) {
            name = mTitle;
        } else {
            name = mName;
        }
        return name;
    }

    public int getColor() {
        return mSelected ? mColorSelected : mColorNormal;
    }

    public int getTickVisibility() {
        // Only the resource value 2 hides the tick; 0, 1 or any other value keeps it visible.
        return mTickVisibility == 2 ? View.GONE : View.VISIBLE;
    }

    // Special external flag

    public boolean isExternal() {
        // External is decided by mName alone, which copyFrom sets to the external constant.
        return EXTERNAL_CATEGORY.equals(mName);
    }

    @Override
    public boolean isSelected() {
        return mSelected;
    }

    // Setter to allow changing the selection state
    public void setSelected(boolean selected) {
        mSelected = selected;
    }

    public Category() {
    }

    @Override
    public String toString() {
        return String.format("{clas: 'Category', name: '%s', title: '%s', id: '%s'}",
                mName,
                mTitle,
                getKey());
    }

    @Override
    public boolean equals(Object o) {

        boolean equals;

        if (this == o) {
            equals = true;
        } else if (!(o instanceof Category)) {
            equals = false;
        } else {
            final Category rhs = (Category) o;
            // Equality looks only at mName, so every external category equals every other one
            // whatever its id or title.
            equals = mName == null ? rhs.mName == null : mName.equals(rhs.mName);
        }

        return equals;
    }

    /**** Parcelable implementation ****/

    public static final Parcelable.Creator<Category> CREATOR =
            new Parcelable.Creator<Category>() {

                /**
                 * {@inheritDoc}
                 */
                @Override
                public Category createFromParcel(Parcel in) {
                    return new Category(in);
                }

                /**
                 * {@inheritDoc}
                 */
                @Override
                public Category[] newArray(int size) {
                    return new Category[size];
                }
            };

    /**
     * Constructs a new object from a Parcel; used by {@link #CREATOR}.
     *
     * @param in The input Parcel containing the transmitted data.
     */
    private Category(Parcel in) {
        // CREATOR calls this constructor, which reads every field back through readFromParcel.
        readFromParcel(in);
    }

    @Override
    public void readFromParcel(Parcel in) {
        // Parent fields come first, then the eight fields below in exactly the order
        // writeToParcel2 writes them; reordering one side misreads the rest.
        super.readFromParcel(in);
        mIconId = ParcelUtils.readInt(in);
        mBgId = ParcelUtils.readInt(in);
        mNameId = ParcelUtils.readInt(in);
        mTickVisibility = ParcelUtils.readInt(in);
        mColorSelected = ParcelUtils.readInt(in);
        mColorNormal = ParcelUtils.readInt(in);
        mName = ParcelUtils.readString(in);
        mSelected = ParcelUtils.readBoolean(in);
    }

    @Override
    public void writeToParcel2(Parcel dest, int flags) {
        super.writeToParcel2(dest, flags);
        ParcelUtils.writeInt(dest, flags, mIconId);
        ParcelUtils.writeInt(dest, flags, mBgId);
        ParcelUtils.writeInt(dest, flags, mNameId);
        ParcelUtils.writeInt(dest, flags, mTickVisibility);
        ParcelUtils.writeInt(dest, flags, mColorSelected);
        ParcelUtils.writeInt(dest, flags, mColorNormal);
        ParcelUtils.writeString(dest, flags, mName);
        ParcelUtils.writeBoolean(dest, flags, mSelected);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeToParcel2(dest, flags);
    }

    /**
     * Copies the KSection fields and ignores null. Resource ids are left as they are; a section's
     * category is external, so its name is the section's title.
     */
    public void copyFrom(KSection item) {
        if (item != null) {
            // Copying marks the category external, so the display name becomes the section title
            // and the drawable loaders return null.
            mName = EXTERNAL_CATEGORY;
            mId = item.mId;
            mTitle = item.mTitle;
            mParentId = item.mParentId;
            mIsSource = item.mIsSource;
            mSelected = item.mIsSelected;
        }
    }

    public void copyFrom(CategoryNode node) {
        if (node != null) {
            // The node name is the id only when the node carries no section; otherwise
            // copyFrom(KSection) overwrites it with the section's id.
            mId = node.getName();
            Object data = node.getData();
            if (data instanceof KSection) {
                copyFrom((KSection) data);
            }
        }
    }
}
