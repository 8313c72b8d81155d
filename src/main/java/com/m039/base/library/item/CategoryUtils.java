/*
 * Decides, from the sections stored in the local database and from boolean and string resources,
 * which categories the app shows. hasSections runs a one-row query. generateCategories and
 * getCategoryTree both load every stored section through loadSections. They then either turn the
 * sections into flat Category lists, filtered by parent id or matched against a resource array of
 * ids, or build a CategoryNode tree whose root may be swapped for a configured node. Resources
 * switch categories off entirely or restrict them to external sections.
 */
package com.m039.base.library.item;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.util.Log;

import com.m039.base.library.operation.database.DbResponseBase;
import com.m039.base.library.operation.database.SectionsDbResponse;
import com.m039.base.library.server.DbHandler;
import com.m039.base.library.server.ServerDbHandler;
import com.m039.base.library.net.response.payload.SectionsResponse;
import com.m039.base.library.resources.ResourceIds;
import com.m039.base.library.util.ResourceUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.atomic.AtomicBoolean;

public class CategoryUtils {
	
	public static boolean hasSections(final Context context) {
		Resources resources = context.getResources();
		
		// With categories switched off the answer is true, so callers treat that case as already
		// having sections.
		if (resources.getBoolean(ResourceIds.BoolRes.dont_use_category)) {
			return true;
		}
		
		final DbHandler db = ServerDbHandler.getInstance(context);
		// The anonymous action cannot assign a plain local, so it reports through this holder,
		// which is read after withHelper returns.
		final AtomicBoolean found = new AtomicBoolean(false);
		final boolean externalOnly = resources.getBoolean(
				ResourceIds.BoolRes.category__external_sections_only);
		
		db.withHelper(new DbHandler.HelperAction() {

			@Override
			public void accept(DbHandler.DbHelper helper) {
				// When not in external-only mode, rows also need a non-empty resource_id;
				// external-only mode accepts any row whose parent is "root".
				String andScope = externalOnly ? "" : String.format(
						" AND %s IS NOT NULL AND %s != ''",
						"resource_id",
						"resource_id");
				
				// The limit "1" stops at the first match, since only existence matters.
				Cursor cr = helper.getReadableDatabase().query(
						"sections",
						null, "parent_id = ?" + andScope,
						new String[] {"root"}, 
						null, null, null, "1"
				);
				
				try {
					if (cr.moveToFirst()) {
						found.set(true);
					}
				} finally {
					cr.close();
				}

			}
			
		});
		
		return found.get();

	}
	
	public static ArrayList<Category> getVisibleCategories(final Context context) {
		ArrayList<Category> categories = generateCategories(context);
		ArrayList<Category> visibleCategories = new ArrayList<Category>();
		
		if (categories == null) {
			return visibleCategories;
		}
		
		// Keeps only categories whose isExternal is true; the empty list stands for none.
		for (Category category : categories) {
			if (category.isExternal()) {
				visibleCategories.add(category);
			}
		}
		
		return visibleCategories;
		
	}

	/**
	 * Generates categories based on config and local database sections.
	 * 
	 * Rules:
	 * 
	 * <ol>
	 * <li>If <i>dont_use_category</i> is TRUE - returns new empty categories</li>
	 * <li>If <i>category__external_sections_only</i> is TRUE - returns categories
	 * of the sections whose parent is <i>category__single_mode__parent_id</i>
	 * (or the root)</li>
	 * <li>Otherwise, return categories that correlate with local database 
	 * sections.</li>
	 * </ol>
	 */
	@Deprecated
	public static ArrayList<Category> generateCategories(Context context) {
		
		final Resources resources = context.getResources();
		ArrayList<Category> categories;
		
		if (resources.getBoolean(ResourceIds.BoolRes.dont_use_category)) {
			categories = new ArrayList<Category>();
		} else {
			// A null result means the database load failed, and each branch below handles that
			// case.
			ArrayList<KSection> sections = loadSections(ServerDbHandler.getInstance(context));
			
			if (resources.getBoolean(ResourceIds.BoolRes.category__external_sections_only)) {
				if (sections != null) {
					String parentId = resources.getString(ResourceIds.StringRes
							.category__single_mode__parent_id);
					
					// A parent id that fails isValidString falls back to "root", the parent id
					// that hasSections and buildTree use for top-level sections.
					if (!ResourceUtils.isValidString(parentId)) {
						parentId = "root";
					}
					
					categories = CategoryUtils.categoriesFromSections(sections, parentId);
				} else {
					categories = new ArrayList<Category>();
				}
			} else {
				categories = CategoryUtils.categoriesFromResources(context, 
						ResourceIds.XmlRes.categories, sections);
			}

			Log.d("m039-CategoryUtils", "generateCategories: " + categories);
		}

		return categories;
		
	}
	
	static ArrayList<Category> categoriesFromSections(Collection<KSection> sections, 
			String parentId) {
		// Every section is copied into a Category and renamed "external_category", then kept only
		// if its mParentId equals parentId; a null parentId keeps them all. Example: parentId
		// "root" with sections whose parents are "root", "a" and "root" yields two categories, in
		// collection order.
		ArrayList<Category> categories = new ArrayList<Category>();
		
		if (sections != null) {
			for (KSection section : sections) {
				Category category = new Category();
				category.copyFrom(section);
				category.mName = "external_category";
				
				// check for parentId
				if (parentId != null) {
					if (parentId.equals(section.mParentId)) {
						categories.add(category);
					}
				} else {
					categories.add(category);
				}
			}
		}
		
		return categories;
	}
	
	/**
	 * Fill categories with data and names from resources and local data from
	 * sections.
	 */
	static ArrayList<Category> categoriesFromResources(Context context,
			int resArray, Collection<KSection> sections) {

		ArrayList<Category> categories = new ArrayList<Category>();
		String[] catSet = context.getResources().getStringArray(resArray);
		
		// A missing or empty id array, or a null section list, gives an empty result.
		if (catSet == null || catSet.length <= 0 || sections == null) {
			return categories;
		}
		
		// The output follows the order of the resource array, not the sections. With ids
		// {"news","sport"} and sections whose resource ids are "sport" then "news", the result is
		// news then sport. Only the first matching section counts, and ids with no match are left
		// out.
		for (String catId : catSet) {
			for (KSection section : sections) {
				if (section.mResourceId != null 
						&& section.mResourceId.equals(catId)) {
					Category category = Category.newCategory(context, catId);
					// The Category keeps its resource-defined data but takes the matching
					// section's database id.
					category.mId = section.mId;
					categories.add(category);
					break;
				}
			}
		}
		
		return categories;
	}
	
	//
	//
	// Database
	//
	//
	
	private static ArrayList<KSection> loadSections(DbHandler dbHandler) {
		// load fills serverResponse from the database; a false return becomes null, which callers
		// treat as no stored sections.
		DbResponseBase dbResponse = new SectionsDbResponse();
		SectionsResponse serverResponse = new SectionsResponse();
		
		if (dbResponse.load(dbHandler, serverResponse)) {
			ArrayList<KSection> sections = serverResponse.getSections();
			return sections;
		} else {
			return null;
		}
	}
	
	//
	// Navigation tree
	//

	public static CategoryNode getCategoryTree(Context context) {
		
		// Null here means categories are turned off or no sections are stored, and callers must
		// check for it.
		if (context.getResources().getBoolean(ResourceIds.BoolRes.dont_use_category)) {
			return null;
		}
		
		DbHandler dbHandler = ServerDbHandler.getInstance(context);

		ArrayList<KSection> sections = loadSections(dbHandler);
		Log.d("m039", "sections " + sections);
		if (sections == null) {
			return null;
		}

		// buildTree never returns null, but applyDefaultRoot below can.
		CategoryNode root = CategoryNode.buildTree(sections);

		root = applyDefaultRoot(context, root);

		return root;
		
	}

	/**
	 * Uses the node named by <i>category__default_root_id</i> as the root,
	 * if that resource is set.
	 */

	public static CategoryNode applyDefaultRoot(Context context, CategoryNode root) {

		String nodeName = context.getString(ResourceIds.StringRes.category__default_root_id);
		
		// When the id is set but names no node in the tree, findNode returns null and that null
		// becomes the result.
		if (ResourceUtils.isValidString(nodeName)) {
			root = root.findNode(nodeName);
		}
		
		return root;
		
	}
	
	/**
	 * A null array gives null and an empty array gives an empty list; otherwise each node is
	 * copied through Category.copyFrom in array order.
	 */
	public static ArrayList<Category> categoriesFromNodes(CategoryNode[] nodes) {
		ArrayList<Category> result = null;
		
		if (nodes != null) {
			result = new ArrayList<Category>();
			for (CategoryNode node : nodes) {
				Category category = new Category();
				category.copyFrom(node);
				result.add(category);
			}
		}
		
		return result;
	}

}
