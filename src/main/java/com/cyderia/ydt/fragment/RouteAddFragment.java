/*
 * Builds a form for a new route: the user picks up to three start areas and up to three
 * destination areas through an area dialog, can pick vehicle lengths and models through a car
 * dialog, and submits them. The chosen areas live in mFromAreaList and mToAreaList. Each change
 * rebuilds the matching row of removable area chips and hides that side's add button at three
 * entries. Submission joins the areas into name and code strings, posts them with the round-trip
 * flag, and on success broadcasts a RouteAddEvent over EventBus. onCreateView must run first,
 * because it binds the views and stores the inflater used later for area chips.
 */
package com.cyderia.ydt.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.cyderia.ydt.driver.R;
import com.cyderia.ydt.library.common.store.HistoryStore;
import com.cyderia.ydt.library.common.util.CommonUtils;
import com.cyderia.ydt.library.common.util.Utils;
import com.cyderia.ydt.library.dialog.ChooseAreaDialog;
import com.cyderia.ydt.library.dialog.ChooseCarDialog;
import com.cyderia.ydt.library.dialog.ChooseCarDialog1;
import com.cyderia.ydt.library.event.RouteAddEvent;
import com.cyderia.ydt.library.model.Area;
import com.cyderia.ydt.library.net.ActivityCallback;
import com.cyderia.ydt.library.net.RetrofitJsonBody;
import com.cyderia.ydt.library.statics.BuryPointHelper;
import com.cyderia.ydt.library.statics.DistributionEAddFrequentRoute;
import com.cyderia.ydt.library.ui.BaseFragment;
import com.cyderia.ydt.net.APIGetter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 新建意向线路
 */
public class RouteAddFragment extends BaseFragment {
    /**
     * Start areas in pick order; the add button hides once this reaches three entries, so through
     * the UI it stays at three or fewer.
     */
    private List<Area> mFromAreaList = new ArrayList<>(3);
    private List<Area> mToAreaList = new ArrayList<>(3);
    @BindView(R.id.car_length_model_label) TextView mLengthModelLabel;
    @BindView(R.id.car_length_model_text) TextView mLengthModelText;
    @BindView(R.id.from_btn_group) ViewGroup mFromBtnGroup;
    @BindView(R.id.to_btn_group) ViewGroup mToBtnGroup;
    @BindView(R.id.from_area_group) ViewGroup mFromAreaGroup;
    @BindView(R.id.to_area_group) ViewGroup mToAreaGroup;
    @BindView(R.id.from_to_toggle) CheckBox mFromToCheckbox;
    /**
     * Null until the car dialog reports a selection; submit sends vehicle_length only when this is
     * non-empty.
     */
    private ArrayList<String> mCarLengthList;//选中的车长列表
    private ArrayList<String> mCarModelList;//选中的车型列表
    private LayoutInflater mLayoutInflater;
    public static final int REQUEST_CHOOSE_CAR = 1001;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle b) {
        super.onCreateView(inflater, group, b);
        mLayoutInflater = inflater;
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        View v = inflater.inflate(getLayoutResId(), group, false);
        ButterKnife.bind(this, v);

        // Both area rows start hidden; updateAreaItemsUI shows a row once an area is added to it.
        mFromAreaGroup.setVisibility(View.GONE);
        mToAreaGroup.setVisibility(View.GONE);

        return v;
    }

    @OnClick(R.id.submit_btn)
    public void doSubmit() {
        //提交
        if (Utils.isEmpty(mFromAreaList) || Utils.isEmpty(mToAreaList)) {
            showInfo("请选择出发地和到达地");
            return;
        }

        BuryPointHelper.INSTANCE.buryEvent(DistributionEAddFrequentRoute.INSTANCE);

        HashMap<String, String> params = new HashMap<>();
        String from = "";
        String fromCode = "";
        String to = "";
        String toCode = "";
        // Joins names with '/' and codes with ',' with no trailing separator: for two start areas
        // whose getBottom2 values are A and B and whose codes are 110100 and 310100, from becomes
        // "A/B" and fromCode "110100,310100".
        for (int i = 0; i < mFromAreaList.size(); i++) {
            Area area = mFromAreaList.get(i);
            from += area.getBottom2();
            fromCode += area.getCode();
            if (i < mFromAreaList.size() - 1) {
                from += "/";
                fromCode += ",";
            }
        }
        for (int i = 0; i < mToAreaList.size(); i++) {
            Area area = mToAreaList.get(i);
            to += area.getBottom2();
            toCode += area.getCode();
            if (i < mToAreaList.size() - 1) {
                to += "/";
                toCode += ",";
            }
        }
        params.put("start_place", from);
        params.put("start_place_code", fromCode);
        params.put("to_place", to);
        params.put("to_place_code", toCode);
        // go_back sends the round-trip checkbox as "1" when checked and "0" otherwise.
        params.put("go_back", mFromToCheckbox.isChecked() ? "1" : "0");

        // The length and model keys are left out when nothing is selected, because the lists stay
        // null until the car dialog reports a choice.
        if (Utils.isNotEmpty(mCarLengthList)) {
            params.put("vehicle_length", Utils.join(mCarLengthList, ","));
        }

        if (Utils.isNotEmpty(mCarModelList)) {
            params.put("car_model", Utils.join(mCarModelList, ","));
        }

        showLoading();
        // The callback is tied to getSafeActivity(). Loading is hidden on both outcomes. Only
        // success posts RouteAddEvent, which RouteFragment listens for to reload its routes when
        // it is not already showing the list.
        APIGetter.getSoulAPI().addRoute(RetrofitJsonBody.create().addAll(params).build()).enqueue(new ActivityCallback<JsonElement>(getSafeActivity()) {
            @Override
            public void onData(JsonElement result) {
                hideLoading();
                showInfo("添加线路成功");
                EventBus.getDefault().post(new RouteAddEvent());
            }

            @Override
            public void onFail(String error) {
                hideLoading();
                showError(error);
            }
        });
    }

    @OnClick(R.id.choose_car_type_text)
    public void chooseCarType() {
        //选择车长车型
        ChooseCarDialog1 chooseDialog = ChooseCarDialog1.newInstance(mCarLengthList, mCarModelList);
        chooseDialog.show(getParentFragmentManager(), ChooseCarDialog.class.getName());
        // The listener is attached after show(). A selection replaces both lists wholesale and
        // refreshes the summary text.
        chooseDialog.setOnSelectedListener(new ChooseCarDialog1.OnSelectedListener() {
            @Override
            public void onSelect(ArrayList<String> lengthList, ArrayList<String> modelList) {
                mCarLengthList = lengthList;
                mCarModelList = modelList;
                updateLengthModelUI(mCarLengthList, mCarModelList);
            }
        });
    }

    /**
     * Appends the picked area to the start or destination list and shows that row. It hides the
     * add button once the list reaches three, so no more areas can be added; below three the
     * button stays visible.
     */
    private void updateArealUI(final Area area, final boolean forStart) {
        if (forStart) {
            mFromAreaGroup.setVisibility(View.VISIBLE);
            mFromAreaList.add(area);
            if (mFromAreaList.size() >= 3) {
                mFromBtnGroup.setVisibility(View.GONE);
            } else {
                mFromBtnGroup.setVisibility(View.VISIBLE);
            }
            updateAreaItemsUI(forStart, mFromAreaGroup, mFromAreaList);
        } else {
            mToAreaGroup.setVisibility(View.VISIBLE);
            mToAreaList.add(area);
            if (mToAreaList.size() >= 3) {
                mToBtnGroup.setVisibility(View.GONE);
            } else {
                mToBtnGroup.setVisibility(View.VISIBLE);
            }
            updateAreaItemsUI(forStart, mToAreaGroup, mToAreaList);
        }
    }

    /**
     * Rebuilds a row from scratch: it removes all chips and inflates one chip per area in list
     * order, so the row mirrors the list. An empty list hides the row instead.
     */
    private void updateAreaItemsUI(final boolean forStart, final ViewGroup mAreaGroup, final List<Area> areaList) {
        if (Utils.isEmpty(areaList)) {
            mAreaGroup.setVisibility(View.GONE);
        } else {
            mAreaGroup.setVisibility(View.VISIBLE);
            mAreaGroup.removeAllViews();
            for (Area area : areaList) {
                mAreaGroup.addView(createAreaItemView(forStart, mAreaGroup, area));
            }
        }
    }

    /**
     * Inflates one chip showing the area's getBottom2 text. Its remove button drops that area from
     * the matching list and shows the add button again, since a slot is now free. It then rebuilds
     * the row, which hides the row when the last area is removed.
     */
    private View createAreaItemView(final boolean forStart, final ViewGroup mAreaGroup, final Area area) {
        View v = mLayoutInflater.inflate(R.layout.item_area_select, mAreaGroup, false);
        TextView nameText = v.findViewById(R.id.area_name_text);
        TextView removeBtn = v.findViewById(R.id.remove_btn);
        nameText.setText(area.getBottom2());
        removeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (forStart) {
                    mFromAreaList.remove(area);
                    mFromBtnGroup.setVisibility(View.VISIBLE);
                    updateAreaItemsUI(forStart, mAreaGroup, mFromAreaList);
                } else {
                    mToAreaList.remove(area);
                    mToBtnGroup.setVisibility(View.VISIBLE);
                    updateAreaItemsUI(forStart, mAreaGroup, mToAreaList);
                }
            }
        });
        return v;
    }

    /**
     * With no lengths and no models, restores the placeholder text and the optional label.
     * Otherwise it shows CommonUtils' summary of both lists and hides the label with INVISIBLE,
     * which keeps the label's space in the layout.
     */
    private void updateLengthModelUI(List<String> lengthList, List<String> modelList) {
        if (Utils.isEmpty(lengthList) && Utils.isEmpty(modelList)) {
            mLengthModelText.setText("订阅车长和车型");
            mLengthModelLabel.setVisibility(View.VISIBLE);
            mLengthModelLabel.setText("（选填）");
        } else {
            mLengthModelText.setText(CommonUtils.getLengthModeStr(lengthList, modelList));
            mLengthModelLabel.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Both add buttons share this handler; the view id decides whether the picked area goes to the
     * start list or the destination list.
     */
    @OnClick({R.id.from_btn_group, R.id.to_btn_group})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.from_btn_group:
                addPlace(true);
                break;
            case R.id.to_btn_group:
                addPlace(false);
                break;
        }
    }

    /**
     * Each pick updates the list and row first, then records the area code under the
     * route_area_history_list history key.
     */
    private void addPlace(final boolean forStart) {
        ChooseAreaDialog chooseAreaDialog = ChooseAreaDialog.newInstance("出发地和到达地", null, ChooseAreaDialog.FROM_ROUTE_ADD);
        chooseAreaDialog.setOnSelectListener(new ChooseAreaDialog.OnSelectedListener() {
            @Override
            public void onSelect(Area area) {
                updateArealUI(area, forStart);
                HistoryStore.get().addHistoryItem("route_area_history_list", area.getCode());
            }
        });
        showDialogFragment(getParentFragmentManager(), chooseAreaDialog);
    }

    /**
     * onCreateView inflates the layout returned here, so an override can supply another layout
     * that has the same view ids.
     */
    protected int getLayoutResId() {
        return R.layout.fragment_route_add;
    }
}
