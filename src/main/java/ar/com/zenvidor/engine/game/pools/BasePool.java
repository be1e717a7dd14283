/*
 * Tracks every object handed out by obtain in usedItems so callers can walk the live items. free
 * undoes this in order: it drops the item from that list, detaches it from the stage root, and
 * then returns it to the libGDX pool.
 */
package ar.com.zenvidor.engine.game.pools;

import ar.com.zenvidor.engine.game.GameEngine;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;

public abstract class BasePool extends Pool {

	public GameEngine	game;

	public Array	usedItems	= new Array();

	public BasePool(GameEngine g) {
		super();
		this.game = g;
	}

	@Override
	public Object obtain() {
		Object o = super.obtain();
		usedItems.add(o);
		return o;
	}

	@Override
	public void free(Object object) {
		usedItems.removeValue(object, false);
		// The cast means every object in the pool must be an Actor.
		game.view.stage.getRoot().removeActor((Actor) object);
		super.free(object);
	}

}
