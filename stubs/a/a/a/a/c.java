// Stand-in for the analytics library's set-up class (not served): it only keeps the kits handed to it.
package a.a.a.a;

import android.content.Context;

public class c {
    private static Object[] kits = new Object[0];

    public static void a(Context context, Object... kits) {
        c.kits = kits;
    }
}
