/*
 * Gives every RecyclerView item the same left and right spacing and the same bottom spacing, and
 * adds a separate top spacing only above the item at adapter position 0. The first list item can
 * then sit apart from the list's top edge without doubling the gap between rows.
 */
package com.cyderia.ydt.library.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int hSpace;
    private int vSpace;
    private final int topSpace;

    public SpacesItemDecoration(int hSpace,int vSpace,int topSpace) {
        this.hSpace=hSpace;
        this.vSpace=vSpace;
       this.topSpace=topSpace;
    }


    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.left = hSpace;
        outRect.right = hSpace;

        //只有第一个格子设置上边距，其余上边距为0
        if (parent.getChildLayoutPosition(view) == 0){
            outRect.top = topSpace;
        }else {
            outRect.top = 0;
        }

        outRect.bottom = vSpace;
    }

}
