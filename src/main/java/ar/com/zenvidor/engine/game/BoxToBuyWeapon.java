/*
 * A shop tile that sells ammunition for one FireWeapon. It has a button with the weapon sprite, a
 * count label at the group's origin and a cost label above the button. A click adds
 * weapon.cantToBuy bullets when the money covers weapon.cost. Every frame, act copies the weapon's
 * bulletsLeft into the count label.
 */
package ar.com.zenvidor.engine.game;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.MainClass;
import ar.com.zenvidor.engine.Button;
import ar.com.zenvidor.engine.Button.ClickListener;
import ar.com.zenvidor.engine.weapons.FireWeapon;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;

public class BoxToBuyWeapon extends Group
{
	public FireWeapon weapon;
	public Button btnBox;
	public Label lblCant;
	public Label lblCost;
	public MainClass game;
	
	public BoxToBuyWeapon(FireWeapon weapon, Sprite imgWeapon, MainClass game)
	{
		this.weapon = weapon;
		this.game = game;
		
		LabelStyle labelStyle = new LabelStyle(Assets.fuente, Color.WHITE);
		btnBox = new Button("", imgWeapon, 0, 0);
		btnBox.clickListener = new ClickListener() {
			
			@Override
			public void onClicking(Button button) {
								
			}

			@Override
			public void onClickRealeased(Button button) {
				
			}

			@Override
			public void onClick(Button button) {
				ClickToBuy();
			}
		};
		addActor(btnBox);
		btnBox.setY(25);
		
		// lblCant stays at y 0, below the button, which is moved to y 25.
		lblCant = new Label("0", labelStyle);
		addActor(lblCant);
		
		lblCost = new Label("$ "+ weapon.cost, labelStyle);
		addActor(lblCost);
		lblCost.setY(btnBox.getY() + btnBox.getHeight() + 5);
		
		setWidth(imgWeapon.getWidth());
		
	}
	
	protected void ClickToBuy(){
		// canBuy has already taken the money when it returns true, so this branch only grants the
		// bullets.
		if(this.canBuy(weapon.cost)){
			this.weapon.bulletsLeft += this.weapon.cantToBuy;
			Assets.playSound(Assets.sndHealthPickUp);
		}
		
	}
	
	/**
	 * Unlike the health box, this check also deducts the cost when the player can afford it, so
	 * each call that returns true charges once.
	 */
	private boolean canBuy(int cost){
		if((this.game.totalMoney - cost) >= 0){
			game.totalMoney = game.totalMoney - cost;
			return true;
		}else{
			return false;
		}
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);	
		// The count is refreshed every frame, so bullets spent elsewhere show up without any
		// explicit update.
		lblCant.setText(""+weapon.bulletsLeft);
	}
	
}
