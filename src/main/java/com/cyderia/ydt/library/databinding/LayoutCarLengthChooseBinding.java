/*
 * Binds the layout_car_length_choose layout, a RelativeLayout root with a MultiRequiredDictLayout
 * and two TextViews used as primary and secondary buttons. inflate builds the tree and passes it
 * to bind. bind finds the three children in order and throws for the first missing one; otherwise
 * it returns an instance whose fields are all non-null.
 */
package com.cyderia.ydt.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.ui.widget.MultiRequiredDictLayout;

public final class LayoutCarLengthChooseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Must be a MultiRequiredDictLayout in the layout. bind assigns the looked-up view to this type,
   * so another class under car_length_dict fails with ClassCastException.
   */
  @NonNull
  public final MultiRequiredDictLayout carLengthDict;

  @NonNull
  public final TextView primaryButton;

  @NonNull
  public final TextView secondaryButton;

  private LayoutCarLengthChooseBinding(@NonNull RelativeLayout rootView,
      @NonNull MultiRequiredDictLayout carLengthDict, @NonNull TextView primaryButton,
      @NonNull TextView secondaryButton) {
    this.rootView = rootView;
    this.carLengthDict = carLengthDict;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCarLengthChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCarLengthChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout parameters. When attachToParent is true, addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_car_length_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCarLengthChooseBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id unchanged, so the throw after the block names that
    // child. For example, a missing secondary_button is reported only after the other two lookups
    // succeed.
    missingId: {
      id = R.id.car_length_dict;
      MultiRequiredDictLayout carLengthDict = ViewBindings.findChildViewById(rootView, id);
      if (carLengthDict == null) {
        break missingId;
      }

      id = R.id.primary_button;
      TextView primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      TextView secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast even when all three children exist.
      return new LayoutCarLengthChooseBinding((RelativeLayout) rootView, carLengthDict,
          primaryButton, secondaryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
