package com.cyderia.ydt.library;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.cyderia.ydt.AppTestBase;

import org.robolectric.shadows.ShadowDialog;

/** Small helpers for the library tests: the latest dialog, a shown dialog fragment, a tap. */
public abstract class LibTestBase extends AppTestBase {

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static String dialogTexts(Dialog d) {
        return String.join("|", texts(d.getWindow().getDecorView()));
    }

    /** The dialog fragment of the given type added to the activity or any of its fragments, or null. */
    protected static <T extends DialogFragment> T shown(FragmentActivity a, Class<T> type) {
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        return find(a.getSupportFragmentManager(), type);
    }

    private static <T extends DialogFragment> T find(androidx.fragment.app.FragmentManager fm, Class<T> type) {
        for (androidx.fragment.app.Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T child = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** A tap as a user makes it: the looper runs before and after, so debounced clicks are accepted. */
    protected static void tap(View v) {
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        v.performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** The next started activity with the given action or class, skipping others. */
    protected static android.content.Intent started(android.app.Activity a, String actionOrClass) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            android.content.Intent i = nextStarted(a);
            if (i == null) {
                await(() -> true);
            } else if (actionOrClass.equals(i.getAction())
                    || (i.getComponent() != null && actionOrClass.equals(i.getComponent().getClassName()))) {
                return i;
            }
        }
        throw new AssertionError("not started: " + actionOrClass);
    }
}
