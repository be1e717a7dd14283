/*
 * Opens the progress screen from the menu over a save whose best stage is 20 kills and whose total
 * is 50. It then checks the kill labels, ammo and health purchases against the money, and the
 * free-money, menu and play buttons.
 */
package ar.com.zenvidor.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ar.com.zenvidor.Config;
import ar.com.zenvidor.Config.enumConfigInt;
import ar.com.zenvidor.Headless;
import ar.com.zenvidor.MainClass;

import org.junit.Before;
import org.junit.Test;

public class ProgressTest {
    Headless.Handler handler = new Headless.Handler();
    MainClass game;
    Progress progress;

    @Before
    public void OpenProgress() throws Exception {
        Headless.Start();
        Config.LoadConfig("zombieMassacre");
        Config.setConfigInt(enumConfigInt.MaxZombiesKilled, 20);
        Config.setConfigInt(enumConfigInt.TotalZombiesKilled, 50);
        game = Headless.StartToMenu(handler);
        Headless.Tap(((Menu) Headless.input).btnResume);
        Headless.Frames(game, 1);
        progress = game.progress;
    }

    @Test
    public void AfterAStageItShowsItsKillsTheBestAndTheTotal() {
        assertEquals("Zombies killed: 0", progress.lblZombiesKilled.getText().toString());
        // 12 does not beat the best of 20, so the best stays 20 while the total becomes 50 + 12 =
        // 62. Showing the screen again refreshes the labels.
        progress.ShowProgressLastGame(12);
        game.setActualScreen(MainClass.Screens.PROGRESS);
        assertEquals("Zombies killed: 12", progress.lblZombiesKilled.getText().toString());
        assertEquals("Best: 20", progress.lblMaxZombiesKilled.getText().toString());
        assertEquals("Total killed: 62", progress.lblTotalZombiesKilled.getText().toString());

        // 30 beats the best, so the best becomes 30 and the total 62 + 30 = 92. This shows the
        // previous stage's kills were added to the saved total.
        progress.ShowProgressLastGame(30);
        game.setActualScreen(MainClass.Screens.PROGRESS);
        assertEquals("Best: 30", progress.lblMaxZombiesKilled.getText().toString());
        assertEquals("Total killed: 92", progress.lblTotalZombiesKilled.getText().toString());
    }

    @Test
    public void AmmoCostsMoneyAndIsRefusedWhenTheMoneyIsShort() {
        // A fresh save has 100 money. Two purchases leave exactly 0, so each costs 50, and the
        // third tap is refused.
        assertEquals(100, game.totalMoney);
        for (int i = 0; i < 3; i++) {
            Headless.Tap(progress.boxesToBuyWeapon[0].btnBox);
        }
        Headless.Frames(game, 1);
        assertEquals(0, game.totalMoney);
        assertEquals(2 * game.gun.cantToBuy, game.gun.bulletsLeft);
        assertEquals("Money $ 0", progress.lblMoney.getText().toString());
    }

    @Test
    public void HealthIsBoughtUpToTheMaximumOnly() {
        game.totalMoney = 1000;
        // From 700, one purchase raises health to the maximum for HealthCost. A second tap at full
        // health charges nothing.
        game.health = 700;
        Headless.Tap(progress.boxToBuyHealth.btnBox);
        assertEquals((int) Config.TitoHealth, game.health);
        assertEquals(1000 - Progress.HealthCost, game.totalMoney);
        Headless.Tap(progress.boxToBuyHealth.btnBox);
        assertEquals(1000 - Progress.HealthCost, game.totalMoney);
    }

    @Test
    public void ButtonsPlayMenuAndFreeMoney() {
        // Free money asks the host for the offer wall. Menu opens the menu, from which Resume and
        // Play reach the game.
        Headless.Tap(progress.btnFreeMoney);
        assertTrue(handler.calls.contains("showOfferWall"));
        Headless.Tap(progress.btnMenu);
        assertEquals(MainClass.Screens.MENU, game.getActualScreen());
        Headless.Frames(game, 1);
        Headless.Tap(((Menu) Headless.input).btnResume);
        Headless.Frames(game, 1);
        Headless.Tap(progress.btnPlay);
        assertEquals(MainClass.Screens.GAME, game.getActualScreen());
    }
}
