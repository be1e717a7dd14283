/*
 * A weapon held by Tito that turns trigger input into Fire calls. Subclasses supply the firing
 * itself and how the weapon is attached to Tito's drawing (ConfigInitDraw) and undone
 * (RestoreDraw).
 */
package ar.com.zenvidor.engine.weapons;

import ar.com.zenvidor.engine.characters.BaseObject;
import ar.com.zenvidor.engine.characters.Tito;
import ar.com.zenvidor.engine.game.GameEngine;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Sprite;

public abstract class BaseWeapon extends BaseObject {
	public float	damage;
	public boolean	automatic;
	/**
	 * Set by PullTrigger and cleared only by ReleaseTrigger.
	 */
	private boolean	triggerPulled;
	public Sprite	imgBox;
	public Tito		tito;
	Sound			snd;

	public BaseWeapon(GameEngine g, float baseDamage, Tito tito, Sound snd, Sprite imgBox) {
		super(g, 0);
		this.imgBox = imgBox;
		this.snd = snd;
		this.tito = tito;
		this.damage = baseDamage;
		this.automatic = false;
		this.triggerPulled = false;
	}

	@Override
	public void drawRight(boolean flip) {
	}

	@Override
	public void drawLeft(boolean flip) {
	}

	public abstract void ConfigInitDraw();

	public abstract void RestoreDraw();

	protected abstract void Fire();

	/**
	 * A non-automatic weapon fires once per pull until ReleaseTrigger clears triggerPulled. An
	 * automatic one reaches Fire on every PullTrigger call.
	 */
	public void PullTrigger() {
		if ((!automatic && !triggerPulled) || (automatic)) {
			triggerPulled = true;
			Fire();
		}
	}

	public void ReleaseTrigger() {
		triggerPulled = false;
	}

}
