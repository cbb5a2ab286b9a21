/*
 * Shows area search results for a typed name and passes the chosen area to a
 * ChooseAreaDialog.OnSelectedListener. After the view is created, it asks AreaManager once for the
 * area data. updateSearchUI filters that data by the current name whenever the name or the data
 * changes, so a name typed before the data arrives is applied once the data comes in.
 */
package com.cyderia.ydt.library.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.R2;
import com.cyderia.ydt.library.adapter.SearchAreaAdapter;
import com.cyderia.ydt.library.common.util.Utils;
import com.cyderia.ydt.library.dialog.ChooseAreaDialog;
import com.cyderia.ydt.library.model.Area;
import com.cyderia.ydt.library.model.AreaData;
import com.cyderia.ydt.library.net.APICallback;
import com.cyderia.ydt.library.service.AreaManager;
import com.cyderia.ydt.library.ui.BaseFragment;

import java.util.List;

public class SearchAreaFragment extends BaseFragment {
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    private SearchAreaAdapter mSearchAdapter;
    private AreaData mAreaData;
    private ChooseAreaDialog.OnSelectedListener mOnSelectedListener;
    private String mSearchName;

    public void setOnSelectListener(ChooseAreaDialog.OnSelectedListener onSelectedListener) {
        mOnSelectedListener = onSelectedListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recycler_view, container, false);
        // Binding must happen before mRecyclerView is used below, because ButterKnife is what sets
        // it.
        ButterKnife.bind(this, view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mSearchAdapter = new SearchAreaAdapter(this);
        mRecyclerView.setAdapter(mSearchAdapter);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts only after onCreateView has built the adapter that onData updates.
        loadData();
    }

    public void updateSearchName(String name) {
        mSearchName = name;
        updateSearchUI();
    }

    private void updateSearchUI() {
        // If either piece is missing the list is cleared, so an empty name shows no results even
        // after the data has loaded.
        if (mAreaData != null && !Utils.isEmpty(mSearchName)) {
            List<Area> list = mAreaData.getSearchList(mSearchName);
            mSearchAdapter.updateData(list);
        } else {
            mSearchAdapter.clear();
        }
    }

    private void loadData() {
        AreaManager.get(getSafeActivity()).loadData(new APICallback<AreaData>() {
            @Override
            public void onData(AreaData areaData) {
                mAreaData = areaData;
                updateSearchUI();
            }

            // A failed load leaves mAreaData null, so the list stays empty for every name.
            @Override
            public void onFail(String errMsg) {

            }
        });
    }

    public void selectArea(Area area) {
        // With no listener set, a selection is ignored.
        if (mOnSelectedListener != null) {
            mOnSelectedListener.onSelect(area);
        }
    }
}
