/*
 * A zombie that chases Tito along x, bites him when a strip in front of it overlaps his rectangle,
 * and advances walk, injury, head-explosion, blood and death animations from act each frame. Limb
 * and body images live in a child group named Body, which Reset attaches and a lethal Hit removes.
 * Subclasses supply the death animation, head explosion, melee weapon and left and right drawing,
 * while Hit handles damage, money, sounds and the kill count.
 */
package ar.com.zenvidor.engine.characters;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.Config;
import ar.com.zenvidor.engine.DIRECTIONS;
import ar.com.zenvidor.engine.Image;
import ar.com.zenvidor.engine.Rnd;
import ar.com.zenvidor.engine.characters.actions.AnimationWalk;
import ar.com.zenvidor.engine.characters.animations.ZombieDeathAnimationBase;
import ar.com.zenvidor.engine.characters.animations.ZombieHeadExplodeBase;
import ar.com.zenvidor.engine.characters.animations.ZombieInjury;
import ar.com.zenvidor.engine.characters.objects.BloodFloorManager;
import ar.com.zenvidor.engine.game.GameEngine;
import ar.com.zenvidor.engine.weapons.MeleeWeapon;

import aurelienribon.tweenengine.Timeline;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Group;

public abstract class BaseZombie extends BaseCharacter{

	protected Image imgDeath;
	/**
	 * Applied after a lethal hit; with BaseObject's movement, a negative speed makes the corpse
	 * slide backward, away from where it faces.
	 */
	protected float speedWhenDeath = -5f;
	/**
	 * The last real facing. Move never stores WITH_OUT_DIRECTION here, so this value keeps
	 * choosing the blood frames, bite strip and drawing while the zombie stands still.
	 */
	public DIRECTIONS directionLooking = DIRECTIONS.RIGHT;

	public Group body;

	protected MeleeWeapon baseWeapon;

	protected Image imgBloodBite;

	protected Animation bloodAnimationRight;
	protected Animation bloodAnimationLeft;
	protected float bloodAnimationTimer;
	
	public Image imgLegRight, imgLegLeft, imgArmRight, imgBody, imgHead, imgArmLeft;
	
	protected AnimationWalk animationWalk;
	
	protected Image imgHeadExplode;
	protected ZombieHeadExplodeBase animationHeadExplode;
	
	protected Image imgInjury;
	
	protected Timeline animationArmsWalk;

	protected ZombieDeathAnimationBase animationDeath;
	protected ZombieInjury animationInjury;

	public int money;
	
	public BaseZombie(GameEngine engine, float health, Sprite leg, Sprite arm, Sprite body, float speed, int money) {
		super(engine, speed, 0, 0, health);
		
		this.money = money;
		
		this.body = new Group();
		this.body.setName("Body");
		
		imgBloodBite = new Image(Assets.imgZombieBiteBloodRight[0]);
		imgBloodBite.setName("bloodBite");
		addActor(imgBloodBite);
		
		bloodAnimationRight = new Animation(0.100f, Assets.imgZombieBiteBloodRight);
		bloodAnimationLeft = new Animation(0.100f, Assets.imgZombieBiteBloodLeft);
		bloodAnimationTimer = 0;
		
		imgLegRight = new Image(leg);
		imgLegRight.setName("zombie1LegRight");
		this.body.addActor(imgLegRight);
        
		imgLegLeft = new Image(leg);
		imgLegLeft.setName("zombie1LegLeft");
		this.body.addActor(imgLegLeft);
		
		imgArmRight = new Image(arm);
		imgArmRight.setName("zombie1ArmRight");
		this.body.addActor(imgArmRight);
		
        imgBody = new Image(body);
        imgBody.setName("zombie1Body");
        this.body.addActor(imgBody);
        
        imgInjury = new Image(Assets.imgZombieHeadInjuryRight[0]);
        imgInjury.setName("Injury");
        this.addActor(imgInjury);
        
        imgHead = new Image(Assets.imgZombie1HeadsRight[0]);
        imgHead.setName("zombie1Head");
        this.body.addActor(imgHead);
        
        imgArmLeft = new Image(arm);
        imgArmLeft.setName("zombie1ArmLeft");
        this.body.addActor(imgArmLeft);
        
        //Initialize animations
        CreateAnimationDeath();
        
        animationWalk = new AnimationWalk(tweenManager, imgLegLeft, imgLegRight, this);
        animationWalk.angle = 30;
        animationWalk.timeMilis = 800;
        
        imgHeadExplode = new Image(Assets.imgZombieHeadExplode[0]);
        imgHeadExplode.setName("HeadExplode");
        imgHeadExplode.setY(80);
        addActor(imgHeadExplode);
        CreateAnimationZombieHeadExplode();
        
        direction = DIRECTIONS.RIGHT;
        drawRight(false);
        
        
        CreateMeleeWeapon();

        animationInjury = new ZombieInjury(imgHead);
        
        // Reset attaches the body group, so the zombie's own children draw in this order: blood
        // bite, injury, head explosion, body, then the death image added next.
        Reset();
        
        addActor(imgDeath);
	}

    @Override
    public void act(float delta) {

        // Position before this frame's movement, restored at the end if the step crossed a stage
        // edge.
        float lastX = getX();

        super.act(delta);

        // These animations advance every frame, even after death. Their images show only while
        // started, and the death image stays visible until Reset hides it.
        animationInjury.act(delta, directionLooking);
        if (animationInjury.started){
            imgInjury.region = animationInjury.image;
            imgInjury.setVisible(true);
        }
        else {
            imgInjury.setVisible(false);
        }

        animationHeadExplode.act(delta);
        if (animationHeadExplode.started){
            imgHeadExplode.region = animationHeadExplode.image;
            imgHeadExplode.setVisible(true);
        }
        else {
            imgHeadExplode.setVisible(false);
        }

        animationDeath.act(delta, directionLooking, imgDeath);
        if (animationDeath.started){
            imgDeath.setVisible(true);
        }

        //Si el zombie está muerto, no tiene porque evaluar ninguna acción más.
        if (!death){
            //Check to bite Tito
            boolean isbiting = CheckTitoToBite();
            // While biting, loop the blood frames for the current facing, hurt Tito only until the
            // weapon's hit counter reaches its limit, and stop walking while keeping the facing.
            if (isbiting) {
                imgBloodBite.setVisible(true);
                bloodAnimationTimer += delta;
                if (directionLooking == DIRECTIONS.RIGHT) {
                    imgBloodBite.region = bloodAnimationRight.getKeyFrame(bloodAnimationTimer, true);
                } else if (directionLooking == DIRECTIONS.LEFT) {
                    imgBloodBite.region = bloodAnimationLeft.getKeyFrame(bloodAnimationTimer, true);
                }
                if (baseWeapon.peopleHited < baseWeapon.howManyPeopleCanHit){
                    gameEngine.view.tito.Hit(baseWeapon.damage);
                    baseWeapon.peopleHited++;
                }
                Move(DIRECTIONS.WITH_OUT_DIRECTION);
            } else {
                imgBloodBite.setVisible(false);

                // Chases with a 3-pixel margin: if Tito is at x 100 and the zombie at 98, they
                // differ by 2, so the zombie turns left. Move is only called on a change, so the
                // walk animation isn't restarted every frame.
                if (gameEngine.view.tito.getX() - getX() > 3) {

                    if (direction != DIRECTIONS.RIGHT)
                        Move(DIRECTIONS.RIGHT);
                }
                else
                {
                    if (direction != DIRECTIONS.LEFT)
                        Move(DIRECTIONS.LEFT);
                }
            }

            //Weapon
            if (baseWeapon != null){
                // The trigger is pulled on every biting frame, and the weapon acts on every frame
                // while the zombie is alive.
                if (isbiting)
                    baseWeapon.PullTrigger();

                baseWeapon.act(delta);
            }

            // Undo this frame's step when it pushes past the right stage edge while moving right,
            // or to x 0 or below while moving left; this is skipped once the zombie is dead.
            if ((getX() + getWidth() >= Config.stageWidth && direction == DIRECTIONS.RIGHT) || (getX() <= 0 && direction == DIRECTIONS.LEFT))
                setX(lastX);
        }
    }

	/**
	 * Narrows the zombie's rectangle to a strip in its facing direction: facing right at x 100
	 * checks x 165 to 190, and facing left checks x 82 to 87; any other facing keeps the full
	 * rectangle.
	 */
	private boolean CheckTitoToBite() {
		Rectangle titoRectangle = gameEngine.view.tito.getRectangle();
		
		Rectangle myRec = getRectangle();
		
		if(directionLooking == DIRECTIONS.RIGHT){
			myRec.x = myRec.x + 65;
			myRec.width = 25;
		}
		else if(directionLooking == DIRECTIONS.LEFT){
			myRec.x = myRec.x - 18;
			myRec.width = 5;
		}
		
		return Intersector.overlaps(myRec, titoRectangle);
	}

	/**
	 * Compares against directionLooking rather than direction, so a turn redraws the mirrored side
	 * once. A stop request keeps the old facing and acts only if the zombie is moving, drawing it
	 * idle and halting the walk tween.
	 */
	@Override
	public void Move(DIRECTIONS direction) {
		boolean directionChanged = false;
		
		if(this.directionLooking != direction) directionChanged = true;
		
		if(direction != DIRECTIONS.WITH_OUT_DIRECTION && this.directionLooking != direction) this.directionLooking = direction;
		
		
        switch (direction) {
            case RIGHT:
                if (directionChanged) drawRight(true);
                super.Move(this.directionLooking);

                animationWalk.StartWalkAnimations(true);
                break;
            case LEFT:
                if (directionChanged) drawLeft(true);
                super.Move(this.directionLooking);

                animationWalk.StartWalkAnimations(true);
                break;
            default:
                if (isMoving) {
                    drawWithOutMove(directionChanged);
                    StopMove();

                    animationWalk.StartWalkAnimations(false);
                }
                break;
        }
	}
	
	@Override
	public void drawWithOutMove(boolean directionChanged) {
		if(directionLooking == DIRECTIONS.LEFT){
			drawLeft(false);
		}
		else if(directionLooking == DIRECTIONS.RIGHT){
			drawRight(false);
		}
		
		if(baseWeapon != null) baseWeapon.drawWithOutMove(directionChanged);
	}
	
	/**
	 * Mirrors only the leg and body regions; the arms and head are not flipped here.
	 */
	@Override
	public void flipImages() {
		imgLegRight.region.flip(true, false);
		imgLegLeft.region.flip(true, false);
		imgBody.region.flip(true, false);
	}

	/**
	 * Uses the zombie's own x and y, not BaseObject's summed parent positions. Height is stacked
	 * from head, leg and body, and width is body plus left arm.
	 */
	@Override
	public Rectangle getRectangle() {
		Rectangle rec = new Rectangle();
		rec.x = getX();
		rec.y = getY();
		rec.height = imgHead.getHeight() + imgLegLeft.getHeight() + imgBody.getHeight();
		rec.width = imgBody.getWidth() + imgArmLeft.getWidth();

		return rec;
	}
	
	/**
	 * Moves the zombie to x -100 alive, hides the death image, reattaches the body group and makes
	 * the death image fully opaque again.
	 */
	@Override
	public void Reset() {
		super.Reset();
		
		imgDeath.setVisible(false);
		addActor(body);
		
		imgDeath.getColor().a = 1;
	}
	
	/**
	 * Damage after death is ignored. Every hit pauses movement for 0.15 s, splashes floor blood
	 * and starts the injury animation; onDie is not fired here but from CallDie.
	 */
	@Override
	public void Hit(float damage) {
		
		if(!death){
			health -= damage;

			StopFor(0.15f);
			
			BloodFloorManager.getInstance().ShowBlood(false, directionLooking, getX(), getY());
			
			if(health <= 0){
				gameEngine.view.game.totalMoney += money;
				
				// GetInt(1, 2) picks one of the two death sounds with equal odds.
				switch (Rnd.GetInt(1, 2)) {
					case 1:
						Assets.playSound(Assets.sndZDeath1);
						break;
					case 2:
						Assets.playSound(Assets.sndZDeath2);
					default:
						break;
				}
	
				gameEngine.incrementZombiesKilled();
				
				death = true;
				
				BloodFloorManager.getInstance().ShowBlood(true, directionLooking, getX(), getY());
				
				// Move must come first: when direction differs, such as after stopping to bite, it
				// resets speed to the original, so setSpeed has to follow for the backward slide
				// to apply.
				Move(directionLooking);
				
				setSpeed(speedWhenDeath);
				
				animationHeadExplode.Start();

				imgBloodBite.setVisible(false);
				
				// Removing the body leaves only the images added directly to the zombie.
				removeActor(body);
                BeginAnimationDeath();
			}

            animationInjury.Start(directionLooking);
		}
	}
	
	/**
	 * Notifies the lifecycle listener; it is package-private, so only code in this package can
	 * call it.
	 */
	void CallDie(){
		if(lifeCycleEvents != null) lifeCycleEvents.onDie(this);
	}
	
	@Override
	public void PullTrigger() {
		if(baseWeapon != null) baseWeapon.PullTrigger();
	}

	@Override
	public void ReleaseTrigger() {
		if(baseWeapon != null) baseWeapon.ReleaseTrigger();
	}

    protected abstract void BeginAnimationDeath();
    protected abstract void CreateAnimationDeath();
    protected abstract void CreateAnimationZombieHeadExplode();
    protected abstract void CreateMeleeWeapon();
    public abstract void drawLeft(boolean directionChanged);
    public abstract void drawRight(boolean directionChanged);
}
