/*
 * Shows a labelled grid of dictionary options with an optional clear button. The constructor reads
 * the label, dictionary field, mode, clear flag and head name from the DictLayout attributes.
 * onFinishInflate finds the views, wires the taps and loads the options for mDictFiled through
 * DictManager. It then builds a DictAdapter whose head item uses mHeadName. In single mode a tap
 * clears the others before checking. In multi mode position 0 is the head item: it is checked when
 * the adapter reports no checked items and unchecked otherwise. Until the adapter exists,
 * mCheckedList holds the requested checked values.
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
import com.cyderia.ydt.library.adapter.DictAdapter;
import com.cyderia.ydt.library.common.util.Utils;
import com.cyderia.ydt.library.model.Dict;
import com.cyderia.ydt.library.net.APICallback;
import com.cyderia.ydt.library.service.DictManager;

import java.util.ArrayList;
import java.util.List;

public class DictLayout extends FrameLayout {

    /**
     * Head item text used when the headName attribute is absent or empty.
     */
    public static final String LABEL_NOT_LIMIT = "不限";

    private String mHeadName;

    /**
     * May contain HTML, which updateItemsUI renders through Html.fromHtml.
     */
    private String mLabelValue;
    private boolean mForSingle;
    private String mDictFiled;
    private boolean mCanClear;

    private DictAdapter mDictAdapter;
    private ArrayList<String> mCheckedList;

    /**
     * Assigned only in onFinishInflate, so these stay null before then.
     */
    TextView mLabelText;
    TextView mTipsText;
    GridView mGridView;

    public DictLayout(Context context) {
        super(context);
        initView(context, null, 0, 0);
    }

    public DictLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0, 0);
    }

    public DictLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr, 0);
    }

    public DictLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.widget_dict_view, this, true);

        // canClear defaults to true and forSingle to false when the attributes are absent.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DictLayout, defStyleAttr, defStyleRes);
        mLabelValue = typedArray.getString(R.styleable.DictLayout_label);
        mDictFiled = typedArray.getString(R.styleable.DictLayout_dictField);
        mForSingle = typedArray.getBoolean(R.styleable.DictLayout_forSingle, false);
        mCanClear = typedArray.getBoolean(R.styleable.DictLayout_canClear, true);

        mHeadName = typedArray.getString(R.styleable.DictLayout_headName);
        if (Utils.isEmpty(mHeadName)) {
            mHeadName = LABEL_NOT_LIMIT;
        }

        typedArray.recycle();
    }

    /**
     * Android calls this only after XML inflation, so an instance created in code never finds its
     * views or loads data.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mLabelText = findViewById(R.id.label_text);
        mTipsText = findViewById(R.id.tips_text);
        mGridView = findViewById(R.id.grid_view);
        // Clear either resets the choices or is hidden entirely, depending on canClear.
        if (mCanClear) {
            findViewById(R.id.clear_text).setOnClickListener(view -> resetChoices());
        } else {
            findViewById(R.id.clear_text).setVisibility(GONE);
        }
        updateItemsUI();
        mGridView.setOnItemClickListener((parent, view, position, id) -> {
            if (mDictAdapter != null) {
                if (mForSingle) {
                    // In single mode, tapping the checked item unchecks it and leaves nothing
                    // checked.
                    if (mDictAdapter.isItemChecked(position)) {
                        mDictAdapter.setItemChecked(position, false);
                    } else {
                        mDictAdapter.clearChecked();
                        mDictAdapter.setItemChecked(position, true);
                    }
                } else {
                    // In multi mode, tapping the head item resets everything; any other tap
                    // toggles that item.
                    if (position == 0) {
                        resetChoices();
                    } else {
                        if (mDictAdapter.isItemChecked(position)) {
                            mDictAdapter.setItemChecked(position, false);
                        } else {
                            mDictAdapter.setItemChecked(position, true);
                        }
                        // For example, if item 3 is the only one checked, tapping it unchecks it;
                        // the adapter then reports zero and the head becomes checked again.
                        mDictAdapter.setItemChecked(0, mDictAdapter.getCheckedSize() == 0);
                    }

                }
            }
        });
        loadData();
    }

    private void updateItemsUI() {
        // A null label shows as empty text instead of going through Html.fromHtml.
        mLabelText.setText(mLabelValue == null ? "" : Html.fromHtml(mLabelValue));
    }

    /**
     * Leaves only item 0 checked. Before data has loaded there is no adapter, so only the grid is cleared.
     */
    public void resetChoices() {
        // The grid's own choice state is cleared even when the adapter does not exist yet.
        mGridView.clearChoices();
        if (mDictAdapter == null) {
            return;
        }
        mDictAdapter.clearChoices();
        mDictAdapter.setItemChecked(0, true);
    }

    private void loadData() {
        DictManager.get(getContext()).loadData(mDictFiled, new APICallback<List<Dict>>() {
            @Override
            public void onData(List<Dict> data) {
                mDictAdapter = new DictAdapter(getContext(), mGridView, data, mHeadName);
                // The stored list is applied before the adapter is attached to the grid.
                mDictAdapter.setCheckedList(mCheckedList);
                mGridView.setAdapter(mDictAdapter);
            }

            @Override
            public void onFail(String errorMsg) {

            }
        });
    }

    /**
     * Before loading finishes, it returns the stored list as is, or a new empty list when none was
     * set.
     */
    public ArrayList<String> getCheckedList() {
        if (mDictAdapter == null) {
            return mCheckedList != null ? mCheckedList : new ArrayList<>();
        }
        return mDictAdapter.getCheckedList();
    }

    public void setCheckedList(ArrayList<String> list) {
        // The list is kept in mCheckedList whether or not the adapter exists, so the adapter built
        // on load receives it.
        mCheckedList = list;
        if (mDictAdapter != null) {
            mDictAdapter.setCheckedList(list);
        }
    }
}
