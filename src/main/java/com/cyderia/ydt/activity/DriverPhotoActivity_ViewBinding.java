/*
 * ButterKnife view binding for DriverPhotoActivity. The constructor finds five required views in
 * the activity's decor view (or in a given source view), stores them in the activity's fields, and
 * routes clicks on the two photo views and the submit button to the activity's onClick. unbind
 * undoes both the field assignments and the listeners.
 */
package com.cyderia.ydt.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyderia.ydt.driver.R;

public class DriverPhotoActivity_ViewBinding implements Unbinder {
  private DriverPhotoActivity target;

  private View photo1ClickView;

  private View photo2ClickView;

  private View submitBtnClickView;

  public DriverPhotoActivity_ViewBinding(DriverPhotoActivity target) {
    // Uses the decor view, so it works only after setContentView has installed the layout.
    this(target, target.getWindow().getDecorView());
  }

  public DriverPhotoActivity_ViewBinding(final DriverPhotoActivity target, View source) {
    this.target = target;

    View view;
    target.mTextView1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'mTextView1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.photo1, "field 'mPhotoView1' and method 'onClick'");
    target.mPhotoView1 = Utils.castView(view, R.id.photo1, "field 'mPhotoView1'", ImageView.class);
    photo1ClickView = view;
    // The debouncing listener suppresses rapid repeat clicks before calling the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id comes from the app's R. If the layout lacks a view with that
    // id, findRequiredView throws.
    target.mTextView2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'mTextView2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.photo2, "field 'mPhotoView2' and method 'onClick'");
    target.mPhotoView2 = Utils.castView(view, R.id.photo2, "field 'mPhotoView2'", ImageView.class);
    photo2ClickView = view;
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
    DriverPhotoActivity target = this.target;
    // A second call to unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView1 = null;
    target.mPhotoView1 = null;
    target.mTextView2 = null;
    target.mPhotoView2 = null;
    target.submitBtn = null;

    // Clearing the listeners drops the anonymous classes that hold a reference to the activity.
    photo1ClickView.setOnClickListener(null);
    photo1ClickView = null;
    photo2ClickView.setOnClickListener(null);
    photo2ClickView = null;
    submitBtnClickView.setOnClickListener(null);
    submitBtnClickView = null;
  }
}
