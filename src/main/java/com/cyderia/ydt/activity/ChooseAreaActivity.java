/*
 * Lets the user pick one area, either as the trip's start or as its destination, and returns it to
 * the caller. A caller launches it through one of the two startForResult helpers with a boolean
 * that says which end is being chosen. onCreate passes that flag to the area widget. doSubmit
 * returns the selected Area together with the same flag, so the caller can tell the two cases
 * apart.
 */
package com.cyderia.ydt.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyderia.ydt.driver.R;
import com.cyderia.ydt.library.model.Area;
import com.cyderia.ydt.library.ui.BaseActivity;
import com.cyderia.ydt.library.ui.BaseFragment;
import com.cyderia.ydt.library.ui.widget.SingleAreaLayout;

public class ChooseAreaActivity extends BaseActivity {
    /**
     * This key is used twice: as the request extra and as an extra in the result intent.
     */
    public static String KEY_FOR_START = "key_for_start";
    public static final String RESULT_AREA = "result_area";

    public static void startForResult(Activity context, int requestCode, boolean forStart) {
        Intent intent = new Intent(context, ChooseAreaActivity.class);
        intent.putExtra(KEY_FOR_START, forStart);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Fragment overload: it starts through the fragment, so the result is delivered to that
     * fragment rather than to its host activity.
     */
    public static void startForResult(BaseFragment context, int requestCode, boolean forStart) {
        Intent intent = new Intent(context.getContext(), ChooseAreaActivity.class);
        intent.putExtra(KEY_FOR_START, forStart);
        context.startActivityForResult(intent, requestCode);
    }

    @BindView(R.id.single_area_layout)
    SingleAreaLayout mSingleAreaLayout;

    private boolean mForStart;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no extra present the screen defaults to choosing a start point.
        mForStart = getIntent().getBooleanExtra(KEY_FOR_START, true);
        setTitle("出发地/到达地");
        setContentView(R.layout.activity_choose_area);
        // Binding must follow setContentView, because the views only exist after that;
        // mSingleAreaLayout is null until this call.
        ButterKnife.bind(this);
        mSingleAreaLayout.setForStart(mForStart);
    }

    @OnClick(R.id.submit_btn)
    public void doSubmit() {
        Area area = mSingleAreaLayout.getSelectItem();
        // With nothing selected, the screen shows a start- or destination-specific toast and stays
        // open with no result set.
        if (area == null) {
            Toast.makeText(this, mForStart ? "请选择出发地" : "请选择到达地", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(RESULT_AREA, area);
        // The flag is echoed back so one result handler can tell whether the area is a start or a
        // destination.
        intent.putExtra(KEY_FOR_START, mForStart);
        setResult(RESULT_OK, intent);
        finish();
    }
}
