/*
 * Runs the magazine head screen. It always adds a page fragment, and adds the category drawer,
 * filter and search fragments when the layout has a container for each. Refresh, category choice,
 * filter change, search and flipping to the last page all go through sendUpdateRequest, which
 * builds a ServerService intent from the shared KulaStateManager state and tags it with a flag
 * extra. Results arrive in onReceiverSuccess or onReceiverError, which branch on that flag to
 * replace or append pages through the bound PageBoundService and then reload the page fragment.
 * The service is bound in onStart and released in onStop, and pageService is non-null only in
 * between.
 */
package com.m039.base.library.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.m039.base.library.R;
import com.m039.base.library.ToastUtils;
import com.m039.base.library.Utils;
import com.m039.base.library.app.KApplication;
import com.m039.base.library.fragment.BaseCategoryDrawerFragment;
import com.m039.base.library.fragment.BasePageFragment;
import com.m039.base.library.fragment.FilterFragment;
import com.m039.base.library.fragment.PageFragment;
import com.m039.base.library.fragment.SearchFragment;
import com.m039.base.library.item.BaseItem;
import com.m039.base.library.item.CategoryUtils;
import com.m039.base.library.item.Category;
import com.m039.base.library.item.KSection;
import com.m039.base.library.item.PageEntity;
import com.m039.base.library.manager.KulaStateManager;
import com.m039.base.library.provider.BaseItemContentProvider;
import com.m039.base.library.provider.PageContentProvider;
import com.m039.base.library.report.CrashUtil;
import com.m039.base.library.service.BaseItemBoundService;
import com.m039.base.library.service.PageBoundService;
import com.m039.base.library.service.ServerService;
import com.m039.base.library.util.AnalyticsTracker;
import com.m039.base.library.widget.ControlsHider;
import com.m039.base.library.widget.RefreshButton;
import com.m039.brand.activity.BrandCategoryActivity;
import com.m039.brand.activity.BrandCoverActivity;
import com.m039.kula.library.activity.SectionActivity;
import com.m039.kula.library.item.SectionEntity;

import java.util.ArrayList;
import java.util.Collection;

public class BaseHeadActivity extends BaseActivity
	implements
		BaseCategoryDrawerFragment.CategoriesListener,
		BaseCategoryDrawerFragment.DrawerCloseListener,
		FilterFragment.FilterListener,
		PageFragment.ExtraViewsProvider,
		PageFragment.PageFlipListener,
		SearchFragment.SearchOffsetProvider,
		SearchFragment.SearchQueryListener,
		RefreshButton.OnRefreshClickListener {

	/**
	 * Set true by onPageFlip when an at-end request goes out, and cleared when its result or error
	 * arrives or when a refresh or section result arrives. While it is true, flipping to the last
	 * page sends nothing more.
	 */
	public boolean atEndRequested = false;

	/**
	 * Cleared on the first onResume.
	 */
	boolean firstResume = true;
	/**
	 * True when onCreate got no saved state. Once the service binds, an empty page fragment is
	 * then seeded from BrandCoverActivity.logger instead of just being reloaded.
	 */
	boolean startingFresh = false;
	/**
	 * Set by serviceConnection when the service binds and nulled in onStop. Every result path
	 * checks it before posting a task, and falls back to the superclass while it is null.
	 */
	PageBoundService pageService = null;

	/**
	 * Stores the bound service and then either seeds the page store or only reloads the page
	 * fragment.
	 */
	private BaseItemBoundService.BoundConnection<?,?> serviceConnection = new PageBoundService.PageBoundServiceBinder() {

		@Override
		public void onServiceBound(ComponentName name,
			BaseItemBoundService.LocalBinder service,
			PageBoundService pageService) {
			BaseHeadActivity.this.pageService = pageService;
			notifyServiceReady();
		}

		private void notifyServiceReady() {
			// Seeding needs all three conditions. getPageItemCount also returns 0 when no page
			// fragment is found, so a missing fragment counts as an empty store.
			if (BaseHeadActivity.this.pageService != null && startingFresh && getPageItemCount() <= 0) {
				BaseHeadActivity.this.pageService.postAttachTask(new BaseItemBoundService.PostAttachCallback() {
					@Override
					public void onAttach(Context context, BaseItemContentProvider.ItemAccessor accessor) {
						BaseItemContentProvider.ItemAccessor source = BrandCoverActivity.logger;
						Cursor cursor = source.query(context);
						ArrayList<PageEntity> items = new ArrayList<PageEntity>();
						// The stored pages are deleted only after the query returned a cursor, so
						// a null cursor leaves the store as it was.
						if (cursor != null) {
							accessor.delete(context);
							try {
								// Copy the pages in batches
								while (cursor.moveToNext()) {
									PageEntity item = new PageEntity();
									source.readItem(cursor, item);
									items.add(item);
									// A batch is written once the list reaches 16 items. For 40
									// rows this writes 16, then 16, and the remaining 8 after the
									// loop.
									if (items.size() > 15) {
										accessor.write(context, items);
										items.clear();
									}
								}

								if (items.size() > 0) {
									accessor.write(context, items);
									items.clear();
								}
							} finally {
								// In the finally block the cursor is closed even if a write
								// throws.
								cursor.close();
							}
						}
					}

					@Override
					public void onAttachPosted(final Context context) {
						reloadPage();
					}
				});
			} else {
				reloadPage();
			}
		}


	};

	/**
	 * Does nothing unless KApplication.brandEnabled; selectedSections is only logged, and the extra
	 * carries the children of a tree built from the visible categories.
	 */
	public static void startSectionsActivity(Context context, ArrayList<SectionEntity> selectedSections, Class<?> cls) {
		Log.d("m039-Kula", String.format("startActivity: " +
				"sections: %s," +
				"cls: %s",
				selectedSections,
				cls));

		// When brandEnabled is false, this method only logs and starts nothing.
		if (KApplication.brandEnabled) {
			KulaStateManager.KulaState kulaState = KulaStateManager.getInstance().getState();
			kulaState.setInMagazine(true);
			// Magazine mode is set and filters are cleared before the started activity reads the
			// shared state.
			kulaState.clearFilters();

			SectionEntity category = SectionEntity.buildTree(CategoryUtils.getVisibleCategories(context));

			Intent intent = new Intent(context, cls);
			intent.putExtra("com.m039.kula.activity.extra.sections", category.mChilds);
			context.startActivity(intent);
		}
	}

	@Override
	protected void onReceiverSuccess(ServerService.ServerBroadcastReceiver receiver, String action) {
		// Stays true unless a task is posted to the page service, so the superclass handles
		// everything else, including empty results and results that arrive while unbound.
		boolean performDefault = true;
		if (action.equals("com.m039.kula.base_intent_service.action.GET_CONTENT") ||
				action.equals("com.m039.kula.base_intent_service.action.GET_SEARCH")) {

			Intent intent = receiver.getIntent();
			final Collection items = receiver.getPageEntities();
			final BasePageFragment pageFragment = getPageFragment();

			// Refresh and section results stop the refresh indicator and clear atEndRequested, so
			// a later flip to the last page of the new set can ask for more.
			if (intent.getBooleanExtra("com.m039.kula.activity.extra.refresh", false) ||
					intent.getBooleanExtra("com.m039.kula.activity.extra.section", false)) {
				if (pageFragment != null) {
					pageFragment.stopRefreshing();
				}
				atEndRequested = false;
			}

			// A filter request's extra holds the Filter object rather than a boolean (see
			// sendUpdateRequest), which is why the filter key is tested with hasExtra.
			if ((intent.getBooleanExtra("com.m039.kula.activity.extra.refresh", false) ||
					intent.getBooleanExtra("com.m039.kula.activity.extra.section", false) ||
					intent.getBooleanExtra("com.m039.kula.activity.extra.search", false) ||
					intent.hasExtra("com.m039.kula.activity.extra.filter")) && pageService != null) {
				// An empty non-null result only shows the toast and keeps the stored pages. A null
				// result still runs the task, which replaces nothing but resets the position and
				// reloads.
				if (items != null && items.size() == 0) {
					ToastUtils.createToast(this, R.string.head__nothing_found, Toast.LENGTH_SHORT).show();
				} else {
					pageService.postAttachTask(new BaseItemBoundService.PostAttachCallback() {
						@Override
						public void onAttach(Context context, BaseItemContentProvider.ItemAccessor accessor) {
							if (items != null) {
								// Refresh, section, search and filter results replace the stored pages, so
								// the view goes back to page 0.
								accessor.replace(context, items);
							}
						}

						@Override
						public void onAttachPosted(Context context) {
							if (pageFragment != null) {
								pageFragment.setPendingPosition(0);
							}
							reloadPage();
							// Dismisses the progress dialog that sendUpdateRequest showed for this
							// request.
							getProgressHelper().dismiss();
						}
					});
					performDefault = false;
				}
			}

			// At-end results are appended with write rather than replace, so earlier pages stay
			// and the position is not reset. An empty result writes nothing but still clears
			// atEndRequested.
			if (intent.getBooleanExtra("com.m039.kula.activity.extra.at_end", false) && pageService != null) {
				pageService.postAttachTask(new BaseItemBoundService.PostAttachCallback() {
					@Override
					public void onAttach(Context context, BaseItemContentProvider.ItemAccessor accessor) {
						if (items != null) {
							accessor.write(context, items);
						}
					}

					@Override
					public void onAttachPosted(Context context) {
						reloadPage();
						getProgressHelper().dismiss();
						atEndRequested = false;
					}
				});
				performDefault = false;
			}
		}

		if (performDefault) {
			super.onReceiverSuccess(receiver, action);
		}
	}

	@Override
	protected void onReceiverError(ServerService.ServerBroadcastReceiver receiver, String action) {
		if (action.equals("com.m039.kula.base_intent_service.action.GET_CONTENT") ||
				action.equals("com.m039.kula.base_intent_service.action.GET_SEARCH")) {
			// Undoes the interface state of the failed request: it stops the refresh indicator,
			// dismisses progress, and toggles back a Filter that was sent. The at-end flag is then
			// cleared so the next flip can retry.
			handleIntentExtras(receiver.getIntent());

			if (receiver.getIntent().getBooleanExtra("com.m039.kula.activity.extra.at_end", false)) {
				atEndRequested = false;
			}
		}

		super.onReceiverError(receiver, action);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d("m039-Kula", "onCreate: Second");

		setContentView(R.layout.a_head);

		// On first creation the sections come from the same extra key that startSectionsActivity
		// fills.
		startingFresh = savedInstanceState == null;
		if (startingFresh) {
			Intent intent = getIntent();
			if (intent != null) {
				setSectionEntities(intent.<SectionEntity>getParcelableArrayListExtra("com.m039.kula.activity.extra.sections"));
			}
		} else {
			restoreState(savedInstanceState);
		}

		// Must follow setContentView, because initUi looks up views and fragment containers in
		// R.layout.a_head.
		initUi(savedInstanceState);

		overridePendingTransition(R.anim.a_base_head__start__enter, R.anim.a_base_head__start__exit);
	}

	@Override
	public void onStart() {
		super.onStart();
		BaseItemBoundService.BindHelper.bindService(this, serviceConnection);
	}

	@Override
	public void onStop() {
		super.onStop();
		BaseItemBoundService.BindHelper.unbindIfBound(this, serviceConnection);
		// Clearing pageService here makes result handlers that arrive while stopped take the
		// superclass path.
		pageService = null;
	}

	@Override
	public void onBackPressed() {
		BaseCategoryDrawerFragment categoryFragment = getCategoryFragment();
		// Back first closes an open category drawer. The activity finishes, with its exit
		// animation, only when there is no drawer or closeIfOpen returns false.
		if (categoryFragment == null || !categoryFragment.closeIfOpen()) {
			super.onBackPressed();
			overridePendingTransition(R.anim.a_base_head__stop__enter, R.anim.a_base_head__stop__exit);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d("m039-Kula", "onActivityResult: " + requestCode + ", " + resultCode + ", " + data);

		// Request code 0 is what setupSliderHandle uses for both the brand category screen and
		// SectionActivity. Returned categories then take the same path as drawer choices.
		if (requestCode == 0) {
			if (resultCode == RESULT_OK && data != null) {
				Bundle extras = data.getExtras();
				if (extras != null) {

					ArrayList<Category> categories = extras.getParcelableArrayList("com.m039.base.library.activity.extra.categories");
					applyCategories(categories);
				}
			}
		}
	}

	private void visitSections(ArrayList<? extends KSection> sections) {

		if (sections != null && !sections.isEmpty()) {
			for (KSection section : sections) {
			}
		}
	}

	private void applyCategories(ArrayList<Category> categories) {
		Log.d("m039-Kula", "onActivityResult: categories = " + categories);

		ArrayList<SectionEntity> sections = getSectionEntities();

		// True when every selected category is already among the current sections
		boolean sectionsEqual = false;
		if (sections != null && categories != null && categories.size() == sections.size()) {

			sectionsEqual = true;

			outer: for (Category category : categories) {

				boolean f = false;
				for (SectionEntity section : sections) {
					String cn = category.getKey();
					if (cn != null && cn.equals(section.getKey())) {
						f = true;
					}
				}

				if (!f) {
					sectionsEqual = false;
					break outer;
				}
			}

		}

		if (!sectionsEqual) {

			visitSections(categories);

			// A null list and an empty list both reach setSelectedCategories as null.
			if (categories == null || categories.isEmpty()) {
				setSelectedCategories(
						(ArrayList<Category>)null);
			} else {
				setSelectedCategories(categories);
			}

			updateFilterSections();
			// The result of this section request replaces the stored pages and returns to page 0
			// in onReceiverSuccess.
			requestUpdate(R.string.head__sections_downloading, "com.m039.kula.activity.extra.section");
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		AnalyticsTracker.getInstance().sendEvent("User Interactions", "Transition magazine mode", "Interaction");

		if (firstResume) {
			firstResume = false;
		}
	}

	@Override
	public void onFilterChanged(View view, KulaStateManager.KulaState kulaState, FilterFragment.Filter filter) {
		sendUpdateRequest(R.string.head__on_filter_click_downloading, "com.m039.kula.activity.extra.filter", false, filter);
	}

	@Override
	public void onRefreshClick(View v) {
		if (v instanceof RefreshButton) {
			((RefreshButton)v).startRefreshing();
		}
		AnalyticsTracker.getInstance().sendEvent("User Interactions", "Reload pages pressed", "Interaction");
		// A titleId of -1 skips the progress dialog. The button's own indicator shows instead, and
		// it is stopped when the result or error arrives.
		requestUpdate(-1, "com.m039.kula.activity.extra.refresh");
	}

	@Override
	public void onDrawerClose() {

		final BaseCategoryDrawerFragment drawerFragment = getCategoryFragment();
		if (drawerFragment != null) {

			ArrayList<Category> categories = drawerFragment.getSelectedCategories();
			// The drawer shows a category title only when exactly one is selected.
			if (categories != null && categories.size() == 1) {
				drawerFragment.setCategoryInfo(categories.get(0).getTitle());
			} else {
				drawerFragment.resetCategoryInfo();
			}

			// Turning null into an empty list means that closing with nothing selected sends no
			// request when the current sections are also empty. A null list never compares equal,
			// so it would always send one.
			if (categories == null) {
				categories = new ArrayList<Category>();
			}
			applyCategories(categories);
		}
	}

	@Override
	public void onCategoriesSelected(ArrayList<Category> categories) {
		final BaseCategoryDrawerFragment drawerFragment = getCategoryFragment();
		if (drawerFragment != null) {
			drawerFragment.closeDrawer();
			if (categories != null && categories.size() == 1) {
				drawerFragment.setCategoryInfo(categories.get(0).getTitle());
			} else {
				drawerFragment.resetCategoryInfo();
			}
		}
		// Passes the list through unchanged, so a null choice always triggers a section request.
		applyCategories(categories);
	}

	@Override
	public void onPageFlip(PageFragment.PageFlipInfo info) {
		// More pages are requested only while ServerService is not running and the last page is
		// shown. atEndRequested stops repeat requests until the first one resolves.
		if (!ServerService.isRunning(this)) {
			if (info.getLast() && !atEndRequested) {
				atEndRequested = true;
				sendUpdateRequest(R.string.head__at_end_downloading, "com.m039.kula.activity.extra.at_end", true, null);
			}
		}
	}

	@Override
	public Collection<View> getExtraViews() {

		Collection<View> result = new ArrayList<View>();

		// If the drawer's view is not created yet, only the controls listed in the array resource
		// are returned.
		BaseCategoryDrawerFragment categoryFragment = getCategoryFragment();
		if (categoryFragment != null) {

			View categoryFragmentView = categoryFragment.getView();
			if (categoryFragmentView != null) {
				result.add(categoryFragmentView.findViewById(R.id.head_menu));
			}
		} else {
			Log.wtf("m039-Kula", "OnGetControls: failed to find OnePanelCategoryDrawerFragment");
		}

		result.addAll(ControlsHider.collectControlViews(this, R.array.head__controls_to_hide__ids));

		return result;
	}

	@Override
	public int getOffset() {
		// Returns the resource id of the array of control ids hidden during search, not a
		// distance.
		return R.array.head__controls_to_hide_at_search__ids;
	}

	@Override
	public void onSearchQuery(String q) {
		// Search is the one flag for which buildServiceIntent neither clears nor advances the
		// state's selection.
		setLastSelection(q);
		requestUpdate(R.string.head__searching, "com.m039.kula.activity.extra.search");
	}

	/**
	 * Reused for every touch event instead of being allocated per event.
	 */
	private Rect contentHitRect = new Rect();

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {

		// Touches inside the content view go to the search fragment first. If it returns true, the
		// event is consumed and the normal dispatch never sees it.
		KActivity.TouchEventListener touchListener = getSearchFragment();
		if (touchListener instanceof KActivity.TouchEventListener) {

			View contentView = getWindow().findViewById(android.R.id.content);
			if (contentView != null) {
				contentView.getHitRect(contentHitRect);

				if (contentHitRect.contains((int)event.getX(), (int)event.getY())) {
					if (touchListener.onTouch(event)) {
						return true;
					}
				}
			}
		}
		return super.dispatchTouchEvent(event);
	}

	void initUi(Bundle savedInstanceState) {
		setupSliderHandle();

		setupFragments(savedInstanceState);
	}

	void restoreState(Bundle savedInstanceState) {
	}

	void setupSliderHandle() {
		ImageView sliderHandle = (ImageView)findViewById(R.id.right_slider_handle);
		if (sliderHandle != null) {
			sliderHandle.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (KApplication.brandEnabled) {
						BaseHeadActivity context = BaseHeadActivity.this;
						// The current sections are passed as preselected categories. Both branches
						// use request code 0, which onActivityResult handles.
						Category[] categories = Category.newCategories(context, getSectionEntities());

						Intent intent = new Intent(context, BrandCategoryActivity.class);
						intent.putExtra("com.m039.base.library.activity.extra.categories", categories);
						startActivityForResult(intent, 0);
						Log.d("m039-Kula", "startActivityForResult: selected-sections: " + getSectionEntities());
					} else {
						startActivityForResult(new Intent(BaseHeadActivity.this, SectionActivity.class), 0);
					}

					overridePendingTransition(R.anim.slide_left_in, R.anim.nothing);
				}
			});
		}
	}

	void setupFragments(Bundle savedInstanceState) {
		BasePageFragment pageFragment = null;

		// Fragments are added only on first creation. After a restore the fragment manager
		// re-creates them, so only the page listener needs to be attached again.
		if (savedInstanceState == null) {
			FragmentManager fm = getFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();

			// Each optional fragment is added only when the layout has its container. The page
			// fragment is added unconditionally, so the layout must provide R.id.page.
			if (findViewById(R.id.category) != null) {
				BaseCategoryDrawerFragment categoryFragment = (BaseCategoryDrawerFragment)
					BaseCategoryDrawerFragment.createForView(this, findViewById(R.id.category));
				ft.add(R.id.category, categoryFragment);
			}

			if (findViewById(R.id.filter_menu_fragment) != null) {
				FilterFragment filterFragment = FilterFragment.newInstance(getSectionEntities());
				ft.add(R.id.filter_menu_fragment, filterFragment);
			}

			if (findViewById(R.id.f_search) != null) {
				SearchFragment searchFragment = SearchFragment.newInstance();
				ft.add(R.id.f_search, searchFragment);
			}

			pageFragment = BasePageFragment.newInstance(PageContentProvider.PageUris.PageUriCache.uri);
			ft.add(R.id.page, pageFragment);

			ft.commit();
		} else {

			pageFragment = getPageFragment();
		}

		if (pageFragment != null) {
			pageFragment.setExternalPageListener(new ViewPager.SimpleOnPageChangeListener() {

				// Makes the filter panel close once per drag, at its start, rather than on every
				// dragging callback. It is reset when scrolling goes idle.
				boolean dragHandled = false;

				@Override
				public void onPageScrollStateChanged(int state) {
					// 1: dragging, 0: idle
					if (state == 1) {
						if (!dragHandled) {
							FilterFragment filterFragment = getFilterFragment();
							if (filterFragment != null) {
								filterFragment.closePanel();
							}
						}
						dragHandled = true;
					} else if (state == 0) {
						dragHandled = false;
					}
				}
			});
		}
	}

	void handleIntentExtras(Intent intent) {
		if (intent != null) {

			Bundle extras = intent.getExtras();
			if (extras != null) {
				// The extras are given this library's class loader so that parcelables such as the
				// Filter can be read back.
				extras.setClassLoader(BaseItem.class.getClassLoader());
			}

			if (intent.getBooleanExtra("com.m039.kula.activity.extra.refresh", false)) {
				BasePageFragment pageFragment = getPageFragment();
				if (pageFragment != null) {
					pageFragment.stopRefreshing();
				}
			}

			if (intent.getBooleanExtra("com.m039.kula.activity.extra.at_end", false)) {
				getProgressHelper().dismiss();
			}

			FilterFragment.Filter filter = (FilterFragment.Filter) intent.getParcelableExtra("com.m039.kula.activity.extra.filter");
			if (filter != null) {
				// Toggling the returned Filter reverts the change that failed, and refresh redraws
				// the panel to match.
				filter.toggle();
				FilterFragment filterFragment = getFilterFragment();
				if (filterFragment != null) {
					filterFragment.refresh();
				}
				getProgressHelper().dismiss();
			}
		}
	}

	FilterFragment getFilterFragment() {
		return (FilterFragment)getFragmentManager().findFragmentById(R.id.filter_menu_fragment);
	}

	SearchFragment getSearchFragment() {
		return (SearchFragment)getFragmentManager().findFragmentById(R.id.f_search);
	}

	BasePageFragment getPageFragment() {
		return (BasePageFragment)getFragmentManager().findFragmentById(R.id.page);
	}

	BaseCategoryDrawerFragment getCategoryFragment() {
		return (BaseCategoryDrawerFragment)getFragmentManager().findFragmentById(R.id.category);
	}

	public void updateFilterSections() {
		FilterFragment filterFragment = getFilterFragment();
		if (filterFragment != null) {
			ArrayList<SectionEntity> sections = getSectionEntities();
			// A null or empty section list gives an empty header. Sections titled News and Sport
			// give "News | Sport".
			if (sections != null && sections.size() > 0) {
				filterFragment.setHeader(joinSectionNames(sections));
			} else {
				filterFragment.setHeader("");
			}
		}
	}

	private int getPageItemCount() {
		int itemCount = 0;

		BasePageFragment pageFragment = getPageFragment();
		if (pageFragment != null) {
			itemCount = pageFragment.getPageCount();
		}

		return itemCount;
	}

	private void reloadPage() {
		BasePageFragment pageFragment = getPageFragment();
		if (pageFragment != null) {
			pageFragment.reload();
		}
	}

	/**
	 * The list must not be null. Titles are joined in list order with " | ".
	 */
	public static String joinSectionNames(ArrayList<SectionEntity> sections) {
		String[] sectionNames = new String[sections.size()];
		for (int i = 0; i < sectionNames.length; ++i) {
			sectionNames[i] = sections.get(i).getTitle();
		}
		return Utils.join(sectionNames, " | ");
	}

	private void requestUpdate(int titleId, String extra) {
		// Plain requests carry neither the at-end position nor a Filter.
		sendUpdateRequest(titleId, extra, false, null);
	}

	/**
	 * If no intent could be built, the message is reported and no progress dialog is shown.
	 */
	private void sendUpdateRequest(int titleId, String extra, boolean atEnd, FilterFragment.Filter filter) {
		Intent intent = buildServiceIntent(extra, atEnd);
		if (intent != null) {
			// A filter request carries its Filter under its flag key, so a failed request can
			// toggle it back in handleIntentExtras.
			if (filter != null) {
				// This overwrites the boolean flag that buildServiceIntent put under the same key.
				intent.putExtra(extra, filter);
			}

			if (titleId != -1) {
				getProgressHelper().setMessageRes(titleId).show2();
			}

			startService(intent);
		} else {
			CrashUtil.reportMessage("intent is null");
		}
	}

	private Intent buildServiceIntent(String extra, boolean atEnd) {
		KulaStateManager.KulaState kulaState = KulaStateManager.getInstance().getState();

		// Filter, section and refresh requests clear the selection so they take the sections
		// branch below. An at-end request advances the position only when a selection exists, so
		// search results page forward.
		if (!"com.m039.kula.activity.extra.search".equals(extra)) {
			if ("com.m039.kula.activity.extra.filter".equals(extra) ||
					"com.m039.kula.activity.extra.section".equals(extra) ||
					"com.m039.kula.activity.extra.refresh".equals(extra)) {
				kulaState.clearSelection();

			} else if ("com.m039.kula.activity.extra.at_end".equals(extra)) {
				if (kulaState.hasSelection()) {
					kulaState.incrementPosition();
				}
			}
		}

		Intent intent = null;
		// A selection in the state sends a search for the selected section at the current
		// position. Otherwise a sections request is built.
		if (kulaState.hasSelection()) {
			intent = ServerService.getSearchIntent(
					this,
					true,
					kulaState.getSelectedSectionId(),
					kulaState.getPosition());
		} else {
			ArrayList<SectionEntity> selectedSections = kulaState.getSelectedSections();

			String category = "";
			// With no selected sections, the category is "rss" when brandEnabled is set; otherwise
			// a RuntimeException is thrown.
			if (selectedSections.size() == 0) {
				if (KApplication.brandEnabled) {
					category = "rss";
				} else {
					throw new RuntimeException("Not supported this operation");
				}
			} else {
				// The category type is taken from the first selected section only.
				category = selectedSections.get(0).getSectionType();
			}

			ArrayList<String> filterNames = kulaState.getFilterList();

			// Only at-end requests send where to continue from. For 20 loaded pages whose last id
			// is 512, they send 512 and 20; every other request sends -1 and 0.
			int itemCount = 0;
			long atId = -1;
			BasePageFragment pageFragment = getPageFragment();
			if (pageFragment != null) {
				PageEntity page = pageFragment.getLastPageEntity();
				if (page != null) {
					atId = page.getId();
				}
				itemCount = pageFragment.getPageCount();
			}

			intent = ServerService.buildSectionsIntent(this,
					true,
					selectedSections,
					category,
					filterNames,
					Long.valueOf(atEnd ? atId : -1),
					atEnd ? itemCount : 0);
		}
		if (intent != null && extra != null) {
			// Sets the request's flag key to true; the result handlers branch on these same keys.
			intent.putExtra(extra, true);
		}
		return intent;
	}

}
