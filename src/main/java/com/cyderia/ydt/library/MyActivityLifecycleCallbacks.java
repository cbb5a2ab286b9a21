package com.cyderia.ydt.library;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Lifecycle callbacks with empty bodies, so a subclass overrides only what it needs. The counters
 * serve the upgrade check in TagApplicationHelper.
 */
public class MyActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /** Activities started and not yet stopped. */
    protected int resumeActivityCount;
    /** Whether the check at launch has run. */
    protected boolean ifCheckVersionOne;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
