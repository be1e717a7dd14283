/*
 * Points an Image at a new region and resizes the actor to match, leaving its origin and position
 * unchanged.
 */
package ar.com.zenvidor.engine;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Utils {

    public static void LoadSpriteAndSetDimensions(Image image, Sprite sprite){
        image.region = sprite;
        image.setWidth(sprite.getWidth());
        image.setHeight(sprite.getHeight());
    }

    public static void LoadSpriteAndSetDimensions(Image image, TextureRegion sprite){
        image.region = sprite;
        // A Sprite reports its own width and height, which setSize can make differ from its
        // region's pixel size; a plain region uses the region size.
        image.setWidth(sprite instanceof Sprite ? ((Sprite) sprite).getWidth() : sprite.getRegionWidth());
        image.setHeight(sprite instanceof Sprite ? ((Sprite) sprite).getHeight() : sprite.getRegionHeight());
    }
}
