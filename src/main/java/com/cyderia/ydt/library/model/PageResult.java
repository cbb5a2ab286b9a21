/*
 * One page of a list response parsed by Gson. Items may arrive under "list" or "data", and the
 * cursor under "sinceId" or "since_id". Callers read the items, counts and next-page cursor and
 * may append items locally. toRecommend copies the fields into a RecommendPageResult, which shares
 * the same list object.
 */
package com.cyderia.ydt.library.model;

import com.google.gson.annotations.SerializedName;
import com.cyderia.ydt.library.common.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class PageResult<T> {
    @SerializedName("page")
    private int page;

    @SerializedName(value = "list", alternate = {"data"})
    private List<T> list;
    @SerializedName("nextId")
    private String nextId;
    @SerializedName(value = "sinceId", alternate = {"since_id"})
    private String sinceId;

    public RecommendPageResult<T> toRecommend() {
    	RecommendPageResult<T> result = new RecommendPageResult<>();
    	result.setList(list);
    	result.setSinceId(sinceId);
    	result.setNextId(nextId);
    	result.setPage(page);
    	return result;
    }

    public int getPage() {
        return page;
    }

    public List<T> getList() {
        return list;
    }

    public List<T> getData() {
        return list;
    }
    
    public boolean hasData() {
    	return Utils.isNotEmpty(list);
    }
    
    public int getListCount() {
    	return list == null ? 0 : list.size();
    }

    /**
     * Falls back to the page number plus one when no nextId was sent; for example, page 3 gives
     * "4".
     */
    public String getNextId() {
        if (Utils.isEmpty(nextId)) {
            return String.valueOf(page + 1);
        }

        return nextId;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public void setNextId(String nextId) {
        this.nextId = nextId;
    }

    /**
     * Creates the list lazily so items can be added to a page that was parsed without one.
     */
    public void addItem(T item) {
        if (null == list) {
            list = new ArrayList<>();
        }
        list.add(item);
    }

    /**
     * A position below zero or past the end appends the item instead of throwing.
     */
    public void addItem(int position, T item) {
        if (null == list) {
            list = new ArrayList<>();
        }
        if (position < 0 || position > list.size()) {
            list.add(item);
        } else {
            list.add(position, item);
        }
    }

    public void addAll(List<T> list) {
        if (null == this.list) {
            this.list = new ArrayList<>();
        }
        this.list.addAll(list);
    }

    public String getSinceId() {
        return sinceId;
    }

    public void setSinceId(String sinceId) {
        this.sinceId = sinceId;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
