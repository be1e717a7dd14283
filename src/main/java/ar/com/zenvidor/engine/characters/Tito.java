/*
 * Builds the player character as a body Group of stacked images (walk frame, weapon arms, torso,
 * free arm, head), with endless sway tweens on head and torso. Move records the facing direction
 * and calls drawRight or drawLeft to lay out the parts relative to the body. Texture regions are
 * flipped only when the facing actually changes. act advances the walk animation and the head-pain
 * timer, runs the equipped weapon, blocks walking past x 80, and ends the level at the right edge.
 * Weapon selection either equips a given weapon or cycles to the next one with bullets, keeping
 * the weapon's drawing aligned with the facing.
 */
package ar.com.zenvidor.engine.characters;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.Config;
import ar.com.zenvidor.MainClass;
import ar.com.zenvidor.engine.ActorAccessor;
import ar.com.zenvidor.engine.DIRECTIONS;
import ar.com.zenvidor.engine.Image;
import ar.com.zenvidor.engine.Utils;
import ar.com.zenvidor.engine.game.GameEngine;
import ar.com.zenvidor.engine.weapons.BaseWeapon;
import ar.com.zenvidor.engine.weapons.FireWeapon;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Quad;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Group;

public class Tito extends BaseCharacter {

	/**
	 * These three values are passed straight to the base constructor as speed, speed increment and
	 * increment interval.
	 */
	public static float SPEED = 5;
	public static float SPEEDTOINCREASE = 10;
	public static float TIMETOINCREASETHESPEED = 1f;
	
	public BaseWeapon weapon;
	
	public BaseWeapon[] weaponsOrder;
	
	/**
	 * Seconds the pain head stays visible after a hit, counted by timeAcumShowHeadPain in act.
	 */
	private float timeToShowHeadPain = 0.5f;
	private float timeAcumShowHeadPain = 0.0f;
	private boolean headPainEnabled = false;
	public DIRECTIONS directionLooking = DIRECTIONS.RIGHT;
	/**
	 * Seconds of walking fed to getKeyFrame; Move resets it to 0 when the character stops.
	 */
	private float animationWalkCount;
	/**
	 * Index into weaponsOrder of the equipped weapon, advanced by SetWeapon().
	 */
	public int actualWeapon = 0;
	
	// Dibujo compuesto por varias imagenes que se ubican y organizan en el mismo Group (body)
	public Group body = new Group();
	private Animation animationWalkRight;
	private Animation animationWalkLeft;
	
	private Image imgWalk;
    
	// X, Y son relativos al body.
	public Image imgArmForWeaponBack;
	public Image imgArmForWeaponBackUp;
	public Image imgBody;
	public Image imgArmLeft;
	public Image imgHead;
	public Image imgArmForWeaponFront;
	public Image imgArmForWeaponFrontUp;

	public Tito(GameEngine game, float health) {
		
		super(game,SPEED,SPEEDTOINCREASE,TIMETOINCREASETHESPEED,0);
		
		body.setName("Body");
		
		// At 0.025 s per frame the walk cycle loops quickly, with looping requested in act.
		animationWalkRight = new Animation(0.025f, Assets.imgTitoAnimationWalkRight);
		animationWalkLeft = new Animation(0.025f, Assets.imgTitoAnimationWalkLeft);
		
		imgWalk = new Image("",Assets.imgTitoAnimationWalkRight[0]);
		body.addActor(imgWalk);
		
		imgArmForWeaponBack = new Image("",Assets.imgTitoArmForWeapon);
		body.addActor(imgArmForWeaponBack);
		
		imgArmForWeaponBackUp = new Image("",Assets.imgTitoArmForWeaponUp);
		body.addActor(imgArmForWeaponBackUp);
		
		imgBody = new Image("titoBody",Assets.imgTitoBody);
		body.addActor(imgBody);
		
		imgArmLeft = new Image("titoArmLeft",Assets.imgTitoArm);
		body.addActor(imgArmLeft);
		
		imgHead = new Image("titoHead",Assets.imgTitoHead);
		// The region is set explicitly because Hit and act swap imgHead.region between the pain
		// head and the normal head.
		imgHead.region = Assets.imgTitoHead;
		body.addActor(imgHead);
		
		imgArmForWeaponFront = new Image("",Assets.imgTitoArmForWeapon);
		body.addActor(imgArmForWeaponFront);
		
		imgArmForWeaponFrontUp = new Image("",Assets.imgTitoArmForWeaponUp);
		body.addActor(imgArmForWeaponFrontUp);
		
		// Passing false lays out the parts for facing right without flipping any region.
		drawRight(false);
		
		addActor(body);
		
		this.direction = DIRECTIONS.RIGHT;
		drawRight(false);
		
		// The head rocks to 2.6 degrees and back over 500 ms and the torso over 600 ms, so the two
		// sways drift out of phase; both repeat endlessly on the inherited tweenManager.
		Timeline.createSequence()
		.push(Tween.to(imgHead, ActorAccessor.ROTATION, 500)
				.ease(Quad.INOUT).target(2.6f,0).delay(0))
		.repeatYoyo(-1, 0).start(tweenManager);
		
		Timeline.createSequence()
		.push(Tween.to(imgBody, ActorAccessor.ROTATION, 600)
				.ease(Quad.INOUT).target(2.6f,0).delay(0))
		.repeatYoyo(-1, 0).start(tweenManager);
		
		// The bounds are fixed values rather than taken from the images; getRectangle adjusts them
		// further.
		setWidth(130);
		setHeight(150);
		
		imgArmForWeaponBack.setVisible(false);
		imgArmForWeaponFront.setVisible(false);
		
		imgArmForWeaponBackUp.setVisible(false);
		imgArmForWeaponFrontUp.setVisible(false);
	}

	public void SetWeapon(BaseWeapon weapon) {
		
		// Sets up the drawing of the new weapon, which must not be null, and aligns it with where
		// Tito looks. A flip is forced only when the weapon's own direction differs from
		// directionLooking.
		boolean force = true;
		
		if(this.weapon != null) {
			this.weapon.RestoreDraw();
			this.removeActor(this.weapon);
		}
		
		this.weapon = weapon;
		this.weapon.ConfigInitDraw();
		
		if(directionLooking == DIRECTIONS.RIGHT) {
			this.weapon.drawRight(this.weapon.direction == DIRECTIONS.RIGHT ? false : force);
		} else if(directionLooking == DIRECTIONS.LEFT){
			this.weapon.drawLeft(this.weapon.direction == DIRECTIONS.LEFT ? false : force);
		}
    }
	
	@Override
	public void act(float delta) {
		// X is captured before super.act so the left-edge check below can undo this frame's
		// movement.
		float x = this.getX();
		super.act(delta);
		
		// Hit starts this timer; after 0.5 s of accumulated delta the normal head region comes
		// back.
		if(headPainEnabled) {
			timeAcumShowHeadPain += delta;
			if(timeAcumShowHeadPain >= timeToShowHeadPain) {
				headPainEnabled = false;
				timeAcumShowHeadPain = 0.0f;
				imgHead.region = Assets.imgTitoHead;
			}
		}
		
		if(weapon != null) {
			weapon.act(delta);
		}
		
		// For example, from x 82 a step to 77 is reverted to 82, so Tito cannot go further left
		// than this.
		if(getX() <= 80) {
			this.setX(x);
		}
		
		// Passing 50 px beyond the stage width completes the level: the level number rises, the
		// game is saved, progress shows the zombie count and the screen switches.
		if(getX() + getWidth() >= Config.stageWidth + 50) {
			gameEngine.view.game.level++;
			gameEngine.view.game.loading.SaveGame();
			gameEngine.view.game.progress.ShowProgressLastGame(gameEngine.zombiesKilled);
			gameEngine.view.game.setActualScreen(MainClass.Screens.PROGRESS);
		}
		
		// When stopped, the frame is left as is; Move has already set the standing frame.
		if(this.direction != DIRECTIONS.WITH_OUT_DIRECTION) {
			animationWalkCount += delta;
			if(this.direction == DIRECTIONS.RIGHT) {
				Utils.LoadSpriteAndSetDimensions(imgWalk,animationWalkRight.getKeyFrame(animationWalkCount, true));
			} else if(this.direction == DIRECTIONS.LEFT) {
				Utils.LoadSpriteAndSetDimensions(imgWalk,animationWalkLeft.getKeyFrame(animationWalkCount, true));
			}
		}
	}
	
	/**
	 * Lo puedo mandar a mover en cualquier lado independientemente de hacia que direccion esta mirando
	 */
	@Override
	public void Move(DIRECTIONS direction) {
		
		// This is computed before directionLooking is updated. For example, looking RIGHT and
		// calling Move(LEFT) gives flip true, so drawLeft flips the regions.
		boolean flip = directionLooking != direction;
		
		if(direction != DIRECTIONS.WITH_OUT_DIRECTION) {
			if(directionLooking != direction) {
				directionLooking = direction;
			}
		}
		
		switch(direction) {
		
			case RIGHT: 
				drawRight(flip);
				super.Move(directionLooking);
			break;
			
			case LEFT: 
				drawLeft(flip);
				super.Move(directionLooking);
			break;
				
			// Stopping passes flip to the weapon, halts movement, rewinds the walk animation and
			// shows frame 0 for the current facing.
			default: 
				drawWithOutMove(flip);
				StopMove();
				animationWalkCount = 0;
				if(directionLooking == DIRECTIONS.RIGHT) {
					Utils.LoadSpriteAndSetDimensions(imgWalk,Assets.imgTitoAnimationWalkRight[0]);
				} else if(directionLooking == DIRECTIONS.LEFT) {
					Utils.LoadSpriteAndSetDimensions(imgWalk,Assets.imgTitoAnimationWalkLeft[0]);
				}
				 
			break;
		}
	}

	@Override
	public void drawWithOutMove(boolean forceDraw) {
		if(weapon != null) {
			weapon.drawWithOutMove(forceDraw);
		}
	}

	@Override
	public void drawLeft(boolean force) {
		
		if(force) {
			flipImages();
		}
		
		if(weapon != null) {
			weapon.drawLeft(force);
		}
		
		imgWalk.setX(-14);	
		
		// All positions are relative to body; facing left, the free arm moves to the torso's right
		// side and the head shifts 10 px left of it.
		imgArmLeft.setX(imgBody.getX() + imgBody.getWidth() - imgArmLeft.getWidth()/2 -10);
		
		imgHead.setX(imgBody.getX() - 10);
		
		// The front weapon arm is first placed at 45 so that both up-arm images copy x 45. It is
		// then moved to 25 at the end of the method.
		imgArmForWeaponFront.setX(45);
		imgArmForWeaponFront.setY(imgArmLeft.getY() + 13);
		
		imgArmForWeaponBack.setX(-20);
		imgArmForWeaponBack.setY(imgArmForWeaponFront.getY());
		
		imgArmForWeaponFrontUp.setX(imgArmForWeaponFront.getX());
		imgArmForWeaponFrontUp.setY(imgArmForWeaponFront.getY());
		
		imgArmForWeaponBackUp.setX(imgArmForWeaponFront.getX());
		imgArmForWeaponBackUp.setY(imgArmForWeaponFront.getY());
		
		imgArmForWeaponFront.setX(25);
		imgArmForWeaponFront.setY(imgArmLeft.getY() + 13);
	}

	@Override
	public void drawRight(boolean force) {
		
		if(force) {
			flipImages();
		}
		
		if(weapon != null) {
			weapon.drawRight(force);
		}	
		
		// Facing right, the torso is fixed 50 px up and every other part is derived from it, so
		// the torso must be placed first.
		imgBody.setY(50);
		
		imgWalk.setX(-5);
		
		imgArmLeft.setX(imgBody.getX() - imgArmLeft.getWidth() /2 + 10);
		imgArmLeft.setY(imgBody.getY() - imgArmLeft.getHeight() + (imgBody.getHeight()/1.2f));
		
		imgArmForWeaponFront.setX(imgArmLeft.getX() + 6);
		imgArmForWeaponFront.setY(imgArmLeft.getY() + 13);
		
		imgArmForWeaponBack.setX(40);
		imgArmForWeaponBack.setY(imgArmForWeaponFront.getY());
		
		imgArmForWeaponFrontUp.setX(imgArmForWeaponFront.getX());
		imgArmForWeaponFrontUp.setY(imgArmForWeaponFront.getY());
		
		imgArmForWeaponBackUp.setX(imgArmForWeaponFront.getX());
		imgArmForWeaponBackUp.setY(imgArmForWeaponFront.getY());
		
		imgHead.setY(imgBody.getY() + (imgBody.getHeight()/1.35f) - 5);
		imgHead.setX(imgArmLeft.getX() - 10);
	}

	@Override
	public void flipImages() {
		// The head flips the shared Assets regions, both normal and pain, instead of
		// imgHead.region, so whichever one act or Hit assigns already matches the facing; any
		// other image using those regions flips too.
		this.imgBody.region.flip(true, false);
		
		this.imgArmLeft.region.flip(true, false);

		this.imgArmForWeaponBack.region.flip(true, false);

		this.imgArmForWeaponFront.region.flip(true, false);

		Assets.imgTitoHead.flip(true, false);
		Assets.imgTitoHeadPain.flip(true, false);
	
	}

	@Override
	public void Reset() {
		
	}

	@Override
	public void Hit(float damage) {
		// While the pain head is showing, further hits skip the flag, sound and head swap, so one
		// hit shows the pain head for 0.5 s.
		super.Hit(damage);
		
		if(!headPainEnabled) {
			gameEngine.wasTouched = true;
			imgHead.region = Assets.imgTitoHeadPain;
			headPainEnabled = true;
			Assets.playSound(Assets.sndHurt);
		}
		// On death while facing left, the regions are flipped once more.
		if(death) {
			if(directionLooking == DIRECTIONS.LEFT) {
				this.flipImages();
			}
		}
	}
	
	
	/**
	 * Builds the weapon order from the engine on the first call. It then moves forward to the next
	 * weapon whose bulletsLeft is above 0, wrapping to index 0 without a bullet check. Every entry
	 * after index 0 is cast to FireWeapon. For example, from gun (1), a shotgun with 0 bullets and
	 * an m16 with 12 bullets, the m16 (3) is equipped. The loop ends because each pass either
	 * advances or wraps.
	 */
	public void SetWeapon() {
		
		boolean found = false;
		
		if(weaponsOrder == null) {
			weaponsOrder = new BaseWeapon[]{
					gameEngine.machete,
			    	gameEngine.gun,
					gameEngine.shotGun,
					gameEngine.m16,
					gameEngine.rifle,
					gameEngine.minigun};
		}
		
		// Next weapon with bullets left, wrapping around to the first one
		do {
			if(actualWeapon + 1 < weaponsOrder.length) {
				actualWeapon++;
				if(((FireWeapon)weaponsOrder[actualWeapon]).bulletsLeft > 0) {
					SetWeapon(weaponsOrder[actualWeapon]);
					found = true;
				}
			} else {
				SetWeapon(weaponsOrder[0]);
				actualWeapon = 0;
				found = true;
			}
		} while(!found);
		
		// The change-weapon button is updated with the box image of the weapon just equipped.
		gameEngine.view.controls.btnChangeWeapon.SetDownAndUp(weapon.imgBox);

	}
	
	@Override
	public void PullTrigger() {
		if(weapon != null) {
			weapon.PullTrigger();
		}
	}
	
	@Override
	public void ReleaseTrigger() {
		if(weapon != null) {
			weapon.ReleaseTrigger();
		}
	}
	
	@Override
	public Rectangle getRectangle() {
		// Facing right, the hit rectangle is moved 40 px left.
		Rectangle rectangle = super.getRectangle();
		
		if(directionLooking == DIRECTIONS.RIGHT) {
			rectangle.x -= 40;
		}
		
		return rectangle;
	}
}
