/*
 * Manages up to six photo slots for a cancel request. They are backed by a list of image addresses
 * in which the string "null" marks the add-photo tile at the end. A tap on an image goes to the
 * OnItemClickListener with its position, and the delete icon removes that entry and redraws.
 * addData either replaces a picked photo or inserts a new one just before the add tile. getData
 * returns the addresses without the tile, and getLeftPhotoNum counts the free slots. The
 * RecyclerView is stored on attach for click callbacks and for addItemDecoration.
 */
package com.cyderia.ydt.library.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.common.util.ImageLoaderUtils;
import com.cyderia.ydt.library.ui.widget.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class CancelUploadPhotosAdapter extends RecyclerView.Adapter<CancelUploadPhotosAdapter.ViewHolder> {
    Context mContext;
    List<String> mData;
    public static final int MAX_PHOTO_NUM = 6;
    private OnItemClickListener onItemClickListener;
    private RecyclerView recyclerView;

    public CancelUploadPhotosAdapter(Context context) {
        mContext = context;
        mData = new ArrayList<>();
        // The "null" string is the add tile; addData, getData and getLeftPhotoNum all expect it as
        // the last element.
        mData.add("null");
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Null until the adapter is attached, so addItemDecoration must not be called before that.
        this.recyclerView = recyclerView;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_refund_deposit_uploadpict, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (mData.get(position).equals("null")) {
            holder.imageView.setImageResource(R.drawable.ic_waybill_cancle_uploadphoto_add);
            holder.imgDelet.setVisibility(View.GONE);
            holder.uploadphotoAddHint.setVisibility(View.VISIBLE);
        } else {
            holder.imgDelet.setVisibility(View.VISIBLE);
            holder.uploadphotoAddHint.setVisibility(View.GONE);
            ImageLoaderUtils.loadImage(holder.imageView, mData.get(position));
        }
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(recyclerView, holder.imageView, position);
                }
            }
        });
        holder.imgDelet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // remove(Object) drops the first equal string, so with two identical addresses the
                // earlier one goes, whichever row was tapped.
                if (mData.size() > 0) {
                    mData.remove(mData.get(position));
                    notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Example: six photos plus the add tile make seven entries, and this returns 6, so the
        // tile is no longer shown.
        return mData.size() < MAX_PHOTO_NUM ? mData.size() : MAX_PHOTO_NUM;
    }


    public void addData(String address, int position) {

        // TextUtils.isEmpty also returns true for null.
        if (TextUtils.isEmpty(address)) {
            return;
        }
        if (mData.size() <= MAX_PHOTO_NUM) {
            // Replaces a photo. Example: [a, b, "null"] with position 1 gives [a, x, "null"].
            // After a replacement the size is unchanged, so the next check cannot also match.
            if (position < mData.size() - 1) {
                mData.remove(position);
                mData.add(position, address);
                notifyDataSetChanged();
            }
            // The add tile's position inserts before it. Example: [a, "null"] with position 1
            // gives [a, x, "null"]. Positions past the tile change nothing.
            if (position == mData.size() - 1) {
                mData.add(position, address);
                notifyDataSetChanged();
            }
        }
    }

    public List<String> getData() {
        // Works on a copy and drops the last element, which is the add tile while it is present.
        List list=new ArrayList<>(mData);
        if (list.contains(("null"))){
            list.remove(list.size()-1);
        }
        return list;
    }

    /**
     * 获取未添加图片的个数
     */
    public int getLeftPhotoNum() {
        if (mData.contains("null")) {

            // Example: [a, b, "null"] gives 6 - 3 + 1 = 4 free slots.
            return MAX_PHOTO_NUM - mData.size() + 1;
        }
        return MAX_PHOTO_NUM - mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        // Index -1 appends the decoration after any already added.
        recyclerView.addItemDecoration(decoration, -1);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private ImageView imgDelet;
        private TextView uploadphotoAddHint;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.waybill_cancel_upload_img);
            imgDelet = itemView.findViewById(R.id.waybill_cancel_upload_delet);
            uploadphotoAddHint = itemView.findViewById(R.id.hint_waybill_cancle_uploadphoto_add);
        }
    }
}
