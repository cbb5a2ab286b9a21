package com.cyderia.ydt.library.model;

/**
 * Membership tip shown above the phone list and in the order filter.
 */
public class VipPremiumNotice {
    private String tips;

    public VipPremiumNotice() {
    }

    public String getTips() {
        return tips;
    }
}
