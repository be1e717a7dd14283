/*
 * Shows a loading image and, on its first rendered frame, loads assets, builds the weapon
 * instances, restores saved progress and creates the achievements; the next frame moves on to the
 * following screen. It also handles saving progress: LoadGame copies stored money, bullets, health
 * and level into the shared game object, SaveGame writes them back, and ResetGame clears all of
 * them except money before reloading. Points reported by the activity handler are turned into
 * money when the game loads and when it saves.
 */
package ar.com.zenvidor.screens;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.Config;
import ar.com.zenvidor.MainClass;
import ar.com.zenvidor.engine.Image;
import ar.com.zenvidor.engine.game.AchievementsController;
import ar.com.zenvidor.engine.weapons.Gun;
import ar.com.zenvidor.engine.weapons.M16;
import ar.com.zenvidor.engine.weapons.Machete;
import ar.com.zenvidor.engine.weapons.MiniGun;
import ar.com.zenvidor.engine.weapons.Rifle;
import ar.com.zenvidor.engine.weapons.ShotGun;

import aurelienribon.tweenengine.Timeline;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Disposable;

import java.util.Observable;
import java.util.Observer;

public class Loading extends Screen implements InputProcessor, Disposable, Observer {

    public Timeline timeLine;
    /**
     * With a threshold of 0, Load runs on the very first frame, after the image has been drawn
     * once.
     */
    float timeToShowLoading = 0;
    float acumTimeToShowLoading = 0;
    Image imgLoading;
    /**
     * Splits the work over two Load calls: the first loads everything and sets this, the next one
     * advances the screen.
     */
    boolean loaded;

    public Loading(MainClass mc) {
        super(mc);
        stage = new Stage(Config.screenWith, Config.screenHeight, true);
        // This screen creates the texture itself, and dispose releases it.
        imgLoading = new Image("imgLoading", new Sprite(new Texture(Gdx.files.internal("data/loading.png"))));
        imgLoading.setX(Config.screenWith / 2 - imgLoading.getWidth() / 2);
        imgLoading.setY(50);
        stage.addActor(imgLoading);
        loaded = false;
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
    public void render() {
        GL10 gl = Gdx.graphics.getGL10();
        gl.glViewport(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        gl.glClearColor(0, 0, 0, 1);
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        float deltaTime = Gdx.graphics.getDeltaTime();
        acumTimeToShowLoading += deltaTime;
        super.act(deltaTime);
        stage.draw();
        // Load keeps being called every frame; it does the loading once and then requests the next
        // screen.
        if (acumTimeToShowLoading >= timeToShowLoading) {
            Load();
        }
    }

    private void Load() {
        if (!loaded) {
            this.game.activityHandler.showInterChar();
            Assets.Load();
            // The weapons are built without owner arguments; LoadGame fills their bullet counts.
            this.game.gun = new Gun(null, null);
            this.game.shotGun = new ShotGun(null, null);
            this.game.machete = new Machete(null, null);
            this.game.rifle = new Rifle(null, null);
            this.game.m16 = new M16(null, null);
            this.game.minigun = new MiniGun(null, null);
            // Preferences are loaded at most once, and this must come before LoadGame, which reads
            // Config.preferences directly.
            if (Config.preferences == null) {
                Config.LoadConfig(game.preferencesFileName);
            }
            LoadGame();
            Config.achievementsController = new AchievementsController();
            Config.achievementsController.CreateAchievements();
            loaded = true;
        } else {
            game.NextScreen();
        }
    }

    private void LoadGame() {
        // A stored GunBullets key counts as proof of an existing save. On a first run, money
        // starts at 100 and is written at once.
        if (Config.preferences.contains(Config.enumConfigInt.GunBullets.toString())) {
            game.totalMoney = Config.getConfigInt(Config.enumConfigInt.TotalMoney);
        } else {
            game.totalMoney = 100;
            Config.setConfigInt(Config.enumConfigInt.TotalMoney, game.totalMoney);
        }

        // Point earnings are added after the base money is settled, so they add to the stored
        // amount.
        checkForTapJoyEarnings();

        game.gun.bulletsLeft = Config.getConfigInt(Config.enumConfigInt.GunBullets);
        game.shotGun.bulletsLeft = Config.getConfigInt(Config.enumConfigInt.ShotGunBullets);
        game.m16.bulletsLeft = Config.getConfigInt(Config.enumConfigInt.M16Bullets);
        game.minigun.bulletsLeft = Config.getConfigInt(Config.enumConfigInt.MiniGunBullets);
        game.rifle.bulletsLeft = Config.getConfigInt(Config.enumConfigInt.RifleBullets);
        // Health and level fall back to TitoHealth and 1 when not stored.
        if (Config.preferences.contains(Config.enumConfigInt.Healt.toString())) {
            game.health = Config.getConfigInt(Config.enumConfigInt.Healt);
        } else {
            game.health = (int) Config.TitoHealth;
        }
        if (Config.preferences.contains(Config.enumConfigInt.Level.toString())) {
            game.level = Config.getConfigInt(Config.enumConfigInt.Level);
        } else {
            game.level = 1;
        }
    }

    public void checkForTapJoyEarnings() {
        int tapPoints = this.game.activityHandler.getTapPoints();
        if (tapPoints > 0) {
            // Money is credited only when the spend call does not return 1; for example, 50 points
            // with a return of 0 add 50 and save the new total.
            if (this.game.activityHandler.spentTapPoints(tapPoints) != 1) {
                this.game.totalMoney += tapPoints;
                Config.setConfigInt(Config.enumConfigInt.TotalMoney, this.game.totalMoney);
            }
        }
    }

    public void SaveGame() {
        Config.setConfigInt(Config.enumConfigInt.GunBullets, game.gun.bulletsLeft);
        Config.setConfigInt(Config.enumConfigInt.ShotGunBullets, game.shotGun.bulletsLeft);
        Config.setConfigInt(Config.enumConfigInt.M16Bullets, game.m16.bulletsLeft);
        Config.setConfigInt(Config.enumConfigInt.MiniGunBullets, game.minigun.bulletsLeft);
        Config.setConfigInt(Config.enumConfigInt.RifleBullets, game.rifle.bulletsLeft);
        // Earnings are credited before TotalMoney is written, so points gained during play are
        // included.
        checkForTapJoyEarnings();
        Config.setConfigInt(Config.enumConfigInt.TotalMoney, game.totalMoney);
        Config.setConfigInt(Config.enumConfigInt.Healt, game.health);
        Config.setConfigInt(Config.enumConfigInt.Level, game.level);
    }

    /**
     * Money is left as it is. Because the GunBullets key now exists, the LoadGame call keeps the
     * stored money instead of resetting it to 100.
     */
    public void ResetGame() {
        Config.setConfigInt(Config.enumConfigInt.GunBullets, 0);
        Config.setConfigInt(Config.enumConfigInt.ShotGunBullets, 0);
        Config.setConfigInt(Config.enumConfigInt.M16Bullets, 0);
        Config.setConfigInt(Config.enumConfigInt.MiniGunBullets, 0);
        Config.setConfigInt(Config.enumConfigInt.RifleBullets, 0);
        Config.setConfigInt(Config.enumConfigInt.Healt, (int) Config.TitoHealth);
        Config.setConfigInt(Config.enumConfigInt.Level, 1);
        LoadGame();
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

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return this.stage.touchDragged(screenX, screenY, pointer);
    }

    @Override
    public void dispose() {
        // Releases the stage and the texture created in the constructor.
        stage.dispose();
        imgLoading.region.getTexture().dispose();
    }

    @Override
    public void update(Observable observable, Object o) {

    }



}
