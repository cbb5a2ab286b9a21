package com.cyderia.ydt.library.ui.widget;

import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import com.cyderia.ydt.library.activity.NormalWebActivity;

/**
 * A link without underline that opens its URL in the in-app web page, titled with the linked text.
 */
public class URLSpanNoUnderline extends URLSpan {
    private final String mTitle;

    public URLSpanNoUnderline(String url, String title) {
        super(url);
        this.mTitle = title;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        NormalWebActivity.start(widget.getContext(), getURL(), mTitle);
    }
}
