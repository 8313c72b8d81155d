/*
 * Holds one preview frame: an id plus six geometry values, all kept as strings. It is filled
 * either from an org.json JSONObject through the static parse methods or from a streaming
 * JsonReader through parse(JsonReader), and it travels between components as a Parcelable.
 * parsePages walks a pages array and builds one list of frames per page, calling parse(JSONObject)
 * for each frame object. Parcel writing goes from writeToParcel to writeToParcel2, which writes
 * the BaseItem fields and then the seven strings. readFromParcel, reached through CREATOR and the
 * private constructor, reads them back in that same order. Equality and hashing use only mId.
 */
package com.m039.base.library.item;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.JsonReader;
import android.util.Log;

import com.m039.base.library.net.JsonParsable;
import com.m039.base.library.util.ParcelUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KPreview extends BaseItem 
		implements Parcelable, JsonParsable {	
	
	/**
	 * @see JsonParsable
	 */
	public String mId;
	
	/**
	 * @see JsonParsable
	 */
	public String mWidth;

	/**
	 * @see JsonParsable
	 */
	public String mHeight;
	
	/**
	 * @see JsonParsable
	 */
	public String mLeft;
	
	/**
	 * @see JsonParsable
	 */
	public String mTop;
	
	/**
	 * @see JsonParsable
	 */
	public String mRight;
	
	/**
	 * @see JsonParsable
	 */
	public String mBottom;
	
	public KPreview() {
	}
	
	@Override
	public String getKey() {
		// The key is mId, the same field that equals and hashCode compare.
		return mId;
	}
	
	@Override
	public int getViewType() {				
		return 0;
	}
	
	/**
	 * All seven keys are required: getString throws on any missing key and the whole item becomes
	 * null. A numeric value such as width 60 comes back as the string "60".
	 */
	public static KPreview parse(JSONObject obj) {
		KPreview info = new KPreview();
		
		try {
			info.mId = obj.getString("id");
			info.mWidth = obj.getString("width");
			info.mHeight = obj.getString("height");
			info.mLeft = obj.getString("left");
			info.mTop = obj.getString("top");
			info.mRight = obj.getString("right");
			info.mBottom = obj.getString("bottom");
			
		} catch (JSONException e) {
			Log.e("m039-Item", "obj = " + obj);
			Log.e("m039-Item", e.getLocalizedMessage());
			info = null;
		}		
		
		return info;
	} 
	
	/**
	 * <code>
	 * 		page: {
	 * 			frames:[
	 * 			{id:1,width:60, height:90, left:20, top:20, right:50, bottom : 15},
				{id:2,width:60, height:90, left:20, top:20, right:50, bottom : 15},
				{id:3,width:60, height:90, left:20, top:20, right:50, bottom : 15}
				]
	 * 		}
	 * </code>
	 * @see JsonParsable
	 */
	public static List<List<KPreview>> parsePages(JSONObject obj) {
		// Non-object entries in either array are skipped, and so is a page with no frames array,
		// so the result can hold fewer lists than the pages array has entries.
		List<List<KPreview>> result = new ArrayList<>();
		
		try {
			JSONArray pages = obj.getJSONArray("pages");
			int count = pages.length();
			for (int i = 0; i < count; ++i) {
				JSONObject pageObj = pages.optJSONObject(i);
				
				if (pageObj != null) {
					JSONArray frames = pageObj.optJSONArray("frames");
					
					if (frames != null) {
						List<KPreview> frameList = new ArrayList<>();
						int framesSize = frames.length();
						for (int j = 0; j < framesSize; ++j) {
							JSONObject frameObj = frames.optJSONObject(j);
							
							if (frameObj != null) {
								KPreview frame = parse(frameObj);
								// The result of parse goes in without a null check, so a frame
								// missing any of its seven keys sits in its page list as null.
								frameList.add(frame);
							}
						}
						
						result.add(frameList);
					}
				}
			}
			
		} catch (JSONException e) {
			// Only getJSONArray for pages can throw inside this block, and it does so before
			// anything is added, so this path returns an empty list.
			Log.wtf("m039-Item", "page = " + result, e);
		}		
		
		return result;		
	}

	@Override
	public void parse(JsonReader reader) throws IOException {
		// Keys may come in any order. Unknown keys go through skipValue so the reader stays on the
		// next name, and a key that never appears leaves its field unchanged.
		reader.beginObject();
		
		while (reader.hasNext()) {
			String name = reader.nextName();
			
			if (name.equals("id")) {
				mId = reader.nextString();
				
			} else if (name.equals("width")) {
				mWidth = reader.nextString();
				
			} else if (name.equals("height")) {
				mHeight = reader.nextString();
				
			} else if (name.equals("left")) {
				mLeft = reader.nextString();
				
			} else if (name.equals("top")) {
				mTop = reader.nextString();
				
			} else if (name.equals("right")) {
				mRight = reader.nextString();
				
			} else if (name.equals("bottom")) {
				mBottom = reader.nextString();
				
			} else {
				reader.skipValue();
			}
		}
		
		reader.endObject();		
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void readFromParcel(Parcel in) {
		// The read order must match writeToParcel2 exactly, with the superclass fields first.
		super.readFromParcel(in);
			
		mId = ParcelUtils.readString(in);
		mWidth = ParcelUtils.readString(in);
		mHeight = ParcelUtils.readString(in);
		mLeft = ParcelUtils.readString(in);
		mTop = ParcelUtils.readString(in);
		mRight = ParcelUtils.readString(in);
		mBottom = ParcelUtils.readString(in);		
	}
	
	@Override
	public void writeToParcel2(Parcel dest, int flags) {
		// Superclass fields go first so the layout matches what readFromParcel consumes.
		super.writeToParcel2(dest, flags);
		
		ParcelUtils.writeString(dest, flags, mId);
		ParcelUtils.writeString(dest, flags, mWidth);
		ParcelUtils.writeString(dest, flags, mHeight);
		ParcelUtils.writeString(dest, flags, mLeft);
		ParcelUtils.writeString(dest, flags, mTop);
		ParcelUtils.writeString(dest, flags, mRight);
		ParcelUtils.writeString(dest, flags, mBottom);
	}
	  
	public static final Parcelable.Creator<KPreview> CREATOR =
			new Parcelable.Creator<KPreview>() {
		
		@Override
		public KPreview createFromParcel(Parcel source) {
			return new KPreview(source);
		}

		@Override
		public KPreview[] newArray(int size) {
			return new KPreview[size];
		}		
	};

	private KPreview(Parcel parcel) {
		// Fields are filled straight from the parcel, so CREATOR yields an object in the state
		// that writeToParcel2 recorded.
		readFromParcel(parcel);
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		writeToParcel2(dest, flags);
	}	
	  
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if ((o instanceof KPreview) == false) {
			return false;
		}
		

		KPreview other = (KPreview) o;
		if (mId == null) {
			if (other.mId != null) {
				return false;
			}
		} else if (!mId.equals(other.mId)) {
			return false;
		}
		
		return true;
		
	}

	@Override
	public int hashCode() {
		int result = 17;
		// With mId null the hash is 31 * 17 + 0 = 527. Previews with equal mId always hash alike,
		// which keeps this consistent with equals.
		result = 31 * result + (mId == null ? 0 : mId.hashCode());		
		return result;
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("{");
		sb.append(String.format("%s: '%s'", 
				"class", KPreview.class.getSimpleName()));
		// Only the class name and the id are printed, e.g. {class: 'KPreview', id: '3'}.
		sb.append(String.format(", %s: '%s'", "id", String.valueOf(mId)));
		sb.append("}");

		return sb.toString();
	}	
}
