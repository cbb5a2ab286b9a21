/*
 * Shows the given OrderSort values by name in a shadow popup, with the current sort highlighted. A
 * tap rebuilds the chosen OrderSort from the selected name, closes the popup and reports the
 * result through IOrderFilter.onSortChange.
 */
package com.cyderia.ydt.library.ui.widget;

import android.content.Context;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.fragment.IOrderFilter;
import com.cyderia.ydt.library.model.OrderSort;
import com.cyderia.ydt.library.ui.widget.listener.OnPositionSelectedListner;
import com.lxj.xpopup.impl.PartShadowPopupView;

public class OrderSortView extends PartShadowPopupView {
  private final IOrderFilter mIOrderFilter;
  /**
   * Starts as the sort passed in, whose name picks the highlighted row, and is replaced on each
   * selection.
   */
  OrderSort mOrderSort;
  private OrderSort[] mOrderSortArray;

  public OrderSortView(IOrderFilter filter, Context context, OrderSort orderSort, OrderSort[] orderSorts) {
    super(context);

    mIOrderFilter = filter;
    mOrderSort = orderSort;
    mOrderSortArray = orderSorts;
  }

  @Override
  protected int getImplLayoutId() {
    return R.layout.layout_order_sort;
  }

  @Override
  protected void onCreate() {
    super.onCreate();

    final PopupListView popupListView = (PopupListView) findViewById(R.id.popup_list_view);
    popupListView.initData(getNames(mOrderSortArray), mOrderSort.name, new OnPositionSelectedListner() {
      @Override
      public void onItemSelect(int position) {
        // The adapter stores the tapped name before calling back, so getSelectedItem returns the
        // row just tapped; the position argument goes unused.
        mOrderSort = OrderSort.of(popupListView.getSelectedItem());
        if (isShow()) {
          dismiss();
        }
        mIOrderFilter.onSortChange(mOrderSort, true);
      }
    });

  }

  /**
   * A null or empty array gives an empty name array, so the list shows no rows.
   */
  private String[] getNames(OrderSort[] array) {
    if (array == null || array.length == 0) {
      return new String[0];
    }

    final String[] names = new String[array.length];
    for (int i = 0; i < array.length; i++) {
      names[i] = array[i].name;
    }

    return names;

  }


}
