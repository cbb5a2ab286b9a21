package com.cyderia.ydt.library.event;

/**
 * A WeChat auth came back with a code. state is the one the request was sent with ("BIND",
 * "GD"), so each flow takes only its own results.
 */
public class WXAuthSuccessEvent {
    public String state;
    public String wxCode;

    public WXAuthSuccessEvent(String state, String wxCode) {
        this.state = state;
        this.wxCode = wxCode;
    }
}
