package com.cyderia.ydt;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import java.util.ArrayList;
import java.util.List;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import com.cyderia.ydt.library.common.store.AccountStore;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** Helpers shared by the driver-shell tests: fresh accounts, clicks by text, started screens. */
public abstract class ShellTestBase extends AppTestBase {
    private static int sPhone = 1000;

    /**
     * Static click guards outlive a test while the looper clock starts over: a click left pending
     * would keep ButterKnife's clicks off, and the gallery would take its next opening for a double tap.
     */
    @Before
    public void clicksOn() throws Exception {
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        Field last = Class.forName("com.luck.picture.lib.utils.DoubleUtils").getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -1_000_000L);
    }

    protected static String newPhone() {
        return "1370000" + (sPhone++);
    }

    /** The stores are singletons that outlive a test: sign out so the next test starts without a session. */
    @After
    public void signOut() {
        AccountStore.get().clear();
    }

    /** Returns a small picture to the callback the app gave the gallery, as the gallery and its compression would. */
    protected static void galleryReturns(Activity a, String name) throws Exception {
        File photo = new File(a.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 7, (byte) 0xFF, (byte) 0xD9});
        }
        LocalMedia media = new LocalMedia();
        media.setRealPath(photo.getAbsolutePath());
        // The app's compression (Luban) hands a picture this small back as it is.
        media.setCompressPath(photo.getAbsolutePath());
        media.setCompressed(true);
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
    }

    /** A fresh driver, signed in; returns the uid. */
    protected static String newDriver() throws Exception {
        return signIn(newPhone());
    }

    /** A fresh shipper with one open order between the two area codes; returns the order id. */
    protected static String newOrder(String from, String to) {
        String shipper = server.createUser(newPhone(), null, "shipper");
        return server.addOrder(shipper, from, to, "钢材", "普货", "9.6", "厢式", "20");
    }

    /** Clicks the view showing this text (or its nearest clickable parent) and lets the looper run. */
    protected static void click(View root, String text) {
        View v = find(root, text);
        assertNotNull("no view shows " + text, v);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        await(() -> true);
    }

    /** Every list or grid under root, in tree order. */
    protected static List<AdapterView<?>> lists(View root) {
        List<AdapterView<?>> out = new ArrayList<>();
        if (root instanceof AdapterView) {
            out.add((AdapterView<?>) root);
        } else if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                out.addAll(lists(g.getChildAt(i)));
            }
        }
        return out;
    }

    /** Clicks the item of this list whose text is this one. */
    protected static void pickItem(AdapterView<?> list, String text) {
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            if (item != null && text.equals(item.toString())) {
                list.performItemClick(null, i, list.getItemIdAtPosition(i));
                await(() -> true);
                return;
            }
        }
        throw new AssertionError("no item " + text);
    }

    protected static View dialogView() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return dialog.getWindow().getDecorView();
    }

    /** Waits until some shown text under root contains this part. */
    protected static void awaitText(View root, String part) {
        try {
            await(() -> texts(root).stream().anyMatch(t -> t.contains(part)));
        } catch (AssertionError e) {
            throw new AssertionError("no text with " + part + " in " + texts(root));
        }
    }

    /** The next started activity of this class (or with this action), skipping others; null when none. */
    protected static Intent started(Object classOrAction) {
        String want = classOrAction instanceof Class ? ((Class<?>) classOrAction).getName() : (String) classOrAction;
        Intent i;
        while ((i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (want.equals(i.getAction()) || i.getComponent() != null && want.equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }

    /** Waits until an activity of this class (or with this action) is started, and returns its intent. */
    protected static Intent awaitStarted(Object classOrAction) {
        Intent[] found = new Intent[1];
        await(() -> (found[0] = started(classOrAction)) != null);
        return found[0];
    }
}
