package com.cyderia.ydt.common.activity;

import android.app.Activity;

/**
 * Password reset. Its screen is not part of this build; callers start it by class.
 */
public class ResetPasswordActivity extends Activity {
}
