package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.cyderia.core.MoneyCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.MoneyRecord;
import com.cyderia.ydt.R;
import com.cyderia.ydt.common.helper.Auto;
import com.johan.view.finder.AutoFind;

import java.util.ArrayList;
import java.util.List;

/**
 * The wallet's records of one kind: recharges, or information fees.
 */
@AutoFind
public class MoneyRecordActivity extends BaseActivity<MoneyRecordViewFinder> {

    public static final int TAB_RECHARGE = 1;
    public static final int TAB_MESSAGE = 2;
    private static final String FIELD_TAB = "tab_field";

    @Auto
    public MoneyCore moneyCore;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_money_record;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWhiteStatusBar();
        int tab = getIntent().getIntExtra(FIELD_TAB, TAB_MESSAGE);
        finder.titleView.setText(tab == TAB_RECHARGE ? "充值记录" : "信息费记录");
        finder.listView.setEmptyView(finder.emptyView);
        showWaiting();
        moneyCore.getMoneyRecord(tab, recordListener);
    }

    private ActionListener<List<MoneyRecord>> recordListener = new ActionListener<List<MoneyRecord>>() {
        @Override
        public void onSuccess(List<MoneyRecord> records) {
            hideWaiting();
            List<String> rows = new ArrayList<>();
            for (MoneyRecord record : records) {
                rows.add(record.content + "\n" + record.money + "元  " + record.state + "  " + record.time);
            }
            finder.listView.setAdapter(new ArrayAdapter<>(MoneyRecordActivity.this, android.R.layout.simple_list_item_1, rows));
        }

        @Override
        public void onError(int code, String message) {
            hideWaiting();
            toast(message);
        }
    };

    /**
     * @param tab TAB_RECHARGE or TAB_MESSAGE
     */
    public static void startActivity(Activity activity, int tab) {
        Intent intent = new Intent(activity, MoneyRecordActivity.class);
        intent.putExtra(FIELD_TAB, tab);
        activity.startActivity(intent);
    }
}
