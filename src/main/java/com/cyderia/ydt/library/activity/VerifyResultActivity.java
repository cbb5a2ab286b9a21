package com.cyderia.ydt.library.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cyderia.ydt.library.LibApp;
import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.common.util.Utils;
import com.cyderia.ydt.library.databinding.ActivityVerifyResultBinding;
import com.cyderia.ydt.library.ui.BaseActivity;
import com.cyderia.ydt.library.ui.widget.listener.OneClickListener;

/**
 * 身份认证结果：审核中只能返回，认证失败展示原因并可重新认证
 */
public class VerifyResultActivity extends BaseActivity {

    private static final String EXTRA_FAILED = "failed";
    private static final String EXTRA_REASON = "reason";

    private ActivityVerifyResultBinding mBinding;

    public static void processing(Context context) {
        context.startActivity(new Intent(context, VerifyResultActivity.class));
    }

    public static void fail(Context context, String reason) {
        Intent intent = new Intent(context, VerifyResultActivity.class);
        intent.putExtra(EXTRA_FAILED, true);
        intent.putExtra(EXTRA_REASON, reason);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("身份认证");
        mBinding = ActivityVerifyResultBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        final boolean failed = getIntent().getBooleanExtra(EXTRA_FAILED, false);
        if (failed) {
            String reason = getIntent().getStringExtra(EXTRA_REASON);
            mBinding.verifyImage.setImageResource(R.drawable.ic_verify_fail);
            mBinding.statusText.setText("认证失败");
            mBinding.messageText.setText(Utils.isEmpty(reason) ? "您提交的认证信息未通过审核，请重新提交" : reason);
            mBinding.submitBtn.setText("重新认证");
        } else {
            mBinding.verifyImage.setImageResource(R.drawable.ic_verify_processing);
            mBinding.statusText.setText("审核中");
            mBinding.messageText.setText("您的认证信息已提交，我们会尽快完成审核");
            mBinding.submitBtn.setText("我知道了");
        }
        mBinding.submitBtn.setOnClickListener(new OneClickListener() {
            @Override
            public void doClick(View v) {
                if (failed) {
                    LibApp.getStarter().startVerify(VerifyResultActivity.this);
                }
                finish();
            }
        });
    }
}
