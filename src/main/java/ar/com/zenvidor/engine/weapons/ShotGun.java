/*
 * Sets up the shotgun as a fire weapon. It has the shortest range of the three guns and up to 4
 * hits per bullet, and these go to the FireWeapon constructor. Each draw call sets the image
 * offset after the base positions it. Equipping mixes arm images: the lower back arm with the
 * raised front arm. RestoreDraw hides exactly that pair again and shows the free left arm.
 */
package ar.com.zenvidor.engine.weapons;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.Config;
import ar.com.zenvidor.engine.characters.Tito;
import ar.com.zenvidor.engine.game.GameEngine;

public class ShotGun extends FireWeapon {

    private static final float DURATION_FRAME = 0.07f;
    private static final int BULLETS = 40;

    /**
     * This range of 310 is shorter than the 410 used by Rifle and MiniGun.
     */
    public static final float BULLET_DISTANCE = 310f;
    public static final int BULLET_HOW_MANY_PEOPLE_CAN_HIT = 4;
    public static final float BULLET_SPEED = 100f;

    public ShotGun(GameEngine gameEngine, Tito tito) {
        super(gameEngine, Config.ShotGunDamage, tito, Assets.imgShotGunRight, Assets.imgShotGunLeft, DURATION_FRAME, BULLETS, BULLET_DISTANCE, BULLET_HOW_MANY_PEOPLE_CAN_HIT, BULLET_SPEED, Assets.sndShootGunShot, 400, 100, Assets.imgCrateShotGun);
        setWidth(85);
    }

    @Override
    public void drawRight(boolean flip) {
        super.drawRight(flip);
        // The right-facing image sits at x 7 and y 47, slightly further in than the other guns.
        imgWeapon.setY(47);
        imgWeapon.setX(7);
    }

    @Override
    public void drawLeft(boolean flip) {
        super.drawLeft(flip);
        // The left-facing height is 45, which is 2 lower than the right side, so each side needs
        // its own values.
        imgWeapon.setY(45);
        imgWeapon.setX(-120);
    }

    @Override
    public void Fire() {
        super.Fire();
    }

    @Override
    public void drawWithOutMove(boolean flip) {

    }

    @Override
    public void flipImages() {

    }

    @Override
    public void ConfigInitDraw() {
        // RestoreDraw must hide this same mixed pair; otherwise one raised or lowered arm stays
        // visible.
        tito.imgArmForWeaponBack.setVisible(true);
        tito.imgArmForWeaponFrontUp.setVisible(true);
        tito.addActor(this);
        tito.imgArmLeft.setVisible(false);
    }

    @Override
    public void RestoreDraw() {
        tito.imgArmLeft.setVisible(true);
        tito.imgArmForWeaponBack.setVisible(false);
        tito.imgArmForWeaponFrontUp.setVisible(false);
    }


}
