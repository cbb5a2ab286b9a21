package com.cyderia.ydt.library.event;

import com.cyderia.ydt.library.model.UserInfo;

/**
 * The user info was reloaded.
 */
public class UserInfoChangeEvent {
    public UserInfo userInfo;

    public UserInfoChangeEvent(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
