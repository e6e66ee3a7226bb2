/*
 * Hosts a Unity player inside a native activity. onCreate builds the player and reads a class name
 * from its settings, starting the SDKManager layer only when that name is non-empty. It then
 * starts JPush and forwards a known registration id to Unity's GlobalController. Lifecycle
 * callbacks go to SDKManager, JPush and the player, while input events go to the player. The
 * player and class name sit in static fields behind static getters, so they hold whatever the
 * latest onCreate set.
 */
package com.fenrelia.meishuihu.main;

import android.app.NativeActivity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.graphics.PixelFormat;

import cn.jpush.android.api.JPushInterface;

import com.unity3d.player.UnityPlayer;

public class NewUnityPlayerActivity extends NativeActivity {
    /**
     * Set in onCreate; the getter and every callback below dereference it, so they assume onCreate
     * has already run.
     */
    private static UnityPlayer mUnityPlayer;
    private static String MshBaiduPushKey = "";
    private static String ClassName = "";

    public static UnityPlayer GetUnityPlayer()
    {
        return mUnityPlayer;
    }

    public static String GetMshBaiduPushKey(){return MshBaiduPushKey;}

    public static String GetClassName(){return ClassName;}
    

    protected void onCreate(Bundle savedInstanceState)
    {
        Log.d("StartGame","StartGame");
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Passing null keeps NativeActivity from taking the window surface, leaving drawing to the
        // Unity player view set as content below.
        getWindow().takeSurface(null);
        setTheme(android.R.style.Theme_NoTitleBar_Fullscreen);
        getWindow().setFormat(PixelFormat.RGB_565);
        mUnityPlayer = new UnityPlayer(this);

    //init sdk
        ClassName = mUnityPlayer.getSettings().getString("ClassName","");
        Log.e("ClassNam:",ClassName);
        // An empty or absent setting skips SDK init, yet onPause, onResume and onDestroy still
        // call SDKManager.
        if(!ClassName.isEmpty()) {
            SDKManager.initSDK(ClassName);
            SDKManager.GetIPayment().init("");
        }

        // The key defaults to true, so fullscreen is applied unless the setting is explicitly
        // false.
        if (mUnityPlayer.getSettings ().getBoolean ("hide_status_bar", true))
        {
            getWindow ().setFlags (WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();

        // JPush setup; a known registration id is passed on to Unity
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        String Unity_regId = JPushInterface.getRegistrationID(this);
        Log.e("UnityPushReceiver","Unity_regId:"+Unity_regId);
        // The literal "null" is rejected along with null and empty. If the id is not ready yet,
        // PushReceiver sends it later on the registration broadcast.
        if (Unity_regId != null && !Unity_regId.equals("") &&
        !Unity_regId.equals("null")) {
            Log.e("UnityPushReceiver","SendPushMsg:"+Unity_regId);
            UnityPlayer.UnitySendMessage("GlobalController", "SendPushMsg", Unity_regId);
        }
    }

    protected void onDestroy ()
    {
        SDKManager.Destroy();
        mUnityPlayer.quit();
        super.onDestroy();
    }


    protected void onPause()
    {
        SDKManager.Pause();
        super.onPause();
        JPushInterface.onPause(this);
        mUnityPlayer.pause();
    }

    protected void onResume()
    {
        SDKManager.Resume();
        super.onResume();
        JPushInterface.onResume(this);
        mUnityPlayer.resume();
    }

    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    public boolean dispatchKeyEvent(KeyEvent event)
    {
        // Only ACTION_MULTIPLE events are injected here; single presses take the normal path and
        // reach onKeyDown or onKeyUp, which inject them.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        return mUnityPlayer.injectEvent(event);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        return mUnityPlayer.injectEvent(event);
    }

    public boolean onTouchEvent(MotionEvent event)
    {
        return mUnityPlayer.injectEvent(event);
    }

    public boolean onGenericMotionEvent(MotionEvent event)
    {
        return mUnityPlayer.injectEvent(event);
    }
}
