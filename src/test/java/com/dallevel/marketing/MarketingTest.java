/*
 * Drives the marketing code under Robolectric against the local portal server and checks what it
 * leaves behind. Before each test the device is connected and the portal made to answer
 * initData.php. Each test then sends a boot broadcast, starts a service or an activity, or calls
 * WebService and Utils directly. It checks the resulting notifications, alarms, broadcasts and the
 * request bodies the portal recorded.
 */
package com.dallevel.marketing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ar.com.zenvidor.zombieMassacre.PuzzleLandscape;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.telephony.TelephonyManager;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MarketingTest {
    PortalServer portal;

    /**
     * Runs before every test: Wi-Fi on, device id set, and the initData answer whose fields
     * InitReadsThePortalsDataAndSendsTheShortcut later checks one by one.
     */
    @Before
    public void Connect() throws Exception {
        Device.Connect(true);
        portal = Device.Portal();
        portal.Answer("/games/initData.php", "{\"info\": {\"gameUrlToRedirectOnclose\": \"http://www.game-portal.example/games/other.php\","
                + " \"showNotificationOnClose\": false, \"redirectOnClose\": true, \"createIcon\": true, \"createBookmark\": false}}");
    }

    void Boot() {
        Device.App().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Broadcasts are delivered on the main looper, so idling it runs the boot receiver before
        // the caller inspects logs, alarms or started services.
        shadowOf(Looper.getMainLooper()).idle();
    }

    List<ShadowAlarmManager.ScheduledAlarm> Alarms() {
        return shadowOf((AlarmManager) Device.App().getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
    }

    @Test
    public void BootLoadsLeadBoltsNotificationsAndSchedulesTheAlarmOnlyWhenOptedIn() {
        Device.OptIn(new String("0"));
        Boot();
        // Two LeadBolt lines mean two AdController load calls during boot, while opt-in "0" leaves
        // no alarm.
        assertEquals(2, ShadowLog.getLogsForTag("LeadBolt").size());
        assertTrue(Alarms().isEmpty());

        Device.OptIn("1");
        Boot();
        // Once opted in, the same boot schedules exactly one repeating alarm, every fifteen
        // minutes.
        assertEquals(1, Alarms().size());
        assertEquals(AlarmManager.INTERVAL_FIFTEEN_MINUTES, Alarms().get(0).interval);
    }

    // The boot receiver asks AdNotification for a notification now, which starts ServiceCool
    Notification NotifyFromThePortal(boolean active, boolean openGame) {
        // active and openGame go into the JSON as bare booleans, so active=false gives "active":
        // false.
        portal.Answer("/games/notificationService.php", "{\"info\": {\"urlToRedirect\": \"http://www.game-portal.example/games/zombies.php\","
                + " \"adTittle\": \"New game\", \"adBody\": \"Try it now\", \"adPreview\": \"A new game\", \"active\": " + active + ","
                + " \"vibrate\": true, \"sound\": false, \"openOnClose\": false, \"useAppIcon\": true, \"openGame\": " + openGame + "}}");
        Device.OptIn("1");
        Boot();
        Intent service = shadowOf(Device.App()).getNextStartedService();
        assertEquals(ServiceCool.class.getName(), service.getComponent().getClassName());
        // Creates the service from the intent the boot started and delivers one start command with
        // flags 0 and start id 1.
        Robolectric.buildService(ServiceCool.class, service).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) Device.App().getSystemService(Context.NOTIFICATION_SERVICE);
        // Returns the notification posted with id 1, or null if none was, which is what the
        // inactive case expects.
        return shadowOf(manager).getNotification(1);
    }

    @Test
    public void TheNotificationCarriesWhatThePortalServedAndOpensItsUrl() {
        Notification notification = NotifyFromThePortal(true, false);
        assertEquals("A new game", notification.tickerText.toString());
        assertEquals("New game", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Try it now", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // With openGame false, the content intent is a VIEW of the urlToRedirect the portal
        // served.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, opens.getAction());
        assertEquals("http://www.game-portal.example/games/zombies.php", opens.getDataString());
        // The recorded key joins scheme, Host header and path, so this shows the request went over
        // TLS to the portal host with the game's package in its body.
        assertTrue(portal.posted.get("https://www.game-portal.example/games/notificationService.php").get(0).contains("package=ar.com.zenvidor.zombieMassacre"));
    }

    @Test
    public void ANotificationOfTheGameOpensTheGameAndAnInactiveOneIsNotPosted() {
        Utils.mainClass = PuzzleLandscape.class; // as Utils.init leaves it
        Notification notification = NotifyFromThePortal(true, true);
        assertEquals(PuzzleLandscape.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        ((NotificationManager) Device.App().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        assertEquals(null, NotifyFromThePortal(false, true));
    }

    @Test
    public void InitReadsThePortalsDataAndSendsTheShortcut() {
        Device.OptIn("1");
        // After setup, WebService's static fields must match the initData answer from @Before.
        Robolectric.buildActivity(PuzzleLandscape.class).setup();
        assertEquals("http://www.game-portal.example/games/other.php", WebService.redirectTo);
        assertTrue(WebService.redirectOnClose);
        assertFalse(WebService.showNotificationOnClose);
        assertTrue(WebService.createIcon);
        Intent shortcut = null;
        // Keeps the last INSTALL_SHORTCUT broadcast among all sent so far.
        for (Intent intent : shadowOf(Device.App()).getBroadcastIntents()) {
            if ("com.android.launcher.action.INSTALL_SHORTCUT".equals(intent.getAction())) shortcut = intent;
        }
        assertEquals("Arcade Games Hub", shortcut.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        assertEquals(1, Alarms().size());
    }

    @Test
    public void TheInstallMessageIsPostedAndTheImageDownloaded() throws Exception {
        WebService.init(Device.App());
        WebService.sendInstallMessage("src", "medium", "term", "content", "campaign");
        String posted = portal.posted.get("https://www.game-portal.example/games/webService.php").get(0);
        assertTrue(posted.contains("action=install"));
        assertTrue(posted.contains("utm_source=src&utm_medium=medium&utm_term=term&utm_content=content&utm_campaign=campaign"));
        // The id is the one Device.Connect set, passed through MD5_Hash.
        assertTrue(posted.contains("deviceId=" + WebService.MD5_Hash("356938035643809")));

        // Put in as bytes because Answer takes only text; the PNG is served at the path the image
        // download requests.
        portal.answers.put("/dev/atmsearch/visa.jpg", java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("src/main/res/drawable/icon.png")));
        Bitmap image = Utils.getImage();
        assertNotNull(image);
        assertEquals(48, image.getWidth());

        // A device without telephony has no id: the message goes without one
        shadowOf((TelephonyManager) Device.App().getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(null);
        // init runs again after the id is cleared; the second body recorded at the same address,
        // index 1, must end with an empty deviceId and the noEmail value.
        WebService.init(Device.App());
        WebService.sendInstallMessage("src", "medium", "term", "content", "campaign");
        assertTrue(portal.posted.get("https://www.game-portal.example/games/webService.php").get(1).endsWith("&deviceId=&email=noEmail"));
    }

    @Test
    public void TheChartBoostActivityOpens() {
        // Setup alone must leave the ChartBoost activity open.
        assertFalse(Robolectric.buildActivity(ActivityChartBoost.class).setup().get().isFinishing());
    }
}
