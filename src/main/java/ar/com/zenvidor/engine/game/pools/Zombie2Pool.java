/*
 * Builds Zombie2 instances with Config.Zombie2Health and hooks their death callback. A dying
 * zombie resets itself and returns to the engine's zombie2Pool, which also takes it off the stage.
 */
package ar.com.zenvidor.engine.game.pools;

import ar.com.zenvidor.Config;
import ar.com.zenvidor.engine.characters.BaseCharacter;
import ar.com.zenvidor.engine.characters.BaseCharacter.BaseCharacterLifeCycle;
import ar.com.zenvidor.engine.characters.Zombie2;
import ar.com.zenvidor.engine.game.GameEngine;

public class Zombie2Pool extends BasePool {

	public Zombie2Pool(GameEngine g) {
		super(g);
	}

	@Override
	protected Zombie2 newObject() {
		Zombie2 o = new Zombie2(game, Config.Zombie2Health);
		o.lifeCycleEvents = new BaseCharacterLifeCycle() {
			@Override
			public void onDie(BaseCharacter c) {
				// Reset runs before free, so the instance is already reset before any later obtain
				// can hand it out.
				c.Reset();
				game.zombie2Pool.free((Zombie2) c);
			}
		};
		return o;
	}

}
