/*
 * Stand-in for the Matomo Android SDK (analytics): keeps the tracked calls in memory and sends
 * nothing. Only the members the app calls.
 */
package org.matomo.sdk.extra;

import android.content.Context;

public class DownloadTracker {

    public abstract static class Extra {
        public abstract String buildExtraIdentifier();

        /** Identifies the installed package; the stand-in uses its name rather than a checksum. */
        public static class ApkChecksum extends Extra {
            private final String mPackageName;

            public ApkChecksum(Context context) {
                mPackageName = context.getPackageName();
            }

            @Override
            public String buildExtraIdentifier() {
                return mPackageName;
            }
        }
    }
}
