package com.cyderia.ydt.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.cyderia.data.module.LocationItem;
import com.cyderia.ydt.R;

import java.util.List;

/**
 * Region cells of the location picker: a selected one is highlighted, a deletable one shows ×.
 */
public class LocationAdapter extends SimpleAdapter<LocationItem> {

    public LocationAdapter(Context context, List<LocationItem> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_location;
    }

    @Override
    protected void initView(ViewHolder holder, int position, LocationItem data) {
        TextView nameView = (TextView) holder.getView(R.id.name_view);
        nameView.setText(data.name);
        nameView.setSelected(data.isSelected());
        nameView.setTextColor(data.isSelected() ? Color.parseColor("#ff4500") : Color.parseColor("#333333"));
        holder.getView(R.id.delete_view).setVisibility(data.isCanDeleted() ? View.VISIBLE : View.GONE);
    }
}
