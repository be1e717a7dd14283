/*
 * Adds health, a death flag and a per-character tween manager to a moving object. Hit subtracts
 * damage and marks death once health reaches zero or below, telling the optional lifecycle
 * listener.
 */
package ar.com.zenvidor.engine.characters;

import ar.com.zenvidor.engine.ActorAccessor;
import ar.com.zenvidor.engine.game.GameEngine;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.scenes.scene2d.Actor;

public abstract class BaseCharacter extends BaseObject{
	public float health;
	public BaseCharacterLifeCycle lifeCycleEvents;
	public boolean death;
	
	public TweenManager tweenManager;
	
	public BaseCharacter(GameEngine engine, float speed, float speedToIncrece, float timeToReachSpeedIncreace, float health) {
		super(engine, speed, speedToIncrece, timeToReachSpeedIncreace);
		
		this.health = health;
		
		// The accessor registry is static, so each new character repeats this registration.
		Tween.registerAccessor(Actor.class, new ActorAccessor());
        tweenManager = new TweenManager();
	}

	public void Reset(){
		setX(-100);
		death = false;
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		// Converts seconds to whole milliseconds for the tweens, so 0.016 s becomes 16; fractions
		// below 1 ms are dropped each frame.
		tweenManager.update((int)(delta * 1000));
	}
	
	public void Hit(float damage){
		this.health -= damage;
		// There is no death check here, so each later hit while health stays at or below zero
		// calls onDie again.
		if(this.health <= 0){
			death = true;
			if(lifeCycleEvents != null) lifeCycleEvents.onDie(this);
		}
	}

	public abstract void PullTrigger();
	public abstract void ReleaseTrigger();

	public interface BaseCharacterLifeCycle {
		void onDie(BaseCharacter character);
	}
}
