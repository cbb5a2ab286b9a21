/*
 * Shows a list of cancel reasons (Dict items) with one checkbox per row and treats them as a
 * single choice. Checking a row replaces the map with that position, stores it in checkedPosition
 * and redraws every row. The checked row shows its text box when its field type is "1" or "2". For
 * type "2" it can also show the driver/shipper choice if setShowOtherReas passed true. The two
 * choice buttons store 20 or 10 in whoseReason and swap their own colours. Callers read
 * getCheckedPosition and getWhoseReason once the user is done.
 */
package com.cyderia.ydt.library.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.model.Dict;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 运单取消
 */

public class CancelReasonAdapter extends RecyclerView.Adapter<CancelReasonAdapter.ViewHolder> {
    Context mContext;
    private List<Dict> mData;
    /**
     * Starts at 0, matching the map entry the constructors add, so the first row is checked when
     * the list is first drawn.
     */
    private int checkedPosition;
    /**
     * Unboxed when a checked type "2" row is bound, so setShowOtherReas must have been given a
     * non-null value before that happens.
     */
    private Boolean iswhoseReason;
    private String mReasonHint;

    public CancelReasonAdapter(Context context) {
        mContext = context;
        mData = new ArrayList<>();
        // Preselects position 0; the default hint below goes into every row's text box.
        map.put(0, true);
        mReasonHint = "为避免交易纠纷，请您如实填写取消运单原因...";
    }

    /**
     * Same as the other constructor, but each row's text box gets the caller's hint instead of the
     * default one.
     */
    public CancelReasonAdapter(Context context, String reasonHint) {
        mContext = context;
        mData = new ArrayList<>();
        map.put(0, true);
        mReasonHint = reasonHint;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_waybill_cancel_reason, parent, false);
        return new ViewHolder(view);
    }

    /**
     * True only while onBindViewHolder calls setChecked, so the listener that call fires updates
     * the map but does not ask for a full refresh from inside a bind.
     */
    private boolean onBind;

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.reason.setText(mData.get(position).getValue());
        // Rows whose field type is null skip this block, so their text box and choice views keep
        // whatever visibility the inflated or recycled view already has.
        if (mData.get(position).getField_type()!=null){
            if (position == checkedPosition && mData.get(position).getField_type().equals("1")) {
                holder.reasonEdt.setVisibility(View.VISIBLE);
            } else if (position == checkedPosition && mData.get(position).getField_type().equals("2")) {
                holder.reasonEdt.setVisibility(View.VISIBLE);
                if (iswhoseReason)
                    holder.otherReason.setVisibility(View.VISIBLE);
            } else {
                holder.reasonEdt.setVisibility(View.GONE);
                holder.otherReason.setVisibility(View.GONE);
            }
        }
        // Both buttons change only this row's styling; whoseReason is shared by the whole adapter
        // and stays 0 until either one is tapped.
        holder.driverReason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                whoseReason = 20;
                holder.driverReason.setBackground(mContext.getDrawable(R.drawable.bg_corner_stroke_green));
                holder.driverReason.setTextColor(mContext.getResources().getColor(R.color.color_green));
                holder.shipperReason.setBackground(mContext.getDrawable(R.drawable.bg_corner_stroke_gray));
                holder.shipperReason.setTextColor(mContext.getResources().getColor(R.color.color_font_color));
            }
        });
        holder.shipperReason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                whoseReason = 10;
                holder.driverReason.setBackground(mContext.getDrawable(R.drawable.bg_corner_stroke_gray));
                holder.driverReason.setTextColor(mContext.getResources().getColor(R.color.color_font_color));
                holder.shipperReason.setBackground(mContext.getDrawable(R.drawable.bg_corner_stroke_green));
                holder.shipperReason.setTextColor(mContext.getResources().getColor(R.color.color_green));
            }
        });
        // The listener captures the position from this bind and must be set before setChecked
        // below, because setChecked fires it.
        holder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Example: map {0:true}, user checks row 2, so the map becomes {2:true},
                // checkedPosition becomes 2, and the refresh hides row 0's text box.
                if (isChecked) {
                    map.clear();
                    map.put(position, isChecked);
                    checkedPosition = position;
                } else {
                    // Checking always leaves a single entry, so unchecking the checked row keeps
                    // it in the map and the refresh ticks it again; the choice cannot be cleared
                    // by tapping.
                    if (map.size() > 1) {
                        map.remove(position);
                    }
                }
                if (!onBind) {
                    notifyDataSetChanged();
                }
            }
        });

        // Restores the tick from the map; onBind stays true around the call so the listener skips
        // notifyDataSetChanged.
        onBind = true;
        if (map != null && map.containsKey(position)) {
            holder.check.setChecked(true);
        } else {
            holder.check.setChecked(false);
        }
        onBind = false;
    }

    public int getCheckedPosition() {
        return checkedPosition;
    }

    /**
     * Keys are checked positions; only their presence matters.
     */
    private Map<Integer, Boolean> map = new HashMap<>();

    public void setShowOtherReas(Boolean iswhoseReason) {
        this.iswhoseReason = iswhoseReason;
    }

    public int getWhoseReason() {
        return whoseReason;
    }

    private int whoseReason;

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * A null list is ignored and the old rows stay; checkedPosition and the map are not reset, so
     * the same index stays checked in the new data.
     */
    public void updateData(List<Dict> data) {
        if (data != null) {
            mData.clear();
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }


    /**
     * Inner, not static, so its constructor can read mReasonHint.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView reason;
        private CheckBox check;
        private LinearLayout otherReason;
        private TextView driverReason;
        private TextView shipperReason;
        private EditText reasonEdt;
        public ViewHolder(View itemView) {
            super(itemView);
            reason = itemView.findViewById(R.id.waybill_cancel_reason);
            check = itemView.findViewById(R.id.waybill_cancel_check);
            otherReason = itemView.findViewById(R.id.waybill_cancel_other_reason);
            driverReason = itemView.findViewById(R.id.waybill_cancel_driverreason);
            shipperReason = itemView.findViewById(R.id.waybill_cancel_shipperreason);
            reasonEdt = itemView.findViewById(R.id.waybill_cancel_reason_edt);
            reasonEdt.setHint(mReasonHint);
        }
    }
}
