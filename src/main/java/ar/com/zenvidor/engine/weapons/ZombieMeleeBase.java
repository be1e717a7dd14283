/*
 * Runs a zombie's bite as a melee weapon. Fire starts a one-shot 250 ms tween timeline that swings
 * both arm images toward the zombie's facing side. For as long as the bite runs, act steps a
 * private tween manager and cycles the head frames. The animationStarted flag links these steps:
 * it blocks overlapping bites, gates the head animation, and is cleared by the completion callback
 * or by a facing flip.
 */
package ar.com.zenvidor.engine.weapons;

import ar.com.zenvidor.engine.ActorAccessor;
import ar.com.zenvidor.engine.DIRECTIONS;
import ar.com.zenvidor.engine.Image;
import ar.com.zenvidor.engine.characters.BaseZombie;
import ar.com.zenvidor.engine.game.GameEngine;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Quad;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;

public abstract class ZombieMeleeBase extends MeleeWeapon {

    /**
     * This flag is set only after timeLineBite is assigned, so whenever it is true, that timeline
     * exists.
     */
    boolean animationStarted = false;
    protected Timeline timeLineBite;
    public Sprite[] imgZombieHeadsLeft, imgZombieHeadsRight;
    protected Image imgArmLeft, imgArmRight, imgHead;
    public BaseZombie zombie;
    public TweenManager tweenManager;
    protected Animation biteHeadAnimationRight, biteHeadAnimationLeft;
    /**
     * This timer is never reset, so the head frame at the start of a bite depends on total elapsed
     * time.
     */
    protected float biteHeadAnimationTimer;


    public ZombieMeleeBase(Image imgArmLeft, Image imgArmRight, Image imgHead, GameEngine gameEngine, float damage, BaseZombie zombie, Sprite[] imgZombieHeadsRight, Sprite[] imgZombieHeadsLeft) {
        // No owner, sound or selection sprite reaches the base weapon; the images and zombie
        // passed here take their place.
        super(gameEngine, damage, null, null, null);
        this.imgZombieHeadsLeft = imgZombieHeadsLeft;
        this.imgZombieHeadsRight = imgZombieHeadsRight;
        automatic = true;
        this.imgArmLeft = imgArmLeft;
        this.imgArmRight = imgArmRight;
        this.imgHead = imgHead;
        this.zombie = zombie;
        tweenManager = new TweenManager();
        biteHeadAnimationRight = new Animation(0.03f, imgZombieHeadsRight);
        biteHeadAnimationLeft = new Animation(0.03f, imgZombieHeadsLeft);
        biteHeadAnimationTimer = 0;

        // This call comes last because the subclass overrides read the images and head arrays
        // assigned above.
        InitWeaponRight();
    }

    @Override
    public void drawLeft(boolean flip) {
        // This does something only when facing changes: it stops any running bite, mirrors the
        // arms and applies the left rest pose.
        if (flip) {
            KillAnimation();
            flipImages();
            InitWeaponLeft();
        }
    }

    @Override
    public void drawRight(boolean flip) {
        if (flip) {
            KillAnimation();
            flipImages();
            InitWeaponRight();
        }
    }

    private void KillAnimation() {
        if (animationStarted) {
            timeLineBite.kill();
        }
        animationStarted = false;
    }

    @Override
    public void drawWithOutMove(boolean flip) {

    }

    /**
     * Each call mirrors the regions, so a second call undoes the first; it must run once per
     * facing change.
     */
    public void flipImages() {
        imgArmLeft.region.flip(true, false);
        imgArmRight.region.flip(true, false);
    }

    @Override
    public void Fire() {
        // This does nothing while a bite is running, because InitAnimation checks the flag.
        InitAnimation(zombie.directionLooking == DIRECTIONS.RIGHT);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        biteHeadAnimationTimer += delta;

        // Outside a bite the head keeps frame 0 from the rest pose, and a facing other than RIGHT
        // or LEFT leaves it as it is.
        if (animationStarted) {
            if (zombie.directionLooking == DIRECTIONS.RIGHT) {
                imgHead.region = biteHeadAnimationRight.getKeyFrame(biteHeadAnimationTimer, true);
            } else if (zombie.directionLooking == DIRECTIONS.LEFT) {
                imgHead.region = biteHeadAnimationLeft.getKeyFrame(biteHeadAnimationTimer, true);
            }
        }

        // The cast truncates: a delta of 0.0166 gives 16, so a 250 ms tween ends on the 16th such
        // frame.
        tweenManager.update((int) (delta * 1000));
    }

    public abstract void InitWeaponLeft();

    public abstract void InitWeaponRight();


    protected void InitAnimation(boolean toRight) {
        if (toRight) {
            if (!animationStarted) {
                InitWeaponRight();
                animationStarted = true;
                // Four 250 ms tweens run in parallel, turning the arms to -40 and -20 and moving
                // both to (0, 25); a repeat count of 0 plays them once.
                timeLineBite = Timeline.createSequence()
                        .beginParallel()
                        .push(Tween.to(imgArmLeft, ActorAccessor.ROTATION, 250).ease(Quad.INOUT).target(-40, 0f).delay(0f))
                        .push(Tween.to(imgArmLeft, ActorAccessor.POSITION_XY, 250).ease(Quad.INOUT).target(0, 25f).delay(0f))
                        .push(Tween.to(imgArmRight, ActorAccessor.ROTATION, 250).ease(Quad.INOUT).target(-20, 0f).delay(0f))
                        .push(Tween.to(imgArmRight, ActorAccessor.POSITION_XY, 250).ease(Quad.INOUT).target(0, 25f).delay(0f))
                        .end()
                        .repeat(0, 0f);
                // The tween engine fires this on completion by default, which restores the rest
                // pose and clears the hit count.
                timeLineBite.setCallback(new TweenCallback() {
                    @Override
                    public void onEvent(int type, BaseTween<?> source) {
                        animationStarted = false;
                        InitWeaponRight();
                        peopleHited = 0;
                    }
                });
                timeLineBite.start(tweenManager);
            }
        } else {
            if (!animationStarted) {
                InitWeaponLeft();
                animationStarted = true;
                // This mirrors the right-facing bite: the arms turn to 40 and 20 and move to (-15,
                // 28) and (-35, 28).
                timeLineBite = Timeline.createSequence()
                        .beginParallel()
                        .push(Tween.to(imgArmLeft, ActorAccessor.ROTATION, 250).ease(Quad.INOUT).target(40, 0f).delay(0f))
                        .push(Tween.to(imgArmLeft, ActorAccessor.POSITION_XY, 250).ease(Quad.INOUT).target(-15, 28f).delay(0f))
                        .push(Tween.to(imgArmRight, ActorAccessor.ROTATION, 250).ease(Quad.INOUT).target(20, 0f).delay(0f))
                        .push(Tween.to(imgArmRight, ActorAccessor.POSITION_XY, 250).ease(Quad.INOUT).target(-35, 28f).delay(0f))
                        .end()
                        .repeat(0, 0f);
                timeLineBite.setCallback(new TweenCallback() {
                    @Override
                    public void onEvent(int type, BaseTween<?> source) {
                        animationStarted = false;
                        InitWeaponLeft();
                        peopleHited = 0;
                    }
                });
                timeLineBite.start(tweenManager);
            }
        }
    }

    @Override
    public Rectangle getRectangle() {
        // Each call returns a new zero-size rectangle at the origin.
        return new Rectangle();
    }

    @Override
    public void ConfigInitDraw() {

    }

    @Override
    public void RestoreDraw() {

    }
}
