package com.cyderia.data.module;

import java.io.Serializable;

/**
 * Contact details of a message (MsgGetExInfo): its publisher, their identity and phone.
 */
public class MessageInfo implements Serializable {
    public long id;
    public String user;
    public String photoident;
    public String tel;
    public String content;
}
