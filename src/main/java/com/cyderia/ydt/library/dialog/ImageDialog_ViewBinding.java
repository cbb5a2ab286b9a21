/*
 * Fills the image and close-area fields of an ImageDialog from a view tree and clears them again
 * on unbind, which refuses a second call.
 */
package com.cyderia.ydt.library.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyderia.ydt.library.R;

public class ImageDialog_ViewBinding implements Unbinder {
    private ImageDialog target;

    /**
     * Uses the dialog window's decor view as the root, so the content view must already be set
     * when this runs.
     */
    public ImageDialog_ViewBinding(ImageDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public ImageDialog_ViewBinding(ImageDialog target, View source) {
        this.target = target;

        // Each lookup throws with its description when the id is missing or has the wrong view
        // type.
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mImageView'", ImageView.class);
        target.mCloseLayout = Utils.findRequiredViewAsType(source, R.id.close_layout, "field 'mCloseLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ImageDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageView = null;
        target.mCloseLayout = null;
    }
}
