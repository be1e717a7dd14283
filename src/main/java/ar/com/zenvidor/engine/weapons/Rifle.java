/*
 * Sets up the rifle as a fire weapon with 40 bullets, a range of 410 and up to 7 hits per bullet.
 * These values and its sound and crate image go to the FireWeapon constructor. Draw calls fix the
 * image offset after the base positions it. Equipping swaps the free left arm for the raised
 * weapon arm pair and attaches the weapon to tito, and RestoreDraw turns the arms back.
 */
package ar.com.zenvidor.engine.weapons;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.Config;
import ar.com.zenvidor.engine.characters.Tito;
import ar.com.zenvidor.engine.game.GameEngine;

public class Rifle extends FireWeapon {

    private static final float DURATION_FRAME = 0.07f;
    private static final int BULLETS = 40;

    public static final float BULLET_DISTANCE = 410f;
    /**
     * The rifle reaches one more target per bullet than the minigun's 6, over the same distance.
     */
    public static final int BULLET_HOW_MANY_PEOPLE_CAN_HIT = 7;
    public static final float BULLET_SPEED = 100f;

    public Rifle(GameEngine gameEngine, Tito tito) {
        super(gameEngine, Config.RifleDamage, tito, Assets.imgRifleRight, Assets.imgRifleLeft, DURATION_FRAME, BULLETS, BULLET_DISTANCE, BULLET_HOW_MANY_PEOPLE_CAN_HIT, BULLET_SPEED, Assets.sndSniperGunShot, 2500, 300, Assets.imgCrateRifle);
        setWidth(110);
    }

    @Override
    public void drawRight(boolean flip) {
        super.drawRight(flip);
        // This is set after super so it overrides the base placement; the rifle sits at height 48
        // on both sides.
        imgWeapon.setY(48);
        imgWeapon.setX(0);
    }

    @Override
    public void drawLeft(boolean flip) {
        super.drawLeft(flip);
        imgWeapon.setY(48);
        // When facing left, the image moves to x -180, which is 20 less far than the minigun's
        // -200 because the rifle is narrower.
        imgWeapon.setX(-180);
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
        // The rifle shows both Up arm images, while the minigun shows the lower pair.
        tito.imgArmForWeaponBackUp.setVisible(true);
        tito.imgArmForWeaponFrontUp.setVisible(true);
        tito.addActor(this);
        tito.imgArmLeft.setVisible(false);
    }

    @Override
    public void RestoreDraw() {
        tito.imgArmLeft.setVisible(true);
        tito.imgArmForWeaponBackUp.setVisible(false);
        tito.imgArmForWeaponFrontUp.setVisible(false);
    }


}
