/*
 * Stand-in for the view-finder library (com.johan.view.finder): a finder looks its views up
 * once, from an activity or from an inflated view.
 */
package com.johan.view.finder;

import android.app.Activity;
import android.view.View;

public interface ViewFinder {
    void find(Activity activity);

    void find(View view);
}
