package com.cyderia.ydt.library.model;

import com.google.gson.annotations.SerializedName;

/**
 * Server-signed parameters of a WeChat app payment, copied one to one into PayReq.
 */
public class PaymentParam {
    @SerializedName(value = "appId", alternate = "appid")
    private String appId;
    @SerializedName(value = "partnerId", alternate = "partnerid")
    private String partnerId;
    @SerializedName(value = "prepayId", alternate = "prepayid")
    private String prepayId;
    @SerializedName("package")
    private String packageValue;
    @SerializedName(value = "nonceStr", alternate = "noncestr")
    private String nonceStr;
    @SerializedName(value = "timestamp", alternate = "timeStamp")
    private String timestamp;
    private String sign;

    public PaymentParam() {
    }

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackage() {
        return packageValue;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    @Override
    public String toString() {
        return "PaymentParam{" +
                "appId='" + appId + '\'' +
                ", partnerId='" + partnerId + '\'' +
                ", prepayId='" + prepayId + '\'' +
                ", package='" + packageValue + '\'' +
                ", nonceStr='" + nonceStr + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", sign='" + sign + '\'' +
                '}';
    }
}
