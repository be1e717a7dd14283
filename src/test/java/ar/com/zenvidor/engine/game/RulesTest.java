/*
 * Checks game rules against a live stage. Each test gets a fresh headless game already in play. It
 * then calls engine, character, tween, image and crate methods directly, without taps, so each
 * rule is checked apart from input handling.
 */
package ar.com.zenvidor.engine.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.Config;
import ar.com.zenvidor.Headless;
import ar.com.zenvidor.engine.ActorAccessor;
import ar.com.zenvidor.engine.Image;
import ar.com.zenvidor.engine.MultiImage;
import ar.com.zenvidor.engine.Utils;
import ar.com.zenvidor.engine.characters.BaseZombie;
import ar.com.zenvidor.engine.characters.Tito;
import ar.com.zenvidor.engine.weapons.Bullet;
import ar.com.zenvidor.screens.Game;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.Before;
import org.junit.Test;

public class RulesTest {
    Game play;
    GameEngine engine;
    Tito tito;

    @Before
    public void Play() throws Exception {
        Headless.Start();
        play = Headless.StartToGame(new Headless.Handler());
        engine = play.gameEngine;
        tito = play.tito;
    }

    @Test
    public void SwitchingWeaponSkipsTheEmptyOnesAndWrapsToTheMachete() {
        // Only the shotgun is given bullets here. One switch lands on it, and the next passes the
        // empty weapons and wraps round to the machete.
        engine.shotGun.bulletsLeft = 5;
        tito.SetWeapon();
        assertSame(engine.shotGun, tito.weapon);
        tito.SetWeapon();
        assertSame(engine.machete, tito.weapon);
        // The change-weapon button shows the box image of the weapon now held.
        assertSame(engine.machete.imgBox, play.controls.btnChangeWeapon.region);
    }

    @Test
    public void AShotStopsAtItsHitCount() {
        // Three pooled zombies stand one pixel apart near the bullet's position. Their health is
        // high enough to survive every hit, so each hit shows as a 100-point loss.
        BaseZombie[] zombies = new BaseZombie[3];
        for (int i = 0; i < zombies.length; i++) {
            zombies[i] = (BaseZombie) engine.zombie1Pool.obtain();
            zombies[i].setX(1000 + i);
            zombies[i].setY(65);
            zombies[i].health = 10000;
        }
        Bullet bullet = (Bullet) engine.bulletPool.obtain();
        bullet.setX(1010);
        bullet.setY(80);
        bullet.setWidth(10);
        bullet.setHeight(10);

        // With damage 100, the first call is limited to 2 hits and the second to 5. Across the
        // three zombies the total grows from 2 to 5, so the second call adds three more.
        assertEquals(0, engine.checkColition(bullet, 100, 0, 2));
        assertEquals(2, CountHit(zombies));
        assertEquals(2, engine.checkColition(bullet, 100, 0, 5));
        assertEquals(5, CountHit(zombies));
    }

    int CountHit(BaseZombie[] zombies) {
        int hits = 0;
        for (BaseZombie zombie : zombies) {
            // A zombie at 9800 health was hit (10000 - 9800) / 100 = 2 times.
            hits += (int) (10000 - zombie.health) / 100;
        }
        return hits;
    }

    @Test
    public void TheComboLastsItsSecondsAfterAKill() {
        engine.incrementZombiesKilled();
        // One second short of the combo window, the first kill still holds the combo, so the
        // second kill makes the count 2.
        engine.act(Config.SecondsToAllowCombo - 1);
        assertTrue(engine.isInCombo);
        engine.incrementZombiesKilled();
        assertEquals(2, engine.comboKillsCount);
        // A gap one second longer than the window ends the combo, and the next kill restarts the
        // count at 1.
        engine.act(Config.SecondsToAllowCombo + 1);
        assertFalse(engine.isInCombo);
        engine.incrementZombiesKilled();
        assertEquals(1, engine.comboKillsCount);
    }

    @Test
    public void AScaleTweenSetsBothScales() {
        Actor actor = new Actor();
        // The duration and the update use the same unit, so this single update finishes the tween
        // and both scales reach their targets.
        Tween.to(actor, ActorAccessor.SCALE_XY, 1000).target(2, 3).start(engine.tweenManager);
        engine.tweenManager.update(1000);
        assertEquals(2, actor.getScaleX(), 0.01f);
        assertEquals(3, actor.getScaleY(), 0.01f);
    }

    @Test
    public void ImagesTakeThePlainRegionsSizeAndStandSideBySide() {
        Image image = new Image();
        // The image takes the region's own 16 by 32 size, not the size of the texture it comes
        // from.
        Utils.LoadSpriteAndSetDimensions(image, new TextureRegion(Assets.imgCar.getTexture(), 0, 0, 16, 32));
        assertEquals(16, image.getWidth(), 0.01f);
        assertEquals(32, image.getHeight(), 0.01f);
        MultiImage images = new MultiImage(new Sprite[] { Assets.imgCar, Assets.imgCar, Assets.imgCar });
        // A MultiImage is as wide as the sum of its sprites' widths; three copies give three
        // widths.
        assertEquals(3 * Assets.imgCar.getWidth(), images.getWidth(), 0.01f);
    }

    @Test
    public void HealthFromACrateIsCappedAndRecoversFromNearDeath() {
        tito.health = Config.NearDeathSituation;
        Crate crate = (Crate) engine.cratePool.obtain();
        // A health crate worth a full TitoHealth, loaded at NearDeathSituation, leaves health at
        // TitoHealth, not above it, and flags the recovery.
        crate.DropCrate(tito.getX(), true, Config.TitoHealth, null, Assets.imgCrateHealt, null, null);
        crate.FadeCrate();
        crate.LoadCrate();
        assertEquals(Config.TitoHealth, tito.health, 0.01f);
        assertTrue(engine.recoverFromNearDeathSituation);
    }
}
