/*
 * Holds the game's tuning numbers as static fields and saves achievements, integer stats and the
 * music switch in one libGDX Preferences store. LoadConfig must run before any getter or setter,
 * because they all read the static preferences field. Each getter returns the stored value when
 * its key exists; otherwise it writes a default and flushes, so the first read of a key creates
 * it. The music choice is kept both in the store and in playMusic, and StopMusic and PlayMusic
 * update both along with the track.
 */
package ar.com.zenvidor;

import ar.com.zenvidor.engine.game.AchievementsController;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class Config {
	/**
	 * Null until LoadConfig runs, and every accessor below dereferences it.
	 */
	public static Preferences preferences;
	public static boolean playMusic;
	public static AchievementsController achievementsController;
	
	public static int screenWith = 855;
	public static int screenHeight = 480; 
	public static int stageWidth = 15000;
	public static float OneKilometerInPixels = 100000f;
	
	public static float CharactersBeginInY = 80;
	public static float SecondsToAllowCombo = 4f;
	public static float CarSpeed = 50;
	public static int CarZombiesToEnable = 30;

	public static float CrateHealth = 500;
	public static float TitoHealth = 1000;
	public static float NearDeathSituation = 100f;
	
	
	public static float MacheteDamage = 50;
	
	public static float Zombie1Health = 150;
	public static float Zombie1Damage = 5;
	public static float Zombie1SpeedBase = 0.5f;
	public static int Zombie1Money = 5;
	
	public static float Zombie2Health = 90;
	public static float Zombie2Damage = 5;
	public static float Zombie2SpeedBase = 1f;
	public static int Zombie2Money = 5;
	
	public static float Zombie3Health = 1000;
	public static float Zombie3Damage = 40;
	public static float Zombie3SpeedBase = 1.5f;
	public static int Zombie3Money = 20;
	
	public static float GunDamage = 100;
	public static float ShotGunDamage = 150;
	public static float RifleDamage = 150;
	public static float M16Damage = 33.5f;
	public static float MiniGunDamage = 33.5f;	
	
	/**
	 * Each constant's toString name is the Preferences key used by getAchievement and
	 * setAchievement, so renaming a constant orphans its saved value.
	 */
	public enum enumAchievementes {
		AchiUntouchable1,
		AchiUntouchable2,
		AchiUntouchable3,
		AchiScavenger1,
		AchiScavenger2,
		AchiComando1,
		AchiComando2,
		AchiComando3,
		AchiComboBreaker1,
		AchiComboBreaker2,
		AchiSnatcherSlayer,
		AchiRampage1,
		AchiRampage2,
		AchiRampage3,
		AchiCloutch,
		AchiMartyr1,
		AchiMartyr2;
	}
	
	/**
	 * Constant names also serve as the Preferences keys for getConfigInt and setConfigInt.
	 */
	public enum enumConfigInt {
		MaxZombiesKilled, 
		TotalZombiesKilled,
		TotalMoney,
		GunBullets,
		ShotGunBullets,
		M16Bullets,
		RifleBullets,
		MiniGunBullets,
		Healt,
		Level
	}
	
	/**
	 * Opens the named store, then caches the music flag; on a fresh store this also writes Music
	 * as true.
	 */
	public static void LoadConfig(String pref)
	{
		preferences = Gdx.app.getPreferences(pref);
		
		playMusic = getMusic();
	}
	
	public static boolean getAchievement(enumAchievementes achi)
	{
		boolean achieved = false;
		if (preferences.contains(achi.toString()))
		{						
			achieved = preferences.getBoolean(achi.toString());	
		}
		else
		{
			// A missing key is seeded with false so it exists afterwards, and the method still
			// returns false.
			setAchievement(achi,false);
		}		
		
		return achieved;
	}
	
	public static void setAchievement(enumAchievementes achi, boolean value)
	{		
		preferences.putBoolean(achi.toString(), value);
		// Flushes on every write, so each setter call saves to storage at once.
		preferences.flush();
	}	
	
	public static int getConfigInt(enumConfigInt configInt)
	{
		int result = 0;
		if (preferences.contains(configInt.toString()))
		{						
			result = preferences.getInteger(configInt.toString());	
		}
		else
		{
			// A missing stat is written as 0, which matches the value returned.
			setConfigInt(configInt, 0);
		}		
		
		return result;
	}
	
	public static void setConfigInt(enumConfigInt configInt, int value)
	{		
		preferences.putInteger(configInt.toString(), value);
		preferences.flush();
	}
	
	public static boolean getMusic()
	{
		// Music defaults to on for a new store.
		boolean musicE = true;
		if (preferences.contains("Music"))
		{
			musicE = preferences.getBoolean("Music");	
		}
		else
		{
			setMusic(true);
		}		
		
		return musicE;
	}
	
	public static void setMusic(boolean music)
	{		
		preferences.putBoolean("Music", music);
		preferences.flush();
	}
	
	public static void StopMusic()
	{
		Config.setMusic(false);
		Config.playMusic = false;
		Assets.mscGame.stop();
	}
	
	/**
	 * Saves the choice, updates the cached flag, then starts the shared track looping at half
	 * volume.
	 */
	public static void PlayMusic()
	{
		Config.setMusic(true);
		Config.playMusic = true;
		Assets.mscGame.setVolume(0.5f);
		Assets.mscGame.setLooping(true);
		Assets.mscGame.play();
	}
	
	
}
