package com.cyderia.ydt.service;

import com.cyderia.ydt.library.model.PaymentParamData;
import com.cyderia.ydt.library.net.APIUtils;
import com.cyderia.ydt.library.net.RetrofitJsonBody;
import com.cyderia.ydt.net.APIGetter;

/**
 * Driver-side order calls that run synchronously (call them off the main thread).
 */
public class OrderService {

    /**
     * Creates the trade for the order with the given deposit and returns its trade number with
     * the signed WeChat prepay parameters.
     */
    public static PaymentParamData payOrder(String orderId, String amount) throws Exception {
        return APIUtils.executeAPI(APIGetter.getSoulAPI().orderPay(RetrofitJsonBody.create()
                .add("order_id", orderId)
                .add("amount", amount)
                .build()));
    }
}
