/*
 * Runs the order search and decorates its first page, where the first page is a request with an
 * empty sinceId. It inserts a TYOrder card at position 5. For drivers searching with both place
 * codes it adds a RouteOrder card at position 10 when searchRoute returns no routes. For drivers
 * whose page holds fewer than eight items it appends a divider and recommended orders.
 * getNewSearchList only posts the condition together with the paging fields.
 */
package com.cyderia.ydt.library.service;

import com.cyderia.ydt.library.AppConfig;
import com.cyderia.ydt.library.common.util.ModelUtils;
import com.cyderia.ydt.library.common.util.Utils;
import com.cyderia.ydt.library.model.DividerOrder;
import com.cyderia.ydt.library.model.ESOrder;
import com.cyderia.ydt.library.model.PageResult;
import com.cyderia.ydt.library.model.RouteOrder;
import com.cyderia.ydt.library.model.TYOrder;
import com.cyderia.ydt.library.net.APIBuilder;
import com.cyderia.ydt.library.net.APIException;
import com.cyderia.ydt.library.net.APIUtils;
import com.cyderia.ydt.library.net.RetrofitJsonBody;

import java.util.ArrayList;
import java.util.HashMap;

public class OrderSearchListService {

    public static PageResult<ESOrder> getAllSearchList(String page, String sinceId, HashMap<String, String> condition) throws APIException {
        // condition must be non-null here, because it is passed straight to addAll and read with
        // get further down.
        RetrofitJsonBody body1 = RetrofitJsonBody.create().addAll(condition);

        if (Utils.isNotEmpty(sinceId)) {
            body1.add("since_id", sinceId);
        }
        if (Utils.isNotEmpty(page)) {
            body1.add("page", page);
        }

        PageResult<ESOrder> result = APIUtils.executeAPI(APIBuilder.getSoulAPI().orderSearchList(body1.build()));

        if (Utils.isEmpty(sinceId)) {
            //第一页插入一条 TYOrder
            result.addItem(5, new TYOrder());
        }

        // With neither place code the page is returned at this point, with no route card and no
        // recommendations.
        String fromPlaceCode = condition.get("from_place_code");
        String toPlaceCode = condition.get("to_place_code");
        if (Utils.isEmpty(fromPlaceCode) && Utils.isEmpty(toPlaceCode)) {
            return result;
        }

        // The route lookup sends the raw place codes, while the recommendation request further
        // down sends only the first element of Utils.split of each code.
        if (AppConfig.IS_DRIVER && Utils.isEmpty(sinceId) && Utils.isNotEmpty(fromPlaceCode) && Utils.isNotEmpty(toPlaceCode)) {
            RetrofitJsonBody body4 = RetrofitJsonBody.create();
            body4.add("start_place_code", fromPlaceCode);
            body4.add("to_place_code", toPlaceCode);
            body4.add("car_length", condition.get("car_length"));
            body4.add("car_model", condition.get("car_model"));

            ArrayList<?> routeList = (ArrayList<?>) APIUtils.executeAPI(APIBuilder.getSoulAPI().searchRoute(body4.build()));

            if (Utils.isEmpty(routeList)) {
                //添加一个发布线路贴片

                RouteOrder routeOrder = new RouteOrder();
                // The card is prefilled from the search condition so it carries the searched
                // start, destination, car model and length.
                routeOrder.setRouteStartPlace(condition.get("start_place"));
                routeOrder.setRouteStartPlaceCode(fromPlaceCode);
                routeOrder.setRouteToPlace(condition.get("to_place"));
                routeOrder.setRouteToPlaceCode(toPlaceCode);
                routeOrder.setRouteCarModel(condition.get("car_model"));
                routeOrder.setRouteVehicleLength(condition.get("car_length"));

                result.addItem(10, routeOrder);
            }
        }

        // Non-driver builds, and any page with eight or more items, stop here. Example: a driver
        // page of 6 items goes on to fetch recommendations.
        if (result.getListCount() >= 8 || !AppConfig.IS_DRIVER) {
            return result;
        }

        RetrofitJsonBody body2 = RetrofitJsonBody.create();
        if (Utils.isNotEmpty(fromPlaceCode)) {
            body2.add("from_place_code", Utils.split(fromPlaceCode).get(0));
        }
        if (Utils.isNotEmpty(toPlaceCode)) {
            body2.add("to_place_code", Utils.split(toPlaceCode).get(0));
        }

        PageResult result1 = APIUtils.executeAPI(APIBuilder.getSoulAPI().orderSearchRecommend(body2.build()));

        if (result1.hasData()) {
            result.addItem(new DividerOrder());
            result.addAll(ModelUtils.convert2RecommendOrder(result1.getData()));
            // Paging switches to the recommendation feed in the same way as in
            // OrderListService.getRouteOrderList.
            result.setNextId("2");
            result.setSinceId(result1.getSinceId());
        }

        return result;
    }

    public static PageResult<ESOrder> getNewSearchList(String sinceId, String page, HashMap<String, String> condition) throws APIException {
        RetrofitJsonBody body = RetrofitJsonBody.create();

        if (Utils.isNotEmpty(sinceId)) {
            body.add("since_id", sinceId);
        }
        if (Utils.isNotEmpty(page)) {
            body.add("page", page);
        }

        // Null or empty conditions are skipped, so this variant accepts a null map.
        if (condition != null && condition.size() > 0) {
            body.addAll(condition);
        }

        return APIUtils.executeAPI(APIBuilder.getSoulAPI().orderSearchList(body.build()));
    }

}
