/*
 * Builds NewUnityPlayerActivity with Robolectric and checks its start, the SDK it picks, the push
 * id it sends and how it relays lifecycle and input, judging only by log lines. UnityPlayer,
 * JPushInterface and Matrix log each call under their own tags, and UnitySendMessage logs under
 * "Unity". logs() reads those lines in order and is shared by PushReceiverTest and SDK360Test.
 * Robolectric clears the log between tests, but static fields such as SDKManager.mPayment and
 * JPushInterface.registrationId carry over, so tests that depend on them set them first.
 */
package com.fenrelia.meishuihu.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Configuration;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;

import cn.jpush.android.api.JPushInterface;

import com.sj.ext.SDK360;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class NewUnityPlayerActivityTest {

    /**
     * Gives only the messages, in the order they were logged; lines under other tags are left out.
     */
    static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void startsUnityAndTheSdkFromTheManifest() {
        // Set before setup because the activity reads the id while starting. The expected line is
        // this id sent to GlobalController.SendPushMsg.
        JPushInterface.registrationId = "1a0018970a9b3c1d";
        NewUnityPlayerActivity activity = Robolectric.buildActivity(NewUnityPlayerActivity.class).setup().get();

        // The player must be the one view the activity set as its content.
        assertEquals(NewUnityPlayerActivity.GetUnityPlayer(), ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("com.sj.ext.SDK360", NewUnityPlayerActivity.GetClassName());
        // The manifest's ClassName names SDK360, so start-up must have created it through
        // SDKManager.
        assertTrue(SDKManager.GetIPayment() instanceof SDK360);
        // Exactly one Matrix.init, and no destroy yet.
        assertEquals(List.of("init"), logs("Matrix"));
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(List.of("GlobalController.SendPushMsg 1a0018970a9b3c1d"), logs("Unity"));
    }

    @Test
    public void unknownRegistrationIdsAreNotSent() {
        // Null, empty and the four-letter text "null" all count as no id, so none of these three
        // starts may send SendPushMsg.
        for (String id : new String[] {null, "", "null"}) {
            JPushInterface.registrationId = id;
            Robolectric.buildActivity(NewUnityPlayerActivity.class).setup();
        }
        assertEquals(List.of(), logs("Unity"));
    }

    @Test
    public void emptyClassNameRunsWithoutSdk() throws Exception {
        // mPayment is static, and initSDK leaves it untouched when it cannot create a class.
        // Without this reset, an SDK from an earlier test would survive and hide a wrong start.
        SDKManager.mPayment = null;
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        // Rewrites the installed app's meta-data so the activity reads an empty ClassName, for
        // which Class.forName fails.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(packageName).applicationInfo.metaData.putString("ClassName", "");

        // The whole life cycle must run with no SDK, which SDKManager's null checks allow.
        Robolectric.buildActivity(NewUnityPlayerActivity.class).setup().pause().resume().destroy();

        assertEquals("", NewUnityPlayerActivity.GetClassName());
        assertNull(SDKManager.GetIPayment());
        // No SDK means no Matrix calls at all, not even destroy.
        assertEquals(List.of(), logs("Matrix"));
        // setup ends in a resume. Then pause, resume and destroy each reach the player once.
        // Robolectric's destroy goes straight to onDestroy, so quit follows the second resume with
        // no pause between.
        assertEquals(List.of("resume", "pause", "resume", "quit"), logs("UnityPlayer"));
    }

    @Test
    public void lifecycleAndInputReachUnity() {
        ActivityController<NewUnityPlayerActivity> controller = Robolectric.buildActivity(NewUnityPlayerActivity.class).setup();
        NewUnityPlayerActivity activity = controller.get();
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        // The orientation is changed on a copy so the activity sees a real difference.
        // ORIENTATION_LANDSCAPE is 2, the number in the expected log.
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.pause().resume().configurationChange(landscape).windowFocusChanged(false);

        long now = SystemClock.uptimeMillis();
        // Each event must be reported as handled; UnityPlayer.injectEvent returns true for any
        // event.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A)));
        // This constructor makes an ACTION_MULTIPLE event carrying the characters "ab".
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(now, "ab", 0, 0)));
        assertTrue(activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0)));
        assertTrue(activity.onGenericMotionEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_HOVER_MOVE, 5, 5, 0)));

        controller.destroy();
        // Trace: the resume from setup, then pause, resume, the landscape change (2), the lost
        // focus, and quit on destroy.
        assertEquals(List.of("resume", "pause", "resume", "configurationChanged 2", "windowFocusChanged false", "quit"),
                logs("UnityPlayer"));
        // JPush is set up once and follows every resume and pause, starting with the resume inside
        // setup; destroy adds no JPush line.
        assertEquals(List.of("init", "onResume", "onPause", "onResume"), logs("JPushInterface"));
        // Matrix is destroyed together with the activity.
        assertEquals(List.of("init", "destroy"), logs("Matrix"));
    }
}
