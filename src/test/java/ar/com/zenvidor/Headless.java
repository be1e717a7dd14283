package ar.com.zenvidor;

import ar.com.zenvidor.engine.IActivityHandler;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;
import com.badlogic.gdx.backends.lwjgl.LwjglPreferences;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GL11;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.GdxNativesLoader;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

// Runs MainClass without a display: the libGDX host is made of plain stand-ins answering defaults
public class Headless {
    public static float FrameTime = 1 / 60f;
    public static File prefsFolder;

    static final InvocationHandler defaults = (proxy, method, args) -> {
        switch (method.getName()) {
            case "equals": return proxy == args[0];
            case "hashCode": return System.identityHashCode(proxy);
            case "toString": return "stand-in";
            case "getDeltaTime": return FrameTime;
            case "getWidth": return 854;
            case "getHeight": return 480;
            case "getPreferences": return new LwjglPreferences(Gdx.files.absolute(new File(prefsFolder, (String) args[0]).getPath()));
        }
        Class<?> type = method.getReturnType();
        if (type == boolean.class) return false;
        if (type == int.class || type == long.class || type == short.class || type == byte.class) return 0;
        if (type == float.class) return 0f;
        if (type == double.class) return 0d;
        if (type.isInterface()) return StandIn(type);
        return null;
    };

    @SuppressWarnings("unchecked")
    static <T> T StandIn(Class<T> type) {
        return (T) Proxy.newProxyInstance(Headless.class.getClassLoader(), new Class<?>[] { type }, defaults);
    }

    // A fresh libGDX host with its preferences in a new folder
    public static void Start() throws Exception {
        GdxNativesLoader.load();
        Gdx.app = StandIn(Application.class);
        Gdx.graphics = StandIn(Graphics.class);
        Gdx.gl = Gdx.gl10 = Gdx.gl11 = StandIn(GL11.class);
        Gdx.audio = StandIn(Audio.class);
        Gdx.input = StandIn(Input.class);
        Gdx.files = new LwjglFiles();
        prefsFolder = Files.createTempDirectory("prefs").toFile();
        Config.preferences = null;
    }

    // A new MainClass on the same preferences, as at a new start of the program
    public static MainClass NewGame(Handler handler) {
        Config.preferences = null;
        MainClass game = new MainClass("zombieMassacre", handler);
        game.create();
        return game;
    }

    public static MainClass StartToMenu(Handler handler) {
        MainClass game = NewGame(handler);
        Frames(game, 3);
        return game;
    }

    public static void Frames(MainClass game, int frames) {
        for (int i = 0; i < frames; i++) {
            game.render();
        }
    }

    // Touches the stage at a point of its own, as the screen would
    public static void Tap(Stage stage, float x, float y) {
        Vector2 screen = stage.stageToScreenCoordinates(new Vector2(x, y));
        stage.touchDown((int) screen.x, (int) screen.y, 0, 0);
        stage.touchUp((int) screen.x, (int) screen.y, 0, 0);
    }

    // A host that records what the game asks of it
    public static class Handler implements IActivityHandler {
        public List<String> calls = new ArrayList<String>();
        public int tapPoints = 0;

        public void onExit() { calls.add("onExit"); }
        public void showBanner(boolean loop) { calls.add("showBanner"); }
        public void hideBanner() { calls.add("hideBanner"); }
        public void showInterChar() { calls.add("showInterChar"); }
        public void showOfferWall() { calls.add("showOfferWall"); }
        public void onRateClick() { calls.add("onRateClick"); }
        public void onMoreGamesClick() { calls.add("onMoreGamesClick"); }
        public void vibrate(long miliseconds) { calls.add("vibrate"); }
        public int getTapPoints() { return tapPoints; }
        public int spentTapPoints(int amount) { tapPoints -= amount; return 0; }
        public int awardTapPoints(int amount) { return 0; }
    }
}
