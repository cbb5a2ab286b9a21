/*
 * Connects DictFragment's three view fields and the clear-text click to views found in the
 * inflated layout, and undoes all of it in unbind. The constructor fails when a required view is
 * missing. The click listener ignores rapid repeat taps and calls resetChoices.
 */
package com.cyderia.ydt.library.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyderia.ydt.library.R;

public class DictFragment_ViewBinding implements Unbinder {
  private DictFragment target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View view2612;

  @UiThread
  public DictFragment_ViewBinding(final DictFragment target, View source) {
    this.target = target;

    View view;
    target.mLabelText = Utils.findRequiredViewAsType(source, R.id.label_text, "field 'mLabelText'", TextView.class);
    target.mTipsText = Utils.findRequiredViewAsType(source, R.id.tips_text, "field 'mTipsText'", TextView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'mGridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.clear_text, "method 'resetChoices'");
    view2612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetChoices();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DictFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLabelText = null;
    target.mTipsText = null;
    target.mGridView = null;

    view2612.setOnClickListener(null);
    view2612 = null;
  }
}
