/*
 * Checks that the snatcher-kill achievement stays locked until the kill count is set to 7. On the
 * next frame it must be unlocked, saved and shown in a window. The window then hides within 130
 * frames and does not show again, although the count still meets the threshold.
 */
package ar.com.zenvidor.engine.game;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ar.com.zenvidor.Config;
import ar.com.zenvidor.Config.enumAchievementes;
import ar.com.zenvidor.Headless;
import ar.com.zenvidor.screens.Game;

import org.junit.Test;

public class AchievementsTest {

    @Test
    public void AThresholdUnlocksTheAchievementOnceSavesItAndShowsTheWindow() throws Exception {
        Headless.Start();
        Game play = Headless.StartToGame(new Headless.Handler());
        Headless.Frames(play.game, 1);
        assertFalse(Config.getAchievement(enumAchievementes.AchiSnatcherSlayer));
        assertFalse(play.achieveUnlockedWindow.isVisible());

        play.gameEngine.countSnatcherKilled = 7;
        Headless.Frames(play.game, 1);
        assertTrue(Config.getAchievement(enumAchievementes.AchiSnatcherSlayer));
        assertTrue(play.achieveUnlockedWindow.isVisible());
        // 130 frames at 1/60 s each are about 2.2 seconds.
        Headless.Frames(play.game, 130);
        assertFalse(play.achieveUnlockedWindow.isVisible());
        Headless.Frames(play.game, 10);
        assertFalse(play.achieveUnlockedWindow.isVisible());
    }
}
