/*
 * Shows the player's health as a front image drawn over a background and a head icon; each frame
 * the front image width is scaled by the main game's health against Config.TitoHealth.
 */
package ar.com.zenvidor.engine.game;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.Config;
import ar.com.zenvidor.MainClass;
import ar.com.zenvidor.engine.Image;

import com.badlogic.gdx.scenes.scene2d.Group;

public class HealthBar extends Group
{

	private MainClass game;

	private Image imgHealtFront;
	private float healtFrontWidth;

	public HealthBar(MainClass game)
	{
		this.game = game;

		Group grp;
		Image img;

		/** -- * -- healt -- * -- */
		{
			grp = new Group();
			grp.setName("healt");
			addActor(grp);

			img = new Image("imgHealtBackGround", Assets.imgControlHealtBack);
			img.setX(38);
			img.setY(415);
			grp.addActor(img);

			imgHealtFront = new Image("imgHealtFront", Assets.imgControlHealtFront);
			healtFrontWidth = imgHealtFront.getWidth();
			imgHealtFront.setX(38);
			imgHealtFront.setY(415);
			grp.addActor(imgHealtFront);

			img = new Image("imgControlHeadTito", Assets.imgControlTitoHead);
			img.setX(5);
			img.setY(400);
			grp.addActor(img);
		}
	}

	@Override
	public void act(float delta)
	{
		super.act(delta);
		// Health is an int the engine copies from the player, so at half of TitoHealth the bar is
		// half its original width, and zero health gives zero width.
		imgHealtFront.setWidth(game.health * healtFrontWidth / Config.TitoHealth);
	}

}
