/*
 * Displays an ordered list of OrderPlace stops in a RecyclerView, one row per stop with an icon,
 * place name, detailed address and, for main stops, a navigation button. Callers fill the list
 * through addData, at the front or the back, and empty it with clear; both refresh every row.
 * Binding reads each stop's load and main flags to choose the icon and the button, and uses the
 * row's position to drop the bottom gap on the final row. Navigation taps go to AmapUtils.toPlace
 * with the adapter's context.
 */
package com.cyderia.ydt.library.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.common.util.AmapUtils;
import com.cyderia.ydt.library.common.util.ScreenUtils;
import com.cyderia.ydt.library.model.OrderPlace;

import java.util.ArrayList;
import java.util.List;

public class WaybillPlaceAdapter extends RecyclerView.Adapter<WaybillPlaceAdapter.ViewHolder> {

    private Context mContext;
    private List<OrderPlace> mDataList;

    public WaybillPlaceAdapter(Context context) {
        this.mContext = context;
        mDataList = new ArrayList<>();
    }

    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    /**
     * With isTop the new items are inserted at index 0 in their given order, so [c,d] added on top
     * of [a,b] gives [c,d,a,b]; the full refresh also rebinds the former last row so its margin is
     * recalculated.
     */
    public void addData(List<OrderPlace> data, boolean isTop) {
        if (isTop) {
            mDataList.addAll(0, data);
        } else {
            mDataList.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_waybill_place, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        boolean lst = isLast(position);

        OrderPlace place = mDataList.get(position);
        int res;
        // Four icons cover the combinations: main loading and main unloading stops use the mipmap
        // order icons, other stops use the small dot drawables.
        if (place.isLoad()) {
            res = place.isMain()?R.mipmap.ic_order_start:R.drawable.dot_area_start;
        } else {
            res = place.isMain()?R.mipmap.ic_order_to:R.drawable.dot_area_to;
        }
        holder.mImageView.setImageResource(res);

        holder.mPlaceView.setText(place.getPlace());
        holder.mAddressView.setText(place.getDetailAddr());

        // Both branches are needed because recycled holders keep the margin from their previous
        // row; the params object is the address view's own, so it is changed in place.
        if (lst) {
            holder.mAddressLP.bottomMargin = 0;
        } else {
            holder.mAddressLP.bottomMargin = ScreenUtils.dip2px(25);
        }

        if (place.isLoad() && place.isMain()) {
            holder.lyPlaceGPS.setVisibility(View.VISIBLE);
            holder.toPlaceImg.setImageResource(R.drawable.ic_up_place);
            holder.toPlaceTv.setText("去装货地");
            holder.lyPlaceGPS.setOnClickListener(v -> {
                AmapUtils.toPlace(mContext, place);
            });
        } else if (!place.isLoad() && place.isMain()) {
            holder.lyPlaceGPS.setVisibility(View.VISIBLE);
            holder.toPlaceImg.setImageResource(R.drawable.ic_down_place);
            holder.toPlaceTv.setText("去卸货地");
            holder.lyPlaceGPS.setOnClickListener(v -> {
                AmapUtils.toPlace(mContext, mDataList.get(mDataList.size() - 1));
            });
        } else {
            holder.lyPlaceGPS.setVisibility(View.GONE);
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
        LinearLayout.LayoutParams mAddressLP;

        private LinearLayout lyPlaceGPS;
        private ImageView toPlaceImg;
        private TextView toPlaceTv;

        public ViewHolder(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.image_view);
            mPlaceView = itemView.findViewById(R.id.place_view);
            mAddressView = itemView.findViewById(R.id.address_view);
            mAddressLP = (LinearLayout.LayoutParams) mAddressView.getLayoutParams();

            lyPlaceGPS = itemView.findViewById(R.id.ly_place_gps);
            toPlaceImg = itemView.findViewById(R.id.to_place_img);
            toPlaceTv = itemView.findViewById(R.id.to_place_tv);
        }
    }
}
