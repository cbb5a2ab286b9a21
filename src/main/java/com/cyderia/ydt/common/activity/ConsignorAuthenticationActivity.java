package com.cyderia.ydt.common.activity;

import android.app.Activity;

/**
 * The consignor's identity verification. Its screen is not part of this build; callers start it
 * by class.
 */
public class ConsignorAuthenticationActivity extends Activity {
}
