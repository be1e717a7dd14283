/*
 * Each test starts a stage over a save with 2 gun bullets, no shotgun bullets and 3 M16 bullets.
 * It drives the stage only through taps on the on-screen controls, key events on the registered
 * input processor and rendered frames. The tests cover movement, firing, kills and money, the head
 * animation, weapon switching, crates, the car, pause, death and the end of a stage.
 */
package ar.com.zenvidor.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.Config;
import ar.com.zenvidor.Config.enumConfigInt;
import ar.com.zenvidor.Headless;
import ar.com.zenvidor.MainClass;
import ar.com.zenvidor.engine.Button;
import ar.com.zenvidor.engine.Image;
import ar.com.zenvidor.engine.characters.BaseZombie;
import ar.com.zenvidor.engine.game.Crate;
import ar.com.zenvidor.engine.game.PauseWindow;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import org.junit.Before;
import org.junit.Test;

public class PlayTest {
    Headless.Handler handler = new Headless.Handler();
    Game play;
    MainClass game;

    @Before
    public void Play() throws Exception {
        Headless.Start();
        Config.LoadConfig("zombieMassacre");
        Config.setConfigInt(enumConfigInt.GunBullets, 2);
        Config.setConfigInt(enumConfigInt.ShotGunBullets, 0);
        Config.setConfigInt(enumConfigInt.M16Bullets, 3);
        play = Headless.StartToGame(handler);
        game = play.game;
        // Entering play asks the host to hide the banner.
        assertTrue(handler.calls.contains("hideBanner"));
    }

    /**
     * Takes a zombie from the pool and places it the given distance ahead of Tito and 15 px lower.
     * Adding it to the stage makes it act on each frame.
     */
    BaseZombie ZombieInFront(float distance) {
        BaseZombie zombie = (BaseZombie) play.gameEngine.zombie1Pool.obtain();
        zombie.setX(play.tito.getX() + distance);
        zombie.setY(play.tito.getY() - 15);
        play.stage.addActor(zombie);
        return zombie;
    }

    /**
     * Holds fire for two frames, then lets 45 frames, three quarters of a second, pass before any
     * check.
     */
    void Shoot() {
        Headless.Press(play.controls.btnFire);
        Headless.Frames(game, 2);
        Headless.Release(play.controls.btnFire);
        Headless.Frames(game, 45);
    }

    @Test
    public void WalkingRightMovesTitoAndTheCamera() {
        float titoX = play.tito.getX();
        float camX = play.cam.position.x;
        // 30 frames holding the right button must move Tito and the camera over 50 px each; the
        // right arrow key is then checked the same way.
        Headless.Press(play.controls.btnRight);
        Headless.Frames(game, 30);
        Headless.Release(play.controls.btnRight);
        assertTrue(play.tito.getX() > titoX + 50);
        assertTrue(play.cam.position.x > camX + 50);

        titoX = play.tito.getX();
        Headless.input.keyDown(Input.Keys.RIGHT);
        Headless.Frames(game, 30);
        Headless.input.keyUp(Input.Keys.RIGHT);
        assertTrue(play.tito.getX() > titoX + 50);
    }

    @Test
    public void FiringKillsAZombieInFrontAndPays() {
        // One tap switches from the starting weapon to the gun.
        Headless.Tap(play.controls.btnChangeWeapon);
        assertSame(game.gun, play.tito.weapon);
        BaseZombie first = ZombieInFront(150);
        BaseZombie second = ZombieInFront(200);
        // Health equal to GunDamage lets one gun hit kill each zombie, so two shots make two
        // kills.
        first.health = second.health = Config.GunDamage;
        int money = game.totalMoney;

        Shoot();
        Shoot();
        // Two kills pay 2 × Zombie1Money, keep the combo label shown and use up both saved gun
        // bullets. Afterwards no bullet is in use and one is free in the pool.
        assertEquals(2, play.gameEngine.zombiesKilled);
        assertEquals(money + 2 * Config.Zombie1Money, game.totalMoney);
        assertEquals(2, play.gameEngine.comboKillsCount);
        assertTrue(play.gameInfo.findActor("combo").isVisible());
        assertEquals(0, game.gun.bulletsLeft);
        assertEquals(0, play.gameEngine.bulletPool.usedItems.size);
        assertEquals(1, play.gameEngine.bulletPool.getFree());
    }

    @Test
    public void AKilledZombiesHeadExplodesFrameByFrame() {
        BaseZombie zombie = ZombieInFront(300);
        // 10000 damage kills. The head animation shows its first region after one frame and its
        // third after six more.
        zombie.Hit(10000);
        Headless.Frames(game, 1);
        Image head = (Image) zombie.findActor("HeadExplode");
        assertSame(Assets.imgZombieHeadExplode[0], head.region);
        Headless.Frames(game, 6);
        assertSame(Assets.imgZombieHeadExplode[2], head.region);
        assertTrue(head.isVisible());
    }

    @Test
    public void WithNoBulletsLeftTheWeaponSwitchesToTheNextWithSome() {
        Headless.Tap(play.controls.btnChangeWeapon);
        // With the gun empty, firing switches to the M16, since the shotgun has no bullets in this
        // save.
        game.gun.bulletsLeft = 0;
        Shoot();
        assertSame(game.m16, play.tito.weapon);
    }

    @Test
    public void ACrateDroppedOverTitoIsPickedUpWithUp() {
        Crate crate = (Crate) play.gameEngine.cratePool.obtain();
        // A weapon crate is dropped at Tito's x. 70 frames, a little over a second, pass before UP
        // picks it up.
        crate.DropCrate(play.tito.getX(), false, 0, game.m16, Assets.imgCrateM16, Assets.sndAssaultRifle, null);
        Headless.Frames(game, 70);
        Headless.input.keyDown(Input.Keys.UP);
        assertSame(game.m16, play.tito.weapon);
        assertEquals(1, play.gameEngine.countCrates);

        // Health 900 plus a CrateHealth crate is capped at TitoHealth, and countCrates counts both
        // pickups.
        play.tito.health = 900;
        crate = (Crate) play.gameEngine.cratePool.obtain();
        crate.DropCrate(play.tito.getX(), true, Config.CrateHealth, null, Assets.imgCrateHealt, Assets.sndHealthPickUp, null);
        Headless.Frames(game, 70);
        Headless.input.keyDown(Input.Keys.UP);
        assertEquals(Config.TitoHealth, play.tito.health, 0.01f);
        assertEquals(2, play.gameEngine.countCrates);
    }

    @Test
    public void AfterEnoughKillsTheCarComesAndKillsTheZombiesItMeets() {
        assertFalse(play.controls.btnCar.isVisible());
        // Killing CarZombiesToEnable zombies shows the car button. After 60 frames, a zombie the
        // car meets is dead or off the stage, and the car's kills add to zombiesKilled.
        for (int i = 0; i < Config.CarZombiesToEnable; i++) {
            ZombieInFront(300).Hit(10000);
        }
        assertTrue(play.controls.btnCar.isVisible());
        BaseZombie zombie = ZombieInFront(200);
        zombie.health = 10000;
        Headless.Tap(play.controls.btnCar);
        Headless.Frames(game, 60);
        assertTrue(zombie.death || zombie.getParent() == null);
        assertTrue(play.gameEngine.zombiesKilled > Config.CarZombiesToEnable);
    }

    @Test
    public void PauseStopsThePlayAndItsWindowResumesOrGoesToTheMenu() {
        // The pause window is found among the control stage's actors. While paused, a held RIGHT
        // key does not move Tito.
        Headless.Tap(play.controls.chkPause.btnUp);
        assertTrue(play.gameEngine.isInPause);
        PauseWindow window = null;
        for (Actor actor : play.controls.getActors()) {
            if (actor instanceof PauseWindow) window = (PauseWindow) actor;
        }
        assertTrue(window.isVisible());
        float titoX = play.tito.getX();
        Headless.input.keyDown(Input.Keys.RIGHT);
        Headless.Frames(game, 30);
        assertEquals(titoX, play.tito.getX(), 0.01f);

        // The window's second child resumes play and its third opens the menu; these indexes
        // depend on the order the window adds its children.
        Headless.Tap(window.getChildren().get(1));
        assertFalse(play.gameEngine.isInPause);
        Headless.Tap(play.controls.chkPause.btnUp);
        Headless.Tap(window.getChildren().get(2));
        assertEquals(MainClass.Screens.MENU, game.getActualScreen());
    }

    @Test
    public void DeathShowsTheMessageThenTheMenuWithTheSaveReset() {
        game.level = 3;
        // A hit equal to Tito's health kills him. The game stays on after 60 frames and reaches
        // the menu by 150. The saved level and M16 bullets are reset, and level 3 drops back to 1.
        play.tito.Hit(play.tito.health);
        assertNotNull(FindLabel(play.stage.getRoot(), "You're dead!!"));
        Headless.Frames(game, 60);
        assertEquals(MainClass.Screens.GAME, game.getActualScreen());
        Headless.Frames(game, 90);
        assertEquals(MainClass.Screens.MENU, game.getActualScreen());
        assertEquals(1, Config.getConfigInt(enumConfigInt.Level));
        assertEquals(0, Config.getConfigInt(enumConfigInt.M16Bullets));
        assertEquals(1, game.level);
    }

    @Test
    public void ReachingTheEndOfTheStageRaisesTheLevelAndOpensProgress() {
        // Reaching the stage width ends the stage on the next frame. The level rises from 1 to 2,
        // in memory and in the save, and progress shows the stage's 17 kills.
        play.gameEngine.zombiesKilled = 17;
        play.tito.setX(Config.stageWidth);
        Headless.Frames(game, 1);
        assertEquals(MainClass.Screens.PROGRESS, game.getActualScreen());
        assertEquals(2, game.level);
        assertEquals(2, Config.getConfigInt(enumConfigInt.Level));
        assertEquals("Zombies killed: 17", game.progress.lblZombiesKilled.getText().toString());
    }

    /**
     * Searches only the group's direct children, not nested groups, and returns null when no
     * label's text matches.
     */
    static Label FindLabel(Group group, String text) {
        for (Actor actor : group.getChildren()) {
            if (actor instanceof Label && ((Label) actor).getText().toString().equals(text)) return (Label) actor;
        }
        return null;
    }
}
