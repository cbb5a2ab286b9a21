/*
 * Stand-in for the Matomo Android SDK (analytics): keeps the tracked calls in memory and sends
 * nothing. Only the members the app calls.
 */
package org.matomo.sdk.extra;

import org.matomo.sdk.TrackMe;
import org.matomo.sdk.Tracker;

public class TrackHelper {

    public static TrackHelper track() {
        return new TrackHelper();
    }

    public Screen screen(String path) {
        return new Screen(path);
    }

    public EventBuilder event(String category, String action) {
        return new EventBuilder(category, action);
    }

    public Download download() {
        return new Download();
    }

    public static class Screen {
        private final TrackMe mTrackMe = new TrackMe();

        Screen(String path) {
            mTrackMe.set("url", path);
        }

        public Screen title(String title) {
            mTrackMe.set("action_name", title);
            return this;
        }

        public void with(Tracker tracker) {
            tracker.track(mTrackMe);
        }
    }

    public static class EventBuilder {
        private final TrackMe mTrackMe = new TrackMe();

        EventBuilder(String category, String action) {
            mTrackMe.set("e_c", category).set("e_a", action);
        }

        public void with(Tracker tracker) {
            tracker.track(mTrackMe);
        }
    }

    public static class Download {
        private final TrackMe mTrackMe = new TrackMe();

        public Download identifier(DownloadTracker.Extra extra) {
            mTrackMe.set("download", extra.buildExtraIdentifier());
            return this;
        }

        public void with(Tracker tracker) {
            tracker.track(mTrackMe);
        }
    }
}
