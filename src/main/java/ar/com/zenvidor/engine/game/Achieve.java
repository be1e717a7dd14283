/*
 * An actor group for one achievement: its button shows either its own sprite or the shared locked
 * sprite. Which one depends on the unlock flag that Config holds for the given achievement. The
 * group takes the button's size so that layout code can place it.
 */
package ar.com.zenvidor.engine.game;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.Config;
import ar.com.zenvidor.Config.enumAchievementes;
import ar.com.zenvidor.engine.Button;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Group;

public class Achieve extends Group {

	public Sprite imgUnlocked;
	public boolean unLocked;
	public String name;
	public String description;
	public Button btnAchieve;
	
	
	public Achieve(String name, String description, Sprite imgUnlocked, enumAchievementes achievement) {
		this.imgUnlocked = imgUnlocked;
		this.name = name;
		this.description = description;
		
		btnAchieve = new Button("btnAchieve", imgUnlocked, 0, 0);
		// Click handlers read this tag to get this Achieve back from the button.
		btnAchieve.tag = this;
		addActor(btnAchieve);
		
		setUnLocked(achievement);
		
		setWidth(btnAchieve.getWidth());
		setHeight(btnAchieve.getHeight());
			
	}
	
	public void setUnLocked(enumAchievementes achievement) {
		// The flag is read again on each call, so calling this after Config changes updates the
		// button's image.
		unLocked = Config.getAchievement(achievement);
		if (unLocked) btnAchieve.SetDownAndUp(imgUnlocked);
		else btnAchieve.SetDownAndUp(Assets.imgAchiLoked);
	}
}
