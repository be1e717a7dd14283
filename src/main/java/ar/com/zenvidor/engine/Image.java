/*
 * Draws one texture region as a scene2d actor, tinted by its color with alpha multiplied by the
 * parent's, and reports touches and hits only strictly inside its own width and height. The sized
 * constructors take the size from the texture or region and centre the origin, which the
 * transformed draw path rotates and scales around.
 */
package ar.com.zenvidor.engine;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Image extends Actor {
    /**
     * Callers swap this to change the shown frame. Draw dereferences it without a check, so an
     * Image from the no-argument constructor needs a region before it is drawn.
     */
    public TextureRegion region = null;

    public Image(){}

    public Image(Texture texture){
        setOriginX(texture.getWidth() / 2f);
        setOriginY(texture.getHeight() / 2f);
        setWidth(texture.getWidth());
        setHeight(texture.getHeight());
        region = new TextureRegion(texture);
    }

    public Image(String str, TextureRegion sprite){
        setName(str);
        setWidth(Math.abs(sprite.getRegionWidth()));
        setHeight(Math.abs(sprite.getRegionHeight()));
        setOriginX(getWidth()/2);
        setOriginY(getHeight() / 2);
        region = new TextureRegion(sprite);
    }

    public Image(TextureRegion sprite) {
        this("", sprite);
    }

    public void draw(SpriteBatch batch, float parentAlpha) {

        if(region.getTexture() != null){
            batch.setColor(getColor().r, getColor().g, getColor().b, getColor().a * parentAlpha);
            // These are exact comparisons: any scale other than 1 or any rotation sends drawing
            // through the origin-aware overload.
            if (getScaleX() == 1 && getScaleY() ==1 && getRotation() == 0)
                batch.draw(region, getX(), getY(), getWidth(), getHeight());
            else
                batch.draw(region, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
        }
    }

    public boolean touchDown(float x, float y, int pointer) {
        return x > 0 && y > 0 && x < getWidth() && y < getHeight();
    }

    public void touchUp(float x, float y, int pointer) {
    }

    public void touchDragged(float x, float y, int pointer) {
    }

    public Actor hit(float x, float y) {
        return (x > 0 && x < getWidth() && y > 0 && y < getHeight()) ? this : null;
    }
}
