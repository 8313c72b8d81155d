/*
 * Holds a resource id and name, parses them from org.json objects and carries them through a
 * Parcel. parseList reads the resources array, sends each object entry to parse and keeps only the
 * non-null results. Parcel data is the BaseItem fields followed by mId and then mName, in the same
 * order for writing and for reading.
 */
package com.m039.base.library.item;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.m039.base.library.util.ParcelUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KResource extends BaseItem
		implements Parcelable {
	
	/**
	 * An instance of an anonymous subclass with id and name both set to "kula", so its runtime
	 * class is not KResource itself.
	 */
	public static KResource KULA = new KResource() {{
		mId = "kula";
		mName = "kula";
	}};
	
	public String mName;
	
	/**
	 * key приходит с сервера
	 */
	public String mId;
	
	public KResource() {
		
	}
	
	public KResource(String id, String name) {
		mId = id;
		mName = name;
	}
	
	public String getName() {
		return mName;
	}

	@Override
	public String getKey() {
		return mId;
	}

	@Override
	public int getViewType() {				
		return 0;
	}	
	
	/**
	 * Both id and name are required; a missing one logs the error and returns null instead of
	 * throwing.
	 */
	public static KResource parse(JSONObject obj) {
		KResource item = new KResource();	
		
		try {
			item.mId = obj.getString("id");
			item.mName = obj.getString("name");
			
		} catch (JSONException e) {
			Log.wtf("m039-Item", "obj = " + obj, e);
			item = null;			
		}
		return item;
	}
	
	public static List<KResource> parseList(JSONObject resApi) {
		List<KResource> list = new ArrayList<>();
		
		try {
			// A missing resources key throws before any entry is added, so the result is then an
			// empty list.
			JSONArray resources = resApi.getJSONArray("resources");
			
			int count = resources.length();
			for (int i = 0; i < count; ++i) {
				
				JSONObject resObj = resources.optJSONObject(i);
				
				if (resObj != null) {
					
					KResource resource = parse(resObj);
					// Entries lacking id or name come back null from parse and are left out.
					if (resource != null) {
						
						list.add(resource);
						
					}
				}
			}

		} catch (JSONException e) {
			Log.wtf("m039-Item", "resources = " + list, e);			
		}
		
		return list;				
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
	}
	
	@Override
	public void writeToParcel2(Parcel dest, int flags) {
		super.writeToParcel2(dest, flags);
		
		ParcelUtils.writeString(dest, flags, mId);
		ParcelUtils.writeString(dest, flags, mName);		
	}
	  
	public static final Parcelable.Creator<KResource> CREATOR =
			new Parcelable.Creator<KResource>() {
		
		@Override
		public KResource createFromParcel(Parcel source) {
			return new KResource(source);
		}

		@Override
		public KResource[] newArray(int size) {
			return new KResource[size];
		}		
	};

	private KResource(Parcel parcel) {
		readFromParcel(parcel);
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		writeToParcel2(dest, flags);
	}
}
