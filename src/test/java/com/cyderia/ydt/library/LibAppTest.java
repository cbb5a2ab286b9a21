package com.cyderia.ydt.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.cyderia.ydt.AppTestBase;
import com.cyderia.ydt.library.common.store.AccountStore;
import com.cyderia.ydt.activity.DriverActivity;
import com.cyderia.ydt.library.common.Constants;
import com.cyderia.ydt.library.common.store.CommonStore;
import com.cyderia.ydt.library.common.util.AliPushUtils;
import com.cyderia.ydt.library.event.GpsSuccessEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** What the application sets up: the located position and county, and the push binding. */
public class LibAppTest extends AppTestBase {

    /** Leaves no session (the store keeps it in memory across tests) for the tests that follow. */
    @After
    public void signOut() {
        AccountStore.get().clear();
    }

    public static class GpsListener {
        final List<Object> got = new ArrayList<>();

        @Subscribe
        public void onGps(GpsSuccessEvent event) {
            got.add(event);
        }
    }

    @Test
    public void orderTabLocatesTheDriverAndStoresTheNearestCounty() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        ShadowLocationManager shadow = Shadows.shadowOf(manager);
        shadow.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.2);
        here.setLongitude(121.53);
        here.setTime(System.currentTimeMillis());
        shadow.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        // without the permission nothing is stored
        LibApp.get().reLocation();
        assertFalse(CommonStore.get().getStringPreference(CommonStore.KEY_LATITUDE, "").length() > 0);

        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        GpsListener listener = new GpsListener();
        EventBus.getDefault().register(listener);
        try {
            signIn("13700000601");
            start(DriverActivity.class, intentOf(DriverActivity.class));
            // the order tab asks for consent to the location service first
            View consent = null;
            for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (texts(dialog.getWindow().getDecorView()).contains("个人信息保护提示")) {
                    consent = dialog.getWindow().getDecorView();
                }
            }
            assertTrue(find(consent, "同意").performClick());
            await(() -> !listener.got.isEmpty());
        } finally {
            EventBus.getDefault().unregister(listener);
        }
        assertEquals("31.2", CommonStore.get().getStringPreference(CommonStore.KEY_LATITUDE));
        assertEquals("121.53", CommonStore.get().getStringPreference(CommonStore.KEY_LONGITUDE));
        assertEquals("310115", CommonStore.get().getStringPreference(CommonStore.KEY_LOCATION_AREA_ID));
        HashMap<String, String> common = Constants.getRequestCommonParams();
        assertEquals("31.2", common.get("lat"));
        assertEquals("121.53", common.get("lng"));
        assertEquals("310115", common.get("user_local"));
    }

    @Test
    public void pushRegistersAtStartAndBindsTheSignedInAccount() throws Exception {
        String deviceId = PushServiceFactory.getCloudPushService().getDeviceId();
        await(() -> server.device(deviceId) != null);
        assertEquals("3", server.device(deviceId).get("device_type").getAsString());

        String uid = signIn("13700000602");
        AliPushUtils.bindAccount(RuntimeEnvironment.getApplication());
        await(() -> uid.equals(server.device(deviceId).get("user_id").getAsString()));
        // signed out, the device is tied to no account
        com.cyderia.ydt.library.common.store.AccountStore.get().clear();
        AliPushUtils.bindAccount(RuntimeEnvironment.getApplication());
        await(() -> AliPushUtils.NO_LOGIN_ID.equals(server.device(deviceId).get("user_id").getAsString()));
        assertTrue(((android.app.NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannel(AliPushUtils.NORMAL_CHANNEL_ID) != null);
    }
}
