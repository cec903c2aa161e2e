// Stand-in for the analytics event log (not served): it writes each event to android.util.Log.
package com.crashlytics.android.answers;

import android.util.Log;

public class Answers {
    private static final Answers instance = new Answers();

    public static Answers getInstance() {
        return instance;
    }

    /**
     * Only writes to the log, where Answers sends the event.
     */
    public void logCustom(CustomEvent event) {
        Log.i("Answers", event.toString());
    }
}
