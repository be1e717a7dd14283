/*
 * Turns an Image into a touchable button that swaps between an up and a down texture region and
 * reports presses through a ClickListener. By default clickOnUp is true, and onClick fires when
 * the touch is released. With clickOnUp false, onClick fires on press and onClickRealeased on
 * release. act also calls onClicking each frame when clickOnUp is false, the button is held and
 * clickWhilePressed is set.
 */
package ar.com.zenvidor.engine;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public class Button extends Image{	
	
	public ClickListener clickListener;
	public Object tag;
	
	/**
	 * True from a touchDown event until the matching touchUp.
	 */
	boolean touchDown;
	public boolean clickWhilePressed;
	public boolean clickOnUp;
	
	TextureRegion up;
	TextureRegion down;
	
	public interface ClickListener {
		void onClick(Button button);
		void onClickRealeased(Button button);
		void onClicking(Button button);
	}
	
	public Button(String name, TextureRegion textureUp, int x, int y)
	{
		super(textureUp);
		setName(name);
		setX(x);
		setY(y);
		
		up = textureUp;
		down = textureUp;	
		setTouchable(Touchable.enabled);
		clickOnUp = true;
		
		setWidth(textureUp.getRegionWidth());
    	setHeight(textureUp.getRegionHeight());
		
		addListener(new EventListener(){			
			@Override
			public boolean handle(Event event) {
				// Every event is cast to InputEvent, so only input events may reach this listener,
				// and clickListener must be assigned before the first press.
				InputEvent iEvent = (InputEvent) event;
				
				switch (iEvent.getType()) {
					case touchDown:					
						touchDown = true;
						region.setRegion(down);
						if (clickOnUp)
						{
							clickWhilePressed = true;
						}
						else
						{
							clickListener.onClick(Button.this);
						}
						break;
					case touchUp:
						region.setRegion(up);
						if (clickOnUp)
						{
							clickListener.onClick(Button.this);
							
						}
						else
						{
							clickListener.onClickRealeased(Button.this);
									
						}
						touchDown = false;
						break;
					case enter:
					case exit:
					case keyDown:
					case keyTyped:
					case keyUp:												
						break;				
				}
				
				// Returning true marks every event as handled.
				return true;
			}
			
		});
	}
	
	@Override
	public void act(float delta) {
		if ((!clickOnUp) && (clickWhilePressed) && (touchDown) && (clickListener != null))
		{
			clickListener.onClicking(this);
		}
		super.act(delta);
	}
	
	public Button(String name, TextureRegion textureUp, TextureRegion textureDown, int x, int y)
	{		
		// The chained constructor sets both regions to textureUp, and the lines below then give
		// down its own region.
		this(name, textureUp, x, y);
		
		up = textureUp;
		down = textureDown;
		
	}
	
	public void SetDownAndUp(TextureRegion textureUpDown)
	{
		up = textureUpDown;
		down = textureUpDown;
		
		// The touch handler copies into region, but this line replaces the region object, and the
		// button is then resized to the new texture.
		this.region = up;
		
		setWidth(textureUpDown.getRegionWidth());
    	setHeight(textureUpDown.getRegionHeight());
	}
	
}
