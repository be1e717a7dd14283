/*
 * Writes a save through Config before any game exists, then checks that a new game opens on the
 * loading screen. After three frames it must be on the menu, with the minigun made and the money,
 * gun bullets, health and level taken from that save.
 */
package ar.com.zenvidor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import ar.com.zenvidor.Config.enumConfigInt;

import org.junit.Test;

public class StartTest {

    @Test
    public void LoadingLoadsTheSaveAndGoesToTheMenu() throws Exception {
        Headless.Start();
        Config.LoadConfig("zombieMassacre");
        Config.setConfigInt(enumConfigInt.TotalMoney, 321);
        Config.setConfigInt(enumConfigInt.GunBullets, 7);
        Config.setConfigInt(enumConfigInt.Healt, 400);
        Config.setConfigInt(enumConfigInt.Level, 3);

        MainClass game = Headless.NewGame(new Headless.Handler());
        assertEquals(MainClass.Screens.LOADING, game.getActualScreen());
        // The same three frames StartToMenu renders.
        Headless.Frames(game, 3);

        assertEquals(MainClass.Screens.MENU, game.getActualScreen());
        assertNotNull(game.minigun);
        assertEquals(321, game.totalMoney);
        assertEquals(7, game.gun.bulletsLeft);
        assertEquals(400, game.health);
        assertEquals(3, game.level);
    }
}
