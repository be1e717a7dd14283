/*
 * Sets up the minigun as a fire weapon. Its fixed stats come from the constants here and from
 * Config, go to the FireWeapon constructor, and the automatic flag is set. Each draw call first
 * lets the base position the image, then overrides its offset. Equipping shows the lower weapon
 * arm pair, attaches the weapon to tito and hides the free left arm. RestoreDraw turns those arms
 * back.
 */
package ar.com.zenvidor.engine.weapons;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.Config;
import ar.com.zenvidor.engine.characters.Tito;
import ar.com.zenvidor.engine.game.GameEngine;

public class MiniGun extends FireWeapon {

    /**
     * This is the shortest frame duration of the three guns; Rifle and ShotGun use 0.07.
     */
    private static final float DURATION_FRAME = 0.04f;
    private static final int BULLETS = 150;
    public static final float BULLET_DISTANCE = 410f;
    public static final int BULLET_HOW_MANY_PEOPLE_CAN_HIT = 6;
    public static final float BULLET_SPEED = 100f;

    public MiniGun(GameEngine gameEngine, Tito tito) {
        super(gameEngine, Config.MiniGunDamage, tito, Assets.imgMiniGunRight, Assets.imgMiniGunLeft, DURATION_FRAME, BULLETS, BULLET_DISTANCE, BULLET_HOW_MANY_PEOPLE_CAN_HIT, BULLET_SPEED, Assets.sndAssaultRifleShot, 2000, 600, Assets.imgCrateMiniGun);
        automatic = true;
        setWidth(70);
    }

    @Override
    public void drawRight(boolean flip) {
        super.drawRight(flip);
        // This runs after super so these offsets win over whatever the base set.
        imgWeapon.setY(41);
        imgWeapon.setX(0);
    }

    @Override
    public void drawLeft(boolean flip) {
        super.drawLeft(flip);
        imgWeapon.setY(41);
        // When facing left, the image sits at x -200 instead of 0 and keeps the same height.
        imgWeapon.setX(-200);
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
        // The minigun uses the non-Up back and front arm images, while Rifle uses the Up pair.
        tito.imgArmForWeaponBack.setVisible(true);
        tito.imgArmForWeaponFront.setVisible(true);
        tito.addActor(this);
        tito.imgArmLeft.setVisible(false);
    }

    @Override
    public void RestoreDraw() {
        tito.imgArmLeft.setVisible(true);
        tito.imgArmForWeaponBack.setVisible(false);
        tito.imgArmForWeaponFront.setVisible(false);
    }
}
