package com.cyderia.ydt.library.model;

import java.util.List;

/**
 * One page of items handed to an H5 page as the result of a JS bridge call.
 */
public class JsPage<T> {
    private int page;
    private List<T> list;
    private boolean lastPage;

    public JsPage() {
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }
}
