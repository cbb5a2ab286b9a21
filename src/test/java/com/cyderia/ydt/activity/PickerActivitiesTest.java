package com.cyderia.ydt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cyderia.ydt.ShellTestBase;
import com.cyderia.ydt.driver.R;
import com.cyderia.ydt.library.model.Area;
import com.cyderia.ydt.library.model.TwoPhoto;
import com.cyderia.ydt.library.service.DriverManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;


/** The photo pickers (two slots and one slot) and the single area picker, each returning its result. */
public class PickerActivitiesTest extends ShellTestBase {

    @Before
    public void grant() {
        Shadows.shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Taps a slot and returns one picture as the gallery would. */
    private void pick(Activity a, int slot, String name) throws Exception {
        clicksOn();
        a.findViewById(slot).performClick();
        await(() -> true);
        galleryReturns(a, name);
        await(() -> true);
    }

    @Test
    public void twoPhotosAreUploadedAndReturned() throws Exception {
        newDriver();
        DriverManager.get(RuntimeEnvironment.getApplication()).loadData(null, true);
        DriverPhotoActivity a = start(DriverPhotoActivity.class, intentOf(DriverPhotoActivity.class)
                .putExtra(DriverPhotoActivity.KEY_UPLOAD_TYPE, DriverPhotoActivity.TYPE_DRIVER_LICENSE));
        View root = a.getWindow().getDecorView();
        assertTrue(texts(root).contains("上传驾驶证副页"));
        pick(a, R.id.photo1, "front.jpg");
        click(root, "提交");
        assertEquals("请上传驾驶证副页", toast());
        pick(a, R.id.photo2, "back.jpg");
        Thread.sleep(1100);
        clicksOn();
        a.findViewById(R.id.submit_btn).performClick();
        await(a::isFinishing);
        ShadowActivity shadow = Shadows.shadowOf(a);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        TwoPhoto photos = shadow.getResultIntent().getParcelableExtra(DriverPhotoActivity.RESULT_IMAGE1);
        assertTrue(photos.one, photos.one.startsWith("tgmatch/driver/license/"));
        assertNotNull(server.upload(photos.one));
        assertNotNull(server.upload(photos.two));
    }

    @Test
    public void singlePhotoIsUploadedAndReturned() throws Exception {
        newDriver();
        DriverPhotoSingleActivity a = start(DriverPhotoSingleActivity.class, intentOf(DriverPhotoSingleActivity.class)
                .putExtra(DriverPhotoSingleActivity.KEY_UPLOAD_TYPE, DriverPhotoSingleActivity.TYPE_CAR_LICENSE));
        pick(a, R.id.photo1, "car.jpg");
        a.findViewById(R.id.submit_btn).performClick();
        await(a::isFinishing);
        String key = Shadows.shadowOf(a).getResultIntent().getStringExtra(DriverPhotoSingleActivity.RESULT_IMAGE1);
        assertNotNull(key, server.upload(key));
    }

    private static void pickAny(View root, String text) {
        for (AdapterView<?> list : lists(root)) {
            for (int i = 0; i < list.getCount(); i++) {
                Object item = list.getItemAtPosition(i);
                if (item != null && text.equals(item.toString())) {
                    pickItem(list, text);
                    return;
                }
            }
        }
        throw new AssertionError("no item " + text);
    }

    @Test
    public void areaPickerReturnsTheChosenCounty() {
        ChooseAreaActivity a = start(ChooseAreaActivity.class, intentOf(ChooseAreaActivity.class)
                .putExtra(ChooseAreaActivity.KEY_FOR_START, false));
        View root = a.getWindow().getDecorView();
        a.findViewById(R.id.submit_btn).performClick();
        assertEquals("请选择到达地", toast());
        await(() -> !lists(root).isEmpty() && lists(root).get(lists(root).size() - 1).getCount() > 0);
        pickAny(root, "湖北");
        pickAny(root, "武汉");
        pickAny(root, "洪山");
        await(() -> true);
        a.findViewById(R.id.submit_btn).performClick();
        assertTrue(a.isFinishing());
        Intent result = Shadows.shadowOf(a).getResultIntent();
        assertEquals("420111", ((Area) result.getParcelableExtra(ChooseAreaActivity.RESULT_AREA)).getCode());
        assertFalse(result.getBooleanExtra(ChooseAreaActivity.KEY_FOR_START, true));
    }
}
