package com.cyderia.ydt.library.net;

/**
 * 接口调用失败：服务端返回的错误码和提示，或网络失败（错误码 APIUtils.ERROR_CODE_NETWORK）
 */
public class APIException extends Exception {
    private final int code;

    public APIException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
