/*
 * A separate Stage with the on-screen game controls. The left and right buttons set
 * directionPressed, and act passes it to tito.Move every frame. The fire button pulls the trigger
 * on each onClicking event while held and releases it on release. The car button calls
 * gameEngine.CallCar and swaps with a disabled image through EnableBtnCar. The pause checkbox
 * toggles gameEngine.isInPause, the banner, the touchability of the control group and the pause
 * window.
 */
package ar.com.zenvidor.engine.game;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.Config;
import ar.com.zenvidor.engine.Button;
import ar.com.zenvidor.engine.Button.ClickListener;
import ar.com.zenvidor.engine.CheckBox;
import ar.com.zenvidor.engine.DIRECTIONS;
import ar.com.zenvidor.engine.Image;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public class Controls extends Stage
{

	/**
	 * Pausing disables touch only for this group, which holds left, right, fire and car. chkPause,
	 * btnChangeWeapon, imgCarDisable and the pause window are added to the stage directly, so they
	 * stay outside it.
	 */
	Group grpControls;
	public Button btnLeft;
	public Button btnRight;
	public Button btnFire;
	public Button btnCar;
	public Image imgCarDisable;
	public CheckBox chkPause;
	public Button btnChangeWeapon;
	
	/**
	 * Set to LEFT or RIGHT while a direction button is pressed. It goes back to WITH_OUT_DIRECTION
	 * when either button is released, and act reads it every frame.
	 */
	public DIRECTIONS directionPressed;
	
	protected final GameEngine gameEngine;
	PauseWindow pauseWindow;
	
	public Controls(final GameEngine gameEngine) {
		super(Config.screenWith, Config.screenHeight, true);
		this.gameEngine = gameEngine;
	
		this.directionPressed = DIRECTIONS.WITH_OUT_DIRECTION;
		
		this.grpControls = new Group();
		addActor(grpControls);
		
		btnLeft = new Button("btnLeft", Assets.imgControlLeft, Assets.imgControlLeftPress, 20, 5);
		this.btnLeft.clickOnUp = false;
		btnLeft.clickListener = new ClickListener() {
			
			@Override
			public void onClicking(Button button) {
				
			}
			
			@Override
			public void onClickRealeased(Button button) {
				directionPressed = DIRECTIONS.WITH_OUT_DIRECTION;
				
			}
			
			@Override
			public void onClick(Button button) {
				directionPressed = DIRECTIONS.LEFT;
				
			}
		};
		grpControls.addActor(btnLeft);
		
		// The x position is derived from the left button's width plus 5, so it follows whatever
		// size the left image has.
		btnRight = new Button("btnRight", Assets.imgControlRight, Assets.imgControlRightPress, (int)(5+btnLeft.getWidth()), 5);
		this.btnRight.clickOnUp = false;
		btnRight.clickListener = new ClickListener() {
			
			@Override
			public void onClicking(Button button) {
				
			}
			
			@Override
			public void onClickRealeased(Button button) {
				directionPressed = DIRECTIONS.WITH_OUT_DIRECTION;
				
			}
			
			@Override
			public void onClick(Button button) {
				directionPressed = DIRECTIONS.RIGHT;
				
			}
		};
		grpControls.addActor(btnRight);
		
		// Keeps a 50-unit margin from the right edge; for example, a screen 800 wide and an image
		// 128 wide give x 622.
		btnFire = new Button("btnFire", Assets.imgControlFire, Assets.imgControlFirePress, (int)(Config.screenWith - Assets.imgControlFire.getWidth() - 50 ), 5);
		// With clickWhilePressed set, onClicking fires repeatedly while the button is held, and
		// each event calls PullTrigger until the release calls ReleaseTrigger.
		this.btnFire.clickWhilePressed = true;
		this.btnFire.clickOnUp = false;
		btnFire.clickListener = new ClickListener() {

			@Override
			public void onClicking(Button button) {
				gameEngine.view.tito.PullTrigger();
				
			}

			@Override
			public void onClickRealeased(Button button) {
				gameEngine.view.tito.ReleaseTrigger();
			}

			@Override
			public void onClick(Button button) {
				
			}
			
		};
		grpControls.addActor(btnFire);
		
		btnCar = new Button("btnCar", Assets.imgControlFireCar, Config.screenWith/2+100, 0);
		btnCar.clickWhilePressed = true;
		btnCar.clickOnUp = false;
		btnCar.clickListener = new ClickListener() {

			@Override
			public void onClicking(Button button) {
			}

			@Override
			public void onClickRealeased(Button button) {
			}

			@Override
			public void onClick(Button button) {
				// CallCar runs only while the button is visible, that is, after
				// EnableBtnCar(true).
				if(btnCar.isVisible())
					gameEngine.CallCar();
			}
			
		};
		grpControls.addActor(btnCar);
		// The button starts hidden, and imgCarDisable is shown in its place until
		// EnableBtnCar(true).
		btnCar.setVisible(false);
		
		imgCarDisable = new Image("", Assets.imgControlFireCarDisable);
		imgCarDisable.setX(btnCar.getX());
		imgCarDisable.setY(btnCar.getY());
		this.addActor(imgCarDisable);
		
		chkPause = new CheckBox(Assets.imgPause, Assets.imgPlay);
		chkPause.setX(330);
		chkPause.setY(393);
		chkPause.clickListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener(){

			@Override
			public void clicked(InputEvent event, float x, float y) {

				// The event target is the checkbox itself, and its checked state means paused.
				if(((CheckBox)event.getTarget()).isChecked()){
					
					gameEngine.view.game.activityHandler.showBanner(false);

					gameEngine.isInPause = true;
					grpControls.setTouchable(Touchable.disabled);
					pauseWindow.setVisible(true);
					pauseWindow.setTouchable(Touchable.enabled);
					// Both branches call this so the window stays on top of every actor added
					// after it.
					WindowPauseToFront();
				}else{
					gameEngine.view.game.activityHandler.hideBanner();
					gameEngine.isInPause = false;
					grpControls.setTouchable(Touchable.enabled);
					pauseWindow.setVisible(false);
					pauseWindow.setTouchable(Touchable.disabled);
					WindowPauseToFront();
				}
			}
			
		};
		addActor(chkPause);
		
		btnChangeWeapon = new Button("", Assets.imgCrateMachete, 5, 330);
		btnChangeWeapon.clickListener = new ClickListener() {
			
			@Override
			public void onClicking(Button button) {
								
			}

			@Override
			public void onClickRealeased(Button button) {
				
			}

			@Override
			public void onClick(Button button) {
				gameEngine.view.tito.SetWeapon();
			}
		};
		addActor(btnChangeWeapon);
		
		// The window gets chkPause so it can act on the same checkbox. It is centred horizontally
		// and raised 100 above the vertical centre; for example, a screen 480 tall and a window
		// 200 tall give y 240.
		pauseWindow = new PauseWindow(gameEngine, chkPause);
		pauseWindow.setX(Config.screenWith/2 - pauseWindow.getWidth()/2);
		pauseWindow.setY(Config.screenHeight/2 - pauseWindow.getHeight()/2 + 100);
		addActor(pauseWindow);
		pauseWindow.setVisible(false);
		pauseWindow.setTouchable(Touchable.disabled);
		
	}
	
	/**
	 * btnCar is always made touchable, and its visibility alone decides whether it shows. While
	 * the car is disabled, the image is visible and touchable over the same spot.
	 */
	public void EnableBtnCar(boolean isEnable){
		btnCar.setVisible(isEnable);
		btnCar.setTouchable(Touchable.enabled);
		
		imgCarDisable.setVisible(!isEnable);
		if(isEnable){
			imgCarDisable.setTouchable(Touchable.disabled);
		}else
			imgCarDisable.setTouchable(Touchable.enabled);
		
	}
	
	/**
	 * Removing and re-adding the window moves it to the end of the root's children, and scene2d
	 * draws that last, on top of the rest.
	 */
	protected void WindowPauseToFront(){
		getRoot().removeActor(pauseWindow);
		addActor(pauseWindow);
	}
	
	@Override
	public void act(float delta) {
		// Tito moves every frame with the current direction, including WITH_OUT_DIRECTION when
		// nothing is pressed.
		gameEngine.view.tito.Move(directionPressed);
		super.act(delta);
	}
	
}
