package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.cyderia.core.MessageCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.database.module.PublishHistory;
import com.cyderia.data.local.mpc.MpcHelper;
import com.cyderia.data.local.preferences.LastData;
import com.cyderia.data.module.LocationItem;
import com.cyderia.ydt.R;
import com.cyderia.ydt.common.dialog.TipDialog;
import com.cyderia.ydt.common.helper.Auto;
import com.cyderia.ydt.common.window.LocationWindow;
import com.johan.view.finder.AutoFind;

/**
 * The publish-cargo form: where from and to (the region picker), the cargo and the phone to call.
 * A message given to it fills the form to publish again. Publishing through MessageCore ends it
 * with RESULT_OK.
 */
@AutoFind
public class PublishCargoActivity extends BaseActivity<PublishCargoViewFinder> {
    public static final String FIELD_HISTORY = "history_field";
    public static final String FIELD_REPUBLISH = "republish_field";

    @Auto
    public MessageCore messageCore;

    private PublishHistory history;

    /**
     * @param isRepublish true for the list's republish of the message as it was, false for its
     *                    edit before republishing; both open the filled form
     */
    public static void startActivity(Activity activity, PublishHistory history, boolean isRepublish, int requestCode) {
        Intent intent = new Intent(activity, PublishCargoActivity.class);
        intent.putExtra(FIELD_HISTORY, history);
        intent.putExtra(FIELD_REPUBLISH, isRepublish);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_publish_cargo;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWhiteStatusBar();
        history = (PublishHistory) getIntent().getSerializableExtra(FIELD_HISTORY);
        finder.titleView.setText(getIntent().getBooleanExtra(FIELD_REPUBLISH, false) ? "重发货源" : "发布货源");
        if (history == null) {
            // the form has no street addresses: the message names the regions alone
            history = new PublishHistory();
            history.setFromAddress("");
            history.setToAddress("");
        } else {
            finder.fromView.setText(MpcHelper.locIdToName(history.getFrom()));
            finder.toView.setText(MpcHelper.locIdToName(history.getTo()));
            finder.cargoNameView.setText(history.getCargoName());
            finder.cargoWeightView.setText(history.getCargoWeight());
            finder.remarkView.setText(history.getRemark());
        }
        finder.mobileView.setText(LastData.getPublishMobile());
    }

    public void selectFrom(View view) {
        selectLocation(LocationWindow.MODE_FROM, finder.fromView);
    }

    public void selectTo(View view) {
        selectLocation(LocationWindow.MODE_TO, finder.toView);
    }

    private void selectLocation(final int mode, final TextView locationView) {
        LocationWindow window = new LocationWindow(this, mode);
        int selected = mode == LocationWindow.MODE_FROM ? history.getFrom() : history.getTo();
        if (selected != 0) {
            window.setSelectedLocation(selected);
        }
        window.setOnLocationSelectedListener(new LocationWindow.OnLocationSelectedListener() {
            @Override
            public void onLocationSelected(LocationItem location) {
                if (mode == LocationWindow.MODE_FROM) {
                    history.setFrom(location.id);
                } else {
                    history.setTo(location.id);
                }
                locationView.setText(location.name);
            }
        });
        window.showAsDropDown(locationView);
    }

    public void publish(View view) {
        if (checkEmpty(finder.fromView, "请选择出发地")) return;
        if (checkEmpty(finder.toView, "请选择目的地")) return;
        if (checkEmpty(finder.mobileView, "请输入联系电话")) return;

        String mobile = finder.mobileView.getText().toString().trim();
        history.setCargoName(finder.cargoNameView.getText().toString().trim());
        history.setCargoWeight(finder.cargoWeightView.getText().toString().trim());
        history.setRemark(finder.remarkView.getText().toString().trim());
        LastData.savePublishMobile(mobile);
        showWaiting();
        messageCore.publish(history, mobile, publishListener);
    }

    private ActionListener<Void> publishListener = new ActionListener<Void>() {
        @Override
        public void onSuccess(Void data) {
            hideWaiting();
            toast("发布成功");
            setResult(RESULT_OK);
            finish();
        }

        @Override
        public void onError(int code, String message) {
            hideWaiting();
            TipDialog.create(PublishCargoActivity.this).setTitle("发布失败").setContent(message).show();
        }
    };
}
