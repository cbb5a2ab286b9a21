/*
 * Wraps the toast layout: a LinearLayout root with one required TextView child. Inflating goes
 * through bind. bind fails with the missing child's resource name if the TextView is absent;
 * otherwise it returns a holder whose two references stay fixed.
 */
package com.cyderia.ydt.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderia.ydt.library.R;

public final class LayoutMytoastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView talks;

  private LayoutMytoastBinding(@NonNull LinearLayout rootView, @NonNull TextView talks) {
    this.rootView = rootView;
    this.talks = talks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMytoastBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMytoastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_mytoast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMytoastBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.talks;
      TextView talks = ViewBindings.findChildViewById(rootView, id);
      if (talks == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so any other root type throws ClassCastException,
      // and only after the child lookup has already succeeded.
      return new LayoutMytoastBinding((LinearLayout) rootView, talks);
    }
    // Resolves the int id to its resource name so the exception text shows a readable name instead
    // of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
