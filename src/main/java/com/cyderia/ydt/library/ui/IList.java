/*
 * Contract a list fragment fills in: load page one, load the next page using the cursor ids of the
 * previous PageResult, and map items to view types and binders.
 */
package com.cyderia.ydt.library.ui;

import com.cyderia.ydt.library.model.PageResult;
import com.cyderia.ydt.library.net.APICallback;

public interface IList<T> {



    void loadFirst(APICallback<PageResult<T>> callback);

    void loadNext(String sinceId, String nextId, APICallback<PageResult<T>> callback);

    int getItemViewType(Object item, int position);

    BaseViewBinder createBaseViewBinder(int viewType);


}
