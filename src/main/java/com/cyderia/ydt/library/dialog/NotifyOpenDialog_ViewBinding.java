/*
 * Assigns the submit_btn TextView found in the source view to the target's mSubmitButton field,
 * and clears that field again in unbind.
 */
package com.cyderia.ydt.library.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyderia.ydt.library.R;

public class NotifyOpenDialog_ViewBinding implements Unbinder {
  private NotifyOpenDialog target;

  @UiThread
  public NotifyOpenDialog_ViewBinding(NotifyOpenDialog target, View source) {
    this.target = target;

    target.mSubmitButton = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'mSubmitButton'", TextView.class);
  }

  @Override
  public void unbind() {
    NotifyOpenDialog target = this.target;
    // A second unbind throws, because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSubmitButton = null;
  }
}
