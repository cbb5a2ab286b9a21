/*
 * Connects OrderFragment to its inflated layout: the constructor looks up each required view by id
 * in source, stores it in the matching fragment field, and gives four of them debounced click
 * listeners that call the fragment's handler methods. Those four views are also kept in this
 * object so that unbind can detach their listeners later. The constructor must run once the layout
 * exists; unbind then clears every fragment field and listener, and a second unbind call throws.
 */
package com.cyderia.ydt.library.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.ui.widget.OrderFilterLayout;
import com.stx.xhb.xbanner.XBanner;

/**
 * Order Fragment View Binding
 */
public class OrderFragment_ViewBinding implements Unbinder {
    /**
     * Stays non-null from construction until unbind, and that null check is how a repeated unbind
     * is detected.
     */
    private OrderFragment target; // 目标订单Fragment
    /**
     * These four views are kept only so unbind can remove their click listeners; the tips close
     * view has no fragment field at all.
     */
    private View viewCloseView;
    private View viewTipsLayout;
    private View viewTitleLeftView;
    private View viewTipsCloseView;

    /**
     * 构造函数，用于绑定视图
     * @param target 目标订单Fragment
     * @param source 源视图
     */
    public OrderFragment_ViewBinding(final OrderFragment target, View source) {
        this.target = target; // 初始化目标订单Fragment

        // 绑定视图
        target.mBannerView = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'mBannerView'", XBanner.class);
        // Throws if R.id.close_view is absent from source; the quoted description only feeds that
        // error message.
        View view = Utils.findRequiredView(source, R.id.close_view,
                "field 'mBannerCloseView' and method 'onCloseClicked'");
        // Checks that the found view is an ImageView before it goes into mBannerCloseView, so a
        // layout with another widget type fails here at bind time.
        target.mBannerCloseView = Utils.castView(view, R.id.close_view
                , "field 'mBannerCloseView'", ImageView.class); // 绑定关闭按钮视图
        viewCloseView = view; // 关闭按钮点击事件
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a quick double tap reaches onCloseClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() { // 点击事件监听器
            @Override // 重写方法，用于处理点击事件
            public void doClick(View v) {
                target.onCloseClicked(); // 调用目标订单Fragment的关闭按钮点击事件
            }
        });
        target.mBannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'mBannerLayout'", FrameLayout.class); // 绑定banner布局
        View view1 = Utils.findRequiredView(source, R.id.tips_layout,
                "field 'mTipsLayout' and method 'onTipsLayoutClicked'");
        target.mTipsLayout = Utils.castView(view1, R.id.tips_layout
                , "field 'mTipsLayout'", ViewGroup.class); // 绑定提示布局
        viewTipsLayout = view1; // 提示布局点击事件
        view1.setOnClickListener(new DebouncingOnClickListener() { // 点击事件监听器
            @Override // 重写方法，用于处理点击事件
            public void doClick(View v) {
                target.onTipsLayoutClicked(); // 调用目标订单Fragment的提示布局点击事件
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.title_left_view,
                "field 'mTitleLeftView' and method 'onTitleLeftClicked'");
        // No cast is needed here because mTitleLeftView accepts any View.
        target.mTitleLeftView = view2; // 绑定标题布局左侧视图
        viewTitleLeftView = view2; // 标题布局左侧视图点击事件
        view2.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onTitleLeftClicked();
                    }
                }
        ); // 点击事件监听器
        target.mOrderFilterLayout = Utils.findRequiredViewAsType(source, R.id.order_filter_layout, "field 'mOrderFilterLayout'", OrderFilterLayout.class); // 绑定订单筛选布局
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class); // 绑定tab布局
        // Bound for its click only: no fragment field receives this view, so unbind has no field
        // to clear for it.
        View view3 = Utils.findRequiredView(source, R.id.tips_close_view,
                "method 'onTipsCloseViewClicked'"); // 绑定提示布局关闭按钮
        viewTipsCloseView = view3; // 提示布局关闭按钮点击事件
        view3.setOnClickListener(
                new DebouncingOnClickListener() { // 点击事件监听器
                    @Override
                    public void doClick(View p0) {
                        target.onTipsCloseViewClicked(); // 调用目标订单Fragment的提示布局关闭按钮点击事件
                    }
                }
        );
    }

    /**
     * 解绑视图
     */
    @Override // 重写方法，用于解绑视图
    public void unbind() {
        // A local copy lets the fields be cleared after this.target is set to null.
        OrderFragment target = this.target; // 获取目标订单Fragment
        if (target == null) // 如果目标订单Fragment为空，抛出异常
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null; // 解绑目标订单Fragment

        target.mBannerView = null; // 解绑banner视图
        target.mBannerCloseView = null; // 解绑关闭按钮视图
        target.mBannerLayout = null; // 解绑banner布局
        target.mTipsLayout = null; // 解绑提示布局
        target.mTitleLeftView = null; // 解绑标题布局左侧视图
        target.mOrderFilterLayout = null; // 解绑订单筛选布局
        target.mTabLayout = null; // 解绑tab布局

        // Removing the listeners keeps the views from holding the anonymous listeners, each of
        // which refers to the fragment.
        viewCloseView.setOnClickListener(null); // 解绑关闭按钮点击事件
        viewCloseView = null; // 解绑关闭按钮视图
        viewTipsLayout.setOnClickListener(null); // 解绑提示布局点击事件
        viewTipsLayout = null; // 解绑提示布局视图
        viewTitleLeftView.setOnClickListener(null); // 解绑标题布局左侧视图点击事件
        viewTitleLeftView = null; // 解绑标题布局左侧视图
        viewTipsCloseView.setOnClickListener(null); // 解绑提示布局关闭按钮点击事件
        viewTipsCloseView = null; // 解绑提示布局关闭按钮视图
    }
}
