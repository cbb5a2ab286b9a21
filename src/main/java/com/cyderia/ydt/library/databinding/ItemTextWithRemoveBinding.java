/*
 * Binds the item_text_with_remove layout, a RelativeLayout root holding a name TextView and a
 * remove ImageView. inflate creates the tree and passes it to bind. bind looks up both children by
 * id and throws if either is absent; otherwise it hands both to the private constructor, so each
 * public field is non-null once an instance exists.
 */
package com.cyderia.ydt.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderia.ydt.library.R;

public final class ItemTextWithRemoveBinding implements ViewBinding {
  /**
   * Returned by getRoot, this is the view callers place into a container. bind requires it to be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView removeBtn;

  private ItemTextWithRemoveBinding(@NonNull RelativeLayout rootView, @NonNull TextView nameText,
      @NonNull ImageView removeBtn) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.removeBtn = removeBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextWithRemoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextWithRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Calling with attachToParent true and a null parent fails at addView, so pass a parent
    // whenever attaching.
    View root = inflater.inflate(R.layout.item_text_with_remove, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextWithRemoveBinding bind(@NonNull View rootView) {
    // Children are checked in the order name_text, then remove_btn. When both are absent, the
    // exception names only name_text.
    TextView nameText = ViewBindings.findChildViewById(rootView, R.id.name_text);
    if (nameText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.name_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    ImageView removeBtn = ViewBindings.findChildViewById(rootView, R.id.remove_btn);
    if (removeBtn == null) {
      String missingId = rootView.getResources().getResourceName(R.id.remove_btn);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemTextWithRemoveBinding((RelativeLayout) rootView, nameText, removeBtn);
  }
}
