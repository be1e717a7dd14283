/*
 * Starts each test on the menu over a save with 9 gun bullets, 200 health and level 4. It then
 * taps menu controls and checks the screen reached, the save values, the host calls and the music
 * setting.
 */
package ar.com.zenvidor.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ar.com.zenvidor.Config;
import ar.com.zenvidor.Config.enumConfigInt;
import ar.com.zenvidor.Headless;
import ar.com.zenvidor.MainClass;
import ar.com.zenvidor.engine.game.Achieve;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import org.junit.Before;
import org.junit.Test;

public class MenuTest {
    Headless.Handler handler = new Headless.Handler();
    MainClass game;
    Menu menu;

    @Before
    public void StartWithASave() throws Exception {
        Headless.Start();
        Config.LoadConfig("zombieMassacre");
        Config.setConfigInt(enumConfigInt.GunBullets, 9);
        Config.setConfigInt(enumConfigInt.Healt, 200);
        Config.setConfigInt(enumConfigInt.Level, 4);
        game = Headless.StartToMenu(handler);
        menu = (Menu) Headless.input;
    }

    @Test
    public void NewGameResetsTheSaveAndOpensProgress() {
        // The tap alone switches to progress and replaces the save's values with 0 bullets, full
        // health and level 1; no frame is rendered first.
        Headless.Tap(menu.btnNewGame);
        assertEquals(MainClass.Screens.PROGRESS, game.getActualScreen());
        assertEquals(0, game.gun.bulletsLeft);
        assertEquals((int) Config.TitoHealth, game.health);
        assertEquals(1, game.level);
    }

    @Test
    public void ResumeKeepsTheSaveAndExitCallsTheHost() {
        // The banner was requested while the menu was being shown.
        assertTrue(handler.calls.contains("showBanner"));
        Headless.Tap(menu.btnExit);
        // Exit calls the host exactly once and leaves the menu working, as the following Resume
        // shows.
        assertEquals(1, handler.calls.stream().filter("onExit"::equals).count());
        Headless.Tap(menu.btnResume);
        assertEquals(MainClass.Screens.PROGRESS, game.getActualScreen());
        assertEquals(9, game.gun.bulletsLeft);
        assertEquals(200, game.health);
        assertEquals(4, game.level);
    }

    @Test
    public void MusicChoiceSurvivesARestart() {
        assertTrue(Config.playMusic);
        Headless.Tap(menu.chkMusic.btnUp);
        assertFalse(Config.playMusic);

        // The music choice is stored. A new game on the same preferences starts with music off and
        // the box checked, and the box's down button turns music back on.
        game = Headless.StartToMenu(handler);
        menu = (Menu) Headless.input;
        assertFalse(Config.playMusic);
        assertTrue(menu.chkMusic.isChecked());
        Headless.Tap(menu.chkMusic.btnDown);
        assertTrue(Config.getMusic());
    }

    @Test
    public void AchievementsWindowSlidesInAndDescribesATappedAchievement() {
        Headless.Tap(menu.btnAchievements);
        // 30 frames, half a second, are enough for the window's slide to reach x 0.
        Headless.Frames(game, 30);
        assertEquals(0, menu.achievementsWindow.getX(), 0.01f);

        // Achievements are looked up by enum key in the controller's map; AchiRampage1 is still
        // locked in a fresh save.
        Achieve rampage = (Achieve) Config.achievementsController.hashAchieves.get(Config.enumAchievementes.AchiRampage1);
        assertFalse(rampage.unLocked);
        Headless.Tap(rampage.btnAchieve);
        Label description = null;
        // The last Label among the window's children is taken as the description.
        for (Actor actor : menu.achievementsWindow.getChildren()) {
            if (actor instanceof Label) description = (Label) actor;
        }
        assertEquals("Rampage I: Kill 1,000 zombies in 1 play.", description.getText().toString());
    }
}
