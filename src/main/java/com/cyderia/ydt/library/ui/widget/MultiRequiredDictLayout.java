/*
 * A form widget that shows a grid of checkable dictionary entries under an HTML label, with the
 * entries loaded asynchronously by field key. Layout attributes set the label, the field key,
 * whether a synthetic no-limit entry is prepended and the maximum number of checked entries. After
 * inflation, the grid click handler applies the selection rules: the no-limit entry excludes the
 * others, and the cap on checked entries is enforced. A checked list supplied before the data
 * arrives is kept in a field and applied when the adapter is built in the load callback.
 */
package com.cyderia.ydt.library.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.common.util.Utils;
import com.cyderia.ydt.library.model.Dict;
import com.cyderia.ydt.library.net.APICallback;
import com.cyderia.ydt.library.service.DictManager;
import com.cyderia.ydt.library.ui.widget.listener.OnCheckedChangeListner;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用的数据字典显示控件
 */
public class MultiRequiredDictLayout extends FrameLayout {
    public static final String LABEL_NOT_LIMIT = "不限";
    /**
     * Dictionary key passed to DictManager to fetch the entries.
     */
    private String mDictFiled;
    private String mLabelValue;
    private boolean mAddNoLimit = false;
    private MultiRequiredDictAdapter mDictAdapter;
    private ArrayList<String> mCheckedList;
    private OnCheckedChangeListner mOnCheckedChangeListner;
    /**
     * Defaults to Integer.MAX_VALUE when the attribute is absent, which means there is no
     * practical cap.
     */
    private int maxSelectSize;
    TextView mLabelText;
    TextView mTipsText;
    GridView mGridView;

    public MultiRequiredDictLayout(Context context) {
        super(context);
        initView(context, null, 0, 0);
    }

    public MultiRequiredDictLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0, 0);
    }

    public MultiRequiredDictLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr, 0);
    }

    public MultiRequiredDictLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr,
                          int defStyleRes) {
        // Attaches the widget's child views directly to this FrameLayout; onFinishInflate looks
        // them up afterwards.
        LayoutInflater.from(context).inflate(R.layout.widget_dict_view, this, true);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiRequiredDictLayout,
                defStyleAttr, defStyleRes);
        mLabelValue = a.getString(R.styleable.MultiRequiredDictLayout_label);
        mDictFiled = a.getString(R.styleable.MultiRequiredDictLayout_dictField);
        mAddNoLimit = a.getBoolean(R.styleable.MultiRequiredDictLayout_addNoLimit, false);
        maxSelectSize = a.getInt(R.styleable.MultiRequiredDictLayout_maxSelectSize, Integer.MAX_VALUE);
        a.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mLabelText = findViewById(R.id.label_text);
        mTipsText = findViewById(R.id.tips_text);
        mGridView = findViewById(R.id.grid_view);
        findViewById(R.id.clear_text).setVisibility(GONE);
        updateItemsUI();
        // Selection rules: tapping a checked entry unchecks it; tapping the no-limit entry clears
        // every other choice; tapping any other entry first makes room when the cap is reached,
        // then drops the no-limit check. For example, with maxSelectSize 2 and two entries already
        // checked, tapping a third calls removeFirst once before checking it.
        mGridView.setOnItemClickListener((parent, view, position, id) -> {
            Dict dict = mDictAdapter.getItem(position);
            if (mDictAdapter.isItemChecked(position)) {//是勾中状态，直接去掉勾
                mDictAdapter.setItemChecked(position, false);
            } else {//本来未勾中状态
                if (dict != null && LABEL_NOT_LIMIT.equals(dict.getValue())) {//是不限
                    mDictAdapter.clearChoices();
                    mDictAdapter.setItemChecked(position, true);
                } else {//不是不限
                    if (mDictAdapter.getCheckedSize() >= maxSelectSize) {//限制最大选中个数
                        mDictAdapter.removeFirst();
                    }
                    // The synthetic no-limit entry is always at position 0 when mAddNoLimit is
                    // set, because addNoLimit prepends it, so index 0 can be tested directly.
                    if (mAddNoLimit && mDictAdapter.isItemChecked(0)) {//取消不限
                        mDictAdapter.setItemChecked(0, false);
                    }
                    mDictAdapter.setItemChecked(position, true);
                }
            }
            // Fired for each tap, including unchecks, after the adapter state is final.
            if (mOnCheckedChangeListner != null) {
                mOnCheckedChangeListner.onChange();
            }
        });
        loadData();
    }

    /**
     * Trims existing choices to the new cap. The excess is computed once at loop start, so with 5
     * checked and size 3, removeFirst runs exactly twice. The listener is not notified of these
     * removals.
     */
    public void setMaxSelectSize(int size) {
        maxSelectSize = size;
        if (mDictAdapter != null && mDictAdapter.getCheckedSize() > size) {
            for (int i = mDictAdapter.getCheckedSize() - size; i > 0; i--) {
                mDictAdapter.removeFirst();
            }
        }
    }

    private void updateItemsUI() {
        mLabelText.setText(Html.fromHtml(mLabelValue == null ? "" : mLabelValue));
    }

    /**
     * Builds the adapter only when data arrives; until then mDictAdapter stays null, which is why
     * setCheckedList buffers its argument. An explicit checked list takes priority; otherwise the
     * no-limit entry starts checked when enabled.
     */
    private void loadData() {
        DictManager.get(getContext()).loadData(mDictFiled, new APICallback<List<Dict>>() {
            @Override
            public void onData(List<Dict> list) {
                mDictAdapter = new MultiRequiredDictAdapter(getContext(), mGridView, addNoLimit(list));
                if (Utils.isNotEmpty(mCheckedList)) {
                    mDictAdapter.setCheckedList(mCheckedList);
                } else if (mAddNoLimit) {
                    mDictAdapter.setCheckedList(Utils.toList(LABEL_NOT_LIMIT));
                }
                mGridView.setAdapter(mDictAdapter);
            }

            @Override
            public void onFail(String resultID) {

            }
        });
    }

    /**
     * Returns an empty list for null or empty input, so no no-limit entry is shown when there is
     * nothing to choose. Otherwise the synthetic entry, whose name and value are both
     * LABEL_NOT_LIMIT, is placed first.
     */
    private List<Dict> addNoLimit(List<Dict> list) {
        if (Utils.isEmpty(list)) {
            return new ArrayList<>(0);
        }
        List<Dict> datautils = new ArrayList<>();
        if (mAddNoLimit) {
            Dict dict = new Dict();
            dict.setName(LABEL_NOT_LIMIT);
            dict.setValue(LABEL_NOT_LIMIT);
            datautils.add(dict);
        }
        datautils.addAll(list);
        return datautils;
    }

    /**
     * Requires the data to have loaded, because the adapter only exists after the load callback.
     */
    public ArrayList<String> getCheckedList() {
        return mDictAdapter.getCheckedList();
    }

    /**
     * Stores the list for the pending load and also applies it at once if the adapter already
     * exists.
     */
    public void setCheckedList(ArrayList<String> checkedList) {
        mCheckedList = checkedList;
        if (mDictAdapter != null) {
            mDictAdapter.setCheckedList(checkedList);
        }
    }

    public void setOnCheckedChangeListner(OnCheckedChangeListner onCheckedChangeListner) {
        mOnCheckedChangeListner = onCheckedChangeListner;
    }

    /**
     * Clears both the GridView's own choice state and the adapter's state. The no-limit default is
     * not re-checked here.
     */
    public void resetChoices() {
        mGridView.clearChoices();
        mDictAdapter.clearChoices();
        mDictAdapter.clearChecked();
    }
}
