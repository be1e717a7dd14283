/*
 * A melee weapon whose Fire plays a 350 ms swing made of two overlapping tweens on its own
 * TweenManager. On every frame of the swing it calls the engine's collision check. Each Fire
 * rerolls the hit allowance and the damage. A flag blocks a new swing until the timeline callback
 * restores the rest pose, and turning around kills any swing and mirrors the image. getRectangle
 * gives a hit box in front of Tito built from his position, not from the sprite's bounds.
 */
package ar.com.zenvidor.engine.weapons;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.Config;
import ar.com.zenvidor.engine.ActorAccessor;
import ar.com.zenvidor.engine.DIRECTIONS;
import ar.com.zenvidor.engine.Image;
import ar.com.zenvidor.engine.Rnd;
import ar.com.zenvidor.engine.characters.Tito;
import ar.com.zenvidor.engine.game.GameEngine;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Quad;

import com.badlogic.gdx.math.Rectangle;

public class Machete extends MeleeWeapon {
	/**
	 * True from the start of a swing until the timeline callback or KillAnimation clears it. It
	 * guards Fire and drives the per-frame hit checks in act.
	 */
	boolean						animationStarted	= false;
	private Image				imgMachete;
	public Timeline				timeLineFire;
	/**
	 * Advanced only from act, so a swing moves only while this actor is acting.
	 */
	public TweenManager			tweenManager;

	public Machete(GameEngine g, Tito t) {
		super(g, Config.MacheteDamage, t, Assets.sndMacheteShot, Assets.imgCrateMachete);

		imgMachete = new Image("Machete", Assets.imgMachete);
		addActor(imgMachete);
		setHeight(imgMachete.getHeight());
		setWidth(imgMachete.getWidth());
		tweenManager = new TweenManager();
		InitWeaponRight();
	}

	void InitWeaponRight() {
		direction = DIRECTIONS.RIGHT;
		imgMachete.setX(35);
		imgMachete.setY(75);
		imgMachete.setRotation(70);
	}

	void InitWeaponLeft() {
		direction = DIRECTIONS.LEFT;
		imgMachete.setX(-52);
		imgMachete.setY(73);
		imgMachete.setRotation(-70);
	}

	@Override
	public void drawWithOutMove(boolean flip) {

	}

	@Override
	public void drawLeft(boolean flip) {
		// Only when flip is set: any running swing is cancelled, the texture is mirrored and the
		// rest pose for the new side is applied.
		if (flip) {
			KillAnimation();
			flipImages();
			InitWeaponLeft();
		}
	}

	@Override
	public void drawRight(boolean flip) {
		if (flip) {
			KillAnimation();
			flipImages();
			InitWeaponRight();
		}
	}

	private void KillAnimation() {
		if (animationStarted) {
			timeLineFire.kill();
		}
		animationStarted = false;
		// Clearing peopleHited gives the next swing its full hit allowance.
		peopleHited = 0;
	}

	@Override
	public void flipImages() {
		imgMachete.region.flip(true, false);
	}

	@Override
	public void Fire() {
		InitAnimation(tito.directionLooking == DIRECTIONS.RIGHT);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// Tween durations here are in milliseconds. The int cast drops fractions, so a delta of
		// 0.0167 s advances 16 ms.
		tweenManager.update((int) (delta * 1000.0f));
		if (animationStarted) {
			// if Timeline is running, Machete must hit
			gameEngine.checkColition(this, damage, peopleHited, howManyPeopleCanHit);
			// After one check per frame, peopleHited is set to the full allowance, and that value
			// is what later frames of the same swing pass to checkColition.
			peopleHited = howManyPeopleCanHit;
		}
	}

	private void InitAnimation(boolean right) {

		// this randoms are for damage and how many people can hit
		howManyPeopleCanHit = Rnd.GetInt(1, 4);
		// Damage is a whole multiple of Config.MacheteDamage picked by Rnd.GetInt(1, 3). Both
		// rolls happen on every Fire, even when a swing is already running and the rest of the
		// call is ignored.
		damage = Config.MacheteDamage * Rnd.GetInt(1, 3);

		if (right) {
			if (!animationStarted) {
				Assets.playSound(snd);
				InitWeaponRight();
				animationStarted = true;
				// The rotation to 0 and the move to (40, 25) run together, because the second
				// tween's delay of -350 cancels the first tween's 350 ms. The whole swing
				// therefore lasts 350 ms.
				timeLineFire = Timeline
						.createSequence()
						.push(Tween.to(imgMachete, ActorAccessor.ROTATION, 350).ease(Quad.INOUT).target(0, 0).delay(0))
						.push(Tween.to(imgMachete, ActorAccessor.POSITION_XY, 350).ease(Quad.INOUT).target(40, 25).delay(-350))
						.repeat(0, 0);

				// The callback is attached right after start. It fires when the timeline completes
				// and restores the rest pose, clears the flag and resets hits.
				timeLineFire.start(tweenManager);
				timeLineFire.setCallback(new TweenCallback() {
					@Override
					public void onEvent(int type, BaseTween<?> source) {
						animationStarted = false;
						InitWeaponRight();
						peopleHited = 0;
					}
				});
			}
		}
		else {
			if (!animationStarted) {
				Assets.playSound(snd);
				InitWeaponLeft();
				animationStarted = true;

				// Mirrors the right swing, ending at (-60, 28).
				timeLineFire = Timeline.createSequence()
						.push(Tween.to(imgMachete, ActorAccessor.ROTATION, 350).ease(Quad.INOUT).target(0, 0).delay(0))
						.push(Tween.to(imgMachete, ActorAccessor.POSITION_XY, 350).ease(Quad.INOUT).target(-60, 28).delay(-350)).repeat(0, 0);

				timeLineFire.start(tweenManager);
				timeLineFire.setCallback(new TweenCallback() {
					@Override
					public void onEvent(int type, BaseTween<?> source) {
						animationStarted = false;
						InitWeaponLeft();
						peopleHited = 0;
					}
				});
			}
		}
	}

	@Override
	public Rectangle getRectangle() {
		// A new Rectangle per call. Facing right, it starts two body widths past Tito's x and is
		// 50 wide; for example, x 100 with a 40-wide body gives x 180.
		Rectangle r = new Rectangle();
		if (tito.directionLooking == DIRECTIONS.RIGHT) {
			r.x = tito.getX() + tito.imgBody.getWidth() * 2;
			r.y = tito.getY();
			r.height = imgMachete.getHeight();
			r.width = 50;
		}
		else if (tito.directionLooking == DIRECTIONS.LEFT) {
			// Facing left, the machete image's width and height are swapped and the box ends
			// exactly at Tito's x. With neither facing, the rectangle stays all zero.
			r.height = imgMachete.getWidth();
			r.width = imgMachete.getHeight();
			r.x = tito.getX() - r.width;
			r.y = tito.getY();
		}

		return r;
	}

	@Override
	public void ConfigInitDraw() {
		// Inserted just before Tito's body actor, so it is drawn behind the body.
		tito.addActorBefore(tito.body, this);
	}

	@Override
	public void RestoreDraw() {

	}

}
