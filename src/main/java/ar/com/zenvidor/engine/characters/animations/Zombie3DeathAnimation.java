/*
 * Supplies the Zombie3 death frame sets from Assets and a per-frame duration to
 * ZombieDeathAnimationBase, which handles playback and the fade.
 */
package ar.com.zenvidor.engine.characters.animations;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.engine.Image;
import ar.com.zenvidor.engine.characters.BaseCharacter;

import aurelienribon.tweenengine.TweenManager;

public class Zombie3DeathAnimation extends ZombieDeathAnimationBase {
    /**
     * Seconds per frame, currently equal to Zombie2's; it is read only at construction time.
     */
    public static float ANIMATION_FRAME_DURATION = 0.035f;

    public Zombie3DeathAnimation(TweenManager tweenManager, Image imgGuyDie, BaseCharacter baseCharacter) {
        super(tweenManager, imgGuyDie, baseCharacter, Assets.imgZombie3DeathAnimationRight, Assets.imgZombie3DeathAnimationLeft, ANIMATION_FRAME_DURATION);
    }
}
