/*
 * Draws a pool-reusable blood splat on the floor as a scene2d Group holding two images. Start
 * places the group, picks one of three looks (one small or medium image at a random horizontal
 * offset, or a pair of large images) and starts a display timer. act counts that timer, then fades
 * the whole group out and reports through events.onFinish.
 */
package ar.com.zenvidor.engine.characters.objects;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.engine.ActorAccessor;
import ar.com.zenvidor.engine.DIRECTIONS;
import ar.com.zenvidor.engine.Image;
import ar.com.zenvidor.engine.Rnd;
import ar.com.zenvidor.engine.game.GameEngine;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Quad;

import com.badlogic.gdx.scenes.scene2d.Group;

public class BloodFloor extends Group {
    public enum BLOOD_TYPE {
        SMALL,
        MEDIUM,
        BIG_X_2
    }

    public interface Events {
        public void onFinish(BloodFloor bloodFloor);
    }

    private GameEngine game;
    private Image imgBlood;
    private Image imgBlood2;
    private float secondsShowed;
    private float secondsToShow;
    private BLOOD_TYPE type;
    private boolean started;

    public Events events;

    public BloodFloor(GameEngine game) {
        this.game = game;

        // Both images are created once and kept for reuse; Start decides which are visible.
        imgBlood = new Image("BloodFloor", Assets.imgBloodFloor[0]);
        addActor(imgBlood);
        imgBlood.setVisible(false);

        imgBlood2 = new Image("BloodFloor2", Assets.imgBloodFloor[3]);
        addActor(imgBlood2);
        imgBlood2.setVisible(false);
    }

    public void Start(BLOOD_TYPE type, float secondsToShow, DIRECTIONS direction, float x, float y){
        secondsShowed = 0;
        started = true;

        this.type = type;

        this.secondsToShow = secondsToShow;

        setX(x);
        setY(y);

        // Resets the group's opacity, which an earlier fade left at 0, so a reused instance shows
        // again.
        getColor().a = 1;

        switch (this.type) {
            case SMALL:
                imgBlood.region = Assets.imgBloodFloor[0];
                imgBlood.setVisible(true);

                imgBlood2.setVisible(false);

                imgBlood.setX(Rnd.GetFloat(-10, 10));

                break;
            case MEDIUM:
                imgBlood.region = Assets.imgBloodFloor[1];
                imgBlood.setVisible(true);

                imgBlood2.setVisible(false);

                imgBlood.setX(Rnd.GetFloat(-20, 20));
                break;
            case BIG_X_2:
                imgBlood.region = Assets.imgBloodFloor[2];
                imgBlood2.region = Assets.imgBloodFloor[3];

                imgBlood.setVisible(true);
                imgBlood2.setVisible(true);

                // BIG_X_2 spreads the pair around a 100 offset: with xSpace 5 the first image sits
                // at -5 and the second at 105.
                float xSpace = Rnd.GetFloat(-20, 20);

                imgBlood.setX(-xSpace);
                imgBlood2.setX(xSpace + 100);
                break;
        }
    }

    public void Stop(){
        started = false;
    }

    @Override
    public void act(float deltaTime) {
        super.act(deltaTime);

        if(started){
            secondsShowed += deltaTime;

            // Once the display time is reached, the group fades to 0 over 1000 tween units on the
            // game's tween manager and then calls CallFinish; Stop comes first so the fade starts
            // only once.
            if(secondsShowed >= secondsToShow){
                Stop();
                Tween.to(this, ActorAccessor.OPACITY, 1000).ease(Quad.INOUT).
                        target(0, 0).
                        delay(0).start(game.tweenManager).setCallback(new TweenCallback() {
                    @Override
                    public void onEvent(int i, BaseTween<?> baseTween) {
                        CallFinish();
                    }
                });
            }
        }
    }

    /**
     * Requires events to be set before the fade ends; the manager's listener returns this instance
     * to its pool.
     */
    protected void CallFinish() {
        events.onFinish(this);
    }
}
