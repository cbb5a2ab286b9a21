package com.cyderia.ydt.library.model;

/**
 * WeChat user info for an auth code, with WeChat's own key names.
 */
public class WechatProfile {
    private String nickname;
    private String headimgurl;

    public WechatProfile() {
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
