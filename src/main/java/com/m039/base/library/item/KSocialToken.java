/*
 * Holds a token string with its source id and an optional uuid, parsed from org.json objects and
 * carried through a Parcel. parseList reads the social_tokens array, passes each object entry to
 * parse and keeps the non-null results. Parcel data is the BaseItem fields followed by token,
 * source id and uuid, written and read in that order.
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

/**
 * API token.
 */
public class KSocialToken extends BaseItem
		implements Parcelable {
	
	public String mToken;
	
	public String mSourceId;
	
	public String mUuid = null;
	
	public KSocialToken() {
		
	}

	@Override
	public String getKey() {
		// Every token returns the same empty key, so the key cannot tell two tokens apart.
		return "";
	}

	@Override
	public int getViewType() {
		return 0;
	}
	
	public String getToken() {
		return mToken;
	}
	
	public String getSourceId() {
		return mSourceId;
	}
	
	public String getUuid() {
		return mUuid;
	}
	
	public static KSocialToken parse(JSONObject obj) {
		KSocialToken item = new KSocialToken();		
		
		try {
			// token and source_id are required; a missing one makes parse return null.
			item.mToken = obj.getString("token");
			item.mSourceId = obj.getString("source_id");
			// optString gives an empty string when uuid is absent, so after parse mUuid is empty
			// rather than the null it starts with.
			item.mUuid = obj.optString("uuid");
			
		} catch (JSONException e) {
			// only the keys are logged, the object holds the token
			Log.wtf("m039-Item", "obj = " + obj.names(), e);
			item = null; 
		}
		
		return item;
	}
	
	public static List<KSocialToken> parseList(JSONObject resApi) {
		List<KSocialToken> list = new ArrayList<>();
		
		try {
			// Only a missing social_tokens key throws, and it does so before any token is added,
			// so that path returns an empty list.
			JSONArray resources = resApi.getJSONArray("social_tokens");
			int count = resources.length();
			for (int i = 0; i < count; ++i) {
				
				JSONObject resObj = resources.optJSONObject(i);
				
				if (resObj != null) {
					
					KSocialToken resource = parse(resObj);
					// Entries missing token or source_id come back null and are left out.
					if (resource != null) {
						
						list.add(resource);
						
					}
				}
			}
		} catch (JSONException e) {
			Log.wtf("m039-Item", "social_tokens = " + list, e);
			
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
			
		// Reading token, source id, then uuid mirrors the three writes in writeToParcel2; changing
		// one side alone shifts every later value.
		mToken = ParcelUtils.readString(in);
		mSourceId = ParcelUtils.readString(in);
		mUuid = ParcelUtils.readString(in);		
	}
	
	@Override
	public void writeToParcel2(Parcel dest, int flags) {
		super.writeToParcel2(dest, flags);
		
		ParcelUtils.writeString(dest, flags, mToken);
		ParcelUtils.writeString(dest, flags, mSourceId);
		ParcelUtils.writeString(dest, flags, mUuid);
	}
	  
	public static final Parcelable.Creator<KSocialToken> CREATOR =
			new Parcelable.Creator<KSocialToken>() {
		
		@Override
		public KSocialToken createFromParcel(Parcel source) {
			return new KSocialToken(source);
		}

		@Override
		public KSocialToken[] newArray(int size) {
			return new KSocialToken[size];
		}		
	};

	private KSocialToken(Parcel parcel) {
		readFromParcel(parcel);
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		writeToParcel2(dest, flags);
	}
}
