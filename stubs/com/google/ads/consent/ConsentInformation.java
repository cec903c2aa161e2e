// Stand-in for the consent SDK (not served). With no consent server here the user's location is
// unknown, so isRequestLocationInEeaOrUnknown() answers true (in the EEA or unknown).
package com.google.ads.consent;

import android.content.Context;

public class ConsentInformation {
    private static ConsentInformation instance;

    public static synchronized ConsentInformation getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentInformation();
        }
        return instance;
    }

    public boolean isRequestLocationInEeaOrUnknown() {
        return true;
    }
}
