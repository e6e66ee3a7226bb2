/*
 * Runs the app without a device. main runs the Launch class through JUnit, because
 * RobolectricTestRunner sets up its Android environment only for a test. Launch sends all log
 * output to stdout, starts whatever activity the manifest marks as launcher, passing it the launch
 * intent, and prints the view it shows first. main then prints any failure trace and sets the exit
 * status.
 */
package com.fenrelia.meishuihu.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the program as Android does, with Robolectric as the host: the manifest's launcher
 * activity, its log on stdout. Not a test; run it with mvn -B -q test-compile exec:exec
 */
public class Start {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Launch.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        // Exit status 0 only when launch passed, so a calling script can tell whether the app
        // started.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Launch {
        @Test
        public void launch() throws Exception {
            // Log lines are printed as they are written, not only kept for tests.
            ShadowLog.stream = System.out;
            Context context = RuntimeEnvironment.getApplication();
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // The class comes from the launch intent, so this follows the manifest rather than
            // naming the activity. Passing the intent as well gives the activity the same
            // getIntent() as a real launch.
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            ViewGroup content = activity.findViewById(android.R.id.content);
            // The first child of the content view; NewUnityPlayerActivityTest shows that this is
            // the UnityPlayer.
            System.out.println("Shown: " + content.getChildAt(0));
        }
    }
}
