/*
 * Picks destination areas in a shadow popup. ButterKnife binds the area list and submit button
 * when the popup is created. Submitting closes the popup, reports the selection through
 * IOrderFilter.onToChange and adds the first area's code under the same history key the start-area
 * popup uses.
 */
package com.cyderia.ydt.library.ui.widget;

import android.content.Context;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.common.store.HistoryStore;
import com.cyderia.ydt.library.common.util.Utils;
import com.cyderia.ydt.library.fragment.IOrderFilter;
import com.cyderia.ydt.library.model.Area;
import com.cyderia.ydt.library.model.AreaData;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.ArrayList;
import java.util.List;

public class OrderToPlaceView extends PartShadowPopupView {
	private IOrderFilter mIOrderFilter;
	@BindView(R.id.multi_area_layout)
	MultiAreaLayout multiAreaLayout;
	private ArrayList<Area> mAreaList;

	/**
	 * Bound to the submit button in onCreate; an empty selection falls back to one whole-country
	 * area, so get(0) below always has an element.
	 */
	@OnClick(R.id.submit_btn)
	public void onClick() {
		List<Area> selectList = multiAreaLayout.getSelectList();
		if (Utils.isEmpty(selectList)) {
			selectList = new ArrayList<>(1);
			selectList.add(AreaData.createWholeCountryArea());
		}

		mAreaList = new ArrayList<>(selectList);

		if (isShow()) {
			dismiss();
		}

		mIOrderFilter.onToChange(mAreaList, true);
		HistoryStore.get().addHistoryItem("order_search_area_history_list", mAreaList.get(0).getCode(), 4);
	}

	public OrderToPlaceView(IOrderFilter filter, Context context, ArrayList<Area> toArea) {
		super(context);

		mIOrderFilter = filter;
		mAreaList = toArea == null ? new ArrayList<>() : toArea;
	}

	@Override
	protected int getImplLayoutId() {
		return R.layout.layout_order_to_place;
	}

	@Override
	protected void onCreate() {
		super.onCreate();

		// Must run before multiAreaLayout is used below; until then that field is null.
		ButterKnife.bind(this);

		// The passed areas are preselected only when the search-area history already has entries.
		if (HistoryStore.get().isNotEmpty("order_search_area_history_list")) {
			multiAreaLayout.setSelectList(mAreaList);
		}

	}

	@Override
	protected void onShow() {
		super.onShow();
	}
}
