/*
 * Requests a red-packet reward for a user event and shows the outcome in a dialog. The static
 * getReward is the entry point: for event types 2 and 7 it first saves the user event, and
 * doGetReward asks for the reward only when that call succeeds. doGetReward builds the dialog's
 * arguments from the response and shows the dialog through the host activity. On success the
 * arguments hold code 0 with the event type and amount; on an API error they hold only the error
 * code. onCreateDialog reads the arguments and picks one of three layouts; the win layout first
 * shows an open button and switches to the amount view when it is tapped.
 */
package com.cyderia.ydt.library.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyderia.ydt.library.AppConfig;
import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.R2;
import com.cyderia.ydt.library.activity.NormalWebActivity;
import com.cyderia.ydt.library.common.store.AccountStore;
import com.cyderia.ydt.library.common.util.LogUtils;
import com.cyderia.ydt.library.common.util.NumberUtils;
import com.cyderia.ydt.library.model.RedPacketReward;
import com.cyderia.ydt.library.net.APIBuilder;
import com.cyderia.ydt.library.net.APICallback;
import com.cyderia.ydt.library.net.RetrofitJsonBody;
import com.cyderia.ydt.library.ui.BaseActivity;

public class RedPacketDialog extends AppCompatDialogFragment {
    /**
     * Argument keys written by doGetReward and read back in onCreateDialog.
     */
    private static final String EXTRA_CODE = "extra_code";
    private static final String EXTRA_TYPE = "extra_type";
    private static final String EXTRA_AMOUNT = "extra_amount";

    private BaseActivity mActivity;
    /**
     * 0 on success, otherwise the API error code; 400 selects the sold-out layout.
     */
    private int mCode;
    private String mType;
    /**
     * -1 when the response carried no amount or when the dialog was built from an error.
     */
    private double mAmount;

    @BindView(R2.id.open_btn)
    ImageView mOpenBtn;
    @BindView(R2.id.layout1)
    LinearLayout mLayout1;
    @BindView(R2.id.tips_text)
    TextView mTipsText;
    @BindView(R2.id.content_text)
    TextView mContentText;
    @BindView(R2.id.ok_btn)
    TextView mOkBtn;
    @BindView(R2.id.view_packet_text)
    TextView mViewPacketText;
    @BindView(R2.id.reward_tips_text)
    TextView mRewardTipsText;
    @BindView(R2.id.layout2)
    RelativeLayout mLayout2;

    public static void getReward(BaseActivity activity, String eventType, String targetId) {
        if ("2".equals(eventType) || "7".equals(eventType)) { //转发货源和打电话需要先上报事件
            RetrofitJsonBody body = RetrofitJsonBody.create()
                    .add("event_type", eventType)
                    .add("target_id", targetId)
                    .add("uid", AccountStore.get().getUserId());
            // uid comes from the stored account. If this report fails, the error is only logged
            // and no reward is requested.
            APIBuilder.getSoulAPI().saveUserEvent(body.build()).enqueue(new APICallback<Boolean>() {
                @Override
                public void onData(Boolean ret) {
                    doGetReward(activity, eventType, targetId);
                }

                @Override
                public void onFail(String msg) {
                    LogUtils.e("getReward", msg);
                }
            });
        } else {
            doGetReward(activity, eventType, targetId);
        }
    }

    private static void doGetReward(BaseActivity activity, String eventType, String targetId) {
        RetrofitJsonBody body = RetrofitJsonBody.create()
                .add("event_type", eventType)
                .add("target_id", targetId);
        APIBuilder.getSoulAPI().redPacketReward(body.build()).enqueue(new APICallback<RedPacketReward>() {
            @Override
            public void onData(RedPacketReward data) {
                Bundle bundle = new Bundle();
                bundle.putInt(EXTRA_CODE, 0);
                bundle.putString(EXTRA_TYPE, eventType);
                // A null amount becomes -1, which onCreateDialog treats as no win.
                bundle.putDouble(EXTRA_AMOUNT, data.amount == null ? -1 : data.amount);
                RedPacketDialog dialog = new RedPacketDialog();
                dialog.setArguments(bundle);
                activity.showDialogFragment(dialog);
            }

            @Override
            public boolean onAPIError(String msg, int code) {
                // Code 313 is consumed silently: it returns true and shows no dialog.
                if (code == 313) {
                    return true;
                } else {
                    // Any other API error shows the dialog with only a code, so the type is null
                    // and the amount falls back to -1. For example, code 500 leads to the miss
                    // layout and 400 to the sold-out layout.
                    Bundle bundle = new Bundle();
                    bundle.putInt(EXTRA_CODE, code);
                    RedPacketDialog dialog = new RedPacketDialog();
                    dialog.setArguments(bundle);
                    activity.showDialogFragment(dialog);
                    return true;
                }
            }

            // Other failures show nothing.
            @Override
            public void onFail(String msg) {
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The host must be a BaseActivity, because goRedPacketList passes it to
        // NormalWebActivity.start.
        mActivity = (BaseActivity) getContext();
        Dialog mDialog = super.onCreateDialog(savedInstanceState);
        View rootView = View.inflate(getContext(), R.layout.dialog_red_packet, null);
        mDialog.setContentView(rootView);
        ButterKnife.bind(this, rootView);

        // Arguments are required here; doGetReward, which builds this dialog, always sets them.
        Bundle bundle = getArguments();
        mCode = bundle.getInt(EXTRA_CODE);
        mType = bundle.getString(EXTRA_TYPE);
        mAmount = bundle.getDouble(EXTRA_AMOUNT, -1);

        if (mCode == 400) {
            showNoneLayout();
        } else {
            // A win needs both code 0 and a positive amount; code 0 with an amount of -1 or 0
            // shows the miss layout.
            if (mCode == 0 && mAmount > 0) { //成功
                showGoodLuckyLayout(mAmount);
            } else {
                showBadLuckyLayout();
            }
        }

        return mDialog;
    }

    @Override
    public int getTheme() {
        return R.style.theme_dialog_base;
    }

    /**
     * path must occur in text, or indexOf returns -1 and the span start would be negative. Only
     * the first occurrence is enlarged, scaled by ratio relative to the view's text size.
     */
    public static void increaseFontSizeForPath(Spannable text, String path, float ratio) {
        int index = text.toString().indexOf(path);
        text.setSpan(new RelativeSizeSpan(ratio), index, index + path.length(), 0);
    }

    private void showGoodLuckyLayout(double amount) {
        mLayout1.setVisibility(View.VISIBLE);
        mLayout2.setVisibility(View.GONE);

        // The reward label follows the event type: types 2 and 7 have their own text, and every
        // other type shares a third.
        if ("2".equals(mType)) {
            mRewardTipsText.setText("获得一个转发货源红包");
        } else if ("7".equals(mType)) {
            mRewardTipsText.setText("获得一个打电话红包");
        } else {
            mRewardTipsText.setText("获得一个每日发货红包");
        }
        // The amount view appears only after the open button is tapped.
        mOpenBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMoneyLayout(amount);
            }
        });
    }

    private void showMoneyLayout(double amount) {
        mLayout1.setVisibility(View.GONE);
        mLayout2.setVisibility(View.VISIBLE);

        mTipsText.setText("恭喜您获得");

        // Example: if formatMoney returns "12.50", content is "¥ 12.50 元" and the span doubles the
        // size of indices 2 to 7.
        String amountStr = NumberUtils.formatMoney(amount);
        String content = "¥ " + amountStr + " 元";
        SpannableString spannableString = new SpannableString(content);
        increaseFontSizeForPath(spannableString, amountStr, 2.0f);
        mContentText.setText(spannableString);
        // Only the trailing four characters are underlined, but the whole text view takes the
        // click.
        mViewPacketText.setText(addUnderlineSpan("查看红包列表", "红包列表"));
        mViewPacketText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                goRedPacketList();
            }
        });
        mOkBtn.setText("知道了");
        mOkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Shown for code 0 without a positive amount and for every error code other than 400. It
     * reuses layout2 with the texts swapped.
     */
    private void showBadLuckyLayout() {
        mLayout1.setVisibility(View.GONE);
        mLayout2.setVisibility(View.VISIBLE);

        mTipsText.setText("温馨提示");
        mContentText.setText("您与红包擦肩而过");
        mViewPacketText.setText(addUnderlineSpan("查看领取详情", "领取详情"));
        mViewPacketText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                goRedPacketList();
            }
        });
        mOkBtn.setText("知道了");
        mOkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Same view as the miss case with a sold-out message; reached only for code 400.
     */
    private void showNoneLayout() {
        mLayout1.setVisibility(View.GONE);
        mLayout2.setVisibility(View.VISIBLE);

        mTipsText.setText("温馨提示");
        mContentText.setText("今日红包已领完");
        mViewPacketText.setText(addUnderlineSpan("查看领取详情", "领取详情"));
        mViewPacketText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                goRedPacketList();
            }
        });
        mOkBtn.setText("知道了");
        mOkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void goRedPacketList() {
        // The stored user token is passed as a query parameter of the H5 hash route, opened in the
        // web activity with a fixed title.
        String url = AppConfig.H5_URL + "#/h5/redEnvelope?token=" + AccountStore.get().getUserToken();
        NormalWebActivity.start(mActivity, url, "我的红包");
    }

    /**
     * underlineStr must be a substring of str, and its first occurrence is underlined. Example: a
     * six-character label ending in a four-character match gets the span from index 2 to 6.
     */
    public static SpannableString addUnderlineSpan(String str, String underlineStr) {
        SpannableString spannableContent = new SpannableString(str);
        spannableContent.setSpan(new UnderlineSpan(), str.indexOf(underlineStr)
                , str.indexOf(underlineStr) + underlineStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableContent;
    }
}
