// Stand-in for 360's statistics agent (served by no registry; its server can't be had).
package com.qihoo.stat;

import android.content.Context;
import android.util.Log;

public class QHStatDo {
    public static void init(Context context) {
        // Only logs; collects no statistics.
        Log.d("QHStatDo", "init");
    }
}
