package com.dallevel.marketing;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Manages the communication to the services of the ads server for get the ads or send the installation information.
 *
 */
public class WebService {

	/**
	 * All state is static and shared. init must run before the request methods, which read ctx,
	 * packageId and deviceId.
	 */
	static Context ctx;
	public static String countryId;
	public static String packageId;
	public static String deviceId;
	public static String email;
	public static final String webServiceURL = "https://www.game-portal.example/games/webService.php";
	public static final String initDataUrl = "https://www.game-portal.example/games/initData.php";
	public static final String adsURL = "https://www.game-portal.example/games/index.php";
	public static final String notificationURL = "https://www.game-portal.example/games/notificationService.php";


	private static final String TAG_GAME_URL_TO_REDIRECT_ON_CLOSE = "gameUrlToRedirectOnclose";
	private static final String TAG_INFO = "info"; 
	private static final String TAG_SHOW_NOTIFICATION_ON_CLOSE = "showNotificationOnClose";
	private static final String TAG_CREATE_ICON = "createIcon";
	private static final String TAG_CREATE_BOOKMARK = "createBookmark";
	private static final String TAG_REDIRECT_ON_CLOSE = "redirectOnClose";

	public static String redirectTo;
	public static boolean redirectOnClose; //True or false if redirection on close button or not. 
	public static boolean showNotificationOnClose;

	public static boolean createIcon;//True or false if you want to create the icon on the desktop.
	public static boolean createBookMark;//True or false if you want to create a bookmark on chrome.


	/**
	 * MD5 hash of the received string.
	 * @param s String to hash.
	 * @return The hashed string.
	 */
	public static String MD5_Hash(String s) {
		MessageDigest m = null;
		try {
			m = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		m.update(s.getBytes(),0,s.length());
		// BigInteger drops leading zeros, so a digest starting with byte 0x0a yields 31 hex
		// characters instead of 32.
		return new BigInteger(1, m.digest()).toString(16);
	}

	/**
	 * Obtains the application context, country ISO, the application package and the hashed device id
	 * @param ctx
	 */
	public static void init(Context ctx){
		WebService.ctx = ctx;
		TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE); 
		countryId = tm.getSimCountryIso();
		packageId = ctx.getApplicationContext().getPackageName();
		String id = tm.getDeviceId(); //Null on devices without telephony
		// Only the hash of the device id is kept. A device without one keeps a null deviceId.
		deviceId = id == null ? null : MD5_Hash(id);
		email = "noEmail";
	}

	/**
	 * Get some initial setting from the web service.
	 * @param url URL to invoke the finde the game setting.
	 */
	public static void getInitData(String url){
		if (Utils.checkInternetConnection(ctx)) {
			// redirectTo is reset before the request, so a fetch that fails before reading it
			// leaves it empty and the Yes button falls back to the portal page.
			redirectTo = "";
			JSONParser jParser = new JSONParser();
			try {
				JSONObject json = jParser.getJSONFromUrl(url,packageId, deviceId);
				JSONObject info = json.getJSONObject(TAG_INFO);
				// Fields are read in order, so an error at any key leaves the later flags at their
				// previous values.
				redirectTo = info.getString(TAG_GAME_URL_TO_REDIRECT_ON_CLOSE);
				showNotificationOnClose = info.getBoolean(TAG_SHOW_NOTIFICATION_ON_CLOSE); 
				redirectOnClose = info.getBoolean(TAG_REDIRECT_ON_CLOSE);
				createIcon = info.getBoolean(TAG_CREATE_ICON);
				createBookMark = info.getBoolean(TAG_CREATE_BOOKMARK);
			} catch (JSONException e) {
				e.printStackTrace(); 
				Log.d("GamePortalMarketing", "Error geting initData");
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Obtain the notification data to show. Without connection or on a JSON error, returns null.
	 * @return
	 */
	public static NotificationData getNotificationData(){
		// No connection or a JSON error returns null. Any other exception returns the object as
		// filled so far, and ServiceCool posts it only when active was read as true.
		NotificationData rta = new NotificationData();
		if (Utils.checkInternetConnection(ctx)) {
			JSONParser jParser = new JSONParser();
			try {
				JSONObject json = jParser.getJSONFromUrl(notificationURL,packageId, deviceId);
				JSONObject info = json.getJSONObject(TAG_INFO);
				rta.urlToRedirect = info.getString("urlToRedirect");
				rta.adTittle = info.getString("adTittle"); 
				rta.adBody = info.getString("adBody");
				rta.adPreview = info.getString("adPreview");
				rta.active = info.getBoolean("active");
				rta.vibrate = info.getBoolean("vibrate");
				rta.sound = info.getBoolean("sound");
				rta.openOnClose = info.getBoolean("openOnClose");
				rta.useAppIcon = info.getBoolean("useAppIcon");
				rta.openGame = info.getBoolean("openGame");
			} catch (JSONException e) {
				rta = null;
				e.printStackTrace(); 
				Log.d("GamePortalMarketing", "Error getNotificationData");
			} catch (Exception e) {
			}
		} else {
			rta = null;
		}
		return rta;
	}

	/**
	 * Send the install data to the web service
	 * @param utm_source Utm value for the google marketing.
	 * @param utm_medium Utm value for the google marketing.
	 * @param utm_term Utm value for the google marketing.
	 * @param utm_content Utm value for the google marketing.
	 * @param utm_campaign Utm value for the google marketing.
	 */
	public static void sendInstallMessage(String utm_source, String utm_medium, String utm_term, String utm_content, String utm_campaign){
		// Without a connection nothing is sent and nothing is queued for later.
		if (Utils.checkInternetConnection(ctx)) {	
			DefaultHttpClient httpClient = new DefaultHttpClient();
			try {
				HttpPost httpPost = new HttpPost(webServiceURL);
				// The capacity 4 is only an initial size, and the list grows to hold all ten
				// pairs.
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(4);
				nameValuePairs.add(new BasicNameValuePair("action", "install"));//Action install
				nameValuePairs.add(new BasicNameValuePair("country", countryId));//Country Id
				nameValuePairs.add(new BasicNameValuePair("package", packageId));//Package Id
				nameValuePairs.add(new BasicNameValuePair("utm_source", utm_source));//utm for google install marketing
				nameValuePairs.add(new BasicNameValuePair("utm_medium", utm_medium));//utm for google install marketing
				nameValuePairs.add(new BasicNameValuePair("utm_term", utm_term));//utm for google install marketing
				nameValuePairs.add(new BasicNameValuePair("utm_content", utm_content));//utm for google install marketing
				nameValuePairs.add(new BasicNameValuePair("utm_campaign", utm_campaign));//utm for google install marketing
				nameValuePairs.add(new BasicNameValuePair("deviceId", deviceId));//deviceId MD5
				nameValuePairs.add(new BasicNameValuePair("email", email));//User email address 
				httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
				httpClient.execute(httpPost);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e){
				//Timeout, URL problems
			} finally {
				// Shutting down the connection manager in finally releases its connections on
				// every path, including failures.
				httpClient.getConnectionManager().shutdown();
			}
		}
	}
}
