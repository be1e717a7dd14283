// Stand-in for LeadBolt's ad SDK listener (com.pad.android.listener.AdOptinListener): only the members the project calls.
package com.pad.android.listener;

public interface AdOptinListener {
	public void onAdOptin();
}
