/*
 * Builds Zombie3 instances with Config.Zombie3Health and hooks their death callback. A dying
 * zombie resets itself and returns to the engine's zombie3Pool, which also takes it off the stage.
 */
package ar.com.zenvidor.engine.game.pools;

import ar.com.zenvidor.Config;
import ar.com.zenvidor.engine.characters.BaseCharacter;
import ar.com.zenvidor.engine.characters.BaseCharacter.BaseCharacterLifeCycle;
import ar.com.zenvidor.engine.characters.Zombie3;
import ar.com.zenvidor.engine.game.GameEngine;

public class Zombie3Pool extends BasePool {

	public Zombie3Pool(GameEngine g) {
		super(g);
	}

	@Override
	protected Zombie3 newObject() {
		Zombie3 o = new Zombie3(game, Config.Zombie3Health);
		o.lifeCycleEvents = new BaseCharacterLifeCycle() {
			@Override
			public void onDie(BaseCharacter c) {
				// Reset runs before free, so the instance is already reset before any later obtain
				// can hand it out.
				c.Reset();
				game.zombie3Pool.free((Zombie3) c);
			}
		};
		return o;
	}

}
