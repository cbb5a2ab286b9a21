package com.cyderia.ydt.library.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to a like/unlike: the new total and whether the mark is now set ("1").
 */
public class LikeEntity {
    @SerializedName(value = "lastTotal", alternate = "last_total")
    private String lastTotal;
    @SerializedName(value = "setStatus", alternate = "set_status")
    private String setStatus;

    public LikeEntity() {
    }

    public String getLastTotal() {
        return lastTotal;
    }

    public String getSetStatus() {
        return setStatus;
    }
}
