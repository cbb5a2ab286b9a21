/*
 * Picks start areas in a shadow popup holding a multi-select area list with a submit button, a
 * shortcut row that shows one current area, and a prompt that opens location settings when GPS is
 * off. The current area comes from AreaManager's location city when one exists, otherwise from the
 * first entry of area data loaded asynchronously. Submit and the shortcut both close the popup,
 * pass their area list to IOrderFilter.onFromChange and add the first area's code under the shared
 * search-area history key.
 */
package com.cyderia.ydt.library.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyderia.ydt.library.LibApp;
import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.common.store.HistoryStore;
import com.cyderia.ydt.library.common.util.Utils;
import com.cyderia.ydt.library.fragment.IOrderFilter;
import com.cyderia.ydt.library.fragment.OrderFragment;
import com.cyderia.ydt.library.model.Area;
import com.cyderia.ydt.library.model.AreaData;
import com.cyderia.ydt.library.net.APICallback;
import com.cyderia.ydt.library.service.AreaManager;
import com.cyderia.ydt.library.ui.widget.listener.OneClickListener;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.ArrayList;
import java.util.List;

public class OrderStartPlaceView extends PartShadowPopupView {
	private final IOrderFilter mIOrderFilter;
	private View mAreaLayout;
	private MultiAreaLayout multiAreaLayout;
	private ArrayList<Area> mAreaList;
	private LinearLayout llOpenLocation;
	/**
	 * Stays null until a location city or loaded area is found; the shortcut ignores taps while it
	 * is null or empty.
	 */
	ArrayList<Area> curAreaArrayList;
	private OrderFragment orderFragment;
	private TextView tvCurLocation;
	private LocationManager locationManager;

	public OrderStartPlaceView(IOrderFilter filter, Context context, ArrayList<Area> fromArea,
	                           OrderFragment orderFragment) {
		super(context);

		mIOrderFilter = filter;
		// A null argument becomes an empty list, so setSelectList never receives null.
		mAreaList = fromArea == null ? new ArrayList<>() : fromArea;
		this.orderFragment = orderFragment;
	}

	@Override
	protected int getImplLayoutId() {
		return R.layout.layout_order_start_place;
	}

	@Override
	protected void onCreate() {
		super.onCreate();

		mAreaLayout = findViewById(R.id.area_layout);
		multiAreaLayout = mAreaLayout.findViewById(R.id.multi_area_layout);

		llOpenLocation = findViewById(R.id.ll_open_location);
		tvCurLocation = findViewById(R.id.tv_cur_location);

		// Earlier selections are restored only when the search-area history key already has
		// entries.
		if (HistoryStore.get().isNotEmpty("order_search_area_history_list")) {
			multiAreaLayout.setSelectList(mAreaList);
		}

		mAreaLayout.findViewById(R.id.submit_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				List<Area> selectList = multiAreaLayout.getSelectList();
				// An empty selection falls back to a single whole-country area, which guarantees
				// mAreaList.get(0) below has an element.
				if (Utils.isEmpty(selectList)) {
					selectList = new ArrayList<>(1);
					selectList.add(AreaData.createWholeCountryArea());
				}

				// A new list keeps mAreaList separate from the list object returned by
				// getSelectList.
				mAreaList = new ArrayList<>(selectList);

				if (isShow()) {
					dismiss();
				}

				mIOrderFilter.onFromChange(mAreaList, true);
				// Only the first selected area's code is written to history.
				HistoryStore.get().addHistoryItem("order_search_area_history_list", mAreaList.get(0).getCode(), 4);
			}
		});

		// initFromPlaceList builds a fresh list on each call. Null means no location city, so area
		// data is fetched and the shortcut filled in later.
		if (initFromPlaceList() == null) {
			loadData();
		} else {
			curAreaArrayList = initFromPlaceList();
			if (curAreaArrayList.size() > 0) {
				tvCurLocation.setText(curAreaArrayList.get(0).getAreaName());
			}
		}

		tvCurLocation.setOnClickListener(new OneClickListener() {
			@Override
			public void doClick(View v) {
				if (curAreaArrayList == null || curAreaArrayList.isEmpty()) {
					return;
				}

				if (isShow()) {
					dismiss();
				}

				mIOrderFilter.onFromChange(curAreaArrayList, true);
				HistoryStore.get().addHistoryItem("order_search_area_history_list", curAreaArrayList.get(0).getCode(), 4);
			}
		});

		llOpenLocation.setOnClickListener(new OneClickListener() {
			@Override
			public void doClick(View v) {
				if (isShow()) {
					dismiss();
				}

				Intent locationIntent = new Intent();
				locationIntent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
				// With a fragment, the settings screen starts for a result with request code
				// 13155, so the fragment's onActivityResult sees the return; otherwise it starts
				// plainly from the context.
				if (orderFragment != null) orderFragment.startActivityForResult(locationIntent, 13155);
				else getContext().startActivity(locationIntent);
			}
		});

		// Prompt visibility is set once at creation; being public, the method can be called again
		// to refresh it.
		getLocationStatus();
	}

	private ArrayList<Area> initFromPlaceList() {
		Area locationCity = AreaManager.get(getContext()).getLocationCity();
		if (locationCity != null) {
            ArrayList<Area> areas = new ArrayList<>(1);
            areas.add(locationCity);
            return areas;
        } else {
			return null;
        }
	}

	private void loadData() {
		AreaManager.get(getContext()).loadData(new APICallback<AreaData>() {
			@Override
			public void onData(AreaData areaData) {
				// Only the first entry becomes the current area; an empty list leaves the shortcut
				// text unchanged and curAreaArrayList null.
				List<Area> firstList = areaData.getFirstList(true);

				if (firstList.size() > 0) {
					ArrayList<Area> areas = new ArrayList<>();
					areas.add(firstList.get(0));

					curAreaArrayList = areas;
					tvCurLocation.setText(curAreaArrayList.get(0).getAreaName());
				}
			}

			@Override
			public void onFail(String message) {

			}
		});
	}

	/**
	 * 根据GPS是否开启，显示或隐藏开启定位的提示.
	 *
	 */
	public void getLocationStatus() {
		// Only the GPS provider is checked, so the prompt shows whenever GPS is off, whatever the
		// state of other providers.
		locationManager = (LocationManager) LibApp.getApp().getSystemService(LibApp.getApp().LOCATION_SERVICE);
		boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		if (gps) {
			llOpenLocation.setVisibility(View.GONE);
		}else {
			llOpenLocation.setVisibility(View.VISIBLE);
		}
	}
}
