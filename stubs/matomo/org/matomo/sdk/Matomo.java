/*
 * Stand-in for the Matomo Android SDK (analytics): keeps the tracked calls in memory and sends
 * nothing. Only the members the app calls.
 */
package org.matomo.sdk;

import android.content.Context;

public class Matomo {
    private static Matomo sInstance;
    private final Context mContext;

    private Matomo(Context context) {
        mContext = context;
    }

    public static synchronized Matomo getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new Matomo(context.getApplicationContext());
        }
        return sInstance;
    }

    public Context getContext() {
        return mContext;
    }
}
