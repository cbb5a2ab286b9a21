/*
 * Holds the account and red-packet balances parsed by Gson. Both are boxed Doubles, so a key
 * missing from the JSON makes its getter return null rather than zero.
 */
package com.cyderia.ydt.library.model;

import com.google.gson.annotations.SerializedName;

/**
 * 用户钱包信息。
 *
 */

public class UserWallet {

    // 账户余额
    @SerializedName("account_balance")
    private Double accountBalance;

    // 红包余额
    @SerializedName("red_packet_balance")
    private Double redPacketBalance;

    public Double getAccountBalance() {
        return accountBalance;
    }

    public Double getRedPacketBalance() {
        return redPacketBalance;
    }

}
