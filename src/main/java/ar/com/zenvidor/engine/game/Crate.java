/*
 * A pooled crate that falls from above the screen to Config.CharactersBeginInY with a tween, then
 * fades its image and returns itself to gameEngine.cratePool. DropCrate reconfigures one instance
 * for any crate type. LoadCrate applies the contents: either health, capped at Config.TitoHealth,
 * or a weapon. Free resets the state, removes the crate from the stage and kills both timelines.
 */
package ar.com.zenvidor.engine.game;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.Config;
import ar.com.zenvidor.engine.ActorAccessor;
import ar.com.zenvidor.engine.Image;
import ar.com.zenvidor.engine.weapons.FireWeapon;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Quad;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Group;

public class Crate extends Group
{
	
	GameEngine gameEngine;
	Image imgCrate;
	
	FireWeapon fireWeapon;
	float howManyHealth;
	/**
	 * Becomes true once the crate has landed and started fading; Free resets it.
	 */
	boolean isDroped;
	boolean isHealth;
	GameEngine.enumCrates crateType; 
	Sound soundToPlay;
	
	Timeline timeLineDisapear;
	Timeline timeLineDrop;
	/**
	 * Both durations are in the time units that gameEngine.tweenManager is updated with.
	 */
	int timeToDisapear = 4000;
	int timeToDrop = 1000;
	
	/**
	 * True from DropCrate until Free.
	 */
	public boolean isShowed;
	
	public Crate(final GameEngine gameEngine)
	{
		this.gameEngine = gameEngine;
		imgCrate = new Image("", Assets.imgCrateGun);
		addActor(imgCrate);
		
		setHeight(imgCrate.getHeight());
		setWidth(imgCrate.getWidth());
	}
	
	public void DropCrate(float x, boolean isHealth, float howManyHealth, FireWeapon fireWeapon, Sprite imgCrate, Sound soundToPlay, GameEngine.enumCrates crateType){
		this.crateType = crateType;
		this.soundToPlay = soundToPlay;
		this.isHealth = isHealth;
		this.howManyHealth = howManyHealth;
		this.fireWeapon = fireWeapon;
		// Swapping the region lets one pooled crate show any crate's sprite.
		this.imgCrate.region = imgCrate;
		
		setX(x);
		// comienzo un poco mas arriba de la pantalla
		setY(Config.screenHeight + getHeight() + 20);
		isShowed = true;
		
		// The target keeps the same x, so the crate falls straight down, and Quad.IN makes it
		// speed up as it falls.
		timeLineDrop = Timeline.createSequence().
						push(Tween.to(this, ActorAccessor.POSITION_XY, this.timeToDrop).
								ease(Quad.IN).
								target(x, Config.CharactersBeginInY).
								delay(0))
								.repeat(0, 0);
		// With the default trigger, the callback runs when the drop finishes and starts the fade.
		timeLineDrop.setCallback(new TweenCallback() {
			
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				
				FadeCrate();
			}
		});
		timeLineDrop.start(gameEngine.tweenManager);
		
		// The crate is added to the view's stage on every drop, and Free removes it again.
		gameEngine.view.stage.addActor(this);
	}
	
	public void FadeCrate(){
		isDroped = true;
		timeLineDisapear = Timeline.createSequence().
				push(Tween.to(imgCrate, ActorAccessor.OPACITY, timeToDisapear).
						ease(Quad.IN).
						target(0, 0).
						delay(0))
						.repeat(0, 0);
		timeLineDisapear.setCallback(new TweenCallback() {
			
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				Free();
			}
		});
		timeLineDisapear.start(gameEngine.tweenManager);
	}
	
	protected void Free(){
		isDroped = false;
		isShowed = false;
		// The fade leaves alpha at 0, so it is reset here for the next time the pooled crate is
		// used.
		imgCrate.getColor().a = 1;
		gameEngine.view.stage.getRoot().removeActor(this);
		this.timeLineDisapear.kill();
		this.timeLineDrop.kill();
		// The crate goes back to the pool only after it is off the stage and its timelines are
		// killed.
		gameEngine.cratePool.free(this);
	}
	
	public void LoadCrate(){
		if(isHealth){
			// The flag is set when health is at or below the near-death threshold before healing.
			if(gameEngine.view.tito.health <= Config.NearDeathSituation)
				gameEngine.recoverFromNearDeathSituation = true;
			
			this.gameEngine.view.tito.health +=howManyHealth;
			// For example, with a cap of 100, health 80 and a crate of 30, health becomes 110 and
			// is set back to 100.
			if(gameEngine.view.tito.health > Config.TitoHealth)
				gameEngine.view.tito.health = Config.TitoHealth;
				
		}else{
			gameEngine.view.tito.SetWeapon(this.fireWeapon);
			
		}
		if(soundToPlay != null)
			Assets.playSound(soundToPlay);
		// Picking up a crate frees it straight away and ends any fade still running.
		Free();
	}
	
	@Override
	public void act(float delta) {
			
		super.act(delta);
		
		
	}
	
	public Rectangle getRectangle(){
		// A new rectangle is built on each call from the current position and the size set in the
		// constructor.
		return new Rectangle(getX(), getY(), getWidth(), getHeight());
	}
}
