package com.cyderia.data.module;

import java.io.Serializable;

/**
 * The newest app version: its code, name, release time, change log ('|' between lines) and
 * download url.
 */
public class VersionInfo implements Serializable {
    public int versionCode;
    public String versionName;
    public String time;
    public String log;
    public String url;
}
