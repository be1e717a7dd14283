/*
 * A pool that builds a new Bullet tied to the game engine when no freed bullet can be reused.
 */
package ar.com.zenvidor.engine.game.pools;

import ar.com.zenvidor.engine.game.GameEngine;
import ar.com.zenvidor.engine.weapons.Bullet;

public class BulletPool extends BasePool {

	public BulletPool(GameEngine g) {
		super(g);
	}

	@Override
	protected Bullet newObject() {
		return new Bullet(game);
	}

}
