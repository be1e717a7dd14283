/*
 * Plays one stage through the headless helpers, turning music off, buying gun ammo, losing 300
 * health, scoring 7 snatcher kills and reaching the stage end. It then starts a second game on the
 * same preferences folder and checks that each change was read back from the save.
 */
package ar.com.zenvidor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ar.com.zenvidor.Config.enumAchievementes;
import ar.com.zenvidor.screens.Game;
import ar.com.zenvidor.screens.Menu;
import ar.com.zenvidor.screens.Progress;

import org.junit.Test;

public class SaveTest {

    @Test
    public void TheSaveIsReadBackAtTheNextStart() throws Exception {
        Headless.Start();
        Headless.Handler handler = new Headless.Handler();
        MainClass game = Headless.StartToMenu(handler);
        Headless.Tap(((Menu) Headless.input).chkMusic.btnUp);
        Headless.Tap(((Menu) Headless.input).btnResume);
        Headless.Frames(game, 1);
        Headless.Tap(((Progress) Headless.input).boxesToBuyWeapon[0].btnBox);
        Headless.Tap(((Progress) Headless.input).btnPlay);
        Headless.Frames(game, 1);
        Game play = game.game;
        play.tito.Hit(300);
        // Seven kills reach the snatcher achievement's threshold, which unlocks on the next frame.
        play.gameEngine.countSnatcherKilled = 7;
        // Standing at the stage width ends the stage on the next frame, raising the level to 2 and
        // saving.
        play.tito.setX(Config.stageWidth);
        Headless.Frames(game, 1);
        int money = game.totalMoney;

        game = Headless.StartToMenu(handler);
        assertEquals(money, game.totalMoney);
        assertEquals(game.gun.cantToBuy, game.gun.bulletsLeft);
        assertEquals((int) Config.TitoHealth - 300, game.health);
        assertEquals(2, game.level);
        assertFalse(Config.playMusic);
        assertTrue(Config.getAchievement(enumAchievementes.AchiSnatcherSlayer));
    }
}
