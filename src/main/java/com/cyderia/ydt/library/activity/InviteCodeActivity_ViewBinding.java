/*
 * Connects InviteCodeActivity's annotated fields and click handlers to views in its layout, and
 * detaches them on unbind. The constructor finds each view by id and assigns the two text views
 * and the location container. It also gives the location container and the submit button
 * debouncing listeners that call chooseLocation and onClick.
 */
package com.cyderia.ydt.library.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyderia.ydt.library.R;

public class InviteCodeActivity_ViewBinding implements Unbinder {
  private InviteCodeActivity target;

  private View locationLayoutView;

  private View submitBtnView;

  public InviteCodeActivity_ViewBinding(InviteCodeActivity target) {
    // Binds against the window's decor view, so the content view must already be set, as onCreate
    // does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public InviteCodeActivity_ViewBinding(final InviteCodeActivity target, View source) {
    this.target = target;

    View view;
    target.mInviteCodeText = Utils.findRequiredViewAsType(source, R.id.invite_code_text, "field 'mInviteCodeText'", EditText.class);
    target.mLocationText = Utils.findRequiredViewAsType(source, R.id.location_text, "field 'mLocationText'", TextView.class);
    // The location container is both a field and a click target, so one lookup serves both and the
    // view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.location_layout, "field 'mLocationLayout' and method 'chooseLocation'");
    target.mLocationLayout = Utils.castView(view, R.id.location_layout, "field 'mLocationLayout'", ViewGroup.class);
    locationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'onClick'");
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    InviteCodeActivity target = this.target;
    // A second unbind fails because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInviteCodeText = null;
    target.mLocationText = null;
    target.mLocationLayout = null;

    locationLayoutView.setOnClickListener(null);
    locationLayoutView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
