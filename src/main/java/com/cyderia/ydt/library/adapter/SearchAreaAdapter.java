package com.cyderia.ydt.library.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.fragment.SearchAreaFragment;
import com.cyderia.ydt.library.model.Area;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the areas whose full name matches the search; tapping a row hands the area to the
 * fragment.
 */
public class SearchAreaAdapter extends RecyclerView.Adapter<SearchAreaAdapter.ViewHolder> {

    private final SearchAreaFragment mFragment;
    private final List<Area> mDataList = new ArrayList<>();

    public SearchAreaAdapter(SearchAreaFragment fragment) {
        mFragment = fragment;
    }

    public void updateData(List<Area> data) {
        mDataList.clear();
        if (data != null) {
            mDataList.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_area, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Area area = mDataList.get(position);
        holder.mText.setText(area.getFullName());
        holder.itemView.setOnClickListener(v -> mFragment.selectArea(area));
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView mText;

        ViewHolder(View view) {
            super(view);
            mText = view.findViewById(R.id.text);
        }
    }
}
