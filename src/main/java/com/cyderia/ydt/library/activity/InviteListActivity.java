/*
 * Shows two counters for users the current user has invited: the total, and those that are
 * verified. onCreate only sets the title, layout and bindings, so the counters keep their layout
 * text until updateUI supplies data.
 */
package com.cyderia.ydt.library.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.R2;
import com.cyderia.ydt.library.model.InviteUserData;
import com.cyderia.ydt.library.ui.BaseActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class InviteListActivity extends BaseActivity {
    @BindView(R2.id.invite_all_count)
    TextView mInviteAllCount;
    @BindView(R2.id.invite_verified_count)
    TextView mInviteVerifiedCount;

    private LayoutInflater mLayoutInflater;

    private IWXAPI mWXAPI;

    public static void start(Context context){
        Intent intent=new Intent(context,InviteListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLayoutInflater = LayoutInflater.from(this);
        setTitle("我的邀请用户");
        setContentView(R.layout.activity_invite_list);
        ButterKnife.bind(this);
    }

    /**
     * A null data object shows zero in both counters. Otherwise each counter shows the size of the
     * matching user list from InviteUserData.
     */
    public void updateUI(InviteUserData inviteUserData){
        if(inviteUserData==null){
            mInviteAllCount.setText("0");
            mInviteVerifiedCount.setText("0");
        }else{
            mInviteAllCount.setText(String.valueOf(inviteUserData.getUserListSize()));
            mInviteVerifiedCount.setText(String.valueOf(inviteUserData.getAuthUserListSize()));
        }

    }
}
