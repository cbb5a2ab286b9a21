/*
 * Binds the views of the red packet dialog layout to typed fields. Its root is a FrameLayout
 * holding text views, two inner layouts and an image button. The inflate overloads build the
 * layout and hand its root to bind. bind looks up eight views by id in a fixed order and throws
 * naming the first one that is absent. If all eight are found, it returns an instance holding them
 * with the root.
 */
package com.cyderia.ydt.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderia.ydt.library.R;

public final class DialogRedPacketBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final RelativeLayout layout2;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final ImageView openBtn;

  @NonNull
  public final TextView rewardTipsText;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView viewPacketText;

  /**
   * Private, so each instance comes from bind with all eight views already found. That is what
   * backs the NonNull marks on the fields.
   */
  private DialogRedPacketBinding(@NonNull FrameLayout rootView, @NonNull TextView contentText,
      @NonNull LinearLayout layout1, @NonNull RelativeLayout layout2, @NonNull TextView okBtn,
      @NonNull ImageView openBtn, @NonNull TextView rewardTipsText, @NonNull TextView tipsText,
      @NonNull TextView viewPacketText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.okBtn = okBtn;
    this.openBtn = openBtn;
    this.rewardTipsText = rewardTipsText;
    this.tipsText = tipsText;
    this.viewPacketText = viewPacketText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so root layout attributes are not turned into layout params and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root. The parent only shapes its layout
    // params.
    View root = inflater.inflate(R.layout.dialog_red_packet, parent, false);
    // attachToParent true with a null parent fails here, so a parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRedPacketBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // The order is content_text, layout1, layout2, ok_btn, open_btn, reward_tips_text, tips_text,
    // view_packet_text. If layout2 is missing, the first two succeed, the break leaves id at
    // layout2, and the five after it are never searched.
    missingId: {
      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      // layout2 is a RelativeLayout while layout1 is a LinearLayout, so each must have the
      // matching type in the layout.
      RelativeLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.open_btn;
      ImageView openBtn = ViewBindings.findChildViewById(rootView, id);
      if (openBtn == null) {
        break missingId;
      }

      id = R.id.reward_tips_text;
      TextView rewardTipsText = ViewBindings.findChildViewById(rootView, id);
      if (rewardTipsText == null) {
        break missingId;
      }

      id = R.id.tips_text;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.view_packet_text;
      TextView viewPacketText = ViewBindings.findChildViewById(rootView, id);
      if (viewPacketText == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new DialogRedPacketBinding((FrameLayout) rootView, contentText, layout1, layout2, okBtn,
          openBtn, rewardTipsText, tipsText, viewPacketText);
    }
    // getResourceName returns the full resource name of the id that failed, so the message names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
