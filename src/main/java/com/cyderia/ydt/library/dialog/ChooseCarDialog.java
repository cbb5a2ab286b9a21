/*
 * Dialog fragment in which the user picks a usage type, one or more vehicle lengths and vehicle
 * models, with a text field for a length not offered as a chip. newInstance packs the starting
 * goods scale and lists into the fragment arguments. onCreateDialog inflates and binds the layout,
 * preselects from those arguments, and copies into the text field any preselected length missing
 * from the "car_length" dictionary. onOkClicked validates the typed length and requires a choice
 * in all three groups. It then hands the result to the OnSelectedListener set beforehand and
 * dismisses.
 */
package com.cyderia.ydt.library.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.R2;
import com.cyderia.ydt.library.common.util.Utils;
import com.cyderia.ydt.library.model.Dict;
import com.cyderia.ydt.library.net.APICallback;
import com.cyderia.ydt.library.service.DictManager;
import com.cyderia.ydt.library.ui.BaseActivity;
import com.cyderia.ydt.library.ui.widget.MultiRequiredDictLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ChooseCarDialog extends BaseBottomDialogFragment {

    /**
     * Argument keys shared by newInstance and onCreateDialog; both sides must use the same
     * strings.
     */
    private static String EXTRA_GOODS_SCALE = "goods_scale";
    private static String EXTRA_CAR_LENGTH = "car_length";
    private static String EXTRA_CAR_MODEL = "car_model";
    @BindView(R2.id.car_method_dict)
    MultiRequiredDictLayout mCarMethodDict;
    @BindView(R2.id.car_length_dict)
    MultiRequiredDictLayout mCarLengthDict;
    @BindView(R2.id.car_model_dict)
    MultiRequiredDictLayout mCarModelDict;
    @BindView(R2.id.length_edit_view)
    EditText mLengthEditText;

    private BaseActivity mActivity;
    private OnSelectedListener mOnSelectedListener;

    /**
     * Receives the confirmed choice: carMethodType is 10 when "零担" was chosen and 0 otherwise.
     */
    public interface OnSelectedListener {
        void onSelect(int carMethodType, ArrayList<String> carLengths, ArrayList<String> carModels);
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.mOnSelectedListener = onSelectedListener;
    }

    public static ChooseCarDialog newInstance(int goodsScale, ArrayList<String> carLength, ArrayList<String> carModel) {
        ChooseCarDialog dialog = new ChooseCarDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_GOODS_SCALE, goodsScale);
        // Empty or null lists are left out of the bundle, so onCreateDialog reads null for them.
        if (Utils.isNotEmpty(carLength)) {
            bundle.putStringArrayList(EXTRA_CAR_LENGTH, carLength);
        }
        if (Utils.isNotEmpty(carModel)) {
            bundle.putStringArrayList(EXTRA_CAR_MODEL, carModel);
        }
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The host must be a BaseActivity, because its showInfo shows the validation messages; any
        // other context makes this cast throw.
        mActivity = (BaseActivity) getContext();

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.dialog_choose_car, null);
        dialog.setContentView(view);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Caps the dialog at 90% of screen height, for example 1800 px on a screen 2000 px tall.
        int maxHeight = (int) (metrics.heightPixels * 0.9);
        fixDialogHeight(view, maxHeight);
        // Binding must come before the text listener and the setCheckedList calls below, which all
        // use bound fields.
        ButterKnife.bind(this, view);

        mLengthEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Once a length is typed, the chip cap drops from 3 to 2, because onOkClicked
                // appends the typed value as one more length. Clearing the text restores 3.
                String value = mLengthEditText.getText().toString();
                if (Utils.isEmpty(value)) {
                    mCarLengthDict.setMaxSelectSize(3);
                } else {
                    mCarLengthDict.setMaxSelectSize(2);
                }
            }
        });

        int goodsScale = getArguments().getInt(EXTRA_GOODS_SCALE, 0);
        ArrayList<String> carLengthList = getArguments().getStringArrayList(EXTRA_CAR_LENGTH);
        ArrayList<String> carModelList = getArguments().getStringArrayList(EXTRA_CAR_MODEL);
        // Any nonzero goods scale preselects "零担" and only 0 gives "整车". For example, 5 and 10
        // both preselect "零担", and OK then reports 10.
        String goodsMethod = "整车";
        if (goodsScale != 0) {
            goodsMethod = "零担";
        }
        mCarMethodDict.setCheckedList(Utils.toList(goodsMethod));
        mCarLengthDict.setCheckedList(carLengthList);
        mCarModelDict.setCheckedList(carModelList);

        // The text field is filled only through the dictionary check, after the chips have been
        // set.
        updateLengthEditValue(carLengthList);
        return dialog;
    }

    /**
     * Finds preselected lengths that are not dictionary values and shows them in the edit field,
     * so a hand-typed length reappears when the dialog is reopened.
     */
    private void updateLengthEditValue(ArrayList<String> carLengthList) {
        if (Utils.isEmpty(carLengthList)) {
            return;
        }

        // The dictionary arrives through a callback; a failure or an empty result leaves the field
        // as it is.
        DictManager.get(mActivity).loadData("car_length", new APICallback<List<Dict>>() {
            @Override
            public void onFail(String errMsg) {
            }

            @Override
            public void onData(List<Dict> data) {
                if (Utils.isEmpty(data)) {
                    return;
                }
                Set<String> cars = new HashSet<>();
                for (Dict dict : data) {
                    cars.add(dict.getValue());
                }
                // A length outside the dictionary was typed in by hand
                for (String value : carLengthList) {
                    // If several values are missing from the dictionary, each overwrites the
                    // previous one, so the last one stays in the field.
                    if (!cars.contains(value)) {
                        mLengthEditText.setText(value);
                    }
                }
            }
        });
    }

    @OnClick(R2.id.ok_btn)
    public void onOkClicked() {
        ArrayList<String> carMethodList = mCarMethodDict.getCheckedList();
        ArrayList<String> carLengthList = mCarLengthDict.getCheckedList();
        ArrayList<String> carModelList = mCarModelDict.getCheckedList();

        String carLength = mLengthEditText.getText().toString().trim();
        // A typed length that matches a checked chip is neither range-checked nor added twice; for
        // example, typing "12" while the 12 chip is checked changes nothing.
        if (Utils.isNotEmpty(carLength) && !carLengthList.contains(carLength)) {
            try {
                // The accepted range is above 0 and at most 20. "17.5" is appended, "0" and "25"
                // are refused with a message, and "abc" is refused as badly formatted; every
                // refusal keeps the dialog open.
                double carLengthValue = Double.parseDouble(carLength);
                if (carLengthValue > 20) {
                    mActivity.showInfo("车长不能超过20");
                    return;
                } else if (carLengthValue <= 0) {
                    mActivity.showInfo("车长需要大于0");
                    return;
                }
            } catch (NumberFormatException e) {
                mActivity.showInfo("车长格式不正确");
                return;
            }
            carLengthList.add(carLength);
        }

        // Checks run in the order usage type, length, model; the first empty group shows its
        // message and stops.
        if (Utils.isEmpty(carMethodList)) {
            mActivity.showInfo("请选择用车类型");
            return;
        }

        if (Utils.isEmpty(carLengthList)) {
            mActivity.showInfo("请选择车长");
            return;
        }

        if (Utils.isEmpty(carModelList)) {
            mActivity.showInfo("请选择车型");
            return;
        }
        int goodsScale = 0;
        // Only the first checked usage type decides the goods scale.
        if ("零担".equals(carMethodList.get(0))) {
            goodsScale = 10;
        }
        // Without a listener, the choice is dropped but the dialog still closes.
        if (mOnSelectedListener != null) {
            mOnSelectedListener.onSelect(goodsScale, carLengthList, carModelList);
        }
        dismiss();
    }

    @OnClick(R2.id.cancel_btn)
    public void onCancelClicked() {
        dismiss();
    }
}
