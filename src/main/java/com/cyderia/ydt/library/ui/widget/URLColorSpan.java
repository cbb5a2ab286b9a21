/*
 * A URLSpan that draws its link text underlined in a fixed color and, when tapped, opens the URL
 * in NormalWebActivity with the given title as the page title.
 */
package com.cyderia.ydt.library.ui.widget;

import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import com.cyderia.ydt.library.activity.NormalWebActivity;

public class URLColorSpan extends URLSpan {
    private final int mColor;
    private final String mURL,mTitle;

    public URLColorSpan(String url, String title,int color) {
        super(url);
        this.mURL =url ;
        this.mTitle = title;
        this.mColor =color;
    }


    @Override
    public void updateDrawState(TextPaint ds) {
        // The super call first applies the default link style, and the color set after it then
        // overrides the link color.
        super.updateDrawState(ds);
        ds.setUnderlineText(true);// 设置下划线可见
        ds.setColor(mColor);
    }

    @Override
    public void onClick(View widget) {
        // Replaces URLSpan's default action of opening the link through an external intent.
        NormalWebActivity.start(widget.getContext(), mURL, mTitle);
    }

}
