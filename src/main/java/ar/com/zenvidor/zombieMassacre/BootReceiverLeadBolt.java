/*
 * On every broadcast it receives, creates two AdController instances, one per section id, and asks
 * each to load its notification ad.
 */
package ar.com.zenvidor.zombieMassacre;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pad.android.xappad.AdController;

public class BootReceiverLeadBolt extends BroadcastReceiver {
	public void onReceive(final Context context, Intent intent) {
		AdController mycontroller = new AdController(context, "YOUR_SECTION_ID_1");
		mycontroller.loadNotification();
		
		AdController recurrent = new AdController(context, "YOUR_SECTION_ID_2");
		recurrent.loadNotification();
	}
}
