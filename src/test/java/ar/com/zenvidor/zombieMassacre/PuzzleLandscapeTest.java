/*
 * Runs the Android activity under Robolectric after calling Device.Connect(false). It checks that
 * the activity is both the libGDX application and the game's activity handler. It then walks the
 * exit dialogs: rate, then free games, then closing, and checks which page each answer opens and
 * that the activity finishes.
 */
package ar.com.zenvidor.zombieMassacre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ar.com.zenvidor.MainClass;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.dallevel.marketing.Device;
import com.dallevel.marketing.Utils;
import com.dallevel.marketing.WebService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PuzzleLandscapeTest {
    PuzzleLandscape activity;

    @Before
    public void Create() {
        Device.Connect(false);
        activity = Robolectric.buildActivity(PuzzleLandscape.class).setup().get();
    }

    /**
     * Calls onExit, then for each button idles the main looper so the newest dialog is shown, and
     * clicks that button on it. After a final idle it returns the latest dialog, which is the next
     * one in the chain.
     */
    AlertDialog ExitAndClick(int... buttons) {
        activity.onExit();
        for (int button : buttons) {
            shadowOf(Looper.getMainLooper()).idle();
            ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * The activity must have started an ACTION_VIEW intent for the given address and be finishing.
     */
    void AssertOpened(String url) {
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse(url), opened.getData());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void ItRunsTheGameAndTheMarketingLibraryAndExitShowsTheRateDialog() {
        assertSame(activity, Gdx.app);
        MainClass game = (MainClass) ((AndroidApplication) Gdx.app).getApplicationListener();
        assertSame(activity, game.activityHandler);
        assertSame(PuzzleLandscape.class, Utils.mainClass);

        AlertDialog rate = ExitAndClick();
        assertEquals("Rate it!", shadowOf(rate).getTitle());
        assertTrue(rate.isShowing());
    }

    @Test
    public void RateOpensTheGamePageAndCloses() {
        // The positive button on the rate dialog opens the game's page.
        ExitAndClick(AlertDialog.BUTTON_POSITIVE);
        AssertOpened(PuzzleLandscape.gameUrl);
    }

    @Test
    public void ExitOffersFreeGamesWhoseYesOpensTheRedirect() {
        WebService.redirectTo = "http://www.game-portal.example/games/other.php";
        // The negative button on the rate dialog leads to the free-games dialog, whose positive
        // button opens WebService.redirectTo when one is set.
        AlertDialog freeGames = ExitAndClick(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("Free games", shadowOf(freeGames).getTitle());
        ExitAndClick(AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE);
        AssertOpened(WebService.redirectTo);
    }

    @Test
    public void WithoutARedirectYesOpensThePortalsList() {
        // Without a redirect, Yes opens the portal's fixed list address, which carries the app's
        // package as a parameter.
        WebService.redirectTo = "";
        ExitAndClick(AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE);
        AssertOpened("https://www.game-portal.example/games/index.php?appSource=ar.com.zenvidor.zombieMassacre&Source=APP");
    }

    @Test
    public void NoCloses() {
        // No to rating and no to free games closes the activity without starting anything.
        ExitAndClick(AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
