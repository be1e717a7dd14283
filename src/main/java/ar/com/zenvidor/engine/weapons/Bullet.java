/*
 * A BaseAmmo with no extra behaviour. BulletPool creates it and FireWeapon casts pooled objects to
 * it.
 */
package ar.com.zenvidor.engine.weapons;

import ar.com.zenvidor.engine.game.GameEngine;

public class Bullet extends BaseAmmo {

	public Bullet(GameEngine g) {
		super(g);
	}

}
