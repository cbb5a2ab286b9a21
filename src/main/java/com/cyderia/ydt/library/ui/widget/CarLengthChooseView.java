/*
 * Popup listing car lengths in a MultiRequiredDictLayout, pre-checked from the list given to the
 * constructor, that passes the checked list to a listener on submit. ButterKnife binds the fields
 * in onCreate, and initView reads the dictionary view, so it has to run after the bind. The
 * secondary button clears the choices; the primary one reports them and then closes the popup.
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

public class CarLengthChooseView extends PartShadowPopupView {
    private final OnChooseListener mOnChooseListener;

    public interface OnChooseListener {
        void onChoose(ArrayList<String> carLengthList);
    }

    private final ArrayList<String> mCarLengthList;

    public CarLengthChooseView(OnChooseListener onChooseListener, Context context, ArrayList<String> carLengthList) {
        super(context);
        mOnChooseListener = onChooseListener;
        mCarLengthList = carLengthList;
    }

    @BindView(R2.id.car_length_dict)
    MultiRequiredDictLayout mCarLengthDict;
    @BindView(R2.id.secondary_button)
    TextView secondaryButton;
    @BindView(R2.id.primary_button)
    TextView primaryButton;

    private void initView() {
        mCarLengthDict.setCheckedList(mCarLengthList);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_car_length_choose;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initView();
    }

    @OnClick(R2.id.secondary_button)
    public void onReset() {
        mCarLengthDict.resetChoices();
    }

    @OnClick(R2.id.primary_button)
    public void onSubmit() {
        if (mOnChooseListener != null) {
            mOnChooseListener.onChoose(mCarLengthDict.getCheckedList());
        }
        // Runs after the listener, so the choices are reported first; the isShow check skips
        // dismiss when the popup is not showing.
        if (isShow()) {
            dismiss();
        }
    }

}
