/*
 * Turns on Firebase Analytics and Crashlytics collection when the app starts, but only if the
 * consent library reports the request location as outside the EEA and known.
 */
package com.zendetor.allunitcon;

import android.app.Application;

import com.google.ads.consent.ConsentInformation;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ConsentInformation consentInformation = ConsentInformation.getInstance(getBaseContext());
        // For an EEA or unknown location nothing is enabled here, so both collectors keep their
        // existing settings.
        if (!consentInformation.isRequestLocationInEeaOrUnknown())
        {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            firebaseAnalytics.setAnalyticsCollectionEnabled(true);
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        }
    }
}
