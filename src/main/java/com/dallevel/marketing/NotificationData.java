package com.dallevel.marketing;

/**
 * Class of the notification data
 *
 */
public class NotificationData {
	/**
	 * Filled by WebService.getNotificationData. ServiceCool reads every field except useAppIcon
	 * and always uses the app icon.
	 */
	public String urlToRedirect;//URL to redirect when the notification is touched
	public String adTittle;//Tittle of the advertise
	public String adBody;//Body of the advertise
	public String adPreview;//Preview of the advertise showed when the advertise appears on the notification bar
	public boolean active;//If the advertise is active or not
	public boolean vibrate;//If the advertise must vibrate or not when appears
	public boolean sound;//If the advertise must make a notification sound or not when appears
	public boolean openOnClose; //If the advertise must open its target when the notification is dismissed
	public boolean useAppIcon; //If the advertise should use the app icon
	public boolean openGame; //If the advertise when touched will open the game or the urlToRedirect
}
