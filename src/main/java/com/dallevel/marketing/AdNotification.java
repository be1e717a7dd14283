/*
 * Turns each broadcast, such as the repeating alarm set in Utils, into a start of ServiceCool.
 */
package com.dallevel.marketing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AdNotification extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		context.startService(new Intent(context, ServiceCool.class));
	}
}
