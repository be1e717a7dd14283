/*
 * Configures ZombieHeadExplodeBase with the head-explosion frames from Assets at 0.05 seconds per
 * frame; the base class does the playing.
 */
package ar.com.zenvidor.engine.characters.animations;

import ar.com.zenvidor.Assets;

public class Zombie1HeadExplode extends ZombieHeadExplodeBase {
    public static float ANIMATION_FRAME_DURATION = 0.05f;

    public Zombie1HeadExplode() {
        super(ANIMATION_FRAME_DURATION, Assets.imgZombieHeadExplode);
    }
}
