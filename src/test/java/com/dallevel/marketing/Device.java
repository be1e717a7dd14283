package com.dallevel.marketing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

// The device the Android tests run on: its connection, its id and the user's ads opt-in
public class Device {
    /**
     * Shared by all tests in the JVM, since a second server could not bind the same ports; answers
     * and posted requests carry over between tests.
     */
    static PortalServer portal;

    // The portal's stand-in, on ports 80 and 443 of this machine, where the tests' hosts file and proxy setting send the code
    public static PortalServer Portal() throws Exception {
        if (portal == null) portal = new PortalServer(80, 443);
        return portal;
    }

    public static Application App() {
        return RuntimeEnvironment.getApplication();
    }

    public static void Connect(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) App().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, connected
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
                : null);
        // Mobile is cleared too, so Connect(false) leaves no connected network at all.
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        // The install test expects the MD5 of this exact id.
        shadowOf((TelephonyManager) App().getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
    }

    public static void OptIn(String answer) {
        App().getSharedPreferences("Preference", Context.MODE_PRIVATE).edit().putString("SD_APP_OPTIN", answer).commit();
    }
}
