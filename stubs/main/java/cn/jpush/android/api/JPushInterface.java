// Stand-in for the JPush Android client, which no registry here serves and whose push service
// can't be had. It keeps no connection: the device has no registration id until the push service
// gives one (registrationId), and its calls are logged.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {
    private static final String TAG = "JPushInterface";

    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";

    /** The id the push service gave this device; null before it registered. */
    public static String registrationId;

    /**
     * Ignores its argument; the JPush client switches its debug logging with it.
     */
    public static void setDebugMode(boolean debugMode) {
    }

    public static void init(Context context) {
        Log.d(TAG, "init");
    }

    public static String getRegistrationID(Context context) {
        return registrationId;
    }

    public static void onPause(Context context) {
        Log.d(TAG, "onPause");
    }

    public static void onResume(Context context) {
        Log.d(TAG, "onResume");
    }

    /**
     * Only logs; the JPush client reports the opening to its server.
     */
    public static void reportNotificationOpened(Context context, String msgId) {
        Log.d(TAG, "reportNotificationOpened " + msgId);
    }
}
