/*
 * Sends the broadcasts JPush would send to this app and checks what the app's receiver does with
 * them. A registration id is passed on to Unity, and an opened notification reopens the game and
 * is reported to JPush. broadcast() limits delivery to the app's own package, then runs the main
 * looper so the receiver has finished before the assertions.
 */
package com.fenrelia.meishuihu.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {
    private final Application application = RuntimeEnvironment.getApplication();

    private void broadcast(String action, String extra, String value) {
        application.sendBroadcast(new Intent(action).setPackage(application.getPackageName()).putExtra(extra, value));
        // Robolectric queues broadcast delivery on the paused main looper, so without idle() the
        // receiver would not have run yet.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void registrationIdGoesToUnity() {
        // This is the same SendPushMsg line the activity sends at start when it finds an id.
        broadcast(JPushInterface.ACTION_REGISTRATION_ID, JPushInterface.EXTRA_REGISTRATION_ID, "160a3797c8");
        assertEquals(List.of("GlobalController.SendPushMsg 160a3797c8"), NewUnityPlayerActivityTest.logs("Unity"));
    }

    @Test
    public void openedNotificationStartsTheGame() {
        broadcast(JPushInterface.ACTION_NOTIFICATION_OPENED, JPushInterface.EXTRA_MSG_ID, "20348");

        Intent started = shadowOf(application).getNextStartedActivity();
        assertEquals(NewUnityPlayerActivity.class.getName(), started.getComponent().getClassName());
        // NEW_TASK is needed to start an activity from a receiver's context rather than an
        // activity's. CLEAR_TOP clears any activities above an existing instance. The flags must
        // be exactly these two.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags());
        // The message id travels to the game in the started intent, under the same key.
        assertEquals("20348", started.getStringExtra(JPushInterface.EXTRA_MSG_ID));
        assertEquals(List.of("reportNotificationOpened 20348"), NewUnityPlayerActivityTest.logs("JPushInterface"));
    }
}
