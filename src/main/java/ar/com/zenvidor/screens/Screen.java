package ar.com.zenvidor.screens;

import ar.com.zenvidor.MainClass;
import ar.com.zenvidor.engine.ActorAccessor;
import ar.com.zenvidor.engine.Button;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

public abstract class Screen {
    public MainClass game;
    public Stage stage;
    public TweenManager tweenManager;

    public Screen(MainClass mc) {
        this.game = mc;
        Tween.registerAccessor(Actor.class, new ActorAccessor());
        tweenManager = new TweenManager();
    }

    // Advances the screen's tweens; each screen acts its own stage
    public void act(float delta) {
        tweenManager.update((int) (delta * 1000));
    }

    protected Button AddButton(String name, Sprite up, Sprite down, int x, int y, Button.ClickListener listener) {
        Button button = new Button(name, up, down, x, y);
        button.clickListener = listener;
        stage.addActor(button);
        return button;
    }

    public abstract void render();
}
