/*
 * Plain dialog that shows one bitmap, with optional click handling on the image and on a close
 * area. The layout is inflated and bound in the constructor, so the setters can be called right
 * after construction.
 */
package com.cyderia.ydt.library.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.R2;

public class ImageDialog extends Dialog {

    @BindView(R2.id.image_view)
    ImageView mImageView;
    @BindView(R2.id.close_layout)
    RelativeLayout mCloseLayout;
    private Bitmap bitmap;

    /**
     * Called from the constructor, so an override runs before the subclass's own field
     * initializers.
     */
    protected int getDialogLayout() {
        return R.layout.dialog_image;
    }

    public ImageDialog(Context context) {
        super(context, R.style.theme_dialog_base);
        View view = LayoutInflater.from(context).inflate(getDialogLayout(), null);
        setContentView(view);
        ButterKnife.bind(this, view);
    }

    /**
     * Keeps the bitmap so that getBitmap returns the one being displayed.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        mImageView.setImageBitmap(bitmap);
    }

    public Bitmap getBitmap() {
        return this.bitmap;
    }

    public void setClickImageListener(View.OnClickListener listener) {
        // Makes the image clickable as the listener is attached.
        mImageView.setClickable(true);
        mImageView.setOnClickListener(listener);
    }

    public void setClickCloseListener(View.OnClickListener listener) {
        // The close area is made visible here, together with its listener.
        mCloseLayout.setVisibility(View.VISIBLE);
        mCloseLayout.setOnClickListener(listener);
    }
}
