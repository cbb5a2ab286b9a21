package com.cyderia.ydt;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.cyderia.ydt.library.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

/**
 * The README's start command (`mvn -B -q test -Dtest=StartApp`): boots the app through its
 * manifest against the stand-in server on loopback, prints the visible texts of each screen that
 * shows and saves a PNG of it under target/. Left out of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(0);
        System.setProperty("ydt.base.url", server.baseUrl());
        try {
            Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Activity welcome = Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
            Dialog consent = ShadowDialog.getLatestDialog();
            show("start", welcome, consent);
            if (consent != null && consent.isShowing()) {
                // Agreeing goes on as a first-time user would.
                consent.findViewById(com.cyderia.ydt.library.R.id.submit_btn).performClick();
            }
            // Without a session the launcher hosts the one-key login: after its 2 s delay the
            // gateway reports no number, and it opens the login screen and closes the launcher.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            Intent next = org.robolectric.Shadows.shadowOf(welcome).getNextStartedActivity();
            if (next != null) {
                System.out.println("-- one-key login: " + welcome.getClass().getSimpleName()
                        + (welcome.isFinishing() ? " closed" : " open") + ", next " + next.getComponent().getShortClassName() + " --");
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(type, next).setup().get();
                AppTestBase.await(() -> true);
                show("next", activity, null);
            }
        } finally {
            server.stop();
        }
    }

    private static void show(String name, Activity activity, Dialog dialog) throws IOException {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        AppTestBase.texts(root).forEach(text -> System.out.println("  " + text));
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog != null && dialog.isShowing()) {
            View dialogRoot = dialog.getWindow().getDecorView();
            System.out.println("== dialog ==");
            AppTestBase.texts(dialogRoot).forEach(text -> System.out.println("  " + text));
            canvas.translate((root.getWidth() - dialogRoot.getWidth()) / 2f, (root.getHeight() - dialogRoot.getHeight()) / 2f);
            dialogRoot.draw(canvas);
        }
        File file = new File("target/" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file.getAbsolutePath());
    }
}
