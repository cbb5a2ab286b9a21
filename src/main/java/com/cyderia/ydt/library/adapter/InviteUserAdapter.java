/*
 * Lists invited users with their phone number, a driver or shipper label, a verified or unverified
 * badge, and registration and last-login times formatted with SDF_ALL. Tapping the phone view
 * dials that user's number. Row views are bound through ButterKnife using R2 ids. updateData
 * replaces the whole list.
 */
package com.cyderia.ydt.library.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.R2;
import com.cyderia.ydt.library.common.util.IntentUtils;
import com.cyderia.ydt.library.common.util.TimeUtils;
import com.cyderia.ydt.library.model.InviteUser;

import java.util.ArrayList;
import java.util.List;

public class InviteUserAdapter extends RecyclerView.Adapter<InviteUserAdapter.ViewHolder> {
    private Context mContext;
    private List<InviteUser> mDataList;

    public InviteUserAdapter(Context context) {
        mContext = context;
        mDataList = new ArrayList<>();
    }

    public void updateData(List<InviteUser> data) {
        // The list is cleared before the null check, so passing null leaves the list empty.
        mDataList.clear();
        if (data != null) {
            mDataList.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_invite_user, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int point) {
        final InviteUser user = mDataList.get(point);
        holder.phoneText.setText(user.getMobile());
        // Any type other than TYPE_DRIVER gets the shipper label.
        if (user.getType() == InviteUser.TYPE_DRIVER) {
            holder.userTypeText.setText("司机用户");
        } else {
            holder.userTypeText.setText("货主用户");
        }
        // Both badges are set on every bind because holders are reused between users.
        if (user.isAuth()) {
            holder.hasVerifiedText.setVisibility(View.VISIBLE);
            holder.noneVerifiedText.setVisibility(View.GONE);
        } else {
            holder.hasVerifiedText.setVisibility(View.GONE);
            holder.noneVerifiedText.setVisibility(View.VISIBLE);
        }
        holder.registerTimeText.setText("注册于:" + TimeUtils.getTime(TimeUtils.SDF_ALL, user.getRegistDate()));
        holder.loginTimeText.setText("最后登录时间:" + TimeUtils.getTime(TimeUtils.SDF_ALL, user.getLastLoginDate()));
        holder.phoneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the user captured for this bind, so the number dialled is the one shown in
                // this row.
                IntentUtils.callPhone(mContext, user.getMobile());
            }
        });

    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    private boolean isLast(int position) {
        return position == getItemCount() - 1;
    }

    /**
     * Fields are package-private so the binding class in the same package can assign them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.register_time_text)
        TextView registerTimeText;
        @BindView(R2.id.phone_text)
        TextView phoneText;
        @BindView(R2.id.login_time_text)
        TextView loginTimeText;
        @BindView(R2.id.none_verified_text)
        TextView noneVerifiedText;
        @BindView(R2.id.user_type_text)
        TextView userTypeText;
        @BindView(R2.id.has_verified_text)
        TextView hasVerifiedText;
        @BindView(R2.id.phone_view)
        TextView phoneView;

        ViewHolder(View view) {
            super(view);
            // Must run in the constructor so that all fields are set before onBindViewHolder reads
            // them.
            ButterKnife.bind(this, view);
        }
    }
}
