/*
 * A shop tile that sells health: a button showing the given sprite, with a "$ cost" label above
 * it. A click runs ClickToBuy, which checks and spends the game's money and raises game.health.
 * The health is capped at Config.TitoHealth.
 */
package ar.com.zenvidor.engine.game;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.Config;
import ar.com.zenvidor.MainClass;
import ar.com.zenvidor.engine.Button;
import ar.com.zenvidor.engine.Button.ClickListener;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;

public class BoxToBuyHealth extends Group
{
	public MainClass game;
	public int cost;
	public float health;
	public Button btnBox;
	public Label lblCost;
	
	private float width;
	
	
	public BoxToBuyHealth(float health, Sprite imgWeapon, MainClass game, int cost)
	{
		this.cost = cost;
		this.game = game;
		this.health = health;
		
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
		btnBox.setY(25f);
		
		LabelStyle labelStyle = new LabelStyle(Assets.fuente, Color.WHITE);
		
		lblCost = new Label("$ "+ cost, labelStyle);
		addActor(lblCost);
		// The button sits at y 25, so the label starts 5 units above the button's top edge.
		lblCost.setY(btnBox.getY() + btnBox.getHeight() + 5);
		
		width = imgWeapon.getWidth();
	}
	
	protected void ClickToBuy(){
		// A purchase happens only when health is below the cap and canBuy passes; canBuy here only
		// checks, so the money is deducted on the next line.
		if(game.health < Config.TitoHealth && this.canBuy(cost)){
			Assets.playSound(Assets.sndHealthPickUp);
			this.game.totalMoney = this.game.totalMoney - cost;
			this.game.health += health;
			// For example, with a cap of 100, health 90 and a pack of 25, health becomes 115 and
			// is set back to 100, while the full cost has already been taken.
			if(this.game.health > Config.TitoHealth)
				this.game.health = (int) Config.TitoHealth;
			
		}
		
	}
	
	/**
	 * Returns true when the money left after paying would be zero or more; for example, money 50
	 * and cost 50 gives true.
	 */
	private boolean canBuy(int cost){
		if((this.game.totalMoney - cost) >= 0){
			return true;
		}else{
			return false;
		}
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
	}
	
}
