/*
 * Shows a three-column area picker: top-level areas, their sub-areas, and one level below that.
 * Calling setHistoryList starts the load. AreaManager delivers AreaData through a callback, column
 * one is filled (with a leading history row when history exists), and any area given earlier to
 * initArea is then applied. Clicks in column one refill column two and check its first row; clicks
 * in column two refill column three unless the row is a head row. getSelectedItem reads the
 * deepest checked row.
 */
package com.cyderia.ydt.library.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyderia.ydt.library.LibApp;
import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.R2;
import com.cyderia.ydt.library.common.util.LogUtils;
import com.cyderia.ydt.library.common.util.Utils;
import com.cyderia.ydt.library.model.Area;
import com.cyderia.ydt.library.model.AreaData;
import com.cyderia.ydt.library.net.APICallback;
import com.cyderia.ydt.library.service.AreaManager;
import com.cyderia.ydt.library.ui.BaseActivity;
import com.cyderia.ydt.library.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ChooseAreaFragment extends BaseFragment {
    @BindView(R2.id.list_view1)
    ListView mListView1;       //一级行政区划
    @BindView(R2.id.list_view2)
    ListView mListView2;       //二级区域
    @BindView(R2.id.list_view3)
    ListView mListView3;       //三级区域

    private ArrayAdapter<Area> mAdapter1;                //一级行政区划适配器
    private ArrayAdapter<Area> mAdapter2;
    private ArrayAdapter<Area> mAdapter3;
    /**
     * Null until the first successful load; while it is null, updateListView2 and updateListView3
     * do nothing and initArea only stores its argument.
     */
    private AreaData mAreaData;
    /**
     * Holds the area passed to initArea before the data arrived; it is reapplied at the end of
     * each load and is never cleared.
     */
    private Area mPendingArea;

    private BaseActivity mActivity;

    /**
     * Set by setHistoryList; when non-empty it adds a history row to column one and supplies that
     * row's second column.
     */
    private ArrayList<Area> mHistoryList;

    @Override
    public void onAttach(Context context) {
        mActivity = (BaseActivity) context;
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_choose_area, container, false);
        ButterKnife.bind(this, root);
        initViews();
        return root;
    }

    private void loadData() {
        AreaManager areaManager = AreaManager.get(getContext());
        areaManager.loadData(new APICallback<AreaData>() {
            @Override
            public void onData(AreaData data) {
                mAreaData = data;
                // A null reply leaves every column empty and keeps any pending area waiting.
                if (mAreaData == null) {
                    return;
                }
                // setNotifyOnChange(false) avoids a refresh for each added item.
                // notifyDataSetChanged then refreshes once and turns notification back on, which
                // is why each refill switches it off again.
                mAdapter1.setNotifyOnChange(false);
                mAdapter1.addAll(getFirstLevelArea());
                mAdapter1.notifyDataSetChanged();

                // With history present, row 0 is the history row, so it is checked and fills
                // column two before initArea may replace the selection.
                if (Utils.isNotEmpty(mHistoryList)) {
                    mListView1.setItemChecked(0, true);
                    mListView1.setSelection(0);
                    updateListView2(mAdapter1.getItem(0));
                }
                initArea(mPendingArea);
            }

            @Override
            public void onFail(String error) {
                LogUtils.e(LibApp.TAG, error);
            }
        });
    }

    /**
     * For example, with two history areas and N top-level areas the column holds N+1 rows, with
     * the history row first.
     */
    private List<Area> getFirstLevelArea() {
        List<Area> r = new ArrayList<>();
        if (Utils.isNotEmpty(mHistoryList)) {
            r.add(AreaData.createNormalUseArea());
        }
        r.addAll(mAreaData.getAreaList(1));
        return r;
    }

    private List<Area> getSecondLevelArea(Area area) {
        // A row named 常用 stands for history, so its second column is mHistoryList rather than
        // sub-areas.
        if ("常用".equals(area.getAreaName())) {
            return mHistoryList;
        }
        return mAreaData.getSubList(area);
    }

    private void initViews() {
        mAdapter1 = new ArrayAdapter<>(getSafeActivity(), R.layout.item_goods);
        mListView1.setAdapter(mAdapter1);

        mAdapter2 = new ArrayAdapter<>(getSafeActivity(), R.layout.item_goods2);
        mListView2.setAdapter(mAdapter2);

        mAdapter3 = new ArrayAdapter<>(getSafeActivity(), R.layout.item_goods2);
        mListView3.setAdapter(mAdapter3);

        //行政区划listview
        mListView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Area area = mAdapter1.getItem(position);
                if (area == null) {
                    return;
                }
                // Both lower columns lose their checked rows before column two is refilled. Column
                // three ends up hidden because updateListView2 passes null on to updateListView3.
                mListView2.clearChoices();
                mListView3.clearChoices();
                updateListView2(area);
                mListView2.setItemChecked(0, true);
                mListView2.setSelection(0);
            }
        });

        mListView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Area area2 = mAdapter2.getItem(position);
                if (area2 == null) {
                    return;
                }
                mListView3.clearChoices();
                // A head row leaves column three's old rows in place but unchecked, so
                // getSelectedItem falls back to the head row in column two.
                if (area2.isHead()) {
                    return;
                }
                updateListView3(area2);
                mListView3.setItemChecked(0, true);
                mListView3.setSelection(0);
            }
        });

        mListView3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mListView3.setSelection(position);
            }
        });
    }

    /**
     * Refills column two from the chosen column-one row, then empties and hides column three. A
     * null row leaves column two empty.
     */
    private void updateListView2(Area selectedArea1) {
        if (mAreaData == null) {
            return;
        }
        mAdapter2.setNotifyOnChange(false);
        mAdapter2.clear();
        if (selectedArea1 != null) {
            List<Area> list2 = getSecondLevelArea(selectedArea1);
            mAdapter2.addAll(list2);
        }
        mAdapter2.notifyDataSetChanged();
        updateListView3(null);
    }

    /**
     * Column three is visible only while it shows the sub-areas of a chosen column-two row; a null
     * argument empties and hides it.
     */
    private void updateListView3(Area selectedArea2) {
        if (mAreaData == null) {
            return;
        }
        mAdapter3.setNotifyOnChange(false);
        mAdapter3.clear();
        if (selectedArea2 != null) {
            List<Area> list3 = mAreaData.getSubList(selectedArea2);
            mAdapter3.addAll(list3);
            mListView3.setVisibility(View.VISIBLE);
        } else {
            mListView3.setVisibility(View.GONE);
        }
        mAdapter3.notifyDataSetChanged();
    }

    /**
     * Returns the checked column-three row if there is one, otherwise the checked column-two row,
     * otherwise null; a row checked only in column one is never returned.
     */
    public Area getSelectedItem() {
        Area area3 = getAdapterItem(mAdapter3, mListView3.getCheckedItemPosition());
        if (area3 != null) {
            return area3;
        }
        Area area2 = getAdapterItem(mAdapter2, mListView2.getCheckedItemPosition());
        if (area2 != null) {
            return area2;
        }
        return null;
    }

    /**
     * getCheckedItemPosition gives -1 when nothing is checked, so negative and past-the-end
     * indexes both return null. For example, with 3 rows, index 3 or -1 returns null and index 2
     * returns the last row.
     */
    private Area getAdapterItem(ArrayAdapter<Area> adapter, int index) {
        if (adapter == null) {
            return null;
        }
        if (adapter.getCount() <= index) {
            return null;
        }
        if (index >= 0) {
            return adapter.getItem(index);
        } else {
            return null;
        }
    }

    /**
     * An area given before the data has loaded is kept and applied once it arrives. The adapter
     * check only ensures the views exist.
     */
    public void initArea(Area currentArea) {
        if (currentArea == null) {
            return;
        }
        if (mAdapter1 == null || mAdapter2 == null || mAdapter3 == null) {
            return;
        }
        if (mAreaData == null) {
            mPendingArea = currentArea;
            return;
        }
        // The walk finds the province row, then the city row, then the area itself. It stops at
        // the first step that finds no match, leaving the columns set before that step checked.
        Area provArea = mAreaData.getArea(currentArea.getProvCode());
        if (provArea == null) {
            return;
        }
        // getPosition matches rows by equals, so the Area returned by getArea must equal the row
        // that the adapter holds.
        int index1 = mAdapter1.getPosition(provArea);
        if (index1 == -1) {
            return;
        }
        mListView1.setItemChecked(index1, true);
        mListView1.setSelection(index1);
        updateListView2(provArea);

        // A level-1 area ends by checking the first row of its second column.
        if (currentArea.getLevel() == 1) {
            mListView2.setItemChecked(0, true);
            mListView2.setSelection(0);
            return;
        }

        Area cityArea = mAreaData.getArea(currentArea.getCityCode());
        if (cityArea == null) {
            return;
        }
        // When the city code leads to a level-1 area, currentArea itself is looked up in column
        // two and the walk ends there.
        if (cityArea.getLevel() == 1) {
            int index2 = mAdapter2.getPosition(currentArea);
            if (index2 == -1) {
                return;
            }
            mListView2.setItemChecked(index2, true);
            mListView2.setSelection(index2);
            return;
        }
        int index2 = mAdapter2.getPosition(cityArea);
        if (index2 == -1) {
            return;
        }
        mListView2.setItemChecked(index2, true);
        mListView2.setSelection(index2);
        updateListView3(cityArea);
        // A level-2 area stops here, with column three shown but no row checked.
        if (currentArea.getLevel() == 2) {
            return;
        }

        int index3 = mAdapter3.getPosition(currentArea);
        if (index3 == -1) {
            return;
        }
        mListView3.setItemChecked(index3, true);
        mListView3.setSelection(index3);
    }

    /**
     * Each call stores the list and starts a new load. Nothing else shown here calls loadData, so
     * this call is what fills the columns.
     */
    public void setHistoryList(ArrayList<Area> history) {
        mHistoryList = history;
        loadData();
    }
}
