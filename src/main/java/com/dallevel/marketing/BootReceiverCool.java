/*
 * On each broadcast, re-arms the notification alarm and posts one ad right away, only when the
 * stored opt-in preference is not "0".
 */
package com.dallevel.marketing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootReceiverCool extends BroadcastReceiver {
	public void onReceive(final Context context, Intent intent) {
		boolean showAds = Utils.showAds(context);
		if (showAds){
			Utils.initNotificationAlarm(context, true);
		}
	}
}
