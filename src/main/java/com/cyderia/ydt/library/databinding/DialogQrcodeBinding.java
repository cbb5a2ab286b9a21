/*
 * Binds the views of the QR code share dialog layout to typed fields: a close image, three text
 * buttons and a QrGraphView. The inflate overloads create the layout and pass its root to bind.
 * bind looks up five views by id in a fixed order and throws on the first one that is missing.
 * When all are present it builds an instance holding them with the root.
 */
package com.cyderia.ydt.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.ui.widget.QrGraphView;

public final class DialogQrcodeBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView btnShareMoments;

  @NonNull
  public final TextView btnShareWechat;

  @NonNull
  public final QrGraphView graphView;

  /**
   * Private, so an instance can only come from bind with all five views found.
   */
  private DialogQrcodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView btnSave, @NonNull TextView btnShareMoments, @NonNull TextView btnShareWechat,
      @NonNull QrGraphView graphView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.btnShareMoments = btnShareMoments;
    this.btnShareWechat = btnShareWechat;
    this.graphView = graphView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so root layout attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root rather than the parent, which bind then casts.
    View root = inflater.inflate(R.layout.dialog_qrcode, parent, false);
    // A non-null parent is required when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQrcodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // Lookups run btn_close, btn_save, btn_share_moments, btn_share_wechat, graph_view. For
    // example, if btn_share_wechat is absent, the first three succeed, the break leaves id at
    // btn_share_wechat, and graph_view is never searched.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_share_moments;
      TextView btnShareMoments = ViewBindings.findChildViewById(rootView, id);
      if (btnShareMoments == null) {
        break missingId;
      }

      id = R.id.btn_share_wechat;
      TextView btnShareWechat = ViewBindings.findChildViewById(rootView, id);
      if (btnShareWechat == null) {
        break missingId;
      }

      id = R.id.graph_view;
      // The found view is assigned to a QrGraphView variable, so a view with this id of another
      // type causes a ClassCastException instead of the missing-view error.
      QrGraphView graphView = ViewBindings.findChildViewById(rootView, id);
      if (graphView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogQrcodeBinding((LinearLayout) rootView, btnClose, btnSave, btnShareMoments,
          btnShareWechat, graphView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
