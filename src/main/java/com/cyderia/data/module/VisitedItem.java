package com.cyderia.data.module;

import java.io.Serializable;

/**
 * One viewer of a published message (MsgGetView items): who, and when in ms.
 */
public class VisitedItem implements Serializable {
    public String username;
    public long time;
}
