/*
 * Binds the item_order_place layout. inflate builds the tree, attaches it to the parent when asked
 * and calls bind, which finds four children by id in field order: a TextView, an ImageView, a
 * LinkView and another TextView. If any lookup returns null, bind stops there and throws a
 * NullPointerException with that id's resource name. Otherwise it returns an instance fixed to the
 * root LinearLayout and the four views.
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
import com.cyderia.ydt.library.ui.widget.LinkView;

public final class ItemOrderPlaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressView;

  @NonNull
  public final ImageView imageView;

  /**
   * Holds the LinkView found under link_view. The route binding looks up the same id, each against
   * its own root.
   */
  @NonNull
  public final LinkView linkView;

  @NonNull
  public final TextView placeView;

  private ItemOrderPlaceBinding(@NonNull LinearLayout rootView, @NonNull TextView addressView,
      @NonNull ImageView imageView, @NonNull LinkView linkView, @NonNull TextView placeView) {
    this.rootView = rootView;
    this.addressView = addressView;
    this.imageView = imageView;
    this.linkView = linkView;
    this.placeView = placeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded: the parent only shapes layout params here. The addView
    // below performs attachment and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_order_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderPlaceBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Order matters for error reports. If address_view and place_view are both gone, address_view
    // is the name thrown, since the block exits on the first null.
    missingId: {
      id = R.id.address_view;
      TextView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.link_view;
      LinkView linkView = ViewBindings.findChildViewById(rootView, id);
      if (linkView == null) {
        break missingId;
      }

      id = R.id.place_view;
      TextView placeView = ViewBindings.findChildViewById(rootView, id);
      if (placeView == null) {
        break missingId;
      }

      return new ItemOrderPlaceBinding((LinearLayout) rootView, addressView, imageView, linkView,
          placeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
