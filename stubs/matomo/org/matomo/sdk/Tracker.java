/*
 * Stand-in for the Matomo Android SDK (analytics): keeps the tracked calls in memory and sends
 * nothing. Only the members the app calls.
 */
package org.matomo.sdk;

import java.util.ArrayList;
import java.util.List;

/** Queues each tracked call; dispatch moves the queue to the list of sent calls. */
public class Tracker {
    public interface Callback {
        TrackMe onTrack(TrackMe trackMe);
    }

    private final Matomo mMatomo;
    private final String mApiUrl;
    private final int mSiteId;
    private final List<Callback> mCallbacks = new ArrayList<>();
    private final List<TrackMe> mQueue = new ArrayList<>();
    private final List<TrackMe> mDispatched = new ArrayList<>();
    private String mUserId;

    Tracker(Matomo matomo, String apiUrl, int siteId) {
        mMatomo = matomo;
        mApiUrl = apiUrl;
        mSiteId = siteId;
    }

    public Matomo getMatomo() {
        return mMatomo;
    }

    public String getUserId() {
        return mUserId;
    }

    public Tracker setUserId(String userId) {
        mUserId = userId;
        return this;
    }

    public void addTrackingCallback(Callback callback) {
        mCallbacks.add(callback);
    }

    public synchronized Tracker track(TrackMe trackMe) {
        trackMe.set("idsite", String.valueOf(mSiteId)).set("uid", mUserId);
        for (Callback callback : mCallbacks) {
            trackMe = callback.onTrack(trackMe);
            if (trackMe == null) {
                return this;
            }
        }
        mQueue.add(trackMe);
        return this;
    }

    public synchronized void dispatch() {
        mDispatched.addAll(mQueue);
        mQueue.clear();
    }

    /** The calls tracked so far, sent or queued, oldest first. */
    public synchronized List<TrackMe> getTracked() {
        List<TrackMe> all = new ArrayList<>(mDispatched);
        all.addAll(mQueue);
        return all;
    }
}
