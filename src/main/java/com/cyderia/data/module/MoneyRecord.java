package com.cyderia.data.module;

import java.io.Serializable;

/**
 * One entry of the wallet's records: a recharge or an information fee, with its state as the
 * server names it.
 */
public class MoneyRecord implements Serializable {
    public String tNo;
    public String money;
    public String content;
    public String state;
    public String time;
}
