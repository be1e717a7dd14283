/*
 * Android entry point. onCreate starts libGDX with MainClass, passing the activity as its handler,
 * then starts the marketing Utils with the store link. Exit goes through Utils, while close just
 * finishes the activity. Named flags are stored in the activity's private preferences.
 */
package ar.com.zenvidor.zombieMassacre;

import ar.com.zenvidor.MainClass;
import ar.com.zenvidor.engine.IActivityHandler;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.dallevel.marketing.Utils;

/**
 * The game's activity: starts MainClass on Android and the marketing library.
 * Banner, interstitial, offer wall, rate and more games have no SDK in this project and do nothing.
 */
public class PuzzleLandscape extends AndroidApplication implements IActivityHandler, Utils.IUtils {
	public static String gameUrl = "market://details?id=ar.com.zenvidor.zombieMassacre";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// false asks for the GL ES 1.x context that the GL10 calls in Screen.RenderStage use.
		initialize(new MainClass("zombieMassacre", this), false);
		Utils.init(this, this, gameUrl, PuzzleLandscape.class);
	}

	@Override
	public void onExit() {
		Utils.CloseApp(this);
	}

	@Override
	public void vibrate(long miliseconds) {
		((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(miliseconds);
	}

	@Override
	public void showBanner(boolean loop) {
	}

	@Override
	public void hideBanner() {
	}

	@Override
	public void showInterChar() {
	}

	@Override
	public void showOfferWall() {
	}

	@Override
	public void onRateClick() {
	}

	@Override
	public void onMoreGamesClick() {
	}

	@Override
	public int getTapPoints() {
		// The point methods always return 0, whatever amount is passed.
		return 0;
	}

	@Override
	public int spentTapPoints(int amount) {
		return 0;
	}

	@Override
	public int awardTapPoints(int amount) {
		return 0;
	}

	@Override
	public void onClose() {
		finish();
	}

	@Override
	public void setPref(String pName) {
		// Only ever stores true. existsPref checks whether the key is there, not what it holds.
		getPreferences(MODE_PRIVATE).edit().putBoolean(pName, true).commit();
	}

	@Override
	public boolean existsPref(String pName) {
		return getPreferences(MODE_PRIVATE).contains(pName);
	}
}
