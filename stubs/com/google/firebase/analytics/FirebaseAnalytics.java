// Stand-in for Firebase Analytics (not served): it only keeps the collection switch.
package com.google.firebase.analytics;

import android.content.Context;

public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private boolean collectionEnabled;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /**
     * Kept in memory only; Firebase keeps this setting across launches.
     */
    public void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }
}
