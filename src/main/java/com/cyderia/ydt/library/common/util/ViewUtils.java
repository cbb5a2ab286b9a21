/*
 * View helpers that style part of a text with a span, capture a view as a bitmap, or wrap a view
 * in a FrameLayout with a text badge at its top right. The span methods find the marked text by
 * its first occurrence. addRedBadge rewrites the view hierarchy: the view moves out of its parent
 * into a new frame, and the frame goes back in at the same index.
 */
package com.cyderia.ydt.library.common.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.ui.widget.URLSpanNoUnderline;

/**
 * 控件辅助类
 */
public class ViewUtils {

    /**
     *  给文本中的部分字体增加下划线
     * 
     * @param url   默认的链接地址
     * @param text  要显示的文本
     * @param mark  显示文本中有下划线样式的部分文本
     * @return
     */
    public static SpannableString addUrlSpan(String url, String text, String mark) {
        SpannableString sp = new SpannableString(text);
        // Only the first occurrence of mark is styled. If mark is absent, indexOf gives -1 and
        // setSpan throws.
        sp.setSpan(new URLSpanNoUnderline(url, mark), text.indexOf(mark), text.indexOf(mark) + mark.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    public static SpannableString addUrlSpan(URLSpan urlSpan, String text, String mark){
        SpannableString sp = new SpannableString(text);
        sp.setSpan(urlSpan, text.indexOf(mark), text.indexOf(mark) + mark.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    /**
     * 给文本中的部分文字设置相对字号
     * @param propotion 字体大小比例  取值范围(0 ,max)
     * @param text      要显示的文本
     * @param mark      显示文本中要改变字号的部分文本
     * @return
     */
    public static SpannableString addSizeSpan(float propotion, String text, String mark) {
        SpannableString sp = new SpannableString(text);
        // The text size is multiplied by propotion: 1.5 on 14 sp text renders the mark at 21 sp.
        RelativeSizeSpan span = new RelativeSizeSpan(propotion);
        sp.setSpan(span, text.indexOf(mark), text.indexOf(mark) + mark.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    /**
     * 将View实例生成图片，适用于分享场景.
     */
    public static Bitmap createBitmap(View view) {
        // 启用DrawingCache并创建位图
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        // The cache is copied here because disabling the cache next releases the cached bitmap.
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        // 禁用DrawingCahce否则会影响性能
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * view右上角添加红点
     *
     * @param v
     * @param badge
     * @param topMargin
     * @param rightMargin
     */
    public static void addRedBadge(View v, String badge, int topMargin, int rightMargin) {
        FrameLayout frame = null;
        // v must already sit in a ViewGroup and have LayoutParams, or this throws.
        ViewGroup parent = (ViewGroup) v.getParent();

        ViewGroup.LayoutParams lp = v.getLayoutParams();

        // 使用frame包含参考控件
        frame = new FrameLayout(v.getContext());

        // A size of 0 becomes MATCH_PARENT inside the frame; MATCH_PARENT and WRAP_CONTENT pass
        // through unchanged.
        int oriWidth = lp.width == 0 ? FrameLayout.LayoutParams.MATCH_PARENT : lp.width;
        int oriHeight = lp.height == 0 ? FrameLayout.LayoutParams.MATCH_PARENT : lp.height;
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(oriWidth, oriHeight);
        // These margins push v down and away from the frame's right edge, so the badge at the
        // frame's corner overhangs v's own corner.
        frameLayoutParams.rightMargin = rightMargin;
        frameLayoutParams.topMargin = topMargin;
        // v's index is recorded. The frame takes v's place in the parent, and it
        // takes v's original LayoutParams.
        int index = parent.indexOfChild(v);
        parent.removeView(v);

        frame.addView(v, frameLayoutParams);

        FrameLayout.LayoutParams badgeLayoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // 位置设置，这里设置为右上角
        badgeLayoutParams.gravity = Gravity.RIGHT | Gravity.TOP;
        // 实例化TextView
        TextView badgeView = new TextView(v.getContext());
        // setTextSize without a unit is measured in sp.
        badgeView.setTextSize(9);
        badgeView.setTextColor(Color.WHITE);
        badgeView.setBackgroundResource(R.drawable.bg_hot);
        badgeView.setPadding(ScreenUtils.dp2px(3), ScreenUtils.dp2px(1), ScreenUtils.dp2px(3), ScreenUtils.dp2px(1));
        badgeView.setText(badge);
        // 将badgeView包含进frame
        frame.addView(badgeView, badgeLayoutParams);

        // Only fixed sizes grow, so the frame fits v plus its margins: a width of 100 with a
        // rightMargin of 12 becomes 112.
        if (lp.width > 0) {
            lp.width += rightMargin;
        }
        if (lp.height > 0) {
            lp.height += topMargin;
        }

        // parent添加该frame
        parent.addView(frame, index, lp);
    }
}
