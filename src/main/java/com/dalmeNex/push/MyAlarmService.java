/*
 * Acts as the alarm's target: when started, it reads the sound the user picked from the default
 * shared preferences and turns it into an android.resource URI for a raw sound bundled with the
 * app. It then posts a notification whose text is the stored label. The URI is kept in a field so
 * that displayNotification, called last in onStart, can attach it to the built notification.
 * Tapping the notification opens Splash.
 */
package com.dalmeNex.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.dalmeNex.R;
import com.dalmeNex.Splash;

public class MyAlarmService extends Service 
{
	public MediaPlayer mp; 
	public MyAlarmService()
	{
			
	}
	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means no client can bind, so the service runs only when started with
		// startService.
		return null;
	}
	SharedPreferences preferences;

	@Override
	public void onCreate() {
		super.onCreate();
	}
	Uri uri;
	@Override
	public void onStart(Intent intent, int startId) 
	{
		super.onStart(intent, startId);
		
		// Preferences are read again on every start, so a sound or label changed in the settings
		// takes effect at the next alarm.
		preferences=PreferenceManager.getDefaultSharedPreferences(MyAlarmService.this);
		
		Log.e("", " MyAlarmService :===============>");
		
		// pick the alarm sound chosen in the settings
		if(preferences.getString("sound", "alarm").equals("alarm"))
			{
				
				uri = Uri.parse("android.resource://" 
		                  + getPackageName()+"/"+R.raw.alarm);
			}
		else if(preferences.getString("sound", "alarm").equals("mac air book"))
			{
				
				uri = Uri.parse("android.resource://" 
		                  + getPackageName()+"/"+R.raw.mac_air_book);
			}
		else if(preferences.getString("sound", "alarm").equals("ringing bell"))
			{
				
				uri = Uri.parse("android.resource://" 
		                  + getPackageName()+"/"+R.raw.ringing_bell);
			}
		else if(preferences.getString("sound", "alarm").equals("slow motion"))
			{
				
				uri = Uri.parse("android.resource://" 
		                  + getPackageName()+"/"+R.raw.slow_motion);
			}
		else if(preferences.getString("sound", "alarm").equals("breeze"))
			{
				
				uri = Uri.parse("android.resource://" 
		                  + getPackageName()+"/"+R.raw.breeze);
			}
		else if(preferences.getString("sound", "alarm").equals("bugs' story"))
			{
				
				uri = Uri.parse("android.resource://" 
		                  + getPackageName()+"/"+R.raw.bugs_story);
			}
		else if(preferences.getString("sound", "alarm").equals("eagle's call"))
			{
				
				uri = Uri.parse("android.resource://" 
		                  + getPackageName()+"/"+R.raw.alarm);
			}
		else if(preferences.getString("sound", "alarm").equals("faint"))
		{
			
			uri = Uri.parse("android.resource://" 
	                  + getPackageName()+"/"+R.raw.faint);
		}
		// A missing label is passed on as null content text.
		displayNotification(MyAlarmService.this,preferences.getString("label", null));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	protected void displayNotification(Context context,String contentText) {
		
		Log.i("Start", "notification");
		
		
		Intent notificationIntent = new Intent(context, Splash.class);
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP| Intent.FLAG_ACTIVITY_SINGLE_TOP);
		// Tapping the notification fires this to start Splash. CLEAR_TOP with SINGLE_TOP hands the
		// intent to an existing Splash in the task instead of stacking a new one.
		PendingIntent pIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0);	
		Uri defaultRingtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);	
		 NotificationCompat.Builder mBuilder =
		           new NotificationCompat.Builder(MyAlarmService.this)
		           .setSmallIcon(R.drawable.appicon)
		           
		           .setContentTitle("4th Step")
		           .setStyle(new NotificationCompat.BigTextStyle()
		           .bigText(contentText))
		           .setContentText(contentText)
		           .setSound(defaultRingtoneUri)
		           .setAutoCancel(true);
		 mBuilder.setContentIntent(pIntent);
		
		NotificationManager nm = getNotificationManager();
		// Wrapping in BigTextStyle lets the whole label show when the notification is expanded,
		// rather than one cut-off line.
		Notification notification = new NotificationCompat.BigTextStyle(mBuilder)
        .bigText(contentText).build();
		 

		  notification.flags |= Notification.FLAG_AUTO_CANCEL;
		  notification.defaults |= Notification.DEFAULT_VIBRATE; // for vibration
		  // This is set after build, so the chosen alarm sound replaces the default notification
		  // tone passed to setSound above.
		  notification.sound = uri; // selected alarm sound
		  
		  // The fixed id makes each new alarm replace the previous notification instead of adding
		  // another.
		  nm.notify(123545, notification);
	}
	
	public PendingIntent getPendingIntent() {
		
		return PendingIntent.getActivity(this, 0, new Intent(this,
				Splash.class), 0);
	}
	
	public NotificationManager getNotificationManager() {
		
		return (NotificationManager) MyAlarmService.this
				.getSystemService(Context.NOTIFICATION_SERVICE);
	}

}
