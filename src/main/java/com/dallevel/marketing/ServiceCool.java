/*
 * Started by AdNotification, it fetches notification data from the web service. It posts that data
 * as a status-bar notification when the opt-in preference allows ads and the data is marked
 * active. Tapping the notification opens either the app's main class or the data's URL, and with
 * openOnClose, dismissing it does the same. Exceptions from the opt-in check or the fetch are
 * swallowed, and every path returns START_STICKY.
 */
package com.dallevel.marketing;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

public class ServiceCool extends Service {
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	@Override
	public void onCreate() {

	}

	@Override
	public void onDestroy() {
		}

	Thread _thisThread = null;

	@Override
	public int onStartCommand(Intent intent, int flags, final int startId) {
		// The service asks to stop itself at once, while the work below still runs to the end of
		// this call.
		this.stopService(intent);
		boolean showAds;
		try{
			showAds = Utils.showAds(this);
		}catch (Exception e) {
			return START_STICKY;
		}
		try{
			if (showAds) {
				final NotificationData notData = WebService.getNotificationData();
				if (notData != null) {
					if (notData.active == true) {
						Context context = getApplicationContext();
						NotificationManager notMan = (NotificationManager)getSystemService( Context.NOTIFICATION_SERVICE );
						int icon = context.getApplicationInfo().icon;
						Notification n = new Notification(icon, notData.adPreview, System.currentTimeMillis());
						if (notData.vibrate) {
							n.defaults |= Notification.DEFAULT_VIBRATE;
						}
						if (notData.sound) {
							n.defaults |= Notification.DEFAULT_SOUND;
						}
						
						CharSequence contentTitle = notData.adTittle; 
						CharSequence contentText = notData.adBody;      
						Intent notificationIntent;
						if (notData.openGame) {
							notificationIntent = new Intent(context, Utils.mainClass);
						} else {
							notificationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(notData.urlToRedirect));
						}
						PendingIntent contentIntent = PendingIntent.getActivity(this.getApplicationContext(), 0, notificationIntent, 0);
						n.setLatestEventInfo(context, contentTitle, contentText, contentIntent);
						// Auto-cancel removes the notification when it is tapped, and this
						// assignment replaces any other flags.
						n.flags = Notification.FLAG_AUTO_CANCEL;
						if (notData.openOnClose) {
							n.deleteIntent = contentIntent;
						}
						
						// The fixed id 1 makes each new ad replace the previous one instead of
						// stacking.
						notMan.notify(1, n);
					}
				}
			}
		}
		catch (Exception e) {
		}
		return START_STICKY;
	}
	
}
