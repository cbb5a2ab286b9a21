/*
 * Shows freight orders for one route passed in through the launching intent. The list fragment
 * declared in the layout receives the route. The filter bar is seeded with ROUTE filter data built
 * from that route, and each later filter change is forwarded to the fragment.
 */
package com.cyderia.ydt.library.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.common.util.Utils;
import com.cyderia.ydt.library.fragment.RouteOrderListFragment;
import com.cyderia.ydt.library.model.FilterType;
import com.cyderia.ydt.library.model.OrderChooseData;
import com.cyderia.ydt.library.model.OrderFilterData;
import com.cyderia.ydt.library.model.Route;
import com.cyderia.ydt.library.service.AreaManager;
import com.cyderia.ydt.library.ui.BaseActivity;
import com.cyderia.ydt.library.ui.widget.OrderFilterLayout;

/**
 * 线路货源列表
 */
public class RouteOrderListActivity extends BaseActivity {
  /**
   * The same key is used by start and onCreate; Route must be Parcelable to pass through the
   * intent.
   */
  private static String EXTRA_ROUTE = "route";

  @BindView(R.id.order_filter_layout)
  OrderFilterLayout mOrderFilterLayout;

  public static void start(Context context, Route route) {
    Intent intent = new Intent(context, RouteOrderListActivity.class);
    intent.putExtra(EXTRA_ROUTE, route);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Null when no route was supplied.
    Route route = getIntent().getParcelableExtra(EXTRA_ROUTE);
    setContentView(R.layout.activity_route_order_list);
    ButterKnife.bind(this);

    setTitle("线路货源");
    // The fragment exists only once setContentView has inflated the layout, and the cast assumes
    // that layout hosts this fragment class.
    RouteOrderListFragment listFragment = (RouteOrderListFragment) getSupportFragmentManager().findFragmentById(R.id.order_list_fragment);
    // Without a route, the fragment has no route and the filter bar starts from null data.
    if (route != null) {
      listFragment.setRoute(route);
    }
    // Each filter change is pushed into the same captured fragment.
    mOrderFilterLayout.init(getOrderFilterData(route), orderFilterData -> {
      listFragment.updateOrderFilterData(orderFilterData);
    });
  }

  /**
   * Builds ROUTE filter data. Origin and destination area lists are looked up from the route's
   * place codes with AreaManager. Car-length and car-model lists are split from the route's
   * strings with Utils.split. Returns null for a null route.
   */
  private OrderFilterData getOrderFilterData(Route route) {
    if (route == null) {
      return null;
    }
    OrderFilterData orderFilterData = new OrderFilterData(FilterType.ROUTE);
    orderFilterData.fromPlaceList = AreaManager.get(this).
      getAreaList(route.getStartPlaceCode());
    orderFilterData.toPlaceList =
      AreaManager.get(this).
        getAreaList(route.getToPlaceCode());
    orderFilterData.orderChooseData = new OrderChooseData();
    orderFilterData.orderChooseData.setCarLengthList(Utils.split(route.getVehicleLength()));
    orderFilterData.orderChooseData.setCarModeList(Utils.split(route.getCarModel()));
    return orderFilterData;
  }
}
