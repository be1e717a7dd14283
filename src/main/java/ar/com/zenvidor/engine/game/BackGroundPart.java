package ar.com.zenvidor.engine.game;

import ar.com.zenvidor.Config;
import ar.com.zenvidor.engine.DIRECTIONS;
import ar.com.zenvidor.engine.Image;
import ar.com.zenvidor.engine.characters.BaseObject;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * One endlessly repeating background strip, built from two side-by-side groups: the normal sprites
 * and their inverted versions. The constructor lays each set out left to right and places the
 * inverted group just after the normal one. Each act, after BaseObject's update, any group that
 * has left the viewport is moved to the far side of the other one in the direction the player is
 * looking.
 */
public class BackGroundPart extends BaseObject {

	/**
	 * The two halves that take turns leading. Their X values are relative to this part's own X.
	 */
	Group grpNormal;
	Group grpInvert;
	
	boolean showingNormal;
	
	public BackGroundPart(GameEngine gameEngine, float speed, Sprite[] imgs, Sprite[] imgsInv) {
		super(gameEngine,speed);
		
		// Each sprite is placed 1 pixel before the previous one ends, to hide seams. The group
		// width still adds up the full widths, so it is slightly larger than the drawn span.
		int x = 0;
		int width = 0;
		grpNormal = new Group();
		for (int i = 0; i < imgs.length; i++) {
			Image img =  new Image("", imgs[i]);
			img.setX(x);
			img.setY(0);
			grpNormal.addActor(img);
			width += imgs[i].getWidth();
			x += imgs[i].getWidth() - 1;
		}
		grpNormal.setWidth(width);
		
		x = 0;
		width = 0;
		grpInvert = new Group();
		for (int i = 0; i < imgsInv.length; i++) {
			Image img =  new Image("", imgsInv[i]);
			img.setX(x);
			img.setY(0);
			grpInvert.addActor(img);
			width += imgsInv[i].getWidth();
			x += imgsInv[i].getWidth() - 1;
		}
		
		grpInvert.setWidth(width);
		
		addActor(grpNormal);
		// The two groups overlap by 10 pixels. The same overlap is kept each time a group is
		// repositioned in act.
		grpInvert.setX(grpNormal.getX() + grpNormal.getWidth() - 10);
		addActor(grpInvert);
		showingNormal = true;
	}
	
	@Override
	public void act(float delta) {
	
	super.act(delta);
	
	// Adding this part's X gives each group's position in the world, which is what the viewport
	// test needs.
	boolean normalVisible = gameEngine.view.IsInViewPort(getX() + grpNormal.getX(), grpNormal.getY(), grpNormal.getWidth(), grpNormal.getHeight());
	boolean invertVisible = gameEngine.view.IsInViewPort(getX() + grpInvert.getX(), grpInvert.getY(), grpInvert.getWidth(), grpInvert.getHeight());
	
	// Leapfrog the off-screen group ahead of the other one in the direction the player looks
	if (gameEngine.view.tito.directionLooking == DIRECTIONS.RIGHT) {
		// The test against the camera centre keeps the groups from swapping while both are still
		// behind the camera's middle.
		if (!normalVisible && getX() + grpInvert.getX() < gameEngine.view.cam.position.x) {
			grpNormal.setX(grpInvert.getX() + grpInvert.getWidth() - 10);
		} 
		
		if (!invertVisible && getX() + grpNormal.getX() < gameEngine.view.cam.position.x) {
			grpInvert.setX(grpNormal.getX() + grpNormal.getWidth() - 10);
		} 

		
	} else {
		// When looking left, the off-screen group is moved to the left of the other one, using the
		// other group's width for the offset.
		if (!invertVisible && getX() + grpNormal.getX() > gameEngine.view.cam.position.x - Config.screenWith) {
			grpInvert.setX(grpNormal.getX() - grpNormal.getWidth() + 10);
		}
		
		if (!normalVisible && getX() + grpInvert.getX() > gameEngine.view.cam.position.x - Config.screenWith) {
			grpNormal.setX(grpInvert.getX() - grpInvert.getWidth() + 10);
			
		}


	}
	}

	/**
	 * These overrides of BaseObject are empty because a background strip has no facing to draw or
	 * flip.
	 */
	@Override
	public void flipImages() {
	}

	@Override
	public void drawLeft(boolean force) {

	}

	@Override
	public void drawRight(boolean force) {

	}

	@Override
	public void drawWithOutMove(boolean force) {

	}



}
