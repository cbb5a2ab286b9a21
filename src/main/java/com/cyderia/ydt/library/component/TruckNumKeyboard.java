/*
 * Shows a grid keypad for entering a truck number. setData fills the grid from a key list and
 * wires taps so each key edits a caller-owned StringBuilder, then copies the builder into an
 * EditText. TruckNumberAdapter draws one square cell per entry, blanking empty entries and showing
 * an icon for the "删除" entry. The list, builder and EditText stay shared with the caller, and
 * setData must run before notifyDataSetChanged.
 */
package com.cyderia.ydt.library.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.common.util.ScreenUtils;

import java.util.List;

public class TruckNumKeyboard extends RelativeLayout {
    GridView gridView;
    TruckNumberAdapter truckNumberAdapter;
    Context mContext;

    public TruckNumKeyboard(Context context) {
        super(context);
        this.mContext = context;
    }

    public TruckNumKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public TruckNumKeyboard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    /**
     * The adapter and the listener keep mList by reference, so later changes to it appear after
     * notifyDataSetChanged.
     */
    public void setData(final List<String> mList, final StringBuilder inputContentSb, final EditText etSearchTruckNum) {
        View container = LayoutInflater.from(mContext).inflate(R.layout.layout_trucknum_keyboard, this);
        gridView = container.findViewById(R.id.grid_view);

        truckNumberAdapter = new TruckNumberAdapter<String>(mContext, mList);
        gridView.setAdapter(truckNumberAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //删除时，如果有内容就删除最后一个
                if (TextUtils.isEmpty(mList.get(position))) {
                    // Empty entries are blank cells; tapping one leaves both the builder and the
                    // field untouched.
                    return;
                } else if ("删除".equals(mList.get(position))) {
                    // The guard keeps delete(-1, 0) from throwing on an empty builder; for example
                    // "AB12" becomes "AB1".
                    if (inputContentSb.length() > 0) {
                        inputContentSb.delete(inputContentSb.length() - 1, inputContentSb.length());
                    }
                } else {
                    // Caps input at eight characters: at seven a tap appends, and at eight it is
                    // ignored.
                    if (inputContentSb.length() < 8) {
                        inputContentSb.append(mList.get(position));
                    }

                }
                // Reached after every non-empty tap, even a blocked append, so the field mirrors
                // the builder.
                etSearchTruckNum.setText(inputContentSb.toString());

            }
        });
    }

    /**
     * Needs setData first, since the adapter is created there.
     */
    public void notifyDataSetChanged() {
        truckNumberAdapter.notifyDataSetChanged();
    }

    public class TruckNumberAdapter<T> extends BaseAdapter {
        private List<T> list;
        private LayoutInflater inflater;
        private Context mContext;

        public TruckNumberAdapter(Context context, List<T> list) {
            mContext = context;
            this.list = list;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // All items share id 0; the click handler identifies keys by position instead.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled cells keep their earlier visibility, so each branch below sets both views.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.truck_number_item, null);
            }
            TextView textView = convertView.findViewById(R.id.tv_num);
            ImageView deleteImageView = convertView.findViewById(R.id.iv_delete);
            //动态调整item的尺寸
            int size = ((ScreenUtils.getScreenWidth(mContext)) - ScreenUtils.dip2px(12) * 7) / 6;
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size, size);
            textView.setLayoutParams(layoutParams);
            deleteImageView.setLayoutParams(layoutParams);
            // This cast requires the adapter's items to be Strings.
            final String str = (String) list.get(position);
            textView.setText(str);

            if (TextUtils.isEmpty(str)) {
                deleteImageView.setVisibility(GONE);
                // INVISIBLE keeps the blank cell's space, unlike GONE.
                textView.setVisibility(INVISIBLE);
            } else if ("删除".equals(str)) {
                deleteImageView.setVisibility(VISIBLE);
                textView.setVisibility(GONE);
                deleteImageView.setImageResource(R.drawable.icon_trucklocation_del);
            } else {
                deleteImageView.setVisibility(GONE);
                textView.setVisibility(VISIBLE);
            }
            return convertView;
        }
    }

}
