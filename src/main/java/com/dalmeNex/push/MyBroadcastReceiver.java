/*
 * Answers every broadcast it receives by starting MyAlarmService, which reads the saved sound and
 * label and posts the alarm notification.
 */
package com.dalmeNex.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

public class MyBroadcastReceiver extends BroadcastReceiver 
{	
	SharedPreferences preferences;
	@Override
	public void onReceive(Context context, Intent intent) {
		Log.e("", " MyBroadcastReceiver :===============>");
		
		Intent i=new Intent(context,MyAlarmService.class);
		context.startService(i);
	}
	

}
