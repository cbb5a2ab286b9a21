/*
 * Binds the activity_invite_code layout to four typed fields: an EditText, a LinearLayout and two
 * TextViews. inflate builds the tree without letting the inflater attach it, optionally adds it to
 * a parent, and passes the root to bind. bind resolves the four ids in order and builds the object
 * only if all are present; otherwise it throws, naming the first missing id.
 */
package com.cyderia.ydt.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyderia.ydt.library.R;

public final class ActivityInviteCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inviteCodeText;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView submitBtn;

  private ActivityInviteCodeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText inviteCodeText, @NonNull LinearLayout locationLayout,
      @NonNull TextView locationText, @NonNull TextView submitBtn) {
    this.rootView = rootView;
    this.inviteCodeText = inviteCodeText;
    this.locationLayout = locationLayout;
    this.locationText = locationText;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attaching; the caller adds
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below so that inflate returns the layout root, not the
    // parent, and bind casts the right view.
    View root = inflater.inflate(R.layout.activity_invite_code, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteCodeBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Order is invite_code_text, location_layout, location_text, submit_btn. Example: if
    // location_text is missing, id holds R.id.location_text at the break and submit_btn is not
    // searched.
    missingId: {
      id = R.id.invite_code_text;
      // The view under invite_code_text must be an EditText or a subclass, otherwise the
      // assignment cast throws.
      EditText inviteCodeText = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeText == null) {
        break missingId;
      }

      id = R.id.location_layout;
      LinearLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.location_text;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout.
      return new ActivityInviteCodeBinding((LinearLayout) rootView, inviteCodeText, locationLayout,
          locationText, submitBtn);
    }
    // id is whatever the failed step stored; getResourceName turns it into readable
    // package:id/entry text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
