/*
 * ButterKnife binding for CarLengthChooseView that fills the popup's dictionary and two button
 * fields from a source view and routes the buttons' clicks to onReset and onSubmit. Every lookup
 * is required, so an absent id or a view of the wrong type throws at construction with a message
 * naming the field. unbind undoes this once, nulling the fields and listeners so the views no
 * longer hold the popup.
 */
package com.cyderia.ydt.library.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyderia.ydt.library.R;

public class CarLengthChooseView_ViewBinding implements Unbinder {
  private CarLengthChooseView target;

  private View secondaryButtonView;

  private View primaryButtonView;

  public CarLengthChooseView_ViewBinding(CarLengthChooseView target) {
    // The popup is its own view root, so it serves as both target and source.
    this(target, target);
  }

  public CarLengthChooseView_ViewBinding(CarLengthChooseView target, View source) {
    this.target = target;

    View view;
    target.mCarLengthDict = Utils.findRequiredViewAsType(source, R.id.car_length_dict, "field 'mCarLengthDict'", MultiRequiredDictLayout.class);
    view = Utils.findRequiredView(source, R.id.secondary_button, "field 'secondaryButton' and method 'onReset'");
    target.secondaryButton = Utils.castView(view, R.id.secondary_button, "field 'secondaryButton'", TextView.class);
    secondaryButtonView = view;
    // Debounced listener, so a second tap that comes right after the first is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReset();
      }
    });
    view = Utils.findRequiredView(source, R.id.primary_button, "field 'primaryButton' and method 'onSubmit'");
    target.primaryButton = Utils.castView(view, R.id.primary_button, "field 'primaryButton'", TextView.class);
    primaryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    CarLengthChooseView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCarLengthDict = null;
    target.secondaryButton = null;
    target.primaryButton = null;

    secondaryButtonView.setOnClickListener(null);
    secondaryButtonView = null;
    primaryButtonView.setOnClickListener(null);
    primaryButtonView = null;
  }
}
