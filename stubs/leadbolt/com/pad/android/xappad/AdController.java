// Stand-in for LeadBolt's ad SDK (com.pad.android.xappad.AdController), an ad service not served by any registry: it shows no ads and opts nobody in.
package com.pad.android.xappad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.pad.android.listener.AdNotificationListener;
import com.pad.android.listener.AdOptinListener;

public class AdController {
	public static final String TAG = "LeadBolt";

	private String sectionId;

	public AdController(Context context, String sectionId) {
		this.sectionId = sectionId;
	}

	public AdController(Context context, String sectionId, AdNotificationListener listener) {
		this(context, sectionId);
	}

	// The opt-in is answered at once; nobody is opted in, so SD_APP_OPTIN is not written
	public void loadOptin(Activity activity, String sectionId, AdOptinListener listener) {
		Log.i(TAG, "loadOptin " + sectionId);
		listener.onAdOptin();
	}

	public void loadNotification() {
		Log.i(TAG, "loadNotification " + sectionId);
	}
}
