/*
 * Lets the user pick areas from a grid, with a breadcrumb row above it and a strip of chips
 * showing the current selection. The constructor inflates the layout and binds the views.
 * onFinishInflate then asks AreaManager for the area data, and when it arrives a CityAreaAdapter
 * is built over the grid. A grid tap clears any existing selection before selecting the tapped
 * item and refreshing the breadcrumb. The adapter's selection listener and the chip taps both
 * redraw the chip strip. mAreaAdapter stays null until loading succeeds, so a selection set
 * earlier is held in mPendingSelectList and handed over when the adapter is created.
 */
package com.cyderia.ydt.library.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.R2;
import com.cyderia.ydt.library.common.util.Utils;
import com.cyderia.ydt.library.model.Area;
import com.cyderia.ydt.library.model.AreaData;
import com.cyderia.ydt.library.net.APICallback;
import com.cyderia.ydt.library.service.AreaManager;
import com.nex3z.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class CityAreaLayout extends FrameLayout {


    @BindView(R2.id.province_text)
    TextView mProvinceText;
    @BindView(R2.id.city_text)
    TextView mCityText;
    @BindView(R2.id.distinct_text)
    TextView mDistinctText;

    @BindView(R2.id.grid_view)
    GridView mGridView;

    @BindView(R2.id.choosed_layout)
    ViewGroup mChoosedLayout;

    @BindView(R2.id.choosed_group)
    FlowLayout mChoosedGroup;

    @BindView(R2.id.choosed_label)
    TextView mChoosedLabel;

    private LayoutInflater mLayoutInflater;
    private CityAreaAdapter mAreaAdapter;
    /**
     * Selection supplied through setSelectList before the adapter exists; it is set back to null
     * once the adapter has taken it.
     */
    private ArrayList<Area> mPendingSelectList;

    public CityAreaLayout(Context context) {
        super(context);
        initView(context, null, 0, 0);
    }

    public CityAreaLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0, 0);
    }

    public CityAreaLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr, 0);
    }

    public CityAreaLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Inflating with attachToRoot true puts the bound ids under this view. ButterKnife.bind must
     * come after the inflate, because the binding requires each view to exist.
     */
    private void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        mLayoutInflater = LayoutInflater.from(context);
        mLayoutInflater.inflate(R.layout.widget_city_area, this, true);
        ButterKnife.bind(this);
        // When anything is already selected, the selection is cleared and the chips redrawn before
        // selectItem runs, so each tap starts from an empty selection.
        mGridView.setOnItemClickListener((parent, view, position, id) -> {
            if (mAreaAdapter != null) {
                if (mAreaAdapter.getSelectList().size() >= 1) {
                    mAreaAdapter.removeAllSelect();
                    updateChoosedUI(mAreaAdapter.getSelectList());
                }
                mAreaAdapter.selectItem(position);
                updateBreadCrumbUI();
            }
        });
        mChoosedLabel.setText("已选择地区");
        // The adapter is still null at this point, so the breadcrumb shows only the prompt with
        // city and district hidden, and the chip section is hidden.
        updateBreadCrumbUI();
        updateChoosedUI(null);
    }

    /**
     * Shows one of three levels taken from the adapter's path area. With no adapter or no province
     * code, only the prompt shows. With a province but no city, it shows the province name plus an
     * accent-coloured city prompt. With a city, it shows the city name in normal colour and an
     * accent-coloured district prompt; the district text only ever shows that prompt.
     */
    private void updateBreadCrumbUI() {
        if (mAreaAdapter == null) {
            mProvinceText.setText("选择地区");
            mCityText.setVisibility(INVISIBLE);
            mDistinctText.setVisibility(INVISIBLE);
            return;
        }
        Area pathArea = mAreaAdapter.getPathArea();
        if (pathArea == null || Utils.isEmpty(pathArea.getProvCode())) {
            mProvinceText.setText("选择地区");
            mCityText.setVisibility(INVISIBLE);
            mDistinctText.setVisibility(INVISIBLE);
            return;
        }

        Area provinceArea = mAreaAdapter.getArea(pathArea.getProvCode());
        mProvinceText.setText(provinceArea.getShortName());
        // The colour is reset on both branches because the same TextView alternates between prompt
        // and name.
        if (Utils.isEmpty(pathArea.getCityCode())) {
            mCityText.setVisibility(VISIBLE);
            mCityText.setText("请选择市");
            mCityText.setTextColor(getResources().getColor(R.color.colorAccent));

            mDistinctText.setVisibility(INVISIBLE);
            return;
        } else {
            Area cityArea = mAreaAdapter.getArea(pathArea.getCityCode());
            mCityText.setVisibility(VISIBLE);
            mCityText.setText(cityArea.getShortName());
            mCityText.setTextColor(getResources().getColor(R.color.color_normal_text));
            mDistinctText.setVisibility(VISIBLE);
            mDistinctText.setTextColor(getResources().getColor(R.color.colorAccent));
            mDistinctText.setText("请选择区");
        }

    }

    /**
     * Android calls onFinishInflate only after inflating from XML, so an instance created with new
     * in code never starts loading.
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
                List<Area> areaList = areaData.getFirstList(true);
                mAreaAdapter = new CityAreaAdapter(getContext(), mGridView, areaList, areaData);
                mGridView.setAdapter(mAreaAdapter);
                // The pending list is handed over once and nulled, so getSelectList reads the
                // adapter from then on.
                if (mPendingSelectList != null) {
                    mAreaAdapter.setSelectList(mPendingSelectList);
                    mPendingSelectList = null;
                }
                mAreaAdapter.setOnItemSelectedListner(new CityAreaAdapter.OnItemSelectedListner() {
                    @Override
                    public void onSelected(ArrayList<Area> items) {
                        updateChoosedUI(items);
                    }
                });
            }

            @Override
            public void onFail(String errorMsg) {

            }
        });
    }

    /**
     * Rebuilds the chip strip from scratch on every call. An empty list, including the null passed
     * during init, hides the whole section.
     */
    private void updateChoosedUI(ArrayList<Area> items) {
        mChoosedGroup.removeAllViews();
        if (Utils.isEmpty(items)) {
            mChoosedLayout.setVisibility(GONE);
            return;
        }
        mChoosedLayout.setVisibility(VISIBLE);
        for (Area item : items) {
            mChoosedGroup.addView(createSelectedItemView(item, mChoosedGroup));
        }

    }

    /**
     * Tapping a chip removes its area from the adapter's selection, then redraws the strip from
     * the adapter's list rather than from the old one.
     */
    private View createSelectedItemView(final Area item, FlowLayout parent) {
        TextView textView = (TextView) mLayoutInflater.inflate(R.layout.item_area_select2, parent, false);
        textView.setText(item.getShortName());
        textView.setOnClickListener(v -> {
            mAreaAdapter.removeSelect(item);
            updateChoosedUI(mAreaAdapter.getSelectList());
        });
        return textView;
    }

    @OnClick(R2.id.back_text)
    public void back2Top() {
        if (mAreaAdapter != null) {
            mAreaAdapter.back2Top();
            updateBreadCrumbUI();
        }
    }

    /**
     * Before loading finishes, it returns the pending list as is, or a new empty list when nothing
     * is pending.
     */
    public ArrayList<Area> getSelectList() {
        if (mAreaAdapter == null)
            return mPendingSelectList != null ? mPendingSelectList : new ArrayList<>();
        return mAreaAdapter.getSelectList();
    }

    /**
     * Before the adapter exists, the chip strip shows this list and it is kept until the adapter is
     * created, which then receives it.
     */
    public void setSelectList(ArrayList<Area> selectedList) {
        if (mAreaAdapter != null)
            mAreaAdapter.setSelectList(selectedList);
        else
            mPendingSelectList = selectedList;
        // The chips are drawn from the argument itself, so they show even before the adapter
        // exists.
        updateChoosedUI(selectedList);
    }
}
