/*
 * Rocks an actor back and forth around the rotation it had at construction, spanning rotate
 * degrees in total. StartAnimation turns the motion on or off, and act advances it by the frame
 * delta, turning back at each bound.
 */
package ar.com.zenvidor.engine.characters.actions;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class ActionRotate {

    private float rotate;
    private Actor actor;
    private float rotateOriginal;

    private float from;
    private boolean forward;
    private boolean started;

    private float takedTime;

    private float minRotate;
    private float maxRotate;

    public float speed;

    public ActionRotate(Actor actor, float rotate, float from, float speed, boolean forward) {
        this.rotate = rotate;

        // The bounds are centred on the current rotation: a rotation of 10 with rotate 20 gives 0
        // to 20.
        this.minRotate = actor.getRotation() - (rotate / 2);
        this.maxRotate = actor.getRotation() + (rotate / 2);

        this.actor = actor;

        this.rotateOriginal = this.actor.getRotation();

        this.from = from;
        this.forward = forward;
        this.started = false;
        this.speed = speed;
    }

    /**
     * This acts only on a change of state, so repeated calls with the same flag do nothing.
     * Starting jumps the actor to from, and stopping restores the original rotation.
     */
    public void StartAnimation(boolean start) {
        if(this.started != start)
        {
            if(start)
            {
                this.started = true;
                this.actor.setRotation(this.from);
            } else {
                this.started = false;
                this.actor.setRotation(this.rotateOriginal);
            }
        }
    }

    public void act(float delta) {
        if(this.started)
        {
            // The step scales with frame time: rotate 20, speed 1 and delta 0.016 give 0.32
            // degrees.
            float amountToRotate = this.rotate * delta * this.speed;

            if(this.forward ) {

                actor.setRotation(amountToRotate + actor.getRotation());

                // The direction flips only once a bound is reached or passed, so the rotation can
                // overshoot by up to one step.
                if(this.actor.getRotation() >= this.maxRotate)
                    this.forward = false;
            } else {
                actor.setRotation(this.actor.getRotation() - amountToRotate);
                if(this.actor.getRotation() <= this.minRotate)
                    this.forward = true;
            }


        }
    }
}
