/*
 * Popup for picking vehicle areas: a CityAreaLayout is seeded with the given selection, and the
 * submit button reports the chosen areas to the listener. When the layout's selection is empty, as
 * Utils.isEmpty judges it, a single whole-country area is reported in its place. The popup closes
 * before the listener is called.
 */
package com.cyderia.ydt.library.ui.widget;

import android.content.Context;
import android.view.View;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.common.util.Utils;
import com.cyderia.ydt.library.model.Area;
import com.cyderia.ydt.library.model.AreaData;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆位置选择
 */
public class CarPlaceView extends PartShadowPopupView {
    private View mAreaLayout;
    private CityAreaLayout multiAreaLayout;
    private ArrayList<Area> mAreaList;
    private final OnPlaceChooseListener mOnPlaceChooseListener;

    public CarPlaceView(OnPlaceChooseListener onPlaceChooseListener, Context context, ArrayList<Area> selectAreas) {
        super(context);
        // A null selection becomes an empty list; a non-null one stays the caller's own list
        // object until the first submit replaces it.
        mAreaList = (selectAreas == null) ? new ArrayList<>() : selectAreas;
        mOnPlaceChooseListener = onPlaceChooseListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_car_place;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        mAreaLayout = findViewById(R.id.area_layout);
        multiAreaLayout = mAreaLayout.findViewById(R.id.multi_area_layout);
        multiAreaLayout.setSelectList(mAreaList);
        View submitView = mAreaLayout.findViewById(R.id.submit_btn);
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Area> areas = multiAreaLayout.getSelectList();
                if (Utils.isEmpty(areas)) {
                    areas = new ArrayList<>(1);
                    areas.add(AreaData.createWholeCountryArea());
                }
                // A fresh copy is stored and passed on, so the listener's list is separate from
                // the layout's selection list.
                mAreaList = new ArrayList<>(areas);
                if (isShow()) {
                    dismiss();
                }
                if (mOnPlaceChooseListener != null) {
                    mOnPlaceChooseListener.onPlaceChoose(mAreaList);
                }
            }
        });
    }

    public interface OnPlaceChooseListener {
        void onPlaceChoose(ArrayList<Area> areaList);
    }

}
