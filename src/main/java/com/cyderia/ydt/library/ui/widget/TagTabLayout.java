/*
 * A TabLayout that lets some tabs act as actions instead of pages. When a tab carries a TabTag,
 * selecting it runs the tag's performClick. WebTabTag is one such tag: it opens a web page in
 * ExternalWebActivity.
 */
package com.cyderia.ydt.library.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.cyderia.ydt.library.activity.ExternalWebActivity;
import com.cyderia.ydt.library.service.EventService;

public class TagTabLayout extends TabLayout {
    public TagTabLayout(Context context) {
        super(context);
    }

    public TagTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * When a tab has a TabTag, super.selectTab is not called, so the selected tab stays the same.
     * A tab that has no tag, or a null tab, goes through the normal TabLayout selection.
     */
    @Override
    public void selectTab(@Nullable Tab tab) {
        if (tab != null && tab.getTag() instanceof TabTag) {
            TabTag tag = (TabTag) tab.getTag();
            tag.performClick();
        } else {
            super.selectTab(tab);
        }
    }

    /**
     * Holds the context, title and url passed in at construction and uses them on each click.
     */
    public static class WebTabTag implements TabTag {


        private Context context;
        private String title;
        private String url;

        public WebTabTag(Context context, String title, String url) {
            this.context = context;
            this.title = title;
            this.url = url;
        }

        @Override
        public void performClick() {
            ExternalWebActivity.start(context, url, title);
            // Only URLs containing this fixed path also report event "28" to EventService, after
            // the page has been started.
            if(url.contains("portal.example/app/archive-mobile")){
                EventService.syncEvent("28", null, null);
            }

        }
    }

    public interface TabTag {
        void performClick();
    }
}
