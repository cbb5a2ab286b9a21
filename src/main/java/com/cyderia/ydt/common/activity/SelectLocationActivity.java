package com.cyderia.ydt.common.activity;

import android.app.Activity;
import android.content.Intent;

import com.cyderia.data.module.LocationItem;

/**
 * The full-screen region picker. Its screen is not part of this build; callers start it here and
 * read the picked region from its result.
 */
public class SelectLocationActivity extends Activity {
    public static final String FIELD_TITLE = "title_field";
    public static final String FIELD_LOCATION = "location_field";

    public static void startActivity(Activity activity, String title, int requestCode) {
        activity.startActivityForResult(new Intent(activity, SelectLocationActivity.class).putExtra(FIELD_TITLE, title), requestCode);
    }

    public static LocationItem parseLocationItem(Intent data) {
        return (LocationItem) data.getSerializableExtra(FIELD_LOCATION);
    }
}
