package ar.com.zenvidor.engine.game;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.Config;
import ar.com.zenvidor.Config.enumAchievementes;
import ar.com.zenvidor.engine.ActorAccessor;
import ar.com.zenvidor.engine.DIRECTIONS;
import ar.com.zenvidor.engine.Rnd;
import ar.com.zenvidor.engine.characters.BaseCharacter;
import ar.com.zenvidor.engine.characters.BaseObject;
import ar.com.zenvidor.engine.characters.BaseZombie;
import ar.com.zenvidor.engine.characters.objects.BloodFloorManager;
import ar.com.zenvidor.engine.game.pools.BasePool;
import ar.com.zenvidor.engine.game.pools.BulletPool;
import ar.com.zenvidor.engine.game.pools.CratePool;
import ar.com.zenvidor.engine.game.pools.Zombie1Pool;
import ar.com.zenvidor.engine.game.pools.Zombie2Pool;
import ar.com.zenvidor.engine.game.pools.Zombie3Pool;
import ar.com.zenvidor.engine.weapons.Gun;
import ar.com.zenvidor.engine.weapons.M16;
import ar.com.zenvidor.engine.weapons.Machete;
import ar.com.zenvidor.engine.weapons.MiniGun;
import ar.com.zenvidor.engine.weapons.Rifle;
import ar.com.zenvidor.engine.weapons.ShotGun;
import ar.com.zenvidor.screens.Game;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

import java.util.Iterator;

/**
 * Drives one round: zombie spawning, crate drops, combo tracking and achievement checks, all
 * advanced from act() and frozen while isInPause is set.
 */
public class GameEngine
{
	/** -- * -- different items for crates -- * -- */
	enum enumCrates
	{
		HEALTH, GUN, SHOTGUN, RIFLE, M16, MINIGUN,
	}

	/**
	 * Seconds gathered toward the next crate drop. timeToDropCrate is overwritten every frame by
	 * the level switch in act(), so the 5 here only holds before the first act().
	 */
	float timeAcumCrate = 0;
	float timeToDropCrate = 5;

	// screen view
	public Game view;

	// -- game is in pause
	public boolean isInPause;

	// -- pools
	public Zombie1Pool zombie1Pool;
	public Zombie2Pool zombie2Pool;
	public Zombie3Pool zombie3Pool;
	public BulletPool bulletPool;
	public CratePool cratePool;

	// -- weapons
	public Machete machete;
	public Gun gun;
	public ShotGun shotGun;
	public Rifle rifle;
	public M16 m16;
	public MiniGun minigun;

	// -- Variables to track vars.
	public boolean wasTouched;
	public int countCrates;
	public int countZombiesKilledWithMachete;
	public int countSnatcherKilled;
	public int countZombiesKilledInNearDeathSituation;
	public boolean recoverFromNearDeathSituation;

	boolean right = false;

	// -- tiempo entre cada creacion de zombies
	float secondsToCreate = 4;

	// -- timer para acumular el tiempo
	float secondsToCreateAcum = 0;

	// -- tiempo para chequear cuando detener el periodo de calma y tiempo para acabarlo o chequear con el "acum"
	float timeToRock = 20;
	/**
	 * Calm and action phases share one accumulator. Action starts at 20 s and ends at 60 s, so it
	 * lasts 40 s. The accumulator resets only when action ends.
	 */
	float timeToRockEnd = 60;
	float timeToRockAcum = 0;
	boolean isRocking = false;

	/* -- * -- combo kills */
	public int comboKillsCount;
	public boolean isInCombo;

	/** -- timers */
	private float timeLastKill;
	private float totalTime;

	public int zombiesKilled;

	public int countToShowCar;

	public TweenManager tweenManager;

	public int getZombiesKilled()
	{
		return zombiesKilled;
	}

	/**
	 * The fire weapons are shared objects owned by view.game, so each is rebound to this engine
	 * and the current tito. The machete is created fresh.
	 */
	public GameEngine(Game view)
	{
		wasTouched = false;
		countCrates = 0;
		countZombiesKilledWithMachete = 0;
		countSnatcherKilled = 0;
		countZombiesKilledInNearDeathSituation = 0;
		recoverFromNearDeathSituation = false;
		this.view = view;
		isInPause = false;
		zombie1Pool = new Zombie1Pool(this);
		zombie2Pool = new Zombie2Pool(this);
		zombie3Pool = new Zombie3Pool(this);
		bulletPool = new BulletPool(this);
		cratePool = new CratePool(this);
		machete = new Machete(this, view.tito);
		gun = view.game.gun;
		gun.gameEngine = this;
		gun.tito = view.tito;
		shotGun = view.game.shotGun;
		shotGun.gameEngine = this;
		shotGun.tito = view.tito;
		rifle = view.game.rifle;
		rifle.gameEngine = this;
		rifle.tito = view.tito;
		m16 = view.game.m16;
		m16.gameEngine = this;
		m16.tito = view.tito;
		minigun = view.game.minigun;
		minigun.gameEngine = this;
		minigun.tito = view.tito;
		BloodFloorManager.getInstance().pool.game = this;

		// The Actor accessor is registered before any tween on an actor can run.
		Tween.registerAccessor(Actor.class, new ActorAccessor());
		tweenManager = new TweenManager();
	}

	public void CallCar()
	{
		// Restarting the count means the car button comes back only after another
		// Config.CarZombiesToEnable kills.
		countToShowCar = 0;
		view.stage.addActor(view.car);
		view.car.setSpeed(Config.CarSpeed);
		// The car enters one screen width left of the camera centre and drives right.
		view.car.setX(view.cam.position.x - Config.screenWith);
		view.car.Move(DIRECTIONS.RIGHT);
		view.controls.EnableBtnCar(false);
		Assets.playSound(Assets.sndCar);
	}

	/** -- incrementZombiesKilled counter */
	public void incrementZombiesKilled()
	{
		zombiesKilled++;

		countToShowCar++;

		if (countToShowCar >= Config.CarZombiesToEnable)
		{
			countToShowCar = 0;
			view.controls.EnableBtnCar(true);
		}

		/** -- * -- combo kills -- * -- */
		timeLastKill = totalTime;
		if (isInCombo)
			comboKillsCount++;
		else
			comboKillsCount = 1;

		if (view.tito.weapon instanceof Machete)
		{
			countZombiesKilledWithMachete++;
		}

		if (view.tito.health <= Config.NearDeathSituation)
		{
			countZombiesKilledInNearDeathSituation++;
		}
		else
		{
			// Any kill above the threshold clears this count, so it tracks consecutive low-health
			// kills.
			countZombiesKilledInNearDeathSituation = 0;
		}
	}

	/**
	 * This is time elapsed since the last kill, not time left. It grows from 0 toward
	 * Config.SecondsToAllowCombo.
	 */
	public float timeRemainingCombo()
	{
		return totalTime - timeLastKill;
	}

	public void act(float delta)
	{
		/** -- if the game is in pause the game engine must not work -- */
		if (isInPause)
			return;

		// The cast hands the tween manager whole milliseconds. A delta of 0.0167 s becomes 16.
		tweenManager.update((int) (delta * 1000));

		/** -- * -- combo kills -- * -- */
		totalTime += delta;
		// timeLastKill > 0 keeps the combo off before the first kill.
		isInCombo = (totalTime - timeLastKill <= Config.SecondsToAllowCombo && timeLastKill > 0);

		secondsToCreateAcum += delta;

		/** -- alternamos entre periodos de calma y de accion -- */
		timeToRockAcum += delta;
		if (!isRocking)
		{
			if (timeToRockAcum >= timeToRock)
			{
				// Each phase switch restarts the spawn timer.
				secondsToCreateAcum = 0;
				isRocking = true;
			}
		}
		else
		{
			if (timeToRockAcum >= timeToRockEnd)
			{
				secondsToCreateAcum = 0;
				isRocking = false;
				timeToRockAcum = 0;
			}
		}

		// Spawn and crate intervals are chosen by level. Both phase branches set the same values.
		switch (view.game.level)
		{
			case 1:
			case 2:
			case 3:
				if (isRocking)
				{
					secondsToCreate = 1;
					timeToDropCrate = 15;
				}
				else
				{
					secondsToCreate = 1;
					timeToDropCrate = 15;
				}
				break;
			case 4:
			case 5:
				if (isRocking)
				{
					secondsToCreate = 0.8f;
					timeToDropCrate = 10;
				}
				else
				{
					secondsToCreate = 0.8f;
					timeToDropCrate = 10;
				}
				break;
			case 6:
				if (isRocking)
				{
					secondsToCreate = 0.8f;
					timeToDropCrate = 8;
				}
				else
				{
					secondsToCreate = 0.8f;
					timeToDropCrate = 8;
				}
				break;

			// Covers level 7 and up, and also 0 or negative levels.
			default:
				if (isRocking)
					secondsToCreate = 0.5f;
				else
					secondsToCreate = 0.5f;

				timeToDropCrate = 10;
		}

		/** -- pasamos la barra de vida -- */
		view.game.health = (int) view.tito.health;

		// Spawning runs first, then crates, then achievements, which read the counters updated by
		// kills.
		CreateZombie(delta);
		CreateCrates(delta);
		CheckAchievements();
	}

	/**
	 * When a drop is due, a health crate may fall. One weapon crate always falls.
	 */
	private void CreateCrates(float delta)
	{
		timeAcumCrate += delta;
		if (timeAcumCrate >= timeToDropCrate)
		{
			timeAcumCrate = 0;
			int probabilityHealt = 10;
			// -- seteamos los chances dependindo de la salud
			if (view.tito.health <= 50)
				probabilityHealt = 3;
			else if (view.tito.health <= Config.TitoHealth)
				probabilityHealt = 5;

			// A smaller probabilityHealt makes a health crate more likely, so low health raises
			// the chance.
			if (Rnd.GetInt(1, probabilityHealt) == 1)
			{
				/** -- drop health -- */
				float xPosition = Rnd.GetFloat(view.bordeIzquierdaLimite, view.bordeDerechaLimite);

				Crate crt = (Crate) cratePool.obtain();
				crt.DropCrate(xPosition, true, Config.CrateHealth, null, Assets.imgCrateHealt, Assets.sndHealthPickUp,
						enumCrates.HEALTH);
			}

			// -- creo aleatoriamente una caja
			float xPosition = Rnd.GetFloat(view.bordeIzquierdaLimite, view.bordeDerechaLimite);

			// -- number of crates in level depends on the level
			int randomNumberOfCrate = 5;
			// Levels 1–2 pick only gun or shotgun. Levels 3–4 add rifle and M16. Every other level
			// adds the minigun.
			if (view.game.level > 0 && view.game.level <= 2)
				randomNumberOfCrate = 2;
			else if (view.game.level >= 3 && view.game.level <= 4)
				randomNumberOfCrate = 4;

			// -- select one crate
			switch (Rnd.GetInt(1, randomNumberOfCrate))
			{
				case 1:
					((Crate) cratePool.obtain()).DropCrate(xPosition,
							false, 0, gun, Assets.imgCrateGun, Assets.sndPistol, enumCrates.GUN);
					break;
				case 2:
					((Crate) cratePool.obtain()).DropCrate(xPosition, false, 0, shotGun, Assets.imgCrateShotGun,
							Assets.sndShootGun, enumCrates.SHOTGUN);
					break;
				case 3:
					((Crate) cratePool.obtain()).DropCrate(xPosition, false, 0, rifle, Assets.imgCrateRifle,
							Assets.sndSniperGun, enumCrates.RIFLE);
					break;
				case 4:
					((Crate) cratePool.obtain()).DropCrate(xPosition, false, 0, m16, Assets.imgCrateM16,
							Assets.sndAssaultRifle, enumCrates.M16);
					break;
				case 5:
					((Crate) cratePool.obtain()).DropCrate(xPosition, false, 0, minigun, Assets.imgCrateMiniGun,
							Assets.sndMiniGun, enumCrates.MINIGUN);
					break;
			}
		}
	}
	
	/**
	 * This runs every frame. Unlock only acts the first time a condition holds.
	 */
	private void CheckAchievements()
	{
		Unlock(enumAchievementes.AchiUntouchable1, !wasTouched && zombiesKilled >= 100);
		Unlock(enumAchievementes.AchiUntouchable2, !wasTouched && zombiesKilled >= 250);
		Unlock(enumAchievementes.AchiUntouchable3, !wasTouched && zombiesKilled >= 500);
		Unlock(enumAchievementes.AchiScavenger1, countCrates >= 50);
		Unlock(enumAchievementes.AchiScavenger2, countCrates >= 100);
		Unlock(enumAchievementes.AchiComando1, countZombiesKilledWithMachete >= 100);
		Unlock(enumAchievementes.AchiComando2, countZombiesKilledWithMachete >= 300);
		Unlock(enumAchievementes.AchiComando3, countZombiesKilledWithMachete >= 500);
		Unlock(enumAchievementes.AchiComboBreaker1, comboKillsCount >= 200);
		Unlock(enumAchievementes.AchiComboBreaker2, comboKillsCount >= 400);
		Unlock(enumAchievementes.AchiSnatcherSlayer, countSnatcherKilled >= 7);
		Unlock(enumAchievementes.AchiRampage1, zombiesKilled >= 1000);
		Unlock(enumAchievementes.AchiRampage2, zombiesKilled >= 2000);
		Unlock(enumAchievementes.AchiRampage3, zombiesKilled >= 3000);
		Unlock(enumAchievementes.AchiCloutch, recoverFromNearDeathSituation);
		Unlock(enumAchievementes.AchiMartyr1, countZombiesKilledInNearDeathSituation >= 50);
		Unlock(enumAchievementes.AchiMartyr2, countZombiesKilledInNearDeathSituation >= 200);
	}

	/** -- unlocks the achievement the first time it is reached, saves it and shows it -- */
	private void Unlock(enumAchievementes achievement, boolean reached)
	{
		// The stored flag in Config stops the window from showing again in later frames or rounds.
		if (reached && !Config.getAchievement(achievement))
		{
			Config.setAchievement(achievement, true);
			view.achieveUnlockedWindow.Show(achievement);
		}
	}
	
	private void CreateZombie(float delta)
	{
		// -- si pasa el tiempo entre aparicion, se chequea
		if (secondsToCreateAcum >= secondsToCreate)
		{
			// -- cantidad de zombies que van a aparecer
			int cant = 0;

			// -- selecciono la cantidad de zombies que tengo que crear
			int cantZombieToUse = 0;

			if ((view.game.level > 0 && view.game.level <= 3)) // -- true if is during wave 1, 2 or 3 (levels 1, 2 and 3)
				cantZombieToUse = 11;
			else if (view.game.level >= 4) // -- if it is in 4th wave
				cantZombieToUse = 12;

			// A count of 0 spawns nothing but still restarts the spawn timer below.
			cant = Rnd.GetInt(0, 2); // -- cantidad de zombies se agregan uno o dos

			// -- agregamos cierta cantidad de zombies
			for (int i = 0; i < cant; i++)
			{
				// -- determino el id del zombie que se va a crear
				int id = Rnd.GetInt(1, cantZombieToUse);

				// Ids 1–6 use pool 1, 7–11 pool 2, and anything higher pool 3. Only the 12-id
				// range of level 4+ reaches pool 3.
				BaseZombie zombie = null;
				// -- obtenemos cierto zombie del pull
				if (id > 0 && id <= 6)
					zombie = ((BaseZombie) zombie1Pool.obtain());
				else if (id >= 7 && id <= 11)
					zombie = ((BaseZombie) zombie2Pool.obtain());
				else
					zombie = ((BaseZombie) zombie3Pool.obtain());

				/**  -- * -- configuramos los atributos del zombie -- * -- */

				/** -- * -- positions -- * -- */
				zombie.setX(view.cam.position.x + Config.screenWith / 2 + 100 + i * 50); // -- el zombie lo dibujo en la pantalla
				// Speed is drawn between half and double the zombie's base speed.
				zombie.setSpeed(Rnd.GetFloat(zombie.speedOriginal / 2, zombie.speedOriginal * 2)); // -- seteo la velocidad 

				right = !right; // me cambio el lado

				// Zombies are placed 15 px below tito's y.
				zombie.setY(view.tito.getY() - 15);

				/** -- * -- add actor include the initialize() -- * -- */
				view.stage.addActor(zombie);// agrego el actor en el stage

				zombie.Move(DIRECTIONS.RIGHT);
			}
			secondsToCreateAcum = 0;
		}
	}

	/** ------- colisiones ------- */

	public Array GetPoolesOfEnemies(BaseObject obj)
	{
		// A new Array of the three zombie pools is built on each call. The argument does not
		// change the result.
		Array list = new Array();
		list.add(zombie1Pool);
		list.add(zombie2Pool);
		list.add(zombie3Pool);
		return list;
	}

	/**
	 * this functions check all intersection between returnActiveObjects and the
	 *  globalObject
	 */
	public int checkColition(BaseObject globalObject, float damage, int cantActual, int cantToColision)
	{
		// -- aqui voy a tener todas las listas de los enemigos -- //

		// -- cantidad actual de colisiones -- //
		if (cantActual < cantToColision)
		{
			// Dead enemies are skipped. Hits stop once cantActual reaches cantToColision.
			BasePool pool;

			Iterator iterator = GetPoolesOfEnemies(globalObject).iterator();

			/** -- para cada pool aka grupo de zombies -- */
			while (iterator.hasNext())
			{
				// -- obtenemos cada pool -- //
				pool = (BasePool) iterator.next();

				// -- por cada objeto activo de cada pul -- //
				for (Object enemy : pool.usedItems)
					// -- chequeo la colicion -- //
					if (!((BaseCharacter) enemy).death && Intersector.overlaps(((BaseObject) enemy).getRectangle(), globalObject.getRectangle()))
					{
						// -- solo los zombies reciben el golpe -- //
						if (enemy instanceof BaseZombie)
							((BaseZombie) enemy).Hit(damage);

						// Every overlap counts toward the cap, even one that is not a BaseZombie
						// and so takes no damage.
						cantActual++;

						// -- seteo las cantidad de disparos disponibles por disparo -- //
						if (cantActual >= cantToColision)
							return 0;
					}
			}
		}
		// Returns the hits still available. With a cap of 3 and two overlaps from 0, it returns 1.
		// It returns 0 when the cap is reached inside the loop.
		return (cantToColision - cantActual);
	}
	
	public void checkToPickUpCrate()
	{
		// Only crates that have landed (isDroped) can be picked up. Each pickup counts toward the
		// Scavenger achievements.
		for (Crate crate : (Array<Crate>) cratePool.usedItems)
		{
			if (crate.isDroped && Intersector.overlaps(crate.getRectangle(), view.tito.getRectangle()))
			{
				crate.LoadCrate();
				countCrates++;
			}
		}
	}
}
