/*
 * Fragment base that shows a title in an optional title text view and hides an optional right
 * button once its view exists. A title set before onViewCreated waits in mTitle and is applied
 * there; one set later updates the view at once.
 */
package com.cyderia.ydt.library.ui.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.ui.BaseFragment;

public class BaseTitleFragment extends BaseFragment {
    private String mTitle;
    private TextView mCommonTitleView;
    private TextView mRightBtnView;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mCommonTitleView = view.findViewById(R.id.common_title_text);
        if (mCommonTitleView != null) {
            mCommonTitleView.setText(mTitle);
        }
        mRightBtnView = view.findViewById(R.id.right_btn);
        initRightBtn(mRightBtnView);
    }

    public void setTitle(String title) {
        mTitle = title;
        if (mCommonTitleView == null) return;
        mCommonTitleView.setText(title);
    }

    /**
     * The default hides the button; a subclass overrides this to show or wire it, and gets null
     * when the layout has no right_btn.
     */
    protected void initRightBtn(TextView rightBtnView) {
        if (rightBtnView != null) {
            rightBtnView.setVisibility(View.GONE);
        }
    }
}
