/*
 * Receives WeChat SDK callbacks and relays each response back to the app. onCreate and onNewIntent
 * hand the incoming intent to the SDK handle with this activity as handler, which leads to onResp.
 * Pay responses are posted on EventBus as success or cancel events. Every response is also
 * broadcast within the app package, and the activity then finishes. Screens call
 * registerWxpayReceiver and unregisterWxpayReceiver around their lifetime and read received
 * intents with parseCode and parseMessage, which accept only intents carrying this process's
 * token.
 */
package com.cyderia.ydt.driver.wxapi;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import java.util.UUID;

import com.cyderia.ydt.R;
import com.cyderia.ydt.library.AppConfig;
import com.cyderia.ydt.library.event.PayCancelEvent;
import com.cyderia.ydt.library.event.PaySuccessEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private static final String ACTION_WXPAY_RESULT = "com.cyderia.ydt.wxapi.wxpay_result";
	private static final String FIELD_OF_CODE = "code";
	private static final String FIELD_OF_MSG = "message";
	private static final String FIELD_OF_TOKEN = "token";
	/**
	 * Generated once when the class loads; parseCode and parseMessage reject any intent that
	 * doesn't carry this exact string.
	 */
	private static final String RESULT_TOKEN = UUID.randomUUID().toString();
	public static final int CODE_SUCCESS = 0;
	public static final int CODE_CANCEL = -2;

	private IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wx_pay_entry);
		api = WXAPIFactory.createWXAPI(this, AppConfig.WX_APP_ID);
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent pointing at the newest callback once this instance is reused
		// for another intent.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// The library's pay screens wait for these events; the older screens for the broadcast.
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			// Only ERR_OK counts as success; every other code, including errors that aren't
			// cancellations, posts a PayCancelEvent.
			EventBus.getDefault().post(resp.errCode == BaseResp.ErrCode.ERR_OK ? new PaySuccessEvent() : new PayCancelEvent());
		}
		notifyWxpayResult(resp);
	}

	private void notifyWxpayResult(BaseResp resp){
		Intent intent = new Intent(ACTION_WXPAY_RESULT);
		// Limits delivery to receivers in this app's own package.
		intent.setPackage(getPackageName());
		intent.putExtra(FIELD_OF_CODE, resp.errCode);
		intent.putExtra(FIELD_OF_MSG, resp.errStr);
		intent.putExtra(FIELD_OF_TOKEN, RESULT_TOKEN);
		sendBroadcast(intent);
		finish();
	}

	public static void registerWxpayReceiver(Activity activity, BroadcastReceiver receiver){
		IntentFilter filter = new IntentFilter(ACTION_WXPAY_RESULT);
		activity.registerReceiver(receiver, filter);
	}

	public static void unregisterWxpayReceiver(Activity activity, BroadcastReceiver receiver){
		activity.unregisterReceiver(receiver);
	}

	public static int parseCode(Intent data){
		if (!isOwnResult(data)) {
			return BaseResp.ErrCode.ERR_COMM;
		}
		// An intent with a matching token but no code extra reads as CODE_SUCCESS.
		return data.getIntExtra(FIELD_OF_CODE, CODE_SUCCESS);
	}

	public static String parseMessage(Intent data){
		if (!isOwnResult(data)) {
			return null;
		}
		return data.getStringExtra(FIELD_OF_MSG);
	}

	private static boolean isOwnResult(Intent data){
		return RESULT_TOKEN.equals(data.getStringExtra(FIELD_OF_TOKEN));
	}
}
