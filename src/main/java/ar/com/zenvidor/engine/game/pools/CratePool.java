/*
 * A pool that builds a new Crate tied to the game engine when no freed crate can be reused.
 */
package ar.com.zenvidor.engine.game.pools;

import ar.com.zenvidor.engine.game.Crate;
import ar.com.zenvidor.engine.game.GameEngine;

public class CratePool extends BasePool {

	public CratePool(GameEngine g) {
		super(g);
	}

	@Override
	protected Crate newObject() {
		return new Crate(game);
	}

}
