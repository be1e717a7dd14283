/*
 * Pause panel with a background image and two buttons: resume clears the pause checkbox passed in,
 * and menu asks the main game to go back a screen. Only onClick reacts; the pressed and released
 * callbacks are empty.
 */
package ar.com.zenvidor.engine.game;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.engine.Button;
import ar.com.zenvidor.engine.CheckBox;
import ar.com.zenvidor.engine.Image;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public class PauseWindow extends Group
{

	GameEngine game;

	CheckBox chkPause;

	public PauseWindow(final GameEngine game, CheckBox chk)
	{

		this.game = game;
		this.chkPause = chk;
		Image img;

		img = new Image("", Assets.imgPauseWindow);
		addActor(img);

		Button btn;

		/** -- * -- resume -- * -- */
		btn = new Button("", Assets.imgPauseWindowResume, Assets.imgPauseWindowResumePressed, 150, 10);
		btn.clickListener = new Button.ClickListener()
		{

			@Override
			public void onClicking(Button button)
			{
			}

			@Override
			public void onClickRealeased(Button button)
			{
			}

			@Override
			public void onClick(Button button)
			{
				Play();
			}
		};
		addActor(btn);

		/** -- * -- menu -- * -- */
		btn = new Button("", Assets.imgPauseWindowMenu, Assets.imgPauseWindowMenuPressed, 290, 10);
		btn.clickListener = new Button.ClickListener()
		{

			@Override
			public void onClicking(Button button)
			{
			}

			@Override
			public void onClickRealeased(Button button)
			{
			}

			@Override
			public void onClick(Button button)
			{
				game.view.game.BackScreen();
			}
		};
		addActor(btn);

		// Size is taken from the background image after the buttons are added, so the group
		// matches the panel art rather than the children's bounds.
		setWidth(img.getWidth());
		setHeight(img.getHeight());
	}

	/**
	 * play clicked
	 */
	protected void Play()
	{
		// Makes the window accept touches again, then unchecks the pause checkbox; any further
		// effect comes from that checkbox's own handling.
		setTouchable(Touchable.enabled);
		chkPause.setChecked(false);
	}
}
