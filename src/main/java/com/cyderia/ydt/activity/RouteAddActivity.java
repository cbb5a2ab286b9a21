package com.cyderia.ydt.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyderia.ydt.driver.R;
import com.cyderia.ydt.fragment.RouteAddFragment;
import com.cyderia.ydt.library.event.RouteAddEvent;
import com.cyderia.ydt.library.ui.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Full-screen add-route page (opened from the route list); hosts RouteAddFragment and closes once
 * the route has been added.
 */
public class RouteAddActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, RouteAddActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setTitle("添加线路");
        setContentView(R.layout.activity_route_add);
        // On recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.route_add_frame, new RouteAddFragment())
                    .commit();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRouteAddEvent(RouteAddEvent event) {
        finish();
    }
}
