/*
 * Builds request bodies for the order list and recommendation endpoints, runs each call through
 * APIUtils.executeAPI and returns the PageResult it yields, so every method blocks until the
 * response arrives and passes APIException to the caller. Recommended orders go through
 * ModelUtils.convert2RecommendOrder before they are returned or appended. A route listing with
 * fewer than eight orders is padded with a DividerOrder and recommended orders. Its paging fields
 * are then switched to the recommendation response, which getRouteRecommendList continues from.
 */
package com.cyderia.ydt.library.service;

import com.cyderia.ydt.library.common.util.ModelUtils;
import com.cyderia.ydt.library.common.util.NumberUtils;
import com.cyderia.ydt.library.common.util.Utils;
import com.cyderia.ydt.library.model.DividerOrder;
import com.cyderia.ydt.library.model.ESOrder;
import com.cyderia.ydt.library.model.PageResult;
import com.cyderia.ydt.library.model.Route;
import com.cyderia.ydt.library.net.APIBuilder;
import com.cyderia.ydt.library.net.APIException;
import com.cyderia.ydt.library.net.APIUtils;
import com.cyderia.ydt.library.net.RetrofitJsonBody;

import java.util.HashMap;

public class OrderListService {

    /**
     * 详情页面推荐
     */
    public static PageResult<ESOrder> getDetailRecommendList(String notOrderId, String fromPlaceCode, String toPlaceCode) throws APIException {
        // Place codes are sent only when non-empty, but not_order_id is added in every case, even
        // when it is null or empty.
        RetrofitJsonBody body = RetrofitJsonBody.create();
        if (Utils.isNotEmpty(fromPlaceCode)) {
            body.add("from_place_code", fromPlaceCode);
        }
        if (Utils.isNotEmpty(toPlaceCode)) {
            body.add("to_place_code", toPlaceCode);
        }
        body.add("not_order_id", notOrderId);

        PageResult result = APIUtils.executeAPI(APIBuilder.getSoulAPI().orderDetailRecommend(body.build()));

        // The return value of convert2RecommendOrder is discarded here, so callers get whatever
        // result.getData() holds after the call; getRouteOrderList instead appends the returned
        // list.
        ModelUtils.convert2RecommendOrder(result.getData());
        return result;
    }

    /**
     * 搜索结果页面推荐
     */
    public static PageResult<ESOrder> getSearchRecommendList(String page, String sinceId, HashMap<String, String> searchCondition) throws APIException {
        RetrofitJsonBody body = RetrofitJsonBody.create();

        // searchCondition must be non-null; for each place code only the first element of
        // Utils.split is sent.
        String fromPlaceCode = searchCondition.get("from_place_code");
        String toPlaceCode = searchCondition.get("to_place_code");
        if (Utils.isNotEmpty(fromPlaceCode)) {
            body.add("from_place_code", Utils.split(fromPlaceCode).get(0));
        }
        if (Utils.isNotEmpty(toPlaceCode)) {
            body.add("to_place_code", Utils.split(toPlaceCode).get(0));
        }

        if (Utils.isNotEmpty(sinceId)) {
            body.add("since_id", sinceId);
        }

        // Unlike the other methods, a page field is always sent, normalized through
        // NumberUtils.parseIntSafe with 1 as its default argument.
        body.add("page", String.valueOf(NumberUtils.parseIntSafe(page, 1)));

        PageResult result = APIUtils.executeAPI(APIBuilder.getSoulAPI().orderSearchRecommend(body.build()));

        ModelUtils.convert2RecommendOrder(result.getData());
        return result;
    }

    /**
     * 所有线路单
     */
    public static PageResult<ESOrder> getAllRouteOrderList(String sinceId, String page, HashMap<String, String> condition) throws APIException {
        RetrofitJsonBody body = RetrofitJsonBody.create();
        if (Utils.isNotEmpty(sinceId)) {
            body.add("since_id", sinceId);
        }
        if (Utils.isNotEmpty(page)) {
            body.add("page", page);
        }
        // Null or empty condition maps are skipped; otherwise every entry is added after since_id
        // and page.
        if (condition != null && condition.size() > 0) {
            body.addAll(condition);
        }

        PageResult<ESOrder> result = APIUtils.executeAPI(APIBuilder.getSoulAPI().routeOrderList(body.build()));

        return result;
    }


    /**
     * 路线单
     */
    public static PageResult<ESOrder> getRouteOrderList(Route route, String sinceId, String page, HashMap<String, String> condition) throws APIException {
        RetrofitJsonBody body = RetrofitJsonBody.create();
        if (Utils.isNotEmpty(sinceId)) {
            body.add("since_id", sinceId);
        }
        if (Utils.isNotEmpty(page)) {
            body.add("page", page);
        }

        body.add("route_id", route.getRouteId());
        if (condition != null && condition.size() > 0) {
            body.addAll(condition);
        }

        PageResult<ESOrder> result = APIUtils.executeAPI(APIBuilder.getSoulAPI().routeOrderList(body.build()));

        // Eight or more route orders are returned as they are; fewer trigger one recommendation
        // request by route_id. Example: 3 route orders and 10 recommendations give 3 orders, a
        // DividerOrder, then 10 converted recommendations.
        if (result.getListCount() >= 8) {
            return result;
        }

        if (route == null || Utils.isEmpty(route.getRouteId())) {
            return result;
        }

        RetrofitJsonBody body2 = RetrofitJsonBody.create();
        body2.add("route_id", route.getRouteId());

        PageResult result1 = APIUtils.executeAPI(APIBuilder.getSoulAPI().orderRouteRecommend(body2.build()));
        // With no recommendations the short page comes back unchanged and without a divider.
        if (!result1.hasData()) {
            return result;
        }
        result.addItem(new DividerOrder());
        result.addAll(ModelUtils.convert2RecommendOrder(result1.getData()));
        // From here paging follows the recommendation feed: nextId becomes "2" and sinceId comes
        // from the recommendation response, which matches the page-plus-one step in
        // getRouteRecommendList.
        result.setNextId("2");
        result.setSinceId(result1.getSinceId());
        return result;
    }

    /**
     * 路线单推荐添加单
     */
    public static PageResult<ESOrder> getRouteRecommendList(Route route, String sinceId, String page) throws APIException {

        RetrofitJsonBody body2 = RetrofitJsonBody.create();
        if (Utils.isNotEmpty(sinceId)) {
            body2.add("since_id", sinceId);
        }
        if (Utils.isNotEmpty(page)) {
            body2.add("page", page);
        }
        if (route != null) {
            body2.add("route_id", route.getRouteId());
        }

        // When the recommendation call has no data, this empty result is returned with no nextId
        // or sinceId set.
        PageResult<ESOrder> result = new PageResult<>();

        PageResult result1 = APIUtils.executeAPI(APIBuilder.getSoulAPI().orderRouteRecommend(body2.build()));
        if (!result1.hasData()) {
            return result;
        }
        result.addAll(ModelUtils.convert2RecommendOrder(result1.getData()));
        // The next page is the response page plus one, for example page 3 gives "4".
        result.setNextId(String.valueOf(result1.getPage() + 1));
        result.setSinceId(result1.getSinceId());
        return result;
    }
}
