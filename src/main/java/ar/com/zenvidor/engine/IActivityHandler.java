/*
 * Declares the host-platform calls the game makes: exit, ad and offer screens, rating and
 * more-games links, vibration, and tap-point balance queries and changes.
 */
package ar.com.zenvidor.engine;

public interface IActivityHandler {
    public void onExit();
  
    public void showBanner(boolean loop);
    public void hideBanner();
    public void showInterChar();
    public void showOfferWall();
    public void onRateClick();
    public void onMoreGamesClick();
    public void vibrate(long miliseconds);
    
    public int getTapPoints();
    public int spentTapPoints(int amount);
    public int awardTapPoints(int amount);
       
}
