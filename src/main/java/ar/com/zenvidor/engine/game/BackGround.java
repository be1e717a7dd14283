/*
 * Builds the layered scene behind the characters: a static sky, a moon that follows the camera,
 * four parallax strips, the street and rocks along the stage. Each frame, act moves the city,
 * cloud, fog and tree strips in the player's direction only while the camera has moved, and stops
 * them otherwise. Each strip is a BackGroundPart, which handles its own wrap-around.
 */
package ar.com.zenvidor.engine.game;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.Config;
import ar.com.zenvidor.engine.Image;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Group;

public class BackGround extends Group {

	/**
	 * Static layout values shared with other classes. lightY is worked out once from these when
	 * the class loads, to 30 + 50 = 80.
	 */
	public static int  streetHeight = 50;
	public static int  streetBeginY = 30;
	 public static int  backCityX = -40;

	 public static int  lightY = streetBeginY + streetHeight;
	 public static int  moonX = 0;
	 public static int  moonY = 300;
	 public GameEngine gameEngine;
	 public Image moon;
	public BackGroundPart grpBack;
	public BackGroundPart grpBackCity;
	public BackGroundPart grpBackCloud;
	public BackGroundPart grpBackTree;
	public BackGroundPart grpBackFog;
	public BackGroundPart grpBackStreet;
	
	public BackGround(GameEngine gameEngine) {
		this.gameEngine = gameEngine;

		
		// Speed 0, and act never moves this layer, so it stays as the fixed backdrop.
		grpBack = CreatePart(0f, "grpBack", Assets.imgBack, Assets.imgBackInverted);
		addActor(grpBack);
		
		moon = new Image("moon", Assets.imgMoon);
		moon.setX(moonX);
		moon.setY(moonY);
		addActor(moon);
		
		// The different speeds (3, 2.5, 2.2, 1.3) passed to each part are what make the layers
		// drift at different rates.
		grpBackCity = CreatePart(3f, "grpBackCity", Assets.imgBackCity, Assets.imgBackCityInverted);
		grpBackCity.setY(100);
		addActor(grpBackCity);
		
		grpBackCloud = CreatePart(2.5f, "grpBackCloud", Assets.imgBackClouds, Assets.imgBackCloudsInverted);
		grpBackCloud.setY(400);
		addActor(grpBackCloud);
		
		grpBackTree = CreatePart(1.3f, "grpBackTree", Assets.imgBackTrees, Assets.imgBackTreesInverted);
		grpBackTree.setY(Config.CharactersBeginInY + 20);
		addActor(grpBackTree);
		
		grpBackFog = CreatePart(2.2f, "grpBackFog", Assets.imgBackFog, Assets.imgBackFogInverted);
		grpBackFog.setY(200);
		addActor(grpBackFog);
		
		// The street uses eight copies of one sprite for both halves. act does not move it, unlike
		// the other strips.
		grpBackStreet = CreatePart(1.3f, "grpBackStreet", Assets.imgStreetLoop);
		grpBackStreet.setY(0);
		addActor(grpBackStreet);
		
		
		
		AddLogRockAndHole();
	}
	
	
	private void AddLogRockAndHole() {
		// Rocks are placed every 900 pixels from x 50 up to stageWidth, for example 50, 950 and
		// 1850.
		for (int i = 50; i <= Config.stageWidth; i+= 900){
			Image img = new Image("", Assets.imgRock);
			img.setY(Config.CharactersBeginInY + 20);
			img.setX(i);
			addActor(img);
		}
		
		// A second set is placed every 1200 pixels, for example 1200 and 2400.
		for (int i = 1200; i <= Config.stageWidth; i+= 1200){
			Image img = new Image("", Assets.imgRock);
			img.setY(Config.CharactersBeginInY + 20);
			img.setX(i);
			addActor(img);
		}
		
	}


	private BackGroundPart CreatePart(float speed, String name, Sprite img) {
		// The same sprite fills all eight slots and is also used as the inverted half.
		Sprite[] imgs = new Sprite[8];
		for (int i = 0; i < imgs.length; i++){
			imgs[i] = img;
		}
		return new BackGroundPart(gameEngine, speed, imgs, imgs);
	}
	
	private BackGroundPart CreatePart(float speed, String name, Sprite[] img, Sprite[] imgInv) {
		return new BackGroundPart(gameEngine, speed, img, imgInv);
	}
	
	
	
	@Override
	public void act(float delta) {
		// The moon is moved with the camera each frame, so it keeps a fixed place on screen.
		moon.setX(gameEngine.view.cam.position.x + 50);

		// The strips follow tito's direction only on frames where the camera moved. This keeps
		// them from drifting while the view is still.
		if (gameEngine.view.camHasBeenMoved) {
			
			grpBackCity.Move(gameEngine.view.tito.direction);
			grpBackCloud.Move(gameEngine.view.tito.direction);
			grpBackFog.Move(gameEngine.view.tito.direction);
			grpBackTree.Move(gameEngine.view.tito.direction);
		} else {
			grpBackCity.StopMove();
			grpBackCloud.StopMove();
			grpBackFog.StopMove();
			grpBackTree.StopMove();
		}
		super.act(delta);
	}


	

	
	
	
}
