package com.cyderia.ydt.common.fragment;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * The publish tab. Its screen is not part of this build; what the publishing list uses is the
 * signal that published messages changed.
 */
public class PublishFragment extends Fragment {
    public static final String ACTION_UPDATE = "com.cyderia.ydt.common.publish_update";

    /**
     * Tells the app's own receivers that the published messages changed.
     */
    public static void notifyUpdate(Context context) {
        context.sendBroadcast(new Intent(ACTION_UPDATE).setPackage(context.getPackageName()));
    }
}
