/*
 * Describes one section node in a tree linked through mParentId, with a title, a thumbnail,
 * placement and flags. It is parsed either from an org.json JSONObject or from a streaming
 * JsonReader, and it is carried through a Parcel. The two parse paths read different key sets:
 * parse(JSONObject) needs only id and fills placement and flags, while parse(JsonReader) also
 * reads thumb_info into a KImageInfo and maps an empty parent_id to ID_ROOT. Parcel data is the
 * BaseItem fields, then thirteen fields, then the thumb, with readFromParcel gating groups on
 * mCurrentParcelVersion. New instances start under ID_ROOT, and createRoot builds the node whose
 * id is ID_ROOT and whose parent is empty.
 */
package com.m039.base.library.item;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.JsonReader;
import android.util.JsonToken;
import android.util.Log;

import com.m039.base.library.JsonUtils;
import com.m039.base.library.net.JsonParsable;
import com.m039.base.library.util.ParcelUtils;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Раздел журнала, фильтр соц сетей и т.п.
 */
public class KSection extends BaseItem 
		implements Parcelable, JsonParsable {
	
	
	/**
	 * Name of the JSON array that parseList reads.
	 */
	public static final String NODE_NAME = "sections";
	
	public static final String ID_MAGAZINE = "magazine";
		
	public static final String ID_SOCIAL = "social";
	
	public static final String ID_ROOT = "root";
	
	public static final String ID_SECTIONS = "sections";
	
	/**
	 * @see JsonParsable
	 */
	public String mId;
	
	/**
	 * @see JsonParsable
	 */
	public String mSourceId;
	
	/**
	 * @see JsonParsable
	 */
	public String mParentId;
	
	/**
	 * @see JsonParsable
	 */
	public String mResourceId;
	
	/**
	 * @see JsonParsable
	 */
	public String mTitle;
	
	/**
	 * @see JsonParsable
	 */
	public String mThumb;
	
	/**
	 * @see JsonParsable
	 */
	public String mResourceType;
	
	/**
	 * @see JsonParsable
	 */
	public Integer mPositionPage = 0;
	
	/**
	 * @see JsonParsable
	 */
	public Integer mPositionPlace = 0;
	
	/**
	 * @see JsonParsable
	 */
	public Boolean mEditable = false;	
	
	/*
	 * @see JsonParsable
	 */
	public Boolean mIsSource = false;
	
	/*
	 * @see JsonParsable
	 */
	public Boolean mIsSelected = false;
	
	/**
	 * @see JsonParsable
	 */
	public KImageInfo mThumbInfo = null;
	
	/**
	 * Имя категории
	 */
	public String mCategoryName;
	

	public KSection() {
		// Makes every new section a child of the root node by default, including the sections
		// built by parse.
		mParentId = ID_ROOT;
	}
	
	public static KSection createRoot() {
		KSection section = new KSection();
		section.mId = ID_ROOT;
		// An empty parent marks the top node, distinct from the ID_ROOT parent that every other
		// new section gets.
		section.mParentId = "";
		return section;
	}
	
	@Override
	public String getKey() {
		return mId;
	}	
	
	@Override
	public int getViewType() {
		// Returns 1 where the other item classes here return 0, so sections can be told apart from
		// them by view type.
		return 1;
	}	
	
	public void setId(String id) {
		mId = id;
	}

	public void setParentId(String parentId) {
		mParentId = parentId;
	}
	
	public String getParentId() {
		return mParentId;
	}
	
	public String getTitle() {
		return mTitle;
	}
	
	public KImageInfo getThumbInfo() {
		return mThumbInfo;
	}
	
	public String getCategoryName() {
		return mCategoryName;
	}
	
	public void setCategoryName(String category) {
		mCategoryName = category;
	}

	public boolean isSelected() {
		return mIsSelected;
	}
	
	public boolean isSocial() {
		// mId must be set before this call, since equals is invoked on it; a section with id
		// "social" returns true.
		return mId.equals(ID_SOCIAL);
	}
	
	public static KSection parse(JSONObject obj) {
		KSection item = new KSection();	
		
		try {
			// Only id is required; without it the method logs and returns null.
			item.mId = obj.getString("id");
			// optString yields an empty string for an absent key, so these fields are not null
			// after this call. Unlike parse(JsonReader), an empty parent_id is kept here and not
			// replaced with ID_ROOT.
			item.mSourceId = obj.optString("source_id");
			item.mParentId = obj.optString("parent_id");
			item.mTitle = obj.optString("title");
			item.mThumb = obj.optString("thumb");
			item.mResourceType = obj.optString("resource_type");
			// optInt accepts quoted numbers, so "position_page":"1" gives 1; a missing or
			// non-numeric value keeps the default 0.
			item.mPositionPage = obj.optInt("position_page", 
					item.mPositionPage);
			item.mPositionPlace = obj.optInt("position_place", 
					item.mPositionPlace);
			// Each flag is true only for the value 1: "editable":"1" gives true, while "0", "2" or
			// an absent key give false.
			item.mEditable = obj.optInt("editable", 0) == 1;
			item.mIsSource = obj.optInt("is_src", 0) == 1;
			item.mIsSelected = obj.optInt("is_selected", 0) == 1;
			
		} catch (JSONException e) {
			Log.wtf("m039-Item", "obj = " + obj, e);
			item = null;
			
		}
		return item;
	}
	
	/***
	 * <pre>
	 * 
        "id":"s1415973124861",
		"source_id":"19",
		"parent_id":"root",
		"resource_id":"s1415973125161",
		"title":"Новости",-
		"thumb_ext":"AUTO_DETECT",
		"resource_type":"category",
		"position_page":"1",
		"position_place":"3",
		"editable":"1",
		"is_src":"0",-
		"is_selected":"0"-

	 * </pre>
	 */

	@Override
	public void parse(JsonReader reader) throws IOException {		
		// Cleared first so that a reused instance does not keep a thumb from earlier input when
		// thumb_info is absent or not an object.
		mThumbInfo = null;
		reader.beginObject();
		
		// position_page, editable, source_id, resource_type and thumb_ext are not handled here and
		// go to skipValue, so those fields keep whatever values they held before.
		while (reader.hasNext()) {
			String name = reader.nextName();
			
			if (name.equals("id")) {
				mId = reader.nextString();
				
			} else if (name.equals("resource_id")) {
				mResourceId = reader.nextString();
				
			} else if (name.equals("title")) {
				mTitle = reader.nextString();				
				
			} else if (name.equals("parent_id")) {
				mParentId = reader.nextString();
				
				// An empty parent_id is mapped to ID_ROOT, so top-level sections end up as
				// children of the root node.
				if ("".equals(mParentId)) {
					mParentId = ID_ROOT;					
				}
				
			} else if (name.equals("is_src")) {
				// nextInt also parses quoted numbers, so "is_src":"1" gives true.
				mIsSource = reader.nextInt() == 1;
				
			} else if (name.equals("is_selected")) {
				mIsSelected = reader.nextInt() == 1;
				
			} else if (name.equals("position_place")) {
				mPositionPlace = reader.nextInt();
								
			} else if (name.equals("thumb")) {
				mThumb = reader.nextString();
								
			} else if (name.equals("thumb_info")) {
				// A null or non-object thumb_info is skipped, leaving mThumbInfo null from the
				// reset above.
				if (reader.peek() == JsonToken.BEGIN_OBJECT) {
					mThumbInfo = new KImageInfo();
					mThumbInfo.parse(reader);
				} else {
					reader.skipValue();
				}
				
			} else {
				reader.skipValue();
			}
		}
		
		reader.endObject();				
	}
	
	/**
	 * <pre>
	 * 
	 * 	{
			"api_version": 1.0,
			"sections": [{
				"id":"s1419340521910",
				"source_id":"0",
				"parent_id":"s140340514305",
				"resource_id":"s140340514305",
				"title":"Мировые экономические",
				"thumb_ext":"XLARGE",
				"resource_type":"category",
				"position_page":"1",
				"position_place":"0",
				"editable":"0",
				"is_src":"1",
				"is_selected":"0"
			}, {
				"id":"s1404334022963",
				"source_id":"0",
				"parent_id":"root",
				"resource_id":"s1404334023326",
				"title":"Маг 2",
				"thumb_ext":"XLARGE",
				"resource_type":"category",
				"position_page":"0",
				"position_place":"2",
				"editable":"1",
				"is_src":"1",
				"is_selected":"0"
			}, {
				"id":"s1415973124861",
				"source_id":"0",
				"parent_id":"root",
				"resource_id":"s1415973125161",
				"title":"Новости",
				"thumb_ext":"XLARGE",
				"resource_type":"category",
				"position_page":"1",
				"position_place":"3",
				"editable":"0",
				"is_src":"1",
				"is_selected":"0"
			}]
		}
		
	 * </pre>
	 */
	public static List<KSection> parseList(JSONObject resApi) {		
		// Each element of the sections array goes through KSection.parse(JSONObject), so these
		// items carry only what that method fills in. mResourceId, mThumbInfo and mCategoryName
		// stay unset.
		return JsonUtils.createArrayList(resApi, NODE_NAME, new JsonUtils.JsonObjectParser<KSection>() {

			@Override
			public KSection parse(JSONObject obj) {
				return KSection.parse(obj);
			}
			
		});
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void readFromParcel(Parcel in) {
		super.readFromParcel(in);
			
		// The thirteen fields are read for version 0 and up or for -1. Any other negative version
		// skips them and leaves those fields at their initial values.
		if (mCurrentParcelVersion >= 0
				|| mCurrentParcelVersion == -1) {
			
			mId = ParcelUtils.readString(in);
			mSourceId = ParcelUtils.readString(in);
			mParentId = ParcelUtils.readString(in);
			mResourceId = ParcelUtils.readString(in);
			mTitle = ParcelUtils.readString(in);
			mThumb = ParcelUtils.readString(in);
			mResourceType = ParcelUtils.readString(in);
			mPositionPage = ParcelUtils.readIntObject(in);
			mPositionPlace = ParcelUtils.readIntObject(in);
			mEditable = ParcelUtils.readBooleanObject(in);
			mIsSource = ParcelUtils.readBooleanObject(in);
			mIsSelected = ParcelUtils.readBooleanObject(in);
			mCategoryName = ParcelUtils.readString(in);
		}
		
		// The thumb is read only for version 1 or higher, although writeToParcel2 always
		// appends it.
		if (mCurrentParcelVersion >= 1) {
			
			mThumbInfo = (KImageInfo) ParcelUtils.readParcelable(in, 
					KImageInfo.class.getClassLoader());
			
		}
	}
	
	@Override
	public void writeToParcel2(Parcel dest, int flags) {
		super.writeToParcel2(dest, flags);
		
		ParcelUtils.writeString(dest, flags, mId);
		ParcelUtils.writeString(dest, flags, mSourceId);
		ParcelUtils.writeString(dest, flags, mParentId);
		ParcelUtils.writeString(dest, flags, mResourceId);
		ParcelUtils.writeString(dest, flags, mTitle);
		ParcelUtils.writeString(dest, flags, mThumb);
		ParcelUtils.writeString(dest, flags, mResourceType);
		ParcelUtils.writeInteger(dest, flags, mPositionPage);
		ParcelUtils.writeInteger(dest, flags, mPositionPlace);
		ParcelUtils.writeBooleanObject(dest, flags, mEditable);
		ParcelUtils.writeBooleanObject(dest, flags, mIsSource);
		ParcelUtils.writeBooleanObject(dest, flags, mIsSelected);
		ParcelUtils.writeString(dest, flags, mCategoryName);
		
		// The full order is BaseItem fields, then the thirteen fields in this sequence, then the
		// thumb, and that is the order readFromParcel consumes.
		ParcelUtils.writeParcelable(dest, flags, mThumbInfo);
	}
	  
	public static final Parcelable.Creator<KSection> CREATOR =
			new Parcelable.Creator<KSection>() {
		
		@Override
		public KSection createFromParcel(Parcel source) {
			return new KSection(source);
		}

		@Override
		public KSection[] newArray(int size) {
			return new KSection[size];
		}		
	};

	private KSection(Parcel parcel) {
		// Unlike the public constructor, this one does not set mParentId to ID_ROOT, so the value
		// comes only from the parcel.
		readFromParcel(parcel);
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		writeToParcel2(dest, flags);
	}
	
	@Override
	public String toString() {
		// mPositionPlace and mThumbInfo are formatted with %s, so a null thumb prints as 'null'.
		return String.format(
				"{ class: '%s', id: '%s', title: '%s', parent_id: '%s', position_place: '%s', thumb_info: '%s' }",
				KSection.class.getSimpleName(), mId, mTitle, mParentId, mPositionPlace, mThumbInfo);
	}	
}
