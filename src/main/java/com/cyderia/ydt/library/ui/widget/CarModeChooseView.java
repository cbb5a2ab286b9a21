/*
 * Popup listing car models in a MultiRequiredDictLayout, pre-checked from the list given to the
 * constructor, that hands the checked list to a listener on submit. ButterKnife binds the fields
 * in onCreate, and initView uses mCarModeDict, so it must follow the bind. The secondary button
 * resets the choices; the primary one reports them and then closes the popup.
 */
package com.cyderia.ydt.library.ui.widget;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.R2;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.ArrayList;

public class CarModeChooseView extends PartShadowPopupView {
    private final OnChooseListener mOnChooseListener;

    public interface OnChooseListener {
        void onChoose(ArrayList<String> carModeList);
    }

    private final ArrayList<String> mCarModeList;

    public CarModeChooseView(OnChooseListener onChooseListener, Context context, ArrayList<String> carModeList) {
        super(context);
        mOnChooseListener = onChooseListener;
        mCarModeList = carModeList;
    }

    @BindView(R2.id.car_model_dict)
    MultiRequiredDictLayout mCarModeDict;
    @BindView(R2.id.secondary_button)
    TextView secondaryButton;
    @BindView(R2.id.primary_button)
    TextView primaryButton;

    private void initView() {
        mCarModeDict.setCheckedList(mCarModeList);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_car_mode_choose;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initView();
    }

    @OnClick(R2.id.secondary_button)
    public void onReset() {
        mCarModeDict.resetChoices();
    }

    @OnClick(R2.id.primary_button)
    public void onSubmit() {
        if (mOnChooseListener != null) {
            mOnChooseListener.onChoose(mCarModeDict.getCheckedList());
        }
        // Runs after the listener has the choices; the isShow check avoids calling dismiss when
        // the popup is not showing.
        if (isShow()) {
            dismiss();
        }
    }

}
