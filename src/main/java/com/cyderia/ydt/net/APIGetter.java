/*
 * Hands out network API interfaces built by APIBuilder for two base URLs: one for the waybill and
 * general APIs, one for SoulAPI.
 */
package com.cyderia.ydt.net;

import com.cyderia.ydt.library.net.APIBuilder;
import com.cyderia.ydt.library.net.SoulAPI;

/**
 * API获取
 */

public class APIGetter {
    public static synchronized API getAPI() {
        return APIBuilder.create(API.class, "https://match.example/");
    }

    /**
     * Same body as getWaybillAPI below; both return whatever APIBuilder.create gives for
     * WaybillAPI.
     */
    public static synchronized WaybillAPI getWabillAPI(){
        return APIBuilder.create(WaybillAPI.class,"https://match.example/");
    }

    public static synchronized WaybillAPI getWaybillAPI(){
        return APIBuilder.create(WaybillAPI.class,"https://match.example/");
    }

    public static synchronized SoulAPI getSoulAPI() {
        return APIBuilder.create(SoulAPI.class, "https://driver.example/");
    }

}
