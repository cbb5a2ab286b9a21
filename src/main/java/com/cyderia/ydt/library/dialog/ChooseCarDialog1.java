/*
 * Dialog fragment that lets the user pick vehicle lengths and models from two chip groups,
 * preselected from the lists passed to newInstance. When OK is pressed it reports the checked
 * lists to an OnSelectedListener and closes. It performs no checks of its own before reporting,
 * and cancel simply closes.
 */
package com.cyderia.ydt.library.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.R2;
import com.cyderia.ydt.library.common.util.Utils;
import com.cyderia.ydt.library.ui.BaseActivity;
import com.cyderia.ydt.library.ui.widget.MultiRequiredDictLayout;

import java.util.ArrayList;

public class ChooseCarDialog1 extends BaseBottomDialogFragment {

    /**
     * Argument keys read back in onCreateDialog; both sides must use the same strings.
     */
    private static String EXTRA_CAR_LENGTH = "car_length";
    private static String EXTRA_CAR_MODEL = "car_model";
    @BindView(R2.id.car_length_dict)
    MultiRequiredDictLayout mCarLengthDict;
    @BindView(R2.id.car_model_dict)
    MultiRequiredDictLayout mCarModelDict;

    private BaseActivity mActivity;
    private OnSelectedListener mOnSelectedListener;

    public interface OnSelectedListener {
        void onSelect(ArrayList<String> carLengths, ArrayList<String> carModels);
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.mOnSelectedListener = onSelectedListener;
    }

    public static ChooseCarDialog1 newInstance(ArrayList<String> carLength, ArrayList<String> carModel) {
        ChooseCarDialog1 dialog = new ChooseCarDialog1();
        Bundle bundle = new Bundle();
        // Empty or null lists are not stored, so onCreateDialog receives null for them.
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
        // The host must be a BaseActivity, or this cast throws.
        mActivity = (BaseActivity) getContext();

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.dialog_choose_car1, null);
        dialog.setContentView(view);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Height cap is 90% of screen height, for example 1800 px on a screen 2000 px tall.
        int maxHeight = (int) (metrics.heightPixels * 0.9);
        fixDialogHeight(view, maxHeight);
        // Binding must come before the setCheckedList calls, which use the bound layouts.
        ButterKnife.bind(this, view);

        ArrayList<String> carLengthList = getArguments().getStringArrayList(EXTRA_CAR_LENGTH);
        ArrayList<String> carModelList = getArguments().getStringArrayList(EXTRA_CAR_MODEL);
        mCarLengthDict.setCheckedList(carLengthList);
        mCarModelDict.setCheckedList(carModelList);

        return dialog;
    }

    @OnClick(R2.id.ok_btn)
    public void onOkClicked() {
        ArrayList<String> carLengthList = mCarLengthDict.getCheckedList();
        ArrayList<String> carModelList = mCarModelDict.getCheckedList();

        // The checked lists are passed on as returned. OK always dismisses, whether or not a
        // listener was set.
        if (mOnSelectedListener != null) {
            mOnSelectedListener.onSelect(carLengthList, carModelList);
        }
        dismiss();
    }

    @OnClick(R2.id.cancel_btn)
    public void onCancelClicked() {
        dismiss();
    }
}
