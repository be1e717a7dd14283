/*
 * Shared logic for bullet weapons. Each accepted Fire spends one round, plays the sound, places a
 * pooled Bullet beside Tito and starts a one-shot frame animation. Until act sees that animation
 * end, further Fire calls are ignored, so the animation length caps the fire rate even for
 * automatic weapons. When the animation ends, act reports FireEnded and, after the last round,
 * OnBulletsOut. Each bullet goes back to bulletPool through its OnDestroy handler.
 */
package ar.com.zenvidor.engine.weapons;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.engine.DIRECTIONS;
import ar.com.zenvidor.engine.Image;
import ar.com.zenvidor.engine.characters.Tito;
import ar.com.zenvidor.engine.game.GameEngine;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;

abstract public class FireWeapon extends BaseWeapon {

	public static interface Events {
		public void OnBulletsOut();

		public void FireEnded();
	}

	public int		cost, cantToBuy;
	private float	distanceOfBullets;
	private float	bulletSpeed;
	private int		howManyPeopleCanHit;
	/**
	 * Seconds since the current shot began; reset to zero by Fire.
	 */
	private float	animationTime;
	public int		bulletsLeft;
	private Events	events;
	protected Image	imgWeapon;
	private boolean animationInit;
	private float	durationPerFrame, animationDuration;

	private Sprite[]		imgsAnimationRight, imgsAnimationLeft;
	private Animation		animationFireRight, animationFireLeft;

	public FireWeapon(GameEngine g, float baseDamage, Tito tito, Sprite[] imgsRight, Sprite[] imgsLeft,
			float durationPerFrame, int totalBullets, float distOfBullets, int howManyPeopleCanHit, float bulletSpeed,
			Sound snd, int cost, int cantToBuy, Sprite imgBox) {
		super(g, baseDamage, tito, snd, imgBox);

		this.cost = cost;
		this.cantToBuy = cantToBuy;
		this.howManyPeopleCanHit = howManyPeopleCanHit;
		this.bulletSpeed = bulletSpeed;
		imgsAnimationRight = imgsRight;
		imgsAnimationLeft = imgsLeft;

		animationInit = false;
		animationFireRight = new Animation(durationPerFrame, imgsRight);
		animationFireLeft = new Animation(durationPerFrame, imgsLeft);
		bulletsLeft = totalBullets;

		imgWeapon = new Image("w", imgsRight[0]);
		addActor(imgWeapon);
		distanceOfBullets = distOfBullets;
		// The length of one shot animation. For example, 4 frames at 0.05 s give 0.2 s, which is
		// also the shortest gap between rounds.
		animationDuration = imgsLeft.length * durationPerFrame;
	}

	@Override
	public void act(float delta) {
		super.act(delta);

		if (animationInit) {
			animationTime += delta;
			if (direction == DIRECTIONS.RIGHT)
				imgWeapon.region = animationFireRight.getKeyFrame(animationTime, false);
			else if (direction == DIRECTIONS.LEFT)
				imgWeapon.region = animationFireLeft.getKeyFrame(animationTime, false);

			// With looping off, getKeyFrame keeps returning the last frame past the end, so the
			// image holds it until this check ends the shot.
			if (animationTime >= animationDuration) {
				StopFireAnimation();
				if (events != null) {
					events.FireEnded();
					// Fire decrements bulletsLeft at the start of a shot, so zero here means the
					// shot that just ended used the last round.
					if (bulletsLeft == 0)
						events.OnBulletsOut();
				}
			}
		}
	}

	@Override
	public void Fire() {
		if (bulletsLeft > 0) {
			// A Fire call made while the previous shot is still animating is dropped and spends no
			// round.
			if (!animationInit) {
				Assets.playSound(snd);
				animationInit = true;
				animationTime = 0;
				bulletsLeft--;

				float x = tito.getX();

				// The spawn point sits 20 units past the right edge of Tito's body when he faces
				// right, or 20 units left of his x when he faces left.
				if (tito.directionLooking == DIRECTIONS.RIGHT)
					x += tito.imgBody.getWidth() + 20;
				else if (tito.directionLooking == DIRECTIONS.LEFT)
					x -= 20;

				Bullet b = (Bullet) gameEngine.bulletPool.obtain();
				// The bullet travels in this weapon's direction field, set by drawRight or
				// drawLeft, rather than in Tito's directionLooking.
				b.Reset(x, tito.getY(), damage, howManyPeopleCanHit, distanceOfBullets, bulletSpeed, direction);
				b.setSpeed(bulletSpeed);
				b.Move(direction);
				// Added at the stage root, the same group BasePool.free removes it from.
				gameEngine.view.stage.addActor(b);
				// The handler is attached before the bullet's next act, which is the first time
				// OnDestroy can be called.
				b.events = new BaseAmmo.Events() {
					@Override
					public void OnDestroy(BaseAmmo ammo) {
						RemoveBullet(ammo);
					}
				};
			}
		} else {
			// With no rounds left, Fire shoots nothing and calls tito.SetWeapon instead.
			gameEngine.view.tito.SetWeapon();
		}
	}

	protected void RemoveBullet(BaseAmmo b) {
		gameEngine.bulletPool.free(b);
	}

	private void StopFireAnimation() {
		animationInit = false;
	}

	@Override
	public void drawRight(boolean flip) {
		super.drawRight(flip);
		// During a shot the animation controls the frame; otherwise the first right-facing frame
		// is the idle image.
		if (animationInit == false)
			imgWeapon.region = imgsAnimationRight[0];
		// act and Fire both read this field to choose frames and bullet direction.
		direction = DIRECTIONS.RIGHT;
	}

	@Override
	public void drawLeft(boolean flip) {
		super.drawLeft(flip);
		if (animationInit == false)
			imgWeapon.region = imgsAnimationLeft[0];
		direction = DIRECTIONS.LEFT;
	}

}
