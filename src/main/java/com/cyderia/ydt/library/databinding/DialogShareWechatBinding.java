/*
 * Binds the dialog_share_wechat layout to three TextView fields: a cancel control and the two
 * share buttons. Callers get an instance either from inflate, which builds the layout and hands
 * its root to bind, or from bind on an existing tree. bind resolves all three views before the
 * constructor runs, so no field of a returned instance is null.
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

public final class DialogShareWechatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelLayout;

  @NonNull
  public final TextView shareMomentsBtn;

  @NonNull
  public final TextView shareWechatBtn;

  private DialogShareWechatBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelLayout, @NonNull TextView shareMomentsBtn,
      @NonNull TextView shareWechatBtn) {
    this.rootView = rootView;
    this.cancelLayout = cancelLayout;
    this.shareMomentsBtn = shareMomentsBtn;
    this.shareWechatBtn = shareWechatBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareWechatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached; the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_share_wechat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareWechatBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The generic lookup returns whatever type the assignment asks for, so a view with this id
      // that is of another class fails with ClassCastException rather than being reported as
      // missing.
      id = R.id.cancel_layout;
      TextView cancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelLayout == null) {
        break missingId;
      }

      id = R.id.share_moments_btn;
      TextView shareMomentsBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareMomentsBtn == null) {
        break missingId;
      }

      id = R.id.share_wechat_btn;
      TextView shareWechatBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareWechatBtn == null) {
        break missingId;
      }

      return new DialogShareWechatBinding((LinearLayout) rootView, cancelLayout, shareMomentsBtn,
          shareWechatBtn);
    }
    // Only reached through a break, with id still holding the id that failed, e.g.
    // R.id.share_moments_btn when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
