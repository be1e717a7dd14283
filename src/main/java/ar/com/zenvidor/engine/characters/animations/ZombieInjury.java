/*
 * Shows a short injury flash on a zombie's head: while running, act puts the right- or left-facing
 * injury frame into the public image field, and the head Image stays tilted. Start tilts the head
 * and arms the flash, and act calls Stop after 0.15 seconds, which levels the head again.
 */
package ar.com.zenvidor.engine.characters.animations;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.engine.DIRECTIONS;
import ar.com.zenvidor.engine.Image;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class ZombieInjury {

    public static float ANIMATION_INJURY_FRAME_DURATION = 0.05f;
    /**
     * Three 0.05 s frame slots fit in 0.15 s, so the stop comes after the third slot whatever the
     * length of the asset arrays.
     */
    public static float ANIMATION_INJURY_DURATION = 0.15f;

    public TextureRegion image;

    public boolean started;

    private Animation animationInjuryRight = new Animation(ANIMATION_INJURY_FRAME_DURATION, Assets.imgZombieHeadInjuryRight);
    private Animation animationInjuryLeft = new Animation(ANIMATION_INJURY_FRAME_DURATION, Assets.imgZombieHeadInjuryLeft);

    private float animationInjuryTimer = 0;

    private Image imgHead;

    public ZombieInjury(Image imgHead) {
        this.imgHead = imgHead;
    }

    public void act(float deltaTime, DIRECTIONS direction) {

        if(started){
            animationInjuryTimer += deltaTime;

            if(direction == DIRECTIONS.RIGHT)
                image = animationInjuryRight.getKeyFrame(animationInjuryTimer, false);
            else if(direction == DIRECTIONS.LEFT)
                    image = animationInjuryLeft.getKeyFrame(animationInjuryTimer, false);

            if(animationInjuryTimer >= ANIMATION_INJURY_DURATION){
                this.Stop();
            }
        }
    }

    public void Start(DIRECTIONS direction) {
        if(!started){
            animationInjuryTimer = 0;
            this.started =true;

            // Tilts the head while the injury plays: 15 for RIGHT and -15 for any other direction,
            // including ones act draws no frame for.
            if(direction == DIRECTIONS.RIGHT)
                imgHead.setRotation(15);
            else
                imgHead.setRotation(-15);
        }
    }

    public void Stop(){
        started = false;

        // Restores the rotation set by Start, so every Start is undone by the matching Stop.
        imgHead.setRotation(0);
    }
}
