/*
 * A banner that pops up when an achievement unlocks. Show puts the achievement's unlocked sprite
 * into the banner, makes it visible and plays a sound. act then hides the banner once it has been
 * visible for howManyTimeShow seconds of accumulated frame time.
 */
package ar.com.zenvidor.engine.game;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.Config;
import ar.com.zenvidor.Config.enumAchievementes;
import ar.com.zenvidor.engine.Image;
import ar.com.zenvidor.screens.Screen;

import aurelienribon.tweenengine.Timeline;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public class AchieveUnlockedWindow extends Group {

	Timeline tmlShow;
	/**
	 * Display time in seconds, compared with the sum of act deltas.
	 */
	float howManyTimeShow = 2f;
	float timeAcum = 0;
	
	Screen screen;
	private Image back;
	private Image achiImage;
	
	public AchieveUnlockedWindow(Screen screen) {
		this.screen = screen;
		
		back = new Image("back", Assets.imgAchieveUnlocked);
		addActor(back);
		setWidth(back.getWidth());
		setHeight(back.getHeight());
		
		achiImage = new Image("img", Assets.imgAchiCloutch);
		achiImage.setX(309);
		achiImage.setY(20);
		addActor(achiImage);
		
		// This needs Config.achievementsController.hashAchieves to be filled already, because
		// SetAchiImage looks the entry up there.
		SetAchiImage(enumAchievementes.AchiCloutch);
		
		setVisible(false);
		setTouchable(Touchable.disabled);
		
		
	}

	private void SetAchiImage(enumAchievementes achievements) {
		// Only the region of the existing image is swapped, so its position at (309, 20) stays the
		// same.
		achiImage.region.setRegion(((Achieve) Config.achievementsController.hashAchieves.get(achievements)).imgUnlocked);
	}

	public void Show(enumAchievementes achievements) {
		SetAchiImage(achievements);
		// Resetting the timer means a Show during a visible banner restarts the full display time.
		timeAcum = 0;
		setVisible(true);
		Assets.playSound(Assets.sndHealthPickUp);
	}

	@Override
	public void act(float delta) {
		
		if (isVisible()) {
			timeAcum += delta;
			if (timeAcum >= howManyTimeShow) {
				setVisible(false);
				timeAcum = 0;
			}
		}
		
		super.act(delta);
	}
	
	
}
