package com.cyderia.core.listener;

import java.util.List;

/**
 * Result of a paged list: the first page with its total, a refreshed page or a further page.
 */
public interface ListListener2<T> extends ErrorListener {
    void onRefreshSuccess(List<T> dataList);

    void onMoreSuccess(List<T> dataList);

    void onSuccess(List<T> dataList, int total, int pageSize);
}
