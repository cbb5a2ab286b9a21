/*
 * Shows a province, city and district breadcrumb above a grid of areas and an optional history
 * grid, letting the user pick one departure or arrival area. XML attributes choose the prompt
 * wording and whether history is read. Area data arrives asynchronously from AreaManager and is
 * handed to the adapter, whose listener redraws the breadcrumb after each change. Grid taps,
 * history taps and the back control all go through the adapter, which owns the path and the
 * selection; this layout only reads them back to update its labels and report the result.
 */
package com.cyderia.ydt.library.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.R2;
import com.cyderia.ydt.library.common.store.HistoryStore;
import com.cyderia.ydt.library.common.util.Utils;
import com.cyderia.ydt.library.model.Area;
import com.cyderia.ydt.library.model.AreaData;
import com.cyderia.ydt.library.net.APICallback;
import com.cyderia.ydt.library.service.AreaManager;

import java.util.ArrayList;
import java.util.List;

public class MultiAreaLayout extends FrameLayout {
    //是否用于选择出发地
    private boolean mFroStart;

    //是否显示历史区域信息
    private boolean mHistory;

    private String mHistoryKey;
    private List<Area> mHistoryList;
    /**
     * Created the first time a non-empty history list is shown.
     */
    private ArrayAdapter mHistoryAdapter;

    private LayoutInflater mLayoutInflater;

    private MultiAreaAdapter mAreaAdapter;
    @BindView(R2.id.province_text)
    TextView mProvinceText;
    @BindView(R2.id.city_text)
    TextView mCityText;
    @BindView(R2.id.distinct_text)
    TextView mDistinctText;
    @BindView(R2.id.grid_view)
    GridView mGridView;
    @BindView(R2.id.history_layout)
    ViewGroup mHistoryLayout;
    @BindView(R2.id.history_view)
    WrappingGridView mHistoryView;
    @BindView(R2.id.history_label)
    TextView mHistoryLabel;

    public MultiAreaLayout(Context context) {
        super(context);
        initView(context, null, 0, 0);
        // Only this constructor loads data directly; views inflated from XML start loading in
        // onFinishInflate instead.
        loadData();
    }

    public MultiAreaLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0, 0);
    }

    public MultiAreaLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr, 0);
    }

    public MultiAreaLayout(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr,
                          int defStyleRes) {
        mLayoutInflater = LayoutInflater.from(context);
        // Attaching to this layout makes the inflated views its children, which ButterKnife.bind
        // then finds by id.
        mLayoutInflater.inflate(R.layout.widget_multi_area, this, true);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MultiAreaLayout,
                defStyleAttr, defStyleRes);
        mFroStart = typedArray.getBoolean(R.styleable.MultiAreaLayout_forStart, true);
        mHistory = typedArray.getBoolean(R.styleable.MultiAreaLayout_showHistory, false);
        typedArray.recycle();
        ButterKnife.bind(this);
        mAreaAdapter = MultiAreaAdapter.newInstance(getContext());
        // Each adapter change, including the initial data load, redraws the breadcrumb through
        // this listener.
        mAreaAdapter.setOnItemSelectedListner(() -> updateNavUI());
        mGridView.setAdapter(mAreaAdapter);
        mGridView.setOnItemClickListener((adapterView, view, i, l) ->
                mAreaAdapter.selectItem(i));
        mHistoryView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // History rows hold Area objects, so picking one navigates the main grid the same
                // way a grid tap does.
                Area area = (Area) mHistoryAdapter.getItem(i);
                mAreaAdapter.selectItem(area);
            }
        });

                mHistoryLabel.setText(mFroStart ? "历史出发地" : "历史到达地");
                // History is read only when showHistory is set; a null list hides the history
                // section.
                mHistoryList = mHistory ? getAreaHistoryList() : null;
                updateHistoryUI();
            }

        private void resetBreadCrumbUI() {
            mProvinceText.setText(mFroStart ? "选择出发地" : "选择到达地");
            mCityText.setVisibility(INVISIBLE);
            mDistinctText.setVisibility(INVISIBLE);
        }
    /**
     * Works from the adapter's path area: with no adapter, no path, or a province that cannot be
     * found, the breadcrumb falls back to the initial prompt.
     */
    private void updateNavUI() {
        if (mAreaAdapter == null) {
            resetBreadCrumbUI();
            return;
        }
        if (mAreaAdapter.getPathArea() == null) {
            resetBreadCrumbUI();
            return;
        }
        Area pathArea = mAreaAdapter.getPathArea();
        Area provinceArea = mAreaAdapter.getArea(pathArea.getProvCode());
        Area cityArea = mAreaAdapter.getArea(pathArea.getCityCode());
        if (provinceArea == null) {
            resetBreadCrumbUI();
            return;
        }
        mProvinceText.setText(provinceArea.getShortName());
        // A city whose code equals its province's code is treated as a directly governed city, so
        // the city slot prompts for a district and the district slot is hidden.
        if (cityArea != null && cityArea.getCode().equals(provinceArea.getCode())) {
            //这就是用户选择直辖市的情况
            updateNavUIForDirectlyCity();
        } else {
            updateNavUI(pathArea);
        }
    }

    private void updateNavUIForDirectlyCity() {
        mCityText.setVisibility(VISIBLE);
        mCityText.setText("请选择区");
        mCityText.setTextColor(getResources().getColor(R.color.colorAccent));
        mDistinctText.setVisibility(INVISIBLE);
    }

    /**
     * With no city known, the city slot prompts for a city; otherwise it shows the city name in
     * normal color and the district slot prompts for a district in the accent color.
     */
    private void updateNavUI(Area pathArea) {
        Area cityArea = mAreaAdapter.getArea(pathArea.getCityCode());
        if (cityArea == null) {
            mCityText.setVisibility(VISIBLE);
            mCityText.setText("请选择市");
            mCityText.setTextColor(getResources().getColor(R.color.colorAccent));
            mDistinctText.setVisibility(INVISIBLE);
        } else {
            mCityText.setVisibility(VISIBLE);
            mCityText.setText(cityArea.getShortName());
            mCityText.setTextColor(getResources().getColor(R.color.color_normal_text));
            mDistinctText.setVisibility(VISIBLE);
            mDistinctText.setTextColor(getResources().getColor(R.color.colorAccent));
            mDistinctText.setText("请选择区");
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child views exist at this point, so XML-inflated instances start loading here.
        loadData();
    }

    private void loadData() {
        // On failure nothing changes and the grid stays empty; on success the top-level list fills
        // the adapter.
        AreaManager.get(getContext()).loadData(new APICallback<AreaData>() {
            @Override
            public void onFail(String errorMessage) {
            }

            @Override
            public void onData(AreaData areaData) {
                List<Area> areaList = areaData.getFirstList(true);
                mAreaAdapter.initData(areaList, areaData);
            }
        });
    }

    private ArrayList<Area> getAreaHistoryList() {
        // Stored codes are resolved through AreaManager; codes it cannot resolve are dropped, and
        // null comes back when nothing is stored.
        List<String> keyList = HistoryStore.get().getHistoryItems("order_search_area_history_list");
        if (Utils.isEmpty(keyList)) return null;
        ArrayList<Area> areaList = new ArrayList<>();
        for (String key : keyList) {
            Area area = AreaManager.get(getContext()).getArea(key);
            if (area != null) areaList.add(area.cloneArea().cloneArea());
        }
        return areaList;
    }

    private void updateHistoryUI() {
        if (Utils.isEmpty(mHistoryList)) {
            mHistoryLayout.setVisibility(GONE);
            return;
        }
        mHistoryLayout.setVisibility(VISIBLE);
        // The adapter wraps the list object present when it was created; later calls only tell it
        // to redraw.
        if (mHistoryAdapter == null) {
            mHistoryAdapter = new ArrayAdapter(getContext(), R.layout.item_dict, 0, mHistoryList);
            mHistoryView.setAdapter(mHistoryAdapter);
        } else {
            mHistoryAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R2.id.back_text)
    public void back2Top() {
        if (mAreaAdapter != null) {
            mAreaAdapter.back2Top();
            updateNavUI();
        }
    }

    /**
     * Holds at most one area, the adapter's current selection, or nothing.
     */
    public ArrayList<Area> getSelectList() {
        ArrayList<Area> selectList = new ArrayList<>();
        if (mAreaAdapter.getSelectArea() != null) {
            selectList.add(mAreaAdapter.getSelectArea());
        }
        return selectList;
    }

    public void setSelectList(ArrayList<Area> selectList) {
        // Only the first entry is applied, and the argument must not be null.
        if (mAreaAdapter != null && selectList.size() > 0) {
            mAreaAdapter.selectItem(selectList.get(0));
        }
    }
}
