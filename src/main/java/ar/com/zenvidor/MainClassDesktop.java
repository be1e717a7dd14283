/*
 * Starts the game on the desktop in an 854 by 480 LWJGL window, using the preferences store named
 * zombieMassacre. The platform handler is a stub: ad, rating, exit and vibration calls do nothing,
 * and every tap-point method reports 0.
 */
package ar.com.zenvidor;

import ar.com.zenvidor.engine.IActivityHandler;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

public class MainClassDesktop {
	public static void main(String[] args) {
		LwjglApplicationConfiguration cfg = new LwjglApplicationConfiguration();

		cfg.height = 480;
		cfg.width = 854;
		cfg.title = "Zombie predator";
		// Disables the OpenGL ES 2.0 path, so libGDX uses its GL 1.x renderer.
		cfg.useGL20 = false;

		new LwjglApplication(new MainClass("zombieMassacre",new IActivityHandler() {					
			@Override
			public void showOfferWall() {
				
			}
			
			@Override
			public void showInterChar() {
				
			}
			
			@Override
			public void showBanner(boolean visible) {
				
			}
			
			@Override
			public void onRateClick() {
				
			}
			
			@Override
			public void onMoreGamesClick() {
				
			}
			
			@Override
			public void onExit() {
				
			}
			
			@Override
			public void hideBanner() {
				
			}
			
			@Override
			public int spentTapPoints(int amount) {
				// All three tap-point methods answer 0 on the desktop.
				return 0;
			}
			
			@Override
			public void vibrate(long milliseconds) {
				
			}
			
			@Override
			public int getTapPoints() {
				return 0;
			}
			
			@Override
			public int awardTapPoints(int amount) {
				return 0;
			}
		}), cfg);
	}
}
