/*
 * Serves as the libGDX application listener that switches among four screens and passes each frame
 * to whichever one is current. setActualScreen changes the current screen, creating Loading, Menu
 * and Progress on first use and a fresh Game on every entry. NextScreen moves from loading to menu
 * to progress to game, and BackScreen returns to the menu or asks the platform handler to exit.
 * The static instance exposes the object, and getPref loads Config the first time it is needed.
 */
package ar.com.zenvidor;

import ar.com.zenvidor.engine.IActivityHandler;
import ar.com.zenvidor.engine.weapons.Gun;
import ar.com.zenvidor.engine.weapons.M16;
import ar.com.zenvidor.engine.weapons.Machete;
import ar.com.zenvidor.engine.weapons.MiniGun;
import ar.com.zenvidor.engine.weapons.Rifle;
import ar.com.zenvidor.engine.weapons.ShotGun;
import ar.com.zenvidor.screens.Game;
import ar.com.zenvidor.screens.Loading;
import ar.com.zenvidor.screens.Menu;
import ar.com.zenvidor.screens.Progress;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class MainClass implements ApplicationListener {
	/**
	 * Set by the constructor, so it points at the most recently built MainClass.
	 */
	public static MainClass instance;
	
	public  int totalMoney = 10000;
	public  int health;
	public  int level = 1;
	
	public String preferencesFileName;
	public IActivityHandler activityHandler;
	public Gun gun;
	public Machete machete;
	public ShotGun shotGun;
	public M16 m16;
	public MiniGun minigun;
	public Rifle rifle;	
	
	//Screens other than the game are created only once
	public Loading loading;
	private Menu menu;
	public Progress progress;
	private Screens actualScreen;
	public Game game;
	
	public enum Screens {
		LOADING, MENU, PROGRESS, GAME
	}
	
	public MainClass(String preferencesFileName, IActivityHandler activityHandler)
	{
		this.preferencesFileName = preferencesFileName;
		this.activityHandler = activityHandler;
		MainClass.instance = this;
	}
	
	@Override
	public void create() {	
		// Starting on LOADING also builds the Loading screen, which render needs on the first
		// frame.
		setActualScreen(Screens.LOADING);
	}

	@Override
	public void dispose() {		
		Assets.dispose();
		if (game != null)
		{
			game.dispose();
		}		
	}

	@Override
	public void pause() {
		// Guarded because the loading screen exists only after the first switch to LOADING.
		if (loading != null)
		{
			loading.checkForTapJoyEarnings();
		}	
	}

	@Override
	public void render() {
		// actualScreen is null until create runs. The input processor is reassigned every frame,
		// so input always goes to the screen being drawn.
		switch (actualScreen) {
		case LOADING:
			Gdx.input.setInputProcessor(loading);
			loading.render();
			break;
		case MENU:
			Gdx.input.setInputProcessor(menu);
			menu.render();
			break;
		case PROGRESS:
			Gdx.input.setInputProcessor(progress);
			progress.render();
			break;
		case GAME:
			Gdx.input.setInputProcessor(game);
			game.render();
			break;
		default:
			break;
		}
	}

	@Override
	public void resize(int width, int height) {
		
	}

	@Override
	public void resume() {
		if (loading != null)
		{
			loading.checkForTapJoyEarnings();
		}
	}

	public Screens getActualScreen() {
		return actualScreen;
	}

	public void setActualScreen(Screens actualScreen) {
		// Saves through the loading screen before every switch once that screen exists, so each
		// transition stores progress.
		if (loading != null)
		{
			loading.SaveGame();
		}
		
		this.actualScreen = actualScreen;
		switch (actualScreen) {
		case LOADING:
			if (loading == null)
			{
				loading = new Loading(this);				
			}
			break;
		case MENU:
			if (menu == null)
			{
				menu = new Menu(this);		
			}
			activityHandler.showBanner(true);
			break;
		case PROGRESS:
			if (progress == null)
			{
				progress = new Progress(this);				
			}
			// Progress is reused, so on every entry its scores are reloaded from Config and its
			// kill count is cleared.
			progress.UpdateScoresFromConfig();
			progress.ClearZombiesKilled();
			break;
		case GAME:			
			// A new Game replaces the previous one on each entry, and dispose only disposes the
			// latest one.
			game = new Game(this);			
			break;
		default:
			break;
		}
	}
	
	public void NextScreen()
	{
		switch (actualScreen) {		
		case LOADING:
			setActualScreen(Screens.MENU);
			break;	
		case MENU:
			setActualScreen(Screens.PROGRESS);
			break;	
		case PROGRESS:
			setActualScreen(Screens.GAME);
			break;	
		default:
			break;
		}
	}
	
	public void BackScreen()
	{
		// Back from MENU leaves the app through the handler. LOADING has no back action.
		switch (actualScreen) {		
		case MENU:
			activityHandler.onExit();
			break;	
		case PROGRESS:
			setActualScreen(Screens.MENU);
			break;		
		case GAME:
			setActualScreen(Screens.MENU);
			break;			

		default:
			break;
		}
	}
	
	public void newGame(){
	}
	
	public Preferences getPref() {	
		if (Config.preferences == null)
		{
			Config.LoadConfig(preferencesFileName);
		}
	    return Config.preferences;
	}

	/**
	 * Not null-checked, so call this only after create has built the loading screen.
	 */
	public void addEarnedTapPoints() {		
		loading.checkForTapJoyEarnings();		
	}
}
