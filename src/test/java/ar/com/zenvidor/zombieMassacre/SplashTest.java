/*
 * Checks that the splash screen starts PuzzleLandscape and finishes itself, with or without a
 * network, after each test sets the connection through Device.
 */
package ar.com.zenvidor.zombieMassacre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dallevel.marketing.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    void AssertTheGameStartsAndTheSplashCloses(int optins) {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(PuzzleLandscape.class.getName(), started.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // AdController writes one LeadBolt log line for each loadOptin or loadNotification call,
        // so this counts those calls made during setup: 1 when connected, 0 offline.
        assertEquals(optins, ShadowLog.getLogsForTag("LeadBolt").size());
    }

    @Test
    public void WithAConnectionTheOptInAnswerStartsTheGame() {
        Device.Connect(true);
        AssertTheGameStartsAndTheSplashCloses(1);
    }

    @Test
    public void WithoutAConnectionTheGameStartsAtOnce() {
        Device.Connect(false);
        AssertTheGameStartsAndTheSplashCloses(0);
    }
}
