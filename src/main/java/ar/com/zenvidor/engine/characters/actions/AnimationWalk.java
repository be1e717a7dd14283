/*
 * Starts and stops a looping leg shuffle for a character by tweening its two leg images sideways
 * on a shared TweenManager. StartWalkAnimations(true) builds and starts one endless yoyo timeline
 * per leg, and StartWalkAnimations(false) kills them. A started flag makes repeated calls with the
 * same value do nothing.
 */
package ar.com.zenvidor.engine.characters.actions;

import ar.com.zenvidor.engine.ActorAccessor;
import ar.com.zenvidor.engine.DIRECTIONS;
import ar.com.zenvidor.engine.Image;
import ar.com.zenvidor.engine.characters.BaseCharacter;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Quad;

public class AnimationWalk {

    private TweenManager tweenManager;
    private Image imgLegLeft;
    private Image imgLegRight;
    public Timeline timeLineLegLeft;
    public Timeline timeLineLegRight;
    /**
     * This is true while both timelines exist and run. It guards against starting twice and
     * against killing timelines that were never built.
     */
    private boolean AnimationWalkStarted = false;

    /**
     * This is the half-cycle length for the left leg. The right leg uses timeMilis / 1.2, so 300
     * gives 250 ms and the legs drift out of step.
     */
    public int timeMilis = 300;
    public float angle = 35f;
    public BaseCharacter character;

    public AnimationWalk(TweenManager tweenManager, Image imgLegLeft, Image imgLegRight, BaseCharacter character) {
        this.character = character;
        this.tweenManager = tweenManager;
        this.imgLegLeft = imgLegLeft;
        this.imgLegRight = imgLegRight;
    }

    public void StartWalkAnimations(boolean start) {
        if (start && !AnimationWalkStarted) {

            // The targets are offsets from where the legs stand now. Facing left, a left leg at x
            // 22 heads to 17, and a right leg at 19 heads to 8.
            float targetLeft = imgLegLeft.getX() + (character.direction == DIRECTIONS.LEFT ? - 5 : 5);
            float targetRight = imgLegRight.getX() + (character.direction == DIRECTIONS.LEFT ? -11 : 11);


            // The rotation is zeroed first, so the rotation tween toward 0 keeps the leg upright
            // for the whole shuffle.
            imgLegLeft.setRotation(0f);

            timeLineLegLeft = Timeline.createSequence()
                    .beginParallel()
                    .push(Tween.to(imgLegLeft, ActorAccessor.ROTATION, timeMilis).ease(Quad.INOUT).target(0, 0).delay(0))
                    .push(Tween.to(imgLegLeft, ActorAccessor.POSITION_XY, timeMilis).ease(Quad.INOUT).target(targetLeft, 0).delay(0))
                    .end().repeatYoyo(-1, 0);

            imgLegRight.setRotation(0f);

            timeLineLegRight = Timeline.createSequence()
                    .beginParallel()
                    .push(Tween.to(imgLegRight, ActorAccessor.ROTATION, (int)(timeMilis/1.2)).ease(Quad.INOUT).target(0, 0).delay(0))
                    .push(Tween.to(imgLegRight, ActorAccessor.POSITION_XY, (int)(timeMilis/1.2)).ease(Quad.INOUT).target(targetRight, 0).delay(0))
                    .end().repeatYoyo(-1, 0);


            // Both timelines are built first and started together here, so both legs begin in the
            // same frame.
            timeLineLegLeft.start(tweenManager);
            timeLineLegRight.start(tweenManager);

            AnimationWalkStarted = true;


        } else {
            if (!start && AnimationWalkStarted) {

                // Stopping leaves the legs at whatever x the tweens had reached; only their
                // rotation is reset.
                timeLineLegLeft.kill();
                timeLineLegRight.kill();

                imgLegLeft.setRotation(0f);
                imgLegRight.setRotation(0f);

                AnimationWalkStarted = false;
            }
        }
    }
}
