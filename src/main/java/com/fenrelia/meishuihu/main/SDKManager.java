/*
 * Holds the process's one payment SDK in a static field and turns the SDK's results into JSON text
 * for Unity. initSDK must succeed before anything else works: until then GetIPayment returns null
 * and the lifecycle forwarders do nothing. The SDK reports back through activityResult, which
 * wraps its text in a message for the GlobalController object. generateErrorMsg builds the error
 * JSON, and GetSendParameter flattens a JSON object into key=value text.
 */
package com.fenrelia.meishuihu.main;

import android.util.Log;

import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * The bridge between Unity's scripts and the SDK named by the ClassName setting. Unity reaches the
 * SDK through GetIPayment(); the SDK hands its results back to Unity through activityResult.
 */
public class SDKManager {
    private static final String TAG = "SDKManager";
    // Null while no SDK was created (an empty ClassName)
    static IPayment mPayment;

    /**
     * Builds the class through its no-argument constructor by reflection. Every failure is only
     * logged, and mPayment then keeps whatever it held before rather than becoming null. Failures
     * include an unknown name (an empty ClassName among them), no such constructor, a constructor
     * that throws, or a class that is not an IPayment (ClassCastException).
     */
    public static void initSDK(String className)
    {
        try {
            mPayment = (IPayment) Class.forName(className).getDeclaredConstructor().newInstance();
            Log.d(TAG, "created " + className);
        } catch (Exception e) {
            Log.e(TAG, "cannot create " + className, e);
        }
    }

    /**
     * May be null, so callers must check, as the forwarders below do.
     */
    public static IPayment GetIPayment()
    {
        return mPayment;
    }

    public static void Destroy()
    {
        // With no SDK the lifecycle calls are dropped, so the game can run with an empty
        // ClassName.
        if (mPayment != null)
            mPayment.Destroy();
    }

    public static void Pause()
    {
        if (mPayment != null)
            mPayment.Pause();
    }

    public static void Resume()
    {
        if (mPayment != null)
            mPayment.Resume();
    }

    /**
     * Sends GlobalController.OnActivityResult the message
     * {"requestCode":200,"resultCode":0,"data":"..."}, data being the SDK's text as it came.
     */
    public static void activityResult(int requestCode, int resultCode, String data)
    {
        try {
            JSONObject json = new JSONObject();
            json.put("requestCode", requestCode);
            json.put("resultCode", resultCode);
            // org.json drops a key that is put with null, so a null data gives a message with no
            // data key rather than "data":null.
            json.put("data", data);
            // SDK360Test expects requestCode 200 for a login, 201 for a switch of account and 199
            // for pay.
            UnityPlayer.UnitySendMessage("GlobalController", "OnActivityResult", json.toString());
        } catch (JSONException e) {
            Log.e(TAG, "activityResult", e);
        }
    }

    /** {"errorcode":"<code>","errormsg":"<msg>"}, the keys of the login result */
    public static String generateErrorMsg(int code, String msg)
    {
        try {
            // The code is stored as a string: generateErrorMsg(-1, "") gives
            // {"errorcode":"-1","errormsg":""}. A null msg leaves errormsg out.
            return new JSONObject().put("errorcode", Integer.toString(code)).put("errormsg", msg).toString();
        } catch (JSONException e) {
            // Gives an empty object rather than throwing, so callers always get JSON text.
            return "{}";
        }
    }

    /** The ext JSON's entries as key=value joined by &, in the JSON's order; "" for text that does not parse */
    public static String GetSendParameter(String ext)
    {
        // Example: {"player_uid":"ab12345","user_name":"Lin","user_id":"7"} gives
        // player_uid=ab12345&user_name=Lin&user_id=7. Only the constructor can fail, and it fails
        // before anything is appended, so bad text yields "".
        StringBuilder parameter = new StringBuilder();
        try {
            JSONObject json = new JSONObject(ext);
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if (parameter.length() > 0)
                    parameter.append('&');
                // optString turns values that are not strings into text, so {"user_id":7} gives
                // user_id=7 and a nested object gives its JSON text.
                parameter.append(key).append('=').append(json.optString(key));
            }
        } catch (JSONException e) {
            Log.e(TAG, "GetSendParameter", e);
        }
        return parameter.toString();
    }
}
