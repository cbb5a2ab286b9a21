/*
 * Attaches the noMoreLayout field of a TYOrderViewBinder to the view with that id under source,
 * failing if it is missing. unbind clears the field, and a second call throws
 * IllegalStateException.
 */
package com.cyderia.ydt.library.ui.viewbinder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyderia.ydt.library.R;

public class TYOrderViewBinder_ViewBinding implements Unbinder {
  private TYOrderViewBinder target;

  public TYOrderViewBinder_ViewBinding(TYOrderViewBinder target, View source) {
    this.target = target;

    target.noMoreLayout = Utils.findRequiredView(source, R.id.no_more_layout, "field 'noMoreLayout'");
  }

  @Override
  public void unbind() {
    TYOrderViewBinder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noMoreLayout = null;
  }
}
