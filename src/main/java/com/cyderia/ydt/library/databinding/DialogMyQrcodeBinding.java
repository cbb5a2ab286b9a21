/*
 * Binds the views of the personal QR code dialog layout to typed fields. Its root is a FrameLayout
 * rather than a LinearLayout. The inflate overloads build the layout and pass the root to bind.
 * bind looks up five views by id in a fixed order, stops at the first missing one, and otherwise
 * builds an instance holding them with the root.
 */
package com.cyderia.ydt.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderia.ydt.library.R;

public final class DialogMyQrcodeBinding implements ViewBinding {
  /**
   * Private, exposed through getRoot, which returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout btnGroup;

  @NonNull
  public final TextView closeBtn;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final ImageView qrcodeImg;

  @NonNull
  public final TextView saveBtn;

  /**
   * Private, so each instance comes from bind with all five views found.
   */
  private DialogMyQrcodeBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout btnGroup,
      @NonNull TextView closeBtn, @NonNull TextView codeText, @NonNull ImageView qrcodeImg,
      @NonNull TextView saveBtn) {
    this.rootView = rootView;
    this.btnGroup = btnGroup;
    this.closeBtn = closeBtn;
    this.codeText = codeText;
    this.qrcodeImg = qrcodeImg;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMyQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself. The parent is used only for
    // layout params.
    View root = inflater.inflate(R.layout.dialog_my_qrcode, parent, false);
    // attachToParent true with a null parent fails here, so a parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMyQrcodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // Lookups run in the order btn_group, close_btn, code_text, qrcode_img, save_btn. For example,
    // if code_text is absent, the first two succeed, the break leaves id at code_text, and the
    // last two are never searched.
    missingId: {
      id = R.id.btn_group;
      LinearLayout btnGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnGroup == null) {
        break missingId;
      }

      id = R.id.close_btn;
      TextView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.code_text;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.qrcode_img;
      ImageView qrcodeImg = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeImg == null) {
        break missingId;
      }

      id = R.id.save_btn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new DialogMyQrcodeBinding((FrameLayout) rootView, btnGroup, closeBtn, codeText,
          qrcodeImg, saveBtn);
    }
    // getResourceName yields the full resource name of the id, so the message names the missing
    // view exactly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
