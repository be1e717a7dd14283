/*
 * Runs a one-shot, non-looping frame animation and exposes the current frame in the public image
 * field for another object to draw. Start arms it, act advances the timer and updates image, and
 * it stops itself once the timer reaches frame count times frame duration.
 */
package ar.com.zenvidor.engine.characters.animations;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class ZombieHeadExplodeBase {
    public float animationFrameDuration;

    protected Sprite[] imgZombieHeadExplode;
    public float animationDuration;

    public TextureRegion image;

    public boolean started;

    private Animation animation;

    private float animationTimer;

    public ZombieHeadExplodeBase(float animationFrameDuration, Sprite[] imgZombieHeadExplode) {
        this.animationFrameDuration = animationFrameDuration;
        this.imgZombieHeadExplode = imgZombieHeadExplode;

        this.animationDuration = animationFrameDuration * imgZombieHeadExplode.length;

        this.animation = new Animation(animationFrameDuration, this.imgZombieHeadExplode);
        animationTimer = 0;
    }

    public void act(float deltaTime) {
        if(started){
            animationTimer += deltaTime;

            // Without looping, getKeyFrame never wraps back to the first frame, so after stopping
            // image keeps the last one.
            image = animation.getKeyFrame(animationTimer, false);

            if(animationTimer >= this.animationDuration){
                this.Stop();
            }
        }
    }

    public void Start(){
        // Ignored while already running, so playback cannot restart midway.
        if(!started){
            animationTimer = 0;
            this.started =true;
        }
    }

    public void Stop(){
        started = false;
    }
}
