package com.cyderia.data.module;

import java.io.Serializable;

/**
 * Reply of the tool endpoints (short url, SMS): a code, a message and the payload text.
 */
public class APIResult implements Serializable {
    public int code;
    public String message;
    public String data;
}
