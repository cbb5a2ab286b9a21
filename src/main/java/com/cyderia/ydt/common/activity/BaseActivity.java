package com.cyderia.ydt.common.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.cyderia.ydt.common.helper.InjectHelper;
import com.cyderia.ydt.common.helper.WaitingHelper;
import com.johan.view.finder.ViewFinder;

/**
 * Base of the older area's screens: fills @Auto fields, sets getActivityLayout() and finds its
 * views into `finder`.
 */
public abstract class BaseActivity<F extends ViewFinder> extends AppCompatActivity {

    protected F finder;
    private final WaitingHelper waiting = new WaitingHelper();

    protected abstract int getActivityLayout();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InjectHelper.inject(this);
        setContentView(getActivityLayout());
        finder = InjectHelper.createFinder(this);
        finder.find(this);
    }

    @Override
    protected void onDestroy() {
        waiting.hide();
        super.onDestroy();
    }

    /**
     * White status bar with dark icons.
     */
    protected void setWhiteStatusBar() {
        getWindow().setStatusBarColor(Color.WHITE);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    protected void toast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    protected void showWaiting() {
        waiting.show(this);
    }

    protected void hideWaiting() {
        waiting.hide();
    }

    /**
     * @return true when the field is empty, after telling the user msg
     */
    protected boolean checkEmpty(TextView view, String msg) {
        if (view.getText().toString().trim().isEmpty()) {
            toast(msg);
            return true;
        }
        return false;
    }

    protected void go(Class<?> activity) {
        startActivity(new Intent(this, activity));
    }
}
