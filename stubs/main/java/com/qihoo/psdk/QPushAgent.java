// Stand-in for 360's push agent (served by no registry; its server can't be had).
package com.qihoo.psdk;

import android.content.Context;
import android.util.Log;

public class QPushAgent {
    public static void init(Context context) {
        // Only logs; starts no push service.
        Log.d("QPushAgent", "init");
    }
}
