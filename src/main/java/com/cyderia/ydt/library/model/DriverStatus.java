/*
 * Maps verification codes 0, 5, 10 and 20 to constants. valueOf(Integer) returns NONE for null or
 * any other code.
 */
package com.cyderia.ydt.library.model;

public enum DriverStatus {
    NONE(0),
    VERIFING(5),
    VERIFIED(10),
    FAILED(20);

    public final int status;

    DriverStatus(int status) {
        this.status = status;
    }

    public static DriverStatus valueOf(Integer status) {
        if (status == null) return NONE;
        DriverStatus[] all = DriverStatus.values();
        for (DriverStatus driverStatus : all) {
            if (driverStatus.status == status) return driverStatus;
        }

        return NONE;
    }
}
