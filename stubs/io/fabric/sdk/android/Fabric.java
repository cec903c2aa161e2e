// Stand-in for the analytics library's set-up class (not served): it only keeps the kits handed to it.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    private static Object[] kits = new Object[0];

    /**
     * Returns nothing and starts no kit, unlike Fabric.with.
     */
    public static void with(Context context, Object... kits) {
        Fabric.kits = kits;
    }
}
