/*
 * Builds a two-state checkbox from two Buttons stacked at the group origin: btnUp shows while
 * unchecked and btnDown while checked. Clicking the visible one hides it, disables its touch and
 * reveals the other, then reports the change to clickListener with a synthetic event. setChecked
 * takes the same path, so changing the state from code also notifies the listener.
 */
package ar.com.zenvidor.engine;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class CheckBox extends Group{
	
	public Button btnUp;
	public Button btnDown;
	/**
	 * Must be set before any click or setChecked call, because every state change calls it.
	 */
	public ClickListener clickListener;
	private boolean isChecked = false;	
	
	public CheckBox(TextureRegion upTexture, TextureRegion downTexture){
		btnDown = new Button("", downTexture, 0, 0); 
		btnDown.setVisible(false);		
		btnDown.clickListener = new Button.ClickListener() {				
			@Override
			public void onClicking(Button button) {
				
			}
			
			@Override
			public void onClickRealeased(Button button) {
				
			}
			
			@Override
			public void onClick(Button button) {
				SetUnChecked();				
			}
		};
			
		addActor(btnDown);
			
		btnUp = new Button("", upTexture, 0, 0); 
			
		btnUp.clickListener = new Button.ClickListener() {
				
			@Override
			public void onClickRealeased(Button button) {
					
			}
				
			@Override
			public void onClicking(Button button) {	
					
			}
				
			@Override
			public void onClick(Button button) {					
				SetChecked();
			}
		};
			
			// Added last, so btnUp is drawn above btnDown.
			addActor(btnUp);
		}
		
	protected void SetChecked() {
		this.isChecked = true;
		btnUp.setVisible(false);
		btnUp.setTouchable(Touchable.disabled);		
		btnDown.setVisible(true);
		btnDown.setTouchable(Touchable.enabled);
		CallClickListener();	
	}	
	protected void SetUnChecked() {
		this.isChecked = false;
		btnDown.setVisible(false);
		btnDown.setTouchable(Touchable.disabled);
		btnUp.setVisible(true);
		btnUp.setTouchable(Touchable.enabled);
		CallClickListener();
	}
	
	void CallClickListener(){		
		// The event's target is this group and its position is always 0,0, so listeners should
		// read isChecked rather than coordinates.
		InputEvent event = new InputEvent();
		event.setTarget(this);
		clickListener.clicked(event, 0, 0);		
	}
	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean isChecked) {		
		this.isChecked = isChecked;
		if (isChecked)
		{
			SetChecked();
		}
		else
		{
			SetUnChecked();
		}
	}
	
}
