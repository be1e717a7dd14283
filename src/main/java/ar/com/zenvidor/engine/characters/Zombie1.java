/*
 * Fills in the generic zombie with this kind's leg, arm and body regions, speed and money reward,
 * and supplies the death animation, head explosion and melee weapon through factory hooks.
 * drawLeft and drawRight place the parts for each facing. Each of them replaces the looping
 * arm-swing timeline, killing the old one first. When the death animation finishes, CallDie runs,
 * and Reset restores health from Config.
 */
package ar.com.zenvidor.engine.characters;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.Config;
import ar.com.zenvidor.engine.ActorAccessor;
import ar.com.zenvidor.engine.Image;
import ar.com.zenvidor.engine.characters.animations.Zombie1DeathAnimation;
import ar.com.zenvidor.engine.characters.animations.Zombie1HeadExplode;
import ar.com.zenvidor.engine.characters.animations.ZombieDeathAnimationBase;
import ar.com.zenvidor.engine.game.GameEngine;
import ar.com.zenvidor.engine.weapons.Zombie1Melee;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Quad;

public class Zombie1 extends BaseZombie {

	public Zombie1(GameEngine game, float health) {
		// The constructor health is handed to the base class, but Reset sets health from
		// Config.Zombie1Health.
		super(game,health,
				Assets.imgZombie1Leg,
				Assets.imgZombie1Arm,
				Assets.imgZombie1Body,
				Config.Zombie1SpeedBase,
				Config.Zombie1Money);
	}

	@Override
	public void drawLeft(boolean force) {
		
		if(force) {
			flipImages();
		}
		
		if(baseWeapon != null) {
			baseWeapon.drawLeft(force);
		}	
		
		imgBody.setY(40);
		imgBody.setX(15);
		
		if(animationArmsWalk != null)
			animationArmsWalk.kill();
	
		imgLegRight.setX(19);
		imgLegRight.setY(0);

		imgLegLeft.setX(22);
		imgLegLeft.setY(0);

		// Facing left, the injury and bite effects sit 100 px to the left of the group; facing
		// right, drawRight puts them at the body's right edge.
		imgInjury.setX(-100);
		imgInjury.setY(imgBody.getY() + 25);
		
		imgBloodBite.setX(-100);
		imgBloodBite.setY(imgBody.getY() + 25);

		imgDeath.setX(0);
		
		// Killing the current timeline before starting a new one leaves a single swing driving the
		// arms; two running at once would both set the same rotation and position.
		if(animationArmsWalk != null)
			animationArmsWalk.kill();
		
		// Facing left, the arms swing to plus and minus 25 degrees and to fixed positions over 800
		// ms and back, endlessly. Facing right, the swing takes 1000 ms with mirrored targets.
		animationArmsWalk = Timeline.createSequence()
		.beginParallel()
		.push(Tween.to(imgArmLeft, ActorAccessor.ROTATION, 800)
				.ease(Quad.INOUT).target(25,0).delay(0))
		.push(Tween.to(imgArmLeft, ActorAccessor.POSITION_XY, 800)
				.ease(Quad.INOUT).target(-32,28).delay(0))
		.push(Tween.to(imgArmRight, ActorAccessor.ROTATION, 800)
				.ease(Quad.INOUT).target(-25,0).delay(0))
		.push(Tween.to(imgArmRight, ActorAccessor.POSITION_XY, 800)
				.ease(Quad.INOUT).target(-52,55).delay(0))
		.end()
		.repeatYoyo(-1, 0).start(tweenManager);
	}

	@Override
	public void drawRight(boolean force) {
		
		if(force) {
			flipImages();
		}
		
		if(baseWeapon != null) {
			baseWeapon.drawRight(force);
		}	
		
		imgLegRight.setX(5);
		imgLegLeft.setX(8);
		
		// The body rides on the legs; for example, legs 50 px tall at y 0 give a body y of 0 + 20
		// + 15 = 35.
		imgBody.setY(imgLegLeft.getY() + (imgLegLeft.getHeight()/2.5f) + 15);
		imgBody.setX(0);
		
		imgBloodBite.setX(imgBody.getX() + imgBody.getWidth());
		imgBloodBite.setY(imgBody.getY() + 25);

		
		imgInjury.setX(imgBody.getX() + imgBody.getWidth());
		imgInjury.setY(imgBody.getY() + 25);
		
		// The negative half width centres the death image horizontally on the group's origin.
		imgDeath.setX(-(imgDeath.getWidth()/2));
		
		imgHeadExplode.setX(0);
		
		if(animationArmsWalk != null)
			animationArmsWalk.kill();
		
		animationArmsWalk =
		Timeline.createSequence()
		.beginParallel()
		.push(Tween.to(imgArmLeft, ActorAccessor.ROTATION, 1000)
				.ease(Quad.INOUT).target(-25,0).delay(0))
		.push(Tween.to(imgArmLeft, ActorAccessor.POSITION_XY, 1000)
				.ease(Quad.INOUT).target(0,30).delay(0))
		.push(Tween.to(imgArmRight, ActorAccessor.ROTATION, 1000)
				.ease(Quad.INOUT).target(25,0).delay(0))
		.push(Tween.to(imgArmRight, ActorAccessor.POSITION_XY, 1000)
				.ease(Quad.INOUT).target(27,60).delay(0))
		.end()
		.repeatYoyo(-1, 0).start(tweenManager);
	}
	
	@Override
	public void Reset() {
		super.Reset();
		health = Config.Zombie1Health;
	}
	
	@Override
	protected void CreateAnimationDeath() {
		// The animation receives the imgDeath reference held at this moment; the field is then
		// pointed at a new image built from the first right-facing death frame.
		this.animationDeath = new Zombie1DeathAnimation(this.tweenManager,imgDeath,this);
		imgDeath = new Image("zombie1Death",Assets.imgZombie1DeathAnimationRight[0]);
	}
	
	@Override
	protected void CreateAnimationZombieHeadExplode() {
		animationHeadExplode = new Zombie1HeadExplode();
	}
	
	@Override
	protected void CreateMeleeWeapon() {
		this.baseWeapon = new Zombie1Melee(imgArmLeft,imgArmRight,imgHead,gameEngine,Config.Zombie1Damage, this);
	}

	@Override
	protected void BeginAnimationDeath() {
		// The finish callback is attached before Start so that CallDie runs when the death
		// animation completes.
		this.animationDeath.events = new ZombieDeathAnimationBase.Events() {
			@Override
			public void OnFinish() {
				CallDie();
			}
		};
		
		this.animationDeath.Start(directionLooking);
	}
	
}
