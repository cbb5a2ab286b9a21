/*
 * Wires QrCodeDialog's views for ButterKnife. The constructor looks up the graph view and the four
 * buttons in the inflated layout, assigns the graph view to the dialog's field and routes each
 * button's click to the matching dialog handler. unbind undoes all of this and may run only once.
 */
package com.cyderia.ydt.library.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.ui.widget.QrGraphView;

public class QrCodeDialog_ViewBinding implements Unbinder {
  private QrCodeDialog target;

  /**
   * Kept so that unbind can detach the listeners installed here.
   */
  private View viewClose;

  private View viewSave;

  private View viewShareWechat;

  private View viewShareMoments;

  public QrCodeDialog_ViewBinding(final QrCodeDialog target, View source) {
    this.target = target;

    View view;
    // The findRequiredView variants throw IllegalStateException naming the field or method when
    // the id is absent from the layout.
    target.mGraphView = Utils.findRequiredViewAsType(source, R.id.graph_view, "field 'mGraphView'", QrGraphView.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onBtnCloseClicked'");
    viewClose = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs, and
    // this is shared across all such listeners, so a double tap calls one handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onBtnSaveClicked'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSaveClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_wechat, "method 'onBtnShareWechatClicked'");
    viewShareWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnShareWechatClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_moments, "method 'onBtnShareMomentsClicked'");
    viewShareMoments = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnShareMomentsClicked();
      }
    });
  }

  @Override
  public void unbind() {
    QrCodeDialog target = this.target;
    // A second unbind call fails fast instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGraphView = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewShareWechat.setOnClickListener(null);
    viewShareWechat = null;
    viewShareMoments.setOnClickListener(null);
    viewShareMoments = null;
  }
}
