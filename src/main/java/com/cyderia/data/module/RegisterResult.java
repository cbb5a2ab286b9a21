package com.cyderia.data.module;

import java.io.Serializable;

/**
 * What a registration gave back: the account's user id on the account server.
 */
public class RegisterResult implements Serializable {
    public String uid;
    public String message;
}
