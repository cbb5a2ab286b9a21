/*
 * Shows short toasts centred on screen with a custom layout: a plain message, a success style or
 * an error style. Every method reuses one static Toast, giving it a freshly inflated view and
 * calling show again. That reuse means a new message goes through the same toast object instead of
 * creating a new one. cancleToast hides that shared toast.
 */
package com.cyderia.ydt.library.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cyderia.ydt.library.R;

public class SingleToast {
    /**
     * Created lazily by the first call and shared by all methods.
     */
    private static Toast toast;

    public static void showToast(Context context, String text) {
        if(context==null){
            return;
        }
        // The application context keeps the long-lived static Toast from holding on to an
        // Activity.
        context=context.getApplicationContext();
        if (toast == null) {
            toast = new Toast(context);
        }

        // A new view is inflated on every call, so the text always goes into a fresh TextView.
        View view = View.inflate(context, R.layout.layout_mytoast, null);
        TextView talks = (TextView) view.findViewById(R.id.talks);
        talks.setText(text);

        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }

    /**
     * Unlike the other methods this one has no null-context guard, and it throws NotFoundException
     * when textId is not a valid string resource.
     */
    public static void showToast(Context context, int textId) throws Resources.NotFoundException{
        context=context.getApplicationContext();

        if (toast == null) {
            toast = new Toast(context);
        }

        View view = View.inflate(context, R.layout.layout_mytoast, null);
        TextView talks = (TextView) view.findViewById(R.id.talks);
        talks.setText(textId);

        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }


    public static void showSuccess(Context context, String text) {
        if(context==null){
            return;
        }

        context=context.getApplicationContext();
        if (toast == null) {
            toast = new Toast(context);
        }

        View view = View.inflate(context, R.layout.layout_toast_success, null);
        TextView talks = (TextView) view.findViewById(R.id.message_text);
        talks.setText(text);

        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }

    public static void showError(Context context, String text) {
        if(context==null){
            return;
        }

        context=context.getApplicationContext();
        if (toast == null) {
            toast = new Toast(context);
        }

        View view = View.inflate(context, R.layout.layout_toast_error, null);
        TextView talks = (TextView) view.findViewById(R.id.message_text);
        talks.setText(text);

        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }

    /**
     * Hides the current toast but keeps the instance for the next call.
     */
    public static void cancleToast() {
        if (toast != null) {
            toast.cancel();
        }
    }
}
