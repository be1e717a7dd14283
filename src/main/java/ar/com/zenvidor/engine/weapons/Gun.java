package ar.com.zenvidor.engine.weapons;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.Config;
import ar.com.zenvidor.engine.characters.Tito;
import ar.com.zenvidor.engine.game.GameEngine;

public class Gun extends FireWeapon {

	/**
	 * Also used as the amount bought, so one purchase equals a full load of 50.
	 */
	private static final int	BULLETS										= 50;
	private static final float	DURATION_FRAME								= 0.05f;
	public static final float	BULLET_DISTANCE								= 410.0f;
	public static final float	BULLET_SPEED								= 100.0f;
	public static final int		BULLET_HOW_MANY_PEOPLE_CAN_HIT				= 1;

	public Gun(GameEngine g, Tito t) {
		super(g, Config.GunDamage, t, // damage
				Assets.imgGunRight, // imgs right
				Assets.imgGunLeft, // imgs left
				DURATION_FRAME, // duration per frame
				BULLETS, // total bullets
				BULLET_DISTANCE, // distance of bullets
				BULLET_HOW_MANY_PEOPLE_CAN_HIT, // bullet how many people can
												// hit
				BULLET_SPEED, // speed of bullets
				Assets.sndPistolShot, // sound
				50, // cost
				BULLETS, // cant to buy
				Assets.imgCrateGun); // image box
		setWidth(60);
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
		// Offsets differ per side because the sprite is placed relative to tito's origin.
		imgWeapon.setY(46);
		imgWeapon.setX(39);
	}

	@Override
	public void drawLeft(boolean flip) {
		super.drawLeft(flip);
		imgWeapon.setY(45);
		imgWeapon.setX(-98);
	}

	@Override
	public void Fire() {
		super.Fire();
	}

	@Override
	public void ConfigInitDraw() {
		// Inserted before the body, so the gun is drawn behind it.
		tito.addActorBefore(tito.body, this);
	}

	@Override
	public void RestoreDraw() {
	}

}
