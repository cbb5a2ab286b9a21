package com.cyderia.data.module;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * The signed-in account as the native client describes it (GetUsrInfo / login reply).
 */
public class User implements Serializable {
    /** usertype of a freight-station account */
    public static final int TYPE_STATION = 1;
    /** usertype of a vehicle-owner account */
    public static final int TYPE_OWNER = 3;
    /** level of an owner account that has not paid for a higher one */
    public static final int LEVEL_FREE = 0;
    /** level of an owner account an agent raised once */
    public static final int LEVEL_PRIMARY = 1;

    public long userid;
    public String userident;
    public String username;
    public int usertype;
    public int level;
    public int auth;
    public int loc_id;
    public int usersite;
    public int agentsite;
    public int newmsgfreight;
    public int stayday;
    public String agentphone;

    @JSONField(serialize = false)
    public int getUserType() {
        return usertype;
    }

    @JSONField(serialize = false)
    public boolean isAuth() {
        return auth == 1;
    }

    @JSONField(serialize = false)
    public int getStayDay() {
        return stayday;
    }

    @JSONField(serialize = false)
    public boolean isFreeUser() {
        return level == LEVEL_FREE;
    }

    @JSONField(serialize = false)
    public boolean isPrimaryUser() {
        return level == LEVEL_PRIMARY;
    }

    @JSONField(serialize = false)
    public String getAgentSiteName() {
        return com.cyderia.data.local.mpc.MpcHelper.siteIdToName(agentsite);
    }

    @JSONField(serialize = false)
    public String getAgentPhone() {
        return agentphone == null ? "" : agentphone;
    }
}
