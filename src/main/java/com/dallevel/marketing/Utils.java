package com.dallevel.marketing;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Calendar;

/**
 * Static helpers shared by the ad features. Most methods read the ctx, iUtils and rate dialog set
 * by init, so init must run first.
 */
public class Utils {

	protected static Context ctx = null;
	private static String iconUrl;
	private static Intent shortcutIntent;
	private static Intent addIntent;
	private static Bitmap bmpicon;
	private static String iconText;
	private static AlertDialog rateAlert;
	public static Class<?> mainClass;
	private static IUtils iUtils; //Interface to get the values for the close and shortcut functions.
	public static String chartBoostLocationNotificationString; 

	/**
	 * Method to check the internet connection of the device.
	 */
	public static boolean checkInternetConnection(Context ctx)
	{
		ConnectivityManager con = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifiInfo = con.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo mobileInfo = con.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		//Devices without a wifi or mobile radio return no info for it
		boolean wifi = wifiInfo != null && wifiInfo.isConnectedOrConnecting();
		boolean internet = mobileInfo != null && mobileInfo.isConnectedOrConnecting();
		if(wifi || internet)
		{
			return true;
		}
		return false;
	}

	//Verifies the opt-in preference to show or not the ads
	public static boolean showAds(Context ctx){
		// Opted in means the stored SD_APP_OPTIN string is anything but "0". A missing key counts
		// as "0", so ads stay off until the key is written.
		return !ctx.getSharedPreferences("Preference", Context.MODE_PRIVATE).getString("SD_APP_OPTIN", "0").equals("0");
	}
	
	/**
	 * Interface to get the values from the utils
	 *
	 */
	public interface IUtils {
		public void onClose(); //Method when a close or exit ad is closed.
		public void setPref(String pName); //Method to save a preference in the app preferences
		public boolean existsPref(String pName); //Methos to verify if a preference exists
	}
	
	/**
	 * Initialize the utils, sets the main class for redirect ad, interface, context and run the notification alarm.
	 * @param ctx Context to identify the APP
	 * @param iUt Interface to get the result of some actions.
	 * @param gameUrl Url to redirect when the rate option is chosen.
	 * @param mClass Main class for redirect messages ad
	 */
	public static void init(final Context ctx, final IUtils iUt, final String gameUrl, Class<?> mClass){
		// mainClass, ctx and iUtils are static, so a later init call replaces them for every
		// caller.
		Utils.mainClass = mClass;
		iUtils = iUt;
		Utils.ctx = ctx;
		iconUrl =  "https://www.game-portal.example/games/index.php?appSource="+ctx.getApplicationContext().getPackageName();
		//Rate alert
		rateAlert = new AlertDialog.Builder(ctx).create();
		rateAlert.setIcon(ctx.getResources().getIdentifier("icon", "drawable", ctx.getPackageName()));
		rateAlert.setTitle("Rate it!");
		rateAlert.setMessage("Do you want to rate the game?");
		rateAlert.setButton("Rate",  new DialogInterface.OnClickListener()        
		{
			public void onClick(DialogInterface dialog, int which) {
				Intent i = new Intent(Intent.ACTION_VIEW); 
				i.setData(Uri.parse(gameUrl));
				ctx.startActivity(i);
				iUtils.onClose();
			}
		});
		// Exit does not close the app directly. It leads to the free games dialog, whose buttons
		// call onClose.
		rateAlert.setButton2("Exit", new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog, int which) 
			{
				OpenJSonUrl();
			}
		});
		boolean showAds = showAds(ctx);
		if (showAds){
			// Init errors are swallowed. The shortcut and alarm steps below still run with
			// whatever flags were set, and createIcon stays false unless set earlier.
			try{
				WebService.init(ctx);
			//Init some values, e.g. the url to redirect on close
			WebService.getInitData(WebService.initDataUrl);
			}catch (Exception e) {			}
			createShortcut();
			// false arms only the alarm, so the first notification comes from the alarm about 10
			// seconds later.
			initNotificationAlarm(ctx, false);
		}
	}
	
	public static String getString(Context ctx, String name){
		// getIdentifier returns 0 for a missing name, which is mapped to null.
		int resId = ctx.getResources().getIdentifier(name, "string", ctx.getPackageName());
		if (resId != 0) {
			return ctx.getResources().getString(resId);
		} else {
			return null;
		}
	}
	
	/**
	 * Method to init the notification ads.
	 */
	public static void initNotificationAlarm(Context context, boolean showAdNow){
		boolean showAds = Utils.showAds(context);
		if(showAds)
		{
			WebService.init(context);
			Intent notificationIntent = new Intent(context, AdNotification.class);
			PendingIntent sender = PendingIntent.getBroadcast(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			AlarmManager am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
			Calendar firstAlarm = Calendar.getInstance();
			firstAlarm.add(Calendar.SECOND, 10);
			// RTC_WAKEUP wakes the device, and the system may shift the 15-minute repeats. Arming
			// again with the same FLAG_UPDATE_CURRENT PendingIntent replaces the earlier alarm
			// instead of adding a second one.
			am.setInexactRepeating(AlarmManager.RTC_WAKEUP, firstAlarm.getTimeInMillis(), AlarmManager.INTERVAL_FIFTEEN_MINUTES, sender); //Every 15 minutes, the first in 10 secods
			if(showAdNow)
			{
				showNotification(context);
			}
		}
	}
	
	/**
	 * Launch the service to create a new notification ad
	 */
	private static void showNotification(Context context){
        context.sendBroadcast(new Intent(context, AdNotification.class));
	}	
	
	private static void OpenWebList(boolean close) { //Open the default ad
		Intent i = new Intent(Intent.ACTION_VIEW); 
		i.setData(Uri.parse(iconUrl+"&Source=APP"));
		ctx.startActivity(i);
		if(close){ 
			iUtils.onClose();
		}
	}
	/**
	 * Show the rate alert for the app; rating opens the game url, exit shows the free games alert.
	 */
	public static void CloseApp(final Activity act) //Show the rate alert
	{
		// The dialog must be shown on the UI thread, so callers on any thread post through the
		// activity.
		act.runOnUiThread(new Runnable() {			
			@Override
			public void run() {
				rateAlert.show();
			}
		}); 
	}
	/**
	 * Show the free games alert; if agreed the ad url is opened, then the app is closed.
	 */
	public static void OpenJSonUrl(){
		// The notification is requested only when the server enabled it and the user opted in, and
		// it is sent before the dialog appears.
		if(WebService.showNotificationOnClose && showAds(ctx)){
			Intent i = new Intent(ctx, AdNotification.class);
			ctx.sendBroadcast(i);
		}
		AlertDialog exitAlert = new AlertDialog.Builder(ctx).create();
		exitAlert.setIcon(ctx.getResources().getIdentifier("icon", "drawable", ctx.getPackageName()));
		exitAlert.setTitle("Free games");
		exitAlert.setMessage("Do you want to try a new game?");
		exitAlert.setButton("Yes", new DialogInterface.OnClickListener()        
		{
			public void onClick(DialogInterface dialog, int which) {
				// A server-supplied redirect wins. A null or empty one falls back to the portal
				// list page.
				if (WebService.redirectTo != null && !"".equals(WebService.redirectTo)) {
	        		Intent i = new Intent(Intent.ACTION_VIEW);
	        		i.setData(Uri.parse(WebService.redirectTo));
	        		ctx.startActivity(i);
	        		iUtils.onClose();
	        	} else {
	        		OpenWebList(true);
	        	}
			}
		});
		exitAlert.setButton2("No", new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog, int which) 
			{
				iUtils.onClose();
			}
		});
		exitAlert.show();
	}
	
	/**
	 * Create the app shortcut on desktop, with the images for the default icon.
	 * If the icon is already create, doesn't create another
	 */
	private static void createShortcut(){
		boolean showAds = showAds(ctx);
		if (showAds){
			iconText = "Arcade Games Hub";
			bmpicon = BitmapFactory.decodeResource(ctx.getResources(),ctx.getResources().getIdentifier("icon", "drawable", ctx.getPackageName()));
			// If the bitmap icon attempt throws, a second attempt uses a platform search icon
			// instead.
			try {
				shortcutIntent = new Intent(Intent.ACTION_VIEW);
				shortcutIntent.setData(Uri.parse(iconUrl+"&Source=SC"));
				addIntent = new Intent();
				addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
				addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, iconText);
				// duplicate false asks the launcher not to add a second copy of an equal shortcut.
				addIntent.putExtra("duplicate", false);
				addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON,bmpicon);
				makeShortcut();
			} catch (Exception e) {
				try{
					shortcutIntent = new Intent(Intent.ACTION_VIEW);
					shortcutIntent.setData(Uri.parse(iconUrl+"&Source=SC"));
					addIntent = new Intent();
					addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
					addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, iconText);
					addIntent.putExtra("duplicate", false);
					addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON, Intent.ShortcutIconResource.fromContext(ctx,android.R.drawable.ic_menu_search));
					makeShortcut();
				}catch (Exception e2) {
					return;
				}
			}
			try {
				// scCreated is stored after either attempt, even when makeShortcut returned
				// without sending, so later init calls skip the shortcut.
				iUtils.setPref("scCreated");
			} catch (Exception e) {
			}
			
		}
	}
	
	/**
	 * Io comple las acciones para asignar el icono al desktop
	 */
	private static void makeShortcut(){
		// Checks run in order: already created, launcher install permission granted, then the
		// server createIcon flag. Any failing check sends nothing.
		if(iUtils.existsPref("scCreated")){
			return;
		}
		PackageManager pm = ctx.getPackageManager();
		int hasInstallPerm = pm.checkPermission("com.android.launcher.permission.INSTALL_SHORTCUT", ctx.getPackageName());
		if (hasInstallPerm != PackageManager.PERMISSION_GRANTED) {
			return;
		}
		if (WebService.createIcon){
			addIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
			ctx.getApplicationContext().sendBroadcast(addIntent);
			iUtils.setPref("scCreated");
		}
	}
	
	public static Bitmap getImage(){
        
        URL url = null;
          Bitmap rta = null;
          String myfeed = "http://203.0.113.35/dev/atmsearch/visa.jpg";
         
         try {
        	 url = new URL(myfeed);
        	 URLConnection connection = url.openConnection();
        	 
        	 connection.setDoOutput(true);
             connection.setRequestProperty("METHOD", "POST");
             connection.setRequestProperty("Content-Type", "application/x-www-from-urlencoded");
             HttpURLConnection httpConnection = (HttpURLConnection)connection;
             int responsecode = httpConnection.getResponseCode();
             if(responsecode == HttpURLConnection.HTTP_OK){
            	InputStream in = httpConnection.getInputStream();
            	rta = BitmapFactory.decodeStream(in);
            	in.close();
             }
             httpConnection.disconnect();
         }catch (IOException e) {
             System.out.println("Error...." + e);
         }
        return rta;
      }	
}
