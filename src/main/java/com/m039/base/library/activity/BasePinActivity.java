/*
 * Shows pinned items and reacts to them. Clicking a row opens the article screen with a
 * ContentArticleEntity built from the pin, and the share action sends the pin's title and URL
 * through a chooser. A pin that the article screen reports as removed is dropped from the list.
 */
package com.m039.base.library.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.m039.base.library.R;
import com.m039.base.library.item.ContentArticleEntity;
import com.m039.base.library.item.PinEntity;
import com.m039.base.library.util.AnalyticsTracker;

public class BasePinActivity extends PinActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Subclasses override this to open a different article screen.
	 */
	protected Class<?> getArticleActivityClass() {
		return BaseArticleActivity.class;
	}

	@Override
	public void onBackPressed() {

		super.onBackPressed();
		overridePendingTransition(R.anim.a_base_pin__stop__enter, R.anim.a_base_pin__stop__exit);
	}

	@Override
	public void onPinClick(PinEntity pinEntity) {

		AnalyticsTracker.getInstance().sendEvent("User Actions", "Share article", "Action");

		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		// The shared text is the title and the content URL separated by one space.
		intent.putExtra(Intent.EXTRA_TEXT, pinEntity.getTitle() + " " + pinEntity.getContent().getUrl());
		startActivity(Intent.createChooser(intent, "Share"));
	}

	@Override
	protected void onPinItemClick(ListView l, View v, int position, long id,
	                              PinEntity pinEntity) {

		ContentArticleEntity articleEntity =
			new ContentArticleEntity(
				pinEntity.mKContent,
				pinEntity.mKContentType,
				pinEntity.mKAuthor,
				pinEntity.mKSource);

		Intent intent = new Intent(this, getArticleActivityClass());
		intent.putExtra("article-entity", articleEntity);
		// Request code 1 is the one onActivityResult checks for a removed pin.
		startActivityForResult(intent, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (requestCode == 1 && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
			// A pin removed in the article leaves the list.
			PinEntity removed = data.getParcelableExtra("pin.removed");
			// Nothing is refreshed or reloaded when the returned pin is not in the list.
			if (removed != null && pins.remove(removed)) {
				refreshAdapter();
				// The server's list shrank, so its later sets begin a pin further on: until the
				// end is reached, the list loads again from the first set.
				if (!state.endReached) {
					state = new PinLoader();
					state.load();
				}
			}
		}
	}

}
