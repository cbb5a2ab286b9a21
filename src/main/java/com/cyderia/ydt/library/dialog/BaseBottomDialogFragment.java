/*
 * Base for bottom sheet dialogs that swaps in a BaseBottomDialog and pins its window to the
 * bottom. Subclasses call fixDialogHeight after setting their content and showInfo to show a
 * toast. show is guarded, so it does nothing while the manager already holds a fragment under the
 * same tag.
 */
package com.cyderia.ydt.library.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.cyderia.ydt.library.ui.widget.SingleToast;

public class BaseBottomDialogFragment extends BottomSheetDialogFragment {

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The result of getTheme goes through BaseBottomDialog's rule, so a theme of 0 becomes the
        // bottom dialog style.
        Dialog dialog = new BaseBottomDialog(getContext(), getTheme());
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        return dialog;
    }

    /**
     * The view must already have layout params, for example after setContentView, because they are
     * changed in place; width is always forced to MATCH_PARENT.
     */
    public void fixDialogHeight(View rootView, int height){
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        rootView.setLayoutParams(layoutParams);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Repeated calls, such as a double tap, find the first instance under the tag and are
        // ignored, so only one dialog shows.
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment == null) {
            super.show(manager, tag);
        }
    }

    public void showInfo(String message){
        SingleToast.showToast(getContext(),message);
    }
}
