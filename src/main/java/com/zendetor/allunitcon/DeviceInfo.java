package com.zendetor.allunitcon;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * The device details that go under the feedback mail's body: the app's version, the Android
 * release and API level, and the device's maker and model.
 */
public class DeviceInfo {

    /**
     * Called for the feedback mail; every line reads as "Label: value".
     */
    public static String getDeviceDetails(Context context) {
        String appVersion;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Reads as name then code, e.g. "1.0 (1)", which MainActivityTest looks for in the
            // feedback mail.
            appVersion = info.versionName + " (" + info.versionCode + ")";
        } catch (PackageManager.NameNotFoundException e) {
            // The details still go out, with this word in place of the version.
            appVersion = "unknown";
        }
        return "App version: " + appVersion
                + "\nAndroid: " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")"
                + "\nDevice: " + Build.MANUFACTURER + " " + Build.MODEL;
    }
}
