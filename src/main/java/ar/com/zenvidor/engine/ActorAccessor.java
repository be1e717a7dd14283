/*
 * Lets the Universal Tween Engine animate scene2d actors by reading and writing an actor's origin,
 * position, scale, rotation or alpha for a given tween type. The Object overloads cast the target
 * to Actor and hand off to the typed ones, so any non-Actor target throws ClassCastException.
 */
package ar.com.zenvidor.engine;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class ActorAccessor implements TweenAccessor {
	/**
	 * Tween type ids passed to the tween engine. The three XY types move two values, while
	 * ROTATION and OPACITY move one.
	 */
	public static final int     ORIGIN_XY = 1,
								POSITION_XY = 2,
								SCALE_XY = 3,
								ROTATION = 4,
								OPACITY = 5; 			
	
	@Override
	public int getValues(Object target, int tweenType, float[] returnValues) {
		return getValues((Actor)target, tweenType, returnValues);
	}

	@Override
	public void setValues(Object target, int tweenType, float[] newValues) {
		setValues((Actor)target, tweenType, newValues);
	}

	public int getValues(Actor target, int tweenType, float[] returnValues) {
		// Starts at 1 for the single-value types. The XY cases raise it to 2, and an unknown type
		// reports 0, so the caller's buffer needs at least two slots for the XY types.
		int returnValuesCount = 1;
		switch(tweenType){
		case ORIGIN_XY: returnValues[0] = target.getOriginX();returnValues[1] = target.getOriginY();returnValuesCount = 2;break;
		case POSITION_XY: returnValues[0] = target.getX();returnValues[1] = target.getY();returnValuesCount = 2;break;
		case SCALE_XY: returnValues[0] = target.getScaleX();returnValues[1] = target.getScaleY();returnValuesCount = 2;break;
		case ROTATION: returnValues[0] = target.getRotation();break;
		case OPACITY: returnValues[0] = target.getColor().a;break;
		default: assert(false);returnValuesCount = 0;break;
		}
		return returnValuesCount;
	}

	public void setValues(Actor target, int tweenType, float[] newValues) {
		switch(tweenType){
		case ORIGIN_XY: target.setOriginX(newValues[0]);target.setOriginY(newValues[1]);break;
		case POSITION_XY: target.setX(newValues[0]);target.setY(newValues[1]);break;
		case SCALE_XY: target.setScaleX(newValues[0]);target.setScaleY(newValues[1]);break;
		case ROTATION: target.setRotation(newValues[0]);break;
		// Writes alpha directly into the actor's existing Color object, changing it in place.
		case OPACITY: target.getColor().a = newValues[0];break;
		default: assert(false);break;
		}
	}
}
