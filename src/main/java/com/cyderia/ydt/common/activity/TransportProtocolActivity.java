package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cyderia.ydt.R;
import com.johan.view.finder.AutoFind;

/**
 * The transport agreement between the driver and the publisher of a message, to read.
 */
@AutoFind
public class TransportProtocolActivity extends BaseActivity<TransportProtocolViewFinder> {

    private static final String FIELD_T_NO = "t_no_field";
    private static final String FIELD_PHOTOIDENT = "photoident_field";
    private static final String FIELD_USER = "user_field";
    private static final String FIELD_CONTENT = "content_field";
    private static final String FIELD_MONEY = "money_field";

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_transport_protocol;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWhiteStatusBar();
        finder.titleView.setText("运输协议");
        Intent intent = getIntent();
        StringBuilder text = new StringBuilder("托运方：").append(intent.getStringExtra(FIELD_USER));
        String photoident = intent.getStringExtra(FIELD_PHOTOIDENT);
        if (photoident != null && !photoident.isEmpty()) {
            text.append("（").append(photoident).append("）");
        }
        text.append("\n货物：").append(intent.getStringExtra(FIELD_CONTENT));
        if (intent.getStringExtra(FIELD_T_NO) != null) {
            text.append("\n交易号：").append(intent.getStringExtra(FIELD_T_NO));
        }
        if (intent.getStringExtra(FIELD_MONEY) != null) {
            text.append("\n信息费：").append(intent.getStringExtra(FIELD_MONEY)).append("元");
        }
        text.append("\n\n").append(getString(R.string.common_protocol));
        finder.contentView.setText(text);
    }

    /**
     * @param readOnly true when the agreement is shown only to be read
     * @param tNo      the trade number once there is one, else null
     * @param money    the information fee once agreed, else null
     */
    public static void startActivity(Activity activity, boolean readOnly, String tNo, String photoident, String user,
                                     String content, String money) {
        Intent intent = new Intent(activity, TransportProtocolActivity.class);
        intent.putExtra(FIELD_T_NO, tNo);
        intent.putExtra(FIELD_PHOTOIDENT, photoident);
        intent.putExtra(FIELD_USER, user);
        intent.putExtra(FIELD_CONTENT, content);
        intent.putExtra(FIELD_MONEY, money);
        activity.startActivity(intent);
    }
}
