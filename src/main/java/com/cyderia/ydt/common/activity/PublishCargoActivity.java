package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Intent;

import com.cyderia.data.database.module.PublishHistory;

/**
 * The publish-cargo form. Its screen is not part of this build; callers start it here with the
 * message to publish again.
 */
public class PublishCargoActivity extends Activity {
    public static final String FIELD_HISTORY = "history_field";
    public static final String FIELD_REPUBLISH = "republish_field";

    /**
     * @param isRepublish true to publish the message again as it is, false to edit it first
     */
    public static void startActivity(Activity activity, PublishHistory history, boolean isRepublish, int requestCode) {
        Intent intent = new Intent(activity, PublishCargoActivity.class);
        intent.putExtra(FIELD_HISTORY, history);
        intent.putExtra(FIELD_REPUBLISH, isRepublish);
        activity.startActivityForResult(intent, requestCode);
    }
}
