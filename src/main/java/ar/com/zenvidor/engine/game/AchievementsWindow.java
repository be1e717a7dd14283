/*
 * A sliding panel that lays out the achievement buttons in a grid and shows the tapped one's name
 * and description in a wrapped label. The constructor builds the background, a hide button, the
 * grid and the label, and parks the panel at xBegin. Show and Hide each build a new single-step
 * timeline that tweens the panel's X to xEnd or xBegin through the screen's tween manager, keeping
 * Y unchanged. The grid reads the shared controller's table, so achievements must be created
 * first.
 */
package ar.com.zenvidor.engine.game;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.Config;
import ar.com.zenvidor.Config.enumAchievementes;
import ar.com.zenvidor.engine.ActorAccessor;
import ar.com.zenvidor.engine.Button;
import ar.com.zenvidor.engine.Button.ClickListener;
import ar.com.zenvidor.engine.MultiImage;
import ar.com.zenvidor.screens.Screen;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Quad;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.Align;

public class AchievementsWindow extends Group {
	
	Timeline tmlShow;
	/**
	 * Duration given to Tween.to, in whatever time units screen.tweenManager is advanced with.
	 */
	int animationTime = 300;
	
	/**
	 * Wrapping happens only when colActual exceeds this value, so each row holds six entries
	 * (columns 0 to 5). The 17 achievements therefore fill rows of 6, 6 and 5.
	 */
	private int colsMax = 5;
	/**
	 * Grid cursor used by RenderAchieve, and reset at the start of RenderAchievements.
	 */
	private int colActual = 0;
	private int rowActual = 0;
	/**
	 * Pixel gap between buttons, both across and down.
	 */
	private int space = 15;
	
	Screen screen;
	
	MultiImage mltBack;
	Button btnHide;
	/**
	 * Target X for Show. xBegin is the resting X used at start and by Hide.
	 */
	float xEnd;
	float xBegin;
	Label lblDescription;
	
	public AchievementsWindow(float xEnd, float xBegin, Screen screen) {
		this.screen = screen;
		
		mltBack = new MultiImage( new Sprite[] {
				Assets.imgAchiDetail1,
				Assets.imgAchiDetail2	
		});
		setWidth(mltBack.getWidth());
		setHeight(mltBack.getHeight());
		addActor(mltBack);
		
		// Placed 10 pixels from the left edge and centred vertically on the panel's height.
		btnHide = new Button("btnHide", Assets.imgAchiBack, 10, (int)(getHeight()/2 - Assets.imgAchiBack.getHeight()/2));
		btnHide.clickOnUp = true;
		addActor(btnHide);
		
		btnHide.clickListener = new ClickListener() {
			@Override
			public void onClick(Button button) {
				Hide();
			}
			
			@Override
			public void onClickRealeased(Button button) {
				
			}
			@Override
			public void onClicking(Button button) {
				
			}
		};
		
		
		this.xEnd = xEnd;
		this.xBegin = xBegin;
		
		// The panel starts at its hidden position until Show is called.
		setX(xBegin);
		
		
		// The grid is added before the label, so the label is drawn on top of any button it
		// overlaps.
		RenderAchievements();
		
		
		LabelStyle ls = new LabelStyle(Assets.fuenteProgress, Color.WHITE);
		lblDescription = new Label("", ls);
		lblDescription.setX(20);
		lblDescription.setY(10);
		// A fixed width is needed for setWrap to break long descriptions into lines.
		lblDescription.setWidth(500);
		lblDescription.setWrap(true);
		lblDescription.setAlignment(Align.left);
		lblDescription.setText("Tap on the achieves to view the details.");
		addActor(lblDescription);
		
		
	}

	
	public void Show() {
		// A new timeline is built on each call. repeat(0, 0) means it plays only once.
		tmlShow = Timeline.createSequence()
    			.push(Tween.to(this, ActorAccessor.POSITION_XY, animationTime).ease(Quad.IN).target(xEnd, getY()).delay(0))
    			.repeat(0, 0);
    	
		tmlShow.start(screen.tweenManager);
	}
	
	public void Hide() {
		tmlShow = Timeline.createSequence()
    			.push(Tween.to(this, ActorAccessor.POSITION_XY, animationTime).ease(Quad.IN).target(xBegin, getY()).delay(0))
    			.repeat(0, 0);
    	
		tmlShow.start(screen.tweenManager);
	}


	/**
	 * Places the achievements in a fixed order instead of the table's iteration order, which
	 * Hashtable does not define.
	 */
	public void RenderAchievements() {
		        
        // Resetting the cursor lets a second call lay the grid out again from the top-left cell.
        colActual = 0;
        rowActual = 0;
        RenderAchieve((Achieve) Config.achievementsController.hashAchieves.get(enumAchievementes.AchiUntouchable1));
        RenderAchieve((Achieve) Config.achievementsController.hashAchieves.get(enumAchievementes.AchiUntouchable2));
        RenderAchieve((Achieve) Config.achievementsController.hashAchieves.get(enumAchievementes.AchiUntouchable3));
        RenderAchieve((Achieve) Config.achievementsController.hashAchieves.get(enumAchievementes.AchiScavenger1));
        RenderAchieve((Achieve) Config.achievementsController.hashAchieves.get(enumAchievementes.AchiScavenger2));
        RenderAchieve((Achieve) Config.achievementsController.hashAchieves.get(enumAchievementes.AchiComando1));
        RenderAchieve((Achieve) Config.achievementsController.hashAchieves.get(enumAchievementes.AchiComando2));
        RenderAchieve((Achieve) Config.achievementsController.hashAchieves.get(enumAchievementes.AchiComando3));
        RenderAchieve((Achieve) Config.achievementsController.hashAchieves.get(enumAchievementes.AchiComboBreaker1));
        RenderAchieve((Achieve) Config.achievementsController.hashAchieves.get(enumAchievementes.AchiComboBreaker2));
        RenderAchieve((Achieve) Config.achievementsController.hashAchieves.get(enumAchievementes.AchiSnatcherSlayer));
        RenderAchieve((Achieve) Config.achievementsController.hashAchieves.get(enumAchievementes.AchiRampage1));
        RenderAchieve((Achieve) Config.achievementsController.hashAchieves.get(enumAchievementes.AchiRampage2));
        RenderAchieve((Achieve) Config.achievementsController.hashAchieves.get(enumAchievementes.AchiRampage3));
        RenderAchieve((Achieve) Config.achievementsController.hashAchieves.get(enumAchievementes.AchiCloutch));
        RenderAchieve((Achieve) Config.achievementsController.hashAchieves.get(enumAchievementes.AchiMartyr1));
        RenderAchieve((Achieve) Config.achievementsController.hashAchieves.get(enumAchievementes.AchiMartyr2));
        

        
        
	}


	private void RenderAchieve(Achieve achieve) {

			// Columns go right from x 60, and rows go down from y 300. For example, an 80-by-80
			// button at column 2, row 1 lands at x = 95*2 + 60 = 250 and y = 300 - 95 = 205.
			achieve.setX((achieve.getWidth() + space) * colActual + 60);
			achieve.setY(300 - ((achieve.getHeight() + space) * rowActual));
			addActor(achieve);
			// This replaces any listener already on the button, so the description label is what
			// reacts to a tap in this window.
			achieve.btnAchieve.clickListener = new ClickListener() {
				
				@Override
				public void onClickRealeased(Button button) {
					
				}
				
				@Override
				public void onClicking(Button button) {
					
				}
				
				@Override
				public void onClick(Button button) {
					// The tag is set in the Achieve constructor, which is how the shared listener
					// knows which achievement was tapped.
					Achieve clicked = (Achieve)button.tag;
					lblDescription.setText(clicked.name + ": " + clicked.description);
				}
			};
        	colActual++;
        	if (colActual > colsMax) {
        		rowActual++;
        		colActual = 0;
        	}
	}
	
}
