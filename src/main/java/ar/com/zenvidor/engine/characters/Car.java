/*
 * Draws a car as a group of one body image and two wheel images whose spin is driven by a private
 * TweenManager that act advances every frame. Each frame the car requests movement to the right.
 * Once it is outside the viewport and to the right of the camera centre, it removes itself from
 * the stage root; until then it asks the game engine for a collision check. The draw and flip
 * overrides are empty, so the car never changes facing.
 */
package ar.com.zenvidor.engine.characters;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.Config;
import ar.com.zenvidor.engine.ActorAccessor;
import ar.com.zenvidor.engine.DIRECTIONS;
import ar.com.zenvidor.engine.Image;
import ar.com.zenvidor.engine.game.GameEngine;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Quad;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class Car extends BaseObject {

	public Image imgCar = new Image("",Assets.imgCar);
	public Image imgWheelBack;
	public Image imgWheelFront;
	public TweenManager tweenManager;
	
	public Car(GameEngine gameEngine) {
		super(gameEngine, Config.CarSpeed);
		
		addActor(imgCar);
		
		imgWheelBack = new Image("",Assets.imgCarWheel);
		// Wheel offsets are relative to the car group: the back wheel sits 48 px in and the front
		// wheel 263 px in, both 3 px above the bottom edge.
		imgWheelBack.setX(48);
		imgWheelBack.setY(3);
		addActor(imgWheelBack);
		
		imgWheelFront = new Image("",Assets.imgCarWheel);
		imgWheelFront.setX(263);
		imgWheelFront.setY(3);
		addActor(imgWheelFront);
		
		// The accessor is registered for Actor, and the wheels were accepted by addActor, so the
		// tween engine can drive the wheels' rotation through it.
		Tween.registerAccessor(Actor.class, new ActorAccessor());
		tweenManager = new TweenManager();
		
		// Wheels spin endlessly
		Timeline.createSequence()
		.beginParallel()
			.push(Tween.to(imgWheelBack, ActorAccessor.ROTATION, 400)
					.ease(Quad.IN)
					.target(-3600,0).delay(0))
			.push(Tween.to(imgWheelFront, ActorAccessor.ROTATION, 400)
					.ease(Quad.IN)
					.target(-3600,0).delay(0))
		.end().repeat(-1, 0).start(tweenManager);
		
		// Bounds come from the body image, so the viewport test in act measures the whole car.
		setWidth(imgCar.getWidth());
		setHeight(imgCar.getHeight());
	}

	@Override
	public void act(float delta) {
		
		super.act(delta);
		
		// The tween durations are counted in milliseconds, so delta is converted: 0.016 s becomes
		// 16, with the fraction truncated by the int cast.
		tweenManager.update((int) (delta * 1000));
		
		Move(DIRECTIONS.RIGHT);
		
		// Both conditions must hold, so a car that is off-screen but still left of the camera
		// centre is kept rather than removed.
		if(!gameEngine.view.IsInViewPort(getX(), getY(), getWidth(), getHeight())
				&& getX() > gameEngine.view.cam.position.x) {
			gameEngine.view.stage.getRoot().removeActor(this);
		} else {
			gameEngine.checkColition(this, 1000, 0, 1000);
		}
	}
	
	@Override
	public void drawLeft(boolean forceDraw) {}
	
	@Override
	public void drawRight(boolean forceDraw) {}
	
	@Override
	public void drawWithOutMove(boolean force) {}
	
	@Override
	public void flipImages() {}
}
