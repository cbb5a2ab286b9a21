package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;

import com.cyderia.data.local.mpc.MpcHelper;
import com.cyderia.data.module.LocationItem;
import com.cyderia.ydt.R;
import com.cyderia.ydt.common.adapter.LocationAdapter;
import com.johan.view.finder.AutoFind;

import java.util.ArrayList;
import java.util.List;

/**
 * The full-screen region picker over the native client's region tree: the first cell of a level
 * picks that level itself, a county is picked, any other cell opens its children. The pick goes
 * back as the result, read with parseLocationItem.
 */
@AutoFind
public class SelectLocationActivity extends BaseActivity<SelectLocationViewFinder> implements AdapterView.OnItemClickListener {
    public static final String FIELD_TITLE = "title_field";
    public static final String FIELD_LOCATION = "location_field";

    private final List<LocationItem> locationList = new ArrayList<>();
    /** the cells opened on the way down; the last one is the level shown */
    private final List<LocationItem> openedList = new ArrayList<>();
    private LocationAdapter adapter;

    public static void startActivity(Activity activity, String title, int requestCode) {
        activity.startActivityForResult(new Intent(activity, SelectLocationActivity.class).putExtra(FIELD_TITLE, title), requestCode);
    }

    public static LocationItem parseLocationItem(Intent data) {
        return (LocationItem) data.getSerializableExtra(FIELD_LOCATION);
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_select_location;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWhiteStatusBar();
        finder.titleView.setText(getIntent().getStringExtra(FIELD_TITLE));
        adapter = new LocationAdapter(this, locationList);
        finder.gridView.setAdapter(adapter);
        finder.gridView.setOnItemClickListener(this);
        showLevel();
    }

    private void showLevel() {
        int parent = openedList.isEmpty() ? 0 : openedList.get(openedList.size() - 1).id;
        locationList.clear();
        locationList.addAll(MpcHelper.getLocationList(parent, -1));
        adapter.notifyDataSetChanged();
        finder.backView.setVisibility(parent == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LocationItem locationItem = locationList.get(position);
        if (position == 0 || MpcHelper.isCounty(locationItem.id)) {
            // the first cell stands for the level itself: the cell that opened it has its full name
            LocationItem picked = position == 0 && !openedList.isEmpty() ? openedList.get(openedList.size() - 1) : locationItem;
            setResult(RESULT_OK, new Intent().putExtra(FIELD_LOCATION, picked));
            finish();
        } else {
            openedList.add(locationItem);
            showLevel();
        }
    }

    public void back(View view) {
        openedList.remove(openedList.size() - 1);
        showLevel();
    }
}
