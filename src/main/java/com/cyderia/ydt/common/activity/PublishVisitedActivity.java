package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Intent;

import com.cyderia.data.database.module.PublishHistory;

/**
 * Who viewed a published message. Its screen is not part of this build; callers start it here.
 */
public class PublishVisitedActivity extends Activity {
    public static final String FIELD_HISTORY = "history_field";

    public static void startActivity(Activity activity, PublishHistory history) {
        Intent intent = new Intent(activity, PublishVisitedActivity.class);
        intent.putExtra(FIELD_HISTORY, history);
        activity.startActivity(intent);
    }
}
