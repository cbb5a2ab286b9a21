/*
 * Shows an ordered list of route stops. Each row has an icon chosen by loading or unloading and by
 * main or secondary stop, the place name and its detailed address, and a LinkView connecting it to
 * the next row. mPreData marks the data set by updateData as temporary, so the next addData throws
 * it away before adding. addData can prepend or append.
 */
package com.cyderia.ydt.library.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.common.util.ScreenUtils;
import com.cyderia.ydt.library.model.OrderPlace;
import com.cyderia.ydt.library.ui.widget.LinkView;

import java.util.ArrayList;
import java.util.List;

public class OrderPlaceAdapter extends RecyclerView.Adapter<OrderPlaceAdapter.ViewHolder> {

    private List<OrderPlace> mDataList;
    private Context mContext;
    /**
     * Set by updateData and cleared by the first addData after it.
     */
    private boolean mPreData;

    public OrderPlaceAdapter(Context context) {
        mContext = context;
        mDataList=new ArrayList<>();
    }

    public void updateData(List<OrderPlace> data) {
        mDataList.clear();
        // data must not be null, because addAll would throw on it.
        mDataList.addAll(data);
        mPreData = true;
        notifyDataSetChanged();
    }

    /**
     * Example: updateData([A, B]), then addData([C], false) gives [C], then addData([D], true)
     * gives [D, C].
     */
    public void addData(List<OrderPlace> data, boolean isTop) {
        if (mPreData) {
            mDataList.clear();
            mPreData = false;
        }
        if(isTop){
            mDataList.addAll(0,data);
        }else {
            mDataList.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_place, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int point) {
        boolean last = isLast(point);
        OrderPlace place = mDataList.get(point);
        int imageRes;
        // Four icons: loading or unloading, each in a main or small version.
        if (place.isLoad()) {
            imageRes = place.isMain() ? R.mipmap.ic_order_start : R.mipmap.ic_order_start_small;
        } else {
            imageRes = place.isMain() ? R.mipmap.ic_order_to : R.mipmap.ic_order_to_small;
        }
        holder.mImageView.setImageResource(imageRes);
        holder.mPlaceView.setText(place.getPlace());
        holder.mAddressView.setText(place.getDetailAddr());

        // The last row hides the connector and drops the bottom gap; other rows get 25dp converted
        // to pixels. Both branches set these values because holders are reused.
        if (last) {
            holder.mLinkView.setVisibility(View.GONE);
            // mAddressLP is the object returned by getLayoutParams, so this assignment changes the
            // address view's own params.
            holder.mAddressLP.bottomMargin = 0;
        } else {
            holder.mLinkView.setVisibility(View.VISIBLE);
            holder.mAddressLP.bottomMargin = ScreenUtils.dip2px(25f);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    private boolean isLast(int position) {
        return position == getItemCount() - 1;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView mImageView;
        private TextView mPlaceView;
        private TextView mAddressView;
        private LinkView mLinkView;
        LinearLayout.LayoutParams mAddressLP;

        public ViewHolder(View view) {
            super(view);
            mImageView = (ImageView) view.findViewById(R.id.image_view);
            mPlaceView = (TextView) view.findViewById(R.id.place_view);
            mAddressView = (TextView) view.findViewById(R.id.address_view);
            mLinkView= (LinkView) view.findViewById(R.id.link_view);
            // The cast requires the parent of address_view in item_order_place to be a
            // LinearLayout.
            mAddressLP= (LinearLayout.LayoutParams) mAddressView.getLayoutParams();
        }
    }
}
