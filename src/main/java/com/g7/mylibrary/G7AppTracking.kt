/*
 * Turns activity and fragment resumes into Matomo screen views. `with` builds one set of activity
 * lifecycle callbacks, registers it on the application and returns it. Each time an activity is
 * created, it also hooks that activity's fragment manager: the support one, or the framework one
 * on API 26 and up. On every resume it asks the optional fetcher for a path and title, falls back
 * to class names, and sends a screen hit through the shared TrackHelper. When a task-root activity
 * stops, queued hits are dispatched.
 */
package com.g7.mylibrary

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.g7.mylibrary.listener.Ig7BuryStaticsDataFetch
import org.matomo.sdk.Tracker
import org.matomo.sdk.extra.TrackHelper

/**
 * The same mBaseBuilder instance builds every screen hit. When ig7BuryDataFetch is null, the
 * class-name fallbacks always apply.
 */
class G7AppTracking(
    val mBaseBuilder: TrackHelper, private val mApplication: Application,
    val ig7BuryDataFetch: Ig7BuryStaticsDataFetch?
) {

    /**
     * The returned object is the instance that was registered, so it can be handed to
     * unregisterActivityLifecycleCallbacks. Calling this twice registers two sets, and each resume
     * is then tracked twice.
     */
    fun with(tracker: Tracker): Application.ActivityLifecycleCallbacks {
        val callbacks = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
                if (activity is FragmentActivity) {
                    // Passing true makes the callback recursive, so child fragments at any depth
                    // also report their resumes.
                    activity.supportFragmentManager.registerFragmentLifecycleCallbacks(
                        object :
                            FragmentManager.FragmentLifecycleCallbacks() {

                            override fun onFragmentResumed(
                                fm: FragmentManager, fragment: Fragment
                            ) {
                                super.onFragmentResumed(fm, fragment)
                                val data = ig7BuryDataFetch?.onResume(fragment)
                                // For example, com.example.HomeFragment with no fetcher data gives
                                // path "com.example.HomeFragment" and title "HomeFragment".
                                val path = data?.path ?: fragment.javaClass.name
                                val title = data?.title ?: fragment.javaClass.simpleName
                                mBaseBuilder.screen(path).title(title).with(tracker)
                            }
                        }, true
                    )
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                    activity.fragmentManager.registerFragmentLifecycleCallbacks(
                        object :
                            android.app.FragmentManager.FragmentLifecycleCallbacks() {
                            override fun onFragmentResumed(
                                fm: android.app.FragmentManager?, fragment: android.app.Fragment?
                            ) {
                                super.onFragmentResumed(fm, fragment)
                                val data = fragment?.let { ig7BuryDataFetch?.onResume(it) }
                                // The framework callback passes a nullable fragment. If both data
                                // and fragment are null, path and title become "unKnow".
                                val path = data?.path ?: fragment?.javaClass?.name ?: "unKnow"
                                val title =
                                    data?.title ?: fragment?.javaClass?.simpleName ?: "unKnow"
                                mBaseBuilder.screen(path).title(title).with(tracker)
                            }
                        }, true
                    )
                }
            }

            override fun onActivityStarted(activity: Activity) {}

            override fun onActivityResumed(activity: Activity) {
                val data = ig7BuryDataFetch?.onResume(activity)
                val path = data?.path ?: activity.javaClass.name
                // Without fetcher data, the activity's own title is preferred, and the simple
                // class name is used only when that title is null.
                val title = data?.title ?: (activity.title?.toString() ?: activity.javaClass.simpleName)
                mBaseBuilder.screen(path).title(title).with(tracker)
            }

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {
                // Only the task-root activity stopping flushes queued hits, so stopping an
                // activity deeper in the stack sends nothing.
                if (activity.isTaskRoot) {
                    tracker.dispatch()
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {}

        }
        mApplication.registerActivityLifecycleCallbacks(callbacks)
        return callbacks
    }
}
