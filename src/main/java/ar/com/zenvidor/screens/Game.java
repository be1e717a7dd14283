/*
 * Runs the playing screen: a stage holds the background, Tito, the info strip and a level label,
 * and a separate Controls layer receives touches and holds the achievement popup. Each frame,
 * while the engine is not paused, it recomputes the visible rectangle, moves the camera after
 * Tito, then advances the engine, the stage and the label timer. Tito's death callback pauses the
 * engine and shows a message. Once tito.death is set, the paused branch counts time and then
 * returns to the menu and resets saved progress. Arrow keys set the same direction state as the
 * touch controls, and IsInViewPort lets other code test visibility against the camera.
 */
package ar.com.zenvidor.screens;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.Config;
import ar.com.zenvidor.MainClass;
import ar.com.zenvidor.engine.DIRECTIONS;
import ar.com.zenvidor.engine.EventLauncher;
import ar.com.zenvidor.engine.characters.BaseCharacter;
import ar.com.zenvidor.engine.characters.BaseObject;
import ar.com.zenvidor.engine.characters.Car;
import ar.com.zenvidor.engine.characters.Tito;
import ar.com.zenvidor.engine.game.AchieveUnlockedWindow;
import ar.com.zenvidor.engine.game.BackGround;
import ar.com.zenvidor.engine.game.Controls;
import ar.com.zenvidor.engine.game.GameEngine;
import ar.com.zenvidor.engine.game.GameInfo;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Disposable;

import java.util.Observable;
import java.util.Observer;

public class Game extends Screen implements InputProcessor, Disposable, Observer {
    /**
     * Offset from the camera center to the info strip's x: with a screen width of 800 it is 380,
     * so gameInfo sits 20 units in from the view's left edge.
     */
    public int controlsInXFromCenter = (Config.screenWith / 2) - 20;
    public int controlsInY = 10;
    public Rectangle viewPort = new Rectangle();
    /**
     * Camera limits: the camera follows only while Tito's center is strictly between these, so
     * with a width of 800 the view's left edge stays above 0 and its right edge below stageWidth.
     */
    public float bordeIzquierdaLimite = Config.screenWith / 2;
    public float bordeDerechaLimite = Config.stageWidth - Config.screenWith / 2;
    /**
     * Seconds spent dead. Loose resets it, and render compares it with timeToShowDead (2) before
     * leaving for the menu.
     */
    float countDead = 0;
    float timeToShowDead = 2;
    public OrthographicCamera cam;
    public Tito tito;
    public GameEngine gameEngine;
    public BackGround back;
    public Controls controls;
    public GameInfo gameInfo;
    private Label lblLoose;
    Label lblLevel;
    private EventLauncher launcherHideLevel;
    public Car car;
    public AchieveUnlockedWindow achieveUnlockedWindow;


    public Game(MainClass mc) {
        super(mc);
        // Starting the camera at half the screen width puts the view's left edge at world x 0.
        stage = new Stage(Config.screenWith, Config.screenHeight, true);
        cam = (OrthographicCamera) stage.getCamera();
        cam.position.x = (Config.screenWith / 2);
        // gameEngine is still null here because the engine is created below; Tito receives the
        // real reference after it is built.
        tito = new Tito(gameEngine, Config.TitoHealth);
        tito.setX((Config.screenWith / 2) - tito.getWidth() / 2);
        tito.setY(Config.CharactersBeginInY);
        // Tito's death routes into Loose, which pauses the engine and starts the death countdown
        // handled in render.
        tito.lifeCycleEvents = new BaseCharacter.BaseCharacterLifeCycle() {
            @Override
            public void onDie(BaseCharacter character) {
                Loose();
            }
        };
        gameEngine = new GameEngine(this);
        // Health is taken from the shared game state, which Loading filled from preferences,
        // reached through the engine's view.
        tito.health = gameEngine.view.game.health;
        back = new BackGround(gameEngine);
        stage.addActor(back);
        stage.addActor(tito);
        tito.gameEngine = gameEngine;
        tito.SetWeapon(gameEngine.machete);
        back.gameEngine = gameEngine;

        // The popup is added to the controls layer, which render draws after the main stage, so it
        // appears over the game scene, centered and 80 units below the top.
        controls = new Controls(gameEngine);
        achieveUnlockedWindow = new AchieveUnlockedWindow(this);
        achieveUnlockedWindow.setX(Config.screenWith / 2 - achieveUnlockedWindow.getWidth() / 2);
        achieveUnlockedWindow.setY(Config.screenHeight - achieveUnlockedWindow.getHeight() - 80);
        controls.addActor(achieveUnlockedWindow);
        gameInfo = new GameInfo(gameEngine);
        gameInfo.setX(cam.position.x - controlsInXFromCenter);
        gameInfo.setY(0);
        stage.addActor(gameInfo);

        // The debug label's text is replaced with Tito's health on every unpaused frame.
        Assets.lblDebug.setX(tito.getX());
        Assets.lblDebug.setY(400);
        Assets.lblDebug.setText("sanata");
        Label.LabelStyle style = new Label.LabelStyle(Assets.fuenteDead, Color.WHITE);
        lblLoose = new Label("", style);
        // Shows the level read at construction; the launcher below removes it again.
        lblLevel = new Label("Level " + this.game.level, style);
        lblLevel.setX(40);
        lblLevel.setY(200);
        stage.addActor(lblLevel);

        // Render advances this launcher with the frame delta only while unpaused, and its callback
        // takes the level label off the stage.
        launcherHideLevel = new EventLauncher(2, new EventLauncher.EventToLaunch() {
            @Override
            public void onEvent() {
                stage.getRoot().removeActor(lblLevel);
            }
        });

        car = new Car(gameEngine);
        car.setY(Config.CharactersBeginInY - 10);

        // The banner is hidden for the whole game screen.
        game.activityHandler.hideBanner();
    }


    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // Presses and releases go to the controls layer, while drags (touchDragged) go to the main
        // stage.
        return controls.touchDown(screenX, screenY, pointer, button);
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return controls.touchUp(screenX, screenY, pointer, button);
    }


    @Override
    public void render() {
        GL10 gl = Gdx.graphics.getGL10();
        gl.glViewport(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        gl.glClearColor(0, 0, 0, 1);
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);


        float deltaTime = Gdx.graphics.getDeltaTime();

        // The viewport and camera are settled before the engine and actors act, so this frame's
        // movement and drawing use the new camera position.
        if (!gameEngine.isInPause) {
            UpdateViewPort();
            UpdateCam();

            gameEngine.act(deltaTime);
            stage.act(deltaTime);
            launcherHideLevel.act(deltaTime);
            // Keeps the info strip pinned to the view as the camera moves.
            gameInfo.setX(cam.position.x - controlsInXFromCenter);
            Assets.lblDebug.setText("health: " + tito.health);
        } else {
            // While paused, the menu is only reached once Tito is dead and more than two seconds
            // have accumulated; a pause without a death stays here.
            if (tito.death) {
                countDead += deltaTime;
                if (countDead > timeToShowDead) {
                    game.setActualScreen(MainClass.Screens.MENU);
                    game.loading.ResetGame();
                }
            }
        }
        super.act(deltaTime);
        // Controls act and draw after the stage, so they layer on top and keep running even while
        // paused.
        stage.draw();

        controls.act(deltaTime);
        controls.draw();
    }

    // Camera follows Tito while he moves and stays within the stage limits
    private void UpdateCam() {
        // Cleared every call, so it is true only on a frame in which the camera actually moved;
        // outside the limits the camera keeps its last position.
        camHasBeenMoved = false;
        if (tito.direction != DIRECTIONS.WITH_OUT_DIRECTION) {
            float titoCenterX = tito.getX() + tito.getWidth() / 2;
            if (titoCenterX > bordeIzquierdaLimite && titoCenterX < bordeDerechaLimite) {
                cam.position.x = titoCenterX;
                camHasBeenMoved = true;
            }
        }
    }


    /**
     * Public so other code can check whether the view moved this frame.
     */
    public boolean camHasBeenMoved;

    @Override
    public boolean keyDown(int keycode) {
        // Keys are ignored while paused but still reported as handled.
        if (!gameEngine.isInPause) {
            switch (keycode) {
                case Input.Keys.LEFT:
                    controls.directionPressed = DIRECTIONS.LEFT;
                    break;
                case Input.Keys.RIGHT:
                    controls.directionPressed = DIRECTIONS.RIGHT;
                    break;
                case Input.Keys.UP:
                    gameEngine.checkToPickUpCrate();
                    break;
                case Input.Keys.SPACE:
                    tito.PullTrigger();
                    break;
            }
        }
        return true;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        if (!gameEngine.isInPause) {
            switch (keycode) {
                // Releasing either arrow clears the direction, even when the other arrow is still
                // held.
                case Input.Keys.LEFT:
                    controls.directionPressed = DIRECTIONS.WITH_OUT_DIRECTION;
                    break;
                case Input.Keys.RIGHT:
                    controls.directionPressed = DIRECTIONS.WITH_OUT_DIRECTION;
                    break;
                case Input.Keys.UP:
                    break;
                case Input.Keys.SPACE:
                    tito.ReleaseTrigger();
                    break;
            }
        }
        return true;
    }


    @Override
    public boolean scrolled(int amount) {
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return stage.touchDragged(screenX, screenY, pointer);
    }

    @Override
    public void dispose() {

    }

    @Override
    public void update(Observable observable, Object o) {

    }


    /**
     * World-space rectangle of one screen centered on the camera's x; with width 800 and camera x
     * 1000 it spans x 600 to 1400, from y 0.
     */
    public void UpdateViewPort() {
        viewPort.y = 0;
        viewPort.width = Config.screenWith;
        viewPort.x = cam.position.x - Config.screenWith / 2;
        viewPort.height = Config.screenHeight;
    }

    /**
     * Each overload recomputes the viewport first, so results follow the current camera even
     * between render updates; each call allocates a new Rectangle.
     */
    public boolean IsInViewPort(BaseObject baseObject) {
        UpdateViewPort();
        return Intersector.overlaps(viewPort, new Rectangle(baseObject.getX(), baseObject.getY(), baseObject.getWidth(), baseObject.getHeight()));
    }

    public boolean IsInViewPort(float x, float y, float width, float height) {
        UpdateViewPort();
        return Intersector.overlaps(viewPort, new Rectangle(x, y, width, height));
    }

    public boolean IsInViewPort(float x, float y) {
        UpdateViewPort();
        // A point is tested as a 1×1 rectangle at (x, y).
        return Intersector.overlaps(viewPort, new Rectangle(x, y, 1, 1));
    }

    /**
     * Pausing the engine switches render to its paused branch, and zeroing countDead restarts the
     * delay before the menu.
     */
    protected void Loose() {
        gameEngine.isInPause = true;
        lblLoose.setText("You're dead!!");
        countDead = 0;
        if (stage.getRoot().findActor("lblLoose") != null) {
            stage.getRoot().removeActor(lblLoose);
        }
        stage.addActor(lblLoose);
        lblLoose.setY(Config.screenHeight / 2 + 20);
        // Placed 20 above the vertical middle and centered on the camera's current x, using the
        // label width after the text was set.
        lblLoose.setX(cam.position.x - lblLoose.getWidth() / 2);
    }
}
