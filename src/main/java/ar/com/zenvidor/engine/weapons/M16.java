/*
 * An automatic FireWeapon with 100 rounds whose bullets pass a hit allowance of four to the
 * engine's collision check. It attaches itself on top of Tito and swaps his plain left arm for the
 * two weapon-holding arm images, which RestoreDraw swaps back.
 */
package ar.com.zenvidor.engine.weapons;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.Config;
import ar.com.zenvidor.engine.characters.Tito;
import ar.com.zenvidor.engine.game.GameEngine;

public class M16 extends FireWeapon {

	private static final int	BULLETS										= 100;
	private static final float	DURATION_FRAME								= 0.05f;
	public static final float	BULLET_DISTANCE								= 410.0f;
	public static final float	BULLET_SPEED								= 100.0f;
	public static final int		BULLET_HOW_MANY_PEOPLE_CAN_HIT				= 4;

	public M16(GameEngine g, Tito tito) {
		super(g, Config.M16Damage, tito, // damage
				Assets.imgM16Right, // frames to right
				Assets.imgM16Left, // frames to left
				DURATION_FRAME, // duration per frame
				BULLETS, // total bullets
				BULLET_DISTANCE, // distance of bullets
				BULLET_HOW_MANY_PEOPLE_CAN_HIT, // bullet how many people can
												// hit
				BULLET_SPEED, // speed of bullets
				Assets.sndAssaultRifleShot, // sound
				1000, // cost
				500, // cant to buy
				Assets.imgCrateM16); // image box
		// With automatic set, every PullTrigger call reaches Fire without a release in between.
		// FireWeapon's animation flag still lets only one round out per shot animation.
		automatic = true;
		setWidth(70);
	}

	@Override
	public void drawWithOutMove(boolean flip) {
	}

	@Override
	public void flipImages() {
	}

	@Override
	public void drawRight(boolean flip) {
		super.drawRight(flip);
		imgWeapon.setY(38);
		imgWeapon.setX(0);
	}

	@Override
	public void drawLeft(boolean flip) {
		super.drawLeft(flip);
		imgWeapon.setY(38);
		imgWeapon.setX(-120);
	}

	@Override
	public void Fire() {
		super.Fire();
	}

	@Override
	public void ConfigInitDraw() {
		tito.imgArmForWeaponBackUp.setVisible(true);
		tito.imgArmForWeaponFrontUp.setVisible(true);
		// addActor puts the rifle above Tito's existing children, whereas Gun and Machete insert
		// themselves before the body.
		tito.addActor(this);
		tito.imgArmLeft.setVisible(false);
	}

	@Override
	public void RestoreDraw() {
		// Reverses the three visibility changes made in ConfigInitDraw.
		tito.imgArmLeft.setVisible(true);
		tito.imgArmForWeaponBackUp.setVisible(false);
		tito.imgArmForWeaponFrontUp.setVisible(false);
	}

}
