/*
 * Maps the numeric shipper verification codes 0, 5, 10 and 20 to constants. valueOf(Integer)
 * returns NONE for null or for any code that matches no constant.
 */
package com.cyderia.ydt.library.model;

/**
 * 货主认证状态。
 *
 */

public enum ShipperStatus {
    NONE(0),
    VERIFING(5),
    VERIFIED(10),
    FAILED(20);

    public final int status;

    ShipperStatus(int status) {
        this.status = status;
    }

    public static ShipperStatus valueOf(Integer status) {
        if (status == null) {
            return NONE;
        }

        for (ShipperStatus state : ShipperStatus.values()) {
            if (state.status == status) {
                return state;
            }
        }

        return NONE;
    }
}
