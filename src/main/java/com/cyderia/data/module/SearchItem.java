package com.cyderia.data.module;

import java.io.Serializable;

/**
 * A message in a search result list.
 */
public class SearchItem implements Serializable {
    public long id;
    public String content;
    public int from;
    public int to;
    public String user;
}
