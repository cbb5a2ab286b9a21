/*
 * Area picker built from a breadcrumb row, a grid of areas, a back link and a history list, all
 * inflated into this frame. Area data loads asynchronously once the layout is inflated from XML,
 * and only then is the grid's SingleAreaAdapter created. Grid clicks go to the adapter, and then
 * the breadcrumb is redrawn and the selection is pushed into history. History is kept as a JSON
 * list of at most 7 areas, stored under one key for start and another for destination. setForStart
 * picks the key and loads the list. A selection given before the data arrives is held and applied
 * when the adapter is created.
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

import com.alibaba.fastjson.JSON;
import com.cyderia.ydt.library.LibApp;
import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.R2;
import com.cyderia.ydt.library.common.store.CommonStore;
import com.cyderia.ydt.library.common.util.LogUtils;
import com.cyderia.ydt.library.common.util.Utils;
import com.cyderia.ydt.library.model.Area;
import com.cyderia.ydt.library.model.AreaData;
import com.cyderia.ydt.library.net.APICallback;
import com.cyderia.ydt.library.service.AreaManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SingleAreaLayout extends FrameLayout {

    /**
     * Null until the area data arrives; most methods check for this.
     */
    private SingleAreaAdapter mAreaAdapter;
    @BindView(R2.id.province_text)
    TextView mProvinceText;
    @BindView(R2.id.city_text)
    TextView mCityText;
    @BindView(R2.id.distinct_text)
    TextView mDistinctText;

    @BindView(R2.id.grid_view)
    GridView mGridView;

    @BindView(R2.id.back_text)
    TextView backText;

    @BindView(R2.id.history_layout)
    ViewGroup mHistoryLayout;
    @BindView(R2.id.history_view)
    WrappingGridView mHistoryView;

    @BindView(R2.id.history_label)
    TextView mHistoryLabel;


    @BindView(R2.id.choosed_layout)
    ViewGroup mChoosedLayout;

    private LayoutInflater mLayoutInflater;

    /**
     * Picks the titles, the history label and the history storage key; it defaults to true from
     * the forStart attribute.
     */
    private boolean mFroStart;
    private boolean mHistory;

    /**
     * Backing list of mHistoryAdapter; it is null until initHistory runs, and most recent areas
     * come first.
     */
    private List<Area> mHistoryList;
    private String mHistoryKey;
    private ArrayAdapter mHistoryAdapter;

    /**
     * Preselection kept so it can be applied to an adapter created later.
     */
    private Area mSelectedArea;

    public SingleAreaLayout(Context context) {
        super(context);
        initView(context, null, 0, 0);
    }

    public SingleAreaLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0, 0);
    }

    public SingleAreaLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr, 0);
    }

    public SingleAreaLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * The layout must be inflated with attachToRoot true before ButterKnife.bind, because bind
     * looks the child views up on this layout and throws for any that are missing.
     */
    private void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        mLayoutInflater = LayoutInflater.from(context);
        mLayoutInflater.inflate(R.layout.widget_multi_area, this, true);

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.MultiAreaLayout, defStyleAttr, defStyleRes);
        mFroStart = attributes.getBoolean(R.styleable.MultiAreaLayout_forStart, true);
        mHistory = attributes.getBoolean(R.styleable.MultiAreaLayout_showHistory, false);
        attributes.recycle();

        ButterKnife.bind(this);

        mHistoryView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores clicks before history is loaded and positions past the list's end.
                if (mHistoryList == null || position > mHistoryList.size() - 1) {
                    return;
                }

                Area area = mHistoryList.get(position);
                if (mAreaAdapter != null && area != null) {
                    // Rebuilds the grid around the chosen area; unlike a grid click, this does not
                    // reorder or save history.
                    mAreaAdapter.selectItem(area);
                }

                updateBreadCrumbUI();
            }
        });

        // selectItem must run first so that the breadcrumb reads the new path and saveHistory
        // reads the new selection.
        mGridView.setOnItemClickListener((parent, view, position, id) -> {

            if (mAreaAdapter != null) {
                mAreaAdapter.selectItem(position);
                updateBreadCrumbUI();
                saveHistory();
            }
        });

        updateBreadCrumbUI();
        mChoosedLayout.setVisibility(GONE);
    }

    /**
     * Shows one of three states. With no path or province it shows only the title. With a province
     * but no city it shows the province and a city prompt. With a city it shows province, city and
     * a district prompt. The back link is visible only in the last two states.
     */
    private void updateBreadCrumbUI() {
        String startTitle = "选择出发地";
        String destTitle = "选择到达地";

        if (mAreaAdapter == null) {
            mProvinceText.setText(mFroStart ? startTitle : destTitle);
            mCityText.setVisibility(View.INVISIBLE);
            mDistinctText.setVisibility(View.INVISIBLE);
            backText.setVisibility(View.GONE);
            return;
        }

        Area pathArea = mAreaAdapter.getPathArea();
        String provinceTitle = mFroStart ? startTitle : destTitle;

        if (pathArea == null || Utils.isEmpty(pathArea.getProvCode())) {
            mProvinceText.setText(provinceTitle);
            mCityText.setVisibility(View.INVISIBLE);
            mDistinctText.setVisibility(View.INVISIBLE);
            backText.setVisibility(View.GONE);
            return;
        }

        Area provArea = mAreaAdapter.getArea(pathArea.getProvCode());
        mProvinceText.setText(provArea.getShortName());

        // A path without a city code means the grid is listing a province's cities.
        if (Utils.isEmpty(pathArea.getCityCode())) {

            mCityText.setVisibility(View.VISIBLE);
            mCityText.setText("请选择市");

            mCityText.setTextColor(getResources().getColor(R.color.colorAccent));

            mDistinctText.setVisibility(View.INVISIBLE);
            backText.setVisibility(View.VISIBLE);
        } else {

            Area cityArea = mAreaAdapter.getArea(pathArea.getCityCode());

            mCityText.setVisibility(View.VISIBLE);
            mCityText.setText(cityArea.getShortName());
            mCityText.setTextColor(getResources().getColor(R.color.color_normal_text));

            mDistinctText.setVisibility(View.VISIBLE);
            mDistinctText.setTextColor(getResources().getColor(R.color.colorAccent));
            mDistinctText.setText("请选择区");

            backText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs only when this layout is inflated from XML, so that is the only way area data gets
     * loaded.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        loadData();
    }

    private void loadData() {
        AreaManager.get(getContext()).loadData(new APICallback<AreaData>() {
            @Override
            public void onData(AreaData areaData) {
                // The top level lists the level-1 areas; the grid is passed in so the adapter can
                // clear its choices when the list changes.
                mAreaAdapter = new SingleAreaAdapter(getContext(), mGridView, areaData.getAreaList(1), areaData);

                // The path is still null here, so the title-only breadcrumb set in initView still
                // matches.
                mAreaAdapter.setSelectItem(mSelectedArea);

                mGridView.setAdapter(mAreaAdapter);
            }

            @Override
            public void onFail(String message) {
                // On failure the adapter stays null, so the grid click and back handlers do
                // nothing.
                LogUtils.e(LibApp.TAG, message);
            }
        });
    }

    /**
     * Loads the history for the current direction. Unparsable JSON clears the stored value and
     * gives an empty list. Stored lists are trimmed to the first 7 entries. The adapter is reset
     * so updateHistoryUI binds a new one to the new list.
     */
    private void initHistory() {
        if (mFroStart) {
            mHistoryKey = "start_list";
        } else {
            mHistoryKey = "to_list";
        }

        mHistoryList = null;
        mHistoryAdapter = null;
        String json = CommonStore.get().getStringPreference(mHistoryKey, null);
        if (json != null) {
            try {
                mHistoryList = JSON.parseArray(json, Area.class);
            } catch (Exception e) {
                e.printStackTrace();
                CommonStore.get().saveStringPreference(mHistoryKey, null);
            }
        }

        if (mHistoryList == null) {
            mHistoryList = new ArrayList<>();
        } else {
            while (mHistoryList.size() > 7) {
                mHistoryList.remove(mHistoryList.size() - 1);
            }
        }
    }

    private void updateHistoryUI() {
        mHistoryLabel.setText(mFroStart ? "历史出发地" : "历史到达地");


        // Hides the whole history section while there is nothing to show.
        if (Utils.isEmpty(mHistoryList)) {
            mHistoryLayout.setVisibility(GONE);
            return;
        } else {
            mHistoryLayout.setVisibility(VISIBLE);
        }

        if (mHistoryAdapter == null) {
            mHistoryAdapter = new ArrayAdapter<Area>(getContext(), R.layout.item_dict, 0, mHistoryList);
            mHistoryView.setAdapter(mHistoryAdapter);
        } else {
            // The adapter shares mHistoryList, so a notify is enough after saveHistory changes the
            // list.
            mHistoryAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Does nothing until setForStart has run initHistory, or when the click only descended and
     * left no selection. The selection moves to the front, with any entry of the same code removed
     * first, and the list is trimmed to 7. For example, picking B from [A, B, C] gives [B, A, C].
     */
    private void saveHistory() {
        if (mAreaAdapter == null || mHistoryList == null || mHistoryKey == null) {
            return;
        }

        Area newHistoryArea = mAreaAdapter.getSelectArea();
        if (newHistoryArea == null) {
            return;
        }

        Area cloneArea = newHistoryArea.cloneArea();

        // Head items are stored with their short name as the head name.
        if(cloneArea.isHead()){
            cloneArea.setHeadName(cloneArea.getShortName());
        }

        for (Iterator<Area> it = mHistoryList.iterator(); it.hasNext(); ) {
            Area f = it.next();
            if (cloneArea.getCode().equals(f.getCode())) {
                it.remove();
            }
        }

        mHistoryList.add(0, cloneArea);

        while (mHistoryList.size() > 7) {
            mHistoryList.remove(mHistoryList.size() - 1);
        }

        updateHistoryUI();

        try {
            // If serialising fails, the stored history stays as it was, while the list in memory
            // is already updated.
            String json = JSON.toJSONString(mHistoryList);
            CommonStore.get().saveStringPreference(mHistoryKey, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bound to the back link through the generated binding.
     */
    @OnClick(R2.id.back_text)
    public void back2Top() {
        if (mAreaAdapter != null) {
            mAreaAdapter.back2Top();
            updateBreadCrumbUI();
        }
    }

    /**
     * 获取选择好的地址
     */
    public Area getSelectItem() {
        // The adapter must already exist, so this may only be called after the area data has
        // loaded.
        return mAreaAdapter.getSelectArea();
    }

    /**
     * Stored for an adapter created later and applied at once to any existing one; only the
     * checked item changes.
     */
    public void setSelectItem(Area defaultSelectArea) {
        mSelectedArea = defaultSelectArea;
        if (mAreaAdapter != null) {
            mAreaAdapter.setSelectItem(defaultSelectArea);
        }
    }

    /**
     * Refreshes the titles, then reloads and redisplays history for the new direction; history
     * stays off until this is called.
     */
    public void setForStart(boolean forStart) {
        mFroStart = forStart;
        updateBreadCrumbUI();
        initHistory();
        updateHistoryUI();
    }
}
