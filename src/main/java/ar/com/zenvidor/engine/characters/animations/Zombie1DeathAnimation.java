/*
 * Supplies the Zombie1 death frame sets from Assets and a per-frame duration to
 * ZombieDeathAnimationBase, which does all the playing and fading.
 */
package ar.com.zenvidor.engine.characters.animations;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.engine.Image;
import ar.com.zenvidor.engine.characters.BaseCharacter;

import aurelienribon.tweenengine.TweenManager;

public class Zombie1DeathAnimation extends ZombieDeathAnimationBase {
    /**
     * Seconds per frame; it is read only when the constructor runs, so changing it affects only
     * animations built afterwards.
     */
    public static float ANIMATION_FRAME_DURATION = 0.0326f;

    public Zombie1DeathAnimation(TweenManager tweenManager, Image imgGuyDie, BaseCharacter baseCharacter) {
        super(tweenManager, imgGuyDie, baseCharacter, Assets.imgZombie1DeathAnimationRight, Assets.imgZombie1DeathAnimationLeft, ANIMATION_FRAME_DURATION);
    }
}
