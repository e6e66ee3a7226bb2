// Stand-in for the 360 game-center SDK (sign-in and billing, served by no registry). It opens no
// screen: it keeps the screen asked for and its callback, and the user's answer comes through
// answer(). The pay screen answers at once: unpaid.
package com.qihoo.gamecenter.sdk.matrix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

public class Matrix {
    private static final String TAG = "Matrix";
    private static final int FUNCTION_PAY = 1025;

    private static Intent screen;
    private static IDispatcherCallback callback;

    public static void init(Activity activity) {
        // Only logs; the 360 SDK sets itself up here.
        Log.d(TAG, "init");
    }

    public static void destroy(Context context) {
        Log.d(TAG, "destroy");
        screen = null;
        callback = null;
    }

    public static void execute(Context context, Intent intent, IDispatcherCallback dispatcherCallback) {
        invokeActivity(context, intent, dispatcherCallback);
    }

    public static void invokeActivity(Context context, Intent intent, IDispatcherCallback dispatcherCallback) {
        screen = intent;
        callback = dispatcherCallback;
        if (intent.getIntExtra("function_code", 0) == FUNCTION_PAY) {
            dispatcherCallback.onFinished("{\"error_code\":1,\"error_msg\":\"unpaid\"}");
        }
    }

    /** The screen last asked for, or null. */
    public static Intent getScreen() {
        return screen;
    }

    /** The user's answer on that screen. */
    public static void answer(String data) {
        callback.onFinished(data);
    }
}
