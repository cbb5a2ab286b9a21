/*
 * Connects DriverVerify3Activity's views and clicks. It looks up the plate EditText and the photo
 * ImageView in the given root, and routes photo taps to onClick and submit taps to doSubmit
 * through debouncing listeners. unbind undoes all of this.
 */
package com.cyderia.ydt.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyderia.ydt.driver.R;

public class DriverVerify3Activity_ViewBinding implements Unbinder {
  private DriverVerify3Activity target;

  /**
   * The clicked views are kept so unbind can detach their listeners after the target's fields are
   * cleared.
   */
  private View view7f090262;

  private View view7f090322;

  public DriverVerify3Activity_ViewBinding(DriverVerify3Activity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DriverVerify3Activity_ViewBinding(final DriverVerify3Activity target, View source) {
    this.target = target;

    View view;
    target.mEditCarNo = Utils.findRequiredViewAsType(source, R.id.edit_car_no, "field 'mEditCarNo'", EditText.class);
    // One required lookup serves both the photo field and its click handler, and it throws if the
    // id is absent.
    view = Utils.findRequiredView(source, R.id.photo_view, "field 'mPhotoView' and method 'onClick'");
    target.mPhotoView = Utils.castView(view, R.id.photo_view, "field 'mPhotoView'", ImageView.class);
    view7f090262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'doSubmit'");
    view7f090322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    DriverVerify3Activity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditCarNo = null;
    target.mPhotoView = null;

    view7f090262.setOnClickListener(null);
    view7f090262 = null;
    view7f090322.setOnClickListener(null);
    view7f090322 = null;
  }
}
