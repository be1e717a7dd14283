// Stand-in for LeadBolt's ad SDK listener (com.pad.android.listener.AdNotificationListener): only the members the project calls.
package com.pad.android.listener;

public interface AdNotificationListener {
	public void onAdNotificationResumed();

	public void onAdNotificationPaused();
}
