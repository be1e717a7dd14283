/*
 * Plays a one-shot death animation chosen by facing, then fades the character's image out and
 * reports completion. The owner calls Start once with a direction, then act every frame with the
 * elapsed time and the image to draw; act writes the current frame into that image and returns it.
 * When the timer passes the full length, playback stops, the character stops moving, a tween fades
 * the image, and the tween's callback fires events.OnFinish.
 */
package ar.com.zenvidor.engine.characters.animations;

import ar.com.zenvidor.engine.ActorAccessor;
import ar.com.zenvidor.engine.DIRECTIONS;
import ar.com.zenvidor.engine.Image;
import ar.com.zenvidor.engine.characters.BaseCharacter;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Quad;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class ZombieDeathAnimationBase {
    public interface Events {
        public void OnFinish();
    }

    private BaseCharacter baseCharacter;

    protected Sprite[] imgZombieDeathAnimationRight;
    protected Sprite[] imgZombieDeathAnimationLeft;
    protected float animationFrameDuration;
    protected float animationDuration;

    private Animation animationRight;
    private Animation animationLeft;
    private float animationTime;

    private TextureRegion textureRegion;

    public boolean started;

    private Timeline animationDisapear;

    private TweenManager tweenManager;

    public Events events;

    public ZombieDeathAnimationBase(TweenManager tweenManager, Image imgGuyDie, BaseCharacter baseCharacter, Sprite[] imgZombieDeathAnimationRight, Sprite[] imgZombieDeathAnimationLeft, float animationFrameDuration) {
        this.imgZombieDeathAnimationRight = imgZombieDeathAnimationRight;
        this.imgZombieDeathAnimationLeft = imgZombieDeathAnimationLeft;
        this.animationFrameDuration = animationFrameDuration;

        // Total length is frame count times frame duration, taken from the right-facing set: for
        // example, 10 frames at 0.035 s give 0.35 s, and the left set is timed by that same total.
        this.animationDuration = this.imgZombieDeathAnimationRight.length * animationFrameDuration;
        this.animationRight = new Animation(animationFrameDuration, this.imgZombieDeathAnimationRight);
        this.animationLeft = new Animation(animationFrameDuration, this.imgZombieDeathAnimationLeft);
        animationTime = 0;
        this.tweenManager = tweenManager;

        this.baseCharacter = baseCharacter;
    }

    public Image act(float deltaTime, DIRECTIONS direction, Image imgGuyDie) {
        // The frame chosen on the previous call is applied before this call's update, so the image
        // trails the timer by one call; textureRegion is kept after Stop, so the last frame stays
        // on the image while it fades.
        if(textureRegion != null)
            imgGuyDie.region = textureRegion;

        if(started){
            animationTime += deltaTime;

            // getKeyFrame without looping holds the last frame once the timer passes the end; a
            // direction other than RIGHT or LEFT keeps the previous frame.
            if (direction == DIRECTIONS.RIGHT)
                textureRegion = animationRight.getKeyFrame(animationTime, false);
            else if(direction == DIRECTIONS.LEFT)
                    textureRegion = animationLeft.getKeyFrame(animationTime, false);

            if(animationTime >= this.animationDuration){
                // Stopping first makes later act calls skip this block, so the fade tween and
                // OnFinish start only once.
                this.Stop();
                baseCharacter.StopMove();

                // Fades the image's opacity to 0 with a quadratic ease over 2500 tween-manager
                // time units; the callback runs when the tween completes and needs events to be
                // set by then.
                Tween.to(imgGuyDie, ActorAccessor.OPACITY, 2500).ease(Quad.INOUT).
                        target(0, 0).
                        delay(0).
                        start(tweenManager).setCallback(new TweenCallback() {
                    @Override
                    public void onEvent(int i, BaseTween<?> baseTween) {
                        events.OnFinish();
                    }
                });
            }
        }

        return imgGuyDie;
    }

    public void Start(DIRECTIONS direction){
        // A call while running is ignored; otherwise it resets the timer and preloads the first
        // frame for the facing so the next act shows it at once.
        if(!started){
            animationTime = 0;
            this.started =true;

            if(direction == DIRECTIONS.RIGHT)
                textureRegion = imgZombieDeathAnimationRight[0];
            else if(direction == DIRECTIONS.LEFT)
                    textureRegion = imgZombieDeathAnimationLeft[0];
        }
    }

    public void Stop(){
        started = false;
    }

}
