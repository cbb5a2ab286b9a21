package com.cyderia.ydt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.cyderia.ydt.ShellTestBase;
import com.cyderia.ydt.driver.R;
import com.cyderia.ydt.library.activity.VerifyResultActivity;
import com.cyderia.ydt.library.ui.BaseActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The three-step driver verification with photos and OCR, its result screens and the verified summary. */
public class DriverVerifyTest extends ShellTestBase {

    @Before
    public void grant() {
        Shadows.shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Taps the photo, confirms the card hint, picks the album and returns a picture as the gallery would. */
    static void pickPhoto(Activity a, String name) throws Exception {
        a.findViewById(R.id.photo_view).performClick();
        await(() -> true);
        click(dialogView(), "我知道了");
        click(dialogView(), "从手机相册选择");
        galleryReturns(a, name);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static String text(Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }

    private static BaseActivity host() {
        return start(DriverWaybillActivity.class, intentOf(DriverWaybillActivity.class));
    }

    @Test
    public void threeStepsThenReviewLeadToVerifiedSummary() throws Exception {
        String uid = newDriver();
        server.setOcrResult(uid, "11010119900101123X", "张三", "D1101011990", "张三", "京A12345");
        BaseActivity host = host();
        DriverVerify1Activity.start(host);
        DriverVerify1Activity s1 = start(DriverVerify1Activity.class, awaitStarted(DriverVerify1Activity.class));
        click(dialogView(), "同意");
        pickPhoto(s1, "id.jpg");
        await(() -> "张三".equals(text(s1, R.id.edit_name)));
        assertEquals("11010119900101123X", text(s1, R.id.edit_id_no));
        s1.findViewById(R.id.submit_btn).performClick();
        Intent step2 = awaitStarted(DriverVerify2Activity.class);

        DriverVerify2Activity s2 = start(DriverVerify2Activity.class, step2);
        pickPhoto(s2, "driver.jpg");
        await(() -> "D1101011990".equals(text(s2, R.id.edit_id_no)));
        // The licence must carry the ID card's name.
        ((EditText) s2.findViewById(R.id.edit_name)).setText("李四");
        s2.findViewById(R.id.submit_btn).performClick();
        assertEquals("驾驶证姓名和身份证姓名不一致", toast());
        ((EditText) s2.findViewById(R.id.edit_name)).setText("张三");
        await(() -> true);
        s2.findViewById(R.id.submit_btn).performClick();
        Intent step3 = awaitStarted(DriverVerify3Activity.class);

        DriverVerify3Activity s3 = start(DriverVerify3Activity.class, step3);
        pickPhoto(s3, "car.jpg");
        await(() -> "京A12345".equals(text(s3, R.id.edit_car_no)));
        s3.findViewById(R.id.submit_btn).performClick();
        assertNotNull(awaitStarted(VerifyResultActivity.class));
        assertTrue(s1.isFinishing() && s2.isFinishing() && s3.isFinishing());

        // While the review runs the entry shows the pending result; a pass shows the summary.
        DriverVerify1Activity.start(host);
        Intent pending = awaitStarted(VerifyResultActivity.class);
        assertTrue(!pending.getBooleanExtra("failed", false));
        server.reviewDriver(uid, true, null);
        DriverVerify1Activity.start(host);
        DriverVerifySuccessActivity done = start(DriverVerifySuccessActivity.class, awaitStarted(DriverVerifySuccessActivity.class));
        assertEquals("张三", text(done, R.id.edit_name));
        assertEquals("京A12345", text(done, R.id.edit_car_no));
    }

    @Test
    public void failedReviewShowsReason() throws Exception {
        String uid = newDriver();
        server.reviewDriver(uid, false, "照片不清晰");
        DriverVerify1Activity.start(host());
        Intent fail = awaitStarted(VerifyResultActivity.class);
        assertEquals("照片不清晰", fail.getStringExtra("reason"));
    }
}
