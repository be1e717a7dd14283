/*
 * A pool that builds a new BloodFloor bound to the shared game engine whenever it has no free
 * instance to reuse.
 */
package ar.com.zenvidor.engine.game.pools;

import ar.com.zenvidor.engine.characters.objects.BloodFloor;
import ar.com.zenvidor.engine.game.GameEngine;

public class BloodFloorPool extends BasePool {

	public BloodFloorPool(GameEngine g) {
		super(g);
	}

	@Override
	protected BloodFloor newObject() {
		return new BloodFloor(game);
	}

}
