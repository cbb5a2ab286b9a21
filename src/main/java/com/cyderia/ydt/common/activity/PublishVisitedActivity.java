package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.cyderia.core.MessageCore;
import com.cyderia.core.listener.ListListener2;
import com.cyderia.data.database.module.PublishHistory;
import com.cyderia.data.module.VisitedItem;
import com.cyderia.ydt.R;
import com.cyderia.ydt.common.adapter.VisitedAdapter;
import com.cyderia.ydt.common.helper.Auto;
import com.johan.view.finder.AutoFind;

import java.util.ArrayList;
import java.util.List;

/**
 * Who viewed a published message: how many, and a page of them at a time.
 */
@AutoFind
public class PublishVisitedActivity extends BaseActivity<PublishVisitedViewFinder> {
    public static final String FIELD_HISTORY = "history_field";

    @Auto
    public MessageCore messageCore;

    private PublishHistory history;
    private final List<VisitedItem> visitedList = new ArrayList<>();
    private VisitedAdapter adapter;

    public static void startActivity(Activity activity, PublishHistory history) {
        Intent intent = new Intent(activity, PublishVisitedActivity.class);
        intent.putExtra(FIELD_HISTORY, history);
        activity.startActivity(intent);
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_publish_visited;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWhiteStatusBar();
        history = (PublishHistory) getIntent().getSerializableExtra(FIELD_HISTORY);
        finder.contentView.setText(history.getContent());
        adapter = new VisitedAdapter(this, visitedList);
        finder.listView.setAdapter(adapter);
        showWaiting();
        messageCore.getMessageVisited(history.getId(), visitedListener);
    }

    public void loadMore(View view) {
        showWaiting();
        messageCore.getMessageVisitedMore(history.getId(), visitedListener);
    }

    private ListListener2<VisitedItem> visitedListener = new ListListener2<VisitedItem>() {
        @Override
        public void onRefreshSuccess(List<VisitedItem> dataList) {
        }

        @Override
        public void onMoreSuccess(List<VisitedItem> dataList) {
            hideWaiting();
            if (dataList.isEmpty()) {
                toast("没有更多了");
            }
            visitedList.addAll(dataList);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onSuccess(List<VisitedItem> dataList, int total, int pageSize) {
            hideWaiting();
            finder.countView.setText("已有" + total + "人访问");
            visitedList.clear();
            visitedList.addAll(dataList);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onError(int code, String message) {
            hideWaiting();
            finder.countView.setText(message);
        }
    };
}
