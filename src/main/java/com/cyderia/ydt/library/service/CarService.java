/*
 * Fetches paged car lists from the server, falling back to a recommendation list when a length or
 * model filter matched nothing. Both methods build the same JSON body from optional since_id and
 * page plus the caller's filters, and both wait for the network result before returning.
 */
package com.cyderia.ydt.library.service;

import com.cyderia.ydt.library.common.util.Utils;
import com.cyderia.ydt.library.model.Car;
import com.cyderia.ydt.library.model.PageResult;
import com.cyderia.ydt.library.net.APIBuilder;
import com.cyderia.ydt.library.net.APIException;
import com.cyderia.ydt.library.net.APIUtils;
import com.cyderia.ydt.library.net.RetrofitJsonBody;

import java.util.HashMap;

public class CarService {
    public static PageResult<Car> getCarList(String sinceId, String page, HashMap<String, String> params) throws APIException {
        RetrofitJsonBody requestBody = RetrofitJsonBody.create();
        // Empty or null since_id and page are left out of the body.
        if (Utils.isNotEmpty(sinceId)) {
            requestBody.add("since_id", sinceId);
        }
        if (Utils.isNotEmpty(page)) {
            requestBody.add("page", page);
        }
        if(params != null && params.size() > 0){
            requestBody.addAll(params);
        }

        PageResult<Car> result = APIUtils.executeAPI(APIBuilder.getSoulAPI().getCarList(requestBody.build()));

        // Only a filtered query with an empty result falls back; the fallback passes null for
        // sinceId and page, so it returns the recommendation list from its start.
        if (params != null&&(params.containsKey("car_length")||params.containsKey("car_model"))) {
            if (result.getListCount() == 0) {
                return getRecommendCarList(null,null,params);
            }
        }
        return result;
    }

    public static PageResult<Car> getRecommendCarList(String sinceId, String page, HashMap<String, String> params) throws APIException {
        RetrofitJsonBody requestBody = RetrofitJsonBody.create();
        if (Utils.isNotEmpty(sinceId)) {
            requestBody.add("since_id", sinceId);
        }
        if (Utils.isNotEmpty(page)) {
            requestBody.add("page", page);
        }
        if(params != null && params.size() > 0){
            requestBody.addAll(params);
        }

        // For each filter key the caller set, "all" is added for that key after the caller's
        // params.
        if (params != null && params.containsKey("car_model")) {
            requestBody.add("car_model", "all");
        }

        if (params != null && params.containsKey("car_length")) {
            requestBody.add("car_length", "all");
        }

        // toRecommend converts the plain list result into the recommendation result that is
        // returned.
        PageResult<Car> result = APIUtils.executeAPI(APIBuilder.getSoulAPI().getCarList(requestBody.build())).toRecommend();

        return result;
    }
}
