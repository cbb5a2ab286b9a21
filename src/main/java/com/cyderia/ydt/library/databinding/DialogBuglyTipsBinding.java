/*
 * Binds the dialog_bugly_tips layout, whose RelativeLayout root is the only view it exposes. Both
 * inflate methods end in bind, which just wraps the root.
 */
package com.cyderia.ydt.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyderia.ydt.library.R;

public final class DialogBuglyTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private DialogBuglyTipsBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuglyTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuglyTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added to parent only when attachToParent is true, in which case a
    // null parent throws.
    View root = inflater.inflate(R.layout.dialog_bugly_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuglyTipsBinding bind(@NonNull View rootView) {
    // With no child lookups to fail first, this explicit check is what rejects a null root,
    // despite the @NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a RelativeLayout.
    return new DialogBuglyTipsBinding((RelativeLayout) rootView);
  }
}
