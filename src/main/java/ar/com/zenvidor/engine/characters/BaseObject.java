/*
 * Moves an actor left or right at a speed given in km/h. Move picks the direction and starts
 * movement, and each act turns speed and frame time into pixels through UnitConverter, after
 * waiting out any pause set by StopFor and ramping speed toward a target. Subclasses provide the
 * drawing hooks for each facing, and getRectangle gives absolute bounds by summing positions up
 * the parent chain.
 */
package ar.com.zenvidor.engine.characters;

import ar.com.zenvidor.engine.DIRECTIONS;
import ar.com.zenvidor.engine.UnitConverter;
import ar.com.zenvidor.engine.game.GameEngine;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;

public abstract class BaseObject extends Group{
	
	private boolean directionChanged;
	private float speed;
	public float acumToMoveInPixels;
	public GameEngine gameEngine;
	private float speedToIncrease, timeToReachSpeedIncreace;
	public float speedOriginal;
	public ObjectBaseEvents events;
	
	public DIRECTIONS direction;
	public boolean stoped;
	public float stopFor, stopedFor;
	public boolean isMoving;
	
	public BaseObject(GameEngine engine, float speed) {
		this.gameEngine = engine;
		setSpeed(0);
		directionChanged = false;

		this.speed = speed;
		this.speedOriginal = speed;

		// This leaves stoped true with a zero pause, which the first moving frame clears because 0
		// >= 0.
		StopFor(0);
	}
	
	public BaseObject(GameEngine engine, float speed, float speedToIncrece, float timeToReachSpeedIncreace) {
		this(engine, speed);
		
		this.speedToIncrease = speedToIncrece;
		this.timeToReachSpeedIncreace = timeToReachSpeedIncreace;
	}
	
	public void StopFor(float time){
		stopFor = time;
		stopedFor = 0;
		stoped = true;
	}
	
	public void setSpeed(float speed){
		this.speed = speed;
	}

	public void Move(DIRECTIONS directions){
		if(!isMoving) isMoving = true;

		// isMoving is always true at this point, so any change of direction restores the original
		// speed and undoes an earlier setSpeed.
		if(direction != directions){
			if(events != null) events.OnDirectionChanged(this);
			
			if(isMoving) speed = speedOriginal;
			
		}
		direction = directions;
	}
	
	public void StopMove(){
		isMoving = false;
		direction = DIRECTIONS.WITH_OUT_DIRECTION;
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		
		if(isMoving){
			if(stoped){
				stopedFor += delta;
				if(stopedFor >= stopFor) stoped = false;
			}
			
			if(!stoped){
				
				// Speed ramps only while it is positive and below the target: with a target of 20
				// over 2 s, speed gains 10 per second.
				if(speed > 0 && speedToIncrease > 0 && speed < speedToIncrease) speed += (delta * speedToIncrease) / this.timeToReachSpeedIncreace;
				
				acumToMoveInPixels += UnitConverter.ConvertToPixelsFromTime(speed, delta);
				
				// A negative speed gives a negative distance, so RIGHT then moves the actor left
				// and LEFT moves it right.
				if(acumToMoveInPixels != 0 && direction != null){
					switch (direction) {
						case RIGHT:
							setX(getX() + acumToMoveInPixels);
							break;
						case LEFT:
							setX(getX() - acumToMoveInPixels);
						default: 
							break;
					}
					
					// Cleared after each applied step, so distance only carries over to the next
					// frame while direction is null.
					acumToMoveInPixels = 0f;
				}	
			}
		}
	}

	public Rectangle getRectangle() {
		Vector2 absVector2  = new Vector2();
		GetXY(this, absVector2);
		return new Rectangle(absVector2.x, absVector2.y, this.getWidth(), this.getHeight());
	}
	
	/**
	 * Adds onto whatever xy already holds, so callers pass a zero vector; the parents' scale and
	 * rotation are not applied.
	 */
	public void GetXY(Group group, Vector2 xy){
		xy.x += group.getX();
		xy.y += group.getY();
		if(group.getParent() != null) GetXY(group.getParent(), xy);
	}
	
	
	public abstract void drawLeft(boolean directionChanged);
	public abstract void drawRight(boolean directionChanged);
	public abstract void drawWithOutMove(boolean directionChanged);
	public abstract void flipImages();

	public interface ObjectBaseEvents {
		public void OnDirectionChanged(BaseObject objectBase);
	}
}
