package com.cyderia.core;

import android.content.Context;

import com.cyderia.data.App;

/**
 * The records this device keeps of the messages the user looked at and called; a new start
 * clears them.
 */
public class RecordCore {
    private static final String NAME = "RecordData";

    public void clearRecord() {
        App.getAppContext().getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
