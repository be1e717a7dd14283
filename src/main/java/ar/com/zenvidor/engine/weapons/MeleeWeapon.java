/*
 * Abstract base for close-range weapons; it adds a per-swing hit limit and a hit counter to the
 * shared weapon state.
 */
package ar.com.zenvidor.engine.weapons;

import ar.com.zenvidor.engine.characters.Tito;
import ar.com.zenvidor.engine.game.GameEngine;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Sprite;

public abstract class MeleeWeapon extends BaseWeapon {
    public int howManyPeopleCanHit = 1;
    /**
     * The zombie bite subclasses reset this to 0 at each rest pose and when each bite ends.
     */
    public int peopleHited = 0;


    public MeleeWeapon(GameEngine gameEngine, float damage, Tito tito, Sound shoot, Sprite weaponSelected) {
        super(gameEngine, damage, tito, shoot, weaponSelected);
    }

}
