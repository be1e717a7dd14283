/*
 * Builds the main menu on its own stage: a two-sprite background, new game, resume and exit
 * buttons, a music check box and an achievements button with its window. One shared listener tells
 * the buttons apart by reference and moves the game forward or back through MainClass. New game
 * resets the loading state before moving on, while resume moves on without resetting. Touch input
 * from the InputProcessor goes to the stage. Key, scroll and mouse-move events return false, so
 * they are left for other processors. Drawing is done by the base class's RenderStage.
 */
package ar.com.zenvidor.screens;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.Config;
import ar.com.zenvidor.MainClass;
import ar.com.zenvidor.engine.Button;
import ar.com.zenvidor.engine.CheckBox;
import ar.com.zenvidor.engine.MultiImage;
import ar.com.zenvidor.engine.game.AchievementsWindow;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class Menu extends Screen implements InputProcessor {

    public Button btnNewGame;
    public Button btnResume;
    public Button btnExit;
    public Button btnAchievements;
    public CheckBox chkMusic;
    public AchievementsWindow achievementsWindow;

    public Menu(MainClass mc) {
        super(mc);
        stage = new Stage(Config.screenWith, Config.screenHeight, true);
        stage.addActor(new MultiImage(new Sprite[] { Assets.imgMainBack1, Assets.imgMainBack2 }));

        // These calls pass buttonsListener, which is already set here: field initializers run
        // before the constructor body, even though the field is declared below.
        btnNewGame = AddButton("btnNewGame", Assets.imgNewGame, Assets.imgNewGamePressed, 560, 300, buttonsListener);
        btnResume = AddButton("btnResume", Assets.imgResume, Assets.imgResumePressed, 560, 220, buttonsListener);
        btnExit = AddButton("btnExit", Assets.imgExit, Assets.imgExitPressed, 560, 140, buttonsListener);

        // Checked means the music is off
        chkMusic = new CheckBox(Assets.imgMusicOn, Assets.imgMusicOff);
        chkMusic.setX(20);
        chkMusic.setY(20);
        chkMusic.clickListener = new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The box's checked state after the click decides the action: checked stops the
                // music and unchecked plays it.
                if (((CheckBox) event.getTarget()).isChecked()) {
                    Config.StopMusic();
                } else {
                    Config.PlayMusic();
                }
            }
        };
        // Starts the box in the state that matches the saved music setting, so a player who turned
        // music off sees it checked.
        chkMusic.setChecked(!Config.playMusic);
        stage.addActor(chkMusic);

        achievementsWindow = new AchievementsWindow(0, Config.screenWith, this);
        btnAchievements = AddButton("btnAchievements", Assets.imgAchiIcon, Assets.imgAchiIcon, 20, 380, buttonsListener);
        // Added last, so the stage draws the window over the buttons and background.
        stage.addActor(achievementsWindow);
    }

    Button.ClickListener buttonsListener = new Button.ClickListener() {
        @Override
        public void onClick(Button button) {
            // The buttons are compared by reference to the fields set in the constructor, so a
            // button built elsewhere matches no branch and does nothing.
            if (button == btnNewGame) {
                // The reset comes before the screen change, so the next screen starts a fresh
                // game. Resume skips it.
                game.loading.ResetGame();
                game.NextScreen();
            } else if (button == btnResume) {
                game.NextScreen();
            } else if (button == btnExit) {
                game.BackScreen();
            } else if (button == btnAchievements) {
                // Refreshes before showing, so the window lists achievements as they stand now.
                Config.achievementsController.RefreshAchievements();
                achievementsWindow.Show();
            }
        }

        @Override
        public void onClickRealeased(Button button) {
        }

        @Override
        public void onClicking(Button button) {
        }
    };

    @Override
    public void render() {
        RenderStage();
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // Returns the stage's answer, so an unhandled touch can still reach other processors.
        return this.stage.touchDown(screenX, screenY, pointer, button);
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return this.stage.touchUp(screenX, screenY, pointer, button);
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return this.stage.touchDragged(screenX, screenY, pointer);
    }

    @Override
    public boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean scrolled(int amount) {
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }
}
