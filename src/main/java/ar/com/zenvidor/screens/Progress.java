/*
 * Builds the screen shown between stages: labels for level, money and kills, a row of crates that
 * sell ammo for five fire weapons plus one that sells health, and play, menu and free money
 * buttons. ShowProgressLastGame stores the finished stage's kills and folds them into the saved
 * total and best. UpdateScoresFromConfig then writes every label, and render rewrites the money
 * label on each frame. Touch input goes to the stage. The other input events return false.
 */
package ar.com.zenvidor.screens;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.Config;
import ar.com.zenvidor.Config.enumConfigInt;
import ar.com.zenvidor.MainClass;
import ar.com.zenvidor.engine.Button;
import ar.com.zenvidor.engine.MultiImage;
import ar.com.zenvidor.engine.game.BoxToBuyHealth;
import ar.com.zenvidor.engine.game.BoxToBuyWeapon;
import ar.com.zenvidor.engine.weapons.FireWeapon;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class Progress extends Screen implements InputProcessor {

    /**
     * Read once, when the health box is built. The int is copied, so changing it later does not
     * change an existing box.
     */
    public static int HealthCost = 100;

    /**
     * Holds the kills between ShowProgressLastGame and UpdateScoresFromConfig. ClearZombiesKilled
     * sets it back to 0.
     */
    int zombiesKilled = 0;
    public Label lblLevel;
    public Label lblMoney;
    public Label lblZombiesKilled;
    public Label lblMaxZombiesKilled;
    public Label lblTotalZombiesKilled;
    public BoxToBuyWeapon[] boxesToBuyWeapon;
    public BoxToBuyHealth boxToBuyHealth;
    public Button btnPlay;
    public Button btnMenu;
    public Button btnFreeMoney;

    public Progress(MainClass mc) {
        super(mc);
        stage = new Stage(Config.screenWith, Config.screenHeight, true);
        stage.addActor(new MultiImage(new Sprite[] { Assets.imgProgressBack1, Assets.imgProgressBack2 }));

        lblLevel = AddLabel(40, 430);
        lblMoney = AddLabel(40, 390);
        lblZombiesKilled = AddLabel(450, 430);
        lblMaxZombiesKilled = AddLabel(450, 390);
        lblTotalZombiesKilled = AddLabel(450, 350);

        // The shop: ammo for each fire weapon and health
        FireWeapon[] weapons = new FireWeapon[] { game.gun, game.shotGun, game.rifle, game.m16, game.minigun };
        // Matched by index with weapons. If this array were shorter, the loop would throw.
        Sprite[] crates = new Sprite[] { Assets.imgCrateGun, Assets.imgCrateShotGun, Assets.imgCrateRifle, Assets.imgCrateM16, Assets.imgCrateMiniGun };
        boxesToBuyWeapon = new BoxToBuyWeapon[weapons.length];
        for (int i = 0; i < weapons.length; i++) {
            boxesToBuyWeapon[i] = new BoxToBuyWeapon(weapons[i], crates[i], game);
            // Boxes sit 130 apart: x is 40, 170, 300, 430 and 560 for the five weapons.
            boxesToBuyWeapon[i].setX(40 + i * 130);
            boxesToBuyWeapon[i].setY(150);
            stage.addActor(boxesToBuyWeapon[i]);
        }
        boxToBuyHealth = new BoxToBuyHealth(Config.CrateHealth, Assets.imgCrateHealt, game, HealthCost);
        // Goes one slot after the last weapon box: 40 + 5 * 130 = 690.
        boxToBuyHealth.setX(40 + weapons.length * 130);
        boxToBuyHealth.setY(150);
        stage.addActor(boxToBuyHealth);

        btnPlay = AddButton("btnPlay", Assets.imgProgressPlay, Assets.imgProgressPlayPressed, 600, 20, buttonsListener);
        btnMenu = AddButton("btnMenu", Assets.imgProgressMenu, Assets.imgProgressMenuPressed, 40, 20, buttonsListener);
        btnFreeMoney = AddButton("btnFreeMoney", Assets.imgBtnFreeMoney, Assets.imgBtnFreeMoney, 320, 20, buttonsListener);
    }

    /**
     * Creates an empty white label in the progress font at the given spot, adds it to the stage
     * and returns it so the caller can fill it in later.
     */
    private Label AddLabel(int x, int y) {
        Label label = new Label("", new Label.LabelStyle(Assets.fuenteProgress, Color.WHITE));
        label.setX(x);
        label.setY(y);
        stage.addActor(label);
        return label;
    }

    Button.ClickListener buttonsListener = new Button.ClickListener() {
        @Override
        public void onClick(Button button) {
            if (button == btnPlay) {
                game.NextScreen();
            } else if (button == btnMenu) {
                game.BackScreen();
            } else if (button == btnFreeMoney) {
                game.activityHandler.showOfferWall();
            }
        }

        @Override
        public void onClickRealeased(Button button) {
        }

        @Override
        public void onClicking(Button button) {
        }
    };

    // Keeps the kills of the stage just finished and adds them to the saved best and total
    public void ShowProgressLastGame(int zombiesKilled) {
        this.zombiesKilled = zombiesKilled;
        // Adds to the saved total on every call, so calling this twice for one stage counts those
        // kills twice.
        Config.setConfigInt(enumConfigInt.TotalZombiesKilled, Config.getConfigInt(enumConfigInt.TotalZombiesKilled) + zombiesKilled);
        // A strict comparison: with a best of 30, 42 kills store 42, while 30 kills leave it as it
        // is.
        if (zombiesKilled > Config.getConfigInt(enumConfigInt.MaxZombiesKilled)) {
            Config.setConfigInt(enumConfigInt.MaxZombiesKilled, zombiesKilled);
        }
    }

    /**
     * Level and money come from the game object and the best and total from Config. Calling this
     * after ShowProgressLastGame makes them include the last stage.
     */
    public void UpdateScoresFromConfig() {
        lblLevel.setText("Level " + game.level);
        lblMoney.setText("Money $ " + game.totalMoney);
        lblZombiesKilled.setText("Zombies killed: " + zombiesKilled);
        lblMaxZombiesKilled.setText("Best: " + Config.getConfigInt(enumConfigInt.MaxZombiesKilled));
        lblTotalZombiesKilled.setText("Total killed: " + Config.getConfigInt(enumConfigInt.TotalZombiesKilled));
    }

    /**
     * Resets only the count shown for the last stage. The saved best and total stay as they are.
     */
    public void ClearZombiesKilled() {
        zombiesKilled = 0;
    }

    @Override
    public void render() {
        // Rewritten on each frame, so the label follows any change to game.totalMoney while the
        // screen is open.
        lblMoney.setText("Money $ " + game.totalMoney);
        RenderStage();
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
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
