package com.cyderia.ydt.common.window;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.cyderia.ydt.R;
import com.johan.view.finder.AutoFind;

import java.util.List;

/**
 * A titled list of options sliding in from the bottom; picking one closes it and reports which.
 */
@AutoFind
public class ListOptionWindow extends BasePopupWindow<ListOptionViewFinder> {

    public interface OnListOptionItemSelectedListener {
        void onListOptionItemSelected(int position, String option);
    }

    private OnListOptionItemSelectedListener listener;

    public ListOptionWindow(Context context, String title, final List<String> options) {
        super(context);
        finder.titleView.setText(title);
        finder.listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, options));
        finder.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                if (listener != null) {
                    listener.onListOptionItemSelected(position, options.get(position));
                }
            }
        });
        finder.cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getWindowLayout() {
        return R.layout.window_list_option;
    }

    public void setOnListOptionItemSelectedListener(OnListOptionItemSelectedListener listener) {
        this.listener = listener;
    }
}
