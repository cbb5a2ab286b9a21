package com.cyderia.ydt.common.adapter;

import android.content.Context;
import android.widget.TextView;

import com.cyderia.data.module.VisitedItem;
import com.cyderia.ydt.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Rows of a published message's visitors: who, and when.
 */
public class VisitedAdapter extends SimpleAdapter<VisitedItem> {

    public VisitedAdapter(Context context, List<VisitedItem> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_visited;
    }

    @Override
    protected void initView(ViewHolder holder, int position, VisitedItem data) {
        ((TextView) holder.getView(R.id.name_view)).setText(data.username);
        ((TextView) holder.getView(R.id.time_view)).setText(new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(data.time)));
    }
}
