/*
 * Holds a source's id, name and optional image, filled either from org.json objects through the
 * static parse methods or from a streaming JsonReader, and carried through a Parcel. parseList
 * reads the sources array and keeps only the entries for which parse returns non-null. Parcel data
 * is the BaseItem fields, then id, name and image, in the same order both ways. Equality and
 * hashing compare only mId, so two sources with the same id and different names count as equal.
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

public class KSource extends BaseItem
		implements Parcelable, JsonParsable {
	
	/**
	 * @see JsonParsable
	 */
	public String mId;
	
	/**
	 * @see JsonParsable
	 */
	public String mName;
		
	/**
	 * @see JsonParsable
	 */
	public String mImg;
	
	public KSource() {
		
	}

	@Override
	public String getKey() {
		// The key is the same id that equals and hashCode use.
		return mId;
	}

	@Override
	public int getViewType() {				
		return 0;
	}
	
	/**
	 * "id" and "name" are required and "img" is optional, so an entry without "id" or "name"
	 * returns null and parseList drops it.
	 */
	public static KSource parse(JSONObject obj) {
		KSource info = new KSource();
		
		try {
			info.mId = obj.getString("id");
			info.mName = obj.getString("name");
			// The null fallback keeps mImg null when img is absent, instead of the empty string
			// that the one-argument optString would give.
			info.mImg = obj.optString("img", null);
			
		} catch (JSONException e) {
			Log.e("m039-Item", "obj = " + obj);
			Log.e("m039-Item", e.getLocalizedMessage());
			info = null;
		}		
		
		return info;
	} 
	
	public static List<KSource> parseList(JSONObject obj) {
		List<KSource> result = new ArrayList<>();
		
		try {
			// A missing sources key throws before anything is added, so that path returns an empty
			// list.
			JSONArray sources = obj.getJSONArray("sources");
			
			int length = sources.length();
			for (int i = 0; i < length; ++i) {
				// Non-object entries give null here and are skipped.
				JSONObject sourceObj = sources.optJSONObject(i);
				
				if (sourceObj != null) {
					KSource source = parse(sourceObj);
					
					if (source != null) {
						result.add(source);
					}
				}
			}
			
		} catch (JSONException e) {
			Log.wtf("m039-Item", "source = " + result, e);			
		}
		return result;
	}
	
	/**
	 * <pre> 
	 * 
	 * {
			"api_version": 1.0,  
			"sources": [
			{
			"id":"0",
			"name":"Все"
			},
			{
			"id":"1",
			"name":"Facebook"
			},
			{
			"id":"3",
			"name":"Google+"
			},
			{
			"id":"7",
			"name":"Instagram"
			},
			{
			"id":"12",
			"name":"Pinterest"
			},
			{
			"id":"6",
			"name":"Twitter"
			},
			{
			"id":"4",
			"name":"VK"
			},
			{
			"id":"2",
			"name":"Лента"
			},
			{
			"id":"5",
			"name":"Фотобанк"
			}
			]
		}
	 * 
	 * </pre>
	 * 
	 */
	@Override
	public void parse(JsonReader reader) throws IOException {
		// Unlike parse(JSONObject), no key is required here: an absent id or name leaves its field
		// as it was, and unknown keys are skipped to keep the reader on the next name.
		reader.beginObject();
		
		while (reader.hasNext()) {
			String name = reader.nextName();
			
			if (name.equals("id")) {
				mId = reader.nextString();
				
			} else if (name.equals("name")) {
				mName = reader.nextString();
				
			} else if (name.equals("img")) {
				mImg = reader.nextString();
				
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
		// The read order must match writeToParcel2, with the superclass fields first.
		super.readFromParcel(in);
			
		mId = ParcelUtils.readString(in);
		mName = ParcelUtils.readString(in);
		mImg = ParcelUtils.readString(in);		
	}
	
	@Override
	public void writeToParcel2(Parcel dest, int flags) {
		super.writeToParcel2(dest, flags);
		
		ParcelUtils.writeString(dest, flags, mId);
		ParcelUtils.writeString(dest, flags, mName);
		ParcelUtils.writeString(dest, flags, mImg);
	}
	  
	public static final Parcelable.Creator<KSource> CREATOR =
			new Parcelable.Creator<KSource>() {
		
		@Override
		public KSource createFromParcel(Parcel source) {
			return new KSource(source);
		}

		@Override
		public KSource[] newArray(int size) {
			return new KSource[size];
		}		
	};

	private KSource(Parcel parcel) {
		readFromParcel(parcel);
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		writeToParcel2(dest, flags);
	}	
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("{");
		sb.append(String.format("%s: '%s'", 
				"class", KSource.class.getSimpleName()));
		// String.valueOf prints a null field as 'null'.
		sb.append(String.format(", %s: '%s'", "id", String.valueOf(mId)));
		sb.append(String.format(", %s: '%s'", "name", String.valueOf(mName)));
		sb.append(String.format(", %s: '%s'", "img", String.valueOf(mImg)));
		sb.append("}");

		return sb.toString();
	}
	  
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if ((o instanceof KSource) == false) {
			return false;
		}

		KSource other = (KSource) o;
		// Two sources that both have a null id count as equal.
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
		// With mId "0" the result is 31 * 17 + "0".hashCode() = 527 + 48 = 575.
		result = 31 * result + (mId == null ? 0 : mId.hashCode());		
		return result;
	}
}
