/*
 * Connects RouteListFragment's annotated fields to views in its inflated layout and routes five
 * clickable views to its handler methods. The constructor looks up each required view by id and
 * casts it to the field's type. It keeps the clickable views in its own fields so unbind can later
 * detach their listeners. unbind clears the fragment's view fields and those listeners, and a
 * second call throws.
 */
package com.cyderia.ydt.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyderia.ydt.driver.R;

public class RouteListFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards marks the bindings as already cleared.
   */
  private RouteListFragment target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View view7f0902a1;

  private View view7f090095;

  private View view7f0903c6;

  private View view7f0902dc;

  private View view7f0903c5;

  public RouteListFragment_ViewBinding(final RouteListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, with the quoted description, when the
    // id is absent or the view has the wrong type.
    target.mRouteGroupNameText = Utils.findRequiredViewAsType(source, R.id.route_group_name_text, "field 'mRouteGroupNameText'", TextView.class);
    target.mRouteNumberText = Utils.findRequiredViewAsType(source, R.id.route_num_text, "field 'mRouteNumberText'", TextView.class);
    // A view that is both a field and a click target is looked up once, then cast for the field
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.remove_route_btn, "field 'mRemoveRouteBtn' and method 'deleteRoute'");
    target.mRemoveRouteBtn = Utils.castView(view, R.id.remove_route_btn, "field 'mRemoveRouteBtn'", TextView.class);
    view7f0902a1 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still
    // pending, so quick repeated taps run deleteRoute once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteRoute();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_route, "field 'mAddRouteBtn' and method 'addRoute'");
    target.mAddRouteBtn = Utils.castView(view, R.id.btn_add_route, "field 'mAddRouteBtn'", TextView.class);
    view7f090095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addRoute();
      }
    });
    target.mRouteViewGroup = Utils.findRequiredViewAsType(source, R.id.route_layout, "field 'mRouteViewGroup'", ViewGroup.class);
    target.mVoiceToggleIcon = Utils.findRequiredViewAsType(source, R.id.voice_toggle_icon, "field 'mVoiceToggleIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.voice_toggle_btn, "field 'mVoiceToggleBtn' and method 'onVoiceToggleClicked'");
    target.mVoiceToggleBtn = Utils.castView(view, R.id.voice_toggle_btn, "field 'mVoiceToggleBtn'", TextView.class);
    view7f0903c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVoiceToggleClicked();
      }
    });
    target.mVoiceToggleTitle = Utils.findRequiredViewAsType(source, R.id.voice_toggle_title, "field 'mVoiceToggleTitle'", TextView.class);
    target.mNotifyTipsText = Utils.findRequiredViewAsType(source, R.id.notify_tips_text, "field 'mNotifyTipsText'", TextView.class);
    target.mPushTimeText = Utils.findRequiredViewAsType(source, R.id.push_time_text, "field 'mPushTimeText'", TextView.class);
    // This view and voice_record_list only get click handlers; the fragment has no field for
    // either.
    view = Utils.findRequiredView(source, R.id.set_push_time_text, "method 'showSetPushTimeDialog'");
    view7f0902dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSetPushTimeDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.voice_record_list, "method 'onVoiceRecordClicked'");
    view7f0903c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVoiceRecordClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RouteListFragment target = this.target;
    // Reading the target into a local first lets this check reject a repeated unbind before
    // anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRouteGroupNameText = null;
    target.mRouteNumberText = null;
    target.mRemoveRouteBtn = null;
    target.mAddRouteBtn = null;
    target.mRouteViewGroup = null;
    target.mVoiceToggleIcon = null;
    target.mVoiceToggleBtn = null;
    target.mVoiceToggleTitle = null;
    target.mNotifyTipsText = null;
    target.mPushTimeText = null;

    // Clearing each listener drops the listener's reference to the fragment held by the view.
    view7f0902a1.setOnClickListener(null);
    view7f0902a1 = null;
    view7f090095.setOnClickListener(null);
    view7f090095 = null;
    view7f0903c6.setOnClickListener(null);
    view7f0903c6 = null;
    view7f0902dc.setOnClickListener(null);
    view7f0902dc = null;
    view7f0903c5.setOnClickListener(null);
    view7f0903c5 = null;
  }
}
