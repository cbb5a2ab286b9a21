/*
 * Looks up the fragment's three ListView columns by id when bound and clears those fields when
 * unbound. The lookups throw if the layout lacks any of the three views, and a second unbind
 * throws IllegalStateException because target is already null.
 */
package com.cyderia.ydt.library.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyderia.ydt.library.R;

public class ChooseAreaFragment_ViewBinding implements Unbinder {
    private ChooseAreaFragment target;

    public ChooseAreaFragment_ViewBinding(ChooseAreaFragment target, View source) {
        this.target = target;

        target.mListView1 = Utils.findRequiredViewAsType(source, R.id.list_view1, "field 'mListView1'", ListView.class);
        target.mListView2 = Utils.findRequiredViewAsType(source, R.id.list_view2, "field 'mListView2'", ListView.class);
        target.mListView3 = Utils.findRequiredViewAsType(source, R.id.list_view3, "field 'mListView3'", ListView.class);
    }

    @Override
    public void unbind() {
        ChooseAreaFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView1 = null;
        target.mListView2 = null;
        target.mListView3 = null;
    }
}
