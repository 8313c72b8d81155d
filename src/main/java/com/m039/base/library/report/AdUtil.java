/*
 * Turns ad events into AdEventRequest objects (view, after-view with a visible time, click) and
 * hands each one to AdService.start. Every request is keyed by the string that getCampaignId takes
 * from the entity.
 */
package com.m039.base.library.report;

import android.content.Context;
import android.util.Log;

import com.m039.base.library.item.AdArticleEntity;
import com.m039.base.library.item.ArticleEntity;
import com.m039.base.library.net.request.ad.AdEventRequest;
import com.m039.base.library.service.AdService;

public class AdUtil {

	public static void sendView(Context context, AdArticleEntity ae) {
		String campaingId = getCampaignId(ae);
		{
			AdEventRequest eventRequst = AdEventRequest.forView(context, campaingId);
			AdService.start(context, eventRequst);
		}
		Log.d("m039-AdUtil", "sendView, campaing_id = " + campaingId);
	}

	public static void sendAfterView(Context context, ArticleEntity articleEntity,
			long visibleTimeMsec) {
		// Non-ad entities or a null context are only logged. The cast to int wraps large values:
		// 2,147,483,648 ms becomes -2,147,483,648, which the time check then rejects.
		if (articleEntity instanceof AdArticleEntity && context != null) {
			sendTimedAfterView(context, (AdArticleEntity) articleEntity,
					(int) visibleTimeMsec);
		} else {
			Log.e("m039-AdUtil", "sendAfterView failed, ae = " + articleEntity);
		}
	}

	public static void sendTimedAfterView(Context context, AdArticleEntity ae, int time) {
		// A time of zero or less sends nothing.
		if (time > 0) {
			String campaingId = getCampaignId(ae);
			{
				AdEventRequest eventRequst = AdEventRequest.forAfterView(context, campaingId, time);
				AdService.start(context, eventRequst);
			}
			Log.d("m039-AdUtil", "sendAfterView, campaing_id = " + campaingId);
		} else {
			Log.e("m039-AdUtil", "sendAfterView failed, time <= 0, aae = "
					+ ae);
		}
	}

	public static void sendClick(Context context, AdArticleEntity ae) {
		String campaingId = getCampaignId(ae);
		{
			AdEventRequest eventRequst = AdEventRequest.forClick(context, campaingId);
			AdService.start(context, eventRequst);
		}
		Log.d("m039-AdUtil", "sendClick, campaing_id = " + campaingId);
	}

    private static String getCampaignId(AdArticleEntity ae) {
        // A null entity gives a null id, which is still passed on to the request builders.
        return ae == null ? null : ae.getAdImageUrl();
    }
}
