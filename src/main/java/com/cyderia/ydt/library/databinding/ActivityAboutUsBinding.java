/*
 * Gives typed access to the activity_about_us layout: a LinearLayout root holding a logo image,
 * version and user info texts, and six ItemView2 rows. inflate builds the view tree and hands the
 * root to bind, which looks up all nine children by id in a fixed order and passes them to the
 * private constructor as final fields. bind can also wrap an already inflated view.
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
import com.cyderia.ydt.library.ui.widget.ItemView2;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemView2 customerServiceView;

  @NonNull
  public final ItemView2 feedbackView;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final ItemView2 serviceTelView;

  @NonNull
  public final TextView userInfoText;

  @NonNull
  public final ItemView2 userLicenseView;

  @NonNull
  public final ItemView2 userPrivacyView;

  @NonNull
  public final ItemView2 userSimplePrivacyView;

  @NonNull
  public final TextView versionText;

  private ActivityAboutUsBinding(@NonNull LinearLayout rootView,
      @NonNull ItemView2 customerServiceView, @NonNull ItemView2 feedbackView,
      @NonNull ImageView logoView, @NonNull ItemView2 serviceTelView,
      @NonNull TextView userInfoText, @NonNull ItemView2 userLicenseView,
      @NonNull ItemView2 userPrivacyView, @NonNull ItemView2 userSimplePrivacyView,
      @NonNull TextView versionText) {
    this.rootView = rootView;
    this.customerServiceView = customerServiceView;
    this.feedbackView = feedbackView;
    this.logoView = logoView;
    this.serviceTelView = serviceTelView;
    this.userInfoText = userInfoText;
    this.userLicenseView = userLicenseView;
    this.userPrivacyView = userPrivacyView;
    this.userSimplePrivacyView = userSimplePrivacyView;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: there is no parent, so the root's own layout_ attributes are not
    // applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView attaches only when asked, and a null
    // parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that could not be
    // found.
    missingId: {
      // Order decides which id is reported: if feedback_view and version_text were both absent,
      // the message names feedback_view, which is checked second.
      id = R.id.customer_service_view;
      ItemView2 customerServiceView = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceView == null) {
        break missingId;
      }

      id = R.id.feedback_view;
      ItemView2 feedbackView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackView == null) {
        break missingId;
      }

      id = R.id.logo_view;
      // logoView is the only plain ImageView here; a view with this id of another type fails with
      // ClassCastException rather than at this null check.
      ImageView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.service_tel_view;
      ItemView2 serviceTelView = ViewBindings.findChildViewById(rootView, id);
      if (serviceTelView == null) {
        break missingId;
      }

      id = R.id.user_info_text;
      TextView userInfoText = ViewBindings.findChildViewById(rootView, id);
      if (userInfoText == null) {
        break missingId;
      }

      id = R.id.user_license_view;
      ItemView2 userLicenseView = ViewBindings.findChildViewById(rootView, id);
      if (userLicenseView == null) {
        break missingId;
      }

      id = R.id.user_privacy_view;
      ItemView2 userPrivacyView = ViewBindings.findChildViewById(rootView, id);
      if (userPrivacyView == null) {
        break missingId;
      }

      id = R.id.user_simple_privacy_view;
      ItemView2 userSimplePrivacyView = ViewBindings.findChildViewById(rootView, id);
      if (userSimplePrivacyView == null) {
        break missingId;
      }

      id = R.id.version_text;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root other than a LinearLayout throws ClassCastException.
      return new ActivityAboutUsBinding((LinearLayout) rootView, customerServiceView, feedbackView,
          logoView, serviceTelView, userInfoText, userLicenseView, userPrivacyView,
          userSimplePrivacyView, versionText);
    }
    // getResourceName yields the full package:type/name for the failing id, which the exception
    // message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
