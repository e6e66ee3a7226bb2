/*
 * Handles JPush broadcasts. A new registration id is sent to Unity's GlobalController, the same
 * target the activity uses at startup. An opened notification brings NewUnityPlayerActivity
 * forward with the push extras and reports the open to JPush. The other matched actions do
 * nothing.
 */
package com.fenrelia.meishuihu.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.unity3d.player.UnityPlayer;

public class PushReceiver extends BroadcastReceiver {
	
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		Log.e("onReceive", "PushReceiver:" + 
		intent.getAction());

		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
			Log.e("PushReceiver", "regId:" +regId);
			UnityPlayer.UnitySendMessage("GlobalController", "SendPushMsg", regId);
		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			
		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			
		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			
			Intent intent2 = new Intent(context, NewUnityPlayerActivity.class); 
			intent2.putExtras(bundle);
			// NEW_TASK is needed because a receiver's context is not an activity; CLEAR_TOP
			// removes any activities stacked above an existing instance.
			intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.startActivity(intent2);
			// The message id from the same extras tells JPush which notification was opened.
			JPushInterface.reportNotificationOpened(context, bundle.getString(JPushInterface.EXTRA_MSG_ID));
		} else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
			
		} else if(JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
			
		}
	}	
}
