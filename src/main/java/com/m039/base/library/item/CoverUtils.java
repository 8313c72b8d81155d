/*
 * Reads cover records from the local database. hasCovers checks with a one-row query whether the
 * kcover table holds any row. loadCovers loads all covers and their authors, then joins each cover
 * to its author by id in memory.
 */
package com.m039.base.library.item;

import android.content.Context;
import android.database.Cursor;

import com.m039.base.library.operation.database.CoversDbResponse;
import com.m039.base.library.operation.database.DbResponseBase;
import com.m039.base.library.server.DbHandler;
import com.m039.base.library.server.ServerDbHandler;
import com.m039.base.library.net.response.payload.CoverResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoverUtils {
	
	public static boolean hasCovers(Context context) {
		final DbHandler db = ServerDbHandler.getInstance(context);
		// Written from inside the anonymous action, which cannot assign a plain local.
		final AtomicBoolean found = new AtomicBoolean(false);
		
		db.withHelper(new DbHandler.HelperAction() {

			@Override
			public void accept(DbHandler.DbHelper helper) {
				Cursor cr = helper.getReadableDatabase().query(
						"kcover", null, null, null, null, null, null, "1");
				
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
	
	public static ArrayList<CoverEntity> loadCovers(Context context) {
		DbHandler dbHandler = ServerDbHandler.getInstance(context);
		DbResponseBase dbResponse = new CoversDbResponse();
		CoverResponse serverResponse = new CoverResponse();
		ArrayList<CoverEntity> coverEntities = new ArrayList<CoverEntity>();
		
		if (dbResponse.load(dbHandler, serverResponse)) {
			// Indexes authors by id so each cover's lookup is constant-time; a repeated author id
			// keeps the last author.
			HashMap<String, KAuthor> authorMap = new HashMap<String, KAuthor>();
			
			for (KAuthor author : serverResponse.getAuthors()) {
				authorMap.put(author.mId, author);
			}
			
			for (KCover cover : serverResponse.getCoverList()) {
				// A cover whose mAuthorId matches no author is still built, with a null author.
				coverEntities.add(CoverEntity.fromCoverAndAuthor(
						cover, authorMap.get(cover.mAuthorId)));
			}
		}
		
		// Empty, not null, when the database load fails.
		return coverEntities;
	}

}
