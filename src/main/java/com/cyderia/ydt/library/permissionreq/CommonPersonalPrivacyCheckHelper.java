package com.cyderia.ydt.library.permissionreq;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.lxj.xpopup.XPopup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Consent to the personal information a feature collects, asked before the feature first runs.
 * An agreement is remembered per feature; a refusal is not, so the next use asks again.
 */
public class CommonPersonalPrivacyCheckHelper {

    public static final CommonPersonalPrivacyCheckHelper INSTANCE = new CommonPersonalPrivacyCheckHelper();

    private static final String CONFIG_FILE_NAME = "privacy_check.xml";

    private CommonPersonalPrivacyCheckHelper() {
    }

    /** Location, for the goods near the driver. */
    public void checkByAMap(Activity activity, Function0<Unit> onAgree, Function0<Unit> onRefuse) {
        check(activity, "location",
                "为向您推荐附近的货源，我们需要使用定位服务收集您的位置信息。是否同意？",
                onAgree::invoke, onRefuse::invoke);
    }

    /** Identity card recognition during the driver verification. */
    public void checkByIDVerify(Activity activity, Runnable onAgree, Runnable onRefuse) {
        check(activity, "id_verify",
                "实名认证需要使用证件识别服务，收集您的身份证、驾驶证、行驶证照片及证件信息。是否同意？",
                onAgree, onRefuse);
    }

    /** Speech synthesis for the voice broadcast of new goods. */
    public void checkByBaiDuSpeech(Activity activity, Runnable onAgree, Runnable onRefuse) {
        check(activity, "speech",
                "语音播报需要使用语音合成服务，会收集您的设备信息。是否同意？",
                onAgree, onRefuse);
    }

    /** Push messages. */
    public void checkByMsgPush(Activity activity, Runnable onAgree, Runnable onRefuse) {
        check(activity, "push",
                "消息通知需要使用推送服务，会收集您的设备信息和通知开关状态。是否同意？",
                onAgree, onRefuse);
    }

    /** The phone's contacts, to find familiar drivers. */
    public void checkByTelList(Activity activity, Runnable onAgree, Runnable onRefuse) {
        check(activity, "contacts",
                "为帮您找到通讯录中的熟车，我们需要读取您的通讯录信息。是否同意？",
                onAgree, onRefuse);
    }

    private void check(Activity activity, String feature, String content, Runnable onAgree, Runnable onRefuse) {
        SharedPreferences sp = activity.getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        if (sp.getBoolean(feature, false)) {
            onAgree.run();
            return;
        }
        new XPopup.Builder(activity)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asConfirm("个人信息保护提示", content, "不同意", "同意",
                        () -> {
                            sp.edit().putBoolean(feature, true).apply();
                            onAgree.run();
                        },
                        onRefuse::run, false)
                .show();
    }
}
