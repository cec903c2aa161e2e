// Stand-in for the analytics event log (not served): it writes each event to android.util.Log.
package com.a.a.a;

import android.util.Log;

public class a_2 {
    private static final a_2 instance = new a_2();

    public static a_2 c() {
        return instance;
    }

    public void a(k event) {
        Log.i("Answers", event.toString());
    }
}
