/*
 * Builds Zombie1 instances with Config.Zombie1Health and hooks their death callback. A dying
 * zombie resets itself and returns to the engine's zombie1Pool, which also takes it off the stage.
 */
package ar.com.zenvidor.engine.game.pools;

import ar.com.zenvidor.Config;
import ar.com.zenvidor.engine.characters.BaseCharacter;
import ar.com.zenvidor.engine.characters.BaseCharacter.BaseCharacterLifeCycle;
import ar.com.zenvidor.engine.characters.Zombie1;
import ar.com.zenvidor.engine.game.GameEngine;

public class Zombie1Pool extends BasePool {

	public Zombie1Pool(GameEngine g) {
		super(g);
	}

	@Override
	protected Zombie1 newObject() {
		Zombie1 o = new Zombie1(game, Config.Zombie1Health);
		o.lifeCycleEvents = new BaseCharacterLifeCycle() {
			@Override
			public void onDie(BaseCharacter c) {
				// Reset runs before free, so the instance is already reset before any later obtain
				// can hand it out.
				c.Reset();
				game.zombie1Pool.free((Zombie1) c);
			}
		};
		return o;
	}

}
