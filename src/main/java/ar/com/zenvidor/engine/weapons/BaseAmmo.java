/*
 * A projectile with no drawing of its own that tracks how far it has moved along x from its start
 * point. While moving, each frame it asks the game engine for collisions and calls its
 * Events.OnDestroy handler once it is out of range or the check returns zero.
 */
package ar.com.zenvidor.engine.weapons;

import ar.com.zenvidor.engine.DIRECTIONS;
import ar.com.zenvidor.engine.characters.BaseObject;
import ar.com.zenvidor.engine.game.GameEngine;

public class BaseAmmo extends BaseObject {

	public interface Events {
		public void OnDestroy(BaseAmmo ammo);
	}

	public float		damage;
	public Events		events;
	public int			howManyPeopleCanHit;
	public int			peopleHited;
	public float		distance;
	private float		distanceTraveled;
	private float		distanceFrom;

	public BaseAmmo(GameEngine g) {
		super(g, 0);
	}

	/**
	 * Call this after taking the object from a pool. It fixes the size at 10 by 10, records the
	 * start x, zeroes the distance and hit count, and starts movement.
	 */
	public void Reset(float x, float y, float damage, int howManyPeopleCanHit, float distance, float speed,
			DIRECTIONS direction) {
		setX(x);
		setY(y);

		setHeight(10);
		setWidth(10);

		this.distanceFrom = x;
		distanceTraveled = 0;
		this.damage = damage;
		this.howManyPeopleCanHit = howManyPeopleCanHit;
		this.peopleHited = 0;
		this.distance = distance;
		this.setSpeed(speed);
		Move(direction);
	}

	@Override
	public void drawRight(boolean flip) {
	}

	@Override
	public void drawLeft(boolean flip) {
	}

	@Override
	public void drawWithOutMove(boolean flip) {
	}

	@Override
	public void flipImages() {
	}

	@Override
	public void act(float delta) {
		super.act(delta);

		// events is used without a null check, so a handler must be set before the first moving
		// frame.
		if (isMoving) {
			// Range is measured on x only. For example, a start of 100 and a current x of 530
			// gives 430, which is at least a 410 range and ends the bullet.
			distanceTraveled = Math.abs(getX() - distanceFrom);
			// collisions are only checked while the bullet is still within its range
			if ((distanceTraveled >= distance)
					|| (gameEngine.checkColition(this, damage, peopleHited, howManyPeopleCanHit) == 0))
				events.OnDestroy(this);
		}
	}

}
