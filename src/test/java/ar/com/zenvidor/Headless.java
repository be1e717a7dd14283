/*
 * Builds a libGDX environment with no display. Start fills the Gdx globals with dynamic proxies
 * that share one answering handler, adds real LWJGL file access, and makes a fresh temporary
 * preferences folder. NewGame and the StartTo helpers then create the game and drive it by calling
 * render once per frame. Taps go straight to whichever input processor the game registered last,
 * at screen points taken from each actor's stage position. Start must run before any game is made,
 * because the proxies, the input processor and the folder are static state shared by every helper.
 */
package ar.com.zenvidor;

import ar.com.zenvidor.engine.IActivityHandler;
import ar.com.zenvidor.screens.Game;
import ar.com.zenvidor.screens.Menu;
import ar.com.zenvidor.screens.Progress;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;
import com.badlogic.gdx.backends.lwjgl.LwjglPreferences;
import com.badlogic.gdx.graphics.GL11;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.GdxNativesLoader;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

// Runs MainClass without a display: the libGDX host is made of plain stand-ins answering defaults
public class Headless {
    /**
     * Returned for every getDeltaTime call, so each rendered frame advances the game by 1/60 s; 60
     * frames make one second.
     */
    public static float FrameTime = 1 / 60f;
    public static File prefsFolder;
    /**
     * Set when the game calls setInputProcessor on the input proxy. Press and Release send touches
     * here, and tests cast it to the screen now shown.
     */
    public static InputProcessor input;

    /**
     * Answers every call on every proxy. A few method names get fixed answers: an 854 by 480
     * screen, the fixed delta time and the preferences file. Any other method gets a value chosen
     * by its return type.
     */
    static final InvocationHandler defaults = (proxy, method, args) -> {
        switch (method.getName()) {
            // Identity equality and an identity hash keep a proxy usable in collections. Without
            // these cases, equals would fall through to false and hashCode to 0.
            case "equals": return proxy == args[0];
            case "hashCode": return System.identityHashCode(proxy);
            case "toString": return "stand-in";
            case "getDeltaTime": return FrameTime;
            case "getWidth": return 854;
            case "getHeight": return 480;
            case "setInputProcessor": input = (InputProcessor) args[0]; return null;
            // Each preferences name becomes a file in the current prefsFolder. A game made later
            // on the same folder reads back what an earlier game wrote, while a new Start begins
            // with an empty folder.
            case "getPreferences": return new LwjglPreferences(Gdx.files.absolute(new File(prefsFolder, (String) args[0]).getPath()));
        }
        Class<?> type = method.getReturnType();
        // Only boolean, int, long and float results get a false or zero answer here.
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == long.class) return 0L;
        if (type == float.class) return 0f;
        // An interface-typed result becomes a further proxy, so chained calls keep getting default
        // answers instead of null.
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
        // One GL11 proxy fills all three GL fields.
        Gdx.gl = Gdx.gl10 = Gdx.gl11 = StandIn(GL11.class);
        Gdx.audio = StandIn(Audio.class);
        Gdx.input = StandIn(Input.class);
        Gdx.files = new LwjglFiles();
        // A new temporary folder on each Start keeps saves from one test out of the next.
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
        // Three frames take a new game from the loading screen to the menu.
        Frames(game, 3);
        return game;
    }

    // From the menu's Resume and the progress screen's Play into a stage
    public static Game StartToGame(Handler handler) {
        MainClass game = StartToMenu(handler);
        // The casts rely on the menu, and then the progress screen, having registered as the input
        // processor. The frame rendered after each tap lets the new screen run once before it is
        // tapped.
        Tap(((Menu) input).btnResume);
        Frames(game, 1);
        Tap(((Progress) input).btnPlay);
        Frames(game, 1);
        return game.game;
    }

    public static void Frames(MainClass game, int frames) {
        for (int i = 0; i < frames; i++) {
            game.render();
        }
    }

    // Touches the middle of an actor on the screen, through the input processor the game set, and lifts
    public static void Tap(Actor actor) {
        Press(actor);
        Release(actor);
    }

    public static void Press(Actor actor) {
        Vector2 screen = ScreenPoint(actor);
        // Pointer 0 and button 0, the first touch and the left button.
        input.touchDown((int) screen.x, (int) screen.y, 0, 0);
    }

    public static void Release(Actor actor) {
        Vector2 screen = ScreenPoint(actor);
        input.touchUp((int) screen.x, (int) screen.y, 0, 0);
    }

    static Vector2 ScreenPoint(Actor actor) {
        // The actor's centre goes to stage coordinates, then through the stage's viewport to
        // screen coordinates, where y grows downward, as touchDown expects.
        Vector2 point = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        return actor.getStage().stageToScreenCoordinates(point);
    }

    // A host that records what the game asks of it
    public static class Handler implements IActivityHandler {
        /**
         * Names of the host methods called, in order and with repeats, so tests can check or count
         * calls such as onExit.
         */
        public List<String> calls = new ArrayList<String>();
        /**
         * Balance returned by getTapPoints. spentTapPoints lowers it and awardTapPoints leaves it
         * unchanged; both return 0.
         */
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
