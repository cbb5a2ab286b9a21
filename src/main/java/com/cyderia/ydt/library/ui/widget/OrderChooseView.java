/*
 * A drop-down filter panel that edits an OrderChooseData and reports the changes through an
 * IOrderFilter. The constructor only stores its inputs. When the popup is created, its views are
 * bound and initView copies the stored data into the dictionary widgets, weight fields and search
 * box. Reset clears every widget and the data, then calls onFilterChange. Submit writes the widget
 * state back into the same OrderChooseData object, passes it to onChooseChange and dismisses the
 * popup, so the caller's instance is changed in place.
 */
package com.cyderia.ydt.library.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.R2;
import com.cyderia.ydt.library.common.util.Utils;
import com.cyderia.ydt.library.fragment.IOrderFilter;
import com.cyderia.ydt.library.model.OrderChooseData;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用的搜索、选择界面
 */
public class OrderChooseView extends PartShadowPopupView {
    /**
     * Field ids use R2, because ButterKnife annotations in a library module need constant ids.
     */
    @BindView(R2.id.car_method_dict)
    DictLayout mCarMethodDict;
    @BindView(R2.id.shipping_time_dict)
    DictLayout mShippingTimeDict;
    @BindView(R2.id.goods_weight_scope_dcit)
    DictLayout mGoodsWeightScopeDcit;
    @BindView(R2.id.goods_weight_start_edit)
    EditText mGoodsWeightStartEdit;
    @BindView(R2.id.goods_weight_end_edit)
    EditText mGoodsWeightEndEdit;
    @BindView(R2.id.car_length_dict)
    DictLayout mCarLengthDict;
    @BindView(R2.id.car_model_dict)
    DictLayout mCarModelDict;
    @BindView(R2.id.secondary_button)
    TextView secondaryButton;
    @BindView(R2.id.primary_button)
    TextView primaryButton;
    @BindView(R2.id.search_type_spinner)
    Spinner mSearchTypeSpinner;
    @BindView(R2.id.search_edit)
    EditText mSearchEdit;
    @BindView(R2.id.search_remove_view)
    View mSearchRemoveView;

    private IOrderFilter mIOrderFilter;
    private boolean mShowCarModel = true;
    private boolean mShowCarMethod = true;
    /**
     * Replaced by a fresh instance when the caller passes null, so the other methods can
     * dereference it without checks.
     */
    private OrderChooseData mOrderChooseData = null;

    public OrderChooseView(IOrderFilter iOrderFilter, Context context, OrderChooseData orderChooseData,
                           boolean showCarModel, boolean showCarMethod) {
        super(context);
        mShowCarModel = showCarModel;
        mShowCarMethod = showCarMethod;
        mIOrderFilter = iOrderFilter;
        if (orderChooseData == null) {
            mOrderChooseData = new OrderChooseData();
        } else {
            mOrderChooseData = orderChooseData;
        }
    }

    private void initView() {
        mCarMethodDict.setCheckedList(mOrderChooseData.getCarMethodList());
        mShippingTimeDict.setCheckedList(mOrderChooseData.getShippingTimeList());
        mGoodsWeightScopeDcit.setCheckedList(mOrderChooseData.getGoodsWeightList());
        mGoodsWeightStartEdit.setText(mOrderChooseData.getGoodsWeightStartText());
        mGoodsWeightEndEdit.setText(mOrderChooseData.getGoodsWeightEndText());
        mCarLengthDict.setCheckedList(mOrderChooseData.getCarLengthList());
        // When hidden, the car model widget keeps its default selection but is still reset and
        // read on submit.
        if (mShowCarModel) {
            mCarModelDict.setVisibility(VISIBLE);
            mCarModelDict.setCheckedList(mOrderChooseData.getCarModeList());
        } else {
            mCarModelDict.setVisibility(GONE);
        }
        if (mShowCarMethod) {
            mCarMethodDict.setVisibility(VISIBLE);
            mCarMethodDict.setCheckedList(mOrderChooseData.getCarMethodList());
        } else {
            mCarMethodDict.setVisibility(GONE);
        }

        // Spinner position 0 searches by order number and position 1 by user name; onSubmit relies
        // on this same order.
        List<String> list = new ArrayList<>();
        list.add("货源编号");
        list.add("货站用户名");
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.simple_spinner_item, list);
        mSearchTypeSpinner.setAdapter(adapter);
        mSearchTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    mSearchEdit.setHint("请输入货源编号");
                } else {
                    mSearchEdit.setHint("请输入用户名或手机号");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Phone is applied after order id, so if the data carries both, the spinner ends on
        // position 1 with the phone text.
        if (Utils.isNotEmpty(mOrderChooseData.getOrderId())) {
            mSearchTypeSpinner.setSelection(0);
            mSearchEdit.setText(mOrderChooseData.getOrderId());
        }
        if (Utils.isNotEmpty(mOrderChooseData.getPhone())) {
            mSearchTypeSpinner.setSelection(1);
            mSearchEdit.setText(mOrderChooseData.getPhone());
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_order_choose;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Resets the shared data object as well as the widgets and notifies the filter immediately,
     * without waiting for a submit.
     */
    @OnClick(R2.id.secondary_button)
    public void onReset() {
        mCarMethodDict.resetChoices();
        mShippingTimeDict.resetChoices();
        mGoodsWeightScopeDcit.resetChoices();
        mGoodsWeightStartEdit.setText(null);
        mGoodsWeightEndEdit.setText(null);
        mGoodsWeightStartEdit.clearFocus();
        mGoodsWeightEndEdit.clearFocus();
        mCarLengthDict.resetChoices();
        mCarModelDict.resetChoices();
        mOrderChooseData.reset();
        mSearchTypeSpinner.setSelection(0);
        mSearchEdit.setText(null);
        mIOrderFilter.onFilterChange();
    }

    @OnClick(R2.id.search_remove_view)
    public void clearSearch() {
        mSearchEdit.setText(null);
    }

    /**
     * Copies every widget into the data object, then notifies the filter. The popup is dismissed
     * only if it is currently showing.
     */
    @OnClick(R2.id.primary_button)
    public void onSubmit() {
        mOrderChooseData.setCarMethodList(mCarMethodDict.getCheckedList());
        mOrderChooseData.setShippingTimeList(mShippingTimeDict.getCheckedList());
        mOrderChooseData.setGoodsWeightList(mGoodsWeightScopeDcit.getCheckedList());
        mOrderChooseData.setGoodsWeightStartText(mGoodsWeightStartEdit.getText().toString());
        mOrderChooseData.setGoodsWeightEndText(mGoodsWeightEndEdit.getText().toString());
        mOrderChooseData.setCarLengthList(mCarLengthDict.getCheckedList());
        mOrderChooseData.setCarModeList(mCarModelDict.getCheckedList());
        String searchText = mSearchEdit.getText().toString();
        // Only one search criterion is kept: the field not chosen by the spinner is nulled. Empty
        // text clears both, so a stale order id or phone never survives.
        if (Utils.isNotEmpty(searchText)) {
            if (mSearchTypeSpinner.getSelectedItemPosition() == 0) {
                mOrderChooseData.setOrderId(searchText);
                mOrderChooseData.setPhone(null);
            } else {
                mOrderChooseData.setPhone(searchText);
                mOrderChooseData.setOrderId(null);
            }
        } else {
            mOrderChooseData.setPhone(null);
            mOrderChooseData.setOrderId(null);
        }
        mIOrderFilter.onChooseChange(mOrderChooseData, true);
        if (isShow()) {
            dismiss();
        }
    }
}
