package com.cyderia.ydt.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyderia.ydt.driver.R;

/**
 * Binds DriverPhotoSingleActivity's view fields and its shared onClick handler; unbind undoes both.
 */
public class DriverPhotoSingleActivity_ViewBinding implements Unbinder {
  private DriverPhotoSingleActivity target;

  private View photo1ClickView;

  private View submitBtnClickView;

  public DriverPhotoSingleActivity_ViewBinding(DriverPhotoSingleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DriverPhotoSingleActivity_ViewBinding(final DriverPhotoSingleActivity target, View source) {
    this.target = target;

    View view;
    target.mTextView1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'mTextView1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.photo1, "field 'mPhotoView1' and method 'onClick'");
    target.mPhotoView1 = Utils.castView(view, R.id.photo1, "field 'mPhotoView1'", ImageView.class);
    photo1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onClick'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", TextView.class);
    submitBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DriverPhotoSingleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView1 = null;
    target.mPhotoView1 = null;
    target.submitBtn = null;

    photo1ClickView.setOnClickListener(null);
    photo1ClickView = null;
    submitBtnClickView.setOnClickListener(null);
    submitBtnClickView = null;
  }
}
