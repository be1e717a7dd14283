/*
 * Spawns blood splats on the stage through one shared, lazily created manager that takes
 * BloodFloor instances from a pool and gives each back once its fade has finished.
 */
package ar.com.zenvidor.engine.characters.objects;

import ar.com.zenvidor.engine.DIRECTIONS;
import ar.com.zenvidor.engine.Rnd;
import ar.com.zenvidor.engine.game.pools.BloodFloorPool;

public class BloodFloorManager {
    private static BloodFloorManager instance;

    public BloodFloorPool pool = new BloodFloorPool(null);

    public static BloodFloorManager getInstance(){
        if(instance == null)
            instance = new BloodFloorManager();

        return instance;
    }

    private BloodFloorManager(){

    }

    public BloodFloor ShowBlood(boolean big, DIRECTIONS direction, float x, float y){
        BloodFloor.BLOOD_TYPE type = null;

        if(!big){
            // Non-big blood gets SMALL when Rnd returns 0 and MEDIUM when it returns 1.
            int rndType = Rnd.GetInt(0, 1);

            switch (rndType){
                case 0:
                    type = BloodFloor.BLOOD_TYPE.SMALL;
                    break;
                case 1:
                    type = BloodFloor.BLOOD_TYPE.MEDIUM;
                    break;
            }
        }else{
            type = BloodFloor.BLOOD_TYPE.BIG_X_2;
        }

        BloodFloor blood = (BloodFloor) pool.obtain();
        // Each splat shows for 5 seconds before fading; a new listener is attached on every reuse
        // and frees the instance passed to onFinish.
        blood.Start(type, 5, direction, x, y);
        blood.events = new BloodFloor.Events() {
            @Override
            public void onFinish(BloodFloor bloodFloor) {
                pool.free(bloodFloor);
            }
        };

        // The stage comes from the pool's game reference.
        pool.game.view.stage.addActor(blood);

        return blood;
    }
}
