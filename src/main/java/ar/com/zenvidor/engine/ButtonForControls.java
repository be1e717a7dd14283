/*
 * Provides an on-screen control button for multi-touch use. It remembers which pointer pressed it
 * and fires onClick on every act call while that press lasts, not once per tap. A press starts
 * when Image's touchDown accepts it. It ends when the same pointer lifts, or drags to a point
 * where the parent's hit test finds no actor. setTouchDown keeps the shown region in step with the
 * pressed state.
 */
package ar.com.zenvidor.engine;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public class ButtonForControls extends Image{	
	
	public ClickListener clickListener;
	public Object tag;
	/**
	 * Index of the finger that pressed the button. Drags and lifts from other pointers are
	 * ignored.
	 */
	private int pointer;	
	public boolean touchDown;
	
	TextureRegion up;
	TextureRegion down;
	
	public interface ClickListener {
		void onClick(ButtonForControls button);
	}
		
	public ButtonForControls(String name, TextureRegion textureUp, int x, int y)
	{
		super(name, textureUp);
		setX(x);
		setY(y);
		
		up = textureUp;
		down = textureUp;	
		setTouchable(Touchable.enabled);				
	}
		
	public ButtonForControls(String name, TextureRegion textureUp, TextureRegion textureDown, int x, int y)
	{		
		this(name, textureUp, x, y);		
		up = textureUp;
		down = textureDown;		
	}
	
	@Override
	public boolean touchDown(float x, float y, int pointer) {		
		touchDown = super.touchDown(x, y, pointer);
		if (touchDown) {	
			this.pointer = pointer;
			setTouchDown(true);
		}
		return touchDown;
	}
	
	@Override
	public void touchDragged(float x, float y, int pointer) {
		if (this.pointer == pointer && touchDown) {
			// A null hit means no touchable actor is under the point, which ends the press without
			// waiting for touchUp.
			if (getParent().hit(x, y, true) == null) {
				setTouchDown(false);
			}
		}
	}
	
	@Override
	public void touchUp(float x, float y, int pointer) {
		super.touchUp(x, y, pointer);
		if (touchDown && this.pointer == pointer ) {
			setTouchDown(false);
		}
	}
	
	@Override
	public void act(float delta) {
		if ((touchDown) && (clickListener != null))
		{
			clickListener.onClick(this);
		}
		super.act(delta);
	}
	
	public boolean isTouchDown() {
		return touchDown;
	}

	public void setTouchDown(boolean touchDown) {
		if (touchDown) {
			region.setRegion(down);
		} else {
			region.setRegion(up);
		}
		this.touchDown = touchDown;
	}
}
