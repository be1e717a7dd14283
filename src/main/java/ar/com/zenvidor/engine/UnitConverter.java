/*
 * Converts between kilometres and pixels using the scale Config.OneKilometerInPixels.
 */
package ar.com.zenvidor.engine;

import ar.com.zenvidor.Config;

public class UnitConverter {
    public static float ConvertToPixelsFromTime(float kilometersInHour, float time){
        // Speed in km/h times seconds, divided by 3600, is the kilometres covered, which is then
        // scaled to pixels; for example, 36 km/h for 0.5 s is 0.005 km.
        return (Config.OneKilometerInPixels * kilometersInHour * time) / 3600f;
    }

    public static float ConvertPixelsToKilometers(float pixels){
        return pixels/Config.OneKilometerInPixels;
    }

    public static float ConvertKilometersToPixels(float kilometers){
        return kilometers * Config.OneKilometerInPixels;
    }
}
