/*
 * Base for the screens: holds the game, a stage that each subclass must create before adding
 * buttons or rendering, and a tween manager. A subclass's render calls RenderStage, which clears
 * the screen, then advances the tweens through act, then acts and draws the stage. Subclasses may
 * override act to add per-frame work.
 */
package ar.com.zenvidor.screens;

import ar.com.zenvidor.MainClass;
import ar.com.zenvidor.engine.ActorAccessor;
import ar.com.zenvidor.engine.Button;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

public abstract class Screen {
    public MainClass game;
    public Stage stage;
    public TweenManager tweenManager;

    public Screen(MainClass mc) {
        this.game = mc;
        // The accessor is registered globally for Actor, so each screen's constructor registers it
        // again.
        Tween.registerAccessor(Actor.class, new ActorAccessor());
        tweenManager = new TweenManager();
    }

    // Advances the screen's tweens; each screen acts its own stage
    public void act(float delta) {
        // Tweens advance in whole milliseconds: a delta of 0.0166 s becomes 16.
        tweenManager.update((int) (delta * 1000));
    }

    protected Button AddButton(String name, Sprite up, Sprite down, int x, int y, Button.ClickListener listener) {
        Button button = new Button(name, up, down, x, y);
        button.clickListener = listener;
        stage.addActor(button);
        return button;
    }

    // Clears the screen, acts the tweens and the stage, and draws it
    protected void RenderStage() {
        GL10 gl = Gdx.graphics.getGL10();
        gl.glViewport(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        gl.glClearColor(0, 0, 0, 1);
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        float deltaTime = Gdx.graphics.getDeltaTime();
        act(deltaTime);
        stage.act(deltaTime);
        stage.draw();
    }

    public abstract void render();
}
