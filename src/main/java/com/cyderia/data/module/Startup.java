package com.cyderia.data.module;

import java.io.Serializable;

/**
 * The startup picture: how many seconds it shows and the last day (ms) it is valid.
 */
public class Startup implements Serializable {
    public String url;
    public int second;
    public long endTime;

    public boolean outday() {
        return System.currentTimeMillis() > endTime;
    }
}
