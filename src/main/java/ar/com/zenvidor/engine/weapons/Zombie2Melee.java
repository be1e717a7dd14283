/*
 * Gives the second zombie type its bite rest poses. Both arms sit at one shared point per side
 * with zero rotation. The head uses frame 0 of this type's head set and sits at height 50, and the
 * hit count is cleared.
 */
package ar.com.zenvidor.engine.weapons;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.engine.Image;
import ar.com.zenvidor.engine.characters.BaseZombie;
import ar.com.zenvidor.engine.game.GameEngine;

public class Zombie2Melee extends ZombieMeleeBase {

    public Zombie2Melee(Image imgArmLeft, Image imgArmRight, Image imgHead, GameEngine gameEngine, float damage, BaseZombie zombie) {
        super(imgArmLeft, imgArmRight, imgHead, gameEngine, damage, zombie, Assets.imgZombie2HeadsRight, Assets.imgZombie2HeadsLeft);
    }

    /**
     * This runs at construction, on a flip to the right, and when each right-facing bite starts or
     * ends.
     */
    public void InitWeaponRight() {
        imgArmLeft.setX(10);
        imgArmLeft.setY(45);
        imgArmLeft.setRotation(0);

        imgArmRight.setX(10);
        imgArmRight.setY(45);
        imgArmRight.setRotation(0);

        imgHead.setY(50);
        imgHead.setX(-20);
        imgHead.region = imgZombieHeadsRight[0];

        peopleHited = 0;
    }

    public void InitWeaponLeft() {
        imgArmLeft.setX(-40);
        imgArmLeft.setY(43);
        imgArmLeft.setRotation(0);

        imgArmRight.setX(-40);
        imgArmRight.setY(43);
        imgArmRight.setRotation(0);

        imgHead.setY(50);
        // On the left side the head sits at x -5, while the first and third types use x 10.
        imgHead.setX(-5);
        imgHead.region = imgZombieHeadsLeft[0];

        peopleHited = 0;
    }


}
