/*
 * Builds the in-game heads-up display and refreshes it every frame from the engine: the kill
 * count, bullets left or a switch hint depending on the current weapon, total money, and a combo
 * panel. Health is drawn by a child HealthBar bound to the main game object. All children sit at
 * fixed screen coordinates inside a group sized to the screen.
 */
package ar.com.zenvidor.engine.game;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.Config;
import ar.com.zenvidor.engine.Image;
import ar.com.zenvidor.engine.weapons.FireWeapon;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class GameInfo extends Group
{

	private GameEngine game;

	private HealthBar healthBar;

	private Label lblZombieCount;

	private Label lblTotalMoney;

	// -- bullets
	private Label lblBulletsCount;

	// -- combo info
	private Group grpCombo;

	private Image imgIndicatorCombo;
	private float indicatorComboWidth;
	private float indicatorComboInitX;
	private Label lblComboCount;

	public GameInfo(GameEngine game)
	{
		this.game = game;

		setWidth(Config.screenWith);
		setHeight(Config.screenHeight);

		Label.LabelStyle labelStyle = new Label.LabelStyle(Assets.fuente, Color.WHITE);

		// -- info about tito, health, weapons, etc. -- //
		// health
		healthBar = new HealthBar(game.view.game);
		addActor(healthBar);

		Group grp = new Group();
		grp.setName("zombieCount");
		addActor(grp);

		{
			Image img = new Image("imgZombieHead", Assets.imgControlHeadZombie);
			img.setX(690);
			img.setY(400);
			grp.addActor(img);

			lblZombieCount = new Label("0", labelStyle);
			lblZombieCount.setX(750);
			lblZombieCount.setY(410);
			grp.addActor(lblZombieCount);
		}

		/** -- * -- total money -- * -- */
		{
			lblTotalMoney = new Label("Total $ ", labelStyle);
			lblTotalMoney.setX(450);
			lblTotalMoney.setY(450);
			addActor(lblTotalMoney);
		}

		Group bulletsCount = new Group();
		bulletsCount.setName("bullets");
		addActor(bulletsCount);

		{
			lblBulletsCount = new Label("250", labelStyle);
			lblBulletsCount.setX(70);
			lblBulletsCount.setY(350);
			bulletsCount.addActor(lblBulletsCount);
		}

		/** -- * -- Combo and annotations -- * -- */
		grpCombo = new Group();
		grpCombo.setName("combo");
		addActor(grpCombo);

		{
			/* -- * -- indicator of time -- * -- */
			imgIndicatorCombo = new Image("indicatorCombo", Assets.imgControlIndicatorCombo);
			// Full width is captured once here because act later overwrites the image width; both
			// the shrink formula and the reset below depend on this stored value.
			indicatorComboWidth = imgIndicatorCombo.getWidth();
			indicatorComboInitX = 609;
			imgIndicatorCombo.setX(indicatorComboInitX);
			imgIndicatorCombo.setY(300);
			grpCombo.addActor(imgIndicatorCombo);

			lblComboCount = new Label("COMBO KILL: 156", labelStyle);
			lblComboCount.setX(609);
			lblComboCount.setY(320);
			grpCombo.addActor(lblComboCount);
		}

	}

	@Override
	public void act(float delta)
	{
		// Runs the children's own actions, including the health bar resize, before the labels are
		// updated.
		super.act(delta);

		// -- cuantos zombies tenemos eliminados?
		lblZombieCount.setText(Integer.toString(game.getZombiesKilled()));

		// -- dependiendo del arma tenemos una configuracion en el indicador de balas
		if (game.view.tito.weapon instanceof FireWeapon)
		{
			// Only FireWeapon exposes bulletsLeft, so any other weapon shows a hint instead of a
			// count.
			lblBulletsCount.setText(Integer.toString(((FireWeapon) game.view.tito.weapon).bulletsLeft));
		}
		else
		{
			lblBulletsCount.setText("<- tap to switch");
		}

		/** -- * -- changes on The combo -- * -- */
		if (game.isInCombo)
		{
			grpCombo.setVisible(true);
			lblComboCount.setText("Kill combo: " + game.comboKillsCount);
			// The bar shrinks in proportion to the time since the last kill; with a 100 pixel
			// image and a 2 second combo window, 0.5 seconds elapsed gives 100 - 0.5 * 100 / 2 =
			// 75 pixels.
			imgIndicatorCombo.setWidth(indicatorComboWidth - game.timeRemainingCombo() * indicatorComboWidth
					/ Config.SecondsToAllowCombo);
			// Shifting x by the lost width keeps the right edge fixed at indicatorComboInitX plus
			// the full width, so the bar empties from the left.
			imgIndicatorCombo.setX(indicatorComboInitX + (indicatorComboWidth - imgIndicatorCombo.getWidth()));
		}
		else
		{
			grpCombo.setVisible(false);
			// Width is restored to full while the panel is hidden; x is not reset here, but the
			// combo branch recomputes both on its next frame.
			imgIndicatorCombo.setWidth(indicatorComboWidth);
		}

		/** -- * -- money total -- * -- */
		lblTotalMoney.setText("Total $ " + game.view.game.totalMoney);
	}

}
