/*
 * Lets the user pick a start hour and an end hour on two wheel pickers and returns them through
 * OnSelectedListener. newInstance stores both hours in the arguments, replacing null or negative
 * values with the defaults of 6 and 19. onCreateDialog fills the wheels and preselects those
 * hours. On OK the wheel positions are turned back into hours and reported only when the end is
 * after the start. The listener must be set before OK is pressed, or the choice is not delivered.
 */
package com.cyderia.ydt.library.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.R2;
import com.cyderia.ydt.library.ui.BaseActivity;
import com.cyderia.ydt.library.ui.widget.SingleToast;

import java.util.ArrayList;
import java.util.List;

public class SetPushTimeDialog extends BaseBottomDialogFragment {
    private BaseActivity mActivity;

    @BindView(R2.id.left_wheel)
    WheelPicker mLeftWheelPicker;
    @BindView(R2.id.right_wheel)
    WheelPicker mRightWheelPicker;

    /**
     * The defaults map to wheel positions 6 (6:00) and 18 (19:00).
     */
    public final static int DEFAULT_START_TIME = 6;
    public final static int DEFAULT_END_TIME = 19;
    private static String EXTRA_START_TIME = "start_time";
    private static String EXTRA_END_TIME = "end_time";

    private int mStartTime;
    private int mEndTime;

    private OnSelectedListener mOnSelectedListener;

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        mOnSelectedListener = onSelectedListener;
    }

    public static SetPushTimeDialog newInstance(Integer startTime, Integer endTime) {
        SetPushTimeDialog dialog = new SetPushTimeDialog();
        Bundle bundle = new Bundle();
        // Zero is kept; only null and negative values fall back to the default.
        if (startTime != null && startTime >= 0) {
            bundle.putInt(EXTRA_START_TIME, startTime);
        } else {
            bundle.putInt(EXTRA_START_TIME, DEFAULT_START_TIME);
        }

        if (endTime != null && endTime >= 0) {
            bundle.putInt(EXTRA_END_TIME, endTime);
        } else {
            bundle.putInt(EXTRA_END_TIME, DEFAULT_END_TIME);
        }
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mActivity = (BaseActivity) getContext();

        Dialog mDialog = super.onCreateDialog(savedInstanceState);
        View rootView = View.inflate(getContext(), R.layout.dialog_set_push_time, null);
        mDialog.setContentView(rootView);
        ButterKnife.bind(this, rootView);

        mStartTime = getArguments().getInt(EXTRA_START_TIME, DEFAULT_START_TIME);
        mEndTime = getArguments().getInt(EXTRA_END_TIME, DEFAULT_END_TIME);

        mLeftWheelPicker.setData(getStartTimeData());
        // The left wheel's position equals the hour, since its list starts at 0:00.
        int startTimePosition = mStartTime <= 0 ? 0 : mStartTime;
        // Posted to the view's queue, so the selection is applied after onCreateDialog has
        // returned.
        mLeftWheelPicker.post(() -> mLeftWheelPicker.setSelectedItemPosition(startTimePosition));

        mRightWheelPicker.setData(getEndTimeData());
        // The right wheel starts at 1:00, so hour h sits at position h - 1; an end hour of 0 falls
        // back to position 0, which is 1:00.
        int endTimePosition = mEndTime >= 1 ? mEndTime - 1 : 0;
        mRightWheelPicker.post(() -> mRightWheelPicker.setSelectedItemPosition(endTimePosition));

        return mDialog;
    }

    private List<String> getStartTimeData() {
        List<String> data = new ArrayList<>();
        // 23 entries, 0:00 through 22:00.
        for (int i = 0; i < 23; i++) {
            data.add(i + ":00");
        }
        return data;
    }

    private List<String> getEndTimeData() {
        List<String> data = new ArrayList<>();
        // 23 entries, 1:00 through 23:00.
        for (int i = 1; i < 24; i++) {
            data.add(i + ":00");
        }
        return data;
    }

    @OnClick(R2.id.ok_btn)
    public void onOkClicked() {
        int startTime = mLeftWheelPicker.getCurrentItemPosition();
        // Adding one turns the right wheel's position back into an hour. Example: left at 6 with
        // right at position 5 gives 6 to 6, which is rejected; right at position 18 gives 6 to 19.
        int endTime = mRightWheelPicker.getCurrentItemPosition() + 1;
        if (endTime <= startTime) {
            SingleToast.showToast(getContext(), "结束时间需要大于开始时间");
            return;
        }
        // Without a listener the dialog still closes, and the choice is discarded.
        if (mOnSelectedListener != null) {
            mOnSelectedListener.onSelect(startTime, endTime);
        }
        dismiss();
    }

    @OnClick(R2.id.cancel_btn)
    public void onCancelClicked() {
        dismiss();
    }

    public interface OnSelectedListener {
        void onSelect(int startTime, int endTime);
    }
}
