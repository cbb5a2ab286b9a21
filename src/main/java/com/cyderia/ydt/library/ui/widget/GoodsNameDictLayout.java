/*
 * A compound form field for picking one goods name from a grid, or typing a custom name. The
 * constructor inflates the layout and reads the label and dictionary field from styled attributes.
 * onFinishInflate finds the children, wires grid clicks and starts an asynchronous DictManager
 * load for that field. When the data arrives, updateData merges history names and dictionary
 * values, builds a fresh adapter and applies any name set earlier. getCheckedItem prefers the
 * typed text over the grid selection.
 */
package com.cyderia.ydt.library.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.common.util.Utils;
import com.cyderia.ydt.library.model.Dict;
import com.cyderia.ydt.library.model.Goods;
import com.cyderia.ydt.library.net.APICallback;
import com.cyderia.ydt.library.service.DictManager;
import com.cyderia.ydt.library.service.GoodsInfoManager;
import com.cyderia.ydt.library.ui.widget.listener.OnCheckedChangeListner;

import java.util.ArrayList;
import java.util.List;

public class GoodsNameDictLayout extends FrameLayout
{
    GridView mGridView;
    EditText mNameEditView;
    TextView mTipsText;
    TextView mLabelText;

    private String mLabelValue;
    private String mDictFiled;
    private List<Dict> mDictList;

    private GoodsNameDictAdapter mDictAdapter;
    /**
     * Keeps the name passed to setCheckedItem so that updateData can apply it to a later adapter.
     */
    private String mCheckedItem;
    private OnCheckedChangeListner mOnCheckedChangeListner;

    public GoodsNameDictLayout(Context context)
    {
        super(context);
        initView(context, null, 0, 0);
    }

    public GoodsNameDictLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context, attrs, 0, 0);
    }

    public GoodsNameDictLayout(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr, 0);
    }

    public GoodsNameDictLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        LayoutInflater.from(context).inflate(R.layout.widget_goods_name_layout, this, true);
        // Label and dictField come from the MultiRequiredDictLayout attribute set.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MultiRequiredDictLayout, defStyleAttr, defStyleRes);
        mLabelValue = ta.getString(R.styleable.MultiRequiredDictLayout_label);
        mDictFiled = ta.getString(R.styleable.MultiRequiredDictLayout_dictField);
        ta.recycle();
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        mLabelText = (TextView)findViewById(R.id.label_text);
        mTipsText = (TextView)findViewById(R.id.tips_text);
        mGridView = (GridView)findViewById(R.id.grid_view);
        mNameEditView = (EditText)findViewById(R.id.name_edit_view);
        View clearView = findViewById(R.id.clear_text);

        clearView.setVisibility(View.GONE);
        updateItemsUI();
        // The grid has no adapter until updateData runs, so this handler only fires once
        // mDictAdapter exists.
        mGridView.setOnItemClickListener((av, v, p, id) -> {
            // Tapping the toggle cell only expands or collapses the grid; the listener is not
            // told.
            if(mDictAdapter.getItemViewType(p) == GoodsNameDictAdapter.VIEW_TYPE_OP) {
                mDictAdapter.changeHideMode();
                return;
            }

            // Tapping the checked cell unchecks it; tapping another cell unchecks the old one in
            // the grid, then checks the new one and redraws. The listener fires in both cases.
            if(mDictAdapter.isItemChecked(p))
            {
                mDictAdapter.setItemChecked(p, false);
            } else
            {
                mDictAdapter.clearChecked();
                mDictAdapter.setItemChecked(p, true);
            }

            if(mOnCheckedChangeListner != null) {
                mOnCheckedChangeListner.onChange();
            }
        });

        loadData();
    }

    private void updateItemsUI()
    {
        mLabelText.setText(mLabelValue == null ? "" : Html.fromHtml(mLabelValue));
    }

    private void loadData()
    {
        DictManager.get(getContext()).loadData(mDictFiled, new APICallback<List<Dict>>()
        {
            @Override
            public void onData(List<Dict> data)
            {
                mDictList = data;
                updateData();
            }

            @Override
            public void onFail(String message)
            {

            }
        });
    }

    private void updateData()
    {
        // History names come first, then dictionary values, with duplicates skipped; for example
        // history [A, B, A] and dictionary [B, C] give [A, B, C].
        List<String> goodsNameList = new ArrayList<>();
        List<Goods> historyList = GoodsInfoManager.get(getContext()).getHistoryList();
        if (Utils.isNotEmpty(historyList))
        {
            for (Goods history : historyList)
            {
                if (!goodsNameList.contains(history.getSpeciesValue()))
                {
                    goodsNameList.add(history.getSpeciesValue());
                }
            }
        }

        if (Utils.isNotEmpty(mDictList))
        {
            for (Dict dict : mDictList)
            {
                if (!goodsNameList.contains(dict.getValue()))
                {
                    goodsNameList.add(dict.getValue());
                }
            }
        }

        mDictAdapter = new GoodsNameDictAdapter(getContext(), mGridView, goodsNameList);
        // A pending name missing from the merged list, or none at all, goes into the edit field
        // instead of the grid.
        if(!mDictAdapter.setCheckedItem(this.mCheckedItem)) {
            mNameEditView.setText(this.mCheckedItem);
        }
        mGridView.setAdapter(mDictAdapter);
    }

    public String getCheckedItem() {
        // Typed text, once trimmed and non-empty, takes precedence over any grid selection.
        String customName = Utils.trim(mNameEditView.getText().toString());
        if(Utils.isNotEmpty(customName)) return customName;
        if(mDictAdapter == null) return null;
        return mDictAdapter.getCheckedItem();
    }

    public void setCheckedItem(String checkedItem) {
        // Empty input is ignored, so this cannot clear a selection.
        if(Utils.isEmpty(checkedItem)) return;
        this.mCheckedItem = checkedItem;
        if(mDictAdapter != null) {
            if(!mDictAdapter.setCheckedItem(checkedItem)) {
                mNameEditView.setText(checkedItem);
            } else {
                // The name was found in the grid, so the custom text is cleared; otherwise it
                // would override the grid selection in getCheckedItem.
                mNameEditView.setText("");
            }
        }
    }

    public void setOnCheckedChangeListner(OnCheckedChangeListner onCheckedChangeListner)
    {
        this.mOnCheckedChangeListner = onCheckedChangeListner;
    }
}
