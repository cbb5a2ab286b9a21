/*
 * An AppCompatDialog with no title bar whose theme defaults to the bottom dialog style. Both
 * public constructors pass the theme through getThemeResId. The protected cancelable constructor
 * passes no theme, so it skips that default.
 */
package com.cyderia.ydt.library.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.cyderia.ydt.library.R;

public class BaseBottomDialog extends AppCompatDialog {

    public BaseBottomDialog (@NonNull Context context) {
        this(context,0);
    }

    public BaseBottomDialog (@NonNull Context context, int themeResId) {
        super(context, getThemeResId(context, themeResId));
        // The no-title feature must be requested before content is set; requesting it in the
        // constructor puts it ahead of any setContentView a caller makes.
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    protected BaseBottomDialog (@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    private static int getThemeResId (Context context, int themeId) {
        // Both 0 and -1 map to R.style.theme_dialog_bottom and any other value passes through
        // unchanged; new BaseBottomDialog(ctx) passes 0 and so gets the bottom theme.
        if (themeId == 0 || themeId == -1) {
            themeId = R.style.theme_dialog_bottom;
        }

        return themeId;
    }

}
