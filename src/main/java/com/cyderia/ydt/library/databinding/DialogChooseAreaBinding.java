/*
 * Binds the dialog_choose_area layout, giving typed references to seven children of a LinearLayout
 * root: three TextViews, two nested LinearLayouts, an EditText and an ImageView. Either inflate
 * method inflates the layout and hands the root to bind. bind then looks up the seven ids in the
 * same order as the fields. It builds the binding only if all of them resolve; otherwise it throws
 * NullPointerException for the first one that does not.
 */
package com.cyderia.ydt.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderia.ydt.library.R;

public final class DialogChooseAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final LinearLayout chooseAreaLayout;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final LinearLayout searchAreaLayout;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ImageView searchRemoveView;

  /**
   * Private constructor; bind calls it only after all seven lookups return non-null views.
   */
  private DialogChooseAreaBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull LinearLayout chooseAreaLayout, @NonNull TextView dialogTitle,
      @NonNull TextView okBtn, @NonNull LinearLayout searchAreaLayout,
      @NonNull EditText searchEdit, @NonNull ImageView searchRemoveView) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.chooseAreaLayout = chooseAreaLayout;
    this.dialogTitle = dialogTitle;
    this.okBtn = okBtn;
    this.searchAreaLayout = searchAreaLayout;
    this.searchEdit = searchEdit;
    this.searchRemoveView = searchRemoveView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root parent-based layout params without
    // adding it. The explicit addView below does the attaching and throws if parent is null.
    View root = inflater.inflate(R.layout.dialog_choose_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseAreaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ids checked, in order, are cancel_btn, choose_area_layout, dialog_title, ok_btn,
    // search_area_layout, search_edit and search_remove_view. If, say, ok_btn and search_edit are
    // both absent, id holds ok_btn at the first break, so only ok_btn appears in the message.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.choose_area_layout;
      // The nested LinearLayouts are looked up the same way as the other views. If their ids
      // resolve to a different view type, the assignment fails with a ClassCastException rather
      // than returning null.
      LinearLayout chooseAreaLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseAreaLayout == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.search_area_layout;
      LinearLayout searchAreaLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchAreaLayout == null) {
        break missingId;
      }

      id = R.id.search_edit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.search_remove_view;
      ImageView searchRemoveView = ViewBindings.findChildViewById(rootView, id);
      if (searchRemoveView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the layout is not a LinearLayout.
      return new DialogChooseAreaBinding((LinearLayout) rootView, cancelBtn, chooseAreaLayout,
          dialogTitle, okBtn, searchAreaLayout, searchEdit, searchRemoveView);
    }
    // Reached only after a break. The stored id is turned into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
